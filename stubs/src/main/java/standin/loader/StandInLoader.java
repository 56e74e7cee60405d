// Stand-in for the host (Fabric Loader): reads fabric.mod.json, applies the mod's mixins with the real Mixin
// library to the stand-in game classes, and hands control to code running inside that game.
package standin.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class StandInLoader {
    private static TransformingClassLoader gameLoader;
    private static JsonObject modJson;

    private StandInLoader() {
    }

    /** Runs the example host: {@code standin.host.ExampleHost.main(args)} inside the game. */
    public static void main(String[] args) throws Throwable {
        invoke("standin.host.ExampleHost", "main", (Object) args);
    }

    /** Boots Mixin once per process and returns the loader that all game classes come from. */
    static synchronized TransformingClassLoader gameLoader() {
        if (gameLoader == null)
            boot();
        return gameLoader;
    }

    private static void boot() {
        gameLoader = new TransformingClassLoader(StandInLoader.class.getClassLoader());
        modJson = readJson("fabric.mod.json");
        MixinBootstrap.init();
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : modJson.getAsJsonArray("mixins"))
            Mixins.addConfiguration(config.getAsString());
        gameLoader.transformer = StandInMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin phase could not be set", e);
        }
    }

    /** The entrypoint classes that fabric.mod.json names for one side ("main" or "client"). */
    public static List<String> entrypoints(String side) {
        gameLoader();
        List<String> classes = new ArrayList<>();
        JsonObject all = modJson.getAsJsonObject("entrypoints");
        if (all != null && all.has(side))
            for (JsonElement entry : all.getAsJsonArray(side))
                classes.add(entry.getAsString());
        return classes;
    }

    /** Calls a static method of a class loaded inside the game, unwrapping what it throws. */
    public static Object invoke(String className, String method, Object... args) throws Throwable {
        Class<?> owner = Class.forName(className, true, gameLoader());
        for (Method candidate : owner.getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                candidate.setAccessible(true);
                try {
                    return candidate.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(className + "." + method);
    }

    private static JsonObject readJson(String resource) {
        InputStream in = StandInLoader.class.getClassLoader().getResourceAsStream(resource);
        if (in == null)
            throw new IllegalStateException("No " + resource + " on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }
}
