/*
 * Injects the tab-completion filter into each joining player's connection through the plugin's
 * TabBlocker.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    private final aplu plugin;

    public JoinListener(final aplu plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onLogin(final PlayerJoinEvent e) {
        // Without a TabBlocker this listener unregisters itself from every handler list, so later
        // joins skip it entirely.
        if (this.getPlugin().getTabBlocker() == null) {
            HandlerList.unregisterAll(this);
            return;
        }

        this.getPlugin().getTabBlocker().inject(e.getPlayer());
    }

    public aplu getPlugin() {
        return this.plugin;
    }
}
