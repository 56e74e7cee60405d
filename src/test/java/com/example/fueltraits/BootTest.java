/*
 * Checks in a single run that the mod came up whole: what both entrypoints registered, that every
 * mixin reached its target class, that the reloadable data is filled, and that the taste command
 * answers a joined player. The test method names boot only by class and method name, so renaming
 * boot breaks the test with no compile error.
 */
package com.example.fueltraits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.client.mixin.FurnaceBookScreenAccess;
import com.example.fueltraits.client.mixin.FurnaceBookSelectionAccess;
import com.example.fueltraits.drink.KitchenBrewingStand;
import com.example.fueltraits.drink.KitchenRecipes;
import com.example.fueltraits.furnace.FuelAwareFurnace;
import com.example.fueltraits.reaction.FuelReactionManager;
import com.example.fueltraits.taste.FoodCatalog;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_10124;
import net.minecraft.class_10260;
import net.minecraft.class_1799;
import net.minecraft.class_1867;
import net.minecraft.class_1869;
import net.minecraft.class_2272;
import net.minecraft.class_2589;
import net.minecraft.class_2609;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_507;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

/** The start the README's run command makes: the stand-in loader, the mixins, both entrypoints, the data. */
class BootTest {
    @Test
    void startsTheModWithItsMixinsAndData() throws Throwable {
        StandInLoader.invoke(BootTest.class.getName(), "boot");
    }

    static void boot() {
        ExampleHost host = ExampleHost.get();
        // The main entrypoint registered the items, the client one the taste key.
        assertTrue(class_7923.field_41178.method_10250(FuelTraitsMod.id("chorus_pie")));
        assertTrue(KeyBindingHelper.modBindings().stream().anyMatch(key -> key.translationKey().equals("key.fueltraits.tastes")));
        // Every mixin applied (defaultRequire fails a load whose injection point is missing).
        assertTrue(FuelAwareFurnace.class.isAssignableFrom(class_2609.class));
        assertTrue(KitchenBrewingStand.class.isAssignableFrom(class_2589.class));
        assertTrue(FurnaceBookScreenAccess.class.isAssignableFrom(class_10260.class));
        assertTrue(FurnaceBookSelectionAccess.class.isAssignableFrom(class_507.class));
        // Mixins that add no interface are found by name instead: each listed class must declare
        // at least one method containing fueltraits$. The class name is the failure message, so
        // the one that missed is shown.
        for (Class<?> target : List.of(class_2272.class, class_10124.class, class_1867.class, class_1869.class,
                class_4174.class, class_1799.class))
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains("fueltraits$")),
                    target.getName());
        // The data loaded through the reload listeners.
        assertFalse(FuelReactionManager.getAll().isEmpty());
        assertFalse(KitchenRecipes.all().isEmpty());
        assertFalse(FoodCatalog.server().categories().isEmpty());
        // The joined player's /smaki answers with the profile.
        host.player.messages.clear();
        host.command(host.player, 0, "smaki");
        List<String> lines = host.player.messages.stream().map(class_2561::getString).toList();
        // The reply must be exactly five lines, with the likes on the second. The whole list is
        // the failure message, so a changed layout shows what was actually sent.
        assertEquals(5, lines.size(), lines.toString());
        assertTrue(lines.get(1).startsWith("Likes: "), lines.toString());
    }
}
