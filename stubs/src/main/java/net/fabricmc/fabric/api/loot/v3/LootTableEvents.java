// Stand-in for the host (Fabric API): LootTableEvents, change loot tables as they load and their drops as they roll.
package net.fabricmc.fabric.api.loot.v3;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;

public final class LootTableEvents {
    /**
     * Fabric API also has REPLACE and ALL_LOADED loot table events, which this stub leaves out.
     */
    public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class,
            listeners -> (key, tableBuilder, source, registries) -> {
                for (Modify listener : listeners) listener.modifyLootTable(key, tableBuilder, source, registries);
            });

    public static final Event<ModifyDrops> MODIFY_DROPS = EventFactory.createArrayBacked(ModifyDrops.class,
            listeners -> (entry, context, drops) -> {
                for (ModifyDrops listener : listeners) listener.modifyLootTableDrops(entry, context, drops);
            });

    @FunctionalInterface
    public interface Modify {
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source,
                class_7225.class_7874 registries);
    }

    @FunctionalInterface
    public interface ModifyDrops {
        void modifyLootTableDrops(class_6880<class_52> entry, class_47 context, List<class_1799> drops);
    }
}
