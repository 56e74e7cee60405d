/*
 * Checks the client side of the taste profiles: the food tooltip's taste lines with and without
 * Shift, and the taste screen opened by its key and worked by clicks, typing and Escape. Click
 * points are offsets from the panel's top-left corner, so a change to the panel's size or layout
 * means moving them too.
 */
package com.example.fueltraits.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.client.taste.TasteClient;
import com.example.fueltraits.client.taste.TasteScreen;
import com.example.fueltraits.taste.FoodCatalog;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class TasteClientTest {
    @Test void aFoodTooltipShowsTheTasteAndDetailsWithShift() throws Throwable { run("tooltip"); }
    @Test void jOpensTheTasteScreenWorkedByClicksAndKeys() throws Throwable { run("screen"); }

    private static void run(String body) throws Throwable {
        StandInLoader.invoke(TasteClientTest.class.getName(), body);
    }

    /**
     * Nutrition of the stack's food component, either as stored or after the client's taste
     * adjustment; a stack without food counts as 0.
     */
    private static int nutrition(class_1799 stack, boolean adjusted) {
        class_4174 food = stack.method_58694(class_9334.field_50075);
        return food == null ? 0 : adjusted ? TasteClient.adjustedFood(stack, food).comp_2491() : food.comp_2491();
    }

    static void tooltip() {
        class_310 c = ExampleHost.get().client;
        // The first catalogue food whose adjusted nutrition beats its own, so one the client
        // profile likes. get throws when the profile's likes raise no food's nutrition.
        class_1799 liked = FoodCatalog.client().foods().keySet().stream().map(id -> new class_1799(class_7923.field_41178
                .method_63535(class_2960.method_60654(id)))).filter(s -> nutrition(s, true) > nutrition(s, false)).findFirst().get();
        for (boolean shift : new boolean[] {false, true}) {
            if (shift) c.pressKey(340);
            class_332 draw = new class_332(c, new BufferedImage(427, 240, 2));
            draw.method_51446(c.field_1772, liked, 0, 0);
            draw.method_73199();
            c.releaseKey(340);
            assertTrue(draw.drawn.contains("Hunger") && draw.drawn.stream().anyMatch(s -> s.startsWith("You like this: +")));
            assertEquals(!shift, draw.drawn.contains("Hold Shift for details, J for your tastes"));
            // The adjusted number appears among the drawn strings only in the Shift view, where
            // the details are shown.
            assertEquals(shift, draw.drawn.contains(String.valueOf(nutrition(liked, true))), draw.drawn.toString());
        }
    }

    /**
     * Visible buttons exactly 300 wide are the list rows; their labels are what the checks
     * compare.
     */
    private static List<String> rows(class_310 c) {
        return c.field_1755.buttons().stream().filter(b -> b.method_25368() == 300 && b.field_22764)
                .map(b -> b.method_25369().getString()).toList();
    }

    static void screen() {
        class_310 c = ExampleHost.get().client;
        // Top-left corner of a 316 by 236 panel centred in a 427 by 240 window: x 55, y 2.
        int x = (427 - 316) / 2, y = (240 - 236) / 2;
        c.pressKey(74);
        c.tick();
        assertInstanceOf(TasteScreen.class, c.field_1755);
        c.click(x + 150, y + 35, 0);
        List<String> categories = rows(c);
        // No match; Escape leaves the field; its button clears it.
        c.click(x + 20, y + 60, 0);
        c.typeText("zzz");
        assertEquals(List.of(), rows(c));
        c.pressKey(256);
        c.click(x + 295, y + 60, 0);
        assertEquals(categories, rows(c));
        // A category's foods page by page; Back; Escape closes.
        int count = Integer.parseInt(categories.getFirst().replaceAll(".*, (\\d+) foods.*", "$1")), seen = 0;
        c.click(x + 20, y + 95, 0);
        // Sums the rows on each page while the next-page click still reports that it acted; the
        // sum must equal the label's count.
        do seen += rows(c).size();
        while (c.click(x + 295, y + 218, 0));
        assertEquals(count, seen);
        c.click(x + 20, y + 215, 0);
        assertEquals(categories, rows(c));
        c.pressKey(256);
        assertNull(c.field_1755);
    }
}
