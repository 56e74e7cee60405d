// Stand-in for the host (Minecraft): EntityArgumentType, a command argument naming a player ("@s", a name or a UUID).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

public class class_2186 implements ArgumentType<String> {
    /** player */
    public static class_2186 method_9305() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            String selector = "@" + reader.readUnquotedString();
            // Only @s is accepted here; every other selector, such as @p or @a, fails, whereas the
            // real argument resolves all selector types.
            if (!selector.equals("@s")) {
                reader.setCursor(start);
                throw new CommandSyntaxException("Unknown or unsupported selector type '" + selector + "'");
            }
            return selector;
        }
        String target = reader.readUnquotedString();
        if (target.isEmpty()) throw new CommandSyntaxException("Invalid name or UUID at position " + start);
        return target;
    }

    /** getPlayer */
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        if (target.equals("@s")) return source.method_9207();
        class_3324 players = source.method_9211().method_3760();
        class_3222 player = players.method_14566(target);
        if (player == null && target.length() == 36) {
            try {
                player = players.method_14602(UUID.fromString(target));
            } catch (IllegalArgumentException notUuid) {
                player = null;
            }
        }
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
}
