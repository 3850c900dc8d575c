// Host example: the class loader that puts game, stand-in and mod classes behind the Mixin transformer, as Forge does.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

public class HostClassLoader extends ClassLoader {

    static {
        ClassLoader.registerAsParallelCapable();
    }

    /** Loaded by the parent: the JDK, Mixin, ASM, Guava, Gson, the test framework and this loader's own boot classes. */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.junit.", "org.opentest4j.", "org.apache.maven.", "org.apiguardian.",
            "host.HostClassLoader", "host.HostMixin"};

    /** The one instance, which Mixin's service asks for classes. */
    static HostClassLoader instance;

    public HostClassLoader(ClassLoader parent) {
        super("host", parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = readClass(name);
                if (bytes == null) {
                    return super.loadClass(name, resolve);
                }
                bytes = HostMixin.transform(name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    /** The untransformed bytes of a class, or null when the parent has no such class file. */
    byte[] readClass(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public URL getResource(String name) {
        return getParent().getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return getParent().getResources(name);
    }
}
