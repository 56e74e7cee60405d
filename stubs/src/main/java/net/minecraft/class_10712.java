// Stand-in for the host (Minecraft): TooltipDisplayComponent, which components an item's tooltip hides.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.SequencedSet;

public record class_10712(boolean hideTooltip, SequencedSet<class_9331<?>> hiddenComponents) {
    /** DEFAULT */
    public static final class_10712 field_56318 = new class_10712(false, Collections.unmodifiableSequencedSet(new LinkedHashSet<>()));

    /** shouldDisplay */
    public boolean method_67214(class_9331<?> component) {
        return !hideTooltip && !hiddenComponents.contains(component);
    }
}
