package me.Entity303.AntiPluginLookUp.Packets;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/**
 * Base of the ProtocolLib packet wrappers: the wrapped packet is kept as the handle.
 */
public abstract class AbstractPacket {
    protected PacketContainer handle;

    protected AbstractPacket(PacketContainer handle, PacketType type) {
        // Subclasses read and write the packet's fields through handle.
        this.handle = handle;
    }
}
