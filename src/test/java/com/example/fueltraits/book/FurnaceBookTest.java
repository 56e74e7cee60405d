/*
 * Tests the recipe panel on a furnace screen, driven by simulated clicks, wheel and keys on the
 * client while the server answers the panel's queries. The panel object comes from the client
 * class's static current field, and its private fields are read through get rather than its own
 * methods. Both tests use the host's one player, so each ends by closing the furnace screen and
 * moving the player back to the origin.
 */
package com.example.fueltraits.book;

import static com.example.fueltraits.reaction.FurnaceReactionTest.furnace;
import static com.example.fueltraits.reaction.FurnaceReactionTest.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.furnace.FuelAwareFurnace;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class FurnaceBookTest {
    @Test
    void panelAsksTheServerForTheVariants() throws Throwable {
        StandInLoader.invoke(FurnaceBookTest.class.getName(), "book");
    }

    @Test
    void browsingPicksARecipeScrollsItAndShowsHelp() throws Throwable {
        StandInLoader.invoke(FurnaceBookTest.class.getName(), "browse");
    }

    /**
     * The browsing, help and open flags joined by spaces, compared as one string such as false
     * false true.
     */
    static String modes(Object panel) throws Exception {
        return get(panel, "browsing") + " " + get(panel, "help") + " " + get(panel, "open");
    }

    static void browse() throws Exception {
        var host = ExampleHost.get();
        var player = host.player;
        player.method_14253().method_14903(host.recipes.method_8126(), player);
        player.method_5814(7.5, 70, 299.5);
        // Moving the age on by 5 before opening gets past the same 5-tick throttle that book
        // relies on.
        player.field_6012 += 5;
        player.method_17355(furnace(7, "oak_log", "air", 0));
        host.client.click(225, 102, 0);
        Object panel = get(Class.forName("com.example.fueltraits.client.book.FurnaceBookClient"), "current");
        // The recipe bar opens the list and Escape leaves it; a click on the entry above the current one picks it.
        host.client.render(0, 0);
        host.client.click(100, 40, 0);
        host.client.pressKey(256);
        assertEquals("false false true", modes(panel));
        host.client.click(100, 40, 0);
        host.client.render(0, 0);
        player.field_6012 += 5;
        host.client.click(20, 100, 0);
        assertEquals("fueltraits:baked_pumpkin_slice", ((FurnaceBookData.View) get(panel, "view")).selected());
        // The wheel scrolls the details; the help opens over them and Escape goes back to the recipe.
        host.client.render(200, 150);
        host.client.scroll(200, 150, 0, -1);
        host.client.click(383, 19, 0);
        // A wheel step of -1 over the details moved them by 22. The click then opened help, with
        // browsing off and the panel still open.
        assertEquals("22 false true true", get(panel, "detailScroll") + " " + modes(panel));
        host.client.pressKey(256);
        assertEquals("false false true", modes(panel));
        host.client.pressKey(256);
        host.client.pressKey(256);
        player.method_7346();
        player.method_5814(0, 0, 0);
        player.field_6012 += 5;
    }

    /**
     * Reads a declared field, private ones included. Given a Class it reads that class's static
     * field; otherwise it reads an instance field of the object's own class, not of its
     * superclasses.
     */
    static Object get(Object target, String name) throws Exception {
        var field = (target instanceof Class<?> type ? type : target.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target instanceof Class ? null : target);
    }

    /**
     * Each variant becomes its id without the mod prefix, a space, then the winner flag glued to
     * either the clear-additive or the fuel flag. An empty id leaves only the leading space, as in
     * the first entry.
     */
    static String flags(Object panel, boolean clear) throws Exception {
        return ((FurnaceBookData.View) get(panel, "view")).variants().stream()
                .map(v -> v.id().replace("fueltraits:", "") + " " + v.winner() + (clear ? v.clearAdditive() : v.fuelOk())).toList().toString();
    }

    static void book() throws Exception {
        var host = ExampleHost.get();
        var player = host.player;
        player.method_14253().method_14903(host.recipes.method_8126(), player);
        player.method_5814(1.5, 70, 299.5);
        var furnace = furnace(1, "oak_log", "air", 0);
        player.method_17355(furnace);
        host.client.click(225, 102, 0); // the Recipes button
        Object panel = get(Class.forName("com.example.fueltraits.client.book.FurnaceBookClient"), "current");
        assertEquals("[ falsefalse, berry_chicken falsetrue, honey_chicken falsetrue, smoked_chicken truetrue]", flags(panel, false));
        // With honey stored, a query for another menu gets no reply and one for this menu does.
        ((FuelAwareFurnace) furnace).fueltraits$insertOneAdditive(stack("honey_bottle", 1), FuelTraitsMod.id("honey"));
        player.field_6012 += 5; // past the 5-tick throttle
        Object before = get(panel, "view");
        // Adding 1 to the menu id names another menu, and the view object must stay the same.
        // Adding 0 names the open menu, and the reply must replace the view, checked by identity.
        for (int id : new int[] {1, 0}) {
            ClientPlayNetworking.send(new FurnaceBookData.Query(player.field_7512.field_7763 + id, (int) get(panel, "token"), "", -1));
            assertEquals(id == 1, before == get(panel, "view"));
        }
        assertEquals("[ falsefalse, berry_chicken falsefalse, honey_chicken truefalse, smoked_chicken falsetrue]", flags(panel, true));
        // Escape closes the panel, then the screen.
        host.client.pressKey(256);
        assertEquals(false, get(panel, "open"));
        host.client.pressKey(256);
        assertNull(host.client.field_1755);
        player.method_7346();
        player.method_5814(0, 0, 0);
    }
}
