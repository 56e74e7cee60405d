/*
 * Unit tests of TasteRules.evaluate, TasteRules.adjust and TasteWorldState.draw. They run against
 * DATA, a fixed catalogue of five categories with chosen scopes, weights, strengths and allergen
 * flags, so each expected value can be worked out by hand.
 */
package com.example.fueltraits.taste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_4174;

import org.junit.jupiter.api.Test;

class TasteRulesTest {
    private static FoodCatalog.Category category(String id, String scope, int weight, double strength, boolean allergen) {
        // The fifth argument, the icon and the two lists are the same for every test category.
        return new FoodCatalog.Category(id, scope, weight, strength, false, allergen, "minecraft:apple", List.of(), List.of());
    }

    private static FoodCatalog.Data catalog(FoodCatalog.Category... categories) {
        // LinkedHashMap keeps the categories in argument order, keyed by id.
        Map<String, FoodCatalog.Category> map = new LinkedHashMap<>();
        for (FoodCatalog.Category c : categories)
            map.put(c.id(), c);
        return new FoodCatalog.Data(map, Map.of());
    }

    private static final FoodCatalog.Data DATA = catalog(category("sweet", "broad", 3, 0.2, false),
            category("meat", "broad", 3, 0.3, false), category("honey", "narrow", 1, 0.25, true),
            category("berries", "narrow", 2, 0.4, false), category("fish", "broad", 0, 0.3, true));

    @Test
    void likesAddAndDislikesSubtractTheirStrength() {
        TasteProfile profile = new TasteProfile(List.of("sweet"), List.of("meat"), List.of());
        TasteRules.Result result = TasteRules.evaluate(Set.of("sweet", "meat", "unknown"), profile, DATA);
        // Liking sweet adds 0.2 and disliking meat takes away 0.3, giving -0.1; unknown is not in
        // DATA and adds nothing.
        assertEquals(-0.1, result.change(), 1e-9);
        assertEquals(List.of("sweet"), result.liked());
        assertEquals(List.of("meat"), result.disliked());
    }

    @Test
    void narrowCategoriesCountBeforeBroadOnesAndTheChangeIsCapped() {
        TasteProfile profile = new TasteProfile(List.of("sweet", "berries", "honey"), List.of(), List.of());
        TasteRules.Result result = TasteRules.evaluate(Set.of("sweet", "berries", "honey"), profile, DATA);
        // The narrow honey and berries are listed while the broad sweet is not. change is expected
        // to equal MAX_CHANGE exactly.
        assertEquals(List.of("honey", "berries"), result.liked());
        assertEquals(TasteRules.MAX_CHANGE, result.change(), 1e-9);
    }

    @Test
    void anAllergenIsListedWithoutChangingTheValueOnlyWhileFlagged() {
        TasteProfile profile = new TasteProfile(List.of("honey"), List.of(), List.of("honey", "sweet"));
        TasteRules.Result result = TasteRules.evaluate(Set.of("honey", "sweet"), profile, DATA);
        // Sweet is among the profile's allergies but is not flagged allergen in DATA, so only
        // honey is listed. Honey's liked strength of 0.25 is not added, which leaves 0.0.
        assertEquals(List.of("honey"), result.allergens());
        assertEquals(0.0, result.change(), 1e-9);
    }

    @Test
    void adjustScalesNutritionAndSaturationAndKeepsAlwaysEdible() {
        TasteRules.Result liked = new TasteRules.Result(0.25, List.of(), List.of(), List.of());
        class_4174 food = new class_4174(6, 2.0F, true);
        // A change of 0.25 scales by 1.25: 6 becomes 7.5, expected as 8, and 2.0F becomes 2.5F,
        // with the true flag kept.
        assertEquals(new class_4174(8, 2.5F, true), TasteRules.adjust(food, liked));
        // A zero change returns the same object.
        assertSame(food, TasteRules.adjust(food, new TasteRules.Result(0.0, List.of(), List.of(), List.of())));
    }

    @Test
    void aDrawTakesWeightedCategoriesOnceAndAllergiesOnlyFromAllergens() {
        for (int seed = 0; seed < 50; seed++) {
            TasteProfile drawn = TasteWorldState.draw(DATA, new Random(seed));
            // Honey is the only allergen with a weight above zero. Fish, with weight 0, never
            // appears as an allergy, like or dislike over these 50 seeds.
            assertEquals(List.of("honey"), drawn.allergies());
            assertTrue(!drawn.likes().contains("fish") && !drawn.dislikes().contains("fish"), drawn.signature());
            // Every seed gives three likes and dislikes together; signature() is the failure
            // message.
            assertEquals(3, drawn.likes().size() + drawn.dislikes().size(), drawn.signature());
        }
        assertEquals(TasteProfile.EMPTY, TasteWorldState.draw(FoodCatalog.EMPTY, new Random(1)));
    }
}
