// Stand-in for the Minecraft server's v1_10_R1 tab-complete reply, a String array.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTabComplete extends standin.LegacyTabReply implements Packet<Object> {
    public PacketPlayOutTabComplete() {
    }

    public PacketPlayOutTabComplete(String[] a) {
        super(a);
    }
}
