package me.Entity303.AntiPluginLookUp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * Runs the plug-in from the test class path in the stand-in server, loaded in its own class loader
 * as the server loads a plug-in jar.
 */
final class StandIn {
    private StandIn() {
    }

    /** Starts the server; a config, where given, is put in the data folder first. */
    static StandInServer start(Path folder, String version, boolean protocolLib, String config, PrintStream out) throws Exception {
        // Named as the plug-in, the folder the server gives it.
        Path dataFolder = folder.resolve("plugins/AntiPluginLookUp");
        // Without a config, the plug-in writes its default on enable.
        if (config != null) {
            Files.createDirectories(dataFolder);
            Files.write(dataFolder.resolve("config.yml"), config.getBytes(StandardCharsets.UTF_8));
        }
        // The directory holding plugin.yml, the test classes root, serves as the plug-in's class
        // path.
        URL classes = Paths.get(StandIn.class.getResource("/plugin.yml").toURI()).getParent().toUri().toURL();
        return StandInServer.start(version, protocolLib, folder.resolve("plugins").toFile(), Collections.singletonList(classes), out);
    }

    /** Runs these console lines in a new server, stops it, and gives what it printed. */
    static List<String> run(Path folder, String version, boolean protocolLib, String config, String... lines) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Auto-flush, so every line is in the buffer when read.
        StandInServer server = start(folder, version, protocolLib, config, new PrintStream(output, true, "UTF-8"));
        for (String line : lines) server.command(line);
        // Stopped before reading, so the disable line is included.
        server.stop();
        // \R splits on any line break, so output from any platform compares equal.
        return Arrays.asList(output.toString("UTF-8").split("\\R"));
    }

    /** What a run prints: these lines between enabling and disabling the plug-in. */
    static List<String> transcript(String... lines) {
        List<String> transcript = new ArrayList<>();
        // transcript() with no lines therefore means nothing was printed in between.
        transcript.add("enabled AntiPluginLookUp");
        transcript.addAll(Arrays.asList(lines));
        transcript.add("disabled AntiPluginLookUp");
        return transcript;
    }

    /** A config whitelisting /help everywhere, /spawn in world "world" and /home with its permission. */
    static String whitelist(boolean active) {
        // Permission names match each command's key; only /home requires its permission.
        return "TabWhitelist:\n"
                + "  Active: " + active + "\n"
                + "  Commands:\n"
                + "    help: {PermissionNeeded: false, Permission: p.help, Worlds: [global]}\n"
                + "    spawn: {PermissionNeeded: false, Permission: p.spawn, Worlds: [world]}\n"
                + "    home: {PermissionNeeded: true, Permission: p.home, Worlds: [global]}\n";
    }
}
