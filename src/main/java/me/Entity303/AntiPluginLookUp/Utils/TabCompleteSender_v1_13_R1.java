/*
 * Sends tab-complete replies to 1.13 R1 clients, where the packet carries brigadier Suggestions
 * instead of a plain array. Each method feeds its entries into a SuggestionsBuilder over empty
 * input, builds the Suggestions, and passes them with the entry count to PacketPlayOutTabComplete
 * before sending on the player's connection.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.server.v1_13_R1.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_13_R1 extends TabCompleteSender {
    @Override
    public void sendTabComplete(Player player) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (String answer : this.getCommands(player)) {
            builder.suggest(answer);
        }
        // getCommands runs a second time here only to obtain the count; the second call repeats
        // the same filtering as the loop above.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player).length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (String answer : tabList) {
            builder.suggest(answer);
        }
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList.length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        // The start offset is a value ANDed with its own complement, which is 0, the same start
        // the other two methods use.
        SuggestionsBuilder builder = new SuggestionsBuilder("", (1 << (1 << (1 << 1))) & ~(1 << (1 << (1 << 1))));
        for (String answer : this.getCommands(player,command)) {
            builder.suggest(answer);
        }
        // The count comes from the same filtered list as the suggestions added above.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player, command).length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }
}
