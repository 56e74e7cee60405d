/*
 * Tests the taste feature end to end. Four bodies run inside StandInLoader through run, and the
 * catalogue test runs directly. profiles follows one player's profile through a rejected client
 * payload, a placed cake, a respawn, a reload and a second join. failedReload shows that a broken
 * pack changes neither the catalogue nor the client. commands checks the reroll command, and
 * memory checks that crafting and a KitchenState run record ingredient ids and categories.
 */
package com.example.fueltraits.taste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fueltraits.client.taste.TasteClient;
import com.example.fueltraits.drink.KitchenState;
import com.google.gson.JsonParser;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.LocalPlayConnection;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_2246;
import net.minecraft.class_2272;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3956;
import net.minecraft.class_4174;
import net.minecraft.class_5455;
import net.minecraft.class_634;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

import standin.host.ExampleHost;
import standin.loader.StandInLoader;

class TasteFeaturesTest {
    @Test void profilesAreSentAndACakeFollowsThem() throws Throwable { run("profiles"); }
    @Test void anOperatorRerollsAProfile() throws Throwable { run("commands"); }
    @Test void craftedFoodAndDrinksRememberIngredients() throws Throwable { run("memory"); }
    @Test void aFailedReloadKeepsTheCatalogueAndSendsNothing() throws Throwable { run("failedReload"); }

    private static void run(String body) throws Throwable {
        StandInLoader.invoke(TasteFeaturesTest.class.getName(), body);
    }

    static void profiles() {
        ExampleHost host = ExampleHost.get();
        // Kept so that the finally block can join the original connection back even when an
        // assertion fails.
        class_3244 steve = LocalPlayConnection.local();
        class_3222 player = host.join("Newcomer");
        try {
            LocalPlayConnection.join(host.server.method_3760().connect(player), new class_634(host.client));
            assertEquals(1, player.messages.size());
            // The client drops a bad payload.
            TasteProfile sent = TasteSystem.clientProfile;
            assertEquals(TasteSystem.profile(player), sent);
            // Sends two payloads: text that is not valid JSON, and a well-formed View whose likes
            // hold 17 copies of meat. The assertSame below expects the client to keep its old
            // profile object through both.
            for (String json : List.of("{", FoodCatalog.GSON.toJson(new TasteNetwork.View(new TasteProfile(
                    Collections.nCopies(17, "meat"), List.of(), List.of()), FoodCatalog.client()))))
                ServerPlayNetworking.send(player, new TasteNetwork.Sync(json));
            assertSame(sent, TasteSystem.clientProfile);
            var data = FoodCatalog.server();
            TasteRules.Result taste;
            // Rerolls the stored profile until the field_17534 stack evaluates to a change of at
            // least 0.25 with no allergens, so the cake must earn taste_liked. taste keeps the
            // evaluation that ended the loop.
            while ((taste = TasteRules.evaluate(FoodCatalog.categories(class_1802.field_17534.method_7854(), data),
                    TasteSystem.profile(player), data)).change() < 0.25 || !taste.allergens().isEmpty())
                TasteWorldState.get(host.server).reroll(player.method_5667(), data);
            player.method_7344().method_7580(0);
            class_2338 pos = new class_2338(-40, 64, 40);
            host.world.method_8652(pos, class_2246.CAKE.method_9564(), 3);
            class_2272.method_9719(host.world, pos, host.world.method_8320(pos), player);
            // The expected value is adjust applied to a base class_4174(2, 0.4F, false) with that
            // taste, so the cake's result goes through TasteRules.adjust as well.
            assertEquals(TasteRules.adjust(new class_4174(2, 0.4F, false), taste).comp_2491(), player.method_7344().method_7586());
            assertTrue(player.method_14236().method_12882(host.server.method_3851().method_12896(
                    class_2960.method_60654("fueltraits:culinary/taste_liked"))).method_740());
            // The client profile is cleared before the respawn and again before the reload, which
            // shows that each of those steps sends the profile again.
            TasteClient.clear();
            class_3222 respawned = host.server.method_3760().method_14556(player, false);
            assertEquals(TasteSystem.profile(player), TasteSystem.clientProfile);
            TasteClient.clear();
            assertTrue(host.reload(ExampleHost.packRoots()));
            assertEquals(TasteSystem.profile(player), TasteSystem.clientProfile);
            // Joining again with a new class_3244 for the respawned player adds nothing to its
            // messages, unlike the first join, which added one.
            LocalPlayConnection.join(new class_3244(host.server, respawned), new class_634(host.client));
            assertTrue(respawned.messages.isEmpty());
        } finally {
            LocalPlayConnection.join(steve, new class_634(host.client));
        }
    }

    static void failedReload() throws Exception {
        ExampleHost host = ExampleHost.get();
        Path bad = Files.createTempDirectory("bad-pack");
        // Adds a pack whose foods.json under data/fueltraits/food_tastes is only an open brace,
        // placed after the normal packs.
        Files.writeString(Files.createDirectories(bad.resolve("data/fueltraits/food_tastes")).resolve("foods.json"), "{");
        List<Path> packs = new ArrayList<>(ExampleHost.packRoots());
        packs.add(bad);
        FoodCatalog.Data before = FoodCatalog.server();
        // Clearing first means the EMPTY check below shows that the failed reload sent no profile.
        TasteClient.clear();
        try {
            assertFalse(host.reload(packs));
            assertSame(before, FoodCatalog.server());
            assertSame(TasteProfile.EMPTY, TasteSystem.clientProfile);
        } finally {
            // Reloads the normal packs so that later bodies see a working host; this reload must
            // succeed.
            assertTrue(host.reload(ExampleHost.packRoots()));
        }
    }

