// Stand-in for CraftBukkit's v1_16_R2 player; standin.StandInPlayer does the work.
package org.bukkit.craftbukkit.v1_16_R2.entity;

public class CraftPlayer extends standin.StandInPlayer {
}
