// Stand-in for the host (Minecraft): Properties, the shared block-state properties.
package net.minecraft;

public final class class_2741 {
    /** AGE_3 */
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
    /** AGE_7 */
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
    /** BITES */
    public static final class_2758 field_12505 = class_2758.method_11867("bites", 0, 6);
    /** LIT */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    /** HAS_BOTTLE_0 */
    public static final class_2746 field_12554 = class_2746.method_11825("has_bottle_0");
    public static final class_2746 field_12500 = class_2746.method_11825("has_bottle_1");
    public static final class_2746 field_12531 = class_2746.method_11825("has_bottle_2");
}
