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

    public class_2168(MinecraftServer server, class_3222 player, int permissionLevel, Consumer<class_2561> output) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    /** getPlayerOrThrow */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** hasPermissionLevel */
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendFeedback */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored here; the real source also relays such feedback to other
        // operators when it is true.
        output.accept(feedback.get());
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        output.accept(message.method_27661().method_27692(class_124.field_1061));
    }
}
