/*
 * Holds the settings of one blocked command, set once by the constructor and read through getters.
 * The settings are the command text, a permission, a message and whether to send it, three flags
 * (bukkit, minecraft, advertisement) and the worlds it applies to. A command counts as global when
 * its world list has an entry "global".
 */
package me.Entity303.AntiPluginLookUp.Commands;

import java.util.List;

public class BlockedCommand {
    private boolean advertisement;
    private boolean bukkit;
    private List<String> worlds;
    private String permission;
    private String message;
    private String command;
    private boolean sendMessage;
    private boolean minecraft;



    public boolean isGlobal() {
        // The match is exact and case-sensitive, so an entry "Global" does not make the command
        // global; a null world list throws here.
        return this.worlds.contains("global");
    }

    public boolean isBukkit() {
        return this.bukkit;
    }

    public boolean isMinecraft() {
        return this.minecraft;
    }
    public String getMessage() {
        return this.message;
    }


    /**
     * The world list is stored as passed in, not copied, so later changes by the caller show
     * through getWorlds and isGlobal.
     */
    public BlockedCommand(String command, String permission, String message, boolean sendMessage, boolean bukkit, boolean minecraft, boolean advertisement, List<String> worlds) {
        this.command = command;
        this.message = message;
        this.sendMessage = sendMessage;
        this.bukkit = bukkit;
        this.minecraft = minecraft;
        this.advertisement = advertisement;
        this.permission = permission;
        this.worlds = worlds;
    }

    public String getCommand() {
        return this.command;
    }

    public List<String> getWorlds() {
        return this.worlds;
    }

    public boolean isSendMessage() {
        return this.sendMessage;
    }


    public boolean isAdvertisement() {
        return this.advertisement;
    }


    public String getPermission() {
        return this.permission;
    }


}
