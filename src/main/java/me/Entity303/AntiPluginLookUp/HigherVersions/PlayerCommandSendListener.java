/*
 * Controls the command list the server sends a player for tab completion. Players with
 * antipluginlookup.allow.tabcomplete keep the full list. For everyone else the list is emptied. It
 * is refilled only when the tab whitelist is active, with whitelisted commands that apply to the
 * player's world and whose permission, where one is needed, the player holds.
 */
package me.Entity303.AntiPluginLookUp.HigherVersions;

import java.util.ArrayList;
import java.util.Collection;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;

public class PlayerCommandSendListener implements Listener {

    @EventHandler
    public void onPlayerCommandSend(final PlayerCommandSendEvent e) {
        if (e.getPlayer().hasPermission("antipluginlookup.allow.tabcomplete")) return;
        // Clearing before the whitelist check means that with the whitelist off the player is sent
        // no commands at all.
        e.getCommands().clear();
        if (!aplu.isTabWhitelistActive()) return;
        e.getCommands().addAll(getCommands(e.getPlayer()));
    }

    private Collection<String> getCommands(final Player player) {
        Collection<String> commands = new ArrayList<>();
        aplu.getWhitelistedCommandManager().getWhitelistedCommands().forEach(command -> {
            // Entries are stored with their slash; replaceFirst removes only the first one, so
            // "/spawn" becomes "spawn", the form this event's list uses.
            if (command.isGlobal()) {
                if (command.isPermissionNeeded()) {
                    if (player.hasPermission(command.getPermission()))
                        commands.add(command.getCommand().replaceFirst("/", ""));
                } else {
                    commands.add(command.getCommand().replaceFirst("/", ""));
                }
            } else {
                // The world name is lowercased before the lookup, so a non-global entry only
                // matches if its world is stored in lowercase.
                if (command.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                    if (command.isPermissionNeeded()) {
                        if (player.hasPermission(command.getPermission()))
                            commands.add(command.getCommand().replaceFirst("/", ""));
                    } else {
                        commands.add(command.getCommand().replaceFirst("/", ""));
                    }
                }
            }
        });

        return commands;
    }
}
