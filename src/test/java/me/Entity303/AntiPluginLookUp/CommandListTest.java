/*
 * Checks on each 1.13–1.16 version that the command list a player receives holds only the
 * whitelisted commands allowed in that player's world. A player with the bypass permission gets
 * every command, and with the whitelist off the list is empty.
 */
package me.Entity303.AntiPluginLookUp;

import static me.Entity303.AntiPluginLookUp.StandIn.run;
import static me.Entity303.AntiPluginLookUp.StandIn.transcript;
import static me.Entity303.AntiPluginLookUp.StandIn.whitelist;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class CommandListTest {
    @TempDir
    Path folder;

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1", "v1_16_R1", "v1_16_R2"})
    void sendsOnlyTheWhitelistedCommands(String version) throws Exception {
        // Miner first gets help and spawn, since spawn is listed only for "world". After moving to
        // nether, Miner gets help alone. home never shows, because it needs p.home. Admin receives
        // the full list on the world change made after the permission was given.
        assertEquals(transcript("Miner <- commands [help, spawn]", "Miner <- commands [help]", "Admin <- commands [help, spawn]",
                        "Admin <- commands [help, list, me, plugins, spawn, tell, version]"),
                run(folder, version, false, whitelist(true), "join Miner", "world Miner nether", "join Admin",
                        "perm Admin antipluginlookup.allow.tabcomplete", "world Admin world"));
        assertEquals(transcript("Miner <- commands []"), run(folder.resolve("off"), version, false, whitelist(false), "join Miner"));
    }
}
