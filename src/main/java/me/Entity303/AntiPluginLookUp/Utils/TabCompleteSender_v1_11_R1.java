/*
 * Sends tab-complete replies to 1.11 R1 clients as a plain string array inside
 * PacketPlayOutTabComplete, delivered through the player's connection. The whitelist variants take
 * their array from the inherited getCommands; the custom variant sends its argument unchanged.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import net.minecraft.server.v1_11_R1.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_11_R1 extends TabCompleteSender {
    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        // A command that matches nothing the player may see still produces a reply listing every
        // command allowed to that player.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player,command));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }
}
