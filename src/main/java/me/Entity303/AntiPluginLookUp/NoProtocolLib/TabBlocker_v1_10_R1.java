/*
 * Filters one player's tab-complete requests on this server version with a Netty handler named
 * tabBlocker, placed right after the decoder in the player's channel pipeline. A decoded
 * PacketPlayInTabComplete whose text starts with a slash never reaches the server unless the
 * player has the bypass permission. The plugin's tab complete sender answers in its place. All
 * other messages pass through unchanged.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_10_R1.Packet;
import net.minecraft.server.v1_10_R1.PacketPlayInTabComplete;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class TabBlocker_v1_10_R1 extends TabBlocker {
    public TabBlocker_v1_10_R1(final aplu plugin) {
        super(plugin);
    }

    @Override
    public void inject(final Player player) {
        final CraftPlayer craftPlayer = (CraftPlayer) player;
        // Placed after "decoder", the handler sees packet objects, not bytes; Netty's addAfter
        // throws if a handler named tabBlocker already exists, so inject must run once per
        // connection.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override
            public void channelRead(final ChannelHandlerContext channelHandlerContext, final Object msg) throws Exception {
                if (msg instanceof Packet) {
                    if (msg instanceof PacketPlayInTabComplete) {
                        String message = ((PacketPlayInTabComplete) msg).a();
                        // Text without a leading slash is chat-name completion and goes on to the
                        // server untouched.
                        if (message.startsWith("/")) {
                            if (player.hasPermission("antipluginlookup.allow.tabcomplete")) {
                                super.channelRead(channelHandlerContext, msg);
                                return;
                            }

                            // A single word such as "/pl" is a command name: a whitelisted match
                            // is answered for that text, anything else gets the sender's
                            // no-argument reply, and with the whitelist off no reply is sent at
                            // all.
                            if (!message.contains(" ")) {
                                if (aplu.isTabWhitelistActive()) {
                                    if (getPlugin().getTabCompleteSender().isCommand(message)) {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player, message);
                                    } else {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player);
                                    }
                                }
                            } else {
                                // After a space, only player names are offered, matched
                                // case-insensitively against the last typed word.
                                String prefix = message.substring(message.lastIndexOf(' ') + 1).toLowerCase();
                                List<String> players = Bukkit.getOnlinePlayers().stream().filter(player -> player.getName().toLowerCase().startsWith(prefix)).map(HumanEntity::getName).collect(Collectors.toList());
                                // For "/msg al" the prefix is "al", so online "Alex" and "alice"
                                // are offered; a trailing space gives an empty prefix that matches
                                // every name.
                                if (players.size() > 0) {
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, players.toArray(new String[0]));
                                } else {
                                    // When nothing matches, every online name is sent rather than
                                    // an empty list.
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).toArray(String[]::new));
                                }
                            }
                            // Returning drops the packet, so the server never computes its own
                            // completions for slash input.
                            return;
                        }
                    }
                }
                // Non-packet messages, other packet types and chat completions continue down the
                // pipeline.
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }
}
