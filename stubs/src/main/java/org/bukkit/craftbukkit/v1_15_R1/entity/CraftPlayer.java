// Stand-in for CraftBukkit's v1_15_R1 player; standin.StandInPlayer does the work.
package org.bukkit.craftbukkit.v1_15_R1.entity;

public class CraftPlayer extends standin.StandInPlayer {
}
