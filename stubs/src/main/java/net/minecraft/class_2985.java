// Stand-in for the host (Minecraft): PlayerAdvancementTracker, a player's progress on every advancement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2985 {
    private static final Logger LOGGER = LoggerFactory.getLogger("PlayerAdvancementTracker");

    private final class_3222 owner;
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_2985(class_3222 owner) {
        this.owner = owner;
    }

    /** getProgress */
    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement, entry -> new class_167(entry.requirements));
    }

    /** grantCriterion */
    public boolean method_12878(class_8779 advancement, String criterion) {
        class_167 current = method_12882(advancement);
        boolean wasDone = current.method_740();
        boolean obtained = current.obtain(criterion);
        // Minecraft also grants the rewards here and may announce the advancement in chat; this
        // stub only logs.
        if (obtained && !wasDone && current.method_740()) {
            LOGGER.info("{} has made the advancement [{}]", owner.method_5476().getString(), advancement);
        }
        return obtained;
    }
}
