// Stand-in for the Minecraft server's v1_13_R2 tab-complete reply: a transaction id and Suggestions.
package net.minecraft.server.v1_13_R2;

import com.mojang.brigadier.suggestion.Suggestions;

public class PacketPlayOutTabComplete extends standin.BrigadierTabReply implements Packet<Object> {
    public PacketPlayOutTabComplete() {
    }

    public PacketPlayOutTabComplete(int a, Suggestions b) {
        super(a, b);
    }
}
