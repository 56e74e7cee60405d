/*
 * Describes one data-driven reaction that turns a base item stack into a result item when a fuel
 * profile's traits, heat level and an optional additive all meet its requirements. fromJson builds
 * an instance from a JSON object, matches tests a candidate stack and profile, and createResult
 * builds the output stack. Callers are expected to call matches first and then createResult on the
 * same stack. The record holds no mutable state of its own, and fromJson copies the trait set into
 * an unmodifiable set before construction.
 */
package com.example.fueltraits.reaction;

import com.example.fueltraits.fuel.FuelProfile;
import com.example.fueltraits.fuel.HeatLevel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public record FuelReaction(
        class_2960 id,
        class_2960 baseResult,
        Set<class_2960> requiredTraits,
        @Nullable HeatLevel requiredHeat,
        @Nullable class_2960 requiredAdditive,
        int additiveCost,
        int priority,
        class_2960 resultItem,
        @Nullable String customName
) {
    /**
     * Checks run in order and any failure returns false at once: stack emptiness, the base item's
     * registry id against baseResult, a subset test of the required traits against the profile's
     * traits, the heat level when one is required, then the additive. An empty requiredTraits set
     * always passes the subset test.
     */
    public boolean matches(class_1799 baseStack, FuelProfile profile, @Nullable class_2960 additiveType, int additiveCount) {
        if (baseStack.method_7960()) {
            return false;
        }

        class_2960 baseId = class_7923.field_41178.method_10221(baseStack.method_7909());
        if (!this.baseResult.equals(baseId)) {
            return false;
        }

        if (!profile.traits().containsAll(this.requiredTraits)) {
            return false;
        }

        if (this.requiredHeat != null && profile.heatLevel() != this.requiredHeat) {
            return false;
        }

        // Additives are inspected only when the reaction names one. With a requirement, the type
        // must be equal and the supplied count must be at least additiveCost, so a cost of 2
        // rejects a count of 1 and accepts 3.
        if (this.requiredAdditive != null) {
            if (additiveType == null) {
                return false;
            }
            if (!this.requiredAdditive.equals(additiveType)) {
                return false;
            }
            if (additiveCount < this.additiveCost) {
                return false;
            }
        }

        return true;
    }

    /**
     * When the result item equals the base item, the result is a full copy of the base stack,
     * keeping its count and attached data. Otherwise a fresh stack of the result item is made,
     * carrying over only the base count.
     */
    public class_1799 createResult(class_1799 baseStack) {
        if (!class_7923.field_41178.method_10250(this.resultItem)) {
            throw new IllegalStateException("Unknown result item: " + this.resultItem);
        }

        class_2960 currentItem = class_7923.field_41178.method_10221(baseStack.method_7909());

        class_1799 result;
        if (currentItem.equals(this.resultItem)) {
            result = baseStack.method_7972();
        } else {
            class_1792 item = class_7923.field_41178.method_63535(this.resultItem);
            result = new class_1799(item, baseStack.method_7947());
        }

        // A blank or absent name leaves the stack's own name alone. Otherwise the literal text is
        // attached as the stack's name, with one style flag set to false.
        if (this.customName != null && !this.customName.isBlank()) {
            result.method_57379(
                    class_9334.field_49631,
                    class_2561.method_43470(this.customName).method_27694(style -> style.method_10978(false))
            );
        }

        return result;
    }

    /**
     * Required keys are base_result and result.item. The keys required_traits, priority (default
     * 0), result.custom_name, required_heat and required_additive are optional.
     */
    public static FuelReaction fromJson(class_2960 reactionId, JsonObject json) {
        class_2960 baseResult = class_2960.method_60654(json.get("base_result").getAsString());

        Set<class_2960> traits = new HashSet<>();
        JsonArray traitArray = json.getAsJsonArray("required_traits");
        if (traitArray != null) {
            for (JsonElement element : traitArray) {
                traits.add(class_2960.method_60654(element.getAsString()));
            }
        }

        int priority = 0;
        if (json.has("priority")) {
            priority = json.get("priority").getAsInt();
        }

        JsonObject resultObject = json.getAsJsonObject("result");
        if (resultObject == null) {
            throw new JsonParseException("Reaction has no result object");
        }

        class_2960 resultItem = class_2960.method_60654(resultObject.get("item").getAsString());
        String customName = resultObject.has("custom_name")
                ? resultObject.get("custom_name").getAsString()
                : null;

        HeatLevel requiredHeat = null;
        if (json.has("required_heat")) {
            String heatName = json.get("required_heat").getAsString();
            requiredHeat = HeatLevel.fromString(heatName);
            // A heat name that resolves to NONE is treated as unknown, so NONE can never be a
            // requirement. Omitting the key leaves requiredHeat null, meaning any heat level
            // matches.
            if (requiredHeat == HeatLevel.NONE) {
                throw new JsonParseException("Unknown required_heat: " + heatName);
            }
        }

        class_2960 requiredAdditive = null;
        int additiveCost = 0;

        if (json.has("required_additive")) {
            JsonObject additiveObject = json.getAsJsonObject("required_additive");
            requiredAdditive = class_2960.method_60654(additiveObject.get("id").getAsString());

            // An additive with no count costs 1, and zero or negative counts are rejected, so
            // reactions read from JSON always cost at least one unit when they require an
            // additive.
            additiveCost = additiveObject.has("count")
                    ? additiveObject.get("count").getAsInt()
                    : 1;

            if (additiveCost <= 0) {
                throw new JsonParseException("Additive count must be greater than 0");
            }
        }

        return new FuelReaction(
                reactionId,
                baseResult,
                Set.copyOf(traits),
                requiredHeat,
                requiredAdditive,
                additiveCost,
                priority,
                resultItem,
                customName
        );
    }
}
