// Stand-in for Bukkit's HumanEntity: only its name.
package org.bukkit.entity;

public interface HumanEntity {
    String getName();
}
