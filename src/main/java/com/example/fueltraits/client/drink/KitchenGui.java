/*
 * Stateless drawing helpers for the kitchen screen. They paint a nine-slice frame, slot wells,
 * outlines, faded item icons, arrows and pass or fail marks from filled rectangles and texture
 * regions. The class also offers a mouse hit test. Colours are ARGB ints.
 */
package com.example.fueltraits.client.drink;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Drawing helpers for the kitchen screen, built on the brewing stand's textures.
 */
@Environment(EnvType.CLIENT)
final class KitchenGui {

    static final int INK = 0xFF404040;
    static final int MUTED = 0xFF686868;
    static final int GREEN = 0xFF386C2B;
    static final class_2960 PANEL = class_2960.method_60656("textures/gui/container/brewing_stand.png");
    static final class_2960 BOTTLE = class_2960.method_60656("container/slot/potion");
    static final class_2960 PROGRESS = class_2960.method_60656("container/brewing_stand/brew_progress");
    static final class_2960 BUBBLES = class_2960.method_60656("container/brewing_stand/bubbles");
    static final class_2960 FUEL = class_2960.method_60656("container/brewing_stand/fuel_length");
    static final class_2960 FLAME = class_2960.method_60656("container/furnace/lit_progress");

    private KitchenGui() {
    }

    /**
     * Draw the brewing-stand panel in nine slices over a flat fill. Corners paint
     * at natural size; edges stretch along one axis; the centre is the fill.
     */
    static void panel(class_332 context, int x, int y, int width, int height) {
        // The fill stops 4 pixels in from each side, the size of the corner slices, so the middle
        // shows a flat colour instead of stretched texture.
        context.method_25294(x + 4, y + 4, x + width - 4, y + height - 4, 0xFFC6C6C6);
        // Source boundaries cut a 176 by 166 region into 4-pixel borders and a middle span of 168
        // by 158.
        int[] sourceX = {0, 4, 172, 176};
        int[] sourceY = {0, 4, 162, 166};
        // For x 10 and width 100 the columns are 10, 14, 106, 110, so the middle column is 92 wide
        // and squeezes the 168-pixel source strip into it. Width and height below 8 make the
        // middle spans negative.
        int[] left = {x, x + 4, x + width - 4, x + width};
        int[] top = {y, y + 4, y + height - 4, y + height};
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (row == 1 && column == 1) {
                    continue;
                }
                context.method_25302(class_10799.field_56883, PANEL,
                        left[column], top[row],
                        sourceX[column], sourceY[row],
                        left[column + 1] - left[column], top[row + 1] - top[row],
                        sourceX[column + 1] - sourceX[column], sourceY[row + 1] - sourceY[row],
                        256, 256);
            }
        }
    }

    /**
     * The draw order matters. A dark 18-pixel square goes down first, then white shifted one pixel
     * down and right, then a grey 16-pixel interior. This leaves a dark line on the top and left
     * edges and a white line on the bottom and right.
     */
    static void well(class_332 context, int x, int y) {
        context.method_25294(x, y, x + 18, y + 18, 0xFF373737);
        context.method_25294(x + 1, y + 1, x + 18, y + 18, 0xFFFFFFFF);
        context.method_25294(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B);
    }

    static void outline(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }

    static void ghost(class_332 context, class_1799 stack, int x, int y) {
        context.method_51427(stack, x, y);
        context.method_25294(x, y, x + 16, y + 16, 0xA08B8B8B);
    }

    static void arrow(class_332 context, int x, int y, int color) {
        // The 9-wide shaft is followed by five 1-pixel columns from x+7 to x+11, each one pixel
        // shorter at both ends: step 0 spans y to y+9 and step 4 spans y+4 to y+5, forming the
        // point.
        context.method_25294(x, y + 3, x + 9, y + 6, color);
        for (int step = 0; step < 5; step++) {
            context.method_25294(x + 7 + step, y + step,
                    x + 8 + step, y + 9 - step, color);
        }
    }

    /** Draw a checkmark or cross from filled rectangles. */
    static void check(class_332 context, int x, int y, boolean passed) {
        int color = passed ? GREEN : 0xFF974438;
        if (passed) {
            context.method_25294(x, y + 3, x + 2, y + 5, color);
            for (int i = 0; i < 4; i++) {
                context.method_25294(x + 2 + i, y + 4 - i, x + 3 + i, y + 6 - i, color);
            }
        } else {
            for (int i = 0; i < 5; i++) {
                context.method_25294(x + i, y + i, x + i + 1, y + i + 1, color);
                context.method_25294(x + 4 - i, y + i, x + 5 - i, y + i + 1, color);
            }
        }
    }

    static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Bounds are half-open, so mouseX equal to x + width counts as outside.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
