/*
 * Samples class_9383.drops over many seeded breaks and checks the counts. Pumpkins give 3 to 5
 * fresh or rotten slices. Leaves and crops at the tested ages add rotten items at bounded rates,
 * while carrots one age lower add none. A carrots table supplied in a second resource set yields
 * no drops. breakAll shares one random seeded with 42 across all its breaks, while pumpkins seeds
 * each break with its loop index. count sums the stack sizes of one item, or of every stack when
 * given null.
 */
package com.example.fueltraits.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.item.ModItems;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_5819;
import net.minecraft.class_9383;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class RottenDropsTest {
    @Test
    void breakingPumpkinsDropsSlicesThatRotOneByOne() throws Throwable {
        StandInLoader.invoke(RottenDropsTest.class.getName(), "pumpkins");
    }

    @Test
    void applesRotAtTheirChanceAndOnlyMatureCropsOfBuiltInTablesAddOne() throws Throwable {
        StandInLoader.invoke(RottenDropsTest.class.getName(), "rules");
    }

    private static List<class_1799> breakAll(class_2680 state, int times) {
        List<class_1799> drops = new ArrayList<>();
        // One random seeded with 42 is drawn through all the breaks, so the totals repeat from run
        // to run.
        for (class_5819 random = class_5819.method_43049(42); times-- > 0; )
            drops.addAll(class_9383.drops(state, random));
        return drops;
    }

    private static int count(List<class_1799> drops, class_1792 item) {
        // A null item counts every stack; pumpkins uses this to check that nothing but the two
        // slices drops.
        return drops.stream().filter(stack -> item == null || stack.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    static void pumpkins() {
        ExampleHost.get();
        int rotten = 0, split = 0;
        for (int i = 0; i < 500; i++) {
            List<class_1799> drops = class_9383.drops(class_2246.PUMPKIN.method_9564(), class_5819.method_43049(i));
            int fresh = count(drops, ModItems.PUMPKIN_SLICE), bad = count(drops, ModItems.ROTTEN_PUMPKIN_SLICE);
            // Each break gives 3 to 5 slices in total, and fresh plus rotten equals all items
            // dropped.
            assertTrue(fresh + bad >= 3 && fresh + bad <= 5 && fresh + bad == count(drops, null), "" + drops);
            rotten += bad;
            split += fresh > 0 && bad > 0 ? 1 : 0;
        }
        // Over 500 breaks, at least one break mixes fresh and rotten slices, and fewer than 100
        // slices rot in total.
        assertTrue(split > 0 && rotten < 100, rotten + " " + split);
    }

    static void rules() {
        ExampleHost.get();
        List<class_1799> drops = breakAll(class_2246.OAK_LEAVES.method_9564(), 30000);
        drops.addAll(breakAll(class_2246.DARK_OAK_LEAVES.method_9564(), 30000));
        int rotten = count(drops, ModItems.ROTTEN_APPLE);
        // share is rotten apples over rotten apples plus field_8279. Across 60000 leaf breaks
        // there must be more than 10 rotten, and the share must fall between 0.08 and 0.22.
        double share = rotten / (double) (rotten + count(drops, class_1802.field_8279));
        assertTrue(rotten > 10 && share > 0.08 && share < 0.22, rotten + " " + share);
        // field_12550 at 7 and field_12497 at 3 are the crop states that may add a rotten item;
        // field_12550 at 6, checked below, adds none.
        class_2680 carrots = class_2246.field_10609.method_9564().method_11657(class_2741.field_12550, 7);
        class_2680 beets = class_2246.field_10341.method_9564().method_11657(class_2741.field_12497, 3);
        List<class_1799> mature = breakAll(carrots, 2000);
        // The rotten carrots come on top of the normal drop: field_8179 still totals exactly 2000
        // over 2000 breaks.
        assertTrue(count(mature, ModItems.ROTTEN_CARROT) > 0 && count(mature, class_1802.field_8179) == 2000);
        assertTrue(count(breakAll(beets, 2000), ModItems.ROTTEN_BEET) > 0);
        assertEquals(0, count(breakAll(carrots.method_11657(class_2741.field_12550, 6), 2000), ModItems.ROTTEN_CARROT));
        // A data pack's (empty) carrot table is not changed.
        class_3300 mods = class_3300.scan(class_3264.field_14190, ExampleHost.packRoots());
        class_3298 table = new class_3298(() -> new ByteArrayInputStream("{\"pools\":[]}".getBytes()));
        try {
            class_9383.reload(mods, new class_3300(Map.of(class_2960.method_60655("minecraft", "loot_table/blocks/carrots.json"), table)));
            assertEquals(List.of(), breakAll(carrots, 2000));
        } finally {
            class_9383.reload(mods, new class_3300(Map.of()));
        }
    }
}
