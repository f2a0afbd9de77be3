/*
 * Filters one player's tab-complete requests on this server version via a Netty handler named
 * tabBlocker, added after the decoder in the player's channel pipeline. A decoded
 * PacketPlayInTabComplete starting with a slash does not reach the server unless the player has
 * the bypass permission. The plugin's tab complete sender replies in its place. All other messages
 * continue unchanged.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInTabComplete;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class TabBlocker_v1_8_R3 extends TabBlocker {
    public TabBlocker_v1_8_R3(final aplu plugin) {
        super(plugin);
    }

    @Override
    public void inject(final Player player) {
        final CraftPlayer craftPlayer = (CraftPlayer) player;
        // Behind "decoder" the handler works on decoded packets; addAfter throws if the name
        // tabBlocker is taken, so only one injection per connection works.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override
            public void channelRead(final ChannelHandlerContext channelHandlerContext, final Object msg) throws Exception {
                if (msg instanceof Packet) {
                    if (msg instanceof PacketPlayInTabComplete) {
                        final String message = ((PacketPlayInTabComplete) msg).a();
                        // Requests without a leading slash are chat-name completion and reach the
                        // server unchanged.
                        if (message.startsWith("/")) {
                            if (player.hasPermission("antipluginlookup.allow.tabcomplete")) {
                                super.channelRead(channelHandlerContext, msg);
                                return;
                            }

                            // A single word like "/pl" is a command name: if whitelisted, the
                            // reply is built for that text, otherwise the sender's no-argument
                            // reply is used, and with the whitelist off nothing is sent.
                            if (!message.contains(" ")) {
                                if (aplu.isTabWhitelistActive()) {
                                    if (getPlugin().getTabCompleteSender().isCommand(message)) {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player, message);
                                    } else {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player);
                                    }
                                }
                            } else {
                                // For arguments, online names are matched case-insensitively
                                // against the last typed word.
                                final String prefix = message.substring(message.lastIndexOf(' ') + 1).toLowerCase();
                                final List<String> players = Bukkit.getOnlinePlayers().stream().filter(player -> player.getName().toLowerCase().startsWith(prefix)).map(HumanEntity::getName).collect(Collectors.toList());
                                // For "/give ni" the prefix is "ni", so online "Nina" and "nick"
                                // are offered; a trailing space leaves an empty prefix matching
                                // all names.
                                if (players.size() > 0) {
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, players.toArray(new String[0]));
                                } else {
                                    // When no name matches, every online player name is sent
                                    // instead.
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).toArray(String[]::new));
                                }
                            }
                            // Here the packet is dropped, so the server's own completion never
                            // runs for slash input.
                            return;
                        }
                    }
                }
                // Everything that is not a slash-prefixed tab request continues down the pipeline.
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }
}
