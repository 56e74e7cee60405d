// Stand-in for the host (Minecraft): MinecraftServer, holds the save directory, the worlds, the player list, the commands and the loaded advancements.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_2170;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path saveDirectory;
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();
    private final class_2989 advancementLoader = new class_2989();

    /** A server whose world is saved under the given directory. */
    public MinecraftServer(Path saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    /** getSavePath: where the given part of the world save lives. */
    public Path method_27050(class_5218 path) {
        return saveDirectory.resolve(path.method_27423()).normalize();
    }

    /** Adds a world; the first one added is the overworld. */
    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    /** getOverworld */
    public class_3218 method_30002() {
        if (worlds.isEmpty()) throw new IllegalStateException("The server has no worlds yet");
        return worlds.getFirst();
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return Collections.unmodifiableList(worlds);
    }

    /** tick: runs one game tick of every world, in the order they were added. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (class_3218 world : worlds) world.method_18765(shouldKeepTicking);
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getCommandManager */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** getAdvancementLoader: the advancements loaded from the data packs (reload it with the other data). */
    public class_2989 method_3851() {
        return advancementLoader;
    }
}
