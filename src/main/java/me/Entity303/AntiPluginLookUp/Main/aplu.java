/*
 * Enables the plug-in. It saves the default config, puts the tab whitelist into static state that
 * other classes read through the static getters, and gives the blocked commands to a listener. The
 * version token from the server's package name does two jobs: it names the version-specific
 * classes loaded by reflection, and it picks what to register. Servers from 1.13 get command-list
 * and world-change listeners; older ones without ProtocolLib get a tab blocker and a join
 * listener. Where ProtocolLib is enabled, its tab handler is set up on any version, and onDisable
 * undoes only that hookup.
 */
package me.Entity303.AntiPluginLookUp.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.Entity303.AntiPluginLookUp.Commands.BlockedCommand;
import me.Entity303.AntiPluginLookUp.Commands.BlockedCommandListener;
import me.Entity303.AntiPluginLookUp.HigherVersions.PlayerCommandSendListener;
import me.Entity303.AntiPluginLookUp.HigherVersions.WorldChangeListener;
import me.Entity303.AntiPluginLookUp.NoProtocolLib.JoinListener;
import me.Entity303.AntiPluginLookUp.NoProtocolLib.TabBlocker;
import me.Entity303.AntiPluginLookUp.ProtocolLib.ProtocolLibTab;
import me.Entity303.AntiPluginLookUp.Utils.TabCompleteSender;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedCommand;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedCommandManager;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start: reads the config, picks the classes for the server version and registers
 * what that version needs.
 */
public class aplu extends JavaPlugin {
    private static final Logger LOGGER = Logger.getLogger("AntiPluginLookUp");
    // Static, so the whitelist can be read before and after enable; empty until then.
    private static boolean tabWhitelistActive;
    /**
     * Each enable assigns a new manager rather than filling this one.
     */
    private static WhitelistedCommandManager whitelistedCommandManager = new WhitelistedCommandManager(new ArrayList<>());
    private String version;
    private TabCompleteSender tabCompleteSender;
    private TabBlocker tabBlocker;
    private boolean protocolLib;

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static boolean isTabWhitelistActive() {
        return tabWhitelistActive;
    }

    public static WhitelistedCommandManager getWhitelistedCommandManager() {
        return whitelistedCommandManager;
    }

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        tabWhitelistActive = this.getConfig().getBoolean("TabWhitelist.Active");
        // Any class still holding the previous manager keeps the previous list.
        whitelistedCommandManager = new WhitelistedCommandManager(this.loadWhitelistedCommands());

        // The server's package is org.bukkit.craftbukkit.<version>, for example v1_12_R1.
        this.version = this.getServer().getClass().getPackage().getName().split("\\.")[3];
        // For example, v1_12_R1 loads
        // me.Entity303.AntiPluginLookUp.Utils.TabCompleteSender_v1_12_R1. Where that class is
        // missing, the cast of null leaves the field null.
        this.tabCompleteSender = (TabCompleteSender) this.createForVersion("Utils.TabCompleteSender");
        if (!this.isSupported()) this.warn("Tab completion is not supported on " + this.version + ".");

        PluginManager pluginManager = this.getServer().getPluginManager();
        pluginManager.registerEvents(new BlockedCommandListener(this.loadBlockedCommands()), this);
        // This must be known before the ProtocolLib tab handler and the version branch below,
        // since both depend on it.
        this.protocolLib = pluginManager.isPluginEnabled("ProtocolLib");
        if (this.protocolLib) new ProtocolLibTab(this);

        // The minor version is the second token: "v1_16_R2" gives 16 and "v1_8_R3" gives 8.
        if (Integer.parseInt(this.version.split("_")[1]) >= 13) {
            pluginManager.registerEvents(new PlayerCommandSendListener(), this);
            pluginManager.registerEvents(new WorldChangeListener(), this);
        } else if (!this.protocolLib) {
            // The plug-in is passed as the constructor argument. If no TabBlocker class exists for
            // the version, getTabBlocker gives null.
            this.tabBlocker = (TabBlocker) this.createForVersion("NoProtocolLib.TabBlocker", this);
            pluginManager.registerEvents(new JoinListener(this), this);
        }
    }

    @Override
    public void onDisable() {
        // This runs only when ProtocolLib was found at enable, matching the ProtocolLibTab created
        // there.
        if (this.protocolLib) ProtocolLibTab.breakConnection(this);
    }

    /**
     * The class of this name for the running server version, or null where there is none.
     */
    private Object createForVersion(String className, Object... arguments) {
        try {
            // The arguments go to the class's first public constructor, so they must fit that
            // constructor. A missing class gives ClassNotFoundException, which is caught below.
            return Class.forName("me.Entity303.AntiPluginLookUp." + className + "_" + this.version).getConstructors()[0].newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private List<WhitelistedCommand> loadWhitelistedCommands() {
        List<WhitelistedCommand> commands = new ArrayList<>();
        ConfigurationSection section = this.getConfig().getConfigurationSection("TabWhitelist.Commands");
        // Without the section the whitelist is empty.
        if (section == null) return commands;
        for (String command : section.getKeys(false)) {
            // Each key becomes a command with "/" put in front, so key "help" is stored as
            // "/help". That is the form WhitelistedCommandManager compares typed text with.
            commands.add(new WhitelistedCommand("/" + command, section.getString(command + ".Permission"), section.getBoolean(command + ".PermissionNeeded"), section.getStringList(command + ".Worlds")));
        }
        return commands;
    }

    private List<BlockedCommand> loadBlockedCommands() {
        List<BlockedCommand> commands = new ArrayList<>();
        ConfigurationSection section = this.getConfig().getConfigurationSection("BlockedCommands");
        // Without the section nothing is blocked.
        if (section == null) return commands;
        for (String command : section.getKeys(false)) {
            // The key is kept without "/", because BlockedCommandListener.matches adds the slash
            // and any prefix itself.
            commands.add(new BlockedCommand(command, section.getString(command + ".Permission"), section.getString(command + ".Message"), section.getBoolean(command + ".SendMessage"), section.getBoolean(command + ".Bukkit"), section.getBoolean(command + ".Minecraft"), section.getBoolean(command + ".Advertisement"), section.getStringList(command + ".Worlds")));
        }
        return commands;
    }

    public void warn(String message) {
        LOGGER.warning(message);
    }

    /**
     * True only when the TabCompleteSender class for this version was loaded.
     */
    public boolean isSupported() {
        return this.tabCompleteSender != null;
    }

    public TabCompleteSender getTabCompleteSender() {
        return this.tabCompleteSender;
    }

    public TabBlocker getTabBlocker() {
        return this.tabBlocker;
    }
}
