/*
 * Asks the server to resend a player's command list after a world change, so per-world whitelist
 * entries are worked out again; any exception from updateCommands is ignored.
 */
package me.Entity303.AntiPluginLookUp.HigherVersions;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChangeListener implements Listener {
    @EventHandler
    public void onWorldChange(final PlayerChangedWorldEvent e) {
        try {
            e.getPlayer().updateCommands();
        } catch (Exception ignored) {
        }
    }
}
