/*
 * Screen logic for the kitchen brewing stand: six container slots (three single-item bottle slots,
 * an ingredient slot, a fuel slot and a return slot that accepts nothing) followed by the player
 * inventory, plus eight synced integer properties. The ingredient filter uses KitchenRecipes on
 * the server and the id set in KitchenBookData on the client. Shift-click transfer routes stacks
 * through the same slot filters. The static initializer registers the screen type.
 */
package com.example.fueltraits.drink;

import com.example.fueltraits.FuelTraitsMod;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3913;
import net.minecraft.class_3917;
import net.minecraft.class_3919;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class KitchenScreenHandler extends class_1703 {
    public static final int PROPERTY_COUNT = 8;
    public static final class_3917<KitchenScreenHandler> TYPE = class_2378.method_10230(
            class_7923.field_41187,
            FuelTraitsMod.id("kitchen_brewing"),
            new class_3917<>(KitchenScreenHandler::new, class_7701.field_40182));

    private final class_1263 inventory;
    private final class_3913 properties;

    public KitchenScreenHandler(int syncId, class_1661 playerInventory) {
        // Used as TYPE's factory; it creates its own 6-slot inventory and 8 properties instead of
        // receiving them.
        this(syncId, playerInventory, new class_1277(6), new class_3919(PROPERTY_COUNT));
    }

    public KitchenScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory,
                                class_3913 properties) {
        super(TYPE, syncId);
        method_17359(inventory, 6);
        method_17361(properties, PROPERTY_COUNT);
        this.inventory = inventory;
        this.properties = properties;
        class_1845 brewing = playerInventory.field_7546.method_73183()
                .method_59547();
        for (int index = 0; index < 3; index++) {
            // Bottle slots are container indices 0 to 2 and hold one item each.
            method_7621(new class_1735(inventory, index, KitchenLayout.BOTTLE_X + index * KitchenLayout.BOTTLE_STEP,
                    KitchenLayout.BOTTLE_Y) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return KitchenRecipes.isBottle(stack);
                }

                @Override
                public int method_7675() {
                    return 1;
                }

                @Override
                public void method_7667(class_1657 player, class_1799 stack) {
                    class_1844 contents = stack.method_58695(class_9334.field_49651,
                            class_1844.field_49274);
                    // When a server player takes a stack whose contents name a potion, criterion
                    // class_174.field_1213 is fired with that potion before the normal take
                    // handling.
                    if (player instanceof class_3222 serverPlayer
                            && contents.comp_2378().isPresent()) {
                        class_174.field_1213.method_8784(serverPlayer, contents.comp_2378().get());
                    }
                    super.method_7667(player, stack);
                }
            });
        }
        method_7621(new class_1735(inventory, 3, KitchenLayout.INGREDIENT_X, KitchenLayout.INGREDIENT_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Ingredients accepted by the world's brewing registry pass on both sides; the
                // extra kitchen check switches source depending on whether this world is the
                // client.
                return brewing.method_8077(stack)
                        || (playerInventory.field_7546.method_73183().method_8608()
                        ? KitchenBookData.clientIngredient(stack)
                        : KitchenRecipes.isIngredient(stack));
            }
        });
        method_7621(new class_1735(inventory, 4, KitchenLayout.FUEL_X, KitchenLayout.FUEL_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return KitchenState.isFuel(stack) || stack.method_31573(class_3489.field_54213);
            }
        });
        method_7621(new class_1735(inventory, 5, KitchenLayout.RETURN_X, KitchenLayout.RETURN_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Nothing can be placed in the return slot, though its contents can still be
                // taken.
                return false;
            }
        });
        method_17360(properties);
        // Player slots follow at indices 6 to 32 for the main grid and 33 to 41 for the hotbar;
        // method_7601 depends on these ranges.
        method_61624(playerInventory, KitchenLayout.PLAYER_X, KitchenLayout.PLAYER_Y);
    }

    public int value(int index) {
        return properties.method_17390(index);
    }

    public boolean kitchen() {
        return value(2) != 0;
    }

    public class_1263 inventory() {
        return inventory;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Out-of-range indices and empty slots move nothing and return the empty stack.
        if (index < 0 || index >= field_7761.size()) {
            return class_1799.field_8037;
        }
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        boolean moved;
        if (index < 6) {
            // Container slots move into the player inventory, searching from the last slot so the
            // hotbar fills first.
            moved = method_7616(stack, 6, 42, true);
        } else if (method_7611(4).method_7680(stack)) {
            moved = method_7616(stack, 4, 5, false);
            if (!moved && method_7611(3).method_7680(stack)) {
                moved = method_7616(stack, 3, 4, false);
            }
        } else if (KitchenRecipes.isBottle(stack)) {
            moved = method_7616(stack, 0, 3, false);
        } else if (method_7611(3).method_7680(stack)) {
            moved = method_7616(stack, 3, 4, false);
        } else {
            // For example, a stack at index 20 in the main grid goes to 33..41, and one at index
            // 35 in the hotbar goes to 6..32.
            moved = index < 33
                    ? method_7616(stack, 33, 42, false)
                    : method_7616(stack, 6, 33, false);
        }
        // A call counts as a move only if the stack's count actually dropped.
        if (!moved || stack.method_7947() == original.method_7947()) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // The slot's take hook receives the copy made before the move, so the bottle slots'
        // criterion sees the full original stack.
        slot.method_7667(player, original);
        return original;
    }

    /**
     * The body is empty because calling it loads the class, and the static initializer then
     * registers TYPE.
     */
    public static void register() {
    }
}
