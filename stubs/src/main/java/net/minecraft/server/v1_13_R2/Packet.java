// Stand-in for the Minecraft server's v1_13_R2 packet type.
package net.minecraft.server.v1_13_R2;

public interface Packet<T> {
}
