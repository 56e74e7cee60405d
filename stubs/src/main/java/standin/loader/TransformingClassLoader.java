// Stand-in for the host (Fabric Loader): the child-first class loader that runs every game and mod class through Mixin.
package standin.loader;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads the stand-in game, the mod and their tests itself, passing each class's bytes through the
 * Mixin transformer; the JDK, ASM, Mixin, MixinExtras, Gson, JUnit and this loader's own package come
 * from the parent, so both sides share them.
 */
final class TransformingClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.objectweb.asm.", "org.spongepowered.", "com.llamalad7.mixinextras.", "com.google.",
            "org.slf4j.", "org.junit.", "org.opentest4j.", "standin.loader."};

    static {
        ClassLoader.registerAsParallelCapable();
    }

    private final ClassLoader parent;
    IMixinTransformer transformer;

    TransformingClassLoader(ClassLoader parent) {
        super("stand-in-game", parent);
        this.parent = parent;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST)
            if (name.startsWith(prefix))
                return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = untransformed(name);
                if (bytes == null && transformer != null)
                    bytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                else if (bytes != null && transformer != null)
                    bytes = transformer.transformClassBytes(name, name, bytes);
                if (bytes == null)
                    return super.loadClass(name, resolve);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve)
                resolveClass(loaded);
            return loaded;
        }
    }

    /** The class file as it stands on the class path, or null when there is none. */
    byte[] untransformed(String name) {
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
