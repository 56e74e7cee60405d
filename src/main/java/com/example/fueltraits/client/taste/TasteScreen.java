/*
 * Client-side screen for browsing the player's taste profile, the food categories and the edible
 * items, through three tabs. The profile tab lists likes, dislikes or allergies, and the other two
 * tabs add a search field. refreshData reads the catalog and profile and rebuilds derived state
 * only when either object changes. refreshRows filters the candidates into rows, and updateButtons
 * cuts one page of at most four rows into shown for the row buttons and render to read. Navigation
 * changes mode, selected and query, then re-runs initialization so the widgets match the new mode.
 */
package com.example.fueltraits.client.taste;

import com.example.fueltraits.taste.FoodCatalog;
import com.example.fueltraits.taste.TasteProfile;
import com.example.fueltraits.taste.TasteRules;
import com.example.fueltraits.taste.TasteSystem;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_7919;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class TasteScreen extends class_437 {
    /**
     * W and H size the centered panel. PAGE_SIZE row buttons sit at ROW_Y below the panel top,
     * ROW_STEP apart, so each 26-pixel-high button leaves a 3-pixel gap.
     */
    private static final int W = 316, H = 236, PAGE_SIZE = 4, ROW_Y = 91, ROW_STEP = 29;
    private static final int LIKE = TasteGui.GREEN, DISLIKE = TasteGui.AMBER, ALLERGY = TasteGui.RED;
    /**
     * Both arrays are indexed by the profile group: 0 likes, 1 dislikes, 2 allergies. This matches
     * the switch in preferences.
     */
    private static final String[] GROUPS = {"likes", "dislikes", "allergies"};
    private static final int[] COLORS = {LIKE, DISLIKE, ALLERGY};

    @Environment(EnvType.CLIENT)
    private enum Mode { PROFILE, CATEGORIES, FOODS }

    @Environment(EnvType.CLIENT)
    private record Row(String id, class_1799 icon, class_2561 label, class_2561 detail, String badge, int color,
            List<class_2561> help, String searchable) {}

    private Mode mode = Mode.PROFILE;
    /**
     * group is the selected profile tab, page is the zero-based page, and left/top are the panel
     * origin computed during initialization.
     */
    private int group, page, left, top;
    /**
     * selected holds the category id that filters the foods tab, or null for all foods. query is
     * the raw search text, kept across re-initialization.
     */
    private String selected, query = "";
    @Environment(EnvType.CLIENT)
    private record Location(Mode mode, int group, String category, String query, int page) {}
    /**
     * Set only when a category row opens the foods tab, so goBack can restore the exact earlier
     * view.
     */
    private Location returnTo;
    /**
     * rows is the full filtered list, and shown is the current page slice that the row buttons and
     * tooltips index into.
     */
    private List<Row> rows = List.of(), shown = List.of();
    private List<class_1799> foods = List.of();
    /**
     * Number of edible foods that fall under each category id. It is recomputed only when the
     * catalog instance changes.
     */
    private final Map<String, Integer> categoryCounts = new HashMap<>();
    private FoodCatalog.Data lastData;
    private TasteProfile lastProfile;
    private class_342 search;
    private class_4185 previous, next, back;
    private final List<RowButton> rowButtons = new ArrayList<>();
    private final List<TabButton> groupButtons = new ArrayList<>();

    public TasteScreen() { super(TasteClient.t("title")); }

    @Override
    protected void method_25426() {
        // Widgets are placed relative to this origin. A window narrower than W gives a negative
        // left.
        left = (field_22789 - W) / 2; top = (field_22790 - H) / 2;
        rowButtons.clear(); groupButtons.clear(); search = null;
        method_37063(class_4185.method_46430(class_2561.method_43470("?"), b -> {})
                .method_46434(left + 268, top + 7, 18, 18)
                .method_46436(class_7919.method_47407(TasteClient.t("ui.help")))
                .method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("×"), b -> method_25419())
                .method_46434(left + 289, top + 7, 18, 18)
                .method_46436(class_7919.method_47407(TasteClient.t("close"))).method_46431());
        // One tab per Mode value, 101 pixels apart with width 98, so the three tabs span panel x 8
        // to 300.
        for (int i = 0; i < Mode.values().length; i++) {
            Mode target = Mode.values()[i];
            method_37063(new TabButton(left + 8 + i * 101, top + 29, 98,
                    TasteClient.t("ui.tab." + target.name().toLowerCase(Locale.ROOT)), () -> mode == target, TasteGui.INK,
                    b -> navigate(target, null)));
        }
        if (mode == Mode.PROFILE) {
            for (int i = 0; i < 3; i++) {
                int target = i;
                // The labels start empty; updateButtons fills them with the group name and the
                // number of entries present in the catalog.
                groupButtons.add(method_37063(new TabButton(left + 8 + i * 101, top + 53, 98,
                        class_2561.method_43473(), () -> group == target, COLORS[i], b -> {group = target; page = 0; refreshRows();})));
            }
        } else {
            search = method_37063(new class_342(field_22793, left + 8, top + 53, 276, 18,
                    TasteClient.t("ui.search")));
            // Caps the search text at 80 characters.
            search.method_1880(80);
            search.method_47404(TasteClient.t(mode == Mode.CATEGORIES ? "ui.search_categories"
                    : "ui.search_foods").method_27692(class_124.field_1080));
            // The preserved query is written before the responder is registered, so pre-filling
            // does not trigger a row refresh.
            search.method_1852(query);
            // Any edit restarts at page 0 so the new result set is shown from its start.
            search.method_1863(value -> {query = value; page = 0; refreshRows();});
            method_37063(class_4185.method_46430(class_2561.method_43470("×"), b -> {
                // Setting empty text fires the responder, so query and rows reset as well. The
                // field then regains focus.
                search.method_1852(""); method_25395(search); search.method_25365(true);
            }).method_46434(left + 288, top + 53, 20, 18)
                    .method_46436(class_7919.method_47407(TasteClient.t("ui.clear_search"))).method_46431());
        }
        for (int i = 0; i < PAGE_SIZE; i++) rowButtons.add(method_37063(new RowButton(i)));
        back = method_37063(class_4185.method_46430(TasteClient.t("back"), b -> goBack())
                .method_46434(left + 8, top + 211, 73, 18).method_46431());
        previous = method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> changePage(-1))
                .method_46434(left + 160, top + 211, 20, 18)
                .method_46436(class_7919.method_47407(TasteClient.t("ui.previous"))).method_46431());
        next = method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> changePage(1))
                .method_46434(left + 288, top + 211, 20, 18)
                .method_46436(class_7919.method_47407(TasteClient.t("ui.next"))).method_46431());
        // refreshData returns early when neither data nor profile changed, as after navigation.
        // The explicit refreshRows still rebuilds rows for the new mode.
        refreshData(); refreshRows();
    }

    private void navigate(Mode target, String category) {
        // Clicking the already active tab with the same category is a no-op, so the query and
        // returnTo survive.
        if (mode == target && Objects.equals(selected, category)) return;
        // Only a jump into a specific category's foods records where it came from. The foods tab
        // opened directly clears the record.
        returnTo = target == Mode.FOODS && category != null ? new Location(mode, group, selected, query, page) : null;
        mode = target; selected = category; query = ""; page = 0;
        method_41843();
    }

    private void goBack() {
        if (mode == Mode.FOODS && returnTo != null) {
            // Restores mode, group, category, query and page from before the jump. The page is
            // clamped later in updateButtons.
            Location r = returnTo; mode = r.mode(); group = r.group(); selected = r.category();
            query = r.query(); page = r.page(); returnTo = null;
            method_41843();
        } else navigate(mode == Mode.FOODS ? Mode.CATEGORIES : Mode.PROFILE, null);
    }

    private void refreshData() {
        FoodCatalog.Data data = FoodCatalog.client(); TasteProfile profile = TasteSystem.clientProfile;
        // Objects are compared by identity. A new catalog or profile instance counts as a change
        // even if its contents match.
        if (lastData == data && lastProfile == profile) return;
        if (lastData != data) {
            // Unknown or unregistered ids become empty stacks and are dropped by edible. The rest
            // are sorted by normalized display name.
            foods = data.foods().keySet().stream().map(TasteScreen::item).filter(TasteScreen::edible)
                    .sorted(Comparator.comparing(stack -> normalize(stack.method_7964().getString()))).toList();
            categoryCounts.clear();
            for (class_1799 food : foods) for (String id : allCategories(food, data)) {
                // A food counts once per category it could belong to, including categories from
                // allCategories' possible and expanded ids.
                categoryCounts.merge(id, 1, Integer::sum);
            }
        }
        lastData = data; lastProfile = profile; refreshRows();
    }

    private void refreshRows() {
        // Nothing is built until refreshData has seen both a catalog and a profile.
        if (lastData == null || lastProfile == null) return;
        List<Row> candidates = new ArrayList<>();
        if (mode == Mode.PROFILE) {
            // Profile entries whose id is missing from the catalog are skipped, so the list can be
            // shorter than the stored preferences.
            for (String id : preferences(group)) if (lastData.categories().get(id) instanceof FoodCatalog.Category c) {
                candidates.add(categoryRow(c, group));
            }
        } else if (mode == Mode.CATEGORIES)
            lastData.categories().values().stream()
                    .sorted(Comparator.comparing(c -> normalize(TasteSystem.categoryName(c.id()).getString())))
                    .forEach(c -> candidates.add(categoryRow(c, -1)));
        else for (class_1799 f : foods) {
            // The foods tab matches a category through allCategories, so a food that only possibly
            // contains it still appears.
            if (selected != null && !allCategories(f, lastData).contains(selected)) continue;
            candidates.add(foodRow(f));
        }
        // An empty or blank query normalizes to "", which splits to a single empty word that every
        // row contains. "  Sweet  berry" yields the words sweet and berry, and both must appear.
        String[] words = normalize(query).split("\\s+");
        // The profile tab ignores the query; it has no search field.
        rows = candidates.stream().filter(r -> mode == Mode.PROFILE
                || Arrays.stream(words).allMatch(r.searchable()::contains)).toList();
        updateButtons();
    }

    /**
     * Any index other than 1 or 2, including -1, falls back to likes.
     */
    private List<String> preferences(int index) {
        return switch (index) {
            case 1 -> lastProfile.dislikes();
            case 2 -> lastProfile.allergies();
            default -> lastProfile.likes();
        };
    }

    private Row categoryRow(FoodCatalog.Category category, int profileGroup) {
        class_2561 name = TasteSystem.categoryName(category.id());
        int role = profileGroup;
        // In the categories tab the role is derived from the profile with allergies first, then
        // likes, then dislikes. A category in no list keeps -1 and is shown as neutral.
        if (role < 0) role = lastProfile.allergies().contains(category.id()) ? 2
                : lastProfile.likes().contains(category.id()) ? 0
                : lastProfile.dislikes().contains(category.id()) ? 1 : role;
        // Allergies show "!" and neutral categories a dash. Otherwise the strength is passed to
        // percent, negated for dislikes, so a dislike's strength of 0.25 is formatted as -0.25.
        String badge = role == 2 ? "!" : role < 0 ? "—"
                : TasteClient.percent(category.strength() * (role == 1 ? -1 : 1));
        int color = role < 0 ? TasteGui.MUTED : COLORS[role];
        class_2561 scope = TasteClient.t("ui.scope." + category.scope());
        // The detail shows the category scope and its food count from categoryCounts, 0 when no
        // food maps to it.
        class_2561 detail = TasteClient.t("ui.category_detail", scope, categoryCounts.getOrDefault(category.id(), 0));
        List<class_2561> help = new ArrayList<>();
        help.add(name.method_27661().method_27692(class_124.field_1068));
        help.add(detail.method_27661().method_27692(class_124.field_1080));
        if (role == 2) help.add(TasteClient.t("allergy_effect").method_27692(class_124.field_1061));
        else if (role >= 0) help.add(TasteClient.t("ui.percent_help", badge)
                .method_27692(role == 0 ? class_124.field_1060 : class_124.field_1065));
        if (role < 0) help.add(TasteClient.t("ui.neutral_category").method_27692(class_124.field_1080));
        help.add(TasteClient.t("ui.priority").method_27692(class_124.field_1080));
        help.add(TasteClient.t("ui.open_category").method_27692(class_124.field_1054));
        // The searchable text joins id, translated name and scope, normalized, so any of them
        // matches a search.
        return new Row(category.id(), item(category.icon()), name, detail, badge, color, List.copyOf(help),
                normalize(category.id() + " " + name.getString() + " " + scope.getString()));
    }

    private Row foodRow(class_1799 stack) {
        // The evaluation uses only the food's direct categories. Possible categories only add the
        // variable-recipe note below.
        TasteRules.Result result = TasteRules.evaluate(FoodCatalog.categories(stack, lastData), lastProfile, lastData);
        boolean allergy = !result.allergens().isEmpty();
        String badge = allergy ? "!" : result.change() == 0 ? "—" : TasteClient.percent(result.change());
        // Allergy overrides the sign of change. A zero change is drawn muted with a dash badge.
        int color = allergy ? ALLERGY : result.change() > 0 ? LIKE : result.change() < 0 ? DISLIKE : TasteGui.MUTED;
        class_2561 detail = TasteClient.t(allergy ? "ui.food_allergy" : result.change() > 0 ? "ui.food_liked"
                : result.change() < 0 ? "ui.food_disliked" : "ui.food_neutral");
        if (!FoodCatalog.possible(stack, lastData).isEmpty())
            detail = detail.method_27661().method_10852(TasteClient.t("ui.variable_recipe"));
        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        String categories = String.join(" ", allCategories(stack, lastData).stream()
                .map(c -> TasteSystem.categoryName(c).getString()).toList());
        // Food rows get no help lines; their tooltip is the item tooltip drawn in render.
        return new Row(id, stack, stack.method_7964(), detail, badge, color, List.of(),
                normalize(id + " " + stack.method_7964().getString() + " " + categories));
    }

    /**
     * Ceiling division with a minimum of one page: 9 rows give (9 + 3) / 4 = 3 pages, and 0 rows
     * still give 1.
     */
    private int pages() { return Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE); }
    /**
     * Data is refreshed first so the page bound reflects current rows. signum limits a step to one
     * page, and 0 only re-clamps.
     */
    private void changePage(int direction) { refreshData(); page = Math.clamp(page + Integer.signum(direction), 0, pages() - 1); updateButtons(); }

    private void updateButtons() {
        // Clamping here keeps page valid after rows shrink, for example when a search narrows
        // results or a restored page exceeds the new count.
        page = Math.clamp(page, 0, pages() - 1);
        int first = page * PAGE_SIZE;
        // The copy keeps shown stable while rows is replaced by later refreshes.
        shown = List.copyOf(rows.subList(first, Math.min(first + PAGE_SIZE, rows.size())));
        if (previous != null) previous.field_22763 = page > 0;
        if (next != null) next.field_22763 = page + 1 < pages();
        // Back is hidden and disabled on the profile tab, which has nowhere to go back to.
        if (back != null) back.field_22764 = back.field_22763 = mode != Mode.PROFILE;
        for (int i = 0; i < groupButtons.size(); i++) {
            int count = (int) preferences(i).stream().filter(lastData.categories()::containsKey).count();
            groupButtons.get(i).method_25355(TasteClient.t("ui.group." + GROUPS[i], count));
        }
        for (int i = 0; i < rowButtons.size(); i++) {
            RowButton button = rowButtons.get(i);
            // Buttons past the end of the page are hidden and disabled. The label also gives each
            // row a readable message.
            button.field_22764 = button.field_22763 = i < shown.size();
            if (button.field_22764) {
                Row row = shown.get(i);
                button.method_25355(row.label().method_27661().method_27693(", ").method_10852(row.detail())
                        .method_27693(" " + row.badge()));
            }
        }
    }

    /**
     * Per-tick polling picks up catalog or profile changes while the screen is open.
     */
    @Override public void method_25393() { refreshData(); }

    @Override
    public void method_25420(class_332 draw, int mouseX, int mouseY, float delta) {
        super.method_25420(draw, mouseX, mouseY, delta); refreshData();
        TasteGui.panel(draw, left, top, W, H);
    }

    @Override
    public void method_25394(class_332 draw, int mouseX, int mouseY, float delta) {
        refreshData();
        draw.method_51427(class_1802.field_8279.method_7854(), left + 9, top + 8);
        text(draw, field_22785, left + 31, top + 12, TasteGui.INK);
        // The profile tab shows the hint for the current group. A filtered foods tab names the
        // category with its row count, and the other tabs show the plain count.
        class_2561 summary = mode == Mode.PROFILE ? TasteClient.t("ui.group_hint." + GROUPS[group])
                : mode == Mode.FOODS && selected != null ? TasteClient.t("ui.filtered_count",
                TasteSystem.categoryName(selected), rows.size()) : TasteClient.t("ui.count", rows.size());
        text(draw, shortened(summary, 298), left + 9, top + 78, mode == Mode.PROFILE ? COLORS[group] : TasteGui.MUTED);
        if (shown.isEmpty()) {
            // An empty catalog is treated as still loading. Otherwise the message depends on
            // whether a search is active.
            class_2561 empty = TasteClient.t(lastData.categories().isEmpty() ? "loading"
                    : query.isBlank() ? "ui.empty" : "ui.no_results");
            List<class_5481> lines = field_22793.method_1728(empty, 276);
            // The message is wrapped to 276 pixels, and each line is centered in the panel 11
            // pixels below the previous one.
            for (int i = 0; i < lines.size(); i++) draw.method_51430(field_22793, lines.get(i),
                    left + (W - field_22793.method_30880(lines.get(i))) / 2, top + 120 + i * 11, TasteGui.MUTED, false);
        }
        if (mode == Mode.PROFILE) text(draw, TasteClient.t("ui.world_profile"), left + 9, top + 216, TasteGui.MUTED);
        class_2561 pageLabel = class_2561.method_43470((page + 1) + " / " + pages());
        // The page label is centered on x 234, between the previous and next buttons.
        text(draw, pageLabel, left + 234 - field_22793.method_27525(pageLabel) / 2, top + 216, TasteGui.INK);
        super.method_25394(draw, mouseX, mouseY, delta);
        // Food rows carry no help lines, so they show the item tooltip instead.
        for (int i = 0; i < shown.size(); i++) if (TasteGui.inside(mouseX, mouseY, left + 8, top + ROW_Y + i * ROW_STEP, 300, 26)) {
            Row row = shown.get(i);
            if (mode == Mode.FOODS) draw.method_51446(field_22793, row.icon(), mouseX, mouseY);
            else tooltip(draw, row.help(), mouseX, mouseY);
        }
        // Hovering the summary line repeats it with a hint for the current tab.
        if (TasteGui.inside(mouseX, mouseY, left + 8, top + 77, 300, 11)) tooltip(draw, List.of(summary,
                TasteClient.t(mode == Mode.PROFILE ? "ui.priority" : mode == Mode.FOODS
                        ? "catalog_hint" : "choose_category")), mouseX, mouseY);
        // This area is the bottom-left strip where the profile tab draws its world-profile note.
        if (mode == Mode.PROFILE && TasteGui.inside(mouseX, mouseY, left + 8, top + 211, 143, 18))
            tooltip(draw, List.of(TasteClient.t("saved_hint"), TasteClient.t("ui.world_help")), mouseX, mouseY);
    }

    @Override
    public boolean method_25401(double mx, double my, double horizontal, double vertical) {
        // The area covers the four row slots. Scrolling up (positive vertical) goes to the
        // previous page, scrolling down to the next, and the event is consumed either way.
        if (TasteGui.inside(mx, my, left + 8, top + ROW_Y, 300, 138)) {
            changePage(vertical > 0 ? -1 : vertical < 0 ? 1 : 0); return true;
        }
        return super.method_25401(mx, my, horizontal, vertical);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // While the search field has focus, escape only removes focus instead of closing the
        // screen. Every other key except tab is consumed by the field.
        if (search != null && search.method_25370()) {
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) { search.method_25365(false); method_25395(null); return true; }
            if (input.comp_4795() != GLFW.GLFW_KEY_TAB) { search.method_25404(input); return true; }
        }
        return super.method_25404(input);
    }

    /**
     * Returning false keeps the game running behind the screen.
     */
    @Override public boolean method_25421() { return false; }

    private static boolean edible(class_1799 stack) {
        // Keeps non-empty stacks that have the field_50075 component or are one of the two listed
        // items.
        return !stack.method_7960() && (stack.method_57826(class_9334.field_50075)
                || stack.method_31574(class_1802.field_17534) || stack.method_31574(class_1802.field_8103));
    }

    private static Set<String> allCategories(class_1799 stack, FoodCatalog.Data data) {
        // Union of the food's direct and possible categories, passed through FoodCatalog.expand.
        Set<String> ids = new HashSet<>(FoodCatalog.categories(stack, data));
        ids.addAll(FoodCatalog.possible(stack, data));
        return FoodCatalog.expand(ids, data);
    }

    private static class_1799 item(String id) {
        // Null, unparseable or unregistered ids all give the empty stack rather than failing.
        class_2960 parsed = id == null ? null : class_2960.method_12829(id);
        return parsed != null && class_7923.field_41178.method_10250(parsed)
                ? class_7923.field_41178.method_63535(parsed).method_7854() : class_1799.field_8037;
    }

    static String normalize(String value) {
        // Lowercases the text, maps ł to l, decomposes accents and strips the marks. For example,
        // "Crème Brûlée " becomes "creme brulee".
        return Normalizer.normalize(value.toLowerCase(Locale.ROOT).replace('ł', 'l'), Normalizer.Form.NFD)
                .replaceAll("\\p{M}+", "").trim();
    }

    private class_2561 shortened(class_2561 value, int width) {
        // Text that fits is returned as is. Otherwise the string is cut to leave room for the
        // ellipsis, and the result is plain literal text.
        return field_22793.method_27525(value) <= width ? value
                : class_2561.method_43470(field_22793.method_27523(value.getString(),
                width - field_22793.method_1727("…")) + "…");
    }
    private void text(class_332 draw, class_2561 value, int x, int y, int color) {
        draw.method_51439(field_22793, value, x, y, color, false);
    }
    private void tooltip(class_332 draw, List<class_2561> lines, int mx, int my) {
        // Each line is wrapped to 270 pixels or the screen width minus 24, whichever is smaller.
        draw.method_71274(lines.stream().flatMap(line -> field_22793.method_1728(line,
                Math.min(270, field_22789 - 24)).stream()).toList(), mx, my);
    }

    @Environment(EnvType.CLIENT)
    private final class RowButton extends class_4185 {
        private final int index;
        RowButton(int index) {
            super(left + 8, top + ROW_Y + index * ROW_STEP, 300, 26, class_2561.method_43473(), b -> {
                // Clicks past the current page or in the foods tab do nothing. Other rows open the
                // foods tab filtered to the row's category id.
                if (index >= shown.size() || mode == Mode.FOODS) return;
                navigate(Mode.FOODS, shown.get(index).id());
            }, field_40754); this.index = index;
        }
        @Override protected void method_48579(class_332 draw, int mx, int my, float delta) {
            // Hidden slots draw nothing, even if rendering reaches them.
            if (index >= shown.size()) return;
            Row row = shown.get(index); int x = method_46426(), y = method_46427();
            draw.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF8B8B8B);
            // A grey frame with a lighter fill when hovered or focused. A white outline is added
            // in that state.
            draw.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1,
                    method_49606() || method_25370() ? 0xFFD8D8D8 : 0xFFB8B8B8);
            if (method_49606() || method_25370()) TasteGui.outline(draw, x, y, method_25368(), method_25364(), 0xFFFFFFFF);
            draw.method_51427(row.icon(), x + 5, y + 5);
            text(draw, shortened(row.label(), 212), x + 27, y + 4, TasteGui.INK);
            text(draw, shortened(row.detail(), 212), x + 27, y + 15, TasteGui.MUTED);
            // The badge box spans x+247 to x+291, and the badge is centered on its midpoint,
            // x+269.
            draw.method_25294(x + 247, y + 4, x + 291, y + 22, 0xFFCFCFCF);
            text(draw, class_2561.method_43470(row.badge()), x + 269 - field_22793.method_1727(row.badge()) / 2,
                    y + 9, row.color());
        }
    }

    @Environment(EnvType.CLIENT)
    private final class TabButton extends class_4185 {
        /**
         * selected is polled on each draw, so the underline follows mode or group without
         * rebuilding the button.
         */
        private final BooleanSupplier selected; private final int color;
        TabButton(int x, int y, int width, class_2561 text, BooleanSupplier selected, int color,
                  class_4241 action) {
            super(x, y, width, 20, text, action, field_40754);
            this.selected = selected; this.color = color;
        }
        @Override protected void method_48579(class_332 draw, int mx, int my, float delta) {
            super.method_48579(draw, mx, my, delta);
            // A 2-pixel underline in the tab's color near the bottom of the 20-pixel-high button
            // marks the active tab.
            if (selected.getAsBoolean()) draw.method_25294(method_46426() + 2, method_46427() + 17,
                    method_46426() + method_25368() - 2, method_46427() + 19, color);
        }
    }
}
