/*
 * Runs every listed version with ProtocolLib present. It checks that command tab requests are
 * answered from the whitelist or from player names, and that plain text and requests from a player
 * with the bypass permission reach the server. It also checks that stopping the server leaves no
 * packet listener.
 */
package me.Entity303.AntiPluginLookUp;

import static me.Entity303.AntiPluginLookUp.StandIn.run;
import static me.Entity303.AntiPluginLookUp.StandIn.transcript;
import static me.Entity303.AntiPluginLookUp.StandIn.whitelist;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.ProtocolLibrary;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ProtocolLibTabTest {
    @TempDir
    Path folder;

    @ParameterizedTest
    @ValueSource(strings = {"v1_12_R1", "v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1", "v1_16_R1", "v1_16_R2"})
    void answersTabCompletionThroughProtocolLib(String version) throws Exception {
        List<String> lines = run(folder, version, true, whitelist(true), "join Miner", "join Builder", "tab Miner /he", "tab Miner /tell bu",
                "tab Miner hello", "perm Miner antipluginlookup.allow.tabcomplete", "tab Miner /pl");
        // Command-list lines are dropped here because servers from 1.13 also send them on join, so
        // the transcript matches on every version. "/tell bu" is answered with the player name
        // Builder.
        assertEquals(transcript("Miner <- tab [/help]", "Miner <- tab [Builder]", "server completes hello for Miner", "server completes /pl for Miner"),
                lines.stream().filter(line -> !line.contains("<- commands")).collect(Collectors.toList()));
        // onDisable ran when the server stopped and removed the plug-in's listeners from the
        // manager.
        assertTrue(ProtocolLibrary.getProtocolManager().getPacketListeners().isEmpty());
    }
}
