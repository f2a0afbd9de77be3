/*
 * Hooks a Netty handler into a player's connection pipeline on the 1.9 R1 server so that
 * tab-complete requests beginning with "/" from players without the
 * antipluginlookup.allow.tabcomplete permission never reach the server. A request for a bare
 * command name is answered through the plugin's TabCompleteSender from its whitelist, or goes
 * unanswered when the whitelist is off. A request containing a space gets online player names
 * instead. Every other packet is passed on unchanged.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_9_R1.Packet;
import net.minecraft.server.v1_9_R1.PacketPlayInTabComplete;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class TabBlocker_v1_9_R1 extends TabBlocker {
    public TabBlocker_v1_9_R1(aplu plugin) {
        super(plugin);
    }

    @Override
    public void inject(Player player) {
        CraftPlayer craftPlayer = (CraftPlayer) player;
        // Placing the handler after "decoder" means it receives decoded Packet objects rather than
        // raw bytes. Netty rejects a second handler with the same name, so inject must run only
        // once per connection.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override
            public void channelRead(ChannelHandlerContext channelHandlerContext, Object msg) throws Exception {
                if (msg instanceof Packet) {
                    if (msg instanceof PacketPlayInTabComplete) {
                        String message = ((PacketPlayInTabComplete) msg).a();
                        if (message.startsWith("/")) {
                            if(!player.hasPermission("antipluginlookup.allow.tabcomplete")){
                                if(!message.contains(" ")){
                                    if (aplu.isTabWhitelistActive()) {
                                        if (getPlugin().getTabCompleteSender().isCommand(message)) {
                                            getPlugin().getTabCompleteSender().sendTabComplete(player, message);
                                        } else {
                                            getPlugin().getTabCompleteSender().sendTabComplete(player);
                                        }
                                    }
                                    // Returning without calling super.channelRead drops the
                                    // packet, so the server never builds its own reply. When the
                                    // whitelist is off, the client gets no suggestions at all.
                                    return;
                                }
                                // Complete player names from the last typed word
                                String prefix = message.substring(message.lastIndexOf(' ') + 1).toLowerCase();
                                List<String> players = Bukkit.getOnlinePlayers().stream().filter((player1 -> player1.getName().toLowerCase().startsWith(prefix))).map(HumanEntity::getName).collect(Collectors.toList());
                                // Example: "/tp ste" gives the prefix "ste", which matches
                                // "Steve". When no name matches, every online name is sent
                                // instead. A trailing space gives an empty prefix, which matches
                                // everyone.
                                if(players.size() > 0){
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player,players.toArray(new String[0]));
                                } else {
                                    getPlugin().getTabCompleteSender().sendCustomTabComplete(player, Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).toArray(String[]::new));
                                }
                                return;
                            }
                        }
                    }
                }
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }
}
