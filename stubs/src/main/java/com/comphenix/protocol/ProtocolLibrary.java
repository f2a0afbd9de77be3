// Stand-in for ProtocolLib's ProtocolLibrary (stubs/ is the stand-in server).
package com.comphenix.protocol;

public final class ProtocolLibrary {
    private static ProtocolManager protocolManager;

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return protocolManager;
    }

    /** Set by the stand-in server at its start: a manager when it runs with ProtocolLib, else null. */
    public static void setProtocolManager(ProtocolManager protocolManager) {
        ProtocolLibrary.protocolManager = protocolManager;
    }
}
