/*
 * Adds jar files at runtime to the class path of the plugin's own class loader, handing each file
 * to one ReflectionClassLoader built in the constructor.
 */
package me.Entity303.AntiPluginLookUp.Dependencies;

import java.io.File;

import me.Entity303.AntiPluginLookUp.Main.aplu;

public class DependencyLoader {
    private final aplu plugin;
    private final ReflectionClassLoader reflectionClassLoader;

    public DependencyLoader(final aplu plugin) {
        this.plugin = plugin;
        // This throws IllegalStateException when the plugin's loader is not a URLClassLoader, so
        // construction fails early.
        reflectionClassLoader = new ReflectionClassLoader(this.plugin.getClass().getClassLoader());
    }

    public void addDependency(final File jarFile) {
        this.reflectionClassLoader.addJarToClasspath(jarFile.toPath());
    }


}
