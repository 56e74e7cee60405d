// Stand-in for the host (Minecraft): Potion, a named kind of potion with its status effects.
package net.minecraft;

import java.util.List;

public class class_1842 {
    private final String baseName;
    private final List<class_1293> effects;

    class_1842(String baseName, class_1293... effects) {
        this.baseName = baseName;
        this.effects = List.of(effects);
    }

    List<class_1293> effects() {
        return effects;
    }

    @Override
    public String toString() {
        return "minecraft:" + baseName;
    }
}
