// Stand-in for the host (Minecraft): WorldAccess, the view of a world that block code reads and changes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 {
    class_2680 method_8320(class_2338 pos);

    class_2586 method_8321(class_2338 pos);

    /** Sets a block; {@code flags} are the vanilla update flags (1 neighbours, 2 clients). */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8650(class_2338 pos, boolean move);

    boolean method_8649(class_1297 entity);

    /** The server running this world; null for a client world. */
    MinecraftServer method_8503();

    boolean method_8608();

    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    int method_31607();

    int method_31600();

    class_5455 method_30349();
}
