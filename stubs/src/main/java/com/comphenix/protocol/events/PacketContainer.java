// Stand-in for ProtocolLib's PacketContainer: a Minecraft server packet of the running version, whose
// fields are read and written by type and index.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

import org.bukkit.Bukkit;

public class PacketContainer {
    private final PacketType type;
    private final Object handle;

    /** A new packet of this type, of the server version's own packet class. */
    public PacketContainer(PacketType type) {
        this(type, newPacket(type));
    }

    public PacketContainer(PacketType type, Object handle) {
        this.type = type;
        this.handle = handle;
    }

    private static Object newPacket(PacketType type) {
        String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        try {
            return Class.forName("net.minecraft.server." + version + "." + type.getClassName()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No packet class for " + type.getClassName() + " on " + version, e);
        }
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<Integer> getIntegers() {
        return new StructureModifier<>(handle, int.class::equals);
    }

    public <T> StructureModifier<T> getSpecificModifier(Class<T> fieldType) {
        return new StructureModifier<>(handle, fieldType::isAssignableFrom);
    }

    public StructureModifier<Object> getModifier() {
        return new StructureModifier<>(handle, fieldType -> true);
    }
}
