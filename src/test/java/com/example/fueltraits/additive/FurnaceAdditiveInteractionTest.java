/*
 * Drives a sneaking player's use of a furnace with different items in hand. After each use it
 * checks the stored additive count, the item left in the hand and the action-bar text. The run
 * covers inserting, refusing a second kind, bottling, discarding, filling to the limit and
 * removing, then breaks the furnace and checks what it drops.
 */
package com.example.fueltraits.additive;

import static com.example.fueltraits.reaction.FurnaceReactionTest.drops;
import static com.example.fueltraits.reaction.FurnaceReactionTest.furnace;
import static com.example.fueltraits.reaction.FurnaceReactionTest.name;
import static com.example.fueltraits.reaction.FurnaceReactionTest.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.furnace.FuelAwareFurnace;

import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2609;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class FurnaceAdditiveInteractionTest {
    @Test
    void sneakingUseManagesTheAdditive() throws Throwable {
        StandInLoader.invoke(FurnaceAdditiveInteractionTest.class.getName(), "use");
    }

    /** After a use holding the stack: stored count, hand, action bar. */
    static String use(class_3222 player, class_2609 furnace, String held, int count) {
        player.method_6122(class_1268.field_5808, stack(held, count));
        // Goes through the server's block-use handling with a hit on the furnace's own position,
        // so the mod's furnace code runs as for a real main-hand click on the block.
        player.field_13974.method_14262(player, player.method_51469(), player.method_5998(class_1268.field_5808), class_1268.field_5808,
                new class_3965(class_243.field_1353, class_2350.field_11036, furnace.method_11016(), false));
        return ((FuelAwareFurnace) furnace).fueltraits$getAdditiveCount() + " " + name(player.method_5998(class_1268.field_5808)) + " "
                + player.overlayMessages.getLast().getString();
    }

    static void use() {
        var host = ExampleHost.get();
        var cook = host.join("Additive cook");
        var furnace = furnace(20, "coal", "air", 0);
        // Sneaking is switched on once and stays on for every use below.
        cook.method_5660(true);
        String steps = use(cook, furnace, "honey_bottle", 1) + ", " + use(cook, furnace, "sugar", 1) + ", "
                + use(cook, furnace, "glass_bottle", 1) + ", " + use(cook, furnace, "honey_bottle", 1) + ", "
                + use(cook, furnace, "air", 0) + ", ";
        // Sixty-four single uses fill the store, each with a fresh stack of 64 minus i. Only the
        // five-sugar use after the loop is checked: it is refused at 64/64 and the hand keeps 5.
        for (int i = 0; i < 64; i++)
            use(cook, furnace, "sugar", 64 - i);
        steps += use(cook, furnace, "sugar", 5) + ", " + use(cook, furnace, "air", 0);
        assertEquals("1 glass_bottle 1 Additive: Honey (1/16), 1 sugar 1 Empty the honey first (sneak-use with an empty hand or bottle it), "
                + "0 honey_bottle 1 Bottled one portion of honey (0 left), 1 glass_bottle 1 Additive: Honey (1/16), "
                + "0 air 0 Discarded 1 portions of honey, 64 sugar 5 The furnace holds no more additive (64/64), "
                + "0 air 0 Additive removed from the furnace", steps);
        assertTrue(host.world.emitted().stream().anyMatch(sent -> sent.kind().equals("particle x20") && sent.x() == 20.5));
        use(cook, furnace, "sugar", 3);
        // Replacing the block with air makes the furnace drop its contents; the expected list is
        // what it held at that point.
        host.world.method_8652(furnace.method_11016(), class_2246.field_10124.method_9564(), 3);
        assertEquals("[sugar 64, sugar 1, chicken 2, coal 1]", drops(furnace));
    }
}
