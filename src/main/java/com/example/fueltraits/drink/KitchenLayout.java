/*
 * Pixel positions and sizes for the kitchen screen, used for slot placement in
 * KitchenScreenHandler.
 */
package com.example.fueltraits.drink;

public final class KitchenLayout {
    public static final int WIDTH = 176;
    public static final int HEIGHT = 236;
    public static final int BOOK_WIDTH = 136;
    public static final int BOOK_GAP = 4;

    public static final int BOTTLE_X = 59;
    public static final int BOTTLE_Y = 80;
    /**
     * Horizontal spacing between the three bottle slots, which places them at x = 59, 83 and 107.
     */
    public static final int BOTTLE_STEP = 24;

    public static final int INGREDIENT_X = 83;
    public static final int INGREDIENT_Y = 42;

    public static final int FUEL_X = 14;
    public static final int FUEL_Y = 42;

    public static final int RETURN_X = 14;
    public static final int RETURN_Y = 103;

    public static final int PLAYER_X = 8;
    public static final int PLAYER_Y = 154;

    private KitchenLayout() {
    }
}
