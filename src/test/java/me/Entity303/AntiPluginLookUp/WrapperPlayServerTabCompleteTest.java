package me.Entity303.AntiPluginLookUp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.comphenix.protocol.reflect.FieldAccessException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.nio.file.Path;
import java.util.Collections;

import me.Entity303.AntiPluginLookUp.Packets.WrapperPlayServerTabComplete;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class WrapperPlayServerTabCompleteTest {
    @TempDir
    Path folder;

    @Test
    void writesAndReadsBackTheReply() throws Exception {
        // A server must be running first, because a new packet's class is picked from the running
        // server's version.
        StandInServer.start("v1_16_R2", false, folder.toFile(), Collections.emptyList(), System.out);
        WrapperPlayServerTabComplete packet = new WrapperPlayServerTabComplete();
        // A single suggestion "/help" for empty input, starting at index 0.
        Suggestions suggestions = new SuggestionsBuilder("", 0).suggest("/help").build();
        packet.setTransactionId(7);
        packet.setSuggestions(suggestions);
        assertEquals(7, packet.getTransactionId());
        assertSame(suggestions, packet.getSuggestions());

        // Before 1.13 the reply has no transaction id.
        StandInServer.start("v1_12_R1", false, folder.toFile(), Collections.emptyList(), System.out);
        // A new wrapper is made after the restart, so it holds the 1.12 packet class rather than
        // the 1.16 one.
        assertThrows(FieldAccessException.class, () -> new WrapperPlayServerTabComplete().getTransactionId());
    }
}
