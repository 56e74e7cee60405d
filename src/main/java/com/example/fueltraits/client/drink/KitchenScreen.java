/*
 * Client screen for a kitchen stand with a recipe book beside it. The book is filled from a JSON
 * reply passed to accept, filtered by category, search words and an available-only toggle, and
 * paged three cards at a time through RecipePages. The stand side draws slots, guide lines, fuel
 * and a status box from handler values and slot contents; a recipe matched by the loaded bottles
 * takes priority over the one selected in the book. A dirty flag plus snapshots of slot stacks and
 * handler values 2 and 3 let refreshRecipes skip work until filters or slots change. Every 40
 * ticks the screen sends the server its last accepted revision.
 */
package com.example.fueltraits.client.drink;

import com.example.fueltraits.drink.KitchenBookData;
import com.example.fueltraits.drink.KitchenLayout;
import com.example.fueltraits.drink.KitchenScreenHandler;
import com.example.fueltraits.drink.KitchenState;
import com.example.fueltraits.drink.ModDrinks;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_11908;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_5250;
import net.minecraft.class_5481;
import net.minecraft.class_7919;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class KitchenScreen extends class_465<KitchenScreenHandler> {
    /**
     * Index 0 means no category filter; other names must equal an entry's category. An entry whose
     * category is "all" passes validEntry but is listed only while index 0 is chosen, because no
     * other index maps to "all".
     */
    private static final String[] CATEGORIES = {"all", "juice", "jam", "milk", "honey", "shake", "other"};
    /**
     * Shared by RecipeButton placement, card tooltips and the scroll area: row r starts at 83 +
     * 42r below the top, so the rows sit at 83, 125 and 167, each 39 high with a 3-pixel gap.
     */
    private static final int CARD_Y = 83, CARD_STEP = 42, CARD_HEIGHT = 39;
    /**
     * Three entries per page, matching the three RecipeButton rows created in the book layout.
     */
    private final RecipePages<KitchenBookData.Entry> pages = new RecipePages<>(3);
    /**
     * Normalized text per entry id, built in accept from the id, result name, base name and
     * ingredient names; the query words are matched against it.
     */
    private final Map<String, String> searchTexts = new HashMap<>();
    /**
     * Ids of entries for which hasSupplies holds; rebuilt in refreshRecipes and read by the
     * available filter, the card check marks and the tooltips.
     */
    private final Set<String> availableIds = new HashSet<>();
    private List<KitchenBookData.Entry> recipes = List.of();
    /**
     * Slot stacks taken at the last refresh; inventoryChanged compares them against the live
     * slots.
     */
    private List<class_1799> lastStacks = List.of();
    /**
     * revision stays -1 until a reply is accepted, and the empty book then shows the loading text
     * rather than no results. age is a tick counter used for requests and animations.
     */
    private int revision = -1, category, age, bookX, lastHeat = -1, lastMode = -1;
    /**
     * dirty makes the next refreshRecipes rebuild even when no slot or heat value changed.
     */
    private boolean availableOnly, bookOpen = true, dirty = true;
    /**
     * selectedId names the recipe chosen in the book, or null; accept clears it when the new book
     * no longer contains that id.
     */
    private String query = "", selectedId;
    /**
     * These widgets exist only while the book is open and stay null otherwise, so updateButtons
     * checks them before use.
     */
    private class_342 search;
    private class_4185 previous, next, categoryButton;
    private final List<RecipeButton> recipeButtons = new ArrayList<>();

    public KitchenScreen(KitchenScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        field_2792 = KitchenLayout.WIDTH;
        field_2779 = KitchenLayout.HEIGHT;
    }

    /**
     * Centers the stand, or the stand plus book, recreates every widget, then rebuilds the recipe
     * list and asks the server for the book.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        if (field_22789 < 316) bookOpen = false; // too narrow for the book beside the stand
        // The 140-pixel book area is added to the centered width and the stand is shifted right by
        // the same amount, so stand and book together stay centered.
        int visibleWidth = field_2792 + (bookOpen ? 140 : 0);
        field_2776 = (field_22789 - visibleWidth) / 2 + (bookOpen ? 140 : 0);
        // The book panel sits to the left of the stand, BOOK_WIDTH plus BOOK_GAP pixels away.
        bookX = field_2776 - KitchenLayout.BOOK_WIDTH - KitchenLayout.BOOK_GAP;
        recipeButtons.clear();
        categoryButton = null;
        next = null;
        previous = null;
        search = null; // fresh widgets on every resize
        // The help button has no action; its text is shown through the tooltip.
        method_37063(class_4185.method_46430(class_2561.method_43470("?"), ignored -> {})
            .method_46434(field_2776 + 127, field_2800 + 7, 16, 16).method_46436(class_7919.method_47407(t("help"))).method_46431());
        // The toggle flips bookOpen before calling method_41843, so the following layout reads the
        // new state.
        SpriteButton book = method_37063(new SpriteButton(field_2776 + 147, field_2800 + 5, 20, 18, t("ui.book"),
            "recipe_book/button", ignored -> {
            bookOpen = !bookOpen;
                method_41843();
        }));
        // Below 316 pixels of width the book button is inactive, matching the forced close above;
        // SpriteButton then draws it dimmed.
        book.field_22763 = field_22789 >= 316;
        book.method_47400(class_7919.method_47407(t(bookOpen ? "ui.close_book" : "ui.open_book")));
        if (bookOpen) {
            // The box is refilled from query, so typed text survives a rebuild; every edit stores
            // the raw text and goes through filtersChanged, which returns to page 0.
            search = method_37063(new class_342(field_22793, bookX + 8, field_2800 + 25, 100, 16, t("ui.search")));
            search.method_1880(80);
            search.method_47404(t("ui.search").method_27692(class_124.field_1080));
            search.method_1852(query);
            search.method_1863(value -> {
                query = value;
                filtersChanged();
            });
            // Clearing empties the box and then gives it focus again so typing can continue.
            method_37063(class_4185.method_46430(class_2561.method_43470("\u00d7"), ignored -> {
                    search.method_1852("");
                    method_25395(search);
                    search.method_25365(true);
                }).method_46434(bookX + 111, field_2800 + 25, 17, 16)
                .method_46436(class_7919.method_47407(t("ui.clear_search"))).method_46431());
            // Each press advances the index and wraps; with seven names, index 6 goes back to 0,
            // the all-categories view.
            categoryButton = method_37063(class_4185.method_46430(categoryLabel(), ignored -> {
                category = (category + 1) % CATEGORIES.length;
                categoryButton.method_25355(categoryLabel());
                filtersChanged();
            }).method_46434(bookX + 8, field_2800 + 45, 120, 18).method_46436(class_7919.method_47407(t("ui.category_help"))).method_46431());
            method_37063(new AvailableButton(bookX + 8, field_2800 + 66));
            // One card button per row; each reads its entry from pages.shown() when drawn or
            // clicked, so turning a page needs no new widgets.
            for (int row = 0; row < 3; row++)
                recipeButtons.add(method_37063(new RecipeButton(row)));
            previous = method_37063(new SpriteButton(bookX + 10, field_2800 + 214, 12, 17,
                t("ui.previous"), "recipe_book/page_backward", ignored -> changePage(-1)));
            next = method_37063(new SpriteButton(bookX + 112, field_2800 + 214, 12, 17,
                t("ui.next"), "recipe_book/page_forward", ignored -> changePage(1)));
        }
        // Forces a full rebuild so the new widgets receive their enabled state and narration even
        // when nothing in the slots changed.
        dirty = true;
        refreshRecipes();
        request();
    }

    /**
     * Ignores replies for another sync id or longer than MAX_JSON, parses the view, drops entries
     * failing validEntry and sorts by result name, then id, so equal names keep a fixed order. The
     * list and search labels are built in locals before any field is assigned, so a
     * RuntimeException thrown while building them leaves the previous book in place.
     */
    public void accept(KitchenBookData.Reply reply) {
        if (reply.syncId() != field_2797.field_7763 || reply.json().length() > KitchenBookData.MAX_JSON) return;
        try { // the reply replaces the complete book at once
            KitchenBookData.View view = KitchenBookData.GSON.fromJson(reply.json(), KitchenBookData.View.class);
            if (view == null || view.recipes() == null) return;
            List<KitchenBookData.Entry> loaded = view.recipes().stream()
                .filter(KitchenScreen::validEntry)
                .sorted(Comparator.comparing((KitchenBookData.Entry e) -> item(e.result()).method_7964().getString())
                    .thenComparing(KitchenBookData.Entry::id)).toList();
            Map<String, String> labels = new HashMap<>();
            for (KitchenBookData.Entry e : loaded)
                labels.put(e.id(), normalize(e.id() + " " + item(e.result()).method_7964().getString() + " "
                    + base(e).method_7964().getString() + " " + e.ingredients().stream()
                        .map(id -> item(id).method_7964().getString()).collect(Collectors.joining(" "))));
            recipes = loaded;
            searchTexts.clear();
            searchTexts.putAll(labels);
            revision = view.revision();
            // Publishes the set of every ingredient id in the new book to the static
            // KitchenBookData.clientIngredients.
            KitchenBookData.clientIngredients = loaded.stream().flatMap(e -> e.ingredients().stream())
                .collect(Collectors.toUnmodifiableSet());
            // A selection whose id vanished from the new book is dropped so ghosts and status stop
            // using it.
            if (selectedId != null && selected() == null) selectedId = null;
            dirty = true;
            refreshRecipes();
        } catch (RuntimeException ignored) {}
    }

    /**
     * Keeps only entries the screen can draw and match: a parsable id, a category from CATEGORIES,
     * registered items for base, result and each ingredient, 1 to 32 ingredients, ticks from 1 to
     * 12000 and heat cost from 1 to 8.
     */
    private static boolean validEntry(KitchenBookData.Entry e) {
        return e != null && e.id() != null && class_2960.method_12829(e.id()) != null
            && e.category() != null && Arrays.asList(CATEGORIES).contains(e.category())
            && validItem(e.base()) && validItem(e.result()) && e.ingredients() != null
            && !e.ingredients().isEmpty() && e.ingredients().size() <= 32
            && e.ingredients().stream().allMatch(KitchenScreen::validItem)
            && e.ticks() > 0 && e.ticks() <= 12_000 && e.heatCost() > 0 && e.heatCost() <= 8;
    }

    /**
     * An id passes when it parses, is present in the item registry and its registry value is not
     * class_1802.field_8162.
     */
    private static boolean validItem(String id) {
        class_2960 parsed = id == null ? null : class_2960.method_12829(id);
        return parsed != null && class_7923.field_41178.method_10250(parsed)
            && !class_7923.field_41178.method_63535(parsed).equals(class_1802.field_8162);
    }

    /**
     * Sends the sync id with the last accepted revision; it is skipped while field_22787 or its
     * method_1562() is null or the query channel cannot be sent on.
     */
    private void request() {
        if (field_22787 != null && field_22787.method_1562() != null
            && ClientPlayNetworking.canSend(KitchenBookData.Query.ID))
            ClientPlayNetworking.send(new KitchenBookData.Query(field_2797.field_7763, revision));
    }

    /**
     * Per tick: advances age, requests the book every 40 ticks and refreshes when slots changed.
     * The wrap at 1,000,000 is a multiple of 40, so requests stay 40 ticks apart across it.
     */
    @Override
    protected void method_37432() {
        super.method_37432();
        age = (age + 1) % 1_000_000;
        if (age % 40 == 0) request();
        refreshRecipes();
    }

    /**
     * Returns to the first page before rebuilding, so each new filter is shown from its start.
     */
    private void filtersChanged() {
        pages.setPage(0);
        dirty = true;
        refreshRecipes();
    }

    /**
     * Reports a change when handler value 3 or 2 differs from the snapshot, the slot count
     * differs, or any slot stack fails the method_7973 comparison with its stored stack.
     */
    private boolean inventoryChanged() {
        if (lastHeat != field_2797.value(3) || lastMode != field_2797.value(2) || lastStacks.size() != field_2797.field_7761.size())
            return true;
        for (int i = 0; i < lastStacks.size(); i++)
            if (!class_1799.method_7973(lastStacks.get(i), field_2797.method_7611(i).method_7677())) return true;
        return false;
    }

    /**
     * Rebuilds only when dirty or the slots changed, since it runs every tick and every frame. It
     * snapshots each slot through method_7972 and the two handler values, recomputes availability
     * for every recipe, then refilters the pages.
     */
    private void refreshRecipes() {
        if (!dirty && !inventoryChanged()) return;
        lastStacks = field_2797.field_7761.stream().map(slot -> slot.method_7677().method_7972()).toList();
        lastHeat = field_2797.value(3);
        lastMode = field_2797.value(2);
        availableIds.clear();
        for (KitchenBookData.Entry entry : recipes) if (hasSupplies(entry)) availableIds.add(entry.id());
        // Each whitespace-separated word must occur in the entry's text; "Äpfel saft" normalizes
        // to the words apfel and saft. An empty query gives a single empty word, which every text
        // contains, so nothing is filtered out.
        String[] words = normalize(query).split("\\s+");
        pages.replace(recipes.stream()
            .filter(e -> category == 0 || e.category().equals(CATEGORIES[category]))
            .filter(e -> !availableOnly || availableIds.contains(e.id()))
            .filter(e -> Arrays.stream(words).allMatch(word -> searchTexts.getOrDefault(e.id(), "").contains(word)))
            .toList()); // outcome, base, and ingredient all participate in search
        dirty = false;
        updateButtons();
    }

    /**
     * Refreshes first so the step works on the current filtered list, then refreshes the button
     * states for the new page.
     */
    private void changePage(int delta) {
        refreshRecipes();
        pages.step(delta);
        updateButtons();
    }

    /**
     * previous is enabled past page 0 and next before the last page; on the first of three pages
     * only next is enabled. Rows beyond the entries shown are hidden and disabled, and visible
     * rows get a narration with the result name.
     */
    private void updateButtons() {
        if (previous != null) previous.field_22763 = pages.page() > 0;
        if (next != null) next.field_22763 = pages.page() + 1 < pages.pageCount();
        for (int i = 0; i < recipeButtons.size(); i++) {
            class_4185 button = recipeButtons.get(i);
            button.field_22764 = button.field_22763 = i < pages.shown().size();
            if (button.field_22764) button.method_25355(t("ui.recipe_narration",
                item(pages.shown().get(i).result()).method_7964()));
        }
    }

    /**
     * Linear scan of the current book for selectedId; null when nothing is selected or the id is
     * absent.
     */
    private KitchenBookData.Entry selected() {
        return selectedId == null ? null
            : recipes.stream().filter(e -> e.id().equals(selectedId)).findFirst().orElse(null);
    }

    /**
     * Outside kitchen mode there is no match. Bottle slots are tried in order 0 to 2, and the
     * first one holding exactly one item that matches some recipe's base, with slot 3 holding one
     * of that recipe's ingredients, decides the result.
     */
    private KitchenBookData.Entry currentRecipe() {
        if (!field_2797.kitchen()) return null;
        // while working, only the bottles flagged in the mask are considered
        int completeMask = field_2797.value(6) == KitchenState.WORKING ? field_2797.value(7) : 0;
        for (int slot = 0; slot < 3; slot++) {
            // Bit n stands for bottle slot n: mask 0b101 checks slots 0 and 2 and skips slot 1. A
            // mask of 0, which is used whenever the state is not WORKING, checks all three.
            if (completeMask != 0 && (completeMask & (1 << slot)) == 0) continue;
            class_1799 stack = field_2797.method_7611(slot).method_7677();
            // When several recipes share the base and ingredient, the smallest id wins,
            // independent of the book's sort by name.
            KitchenBookData.Entry match = recipes.stream()
                .filter(e -> stack.method_7947() == 1 && matchesBase(e, stack) && matchingIngredient(e))
                .min(Comparator.comparing(KitchenBookData.Entry::id)).orElse(null);
            if (match != null) return match;
        }
        return null;
    }

    /**
     * Draws the stand panel and labels, slot wells, guide lines, fuel, ghosts and status, then the
     * book panel. The refresh at the start lets the page counter and cards follow slot changes
     * made in the same frame.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        refreshRecipes();
        KitchenGui.panel(context, field_2776, field_2800, field_2792, field_2779);
        text(context, t(field_2797.kitchen() ? "ui.title_kitchen" : "mode.alchemy"),
            field_2776 + 8, field_2800 + 10, KitchenGui.INK);
        text(context, t("fuel"), field_2776 + 8, field_2800 + 28, KitchenGui.INK);
        class_2561 ingredientLabel = t("ingredient");
        text(context, ingredientLabel, field_2776 + 91 - field_22793.method_27525(ingredientLabel) / 2, field_2800 + 28, KitchenGui.INK);
        text(context, t("returns"), field_2776 + 8, field_2800 + 90, KitchenGui.MUTED);
        text(context, field_29347, field_2776 + 8, field_2800 + 143, KitchenGui.INK);
        for (class_1735 slot : field_2797.field_7761) {
            KitchenGui.well(context, field_2776 + slot.field_7873 - 1, field_2800 + slot.field_7872 - 1);
            // Empty slots with field_7874 below 3 get the BOTTLE sprite inside their well.
            if (slot.field_7874 < 3 && !slot.method_7681()) context.method_52706(class_10799.field_56883,
                KitchenGui.BOTTLE, field_2776 + slot.field_7873, field_2800 + slot.field_7872, 16, 16);
        }
        drawConnections(context);
        drawEnergy(context);
        // The matched recipe is computed once per frame and handed to both ghosts and status.
        KitchenBookData.Entry actual = currentRecipe();
        drawGhosts(context, actual);
        drawStatus(context, actual);
        if (bookOpen) {
            KitchenGui.panel(context, bookX, field_2800, KitchenLayout.BOOK_WIDTH, field_2779);
            text(context, t("ui.recipes"), bookX + 8, field_2800 + 10, KitchenGui.INK);
            // Page index is shown 1-based: index 0 of 2 pages reads "1 / 2", centered on bookX +
            // 68.
            String page = pages.page() + 1 + " / " + pages.pageCount();
            text(context, class_2561.method_43470(page), bookX + 68 - field_22793.method_1727(page) / 2,
                field_2800 + 219, KitchenGui.INK);
            // When the filtered list is empty the message depends on revision: -1 means no book
            // has arrived yet, otherwise the filters matched nothing. The text wraps at 114 pixels
            // with 10 pixels per line.
            if (pages.size() == 0) {
                int line = field_2800 + 100;
                for (class_5481 part : field_22793.method_1728(t(revision < 0 ? "loading" : "ui.no_results"), 114)) {
                    context.method_51430(field_22793, part, bookX + 11, line, KitchenGui.MUTED, false);
                    line += 10;
                }
            }
        }
    }

    /**
     * Draws a grey 3-pixel band from the ingredient area to the bottle columns at x offsets 67, 91
     * and 115, then a 1-pixel light line inside it, followed by the progress bar and bubbles.
     */
    private void drawConnections(class_332 context) { // thick outlined guide line
        context.method_25294(field_2776 + 89, field_2800 + 59, field_2776 + 92, field_2800 + 73, 0xFF777777);
        context.method_25294(field_2776 + 65, field_2800 + 71, field_2776 + 116, field_2800 + 74, 0xFF777777);
        for (int target : new int[]{67, 91, 115})
            context.method_25294(field_2776 + target - 1, field_2800 + 72, field_2776 + target + 2, field_2800 + 79, 0xFF777777);
        context.method_25294(field_2776 + 90, field_2800 + 59, field_2776 + 91, field_2800 + 73, 0xFFEEEEEE);
        context.method_25294(field_2776 + 66, field_2800 + 72, field_2776 + 116, field_2800 + 73, 0xFFEEEEEE);
        for (int target : new int[]{67, 91, 115})
            context.method_25294(field_2776 + target, field_2800 + 72, field_2776 + target + 1, field_2800 + 79, 0xFFEEEEEE);
        context.method_25290(class_10799.field_56883, KitchenGui.PANEL, field_2776 + 130, field_2800 + 44,
            97.0F, 16.0F, 9, 28, 256, 256);
        // The bar fills downward over 28 pixels; progress 0.5 gives 14 rows, and the clamp keeps
        // the result within 0 to 28.
        int progress = Math.clamp((int) (28.0F * progress()), 0, 28);
        if (progress > 0) context.method_70846(class_10799.field_56883, KitchenGui.PROGRESS, 9, 28, 0, 0,
            field_2776 + 130, field_2800 + 44, 9, progress);
        if (working()) {
            // rise shrinks from 29 to 0 over each 30 ticks; the bottom rise rows of the 29-high
            // sprite are drawn shifted down by 29 - rise so their lower edge stays in place, and
            // at rise 0 nothing is drawn.
            int rise = 29 - age % 30;
            if (rise > 0) // bubbles rise from the bottom of the sprite
                context.method_70846(class_10799.field_56883, KitchenGui.BUBBLES, 12, 29, 0, 29 - rise,
                    field_2776 + 63, field_2800 + 42 + 29 - rise, 12, rise);
        }
    }

    /**
     * Fuel is handler value 3 in kitchen mode and value 1 otherwise, scaled against 8 or 20 units
     * over 18 pixels and rounded up; 3 of 8 gives ceil(6.75) = 7 pixels. Negative values are shown
     * as 0.
     */
    private void drawEnergy(class_332 context) {
        int fuel = Math.max(0, field_2797.value(field_2797.kitchen() ? 3 : 1));
        context.method_25294(field_2776 + 10, field_2800 + 64, field_2776 + 30, field_2800 + 70, 0xFF777777);
        int fill = Math.clamp((int) Math.ceil(18.0 * fuel / (field_2797.kitchen() ? 8 : 20)), 0, 18);
        if (fill > 0) context.method_70846(class_10799.field_56883, KitchenGui.FUEL, 18, 4, 0, 0,
            field_2776 + 11, field_2800 + 65, fill, 4);
        if (field_2797.kitchen()) context.method_52706(class_10799.field_56883, KitchenGui.FLAME,
            field_2776 + 11, field_2800 + 73, 14, 14);
        else context.method_51427(class_1802.field_8183.method_7854(), field_2776 + 10, field_2800 + 72);
        text(context, class_2561.method_43470(Integer.toString(fuel)), field_2776 + 29, field_2800 + 77, KitchenGui.MUTED);
    }

    /**
     * Hints at the selected recipe's missing pieces; nothing is drawn outside kitchen mode, while
     * working, when a recipe already matches or while a finished drink is shown.
     */
    private void drawGhosts(class_332 context, KitchenBookData.Entry actual) {
        KitchenBookData.Entry guide = selected();
        if (!field_2797.kitchen() || working() || actual != null || guide == null || showingFinished()) return;
        // The ingredient hint appears while slot 3 is empty and uses example, so it cycles through
        // the recipe's ingredient choices.
        if (!field_2797.method_7611(3).method_7681())
            KitchenGui.ghost(context, example(guide), field_2776 + KitchenLayout.INGREDIENT_X, field_2800 + KitchenLayout.INGREDIENT_Y);
        // Each empty bottle slot shows the recipe's base at that slot's position.
        for (int slot = 0; slot < 3; slot++) if (!field_2797.method_7611(slot).method_7681())
            KitchenGui.ghost(context, base(guide), field_2776 + field_2797.method_7611(slot).field_7873,
                field_2800 + field_2797.method_7611(slot).field_7872);
        // A fuel hint is added when slot 4 is empty and heat is below the cost; heat 2 with cost 3
        // shows it.
        if (!field_2797.method_7611(4).method_7681() && field_2797.value(3) < guide.heatCost())
            KitchenGui.ghost(context, class_1802.field_8713.method_7854(), field_2776 + KitchenLayout.FUEL_X, field_2800 + KitchenLayout.FUEL_Y);
    }

    /**
     * Returns the first bottle slot holding a mod drink other than MILK_BOTTLE, or the empty stack
     * when none does.
     */
    private class_1799 finishedDrink() {
        for (int slot = 0; slot < 3; slot++) {
            class_1799 stack = field_2797.method_7611(slot).method_7677();
            if (ModDrinks.contains(stack) && !stack.method_31574(ModDrinks.MILK_BOTTLE)) return stack;
        }
        return class_1799.field_8037;
    }

    /**
     * True in kitchen mode in the READY state unless the selected recipe's base sits in some
     * bottle slot; a selection that matches loaded bottles takes over the display.
     */
    private boolean showingFinished() {
        KitchenBookData.Entry guide = selected();
        return field_2797.kitchen() && field_2797.value(6) == KitchenState.READY
            && (guide == null || matchingBottles(guide) == 0);
    }

    /**
     * Priority for the preview item: the fixed class_1844 stack outside kitchen mode, the matched
     * recipe's result, a finished drink, the selected recipe's result, and class_1802.field_8529
     * when none applies.
     */
    private class_1799 previewStack(KitchenBookData.Entry actual) {
        if (!field_2797.kitchen())
            return class_1844.method_57400(class_1802.field_8574, class_1847.field_8991);
        if (actual != null) return item(actual.result());
        if (showingFinished()) return finishedDrink();
        KitchenBookData.Entry guide = selected();
        return guide != null ? item(guide.result()) : class_1802.field_8529.method_7854();
    }

    /**
     * Draws a bordered box with the preview item, its name cut to 83 pixels and the status cut to
     * 103 pixels; the status turns green while a finished drink is shown.
     */
    private void drawStatus(class_332 context, KitchenBookData.Entry actual) {
        context.method_25294(field_2776 + 53, field_2800 + 103, field_2776 + 168, field_2800 + 135, 0xFF8B8B8B);
        context.method_25294(field_2776 + 54, field_2800 + 104, field_2776 + 167, field_2800 + 134, 0xFFD6D6D6);
        class_1799 result = previewStack(actual);
        context.method_51427(result, field_2776 + 58, field_2800 + 108);
        // The choose-recipe prompt appears only when nothing matches, nothing is selected and no
        // finished drink is shown.
        class_2561 name = !field_2797.kitchen() ? t("mode.alchemy")
            : actual == null && selected() == null && !showingFinished() ? t("ui.choose_recipe")
                : result.method_7964();
        text(context, shortened(name, 83), field_2776 + 78, field_2800 + 108, KitchenGui.INK);
        text(context, shortened(status(), 103), field_2776 + 58, field_2800 + 123,
            showingFinished() ? KitchenGui.GREEN : KitchenGui.MUTED);
    }

    /**
     * Order of precedence: mode and working progress, a full return slot, missing fuel, a ready
     * drink, then the selected recipe's missing base before its missing ingredient, finally a
     * message from state value 6. Progress is truncated, so 0.374 shows 37, and unlisted states
     * read as needing a base.
     */
    private class_2561 status() {
        if (!field_2797.kitchen()) return t(working() ? "ui.alchemy_working" : "ui.alchemy_idle");
        if (working()) return t("ui.progress", (int)(progress() * 100.0F));
        if (field_2797.value(6) == KitchenState.RETURN_FULL) return t("ui.return_full");
        if (field_2797.value(6) == KitchenState.NO_FUEL) return t("ui.need_fuel");
        if (showingFinished()) return t("ui.ready");
        KitchenBookData.Entry guide = selected(); // specific requirement replaces generic text
        if (guide != null) {
            if (matchingBottles(guide) == 0) return t("ui.need_base");
            if (!matchingIngredient(guide))
                return t("ui.need_ingredient", example(guide).method_7964());
        }
        return t(switch (field_2797.value(6)) {
            case KitchenState.INGREDIENT -> "ui.ingredient_empty";
            case KitchenState.NO_RECIPE -> "ui.no_recipe";
            default -> "ui.need_base";
        });
    }

    /**
     * Kitchen mode compares state value 6 with WORKING; otherwise any positive value 0 counts as
     * working.
     */
    private boolean working() {
        return field_2797.kitchen() ? field_2797.value(6) == KitchenState.WORKING : field_2797.value(0) > 0;
    }

    /**
     * Kitchen mode divides value 4 by value 5; otherwise value 0 counts down from 400, so 100
     * remaining gives 300 / 400 = 0.75. A non-positive total yields 0 instead of a division by
     * zero.
     */
    private float progress() {
        if (!working()) return 0.0F;
        int total = field_2797.kitchen() ? field_2797.value(5) : 400;
        int elapsed = field_2797.kitchen() ? field_2797.value(4) : 400 - field_2797.value(0);
        return total <= 0 ? 0.0F : Math.clamp((float) elapsed / total, 0.0F, 1.0F);
    }

    /**
     * Draws widgets and slots through the base class, then slot tooltips and each custom tooltip
     * whose area holds the mouse: cards, fuel, status box, the return slot when it holds an item,
     * and the selected recipe's hints over empty ingredient and bottle slots.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
        // Uses the same row geometry as RecipeButton, so row 1 starts 125 pixels below the top and
        // is 39 high.
        if (bookOpen) for (int index = 0; index < pages.shown().size(); index++)
            if (KitchenGui.inside(mouseX, mouseY, bookX + 8, field_2800 + CARD_Y + index * CARD_STEP, 120, CARD_HEIGHT))
                recipeTooltip(context, pages.shown().get(index), mouseX, mouseY);
        if (KitchenGui.inside(mouseX, mouseY, field_2776 + 8, field_2800 + 62, 40, 26))
            tooltip(context, List.of(t(field_2797.kitchen()
                ? "ui.heat_help" : "ui.alchemy_fuel_help", field_2797.value(field_2797.kitchen() ? 3 : 1))), mouseX, mouseY);
        if (KitchenGui.inside(mouseX, mouseY, field_2776 + 53, field_2800 + 103, 115, 32))
            tooltip(context, List.of(previewStack(currentRecipe()).method_7964().method_27661().method_27692(class_124.field_1065),
                status(), t("ui.result_help").method_27692(class_124.field_1080)), mouseX, mouseY);
        if (KitchenGui.inside(mouseX, mouseY, field_2776 + 12, field_2800 + 101, 20, 20) && !field_2797.method_7611(5).method_7681())
            tooltip(context, List.of(t("ui.return_help")), mouseX, mouseY);
        if (field_2797.kitchen() && selected() != null && !working()) {
            KitchenBookData.Entry guide = selected();
            if (!field_2797.method_7611(3).method_7681()
                && KitchenGui.inside(mouseX, mouseY, field_2776 + 82, field_2800 + 41, 18, 18))
                tooltip(context, List.of(t("recipe_ingredient", example(guide).method_7964()), t("ui.one_per_bottle")),
                    mouseX, mouseY);
            for (int slot = 0; slot < 3; slot++) if (!field_2797.method_7611(slot).method_7681()
                && KitchenGui.inside(mouseX, mouseY, field_2776 + field_2797.method_7611(slot).field_7873 - 1,
                    field_2800 + field_2797.method_7611(slot).field_7872 - 1, 18, 18))
                tooltip(context, List.of(t("recipe_base", base(guide).method_7964())), mouseX, mouseY);
        }
    }

    /**
     * Empty on purpose; the titles and the inventory label are drawn in method_2389 instead.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    /**
     * Lists result, base, every ingredient choice joined by " / ", heat cost and time in seconds
     * (300 ticks shows 15.0), supply status, what is already in the stand, any returned container
     * and a click hint; outside kitchen mode a switch hint follows.
     */
    private void recipeTooltip(class_332 context, KitchenBookData.Entry entry, int mx, int my) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(item(entry.result()).method_7964().method_27661().method_27692(class_124.field_1065));
        lines.add(t("recipe_base", base(entry).method_7964()));
        lines.add(t("recipe_ingredient", entry.ingredients().stream().map(id -> item(id).method_7964().getString())
            .collect(Collectors.joining(" / ")))); // all ingredient choices are shown
        lines.add(t("recipe_cost", entry.heatCost(), entry.ticks() / 20.0f));
        lines.add(t("per_bottle").method_27692(class_124.field_1080));
        lines.add(t(availableIds.contains(entry.id()) ? "ui.supplies_ready" : "ui.supplies_missing")
            .method_27692(availableIds.contains(entry.id()) ? class_124.field_1077 : class_124.field_1061));
        // fullSets counts matching single bottles and caps the ingredient figure: two bottles with
        // five ingredients in slot 3 read 2, and a non-matching item in slot 3 reads 0.
        int fullSets = matchingBottles(entry);
        if (fullSets > 0) {
            int ingredients = matchingIngredient(entry)
                ? Math.min(fullSets, field_2797.method_7611(3).method_7677().method_7947()) : 0;
            lines.add(t("ui.in_stand", fullSets, ingredients)); // current stand progress
        }
        // The return line appears only when the shown ingredient's item gives a non-empty
        // method_7858 stack.
        class_1799 remainder = example(entry).method_7909().method_7858();
        if (!remainder.method_7960()) lines.add(t("recipe_return", remainder.method_7964())
            .method_27692(class_124.field_1078));
        lines.add(t("ui.click_recipe").method_27692(class_124.field_1080));
        if (!field_2797.kitchen()) lines.add(t("switch_hint").method_27692(class_124.field_1054));
        tooltip(context, lines, mx, my);
    }

    /**
     * Wraps every line to the screen width minus 24, kept between 80 and 280; at width 200 lines
     * wrap at 176, at width 90 at 80.
     */
    private void tooltip(class_332 context, List<class_2561> source, int mx, int my) {
        context.method_71274(source.stream().flatMap(text -> field_22793
                .method_1728(text, Math.max(80, Math.min(280, field_22789 - 24))).stream()).toList(), mx, my);
    }

    /**
     * The item id must equal the entry's base. Water entries also need the class_1844 component,
     * defaulting to field_49274, to hold class_1847.field_8991 with an empty comp_2380 list.
     */
    private static boolean matchesBase(KitchenBookData.Entry entry, class_1799 stack) {
        if (stack.method_7960() || !class_7923.field_41178.method_10221(stack.method_7909()).toString().equals(entry.base())) return false;
        class_1844 component = stack.method_58695(class_9334.field_49651, class_1844.field_49274);
        return !entry.water() || component.method_57401(class_1847.field_8991) && component.comp_2380().isEmpty();
    }

    /**
     * True when slot 3 holds an item whose id is among the entry's ingredient choices.
     */
    private boolean matchingIngredient(KitchenBookData.Entry entry) {
        class_1799 ingredient = field_2797.method_7611(3).method_7677();
        return !ingredient.method_7960() && entry.ingredients().contains(class_7923.field_41178.method_10221(ingredient.method_7909()).toString());
    }

    /**
     * Only slots holding exactly one matching item count; a slot with two matching items adds
     * nothing.
     */
    private int matchingBottles(KitchenBookData.Entry entry) {
        int count = 0;
        for (int slot = 0; slot < 3; slot++) if (field_2797.method_7611(slot).method_7677().method_7947() == 1
            && matchesBase(entry, field_2797.method_7611(slot).method_7677())) count++;
        return count;
    }

    /**
     * Sums base and ingredient items over every handler slot. It needs at least one of each, two
     * items in total, and heat: enough stored heat in kitchen mode or any fuel item in a slot. A
     * lone item that is both base and ingredient counts once in total, so it fails the two-item
     * rule.
     */
    private boolean hasSupplies(KitchenBookData.Entry entry) {
        int bases = 0, ingredients = 0, total = 0;
        boolean heat = field_2797.kitchen() && field_2797.value(3) >= entry.heatCost();
        for (class_1735 slot : field_2797.field_7761) {
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;
            boolean base = matchesBase(entry, stack), ingredient = entry.ingredients()
                .contains(class_7923.field_41178.method_10221(stack.method_7909()).toString());
            if (base) bases += stack.method_7947();
            if (ingredient) ingredients += stack.method_7947();
            if (base || ingredient) total += stack.method_7947();
            if (KitchenState.isFuel(stack)) heat = true;
        }
        return bases > 0 && ingredients > 0 && total >= 2 && heat;
    }

    /**
     * A matching placed ingredient is shown as a one-item stack. Otherwise the choice changes
     * every 30 ticks: with three choices, age 0 to 29 shows the first, 30 to 59 the second, and 90
     * returns to the first.
     */
    private class_1799 example(KitchenBookData.Entry entry) {
        class_1799 placed = field_2797.method_7611(3).method_7677();
        if (matchingIngredient(entry)) return placed.method_46651(1);
        // cycle through the ingredient choices over time
        return item(entry.ingredients().get(age / 30 % entry.ingredients().size()));
    }

    /**
     * Water entries show the fixed class_1844 stack whatever their base id; others show the base
     * item.
     */
    private static class_1799 base(KitchenBookData.Entry entry) {
        return entry.water() ? class_1844.method_57400(class_1802.field_8574, class_1847.field_8991)
            : item(entry.base());
    }

    /**
     * A null or unparsable id gives the empty stack.
     */
    private static class_1799 item(String id) {
        class_2960 parsed = id == null ? null : class_2960.method_12829(id);
        return parsed == null ? class_1799.field_8037 : class_7923.field_41178.method_63535(parsed).method_7854();
    }

    /**
     * Lowercases with the root locale, maps ł to l because it has no Unicode decomposition, then
     * splits accents with NFD and strips the marks; "Łódź" becomes "lodz".
     */
    static String normalize(String value) {
        return Normalizer.normalize(value.toLowerCase(Locale.ROOT).replace('\u0142', 'l'), Normalizer.Form.NFD)
            .replaceAll("\\p{M}+", "").trim();
    }

    /**
     * Index 0 has its own key; the others build "category.<name>".
     */
    private class_2561 categoryLabel() {
        return t(category == 0 ? "ui.all_categories" : "category." + CATEGORIES[category]);
    }

    /**
     * A label that fits is returned unchanged; otherwise its plain string is cut so the text plus
     * an ellipsis fits the width, and styling is dropped.
     */
    private class_2561 shortened(class_2561 value, int maximum) {
        return field_22793.method_27525(value) <= maximum ? value
            : class_2561.method_43470(field_22793.method_27523(value.getString(), maximum - field_22793.method_1727("\u2026")) + "\u2026");
    } // long labels cannot overlap adjacent screen regions

    private void text(class_332 context, class_2561 message, int left, int top, int color) {
        context.method_51439(field_22793, message, left, top, color, false);
    }

    /**
     * Every key gets the kitchen.fueltraits. prefix, so t("fuel") looks up
     * kitchen.fueltraits.fuel.
     */
    private static class_5250 t(String key, Object... args) {
        return class_2561.method_43469("kitchen.fueltraits." + key, args);
    }

    /**
     * With the book open the tested area starts at bookX and is 140 pixels wider, covering book
     * and stand together.
     */
    @Override
    protected boolean method_2381(double mouseX, double mouseY, int left, int top) {
        // clicks on the open book do not count as outside the screen
        return !KitchenGui.inside(mouseX, mouseY, bookOpen ? bookX : field_2776, field_2800,
            field_2792 + (bookOpen ? 140 : 0), field_2779);
    }

    /**
     * Scrolling over the card area turns pages: scrolling down goes forward, up goes back, and a
     * zero vertical amount passes 0. Scrolls elsewhere go to the base class.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (bookOpen && KitchenGui.inside(mouseX, mouseY, bookX, field_2800 + CARD_Y, KitchenLayout.BOOK_WIDTH, field_2779 - CARD_Y)) {
            changePage(verticalAmount < 0.0 ? 1 : verticalAmount > 0.0 ? -1 : 0);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * While the search box is focused, Escape only removes focus, and every key except Tab goes to
     * the box and is consumed, so other screen keys are not handled while typing. Tab falls
     * through to the normal focus handling.
     */
    @Override
    public boolean method_25404(class_11908 input) { // search focus consumes its own keys
        if (search != null && search.method_25370()) {
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                search.method_25365(false);
                method_25395(null);
                return true;
            }
            if (input.comp_4795() != GLFW.GLFW_KEY_TAB) {
                search.method_25404(input);
                return true;
            }
        }
        return super.method_25404(input);
    }

    /**
     * Card for one of the three rows. Its entry is looked up by row at draw and click time; rows
     * past the shown list draw nothing, and a click on them changes no selection.
     */
    @Environment(EnvType.CLIENT)
    private final class RecipeButton extends class_4185 {
        private final int row;

        RecipeButton(int row) {
            // Position comes from bookX and field_2800 at construction, which is why the layout
            // recreates the cards on every rebuild.
            super(bookX + 8, field_2800 + CARD_Y + row * CARD_STEP, 120, CARD_HEIGHT, class_2561.method_43473(), ignored -> {
                if (row < pages.shown().size()) selectedId = pages.shown().get(row).id();
            }, field_40754);
            this.row = row;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            if (row >= pages.shown().size()) return;
            KitchenBookData.Entry e = pages.shown().get(row);
            // A selected card gets a lighter fill, white outline and green bar; ready shows the
            // check mark.
            boolean selected = e.id().equals(selectedId), ready = availableIds.contains(e.id());
            int left = method_46426(), top = method_46427(); // recipe card with availability check
            context.method_25294(left, top, left + 120, top + CARD_HEIGHT, 0xFF8C8C8C);
            context.method_25294(left + 1, top + 1, left + 119, top + CARD_HEIGHT - 1,
                selected ? 0xFFD6D6D6 : 0xFFB9B9B9);
            if (method_49606() || method_25370() || selected) KitchenGui.outline(context, left, top, 120, CARD_HEIGHT, 0xFFFFFFFF);
            if (selected) context.method_25294(left + 1, top + 1, left + 3, top + CARD_HEIGHT - 1, KitchenGui.GREEN);
            text(context, shortened(item(e.result()).method_7964(), 98), left + 7, top + 5, KitchenGui.INK); // title + supply check
            KitchenGui.check(context, left + 110, top + 6, ready);
            context.method_51427(base(e), left + 7, top + 19);
            text(context, class_2561.method_43470("+"), left + 28, top + 23, KitchenGui.MUTED);
            // The middle icon comes from example, so it shows the placed ingredient when it fits,
            // otherwise the cycling choice.
            context.method_51427(example(e), left + 40, top + 19);
            KitchenGui.arrow(context, left + 62, top + 22, 0xFF606060);
            context.method_51427(item(e.result()), left + 85, top + 19);
        }
    }

    /**
     * Checkbox toggle for the available-only filter; each press returns to page 0 through
     * filtersChanged.
     */
    @Environment(EnvType.CLIENT)
    private final class AvailableButton extends class_4185 {
        AvailableButton(int left, int top) {
            super(left, top, 120, 14, t("ui.available"), ignored -> {
                availableOnly = !availableOnly;
                filtersChanged();
            }, field_40754);
            method_47400(class_7919.method_47407(t("ui.available_help")));
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            int left = method_46426() + 1, top = method_46427() + 2; // checkbox with outline
            context.method_25294(left, top, left + 10, top + 10, 0xFF373737);
            context.method_25294(left + 1, top + 1, left + 9, top + 9, 0xFF8B8B8B);
            if (availableOnly) KitchenGui.check(context, left + 2, top + 2, true);
            if (method_49606() || method_25370()) KitchenGui.outline(context, left - 1, top - 1, 12, 12, 0xFFFFFFFF);
            text(context, method_25369(), method_46426() + 15, method_46427() + 3, KitchenGui.INK);
        }
    }

    /**
     * Builds two sprite ids with class_2960.method_60656 from assetPath and assetPath +
     * "_highlighted". The highlighted one is used when the button is active and hovered or
     * focused, and inactive buttons draw at alpha 0x60, so they look dimmed.
     */
    @Environment(EnvType.CLIENT)
    private final class SpriteButton extends class_4185 { // vanilla recipe-book sprites
        private final class_2960 sprite, highlighted;

        SpriteButton(int left, int top, int width, int height, class_2561 label, String assetPath, class_4185.class_4241 action) {
            super(left, top, width, height, label, action, field_40754);
            sprite = class_2960.method_60656(assetPath);
            highlighted = class_2960.method_60656(assetPath + "_highlighted");
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            context.method_52707(class_10799.field_56883,
                field_22763 && (method_49606() || method_25370()) ? highlighted : sprite,
                method_46426(), method_46427(), method_25368(), method_25364(), field_22763 ? 0xFFFFFFFF : 0x60FFFFFF);
        }
    }
}
