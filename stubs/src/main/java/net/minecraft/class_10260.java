// Stand-in for the host (Minecraft): RecipeBookScreen, a container screen with a recipe book and the button that toggles it.
package net.minecraft;

public abstract class class_10260<T extends class_1703> extends class_465<T> {
    private static final class_2960 BUTTON = class_2960.method_60656("recipe_book/button");
    private static final class_2960 BUTTON_HIGHLIGHTED = class_2960.method_60656("recipe_book/button_highlighted");

    /** recipeBook */
    private final class_507<?> field_54474;

    public class_10260(T handler, class_507<?> recipeBook, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_54474 = recipeBook;
    }

    /** init */
    @Override
    protected void method_25426() {
        super.method_25426();
        field_54474.initialize(field_22789, field_22790, field_22787);
        field_2776 = field_54474.findLeftEdge(field_22789, field_2792);
        class_8029 position = method_64509();
        BookButton button = new BookButton(position.comp_1193(), position.comp_1194());
        method_37063(field_54474);
        method_37063(button);
    }

    /** getRecipeBookButtonPos */
    protected class_8029 method_64509() {
        // This stub uses a fixed default, whereas in the game this method is abstract and each
        // recipe-book screen supplies its own button position.
        return new class_8029(field_2776 + 5, field_22790 / 2 - 49);
    }

    private final class BookButton extends class_4264 {
        BookButton(int x, int y) {
            super(x, y, 20, 18, class_2561.method_43471("gui.recipebook.toggleRecipes"));
        }

        @Override
        public void onPress() {
            field_54474.toggleOpen();
            field_2776 = field_54474.findLeftEdge(field_22789, field_2792);
            class_8029 position = method_64509();
            method_46421(position.comp_1193());
            method_46419(position.comp_1194());
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            context.method_52706(class_10799.field_56883, method_49606() ? BUTTON_HIGHLIGHTED : BUTTON,
                    method_46426(), method_46427(), method_25368(), method_25364());
        }
    }
}
