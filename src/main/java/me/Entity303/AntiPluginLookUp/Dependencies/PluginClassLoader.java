/*
 * The contract for putting a jar file on a class loader's search path at runtime.
 */
package me.Entity303.AntiPluginLookUp.Dependencies;

import java.nio.file.Path;

public interface PluginClassLoader {
    void addJarToClasspath(Path file);

}
