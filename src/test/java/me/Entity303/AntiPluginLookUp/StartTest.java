package me.Entity303.AntiPluginLookUp;

import static me.Entity303.AntiPluginLookUp.StandIn.run;
import static me.Entity303.AntiPluginLookUp.StandIn.transcript;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path folder;

    @Test
    void savesTheDefaultConfigAndRegistersWhatAnOldServerNeeds() throws Exception {
        // 1.8-1.12 without ProtocolLib: the tab blocker answers from the player's pipeline.
        assertEquals(transcript("Miner <- tab [/help]", "Miner <- message You may not see this server's plugins."),
                run(folder, "v1_12_R1", false, null, "join Miner", "tab Miner /he", "cmd Miner /pl"));
        assertTrue(Files.isRegularFile(folder.resolve("plugins/AntiPluginLookUp/config.yml")));
    }

    @Test
    void registersWhatANewServerNeeds() throws Exception {
        // 1.13-1.16: the command list is filtered, tab requests reach the server, and it is resent on a world change.
        assertEquals(transcript("Miner <- commands [help]", "server completes /he for Miner", "Miner <- commands [help]", "Miner <- message You may not see this server's version."),
                run(folder, "v1_16_R2", false, null, "join Miner", "tab Miner /he", "world Miner nether", "cmd Miner /version"));
    }
}
