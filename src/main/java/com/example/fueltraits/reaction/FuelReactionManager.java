/*
 * Holds the active reaction list and picks the reaction that applies to a stack. replaceReactions
 * swaps in a new sorted list in one volatile write, so apply and getAll see either the old list or
 * the new one in full.
 */
package com.example.fueltraits.reaction;

import com.example.fueltraits.fuel.FuelProfile;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public final class FuelReactionManager {
    private static volatile List<FuelReaction> REACTIONS = List.of();

    private FuelReactionManager() {
    }

    public static void replaceReactions(List<FuelReaction> reactions) {
        // Sorted by priority from high to low, with ties broken by id text. For example,
        // priorities 10, 5 (id b) and 5 (id a) run in the order 10, a, b. The resulting list is
        // unmodifiable.
        REACTIONS = reactions.stream()
                .sorted(Comparator
                        .comparingInt(FuelReaction::priority)
                        .reversed()
                        .thenComparing(reaction -> reaction.id().toString()))
                .toList();
    }

    public static ReactionApplication apply(class_1799 baseResult, FuelProfile profile, @Nullable class_2960 additiveType, int additiveCount) {
        // The first match in that order wins. With no match the caller still gets a separate copy
        // of the base stack, no additive and a cost of 0.
        for (FuelReaction reaction : REACTIONS) {
            if (reaction.matches(baseResult, profile, additiveType, additiveCount)) {
                return new ReactionApplication(
                        true,
                        reaction.createResult(baseResult),
                        reaction.requiredAdditive(),
                        reaction.additiveCost()
                );
            }
        }

        return new ReactionApplication(false, baseResult.method_7972(), null, 0);
    }

    public static List<FuelReaction> getAll() {
        return REACTIONS;
    }

    public record ReactionApplication(boolean transformed, class_1799 result, @Nullable class_2960 additiveType, int additiveCost) {
    }
}
