// Stand-in for the host (Minecraft): StatusEffectInstance, an effect with a duration in ticks and an amplifier.
package net.minecraft;

import java.util.Objects;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getEffectType */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** getDuration */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier */
    public int method_5578() {
        return amplifier;
    }

    /**
     * A duration of -1 counts as expired here and the effect is dropped, whereas Minecraft treats
     * -1 as infinite and keeps the effect.
     */
    boolean tick() {
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_1293 that && type.equals(that.type) && duration == that.duration
                && amplifier == that.amplifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier);
    }

    @Override
    public String toString() {
        return type.comp_349() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
