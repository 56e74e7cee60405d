/*
 * Runs eat inside StandInLoader. A joined player's profile is stored in TasteWorldState and comes
 * back equal on a second lookup. A catalogue food whose comp_2491 the profile changes is then
 * eaten, and the result is compared with TasteRules.adjust. Last, a food in the profile's first
 * allergy category is eaten, and method_6059(class_1294.field_5899) must turn from false to true.
 */
package com.example.fueltraits.taste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Predicate;

import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class TasteSystemTest {
    @Test
    void eatingFollowsTheEatersProfileAndAnAllergenPoisons() throws Throwable {
        StandInLoader.invoke(TasteSystemTest.class.getName(), "eat");
    }

    /** A catalogue food with a food component for which the test holds. */
    private static class_1799 food(Predicate<class_1799> test) {
        // Takes catalogue ids in the key order of foods() and keeps stacks that have the
        // field_50075 component and pass test. Throws NoSuchElementException when none does.
        return FoodCatalog.server().foods().keySet().stream()
                .map(id -> new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(id))))
                .filter(stack -> stack.method_57826(class_9334.field_50075) && test.test(stack))
                .findFirst().orElseThrow();
    }

    static void eat() {
        ExampleHost host = ExampleHost.get();
        class_3222 eater = host.join("Taster");
        TasteProfile profile = TasteSystem.profile(eater);
        FoodCatalog.Data data = FoodCatalog.server();
        // The profile is drawn once and kept for this world.
        assertTrue(TasteWorldState.get(host.server).contains(eater.method_5667()));
        assertEquals(profile, TasteSystem.profile(eater));

        class_1799 judged = food(stack -> {
            TasteRules.Result result = TasteRules.evaluate(FoodCatalog.categories(stack, data), profile, data);
            class_4174 base = stack.method_58694(class_9334.field_50075);
            // Requires a change in comp_2491 and no allergens, so the first meal tests the
            // profile's effect apart from allergy handling.
            return TasteRules.adjust(base, result).comp_2491() != base.comp_2491() && result.allergens().isEmpty();
        });
        class_4174 expected = TasteRules.adjust(judged.method_58694(class_9334.field_50075),
                TasteRules.evaluate(FoodCatalog.categories(judged, data), profile, data));
        eater.method_7344().method_7580(0);
        judged.method_7909().method_7861(judged, host.world, eater);
        assertEquals(expected.comp_2491(), eater.method_7344().method_7586());
        assertFalse(eater.method_6059(class_1294.field_5899));

        // getFirst throws when the drawn profile has no allergies, so this body depends on the
        // draw giving at least one.
        class_1799 allergen = food(stack -> FoodCatalog.categories(stack, data).contains(profile.allergies().getFirst()));
        allergen.method_7909().method_7861(allergen, host.world, eater);
        assertTrue(eater.method_6059(class_1294.field_5899));
    }
}
