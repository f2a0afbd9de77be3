// Stand-in for ProtocolLib's ProtocolManager: keeps the plug-ins' packet listeners, and hands them
// each client packet that passes its handler in a player's pipeline.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    public void removePacketListeners(Plugin plugin) {
        listeners.removeIf(listener -> listener.getPlugin() == plugin);
    }

    public List<PacketAdapter> getPacketListeners() {
        return listeners;
    }

    /** The handler the stand-in server puts in each player's pipeline; a cancelled packet goes no further. */
    public ChannelHandler handler(Player player) {
        return new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                // Only client tab-complete packets reach listeners here; ProtocolLib serves every
                // listened type.
                PacketType type = PacketType.Play.Client.TAB_COMPLETE;
                if (msg.getClass().getSimpleName().equals(type.getClassName())) {
                    PacketEvent event = new PacketEvent(new PacketContainer(type, msg), player);
                    for (PacketAdapter listener : new ArrayList<>(listeners)) {
                        if (listener.getTypes().contains(type)) listener.onPacketReceiving(event);
                    }
                    if (event.isCancelled()) return;
                }
                ctx.fireChannelRead(msg);
            }
        };
    }
}
