/*
 * Holds one permitted command with its permission node, whether that permission is required, and
 * the worlds it applies to.
 */
package me.Entity303.AntiPluginLookUp.WhitelistedCommands;

import java.util.List;

public class WhitelistedCommand {
    private String permission;
    private boolean permissionNeeded;
    @SuppressWarnings("CanBeFinal")
    private List<String> worlds;
    private String command;

    public String getPermission() {
        return permission;
    }

    /**
     * Matches only the exact entry "global"; a null worlds list throws.
     */
    public boolean isGlobal(){
        return worlds.contains("global");
    }

    public String getCommand() {
        return command;
    }

    public List<String> getWorlds() {
        return worlds;
    }

    /**
     * Keeps the given worlds list itself, not a copy.
     */
    public WhitelistedCommand(String command, String permission, boolean permissionNeeded, List<String> worlds) {
        this.command = command;
        this.permission = permission;
        this.worlds = worlds;
        this.permissionNeeded = permissionNeeded;
    }

    public boolean isPermissionNeeded() {
        return permissionNeeded;
    }
}
