/*
 * Handles a sneaking main-hand use on any block entity that implements FuelAwareFurnace. An empty
 * hand removes the whole additive, and an empty bottle draws out one portion of honey. Any other
 * held item is resolved to an additive type through FurnaceAdditiveManager and inserted one unit
 * at a time. All additive state lives on the furnace behind its fueltraits$ methods. Every change
 * is followed by particles from FurnaceAdditiveEffects and an action-bar message.
 */
package com.example.fueltraits.additive;

import com.example.fueltraits.furnace.FuelAwareFurnace;

import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5328;

public final class FurnaceAdditiveInteraction {
    private FurnaceAdditiveInteraction() {}

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // A use that fails these hand and player checks falls through with field_5811. This is
            // the same result returned when the block is not a FuelAwareFurnace or the held item
            // resolves to no additive.
            if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325()) return class_1269.field_5811;
            class_2338 pos = hit.method_17777();
            class_2586 blockEntity = world.method_8321(pos);
            if (!(blockEntity instanceof FuelAwareFurnace furnace)) return class_1269.field_5811;
            // The method_8608 check returns field_5812 before any change, so furnace state is only
            // modified on the class_3218 path below.
            if (world.method_8608()) return class_1269.field_5812;
            if (!(world instanceof class_3218 serverWorld)) return class_1269.field_5811;
            // If the method_8505 check on the player and position fails, the handler returns
            // field_5814 without touching the furnace.
            if (!serverWorld.method_8505(player, pos)) return class_1269.field_5814;
            class_1799 held = player.method_5998(hand);
            if (held.method_7960()) {
                if (!furnace.fueltraits$hasAdditive()) return class_1269.field_5811;
                // The honey check runs before removeAll so the message reflects the additive that
                // was in the furnace; honey reports how many portions were thrown away.
                boolean honey = FurnaceAdditiveManager.isHoney(furnace.fueltraits$getAdditiveType());
                int removed = removeAll(serverWorld, pos, furnace);
                player.method_7353(honey
                    ? class_2561.method_43469("message.fueltraits.honey_discarded", removed)
                    : class_2561.method_43471("message.fueltraits.additive_removed"), true);
                return class_1269.field_5812;
            }
            // An empty bottle takes one portion of honey back out of the furnace
            if (held.method_31574(class_1802.field_8469)
                && FurnaceAdditiveManager.isHoney(furnace.fueltraits$getAdditiveType())) {
                // The empty-bottle branch returns field_5812 whether or not a portion was taken.
                // When consumeAdditive fails, the bottle stays in hand and no message is sent.
                if (furnace.fueltraits$consumeAdditive(FurnaceAdditiveManager.HONEY, 1)) {
                    exchangeBottle(player, hand, held, class_1802.field_20417.method_7854());
                    FurnaceAdditiveEffects.play(serverWorld, pos, FurnaceAdditiveManager.HONEY, true);
                    player.method_7353(class_2561.method_43469(
                        "message.fueltraits.honey_recovered", furnace.fueltraits$getAdditiveCount()), true);
                }
                return class_1269.field_5812;
            }
            Optional<class_2960> resolved = FurnaceAdditiveManager.resolve(held);
            if (resolved.isEmpty()) return class_1269.field_5811;
            class_2960 type = resolved.get();
            // When a different additive is already loaded, honey blocks the swap and the player
            // must empty the furnace by hand first. Any other additive is ejected by removeAll
            // before the new one goes in.
            if (furnace.fueltraits$hasAdditive() && !isSameAdditive(furnace, held, type)) {
                if (FurnaceAdditiveManager.isHoney(furnace.fueltraits$getAdditiveType())) {
                    player.method_7353(class_2561.method_43471(
                        "message.fueltraits.honey_remove_first"), true);
                    return class_1269.field_5812;
                }
                removeAll(serverWorld, pos, furnace);
            }
            // When insertOneAdditive refuses, the held stack is left untouched and the player is
            // shown the current count and capacity.
            if (!furnace.fueltraits$insertOneAdditive(held, type)) {
                player.method_7353(class_2561.method_43469("message.fueltraits.additive_full",
                    furnace.fueltraits$getAdditiveCount(), furnace.fueltraits$getAdditiveCapacity()), true);
                return class_1269.field_5812;
            }
            // Inserting honey hands back an empty bottle. Any other additive reduces the held
            // stack by one through method_57008.
            if (FurnaceAdditiveManager.isHoney(type)) {
                exchangeBottle(player, hand, held, class_1802.field_8469.method_7854());
            } else {
                held.method_57008(1, player);
            }
            FurnaceAdditiveEffects.play(serverWorld, pos, type, false);
            sendStatus(player, furnace);
            return class_1269.field_5812;
        });
    }

    /**
     * class_5328.method_30012 combines the used stack with the result, and the returned stack is
     * put back in the same hand.
     */
    private static void exchangeBottle(class_1657 player, class_1268 hand, class_1799 held, class_1799 result) {
        player.method_6122(hand, class_5328.method_30012(held, player, result));
    }

    /**
     * Requires the same type id. For honey the type alone is enough; for any other type, the
     * stored stack and the held stack must also pass class_1799.method_31577. Two items of one
     * type that fail that check therefore count as different, and the old additive is ejected.
     */
    private static boolean isSameAdditive(
        FuelAwareFurnace furnace, class_1799 held, class_2960 type) {
        return type.equals(furnace.fueltraits$getAdditiveType())
            && (FurnaceAdditiveManager.isHoney(type)
                || class_1799.method_31577(furnace.fueltraits$getAdditiveStack(), held));
    }

    /**
     * Returns the number of items removed, or 0 with no particles when nothing was extracted. Only
     * non-honey additives come back as an item entity spawned above the furnace.
     */
    private static int removeAll(class_3218 world, class_2338 pos, FuelAwareFurnace furnace) {
        class_2960 oldType = furnace.fueltraits$getAdditiveType();
        class_1799 removed = furnace.fueltraits$extractAllAdditive();
        if (removed.method_7960()) return 0;
        // Honey is discarded; other additives are dropped as items
        if (!FurnaceAdditiveManager.isHoney(oldType)) {
            class_1542 entity = new class_1542(
                world, pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5, removed);
            // Gives the dropped item a small upward push of 0.18 and no sideways motion.
            entity.method_18800(0.0, 0.18, 0.0);
            world.method_8649(entity);
        }
        FurnaceAdditiveEffects.play(world, pos, oldType, true);
        return removed.method_7947();
    }

    /**
     * Honey is named by a translation key, while any other additive uses the stored stack's own
     * name.
     */
    private static void sendStatus(class_1657 player, FuelAwareFurnace furnace) {
        class_2561 name = FurnaceAdditiveManager.isHoney(furnace.fueltraits$getAdditiveType())
            ? class_2561.method_43471("additive.fueltraits.honey")
            : furnace.fueltraits$getAdditiveStack().method_7964();
        player.method_7353(class_2561.method_43469("message.fueltraits.additive_status",
            name, furnace.fueltraits$getAdditiveCount(), furnace.fueltraits$getAdditiveCapacity()), true);
    }
}
