// Stand-in for the host (Minecraft): ServerCommandSource, who runs a command: server, optional player, permission level, and where feedback goes.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int permissionLevel;
    private final Consumer<class_2561> output;

    /**
     * @param player the player running the command, or null for the console
     * @param output receives feedback and error messages (for a player, usually its chat)
     */
    public class_2168(MinecraftServer server, class_3222 player, int permissionLevel, Consumer<class_2561> output) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    /** getPlayerOrThrow: the running player; a console source fails the command. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** hasPermissionLevel: 0 everyone, 2 game masters (commands that change others), 4 owners. */
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendFeedback: sends the message to this source (the stand-in has no separate operator broadcast). */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get());
    }

    /** sendError: sends the message to this source in red. */
    public void method_9213(class_2561 message) {
        output.accept(message.method_27661().method_27692(class_124.field_1061));
    }
}
