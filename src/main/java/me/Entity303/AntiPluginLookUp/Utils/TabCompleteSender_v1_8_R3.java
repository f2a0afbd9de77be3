/*
 * Sends tab-completion lists to a player through the v1_8_R3 server internals by handing the
 * string array straight to PacketPlayOutTabComplete, with no Brigadier builder. Each override
 * differs only in the array's source.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import net.minecraft.server.v1_8_R3.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_8_R3 extends TabCompleteSender {

    @Override
    public void sendTabComplete(Player player) {
        // The cast requires a CraftPlayer of this revision; any other Player implementation throws
        // ClassCastException.
        final PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        final PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player, command));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        final PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }
}
