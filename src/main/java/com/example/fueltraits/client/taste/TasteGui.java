/*
 * Drawing helpers for the package's taste GUI: opaque ARGB colour constants, a panel framed with
 * pieces of the brewing stand texture over a flat grey fill, a one-pixel outline, and a mouse hit
 * test.
 */
package com.example.fueltraits.client.taste;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
final class TasteGui {
    /**
     * Every colour has 0xFF alpha, so each one draws fully opaque.
     */
    static final int INK = 0xFF404040;
    static final int MUTED = 0xFF686868;
    static final int GREEN = 0xFF386C2B;
    static final int AMBER = 0xFF805318;
    static final int RED = 0xFF9B3830;
    private static final class_2960 PANEL = class_2960.method_60656("textures/gui/container/brewing_stand.png");

    private TasteGui() {
    }

    static void panel(class_332 draw, int x, int y, int width, int height) {
        draw.method_25294(x + 4, y + 4, x + width - 4, y + height - 4, 0xFFC6C6C6);
        // Nine-slice of the brewing stand background; the centre is filled above instead.
        int[] sx = {0, 4, 172, 176}, sy = {0, 4, 162, 166};
        // Four texture cut points map to four screen cut points. The 4-pixel corners copy 1:1,
        // while the edge strips stretch the 168-pixel source span to the panel's inner size. For
        // width 100 the columns are x..x+4, x+4..x+96 and x+96..x+100. A width or height below 8
        // makes the middle spans negative.
        int[] dx = {x, x + 4, x + width - 4, x + width}, dy = {y, y + 4, y + height - 4, y + height};
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++) if (row != 1 || col != 1)
                draw.method_25302(class_10799.field_56883, PANEL, dx[col], dy[row], sx[col], sy[row], dx[col + 1] - dx[col], dy[row + 1] - dy[row], sx[col + 1] - sx[col], sy[row + 1] - sy[row], 256, 256);
    }

    static void outline(class_332 draw, int x, int y, int width, int height, int color) {
        // Draws top, bottom, left and right strips one pixel thick, so each corner pixel is
        // covered by two strips.
        draw.method_25294(x, y, x + width, y + 1, color);
        draw.method_25294(x, y + height - 1, x + width, y + height, color);
        draw.method_25294(x, y, x + 1, y + height, color);
        draw.method_25294(x + width - 1, y, x + width, y + height, color);
    }

    static boolean inside(double mx, double my, int x, int y, int width, int height) {
        // Bounds are half-open: with x 10 and width 20, mx 10 is inside and mx 30 is not.
        return mx >= x && mx < x + width && my >= y && my < y + height;
    }
}
