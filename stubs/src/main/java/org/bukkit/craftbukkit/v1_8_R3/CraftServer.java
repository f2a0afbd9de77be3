// Stand-in for CraftBukkit's v1_8_R3 server: its package names the version; standin.StandInServer does the rest.
package org.bukkit.craftbukkit.v1_8_R3;

public class CraftServer extends standin.StandInServer {
}
