/*
 * Sends tab-complete replies to 1.12 R1 clients. Each method builds PacketPlayOutTabComplete from
 * a string array and sends it on the player's connection. Whitelist filtering comes from the
 * inherited getCommands, while sendCustomTabComplete passes its array through untouched.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import net.minecraft.server.v1_12_R1.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_12_R1 extends TabCompleteSender {
    @Override
    public void sendTabComplete(Player player) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        // getCommands falls back to the full allowed list when the typed command matches no
        // visible entry, so this reply is empty only if the player may see nothing.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player,command));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }
}
