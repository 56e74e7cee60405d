/*
 * Drives the kitchen screen of a brewing stand. book fills a stand at x 312, opens it for the host
 * player and renders frames to check the drawn text. It then pages through the recipe book,
 * filters it by search, and checks that book queries are answered at most once per 20 ticks. frame
 * renders the current screen into a 427 by 240 image and returns the strings drawn. query sends
 * one query and checks whether the client ingredient set was filled.
 */
package com.example.fueltraits.drink;

import static com.example.fueltraits.drink.KitchenStandTest.item;
import static com.example.fueltraits.drink.KitchenStandTest.stand;
import static com.example.fueltraits.drink.KitchenStandTest.tick;
import static com.example.fueltraits.drink.KitchenStandTest.water;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.client.drink.KitchenScreen;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2589;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class KitchenScreenTest {
    @Test void showsTheStandAndABookOncePer20Ticks() throws Throwable {
        StandInLoader.invoke(KitchenScreenTest.class.getName(), "book");
    }

    /**
     * The mouse position goes to both the background and the main draw, so the same screen can
     * yield different strings at different positions. context.drawn holds the text collected while
     * drawing.
     */
    static List<String> frame(int mouseX, int mouseY) {
        class_332 context = new class_332(ExampleHost.get().client, new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
        class_437 screen = ExampleHost.get().client.field_1755;
        screen.method_25420(context, mouseX, mouseY, 1);
        screen.method_25394(context, mouseX, mouseY, 1);
        context.method_73199();
        return context.drawn;
    }

    /**
     * clientIngredients is cleared first, so a non-empty set afterwards can only come from an
     * answer to this query. The check right after send relies on the answer arriving during the
     * send call.
     */
    static void query(int syncId, boolean answered) {
        KitchenBookData.clientIngredients = Set.of();
        ClientPlayNetworking.send(new KitchenBookData.Query(syncId, -1));
        assertEquals(answered, !KitchenBookData.clientIngredients.isEmpty());
    }

    static void book() throws Exception {
        ExampleHost host = ExampleHost.get();
        class_2589 stand = stand(312);
        stand.method_5447(0, water());
        stand.method_5447(3, item("apple", 3));
        stand.method_5447(4, item("coal", 1));
        host.player.method_31548().method_5447(9, new class_1799(ModDrinks.items().get("apple_juice")));
        double x = host.player.method_23317(), y = host.player.method_23318(), z = host.player.method_23321();
        // The player is moved next to the stand at x 312 before opening it.
        host.player.method_5814(313.5, 64, 300.5);
        host.player.method_17355(stand);
        KitchenScreen screen = (KitchenScreen) host.client.field_1755;
        // After 30 ticks the frame shows Cooking: 15%, which fits the 200 duration seen in
        // KitchenStandTest's slots check: 30 / 200 = 15%.
        tick(30);
        assertTrue(frame(205, 158).containsAll(List.of("8", "Apple Juice", "Cooking: 15%", "1 / 24",
                "Made in a brewing stand fuelled with coal or charcoal")));

        // The Next page button is found by its label and pressed, moving the counter from 1 / 24
        // to 2 / 24.
        screen.buttons().stream().filter(b -> b.method_25369().getString().equals("Next page"))
                .map(class_4185.class::cast).findFirst().orElseThrow().onPress();
        assertTrue(frame(0, 0).contains("2 / 24"));
        // Typing glistering into the first text field narrows the book to a single page, 1 / 1.
        screen.buttons().stream().filter(class_342.class::isInstance).map(class_342.class::cast)
                .findFirst().orElseThrow().write("glistering");
        assertTrue(frame(100, 100).containsAll(List.of("1 / 1", "Glistering Melon Juice", "Heat: 1, time: 10.0 s")));

        // field_7763 of the player's open handler is the sync id each query carries.
        int syncId = host.player.field_7512.field_7763;
        // The first query is answered and the one right after is not. After 20 ticks a query is
        // answered again.
        query(syncId, true);
        query(syncId, false);
        tick(20);
        query(syncId, true);

        // Puts back what book changed: closes the screen and handler, empties slot 9 and returns
        // the player to the saved x, y, z.
        host.client.method_1507(null);
        host.player.method_7346();
        host.player.method_31548().method_5447(9, class_1799.field_8037);
        host.player.method_5814(x, y, z);
    }
}
