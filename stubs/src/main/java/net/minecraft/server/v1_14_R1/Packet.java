// Stand-in for the Minecraft server's v1_14_R1 packet type.
package net.minecraft.server.v1_14_R1;

public interface Packet<T> {
}
