/*
 * Registers a ProtocolLib listener on incoming tab-complete packets. It cancels requests beginning
 * with "/" from players lacking the antipluginlookup.allow.tabcomplete permission and answers them
 * itself through the plugin's TabCompleteSender. Requests without a space get whitelisted
 * commands, or nothing when the whitelist is off; requests with a space get online player names.
 * breakConnection undoes this by removing every listener ProtocolLib holds for the plugin.
 */
package me.Entity303.AntiPluginLookUp.ProtocolLib;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.FieldAccessException;

import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;

public class ProtocolLibTab {
    public static void breakConnection(aplu aplu) {
        ProtocolLibrary.getProtocolManager().removePacketListeners(aplu);
    }

    public ProtocolLibTab(aplu aplu) {
        ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();

        protocolManager.addPacketListener(new PacketAdapter(aplu, ListenerPriority.NORMAL, PacketType.Play.Client.TAB_COMPLETE) {
            @Override
            public void onPacketReceiving(PacketEvent event) {
                if (event.getPacketType() == PacketType.Play.Client.TAB_COMPLETE) {
                    // When the plugin reports no support, the packet stays uncancelled and the
                    // server handles it normally.
                    if (!aplu.isSupported()) {
                        return;
                    }
                    try {
                        if (event.getPlayer().hasPermission("antipluginlookup.allow.tabcomplete")) {
                            return;
                        }
                        PacketContainer packet = event.getPacket();

                        // The text is lowercased here, so the prefix taken below is already
                        // lowercase and isCommand receives lowercase input. If reading this field
                        // throws, control lands in the catch before the packet is cancelled, so
                        // the request then reaches the server.
                        String message = packet.getSpecificModifier(String.class).read(0).toLowerCase();

                        if (!message.startsWith("/")) {
                            return;
                        }
                        // Cancelling stops the server from producing its own suggestions, so only
                        // the replies sent below reach the client.
                        event.setCancelled(true);
                        if (message.contains(" ")) {
                            // Complete player names from the last typed word
                            String prefix = message.substring(message.lastIndexOf(' ') + 1);
                            List<String> players = Bukkit.getOnlinePlayers().stream().filter((player -> player.getName().toLowerCase().startsWith(prefix))).map(HumanEntity::getName).collect(Collectors.toList());
                            // Example: "/msg al" gives the prefix "al" and sends only names
                            // starting with it, such as "Alex". With no match, the full online
                            // list is sent instead.
                            if (players.size() > 0) {
                                aplu.getTabCompleteSender().sendCustomTabComplete(event.getPlayer(), players.toArray(new String[0]));
                            } else {
                                aplu.getTabCompleteSender().sendCustomTabComplete(event.getPlayer(), Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).toArray(String[]::new));
                            }
                        } else {
                            event.setCancelled(true);
                            if (aplu.isTabWhitelistActive()) {
                                if (aplu.getTabCompleteSender().isCommand(message)) {
                                    aplu.getTabCompleteSender().sendTabComplete(event.getPlayer(), message);
                                } else {
                                    aplu.getTabCompleteSender().sendTabComplete(event.getPlayer());
                                }
                            }
                        }
                    } catch (FieldAccessException e) {
                        aplu.warn("Couldn't access field.");
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
