/*
 * Sends tab-complete replies to 1.10 R1 clients by wrapping a string array in the server's
 * PacketPlayOutTabComplete and sending it on the player's connection. Filtering by world and
 * permission happens in the inherited getCommands; sendCustomTabComplete sends the caller's array
 * as given.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import net.minecraft.server.v1_10_R1.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_10_R1 extends TabCompleteSender {
    @Override
    public void sendTabComplete(Player player) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        // When no whitelisted entry matches the typed text, getCommands returns the player's whole
        // allowed list instead.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player,command));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

}
