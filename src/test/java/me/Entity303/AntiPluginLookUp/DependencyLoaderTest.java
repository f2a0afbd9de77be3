package me.Entity303.AntiPluginLookUp;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import me.Entity303.AntiPluginLookUp.Dependencies.DependencyLoader;
import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DependencyLoaderTest {
    @TempDir
    Path folder;

    /** Put in a jar; the plug-in's loader defines it itself once that jar is added. */
    static class Extra {
    }

    @Test
    void addsAJarToThePluginsClassLoader() throws Exception {
        // For example "me/Entity303/AntiPluginLookUp/DependencyLoaderTest$Extra.class", the path
        // inside a jar.
        String entry = Extra.class.getName().replace('.', '/') + ".class";
        Path jar = folder.resolve("extra.jar");
        // Copies the compiled class from the test class path into the jar.
        try (OutputStream file = Files.newOutputStream(jar); JarOutputStream out = new JarOutputStream(file); InputStream in = Extra.class.getResourceAsStream("/" + entry)) {
            out.putNextEntry(new JarEntry(entry));
            in.transferTo(out);
        }
        // Null config, so the plug-in saves its default.
        StandIn.start(folder, "v1_12_R1", false, null, System.out);
        // The plug-in runs in the server's class loader, so it is reached by reflection from here.
        Plugin plugin = Bukkit.getPluginManager().getPlugin("AntiPluginLookUp");
        ClassLoader loader = plugin.getClass().getClassLoader();
        // Built through the plug-in's loader, so it works on that loader and takes that loader's
        // aplu class.
        Object dependencyLoader = loader.loadClass(DependencyLoader.class.getName()).getConstructor(plugin.getClass()).newInstance(plugin);
        dependencyLoader.getClass().getMethod("addDependency", File.class).invoke(dependencyLoader, jar.toFile());
        // Passes only if the plug-in's loader, not a parent, defines Extra.
        assertSame(loader, loader.loadClass(Extra.class.getName()).getClassLoader());
    }

    @Test
    void refusesALoaderThatIsNoURLClassLoader() {
        // Here the plug-in class comes from the JVM's application class loader.
        assertThrows(IllegalStateException.class, () -> new DependencyLoader(new aplu()));
    }
}
