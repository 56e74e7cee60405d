/*
 * Runs discoveries inside StandInLoader. Each of five meal results goes through
 * TasteAdvancements.afterEating for a newly joined player, and the culinary criteria that player
 * then holds are compared with an expected string. granted tries five advancement paths against
 * four criterion names in a fixed order, so each expected string lists its pairs in that order.
 * The fifth player has eaten a liked allergen meal and has not yet finished taste_journey; it
 * finishes only after that player also eats the disliked meal.
 */
package com.example.fueltraits.taste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_167;
import net.minecraft.class_178;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class TasteAdvancementsTest {
    @Test
    void eachMealGrantsItsDiscoveriesAndTheJourneyNeedsAllThree() throws Throwable {
        StandInLoader.invoke(TasteAdvancementsTest.class.getName(), "discoveries");
    }

    private static TasteRules.Result meal(double change, String... allergens) {
        // The liked and disliked lists stay empty, yet meal(0.1) still earns taste_liked, so these
        // grants follow from change and allergens alone.
        return new TasteRules.Result(change, List.of(), List.of(), List.of(allergens));
    }

    private static class_167 progress(class_3222 player, String path) {
        return player.method_14236().method_12882(player.method_51469().method_8503().method_3851()
                .method_12896(class_2960.method_60655("fueltraits", "culinary/" + path)));
    }

    /** The culinary advancement/criterion pairs the player holds. */
    private static String granted(class_3222 player) {
        List<String> held = new ArrayList<>();
        for (String path : List.of("taste_liked", "taste_disliked", "taste_allergy", "bad_romance", "taste_journey"))
            for (String criterion : List.of("food", "liked", "disliked", "allergy")) {
                class_178 obtained = progress(player, path).method_737(criterion);
                // A null criterion is skipped, so asking an advancement for a name it may not
                // define adds nothing.
                if (obtained != null && obtained.method_784())
                    held.add(path + "/" + criterion);
            }
        return String.join(" ", held);
    }

    static void discoveries() {
        ExampleHost host = ExampleHost.get();
        // meal(1e-9) is positive but is expected to grant nothing. meal(0.1, honey) earns
        // taste_liked, taste_allergy and bad_romance at once.
        List<TasteRules.Result> meals = List.of(meal(0.1), meal(-0.1), meal(0, "honey"), meal(1e-9), meal(0.1, "honey"));
        List<String> expected = List.of("taste_liked/food taste_journey/liked", "taste_disliked/food taste_journey/disliked",
                "taste_allergy/food taste_journey/allergy", "", "taste_liked/food taste_allergy/food bad_romance/food "
                + "taste_journey/liked taste_journey/allergy");
        class_3222 eater = null;
        for (int i = 0; i < meals.size(); i++) {
            // A new player for each meal means each expected string holds only that one meal's
            // grants.
            eater = host.join("Discoverer " + i);
            TasteAdvancements.afterEating(eater, meals.get(i));
            assertEquals(expected.get(i), granted(eater));
        }
        assertFalse(progress(eater, "taste_journey").method_740());
        TasteAdvancements.afterEating(eater, meals.get(1));
        assertTrue(progress(eater, "taste_journey").method_740());
    }
}
