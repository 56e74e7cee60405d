/*
 * Client-side half of the food taste feature. register installs a key binding, connection hooks, a
 * sync receiver and a tick handler. The receiver fills the shared client catalog and
 * TasteSystem.clientProfile, and clear resets both to empty on connect and on disconnect. tooltip
 * and adjustedFood read that shared state, score a stack's categories with TasteRules.evaluate and
 * return TasteRules.adjust of the base value; the four-argument tooltip also appends colour-coded
 * lines built by wrapped, names, percent and t.
 */
package com.example.fueltraits.client.taste;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.taste.FoodCatalog;
import com.example.fueltraits.taste.TasteNetwork;
import com.example.fueltraits.taste.TasteProfile;
import com.example.fueltraits.taste.TasteRules;
import com.example.fueltraits.taste.TasteSystem;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4174;
import net.minecraft.class_5250;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class TasteClient {
    /**
     * Set once by register. Until then tooltip shows a literal "J", which matches the default
     * GLFW_KEY_J.
     */
    public static class_304 OPEN;

    private TasteClient() {
    }

    public static void register() {
        OPEN = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fueltraits.tastes",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                class_304.class_11900.method_74698(FuelTraitsMod.id("food"))
        ));

        // Resetting on both connect and disconnect means the catalog and profile from one session
        // never carry into the next before a sync arrives.
        ClientPlayConnectionEvents.INIT.register((handler, client) -> clear());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> clear());

        ClientPlayNetworking.registerGlobalReceiver(TasteNetwork.Sync.ID, (payload, context) -> {
            try {
                // Everything is parsed and checked before shared state changes. setClient and
                // clientProfile are written only after the catalog validates and each profile list
                // has at most 16 entries, so a rejected payload leaves the previous data in place.
                // A null view or profile throws a NullPointerException, and the catch below logs
                // it like any other RuntimeException.
                TasteNetwork.View view = FoodCatalog.GSON.fromJson(payload.json(), TasteNetwork.View.class);
                FoodCatalog.Data catalog = FoodCatalog.validate(view.catalog());
                if (view.profile().likes().size() > 16
                        || view.profile().dislikes().size() > 16
                        || view.profile().allergies().size() > 16) {
                    throw new IllegalArgumentException("Oversized profile");
                }
                FoodCatalog.setClient(catalog);
                TasteSystem.clientProfile = view.profile();
            } catch (RuntimeException error) {
                FuelTraitsMod.LOGGER.warn("Ignoring invalid food taste synchronization", error);
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each press the loop sees opens TasteScreen only when field_1724 is non-null and
            // field_1755 is null; otherwise that press is dropped.
            while (OPEN.method_1436()) {
                if (client.field_1724 != null && client.field_1755 == null) {
                    client.method_1507(new TasteScreen());
                }
            }
        });
    }

    public static void clear() {
        FoodCatalog.setClient(FoodCatalog.EMPTY);
        TasteSystem.clientProfile = TasteProfile.EMPTY;
    }

    /**
     * Takes the details flag from the live shift state; the four-argument overload lets callers
     * force it.
     */
    public static class_4174 tooltip(class_1799 stack, class_4174 base, List<class_2561> lines) {
        return tooltip(stack, base, lines, detailsHeld());
    }

    /**
     * Lines are added in a fixed order: taste change, allergy warnings, the unknown-recipe note,
     * then either the details block or a hint naming the open key. The returned value comes from
     * the same evaluation that adjustedFood performs.
     */
    public static class_4174 tooltip(class_1799 stack, class_4174 base, List<class_2561> lines, boolean details) {
        FoodCatalog.Data data = FoodCatalog.client();
        Set<String> categories = FoodCatalog.categories(stack, data);
        TasteRules.Result result = TasteRules.evaluate(categories, TasteSystem.clientProfile, data);

        if (result.change() > 0.0D) {
            lines.add(t("tooltip.like", percent(result.change())).method_27692(class_124.field_1060));
        } else if (result.change() < 0.0D) {
            lines.add(t("tooltip.dislike", percent(result.change())).method_27692(class_124.field_1065));
        } else if (!result.liked().isEmpty() || !result.disliked().isEmpty()) {
            lines.add(t("tooltip.mixed").method_27692(class_124.field_1080));
        }

        if (!result.allergens().isEmpty()) {
            wrapped(lines, t("tooltip.allergy", names(result.allergens())), class_124.field_1061);
            // The detailed view uses the key "allergy_effect" and the short view uses
            // "tooltip.allergy_effect", both under the taste.fueltraits prefix.
            wrapped(lines, t(details ? "allergy_effect" : "tooltip.allergy_effect"), class_124.field_1061);
        }

        // A non-empty list adds the unknown-recipe note here, and the details block later lists
        // its entries through names.
        List<String> possible = FoodCatalog.possible(stack, data);
        if (!possible.isEmpty()) {
            lines.add(t("tooltip.recipe_unknown").method_27692(class_124.field_1080));
        }

        if (details) {
            wrapped(lines, t("tooltip.icon_legend"), class_124.field_1080);
            if (!result.liked().isEmpty()) {
                wrapped(lines, t("liked_food", names(result.liked())), class_124.field_1060);
            }
            if (!result.disliked().isEmpty()) {
                wrapped(lines, t("disliked_food", names(result.disliked())), class_124.field_1065);
            }
            if (!categories.isEmpty()) {
                // List.copyOf turns the set into the list that names needs, in the set's iteration
                // order.
                wrapped(lines, t("tooltip.categories", names(List.copyOf(categories))), class_124.field_1080);
            }
            if (!possible.isEmpty()) {
                wrapped(lines, t("tooltip.possible", names(possible)), class_124.field_1054);
            }
        } else {
            lines.add(t("tooltip.details", OPEN == null ? class_2561.method_43470("J") : OPEN.method_16007())
                    .method_27692(class_124.field_1080));
        }

        return TasteRules.adjust(base, result);
    }

    /**
     * Same evaluation as tooltip, without any text, for callers that need only the adjusted value.
     */
    public static class_4174 adjustedFood(class_1799 stack, class_4174 base) {
        FoodCatalog.Data data = FoodCatalog.client();
        return TasteRules.adjust(base, TasteRules.evaluate(FoodCatalog.categories(stack, data), TasteSystem.clientProfile, data));
    }

    /**
     * False when there is no client or method_22683 returns null; otherwise true while either
     * shift key is down.
     */
    public static boolean detailsHeld() {
        class_310 client = class_310.method_1551();
        return client != null && client.method_22683() != null
                && (class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_LEFT_SHIFT)
                || class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_RIGHT_SHIFT));
    }

    // Splits the text into lines no wider than 220 pixels when a font is available.
    private static void wrapped(List<class_2561> lines, class_2561 text, class_124 color) {
        class_310 client = class_310.method_1551();
        // With no font, the text is added unwrapped as a coloured copy.
        if (client == null || client.field_1772 == null) {
            lines.add(text.method_27661().method_27692(color));
            return;
        }
        // Greedy wrap: words split on runs of whitespace are appended while the trial line stays
        // within 220 pixels, and on overflow the current line is flushed. For example, if "spicy
        // sweet" measures 200 and "spicy sweet sour" measures 235, "spicy sweet" is emitted and
        // "sour" starts the next line. A word wider than 220 stays whole on its own line, and the
        // output is plain literal text, so styling inside the original is not kept.
        StringBuilder current = new StringBuilder();
        for (String word : text.getString().split("\\s+")) {
            String next = current.isEmpty() ? word : current + " " + word;
            // Because of the empty check, the first word of a line is never measured, so no empty
            // line is ever flushed.
            if (!current.isEmpty() && client.field_1772.method_1727(next) > 220) {
                lines.add(class_2561.method_43470(current.toString()).method_27692(color));
                current.setLength(0);
            }
            if (!current.isEmpty()) current.append(' ');
            current.append(word);
        }
        if (!current.isEmpty()) lines.add(class_2561.method_43470(current.toString()).method_27692(color));
    }

    /**
     * Joins names from TasteSystem.categoryName with ", "; an empty list gives empty text.
     */
    public static class_2561 names(List<String> ids) {
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) result.method_27693(", ");
            result.method_10852(TasteSystem.categoryName(ids.get(i)));
        }
        return result;
    }

    /**
     * Only positive values get an explicit plus, since negatives already carry their sign: 0.25
     * gives "+25%", -0.1 gives "-10%", and 0 gives "0%".
     */
    public static String percent(double value) {
        return (value > 0 ? "+" : "") + Math.round(value * 100.0D) + "%";
    }

    /**
     * Every key gets the taste.fueltraits. prefix, and args are passed on to the translatable
     * text.
     */
    public static class_5250 t(String key, Object... args) {
        return class_2561.method_43469("taste.fueltraits." + key, args);
    }
}
