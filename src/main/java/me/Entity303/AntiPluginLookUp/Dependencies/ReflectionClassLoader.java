/*
 * Puts jar files on the search path of an existing URLClassLoader by calling its protected addURL
 * method through reflection. The constructor accepts only a URLClassLoader. It wraps the lookup of
 * addURL in a memoizing supplier, so the lookup, the setAccessible call and the log line run on
 * the first addJarToClasspath call. Later calls reuse the same Method.
 */
package me.Entity303.AntiPluginLookUp.Dependencies;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import me.Entity303.AntiPluginLookUp.Main.aplu;

public class ReflectionClassLoader implements PluginClassLoader {
    private final URLClassLoader classLoader;
    private final Supplier<Method> addUrlMethod;

    public ReflectionClassLoader(final ClassLoader classLoader) throws IllegalStateException {
        super();
        if (classLoader instanceof URLClassLoader) {
            this.classLoader = (URLClassLoader) classLoader;
            // The memoized supplier defers the reflective lookup until a jar is actually added,
            // and does it once rather than per jar.
            this.addUrlMethod = Suppliers.memoize(() -> {
                if (isJava9OrNewer()) {
                    aplu.log("Ignore the message (if sent) 'An illegal reflective access operation has occurred'. This is intended, and will not have any impact on the operation of AntiPluginLookUp.");
                }

                try {
                    Class<URLClassLoader> clazz = URLClassLoader.class;
                    Method addUrlMethod = clazz.getDeclaredMethod("addURL", URL.class);
                    addUrlMethod.setAccessible(true);
                    return addUrlMethod;
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                }
            });
        } else {
            throw new IllegalStateException("ClassLoader is not an instance of URLClassLoader");
        }
    }

    /**
     * Runtime.version only exists from Java 9 on, so its presence is the version test and no
     * version string is parsed.
     */
    private static boolean isJava9OrNewer() {
        try {
            Runtime.class.getMethod("version");
        } catch (final NoSuchMethodException e) {
            return false;
        }

        return true;
    }

    @Override
    public void addJarToClasspath(Path file) {
        try {
            // The path becomes a file URI and then a URL; a bad URL or a failed reflective call is
            // rethrown unchecked with the original cause attached.
            this.addUrlMethod.get().invoke(this.classLoader, file.toUri().toURL());
        } catch (InvocationTargetException | MalformedURLException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
