/*
 * Filters one player's tab-complete requests on this server version with a Netty handler named
 * tabBlocker, inserted after the decoder in the player's channel pipeline. A decoded
 * PacketPlayInTabComplete starting with a slash is kept from the server unless the player has the
 * bypass permission. The plugin's tab complete sender then replies in its place. Everything else
 * is passed on unchanged.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_11_R1.Packet;
import net.minecraft.server.v1_11_R1.PacketPlayInTabComplete;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class TabBlocker_v1_11_R1 extends TabBlocker {
    @Override
    public void inject(final Player player) {
        final CraftPlayer craftPlayer = (CraftPlayer) player;
        // After "decoder" the handler receives decoded packet objects; addAfter throws when a
        // handler called tabBlocker is already present, so one injection per connection is
        // expected.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override
            public void channelRead(final ChannelHandlerContext channelHandlerContext, final Object msg) throws Exception {
                if (msg instanceof Packet) {
                    if (msg instanceof PacketPlayInTabComplete) {
                        final String message = ((PacketPlayInTabComplete) msg).a();
                        // Input without a leading slash completes chat names and is handed to the
                        // server as is.
                        if (message.startsWith("/")) {
                            if (player.hasPermission("antipluginlookup.allow.tabcomplete")) {
                                super.channelRead(channelHandlerContext, msg);
                                return;
                            }

                            // A lone word like "/pl" is a command name: a whitelisted match gets a
                            // reply for that text, other input gets the sender's no-argument
                            // reply, and with the whitelist off nothing is sent back.
                            if (!message.contains(" ")) {
                                if (aplu.isTabWhitelistActive()) {
                                    if (getPlugin().getTabCompleteSender().isCommand(message)) {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player, message);
                                    } else {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player);
                                    }
                                }
                            } else {
                                // For arguments, online names are compared case-insensitively with
                                // the last typed word.
                                final String prefix = message.substring(message.lastIndexOf(' ') + 1).toLowerCase();
                                final List<String> players = Bukkit.getOnlinePlayers().stream().filter(player -> player.getName().toLowerCase().startsWith(prefix)).map(HumanEntity::getName).collect(Collectors.toList());
                                // With "/tp st" the prefix is "st", so online "Steve" and "stan"
                                // are offered; "/tp " with a trailing space matches every name.
                                if (players.size() > 0) {
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, players.toArray(new String[0]));
                                } else {
                                    // If no name matches, the full online list is sent instead of
                                    // an empty answer.
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).toArray(String[]::new));
                                }
                            }
                            // The packet is dropped here, so the server never builds its own
                            // completions for slash input.
                            return;
                        }
                    }
                }
                // Messages that are not packets, other packets and chat completions travel on down
                // the pipeline.
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }

    /**
     * The plugin passed in is what getPlugin returns inside the packet handler.
     */
    public TabBlocker_v1_11_R1(final aplu plugin) {
        super(plugin);
    }
}
