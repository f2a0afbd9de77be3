/*
 * On 1.8–1.12 servers without ProtocolLib, the tab blocker in each player's pipeline answers
 * command requests itself, from the whitelist for the player's world and permissions, or with
 * player names after /tell. Other text, and requests from players with the bypass permission, go
 * on to the server.
 */
package me.Entity303.AntiPluginLookUp;

import static me.Entity303.AntiPluginLookUp.StandIn.run;
import static me.Entity303.AntiPluginLookUp.StandIn.transcript;
import static me.Entity303.AntiPluginLookUp.StandIn.whitelist;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class TabBlockerTest {
    @TempDir
    Path folder;

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_9_R1", "v1_10_R1", "v1_11_R1", "v1_12_R1"})
    void answersTabCompletionFromThePipeline(String version) throws Exception {
        // "/he" gives only /help. "/x" matches no command and gets every allowed one, and /home is
        // added once Miner has p.home. "/tell mi" gives Miner, while "/tell zz" gives both
        // players. "hello" and, after the bypass permission, "/pl" reach the server.
        assertEquals(transcript("Miner <- tab [/help]", "Miner <- tab [/help, /spawn]", "Miner <- tab [Miner]", "Miner <- tab [Miner, Builder]",
                        "server completes hello for Miner", "Miner <- tab [/help, /spawn, /home]", "server completes /pl for Miner"),
                run(folder, version, false, whitelist(true), "join Miner", "join Builder", "tab Miner /he", "tab Miner /x", "tab Miner /tell mi",
                        "tab Miner /tell zz", "tab Miner hello", "perm Miner p.home", "tab Miner /x",
                        "perm Miner antipluginlookup.allow.tabcomplete", "tab Miner /pl"));
    }

    /**
     * Miner joins in "nether", so only commands listed globally can be offered.
     */
    @Test
    void offersOnlyWhatTheWhitelistAllowsHere() throws Exception {
        // /h matches /help and /home, but /home needs its permission; /spawn is not listed for world "nether".
        assertEquals(transcript("Miner <- tab [/help]", "Miner <- tab [/help, /home]", "Miner <- tab [/help, /home]"),
                run(folder, "v1_12_R1", false, whitelist(true), "join Miner nether", "tab Miner /h", "perm Miner p.home", "tab Miner /h", "tab Miner /s"));
        // With the whitelist off, a command request gets no reply and does not reach the server.
        assertEquals(transcript(), run(folder.resolve("off"), "v1_12_R1", false, whitelist(false), "join Builder", "tab Builder /he"));
    }
}
