/*
 * Decides which whitelisted commands a player may see in tab completion. The sending methods here
 * do nothing; version-specific subclasses override them and call back into getCommands. An entry
 * is visible only if it is global or lists the player's world, and only if it needs no permission
 * or the player holds the one it names.
 */
package me.Entity303.AntiPluginLookUp.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedCommand;

import org.bukkit.entity.Player;

public class TabCompleteSender {
    // Sending is done by the version-specific subclasses
    public void sendTabComplete(Player player) {

    }

    public void sendTabComplete(Player player, String command) {

    }

    /**
     * Applies the same world and permission rules as getCommands(Player) to the entries the
     * whitelist manager returns for the lowercased text. If none pass, it falls back to the
     * player's full allowed list, so the result is empty only when nothing at all is visible to
     * the player.
     */
    public String[] getCommands(Player player, String command) {
        command = command.toLowerCase();
        List<WhitelistedCommand> whitelistedCommands = new ArrayList<>();
        for (WhitelistedCommand cmd : aplu.getWhitelistedCommandManager().getWhitelistedCommands(command)) {
            if (cmd.isGlobal()) {
                if (cmd.isPermissionNeeded()) {
                    if (player.hasPermission(cmd.getPermission())) {
                        whitelistedCommands.add(cmd);
                    }
                } else {
                    whitelistedCommands.add(cmd);
                }
            } else {
                // World names are lowercased before the lookup, so an entry matches only if its
                // world list holds lowercase names.
                if (cmd.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                    if (cmd.isPermissionNeeded()) {
                        if (player.hasPermission(cmd.getPermission())) {
                            whitelistedCommands.add(cmd);
                        }
                    } else {
                        whitelistedCommands.add(cmd);
                    }
                }
            }
        }
        List<String> commands = whitelistedCommands.stream().map(WhitelistedCommand::getCommand).collect(Collectors.toList());
        return commands.size() > 0 ? commands.toArray(new String[0]) : getCommands(player);
    }

    /**
     * This is a case-insensitive prefix test over all whitelisted entries that ignores worlds and
     * permissions. A typed "/he" matches an entry "/help" but not one stored as "help". An empty
     * string matches as soon as any entry exists.
     */
    public boolean isCommand(String command) {
        return aplu.getWhitelistedCommandManager().getWhitelistedCommands().stream().anyMatch((whitelistedCommand -> whitelistedCommand.getCommand().toLowerCase().startsWith(command.toLowerCase())));
    }

    public String[] getCommands(Player player) {
        List<WhitelistedCommand> whitelistedCommands = new ArrayList<>();
        for (WhitelistedCommand command : aplu.getWhitelistedCommandManager().getWhitelistedCommands()) {
            if (command.isGlobal()) {
                if (command.isPermissionNeeded()) {
                    if (player.hasPermission(command.getPermission())) {
                        whitelistedCommands.add(command);
                    }
                } else {
                    whitelistedCommands.add(command);
                }
            } else {
                if (command.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                    if (command.isPermissionNeeded()) {
                        if (player.hasPermission(command.getPermission())) {
                            whitelistedCommands.add(command);
                        }
                    } else {
                        whitelistedCommands.add(command);
                    }
                }
            }
        }
        return whitelistedCommands.stream().map(WhitelistedCommand::getCommand).toArray(String[]::new);
    }

    public void sendCustomTabComplete(Player player, String[] tabList) {

    }

}
