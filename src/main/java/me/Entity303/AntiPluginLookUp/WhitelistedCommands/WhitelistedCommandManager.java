package me.Entity303.AntiPluginLookUp.WhitelistedCommands;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds the whitelisted commands from the config, each kept with its leading "/".
 */
public class WhitelistedCommandManager {
    private final List<WhitelistedCommand> whitelistedCommands;

    public WhitelistedCommandManager(List<WhitelistedCommand> whitelistedCommands) {
        this.whitelistedCommands = whitelistedCommands;
    }

    public List<WhitelistedCommand> getWhitelistedCommands() {
        // The list itself, not a copy.
        return whitelistedCommands;
    }

    /**
     * The whitelisted commands that start with the typed text, ignoring case. For example, "/he"
     * gives "/help".
     */
    public List<WhitelistedCommand> getWhitelistedCommands(String typed) {
        // Prefix only; world and permission are left to the caller. "/" gives every entry.
        return whitelistedCommands.stream().filter(command -> command.getCommand().toLowerCase().startsWith(typed.toLowerCase())).collect(Collectors.toList());
    }
}
