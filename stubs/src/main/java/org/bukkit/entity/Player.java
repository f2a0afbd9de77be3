// Stand-in for Bukkit's Player; standin.StandInPlayer implements it.
package org.bukkit.entity;

import org.bukkit.World;

public interface Player extends HumanEntity {
    World getWorld();

    boolean hasPermission(String permission);

    void sendMessage(String message);

    /** Sends the player the server's command list again, through PlayerCommandSendEvent. */
    void updateCommands();
}
