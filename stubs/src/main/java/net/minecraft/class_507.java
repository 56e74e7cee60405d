// Stand-in for the host (Minecraft): RecipeBookWidget, the recipe book beside a container: open state, search field and the picked recipe.
package net.minecraft;

public class class_507<T extends class_1703> implements class_4068, class_364, class_6379 {
    public static final int WIDTH = 147;
    public static final int HEIGHT = 166;

    /** selectedRecipe */
    private class_10298 field_53832;
    /** searchField */
    private class_342 field_3089;
    private boolean open;
    private int parentWidth;
    private int parentHeight;

    /**
     * Ignores the handler, which the game's widget keeps for its recipes.
     */
    public class_507(T handler) {
    }

    public void initialize(int parentWidth, int parentHeight, class_310 client) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        String text = field_3089 == null ? "" : field_3089.text();
        field_3089 = new class_342(client.field_1772, left() + 25, top() + 13, 81, 14, class_2561.method_43471("itemGroup.search"));
        field_3089.method_1880(50);
        field_3089.method_47404(class_2561.method_43471("gui.recipebook.search_hint"));
        field_3089.method_1852(text);
    }

    public void toggleOpen() {
        // Open state is a local flag starting closed; the game stores it in the client's recipe
        // book.
        open = !open;
        if (!open && field_3089 != null) {
            field_3089.method_25365(false);
        }
    }

    void type(String text) {
        if (open && field_3089 != null && field_3089.method_25370()) {
            field_3089.write(text);
        }
    }

    public int findLeftEdge(int width, int backgroundWidth) {
        return open && width >= 379 ? 177 + (width - backgroundWidth - 200) / 2 : (width - backgroundWidth) / 2;
    }

    private int left() {
        // Always offsets by 86; the game drops the offset on narrow screens.
        return (parentWidth - WIDTH) / 2 - 86;
    }

    private int top() {
        return (parentHeight - HEIGHT) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!open) {
            return;
        }
        context.method_25294(left(), top(), left() + WIDTH, top() + HEIGHT, 0xFFC6C6C6);
        if (field_3089 != null) {
            field_3089.method_25394(context, mouseX, mouseY, delta);
        }
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return open && mouseX >= left() && mouseY >= top() && mouseX < left() + WIDTH && mouseY < top() + HEIGHT;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        return open && field_3089 != null && field_3089.method_25404(input);
    }

    @Override
    public void method_25365(boolean focused) {
        if (!focused && field_3089 != null) {
            field_3089.method_25365(false);
        }
    }
}
