// Stand-in for the host (Minecraft server and client): the example that plays the game's part for ./run and
// the tests: one server with one world and one joined player, the mod started, its data loaded.
package standin.host;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.fabric.impl.networking.LocalPlayConnection;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_634;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9383;
import net.minecraft.class_9895;
import net.minecraft.server.MinecraftServer;

import standin.loader.StandInLoader;

/**
 * Unlike the game, this host builds everything in one constructor and keeps a single instance per
 * process, with a new temporary directory as its save and only the mod's own resources as its
 * data.
 */
public final class ExampleHost {
    private static ExampleHost started;

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_1863 recipes;
    public final class_310 client;
    public final class_3222 player;

    /** Runs each argument as the joined player's chat command, printing what the player receives. */
    public static void main(String[] args) {
        ExampleHost host = get();
        host.printMessages();
        for (String command : args) {
            System.out.println("> /" + command);
            host.command(host.player, 2, command).forEach(line -> System.out.println(line.getString()));
            host.printMessages();
        }
    }

    /** The host of this process: started once, as the mod can be initialised only once. */
    public static synchronized ExampleHost get() {
        if (started == null)
            started = new ExampleHost();
        return started;
    }

    private ExampleHost() {
        List<Path> packs = packRoots();
        class_3300 assets = class_3300.scan(class_3264.field_14188, packs);
        assets.method_14488("lang", id -> id.method_12832().endsWith("/en_us.json"))
                .values().forEach(lang -> class_5250.addTranslations(readJson(lang,
                        new TypeToken<Map<String, String>>() { })));
        for (String entrypoint : StandInLoader.entrypoints("main"))
            ((ModInitializer) instantiate(entrypoint)).onInitialize();
        for (String entrypoint : StandInLoader.entrypoints("client"))
            ((ClientModInitializer) instantiate(entrypoint)).onInitializeClient();
        DefaultItemComponentEvents.applyModifications();

        server = new MinecraftServer(tempSave());
        recipes = new class_1863(class_5455.STATIC);
        world = new class_3218(server, class_5455.STATIC, recipes, vanillaFuels(), class_1845.createVanilla());
        server.addWorld(world);
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(),
                new class_7157(class_5455.STATIC), class_2170.class_5364.field_25419);
        reloadData(packs);
        ResourceLoader.get(class_3264.field_14188).reload(assets);

        client = new class_310(427, 240);
        player = join("Steve");
        client.field_1724 = new class_746(world, player.method_5667(), "Steve");
        LocalPlayConnection.join(server.method_3760().connect(player), new class_634(client));
    }

    /** Prints and clears the chat and action-bar lines the player has received. */
    public void printMessages() {
        player.messages.forEach(line -> System.out.println("[chat] " + line.getString()));
        player.overlayMessages.forEach(line -> System.out.println("[action bar] " + line.getString()));
        player.messages.clear();
        player.overlayMessages.clear();
    }

    /** A player that joins the server (not the local client). */
    public class_3222 join(String name) {
        // Minecraft's offline mode hashes "OfflinePlayer:" plus the name; here the UUID is hashed
        // from the name alone, so the two differ for the same name.
        class_3222 joined = new class_3222(world, UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        world.method_18213(joined);
        return joined;
    }

    /** Runs a command as the player with the given permission level; returns the feedback it printed. */
    public List<class_2561> command(class_3222 source, int level, String command) {
        List<class_2561> feedback = new ArrayList<>();
        // Feedback goes into the returned list instead of to the source's player or console.
        server.method_3734().method_44252(new class_2168(server, source, level, feedback::add), command);
        return feedback;
    }

    /** The server's data reload: the mod's reload listeners, advancements and recipes. */
    public void reloadData(List<Path> packs) {
        reloadData(class_3300.scan(class_3264.field_14190, packs));
    }

    private void reloadData(class_3300 data) {
        ResourceLoader.get(class_3264.field_14190).reload(data);
        server.method_3851().method_14491(data);
        // Loot tables read only the mod's data; the data pack set is always empty here, so no
        // table gets the data-pack or replaced source.
        class_9383.reload(data, new class_3300(Map.of()));
        class_5321<class_2378<class_1860<?>>> registry = class_5321.ofRegistry(class_2960.method_60656("recipe"));
        List<class_8786<?>> loaded = new ArrayList<>();
        data.method_14488("recipe", id -> id.method_12832().endsWith(".json")).forEach((id, resource) -> {
            class_2960 recipeId = class_2960.method_60655(id.method_12836(),
                    id.method_12832().substring("recipe/".length(), id.method_12832().length() - ".json".length()));
            loaded.add(class_1863.method_17720(class_5321.method_29179(registry, recipeId),
                    readJson(resource, TypeToken.get(JsonObject.class)), class_5455.STATIC));
        });
        recipes.setRecipes(loaded);
    }

    /** The folders (or jars) holding fabric.mod.json: the mod's resource packs. */
    public static List<Path> packRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(ExampleHost.class.getClassLoader().getResources("fabric.mod.json"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar"))
                    roots.add(FileSystems.newFileSystem(uri, Map.of()).getPath("/"));
                else
                    roots.add(Path.of(uri).getParent());
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot find the mod's resources", e);
        }
        return roots;
    }

    private static class_9895 vanillaFuels() {
        class_9895.class_9896 fuels = new class_9895.class_9896();
        // Only these eight fuels are listed, far fewer than Minecraft's; any that the item lookup
        // gives as field_8162 is skipped.
        for (Map.Entry<String, Integer> fuel : Map.of("coal", 1600, "charcoal", 1600, "coal_block", 16000,
                "stick", 100, "blaze_rod", 2400, "lava_bucket", 20000, "oak_log", 300, "oak_planks", 300).entrySet()) {
            class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60656(fuel.getKey()));
            if (item != class_1802.field_8162)
                fuels.method_61762(item, fuel.getValue());
        }
        return fuels.method_61756();
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className, true, ExampleHost.class.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    private static Path tempSave() {
        try {
            return Files.createTempDirectory("fueltraits-world");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T readJson(class_3298 resource, TypeToken<T> type) {
        try (Reader reader = resource.method_43039()) {
            return new Gson().fromJson(JsonParser.parseReader(reader), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's /reload: the data reload, then END_DATA_PACK_RELOAD saying whether it worked. */
    public boolean reload(List<Path> packs) {
        class_3300 data = class_3300.scan(class_3264.field_14190, packs);
        boolean success = true;
        try {
            reloadData(data);
        } catch (RuntimeException e) {
            success = false;
        }
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker()
                .endDataPackReload(server, data, success);
        return success;
    }
}
