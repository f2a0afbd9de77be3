package me.Entity303.AntiPluginLookUp;

import static me.Entity303.AntiPluginLookUp.StandIn.run;
import static me.Entity303.AntiPluginLookUp.StandIn.transcript;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockedCommandTest {
    private static final String CONFIG = "BlockedCommands:\n"
            + "  pl: {Permission: p.pl, Message: No., SendMessage: true, Bukkit: true, Minecraft: false, Advertisement: true, Worlds: [global]}\n"
            + "  version: {Permission: p.version, Message: No., SendMessage: false, Bukkit: false, Minecraft: true, Advertisement: false, Worlds: [world]}\n";
    /**
     * Sent after the entry's message, because pl has Advertisement set.
     */
    private static final String AD = "Miner <- message This server is protected by AntiPluginLookUp.";

    @TempDir
    Path folder;

    @Test
    void cancelsBlockedCommandsWithTheirMessage() throws Exception {
        // "/PL x" matches because only the first word counts and case is ignored. "/bukkit:pl"
        // matches because Bukkit is true, but "/minecraft:pl" runs because Minecraft is false.
        // Each cancel prints the message "No." and then the advertisement.
        assertEquals(transcript("Miner <- message No.", AD, "Miner <- message No.", AD, "Miner <- message No.", AD,
                        "server runs /minecraft:pl for Miner", "server runs /help for Miner"),
                run(folder, "v1_12_R1", false, CONFIG, "join Miner", "cmd Miner /pl", "cmd Miner /PL x", "cmd Miner /bukkit:pl",
                        "cmd Miner /minecraft:pl", "cmd Miner /help"));
    }

    /**
     * Moving Miner to world "nether" lets /version run, and the p.pl permission lets /pl run.
     * "/bukkit:version" runs because its Bukkit flag is false.
     */
    @Test
    void followsPrefixFlagsWorldsPermissionAndSendMessage() throws Exception {
        // /version is cancelled without a message, also as /minecraft:version, in world "world" only.
        assertEquals(transcript("server runs /bukkit:version for Miner", "server runs /version for Miner", "server runs /pl for Miner"),
                run(folder, "v1_12_R1", false, CONFIG, "join Miner", "cmd Miner /version", "cmd Miner /minecraft:version",
                        "cmd Miner /bukkit:version", "world Miner nether", "cmd Miner /version", "perm Miner p.pl", "cmd Miner /pl"));
    }
}
