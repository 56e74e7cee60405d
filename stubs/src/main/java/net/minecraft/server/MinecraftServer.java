// Stand-in for the host (Minecraft): MinecraftServer, holds the save directory, the worlds, the player list, the commands and the loaded advancements.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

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

    public MinecraftServer(Path saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    /** getSavePath */
    public Path method_27050(class_5218 path) {
        return saveDirectory.resolve(path.method_27423()).normalize();
    }

    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    /** tick */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // Only the worlds tick and END_SERVER_TICK fires; Minecraft's tick also runs the rest of
        // the server's work and fires START_SERVER_TICK first.
        for (class_3218 world : worlds) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getCommandManager */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** getAdvancementLoader */
    public class_2989 method_3851() {
        return advancementLoader;
    }
}
