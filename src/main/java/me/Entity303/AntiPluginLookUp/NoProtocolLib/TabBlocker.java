/*
 * The base for the server-version specific blockers: it keeps the plugin reference that subclasses
 * use to reach the tab complete sender, and leaves inject to each subclass.
 */
package me.Entity303.AntiPluginLookUp.NoProtocolLib;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.entity.Player;

public abstract class TabBlocker {
    private final aplu plugin;

    public abstract void inject(Player player);

    public TabBlocker(final aplu plugin) {
        this.plugin = plugin;
    }

    public aplu getPlugin() {
        return this.plugin;
    }
}
