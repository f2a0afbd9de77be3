/*
 * Sends tab-completion lists to a player through the v1_16_R1 server internals by wrapping each
 * string as a Brigadier suggestion and writing a PacketPlayOutTabComplete straight to the player's
 * connection. The three overrides differ only in where the strings come from: inherited
 * getCommands with or without a typed command, or a caller's array.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.server.v1_16_R1.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_16_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_16_R1 extends TabCompleteSender {

    @Override
    public void sendTabComplete(Player player) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (final String answer : this.getCommands(player))
            builder.suggest(answer);
        // getCommands is called a second time here, and its array length is the packet's integer
        // argument, so four commands give 4.
        final PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player).length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendTabComplete(Player player, String command) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (final String answer : this.getCommands(player, command))
            builder.suggest(answer);
        final PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(this.getCommands(player, command).length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override
    public void sendCustomTabComplete(Player player, String[] tabList) {
        // Empty input at start 0 gives every suggestion the range 0 to 0; the cast used to send
        // needs a CraftPlayer of this revision.
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for (final String answer : tabList)
            builder.suggest(answer);
        final PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList.length, builder.build());
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(complete);
    }
}
