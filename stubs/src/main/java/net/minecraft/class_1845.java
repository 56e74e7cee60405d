// Stand-in for the host (Minecraft): BrewingRecipeRegistry, which potion plus ingredient brews into which potion.
package net.minecraft;

import java.util.List;

/**
 * Imitates Minecraft's BrewingRecipeRegistry with three potion mixes and no item conversions, so
 * unlike Minecraft no ingredient, gunpowder included, turns a potion into its splash or lingering
 * form.
 */
public final class class_1845 {
    private record Mix(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
    }

    private final List<class_1792> potionTypes;
    private final List<Mix> potionRecipes;

    private class_1845(List<class_1792> potionTypes, List<Mix> potionRecipes) {
        this.potionTypes = List.copyOf(potionTypes);
        this.potionRecipes = List.copyOf(potionRecipes);
    }

    public static class_1845 createVanilla() {
        return new class_1845(
                List.of(class_1802.field_8574, class_1802.field_8436, class_1802.field_8150),
                List.of(new Mix(class_1847.field_8991, class_1802.field_8183, class_1847.MUNDANE),
                        new Mix(class_1847.field_8991, class_1802.field_8680, class_1847.MUNDANE),
                        new Mix(class_1847.AWKWARD, class_1802.field_8680, class_1847.POISON)));
    }

    /** isValidIngredient */
    public boolean method_8077(class_1799 stack) {
        return potionRecipes.stream().anyMatch(mix -> stack.method_31574(mix.ingredient()));
    }

    /** isPotionType */
    public boolean method_59700(class_1799 stack) {
        return potionTypes.stream().anyMatch(stack::method_31574);
    }

    /** hasRecipe */
    public boolean method_8072(class_1799 input, class_1799 ingredient) {
        return find(input, ingredient) != null;
    }

    /** craft */
    public class_1799 method_8078(class_1799 ingredient, class_1799 input) {
        Mix mix = find(input, ingredient);
        if (mix == null) {
            return input;
        }
        return class_1844.method_57400(input.method_7909(), mix.to());
    }

    private Mix find(class_1799 input, class_1799 ingredient) {
        if (!method_59700(input)) {
            return null;
        }
        class_1844 contents = input.method_58695(class_9334.field_49651, class_1844.field_49274);
        for (Mix mix : potionRecipes) {
            if (ingredient.method_31574(mix.ingredient()) && contents.method_57401(mix.from())) {
                return mix;
            }
        }
        return null;
    }
}
