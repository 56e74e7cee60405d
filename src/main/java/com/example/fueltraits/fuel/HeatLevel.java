/*
 * Heat levels ordered by numeric strength for comparisons, with lenient parsing from lowercase
 * names and conversion back to them.
 */
package com.example.fueltraits.fuel;

import java.util.Locale;

public enum HeatLevel {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private final int strength;

    HeatLevel(int strength) {
        this.strength = strength;
    }

    public int strength() {
        return strength;
    }

    public boolean isAtLeast(HeatLevel other) {
        return strength >= other.strength;
    }

    /**
     * Ignores case and surrounding spaces, so " High " gives HIGH. Null or unknown text such as
     * "hot" gives NONE instead of failing.
     */
    public static HeatLevel fromString(String value) {
        if (value == null) {
            return NONE;
        }

        return switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "low" -> LOW;
            case "medium" -> MEDIUM;
            case "high" -> HIGH;
            default -> NONE;
        };
    }

    /**
     * Produces the form fromString accepts, so each constant round-trips: MEDIUM becomes "medium",
     * and "none" falls through to NONE.
     */
    public String serializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
