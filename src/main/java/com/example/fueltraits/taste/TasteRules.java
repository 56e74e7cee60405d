package com.example.fueltraits.taste;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_4174;

/**
 * How a profile judges a food. Only the food's categories that are in the profile count:
 * <ul>
 * <li>a category in the allergies, and still flagged allergen in the catalogue, is an allergen;
 * allergens do not change the value, they bring the allergy effect after eating;</li>
 * <li>a liked category adds its strength, a disliked one subtracts it. One category takes one
 * role: allergy before like, like before dislike;</li>
 * <li>narrow categories come first: when the food carries any liked or disliked narrow category,
 * the broad likes and dislikes are left out;</li>
 * <li>the sum is capped at {@link #MAX_CHANGE} either way.</li>
 * </ul>
 */
public final class TasteRules {
    /**
     * The change never goes past half again or half less.
     */
    public static final double MAX_CHANGE = 0.5D;

    /**
     * change is a signed fraction: 0.25 means 25% more nutrition and saturation. The lists hold
     * category ids in catalogue order.
     */
    public record Result(double change, List<String> liked, List<String> disliked, List<String> allergens) {
        public Result {
            liked = List.copyOf(liked);
            disliked = List.copyOf(disliked);
            allergens = List.copyOf(allergens);
        }
    }

    private TasteRules() {
    }

    public static Result evaluate(Set<String> categories, TasteProfile profile, FoodCatalog.Data data) {
        List<String> allergens = new ArrayList<>();
        List<FoodCatalog.Category> liked = new ArrayList<>();
        List<FoodCatalog.Category> disliked = new ArrayList<>();
        // Going through the catalogue keeps the order stable and skips ids it does not know.
        for (FoodCatalog.Category c : data.categories().values()) {
            if (!categories.contains(c.id()))
                continue;
            if (c.allergen() && profile.allergies().contains(c.id()))
                allergens.add(c.id());
            else if (profile.likes().contains(c.id()))
                liked.add(c);
            else if (profile.dislikes().contains(c.id()))
                disliked.add(c);
        }
        boolean narrow = liked.stream().anyMatch(TasteRules::narrow) || disliked.stream().anyMatch(TasteRules::narrow);
        if (narrow) {
            liked.removeIf(c -> !narrow(c));
            disliked.removeIf(c -> !narrow(c));
        }
        double change = 0.0D;
        for (FoodCatalog.Category c : liked)
            change += c.strength();
        for (FoodCatalog.Category c : disliked)
            change -= c.strength();
        change = Math.clamp(change, -MAX_CHANGE, MAX_CHANGE);
        return new Result(change, ids(liked), ids(disliked), allergens);
    }

    /**
     * Nutrition is rounded and saturation scaled by 1 + change, neither below 0. A change of 0
     * returns the same food.
     */
    public static class_4174 adjust(class_4174 food, Result result) {
        if (result.change() == 0.0D)
            return food;
        double factor = 1.0D + result.change();
        int nutrition = Math.max(0, (int) Math.round(food.comp_2491() * factor));
        float saturation = Math.max(0.0F, (float) (food.comp_2492() * factor));
        return new class_4174(nutrition, saturation, food.comp_2493());
    }

    private static boolean narrow(FoodCatalog.Category category) {
        return category.scope().equals("narrow");
    }

    private static List<String> ids(List<FoodCatalog.Category> categories) {
        return categories.stream().map(FoodCatalog.Category::id).toList();
    }
}
