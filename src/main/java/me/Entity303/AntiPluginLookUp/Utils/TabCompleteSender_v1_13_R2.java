/*
 * Sends tab-complete replies to 1.13 R2 clients as brigadier Suggestions built over empty input
 * from offset 0. The custom variant uses the caller's names. The two whitelist variants get theirs
 * from the inherited getCommands, which applies the world and permission rules and falls back to
 * the full allowed list. Each packet carries the entry count alongside the built Suggestions.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.server.v1_13_R2.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_13_R2 extends TabCompleteSender {

    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (String answer : tabList) {
            builder.suggest(answer);
        }
        // An empty tabList yields no suggestions and a count of 0.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList.length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (String answer : this.getCommands(player)) {
            builder.suggest(answer);
        }
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player).length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (String answer : this.getCommands(player, command)) {
            builder.suggest(answer);
        }
        // The count is taken from the same filtered list as the suggestions.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player, command).length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }
}
