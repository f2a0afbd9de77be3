// Stand-in for CraftBukkit's v1_8_R3 player; standin.StandInPlayer does the work.
package org.bukkit.craftbukkit.v1_8_R3.entity;

public class CraftPlayer extends standin.StandInPlayer {
}
