/*
 * Filters one player's tab-complete requests on this server version by adding a Netty handler
 * named tabBlocker after the decoder in the player's channel pipeline. A decoded
 * PacketPlayInTabComplete starting with a slash is withheld from the server unless the player
 * holds the bypass permission. The plugin's tab complete sender answers for it. Other traffic
 * passes on as received.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayInTabComplete;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class TabBlocker_v1_12_R1 extends TabBlocker {
    public TabBlocker_v1_12_R1(final aplu plugin) {
        super(plugin);
    }

    @Override
    public void inject(final Player player) {
        final CraftPlayer craftPlayer = (CraftPlayer) player;
        // Sitting after "decoder" gives the handler packet objects; since addAfter throws on a
        // duplicate name, inject must not run twice for the same connection.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override
            public void channelRead(final ChannelHandlerContext channelHandlerContext, final Object msg) throws Exception {
                if (msg instanceof Packet) {
                    if (msg instanceof PacketPlayInTabComplete) {
                        final String message = ((PacketPlayInTabComplete) msg).a();
                        // Without a leading slash the request completes chat names and is
                        // forwarded normally.
                        if (message.startsWith("/")) {
                            if (player.hasPermission("antipluginlookup.allow.tabcomplete")) {
                                super.channelRead(channelHandlerContext, msg);
                                return;
                            }

                            // One word such as "/pl" is treated as a command name: whitelisted
                            // text gets a matching reply, unknown text the sender's no-argument
                            // reply, and an inactive whitelist means no reply at all.
                            if (!message.contains(" ")) {
                                if (aplu.isTabWhitelistActive()) {
                                    if (getPlugin().getTabCompleteSender().isCommand(message)) {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player, message);
                                    } else {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player);
                                    }
                                }
                            } else {
                                // Argument completion offers only player names matching the last
                                // typed word, ignoring case.
                                final String prefix = message.substring(message.lastIndexOf(' ') + 1).toLowerCase();
                                final List<String> players = Bukkit.getOnlinePlayers().stream().filter(player -> player.getName().toLowerCase().startsWith(prefix)).map(HumanEntity::getName).collect(Collectors.toList());
                                // Typing "/kick jo" gives the prefix "jo", so online "John" and
                                // "joe" are offered; an empty prefix after a trailing space
                                // matches everyone.
                                if (players.size() > 0) {
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, players.toArray(new String[0]));
                                } else {
                                    // With no match, all online names are sent so the answer is
                                    // never empty while players are online.
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).toArray(String[]::new));
                                }
                            }
                            // Returning drops the packet, keeping the server from answering slash
                            // input itself.
                            return;
                        }
                    }
                }
                // Non-packet messages, other packets and chat completions are forwarded along the
                // pipeline.
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }
}
