// Stand-in for ProtocolLib's PacketType: the tab-complete packets, named by their Minecraft server
// class in net.minecraft.server.<version>.
package com.comphenix.protocol;

public final class PacketType {
    private final String className;

    private PacketType(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public static final class Play {
        public static final class Client {
            public static final PacketType TAB_COMPLETE = new PacketType("PacketPlayInTabComplete");
        }

        public static final class Server {
            public static final PacketType TAB_COMPLETE = new PacketType("PacketPlayOutTabComplete");
        }
    }
}
