// Stand-in for the Minecraft server's v1_10_R1 client tab-complete packet; a() gives the typed text.
package net.minecraft.server.v1_10_R1;

public class PacketPlayInTabComplete extends standin.TabRequest implements Packet<Object> {
}
