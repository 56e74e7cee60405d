// Stand-in for the host (Minecraft): BrewedPotionCriterion, the "minecraft:brewed_potion" advancement trigger.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Map;

public class class_1996 {
    private static final String TRIGGER = "minecraft:brewed_potion";

    class_1996() {
    }

    /** trigger */
    public void method_8784(class_3222 player, class_6880<class_1842> potion) {
        class_2960 potionId = class_7923.field_41179.method_10221(potion.comp_349());
        class_2989 loader = player.method_51469().method_8503().method_3851();
        for (class_8779 advancement : loader.all()) {
            for (Map.Entry<String, JsonObject> criterion : advancement.criteria.entrySet()) {
                JsonObject json = criterion.getValue();
                if (!json.has("trigger")
                        || !class_2960.method_60654(json.get("trigger").getAsString()).toString().equals(TRIGGER)) continue;
                JsonObject conditions = json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject();
                // Only the potion condition is checked here; a player condition is ignored, unlike
                // the real trigger, which also tests it.
                if (conditions.has("potion") && !class_2960.method_60654(conditions.get("potion").getAsString()).equals(potionId)) {
                    continue;
                }
                player.method_14236().method_12878(advancement, criterion.getKey());
            }
        }
    }
}
