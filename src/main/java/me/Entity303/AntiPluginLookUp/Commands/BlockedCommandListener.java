package me.Entity303.AntiPluginLookUp.Commands;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Cancels a typed command that a blocked entry covers, unless the player has its permission.
 */
public class BlockedCommandListener implements Listener {
    private final List<BlockedCommand> blockedCommands;

    /**
     * The list is kept, not copied; entries are checked in its order.
     */
    public BlockedCommandListener(final List<BlockedCommand> blockedCommands) {
        this.blockedCommands = blockedCommands;
    }

    @EventHandler
    public void onCommand(final PlayerCommandPreprocessEvent e) {
        // Only the first word counts, so "/PL x" is matched as "/PL".
        final String typed = e.getMessage().split(" ")[0];
        final Player player = e.getPlayer();
        for (BlockedCommand command : this.blockedCommands) {
            // An entry with Global set ignores worlds.
            if (!this.matches(command, typed)) continue;
            // Like the whitelist, listed worlds are compared with the lowercased world name.
            if (!command.isGlobal() && !command.getWorlds().contains(player.getWorld().getName().toLowerCase())) continue;
            // The permission passes this entry only; a later entry for the same command can still
            // cancel.
            if (player.hasPermission(command.getPermission())) continue;
            e.setCancelled(true);
            if (command.isSendMessage()) player.sendMessage(command.getMessage());
            if (command.isAdvertisement()) player.sendMessage("This server is protected by AntiPluginLookUp.");
            // Messages come from the first entry that cancels only.
            return;
        }
    }

    /**
     * "/pl" matches "pl", ignoring case; so do "/bukkit:pl" and "/minecraft:pl" where the entry's
     * flag for that prefix is set.
     */
    private boolean matches(final BlockedCommand command, final String typed) {
        return typed.equalsIgnoreCase("/" + command.getCommand())
                || command.isBukkit() && typed.equalsIgnoreCase("/bukkit:" + command.getCommand())
                || command.isMinecraft() && typed.equalsIgnoreCase("/minecraft:" + command.getCommand());
    }
}
