// Stand-in for CraftBukkit's v1_16_R2 server: its package names the version; standin.StandInServer does the rest.
package org.bukkit.craftbukkit.v1_16_R2;

public class CraftServer extends standin.StandInServer {
}
