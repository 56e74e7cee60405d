// Stand-in for the host (Fabric API): KeyBindingHelper, adds a mod's key binding to the client's bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> MOD_BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        for (class_304 existing : MOD_BINDINGS) {
            if (existing == binding) throw new IllegalArgumentException("Key binding registered twice");
        }
        MOD_BINDINGS.add(binding);
        return binding;
    }

    public static List<class_304> modBindings() {
        return Collections.unmodifiableList(MOD_BINDINGS);
    }
}