    static void commands() {
        ExampleHost host = ExampleHost.get();
        TasteProfile profile = TasteSystem.profile(host.player);
        // With 0 as the second argument the profile object is unchanged; with 2 the command
        // replies and replaces it.
        host.command(host.player, 0, "smaki przelosuj Steve");
        assertSame(profile, TasteSystem.profile(host.player));
        assertEquals("Rerolled the taste profile of Steve",
                host.command(host.player, 2, "smaki przelosuj Steve").getFirst().getString());
        // A new draw, resent to the client (a draw may equal the old one, so it is not compared).
        assertNotSame(profile, TasteSystem.profile(host.player));
        assertEquals(TasteSystem.profile(host.player), TasteSystem.clientProfile);
    }

    private static class_1799 stack(String id) {
        return new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(id)));
    }

    /**
     * The json argument starts by closing the type string: shapeless', 'ingredients': [...] gives
     * {'type': 'minecraft:crafting_shapeless', 'ingredients': [...]}. The recipe is matched
     * against a three-by-one grid built from the ids and then crafted, and its INGREDIENTS
     * component is returned. orElseThrow fails the test when no recipe matches.
     */
    private static List<String> craft(String json, String... grid) {
        class_1863 recipes = new class_1863(class_5455.STATIC);
        recipes.setRecipes(List.of(class_1863.method_17720(null, JsonParser.parseString("{'type': 'minecraft:crafting_"
                + json + "}").getAsJsonObject(), class_5455.STATIC)));
        class_9694 input = class_9694.method_59986(3, 1, Arrays.stream(grid).map(TasteFeaturesTest::stack).toList());
        return recipes.method_8132(class_3956.field_17545, input, ExampleHost.get().world).orElseThrow()
                .comp_1933().method_8116(input, class_5455.STATIC).method_58694(TasteComponents.INGREDIENTS);
    }

    static void memory() {
        ExampleHost.get();
        // Bowl, cooked_beef and carrot give carrot, meat, red_meat and vegetable. There is no
        // entry for the bowl, and the list is in alphabetical order.
        assertEquals(List.of("carrot", "meat", "red_meat", "vegetable"), craft("shapeless', 'ingredients': ['bowl', "
                + "'cooked_beef', 'carrot'], 'result': {'id': 'fueltraits:beef_stew'}", "carrot", "bowl", "cooked_beef"));
        // The grid holds bowl then potato, one slot in from the left, which is the reverse of
        // pattern PB, yet the recipe is still expected to match.
        assertEquals(List.of("potato", "vegetable"), craft("shaped', 'pattern': ['PB'], 'key': {'P': 'potato', 'B': 'bowl'}, "
                + "'result': {'id': 'fueltraits:vegetable_stew'}", "air", "bowl", "potato"));
        var stand = new class_1277(6);
        stand.method_5447(0, stack("fueltraits:apple_juice"));
        stand.method_5438(0).method_57379(TasteComponents.INGREDIENTS, List.of("berries"));
        stand.method_5447(3, stack("carrot"));
        stand.method_5447(4, stack("coal"));
        var state = new KitchenState();
        // Ticks until tick reports true or 2000 ticks pass. The check on slot 0 then fails a run
        // that never finished.
        for (int tick = 0; tick < 2000 && !state.tick(stand); tick++) ;
        assertEquals(List.of("berries", "carrot", "fruit", "vegetable"), stand.method_5438(0).method_58694(TasteComponents.INGREDIENTS));
    }

    @Test
    void theCatalogueIsCheckedWholeAndExpandsParentsAndRequires() {
        // %1$s reuses the first argument for id, while the later %s take the second and third. So
        // c.formatted(beef, 'meat', '') gives 'beef': {'id': 'beef', ..., 'parents': ['meat'],
        // 'requires': []}.
        String c = "'%s': {'id': '%1$s', 'scope': 'broad', 'icon': 'a', 'parents': [%s], 'requires': [%s]}";
        var data = FoodCatalog.parse(new StringReader("{" + c.formatted("meat", "", "") + ", "
                + c.formatted("beef", "'meat'", "") + ", " + c.formatted("stew", "", "'beef', 'meat'") + "}"), new StringReader("{}"));
        // The unknown id x is dropped, and stew is absent because beef, one of its requirements,
        // is missing.
        assertEquals(Set.of("meat"), FoodCatalog.expand(List.of("meat", "x"), data));
        // From beef alone, its parent meat is added, and then stew, whose requirements beef and
        // meat are now both present.
        assertEquals(Set.of("beef", "meat", "stew"), FoodCatalog.expand(List.of("beef"), data));
        // Each entry must be rejected: one keyed a with id b and no other fields, one with the
        // undefined parent x, and one listing itself as parent.
        for (String bad : List.of("'a': {'id': 'b'}", c.formatted("a", "'x'", ""), c.formatted("a", "'a'", "")))
            assertThrows(IllegalArgumentException.class, () -> FoodCatalog.parse(new StringReader("{" + bad + "}"),
                    new StringReader("{}")), bad);
    }
}
