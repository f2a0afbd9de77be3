// Stand-in for CraftBukkit's v1_12_R1 server: its package names the version; standin.StandInServer does the rest.
package org.bukkit.craftbukkit.v1_12_R1;

public class CraftServer extends standin.StandInServer {
}
