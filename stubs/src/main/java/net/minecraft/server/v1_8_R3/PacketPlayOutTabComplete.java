// Stand-in for the Minecraft server's v1_8_R3 tab-complete reply, a String array.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTabComplete extends standin.LegacyTabReply implements Packet<Object> {
    public PacketPlayOutTabComplete() {
    }

    public PacketPlayOutTabComplete(String[] a) {
        super(a);
    }
}
