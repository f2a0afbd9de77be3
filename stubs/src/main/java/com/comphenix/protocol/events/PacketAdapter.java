// Stand-in for ProtocolLib's PacketAdapter: a plug-in's listener for some packet types.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    private final Plugin plugin;
    private final List<PacketType> types;

    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this.plugin = plugin;
        this.types = Arrays.asList(types);
    }

    /**
     * This body is empty in this stub, whereas ProtocolLib's PacketAdapter throws
     * IllegalStateException from it unless a subclass overrides it.
     */
    public void onPacketReceiving(PacketEvent event) {
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public List<PacketType> getTypes() {
        return types;
    }
}
