/*
 * Reloads four directories of JSON definitions, checks them against each other and against the
 * item registry, and only then hands each list to its manager. Every step throws on the first bad
 * file or reference. All loading and validation run before any replace call, so a failed reload
 * leaves every manager with its previous contents.
 */
package com.example.fueltraits.data;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.additive.FurnaceAdditiveDefinition;
import com.example.fueltraits.additive.FurnaceAdditiveManager;
import com.example.fueltraits.fuel.FuelHeatDefinition;
import com.example.fueltraits.fuel.FuelHeatManager;
import com.example.fueltraits.fuel.FuelTraitDefinition;
import com.example.fueltraits.fuel.FuelTraitManager;
import com.example.fueltraits.fuel.HeatLevel;
import com.example.fueltraits.furnace.FuelAwareFurnace;
import com.example.fueltraits.reaction.FuelReaction;
import com.example.fueltraits.reaction.FuelReactionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_4013;
import net.minecraft.class_7923;

/** Loads every data-driven gameplay definition, validates them and replaces the managers' contents. */
public final class FuelDataReloader implements class_4013 {
    @Override
    public void method_14491(class_3300 manager) {
        var traits = load(manager, "fuel_traits", FuelTraitDefinition::fromJson);
        var heat = load(manager, "fuel_heat", (id, json) -> {
            // The id path, which is the file name without the directory or extension, is read as a
            // HeatLevel. NONE is rejected as an unknown definition.
            HeatLevel level = HeatLevel.fromString(id.method_12832());
            if (level == HeatLevel.NONE) throw new JsonParseException("Unknown heat definition: " + id);
            return FuelHeatDefinition.fromJson(level, json);
        });
        var additives = load(manager, "furnace_additives", FurnaceAdditiveDefinition::fromJson);
        var reactions = load(manager, "fuel_reactions", FuelReaction::fromJson);

        // Validation needs all four lists at once because reactions refer to trait and additive
        // ids from other directories.
        validate(traits, heat, additives, reactions);

        FuelTraitManager.replaceDefinitions(traits);
        FuelHeatManager.replaceDefinitions(heat);
        FurnaceAdditiveManager.replaceDefinitions(additives);
        FuelReactionManager.replaceReactions(reactions);

        FuelTraitsMod.LOGGER.info("Loaded {} traits, {} heat definitions, {} additives and {} reactions",
                traits.size(), heat.size(), additives.size(), reactions.size());
    }

    private static <T> List<T> load(
            class_3300 manager,
            String directory,
            BiFunction<class_2960, JsonObject, T> parser
    ) {
        // Only .json resources under the directory are listed; an empty directory yields an empty
        // list.
        Map<class_2960, class_3298> files = manager.method_14488(directory,
                id -> id.method_12832().endsWith(".json"));
        ArrayList<Map.Entry<class_2960, class_3298>> sorted =
                new ArrayList<>(files.entrySet());
        // Sorting by the full id string makes the result order the same on every reload, whatever
        // order the map returns.
        sorted.sort(Comparator.comparing(entry -> entry.getKey().toString()));
        ArrayList<T> result = new ArrayList<>();
        for (var entry : sorted) {
            try (BufferedReader reader = entry.getValue().method_43039()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                class_2960 location = entry.getKey();
                class_2960 id = resourceId(location, directory);
                result.add(parser.apply(id, json));
            } catch (IOException | RuntimeException exception) {
                throw new JsonParseException("Could not load " + entry.getKey()
                        + ": " + exception.getMessage(), exception);
            }
        }
        // Returned as an unmodifiable copy.
        return List.copyOf(result);
    }

    private static class_2960 resourceId(class_2960 location, String directory) {
        String path = location.method_12832();
        // Strips the directory, its slash and the extension but keeps the namespace. For example,
        // fueltraits:fuel_traits/smoky/coal.json with directory fuel_traits (11 characters) gives
        // fueltraits:smoky/coal.
        String relative = path.substring(directory.length() + 1, path.length() - ".json".length());
        return class_2960.method_60655(location.method_12836(), relative);
    }

    private static void validate(
            List<FuelTraitDefinition> traits,
            List<FuelHeatDefinition> heat,
            List<FurnaceAdditiveDefinition> additives,
            List<FuelReaction> reactions
    ) {
        // These id sets limit reactions to traits and additives loaded in this same reload.
        Set<class_2960> traitIds = traits.stream().map(FuelTraitDefinition::id).collect(Collectors.toSet());
        Set<class_2960> additiveIds = additives.stream().map(FurnaceAdditiveDefinition::id).collect(Collectors.toSet());

        for (var trait : traits) validateItems(trait.items(), "trait " + trait.id());
        for (var definition : heat) validateItems(definition.items(), "heat " + definition.level());
        for (var additive : additives) validateItems(additive.items(), "additive " + additive.id());
        for (var reaction : reactions) {
            String owner = "reaction " + reaction.id();
            validateItem(reaction.baseResult(), owner + " base_result");
            validateItem(reaction.resultItem(), owner + " result.item");
            for (class_2960 trait : reaction.requiredTraits()) {
                if (!traitIds.contains(trait)) {
                    throw new JsonParseException(owner + " requires unknown trait " + trait);
                }
            }
            // The additive id and cost are checked only when a reaction names an additive;
            // otherwise its cost is never compared with the furnace limit.
            if (reaction.requiredAdditive() != null) {
                if (!additiveIds.contains(reaction.requiredAdditive())) {
                    throw new JsonParseException(owner + " requires unknown additive " + reaction.requiredAdditive());
                }
                if (reaction.additiveCost() > FuelAwareFurnace.MAX_ADDITIVE_COUNT) {
                    throw new JsonParseException(owner + " exceeds the additive storage limit");
                }
            }
        }
    }

    private static void validateItems(Set<class_2960> items, String owner) {
        for (class_2960 item : items) validateItem(item, owner);
    }

    private static void validateItem(class_2960 item, String owner) {
        // An id fails if the registry lacks it or if it resolves to class_1802.field_8162, which
        // the message reports as empty.
        if (!class_7923.field_41178.method_10250(item)
                || class_7923.field_41178.method_63535(item) == class_1802.field_8162) {
            throw new JsonParseException(owner + " refers to unknown or empty item " + item);
        }
    }
}
