// Stand-in for the host (Minecraft): AbstractFurnaceScreen, the furnace/smoker/blast furnace screen: background, flame and arrow progress, recipe book.
package net.minecraft;

public abstract class class_489<T extends class_1720> extends class_10260<T> {
    private final class_2960 background;
    private final class_2960 litProgressTexture;
    private final class_2960 burnProgressTexture;

    /**
     * Takes no toggle text or recipe book tabs and passes a plain recipe book widget; the game's
     * furnace screen takes both and builds a furnace-specific widget from them.
     */
    public class_489(T handler, class_1661 inventory, class_2561 title, class_2960 background,
                     class_2960 litProgressTexture, class_2960 burnProgressTexture) {
        super(handler, new class_507<>(handler), inventory, title);
        this.background = background;
        this.litProgressTexture = litProgressTexture;
        this.burnProgressTexture = burnProgressTexture;
    }

    @Override
    protected class_8029 method_64509() {
        return new class_8029(field_2776 + 20, field_22790 / 2 - 49);
    }

    /** drawBackground */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_10799.field_56883, background, field_2776, field_2800, 0.0F, 0.0F,
                field_2792, field_2779, 256, 256);
        if (field_2797.method_17365()) {
            int lit = (int) Math.ceil(field_2797.method_17364() * 13.0F) + 1;
            context.method_70846(class_10799.field_56883, litProgressTexture, 14, 14, 0, 14 - lit,
                    field_2776 + 56, field_2800 + 36 + 14 - lit, 14, lit);
        }
        int cooked = (int) Math.ceil(field_2797.method_17363() * 24.0F);
        context.method_70846(class_10799.field_56883, burnProgressTexture, 24, 16, 0, 0,
                field_2776 + 79, field_2800 + 34, cooked, 16);
    }
}
