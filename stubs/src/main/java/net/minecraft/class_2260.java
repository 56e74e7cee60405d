// Stand-in for the host (Minecraft): BrewingStandBlock, the brewing stand block with one has-bottle property per bottle slot.
package net.minecraft;

public class class_2260 extends class_2248 {
    /** BOTTLE_PROPERTIES */
    public static final class_2746[] field_10700 = {class_2741.field_12554, class_2741.field_12500, class_2741.field_12531};

    public class_2260() {
        super(field_10700);
    }
}
