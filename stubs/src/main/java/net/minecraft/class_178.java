// Stand-in for the host (Minecraft): CriterionProgress, whether (and when) one criterion of an advancement was obtained.
package net.minecraft;

import java.time.Instant;

public class class_178 {
    private Instant obtained;

    class_178() {
    }

    /** isObtained */
    public boolean method_784() {
        return obtained != null;
    }

    boolean obtain() {
        if (obtained != null) return false;
        obtained = Instant.now();
        return true;
    }
}
