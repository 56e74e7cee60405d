/*
 * Renders two rows of food icons, hunger on top and saturation below, each beside its label, then
 * draws the wrapped original component, if any, directly underneath. The height method and both
 * draw methods offset the original by the fixed OWN_HEIGHT block, so they must stay in step. Each
 * icon stands for two points and the icons show at most twenty. Whether numbers appear to the
 * right depends on the details flag.
 */
package com.example.fueltraits.client.tooltip;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

/** Draws hunger and saturation rows with Minecraft's own half-step food icons. */
@Environment(EnvType.CLIENT)
public final class FoodTooltipComponent implements class_5684 {
    private static final class_2960 FULL = class_2960.method_60656("hud/food_full");
    private static final class_2960 HALF = class_2960.method_60656("hud/food_half");
    private static final class_2960 EMPTY = class_2960.method_60656("hud/food_empty");
    private static final int ICONS = 10;
    private static final int ICON_SIZE = 9;
    private static final int ROW_HEIGHT = 12;
    private static final int OWN_HEIGHT = ROW_HEIGHT * 2 + 2;

    private final FoodTooltipData data;
    private final class_5684 original;

    public FoodTooltipComponent(FoodTooltipData data) {
        this.data = data;
        // Null when the data wraps nothing; every method checks for this before delegating.
        this.original = data.original().map(class_5684::method_32663).orElse(null);
    }

    private static class_2561 label(boolean saturation) {
        return class_2561.method_43471("tooltip.fueltraits.icons."
                + (saturation ? "saturation" : "hunger"));
    }

    private static int labelWidth(class_327 font) {
        int hunger = font.method_27525(label(false));
        int saturation = font.method_27525(label(true));
        // Width of the wider translated label plus a 6-pixel gap; the icons start at this x
        // offset.
        return Math.max(hunger, saturation) + 6;
    }

    private double points(boolean saturation) {
        double value = saturation ? data.food().comp_2492() : data.food().comp_2491();
        // NaN, infinite or negative values count as zero, so the icon loop never sees them.
        return Double.isFinite(value) ? Math.max(0.0, value) : 0.0;
    }

    private String number(boolean saturation) {
        double value = points(saturation);
        // With details on, the full value is shown. Otherwise only the part above the twenty the
        // icons can show appears: 23.5 gives "+3.5" and 12 gives an empty string.
        return data.details() ? format(value) : value > 20 ? "+" + format(value - 20) : "";
    }

    public static String format(double value) {
        // Values within 0.00001 of a whole number print without decimals, so 1.999999 gives "2".
        // Other values keep two decimals with trailing zeros and a bare point stripped: 0.4
        // becomes "0.40" and then "0.4".
        if (Math.abs(value - Math.rint(value)) < 0.00001) {
            return String.format(Locale.ROOT, "%.0f", value);
        }
        return String.format(Locale.ROOT, "%.2f", value)
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");
    }

    @Override
    public int method_32661(class_327 font) {
        return OWN_HEIGHT + (original == null ? 0 : original.method_32661(font));
    }

    @Override
    public int method_32664(class_327 font) {
        int number = Math.max(font.method_1727(number(false)), font.method_1727(number(true)));
        // The number column and its 5-pixel gap are added only when either row has text.
        int own = labelWidth(font) + ICONS * ICON_SIZE + (number == 0 ? 0 : number + 5);
        return Math.max(own, original == null ? 0 : original.method_32664(font));
    }

    @Override
    public boolean method_62003() {
        return original != null && original.method_62003();
    }

    @Override
    public void method_32665(class_332 graphics, class_327 font, int x, int y) {
        for (int row = 0; row < 2; row++) {
            boolean saturation = row == 1;
            int color = saturation ? 0xFFAAAAAA : 0xFFE0E0E0;
            graphics.method_51439(font, label(saturation), x, y + row * ROW_HEIGHT + 2,
                    color, false);
            String number = number(saturation);
            if (!number.isEmpty()) {
                graphics.method_51433(font, number,
                        x + labelWidth(font) + ICONS * ICON_SIZE + 5,
                        y + row * ROW_HEIGHT + 2, color, false);
            }
        }
        if (original != null) {
            original.method_32665(graphics, font, x, y + OWN_HEIGHT);
        }
    }

    @Override
    public void method_32666(class_327 font, int x, int y, int width, int height, class_332 graphics) {
        for (int row = 0; row < 2; row++) {
            boolean saturation = row == 1;
            double points = Math.min(20, points(saturation));
            int fill = saturation ? 0xB3FFFFFF : 0xFFFFFFFF;
            int empty = saturation ? 0x45FFFFFF : 0x88FFFFFF;
            for (int icon = 0; icon < ICONS; icon++) {
                int ix = x + labelWidth(font) + icon * ICON_SIZE;
                int iy = y + row * ROW_HEIGHT + 1;
                graphics.method_52707(class_10799.field_56883, EMPTY, ix, iy,
                        ICON_SIZE, ICON_SIZE, empty);
                // Share of this icon's two points. For 7.5 points, icons 0 to 2 get 2, icon 3 gets
                // 1.5 and the rest get 0, so they keep only the empty sprite.
                double portion = Math.clamp(points - icon * 2, 0.0, 2.0);
                if (portion >= 1.99999) {
                    graphics.method_52707(class_10799.field_56883, FULL, ix, iy,
                            ICON_SIZE, ICON_SIZE, fill);
                } else if (Math.abs(portion - 1.0) < 0.00001) {
                    graphics.method_52707(class_10799.field_56883, HALF, ix, iy,
                            ICON_SIZE, ICON_SIZE, fill);
                } else if (portion > 0) {
                    // Partial icon: clip the full sprite to the covered width
                    int drawn = Math.clamp(Math.round(ICON_SIZE * portion / 2), 1, ICON_SIZE - 1);
                    // The width above is round(9 × share / 2) held between 1 and 8 pixels, so a
                    // share of 1.5 gives round(6.75) = 7 and a partial icon never looks empty or
                    // full. The clip is closed right after this one draw so it does not cut off
                    // later icons.
                    graphics.method_44379(ix, iy, ix + drawn, iy + ICON_SIZE);
                    graphics.method_52707(class_10799.field_56883, FULL, ix, iy,
                            ICON_SIZE, ICON_SIZE, fill);
                    graphics.method_44380();
                }
            }
        }
        if (original != null) {
            // The original is drawn below the food rows with the remaining height, never less than
            // zero.
            original.method_32666(font, x, y + OWN_HEIGHT, width, Math.max(0, height - OWN_HEIGHT), graphics);
        }
    }
}
