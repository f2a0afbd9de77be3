// Stand-in for ProtocolLib's ListenerPriority.
package com.comphenix.protocol.events;

public enum ListenerPriority {
    /**
     * ProtocolLib also has LOWEST, LOW, HIGH, HIGHEST and MONITOR.
     */
    NORMAL
}
