/*
 * Client-side overlay panel for a furnace screen that asks the server, over Fabric networking, for
 * a JSON view of how the selected smelting recipe comes out with different fuels and additives,
 * then draws and navigates that view. show opens the panel and sends a Query; tick re-sends it
 * every ten ticks, and accept parses each matching Reply into the sorted recipe list, the filtered
 * catalog and the selected variant. render rebuilds the whole layout each frame and records every
 * clickable or hoverable rectangle in hits, which click and the tooltip pass read back. key and
 * scroll only change mode flags, selections and scroll offsets; render and the request cycle turn
 * those into output. position must run before the layout fields are read, and render calls it
 * every frame.
 */
package com.example.fueltraits.client.book;

import com.example.fueltraits.book.FurnaceBookData;
import com.example.fueltraits.book.FurnaceBookData.Entry;
import com.example.fueltraits.book.FurnaceBookData.Icon;
import com.example.fueltraits.book.FurnaceBookData.Query;
import com.example.fueltraits.book.FurnaceBookData.Reply;
import com.example.fueltraits.book.FurnaceBookData.Variant;
import com.example.fueltraits.book.FurnaceBookData.View;
import com.example.fueltraits.client.mixin.FurnaceBookScreenAccess;
import com.example.fueltraits.client.mixin.FurnaceBookSelectionAccess;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_489;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
final class FurnaceBookPanel {
	/**
	 * Additive id treated specially: a stored honey additive blocks every other additive and gets
	 * its own wording.
	 */
	private static final String HONEY_ADDITIVE = "fueltraits:honey";
	private static final int PAPER = 0xFFF2E8D5, MUTED = 0xFFB9B7AC, GOLD = 0xFFFFD080, GREEN = 0xFF9BDDAD, AMBER = 0xFFFFC486, BACKGROUND = 0xFF22272B, CARD = 0xFF30373C, EDGE = 0xFF526069;
	private static final int ROW_HEIGHT = 34;
	private static final int SLOT_SIZE = 22;
	/**
	 * Shared across all panels, so each show or recipe change gets a token no earlier reply can
	 * carry.
	 */
	private static int nextToken;
	final class_489<?> screen;
	final class_4185 button;
	private final class_327 font;
	/**
	 * Item stacks built from icons, cached so each Icon is resolved once; accept clears it on
	 * every reply.
	 */
	private final Map<Icon, class_1799> stacks = new HashMap<>();
	/**
	 * Clickable and hoverable rectangles from the last render, in drawing order, so later entries
	 * lie on top.
	 */
	private final List<Hit> hits = new ArrayList<>();
	private View view;
	private List<Entry> recipes = List.of();
	private List<Entry> catalog = List.of();
	/**
	 * onlyVariants limits the catalog to recipes with more than one variant; accept resets it on
	 * the first reply of each show.
	 */
	private boolean open, browsing, help, onlyVariants = true;
	/**
	 * requested is the recipe id sent to the server; selectedVariant is a variant id or empty when
	 * the view has none; error is a translation key suffix shown in place of the body.
	 */
	private String requested = "", selectedVariant, error;
	/**
	 * token matches replies to the latest request; networkId is sent only until a reply arrives
	 * and is -1 otherwise; ticks counts toward the next resend and waitingTicks how long no view
	 * has arrived.
	 */
	private int token, networkId = -1, ticks, waitingTicks;
	/**
	 * Layout values set by position and the render methods; clipTop and clipBottom bound the area
	 * in which new hits are accepted.
	 */
	private int x, y, w, h, sidebar, bodyTop, bodyBottom, listScroll, detailScroll, maxDetailScroll, browserScroll, browserCursor, helpScroll, maxHelpScroll, clipTop, clipBottom;
	private int mouseX, mouseY;

	@Environment(EnvType.CLIENT)
	private record Hit(int x, int y, int w, int h, Runnable action, class_2561 hint, class_1799 item) {
		boolean contains(double mouseX, double mouseY) {
			return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
		}
	}

	@Environment(EnvType.CLIENT)
	private record Status(String shortKey, class_2561 message, boolean good) {
	}

	/**
	 * The button only opens the panel; position sets its place and size rules right away.
	 */
	FurnaceBookPanel(class_489<?> screen) {
		this.screen = screen;
		this.font = screen.method_64506();
		this.button = class_4185.method_46430(t("button"), ignored -> show()).method_46434(0, 0, 78, 18).method_46431();
		position();
	}

	boolean isOpen() {
		return open;
	}

	/**
	 * Resets every mode, selection and scroll so a reopened panel starts blank and waits for fresh
	 * data.
	 */
	private void show() {
		open = true;
		browsing = false;
		help = false;
		requested = "";
		error = null;
		selectedVariant = null;
		view = null;
		recipes = catalog = List.of();
		waitingTicks = 0;
		browserScroll = 0;
		detailScroll = 0;
		listScroll = 0;
		// A new token makes any reply still in flight from an earlier opening be ignored by
		// accept.
		token = ++nextToken;
		var book = ((FurnaceBookScreenAccess) screen).fueltraits$recipeBook();
		var access = (FurnaceBookSelectionAccess) book;
		var selected = access.fueltraits$selectedRecipe();
		// The recipe highlighted in the furnace's own recipe book seeds the first request; -1
		// means none.
		networkId = selected == null ? -1 : selected.comp_3267();
		if (access.fueltraits$searchField() != null) {
			access.fueltraits$searchField().method_25365(false);
		}
		// Focus is cleared on the search field and the screen before the first request is sent.
		screen.method_25395(null);
		request();
	}

	/**
	 * Applies a server reply only if it belongs to this screen's container and the current token;
	 * anything else is dropped silently.
	 */
	void accept(Reply reply) {
		if (reply.syncId() != screen.method_17577().field_7763 || reply.token() != token) {
			return;
		}
		try {
			var incoming = FurnaceBookData.GSON.fromJson(reply.json(), View.class);
			// A missing view or another version number shows the update_required message and keeps
			// the old data.
			if (incoming == null || incoming.version() != FurnaceBookData.VIEW_VERSION) {
				error = "update_required";
				return;
			}
			// recipes is empty only before the first reply of this opening, which decides the
			// default filter below.
			var first = recipes.isEmpty();
			// Remembers the browser cursor's recipe id so the cursor can follow it after the
			// catalog is rebuilt.
			var previousCursor = catalog.isEmpty() ? "" : catalog.get(Math.clamp(browserCursor, 0, catalog.size() - 1)).id();
			// True only when an earlier view exists and the server answered for a different
			// recipe, which forces a new variant choice.
			var changed = view != null && !view.selected().equals(incoming.selected());
			view = incoming;
			recipes = view.recipes().stream()
				.sorted(Comparator.comparing(entry -> name(entry.result()), String.CASE_INSENSITIVE_ORDER))
				.toList();
			requested = view.selected();
			networkId = -1;
			waitingTicks = 0;
			error = null;
			stacks.clear();
			if (first) {
				// Starts in variants-only mode only if the requested recipe itself has several
				// variants, so a single-variant recipe stays visible in the browser.
				onlyVariants = recipes.stream().anyMatch(entry -> entry.id().equals(requested) && entry.variants() > 1);
			}
			updateCatalog();
			if (browsing && !previousCursor.isEmpty()) {
				for (var index = 0; index < catalog.size(); index++) {
					if (catalog.get(index).id().equals(previousCursor)) {
						browserCursor = index;
					}
				}
			}
			if (changed) {
				selectedVariant = null;
			}
			// Keeps the user's variant across refreshes while it still exists; otherwise picks the
			// winning variant, else the first, else the empty id.
			if (selectedVariant == null || view.variants().stream().noneMatch(variant -> variant.id().equals(selectedVariant))) {
				var automatic = view.variants().stream().filter(Variant::winner).findFirst()
					.orElse(view.variants().isEmpty() ? null : view.variants().getFirst());
				selectedVariant = automatic == null ? "" : automatic.id();
				detailScroll = 0;
				keepVariantVisible();
			}
		} catch (JsonParseException | IllegalStateException ex) {
			error = "invalid_data";
		}
	}

	/**
	 * Sends only when the server side can take the query; ticks is reset either way, so polling
	 * keeps going every ten ticks.
	 */
	private void request() {
		if (ClientPlayNetworking.canSend(Query.ID)) {
			ClientPlayNetworking.send(new Query(screen.method_17577().field_7763, token, requested, networkId));
		}
		ticks = 0;
	}

	/**
	 * While open, re-requests every ten ticks, so the view refreshes as the furnace changes even
	 * after a reply has arrived.
	 */
	void tick() {
		if (!open) {
			return;
		}
		if (view == null) {
			waitingTicks++;
		}
		if (++ticks >= 10) {
			request();
		}
	}

	/**
	 * Rebuilds the browser list from recipes and keeps the cursor inside it; an empty catalog
	 * leaves the cursor at 0.
	 */
	private void updateCatalog() {
		catalog = recipes.stream().filter(entry -> !onlyVariants || entry.variants() > 1).toList();
		browserCursor = Math.clamp(browserCursor, 0, Math.max(0, catalog.size() - 1));
	}

	/**
	 * Closes browser and help; choosing the recipe already shown changes nothing else, while a new
	 * one clears the view and asks the server again under a new token.
	 */
	private void selectRecipe(String id) {
		browsing = false;
		help = false;
		if (id.equals(requested)) {
			return;
		}
		requested = id;
		error = null;
		selectedVariant = null;
		networkId = -1;
		token = ++nextToken;
		view = null;
		waitingTicks = 0;
		detailScroll = 0;
		listScroll = 0;
		request();
	}

	/**
	 * Position of the requested recipe in the filtered catalog, or -1 if the filter hides it or it
	 * is unknown.
	 */
	private int recipeIndex() {
		for (var index = 0; index < catalog.size(); index++) {
			if (catalog.get(index).id().equals(requested)) {
				return index;
			}
		}
		return -1;
	}

	private void changeRecipe(int direction) {
		if (catalog.isEmpty()) {
			return;
		}
		var current = recipeIndex();
		// Wraps around the catalog, for example size 5, index 4, direction +1 gives floorMod(5, 5)
		// = 0; with no match, forward starts at 0 and backward at the last entry.
		var index = current < 0 ? direction > 0 ? 0 : catalog.size() - 1 : Math.floorMod(current + direction, catalog.size());
		selectRecipe(catalog.get(index).id());
	}

	private int variantIndex() {
		if (view != null) {
			for (var index = 0; index < view.variants().size(); index++) {
				if (view.variants().get(index).id().equals(selectedVariant)) {
					return index;
				}
			}
		}
		return 0;
	}

	/**
	 * Rows that fit the sidebar, e.g. body height 272 gives (272 - 14) / 34 = 7; without a sidebar
	 * it counts 26-pixel cells across the strip, e.g. w 300 gives 9.
	 */
	private int visibleVariants() {
		return sidebar > 0 ? Math.max(1, (bodyBottom - bodyTop - 14) / ROW_HEIGHT) : Math.max(1, (w - 64) / 26);
	}

	/**
	 * Scrolls the variant list just enough to show the selected variant, then clamps so no empty
	 * rows show past the end.
	 */
	private void keepVariantVisible() {
		if (view == null) {
			return;
		}
		var index = variantIndex();
		// For index 7 with 4 visible rows, listScroll is forced into 4..7; the next line then caps
		// it at size minus visible, e.g. 9 - 4 = 5.
		listScroll = Math.clamp(listScroll, Math.max(0, index - visibleVariants() + 1), index);
		listScroll = Math.min(listScroll, Math.max(0, view.variants().size() - visibleVariants()));
	}

	private void selectVariant(int index) {
		if (view == null || view.variants().isEmpty()) {
			return;
		}
		// floorMod lets up and down arrows wrap, so -1 selects the last variant.
		selectedVariant = view.variants().get(Math.floorMod(index, view.variants().size())).id();
		detailScroll = 0;
		keepVariantVisible();
	}

	/**
	 * Toggles the browser and puts the cursor on the current recipe, or on 0 when the filter hides
	 * it.
	 */
	private void browse() {
		help = false;
		browsing = !browsing;
		browserCursor = Math.max(0, recipeIndex());
		keepRecipeVisible();
	}

	/**
	 * Two columns once the panel is at least 420 wide; the same threshold partly decides the
	 * sidebar.
	 */
	private int browserColumns() {
		return w >= 420 ? 2 : 1;
	}

	/**
	 * Grid rows under the 28-pixel browser header, never fewer than one.
	 */
	private int browserRows() {
		return Math.max(1, (bodyBottom - bodyTop - 28) / ROW_HEIGHT);
	}

	/**
	 * Scrolls the browser grid so the cursor's row is inside the visible rows.
	 */
	private void keepRecipeVisible() {
		var row = browserCursor / browserColumns();
		browserScroll = Math.clamp(browserScroll, Math.max(0, row - browserRows() + 1), row);
	}

	void key(int keyCode) {
		// Escape closes help first, then the browser, and only then the panel.
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			if (help) {
				help = false;
			} else if (browsing) {
				browsing = false;
			} else {
				open = false;
			}
			return;
		}
		// In help, arrows move one 11-pixel text line and page keys 80 pixels, clamped to the
		// height found by the last renderHelp.
		if (help) {
			var delta = switch (keyCode) {
				case GLFW.GLFW_KEY_UP -> -11;
				case GLFW.GLFW_KEY_DOWN -> 11;
				case GLFW.GLFW_KEY_PAGE_UP -> -80;
				case GLFW.GLFW_KEY_PAGE_DOWN -> 80;
				default -> 0;
			};
			helpScroll = Math.clamp(helpScroll + delta, 0, maxHelpScroll);
			return;
		}
		if (browsing) {
			var delta = switch (keyCode) {
				case GLFW.GLFW_KEY_LEFT -> -1;
				case GLFW.GLFW_KEY_RIGHT -> 1;
				case GLFW.GLFW_KEY_DOWN -> browserColumns();
				case GLFW.GLFW_KEY_UP -> -browserColumns();
				case GLFW.GLFW_KEY_PAGE_UP -> -browserColumns() * browserRows();
				case GLFW.GLFW_KEY_PAGE_DOWN -> browserColumns() * browserRows();
				default -> 0;
			};
			// Moves the cursor within the catalog without wrapping; Enter then opens the recipe
			// under it.
			browserCursor = Math.clamp(browserCursor + delta, 0, Math.max(0, catalog.size() - 1));
			keepRecipeVisible();
			if ((keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) && !catalog.isEmpty()) {
				selectRecipe(catalog.get(browserCursor).id());
			}
			return;
		}
		// Main view: left and right change the recipe, up and down cycle variants, page keys
		// scroll the details.
		switch (keyCode) {
			case GLFW.GLFW_KEY_LEFT -> changeRecipe(-1);
			case GLFW.GLFW_KEY_RIGHT -> changeRecipe(1);
			case GLFW.GLFW_KEY_UP -> selectVariant(variantIndex() - 1);
			case GLFW.GLFW_KEY_DOWN -> selectVariant(variantIndex() + 1);
			case GLFW.GLFW_KEY_PAGE_UP -> detailScroll = Math.max(0, detailScroll - 80);
			case GLFW.GLFW_KEY_PAGE_DOWN -> detailScroll = Math.min(maxDetailScroll, detailScroll + 80);
			default -> {
			}
		}
	}

	/**
	 * Walks hits from the last one added, so the element drawn on top wins; entries without an
	 * action never take the click.
	 */
	void click(double mouseX, double mouseY) {
		for (var index = hits.size() - 1; index >= 0; index--) {
			var hit = hits.get(index);
			if (hit.action() != null && hit.contains(mouseX, mouseY)) {
				hit.action().run();
				return;
			}
		}
	}

	/**
	 * Ignores wheel input outside the panel body; a positive amount moves one step back, toward
	 * the top.
	 */
	void scroll(double mouseX, double mouseY, double amount) {
		if (mouseX < x || mouseX >= x + w || mouseY < bodyTop || mouseY >= bodyBottom) {
			return;
		}
		var direction = amount > 0 ? -1 : amount < 0 ? 1 : 0;
		if (help) {
			helpScroll = Math.clamp(helpScroll + direction * 22, 0, maxHelpScroll);
		} else if (browsing) {
			// Ceiling division: 5 recipes in 2 columns give 3 rows, so at most 3 minus visible
			// rows can be scrolled.
			var totalRows = (catalog.size() + browserColumns() - 1) / browserColumns();
			browserScroll = Math.clamp(browserScroll + direction, 0, Math.max(0, totalRows - browserRows()));
		} else if (sidebar > 0 && mouseX < x + sidebar) {
			var total = view == null ? 0 : view.variants().size();
			listScroll = Math.clamp(listScroll + direction, 0, Math.max(0, total - visibleVariants()));
		} else if (sidebar == 0 && mouseY < bodyTop + 28) {
			selectVariant(variantIndex() + direction);
		} else {
			detailScroll = Math.clamp(detailScroll + direction * 22, 0, maxDetailScroll);
		}
	}

	/**
	 * Places the open button beside the recipe book button, hides it while the panel is open, and
	 * disables it when the query cannot be sent.
	 */
	void position() {
		var position = ((FurnaceBookScreenAccess) screen).fueltraits$bookButtonPos();
		button.method_46421(position.comp_1193() + 76);
		button.method_46419(position.comp_1194() + 27);
		button.field_22764 = !open;
		button.field_22763 = ClientPlayNetworking.canSend(Query.ID);
		// Panel is at most 540 by 400 with a 6-pixel margin, centred on the screen.
		w = Math.min(540, screen.field_22789 - 12);
		h = Math.min(400, screen.field_22790 - 12);
		x = (screen.field_22789 - w) / 2;
		y = (screen.field_22790 - h) / 2;
		// A sidebar appears only when the panel is at least 420 by 280; with w 540 it is min(164,
		// 180) = 164 wide.
		sidebar = w >= 420 && h >= 280 ? Math.min(164, w / 3) : 0;
		bodyTop = y + 62;
		bodyBottom = y + h - 66;
	}

	/**
	 * Lays out and draws the whole panel each frame, rebuilding hits from scratch so click and
	 * tooltips always match what was drawn.
	 */
	void render(class_332 draw, int screenMouseX, int screenMouseY) {
		if (!open) {
			return;
		}
		position();
		mouseX = screenMouseX;
		mouseY = screenMouseY;
		hits.clear();
		// Hits are clipped to the whole panel until renderDetails narrows the clip to its
		// scrolling viewport.
		clipTop = y;
		clipBottom = y + h;
		draw.method_73199();
		draw.method_71048();
		draw.method_25294(0, 0, screen.field_22789, screen.field_22790, 0xD0181B1E);
		frame(draw, x, y, w, h, BACKGROUND, EDGE);
		draw.method_25294(x + 1, y + 1, x + w - 1, y + 25, 0xFF353C42);
		label(draw, t("title"), x + 10, y + 9, w - 70, GOLD);
		button(draw, t("help_button"), x + w - 48, y + 4, 20, 18, () -> {
			help = !help;
			helpScroll = 0;
		}, t("help_open"), help);
		button(draw, class_2561.method_43470("X"), x + w - 25, y + 4, 20, 18, () -> open = false, t("close"), false);
		button(draw, class_2561.method_43470("<"), x + 8, y + 29, 22, 24, () -> changeRecipe(-1), t("previous_recipe"), false);
		button(draw, class_2561.method_43470(">"), x + w - 30, y + 29, 22, 24, () -> changeRecipe(1), t("next_recipe"), false);
		var entry = recipes.stream().filter(recipe -> recipe.id().equals(requested)).findFirst().orElse(null);
		var recipeLabel = entry == null ? t("choose_recipe") : t("recipe_title", name(entry.result()));
		button(draw, recipeLabel, x + 34, y + 29, w - 68, 24, this::browse, t("choose_recipe_hint"), browsing);
		if (help) {
			renderHelp(draw);
		} else if (browsing) {
			renderBrowser(draw);
		} else if (error != null || view == null || view.variants().isEmpty()) {
			// Error keys come first; without a view it shows loading, then waiting after 60 ticks;
			// a view with no variants shows empty.
			var key = error != null ? error : view == null ? waitingTicks > 60 ? "waiting" : "loading" : "empty";
			paragraph(draw, t(key), x + 12, bodyTop + 10, w - 24, MUTED);
		} else {
			renderVariants(draw);
			renderDetails(draw, view.variants().get(variantIndex()));
		}
		renderCurrent(draw);
		label(draw, t(help ? "help_controls" : browsing ? "browse_controls" : "controls"), x + 9, y + h - 13, w - 18, MUTED);
		// Tooltip for the topmost hovered hit that carries an item or hint; action-only hits are
		// passed over so one below can show.
		for (var index = hits.size() - 1; index >= 0; index--) {
			var hit = hits.get(index);
			if (hit.contains(screenMouseX, screenMouseY)) {
				if (hit.item() != null) {
					draw.method_51446(font, hit.item(), screenMouseX, screenMouseY);
				} else if (hit.hint() != null) {
					draw.method_71274(font.method_1728(hit.hint(), Math.min(280, screen.field_22789 - 24)), screenMouseX, screenMouseY);
				}
				if (hit.item() != null || hit.hint() != null) {
					break;
				}
			}
		}
	}

	/**
	 * Measures the wrapped help text at 11 pixels a line plus 6, so the scroll limit fits the
	 * current width before drawing.
	 */
	private void renderHelp(class_332 draw) {
		var viewport = bodyBottom - bodyTop;
		var content = font.method_1728(t("help"), w - 32).size() * 11 + 6;
		maxHelpScroll = Math.max(0, content - viewport);
		helpScroll = Math.clamp(helpScroll, 0, maxHelpScroll);
		draw.method_44379(x + 10, bodyTop, x + w - 18, bodyBottom);
		paragraph(draw, t("help"), x + 12, bodyTop + 3 - helpScroll, w - 32, PAPER);
		draw.method_44380();
		scrollbar(draw, x + w - 10, bodyTop, viewport, helpScroll, viewport, viewport + maxHelpScroll);
	}

	/**
	 * Draws the recipe grid for the current browserScroll, with a filter toggle that starts the
	 * list again from the top.
	 */
	private void renderBrowser(class_332 draw) {
		label(draw, t("choose_recipe"), x + 10, bodyTop + 6, w - 164, GOLD);
		button(draw, t(onlyVariants ? "filter_variants" : "filter_all"), x + w - 146, bodyTop, 136, 22, () -> {
			onlyVariants = !onlyVariants;
			updateCatalog();
			browserScroll = 0;
			browserCursor = 0;
		}, t("filter_hint"), onlyVariants);
		var columns = browserColumns();
		var rows = browserRows();
		var totalRows = (catalog.size() + columns - 1) / columns;
		browserScroll = Math.clamp(browserScroll, 0, Math.max(0, totalRows - rows));
		var cellWidth = (w - 26) / columns;
		if (catalog.isEmpty()) {
			paragraph(draw, t(onlyVariants ? "no_variants" : "empty"), x + 12, bodyTop + 34, w - 24, MUTED);
		}
		for (var visibleRow = 0; visibleRow < rows; visibleRow++) {
			for (var column = 0; column < columns; column++) {
				// Catalog index for a grid cell, e.g. row 1 of a 2-column grid scrolled by 3 rows
				// holds index (1 + 3) * 2 + column.
				var index = (visibleRow + browserScroll) * columns + column;
				if (index >= catalog.size()) {
					break;
				}
				var recipe = catalog.get(index);
				var cellX = x + 8 + column * cellWidth;
				var cellY = bodyTop + 28 + visibleRow * ROW_HEIGHT;
				var selected = index == browserCursor;
				frame(draw, cellX, cellY, cellWidth - 4, ROW_HEIGHT - 3, selected ? 0xFF514B3C : CARD, selected ? GOLD : EDGE);
				hit(cellX, cellY, cellWidth - 4, ROW_HEIGHT - 3, () -> selectRecipe(recipe.id()), t("recipe_hint", name(recipe.input()), name(recipe.result()), recipe.variants()), null);
				slot(draw, recipe.result(), cellX + 3, cellY + 4, false);
				label(draw, class_2561.method_43470(name(recipe.result())), cellX + 30, cellY + 5, cellWidth - 39, PAPER);
				label(draw, t("from", name(recipe.input())), cellX + 30, cellY + 17, cellWidth - 39, MUTED);
			}
		}
		scrollbar(draw, x + w - 10, bodyTop + 28, rows * ROW_HEIGHT - 3, browserScroll, rows, totalRows);
	}

	/**
	 * Draws the variant list as a vertical sidebar or, when narrow, as a strip of icons between
	 * two arrow buttons.
	 */
	private void renderVariants(class_332 draw) {
		var visible = visibleVariants();
		listScroll = Math.clamp(listScroll, 0, Math.max(0, view.variants().size() - visible));
		if (sidebar == 0) {
			button(draw, class_2561.method_43470("<"), x + 8, bodyTop, 20, 22, () -> selectVariant(variantIndex() - 1), t("previous_variant"), false);
			button(draw, class_2561.method_43470(">"), x + w - 28, bodyTop, 20, 22, () -> selectVariant(variantIndex() + 1), t("next_variant"), false);
		} else {
			label(draw, t("results", view.variants().size()), x + 9, bodyTop, sidebar - 16, MUTED);
		}
		for (var visibleRow = 0; visibleRow < visible; visibleRow++) {
			var index = listScroll + visibleRow;
			if (index >= view.variants().size()) {
				break;
			}
			var variant = view.variants().get(index);
			var selected = index == variantIndex();
			// Strip cells sit 26 pixels apart after the left arrow; sidebar rows are ROW_HEIGHT
			// apart below the count label.
			var cellX = sidebar == 0 ? x + 34 + visibleRow * 26 : x + 8;
			var cellY = sidebar == 0 ? bodyTop : bodyTop + 14 + visibleRow * ROW_HEIGHT;
			var cellWidth = sidebar == 0 ? 24 : sidebar - 16;
			var cellHeight = sidebar == 0 ? 24 : ROW_HEIGHT - 3;
			var status = status(variant);
			frame(draw, cellX, cellY, cellWidth, cellHeight, selected ? 0xFF514B3C : CARD, selected ? GOLD : EDGE);
			hit(cellX, cellY, cellWidth, cellHeight, () -> selectVariant(index), class_2561.method_43470(name(variant.result())).method_27693("\n").method_10852(status.message()), null);
			draw.method_51427(stack(variant.result()), cellX + 4, cellY + (cellHeight - 16) / 2);
			if (sidebar > 0) {
				label(draw, class_2561.method_43470(name(variant.result())), cellX + 26, cellY + 5, cellWidth - 30, PAPER);
				label(draw, t(status.shortKey()), cellX + 26, cellY + 17, cellWidth - 30, status.good() ? GREEN : AMBER);
			}
		}
		if (sidebar > 0) {
			scrollbar(draw, x + sidebar - 6, bodyTop + 14, visible * ROW_HEIGHT - 3, listScroll, visible, view.variants().size());
		}
	}

	/**
	 * Draws the scrolling details of one variant: result, status, then the ingredient, fuel and
	 * additive cards and a closing note.
	 */
	private void renderDetails(class_332 draw, Variant variant) {
		var left = sidebar == 0 ? x + 8 : x + sidebar + 4;
		var top = sidebar == 0 ? bodyTop + 30 : bodyTop;
		var contentWidth = x + w - 16 - left;
		var viewport = bodyBottom - top;
		// This clamp uses the limit from the previous frame; the limit is worked out again from
		// this frame's content further down.
		detailScroll = Math.clamp(detailScroll, 0, maxDetailScroll);
		clipTop = top;
		clipBottom = bodyBottom;
		// Drawing and hits are clipped to the viewport, so rows scrolled out of view can be
		// neither seen nor clicked.
		draw.method_44379(left, top, left + contentWidth, bodyBottom);
		var cursorY = top - detailScroll;
		slot(draw, variant.result(), left + 2, cursorY, true);
		var textY = paragraph(draw, class_2561.method_43470(name(variant.result())), left + 30, cursorY + 2, contentWidth - 34, GOLD);
		cursorY = Math.max(cursorY + 26, textY + 4);
		var status = status(variant);
		cursorY = paragraph(draw, status.message(), left + 2, cursorY, contentWidth - 4, status.good() ? GREEN : AMBER) + 8;
		cursorY = ingredients(draw, left, cursorY, contentWidth);
		// From 320 pixels of content width the fuel and additive cards sit side by side and the
		// taller one decides where the next row starts.
		if (contentWidth >= 320) {
			var half = (contentWidth - 6) / 2;
			var fuelsBottom = fuels(draw, variant, left, cursorY, half);
			var additiveBottom = additive(draw, variant, left + half + 6, cursorY, contentWidth - half - 6);
			cursorY = Math.max(fuelsBottom, additiveBottom);
		} else {
			cursorY = fuels(draw, variant, left, cursorY, contentWidth);
			cursorY = additive(draw, variant, left, cursorY, contentWidth);
		}
		cursorY = paragraph(draw, t("preview_note"), left + 3, cursorY + 2, contentWidth - 6, MUTED) + 4;
		// cursorY minus the unscrolled top is the content height, so the limit is whatever exceeds
		// the viewport.
		maxDetailScroll = Math.max(0, cursorY - (top - detailScroll) - viewport);
		detailScroll = Math.min(detailScroll, maxDetailScroll);
		draw.method_44380();
		clipTop = y;
		clipBottom = y + h;
		scrollbar(draw, x + w - 10, top, viewport, detailScroll, viewport, viewport + maxDetailScroll);
	}

	/**
	 * Card for the furnace input, sized for its icon rows; the inputs are alternatives, and the
	 * header tooltip names the item actually in the slot.
	 */
	private int ingredients(class_332 draw, int left, int top, int width) {
		// iconColumns expects the card width while iconRow gets the width less 14, so both count
		// the same columns.
		var rowCount = (view.inputs().size() + iconColumns(width) - 1) / iconColumns(width);
		var cardHeight = 24 + Math.max(1, rowCount) * 26 + 4;
		card(draw, left, top, width, cardHeight, t("ingredient_step"), view.inputMatches(), false);
		hit(left + 1, top + 1, width - 34, 20, null, t(view.inputs().size() > 1 ? "one_ingredient" : "input_slot")
			.method_27661().method_27693("\n").method_10852(t("actual_input", name(view.actualInput()), view.actualInput().count())), null);
		iconRow(draw, view.inputs(), left + 7, top + 24, width - 14, 1);
		return top + cardHeight + 6;
	}

	/**
	 * Fuel card: example fuels or a no-example note, the heat gauge, then an optional trait line,
	 * with its height worked out before drawing.
	 */
	private int fuels(class_332 draw, Variant variant, int left, int top, int width) {
		var rowCount = (variant.fuelExamples().size() + iconColumns(width) - 1) / iconColumns(width);
		var hint = t(variant.id().isEmpty() ? "base_hint" : "fuel_examples_hint");
		var traits = traits(variant);
		var traitHeight = traits == null ? 0 : font.method_1728(traits, width - 14).size() * 11 + 3;
		var iconsHeight = rowCount > 0 ? rowCount * 26 : font.method_1728(t("no_example"), width - 14).size() * 11;
		var cardHeight = 24 + iconsHeight + 19 + traitHeight + 4;
		card(draw, left, top, width, cardHeight, t("fuel_step"), variant.fuelOk(), false);
		hit(left + 1, top + 1, width - 34, 20, null, hint, null);
		var cursorY = top + 24;
		if (rowCount == 0) {
			cursorY = paragraph(draw, t("no_example"), left + 7, cursorY, width - 14, AMBER);
		} else {
			cursorY = iconRow(draw, variant.fuelExamples(), left + 7, cursorY, width - 14, 0);
		}
		heat(draw, variant, left + 7, cursorY + 2, width - 14);
		cursorY += 19;
		if (traits != null) {
			cursorY = paragraph(draw, traits, left + 7, cursorY, width - 14, variant.traitsOk() ? MUTED : AMBER) + 3;
		}
		return top + cardHeight + 6;
	}

	/**
	 * Additive card that covers three cases: nothing needed, an additive to add at variant.cost(),
	 * or a stored additive that must be removed first.
	 */
	private int additive(class_332 draw, Variant variant, int left, int top, int width) {
		var consumes = !variant.additive().isEmpty();
		var honey = HONEY_ADDITIVE.equals(variant.additive());
		// An additive has to go when the variant asks for clearing or when stored honey meets a
		// variant needing another additive.
		var storedIncompatible = variant.clearAdditive() || honeyBlocks(variant);
		var hint = t(storedIncompatible
			? storedHoney() ? "honey_remove_short" : "remove_short"
			: consumes ? honey ? "honey_short" : "additive_short" : "no_additive");
		var rowCount = consumes ? (variant.additiveExamples().size() + iconColumns(width) - 1) / iconColumns(width) : 0;
		// The additive block is at least 26 pixels for icons or a wrapped id, plus 14 for the dose
		// line, and is 0 when no additive is used.
		var additiveHeight = consumes ? Math.max(26, rowCount > 0 ? rowCount * 26 : font.method_1728(class_2561.method_43470(variant.additive()), width - 14).size() * 11) + 14 : 0;
		var cardHeight = 24 + additiveHeight + font.method_1728(hint, width - 14).size() * 11 + 8;
		// Shown as neutral only when nothing is consumed and nothing needs removing; otherwise it
		// is OK only if the additive fits and nothing blocks it.
		card(draw, left, top, width, cardHeight, t("additive_step"), variant.additiveOk() && !storedIncompatible, !consumes && !storedIncompatible);
		var how = t(storedIncompatible ? storedHoney() ? "honey_remove_how" : "remove_how" : honey ? "honey_how" : "additive_how");
		hit(left + 1, top + 1, width - 34, 20, null, how, null);
		var cursorY = top + 24;
		if (consumes) {
			if (variant.additiveExamples().isEmpty()) {
				cursorY = paragraph(draw, class_2561.method_43470(variant.additive()), left + 7, cursorY, width - 14, PAPER);
				cursorY = Math.max(cursorY, top + 50);
			} else {
				cursorY = iconRow(draw, variant.additiveExamples(), left + 7, cursorY, width - 14, variant.cost());
			}
			label(draw, t(honey ? "honey_dose" : "dose", variant.cost()), left + 7, cursorY + 1, width - 14, PAPER);
			cursorY += 14;
		}
		paragraph(draw, hint, left + 7, cursorY, width - 14, storedIncompatible ? AMBER : MUTED);
		return top + cardHeight + 6;
	}

	/**
	 * Lights 0 to 3 gauge segments from the heat name; any other name lights none but still looks
	 * up its own translation.
	 */
	private void heat(class_332 draw, Variant variant, int left, int top, int width) {
		var level = switch (variant.heat()) {
			case "low" -> 1;
			case "medium" -> 2;
			case "high" -> 3;
			default -> 0;
		};
		for (var segment = 0; segment < 3; segment++) {
			draw.method_25294(left + segment * 7, top + 2, left + segment * 7 + 5, top + 8, segment < level ? GOLD : EDGE);
		}
		var levelName = t("heat." + variant.heat());
		label(draw, t("heat_label", levelName), left + 25, top + 1, width - 25, variant.heatOk() ? PAPER : AMBER);
		hit(left, top, width, 13, null, t("heat_hint", levelName, t("heat." + view.currentHeat())), null);
	}

	/**
	 * Bottom bar in three equal columns: the burning or queued fuel, the stored additive, and the
	 * predicted result.
	 */
	private void renderCurrent(class_332 draw) {
		var y0 = y + h - 59;
		var width = (w - 16) / 3;
		draw.method_25294(x + 8, y0 - 3, x + w - 8, y0 - 2, EDGE);
		if (view == null) {
			return;
		}
		var fuelHint = t(view.burning() ? "active_fuel_hint" : "queued_fuel_hint", name(view.fuel()));
		if (view.burning()) {
			// Remaining time rounds up to whole seconds at 20 ticks each, e.g. 21 ticks gives 2.
			fuelHint = fuelHint.method_27661().method_27693("\n").method_10852(t("fuel_left", (view.remainingFuelTicks() + 19) / 20))
				.method_27693("\n").method_10852(view.queuedFuelValid() ? t("next_fuel", name(view.queuedFuel())) : t("no_next_fuel"));
		}
		currentCell(draw, x + 8, y0, width - 4, t(view.burning() ? "active_fuel" : "queued_fuel"), view.fuel(), fuelHint);
		if (view.burning() && view.queuedFuelValid()) {
			label(draw, t("next_short"), x + 8 + width - 38, y0 + 3, 33, MUTED);
			draw.method_25303(font, ">", x + 8 + width - 37, y0 + 20, GOLD);
			slot(draw, view.queuedFuel(), x + 8 + width - 29, y0 + 13, true);
			hit(x + 8 + width - 29, y0 + 13, 22, 22, null, t("next_fuel_hint", name(view.queuedFuel())), null);
		}
		currentCell(draw, x + 8 + width, y0, width - 4, t("stored_additive"), view.storedAdditive(), t(storedHoney() ? "stored_honey_hint" : "stored_hint"),
			storedHoney() ? class_2561.method_43471("additive.fueltraits.honey") : class_2561.method_43470(name(view.storedAdditive())));
		var prediction = !view.hasFuel() ? t("no_fuel") : view.inputMatches() ? t("prediction_hint") : t("after_input", name(view.prediction()));
		currentCell(draw, x + 8 + width * 2, y0, width - 4, t(view.inputMatches() ? "predicted_result" : "after_input_short"), view.hasFuel() ? view.prediction() : null, prediction);
	}

	/**
	 * Uses the icon's item name as the displayed name.
	 */
	private void currentCell(class_332 draw, int left, int top, int width, class_2561 label, FurnaceBookData.Icon icon, class_2561 hint) {
		currentCell(draw, left, top, width, label, icon, hint, class_2561.method_43470(name(icon)));
	}

	private void currentCell(class_332 draw, int left, int top, int width, class_2561 label, FurnaceBookData.Icon icon, class_2561 hint, class_2561 name) {
		frame(draw, left, top, width, 42, CARD, CARD);
		label(draw, label, left + 4, top + 3, width - 8, MUTED);
		slot(draw, icon, left + 3, top + 15, true);
		// The first cell keeps 34 pixels to the right of its name free for the next-fuel slot
		// whenever that slot is drawn.
		var reserved = left == x + 8 && view.burning() && view.queuedFuelValid() ? 34 : 0;
		label(draw, name, left + 29, top + 22, width - 34 - reserved, PAPER);
		var full = label.method_27661().method_27693(": ").method_10852(name);
		if (icon != null && icon.count() > 1) {
			full = full.method_27661().method_27693(" x " + icon.count());
		}
		hit(left, top, width, 42, null, full.method_27661().method_27693("\n").method_10852(hint), null);
	}

	/**
	 * Checks run in priority order and the first failure decides the message: fuel present, fuel
	 * fits, additive removal, additive fits, winning variant, input match.
	 */
	private Status status(Variant variant) {
		if (!view.hasFuel()) {
			return new Status("status_fuel", t("need_fuel"), false);
		}
		if (!variant.fuelOk()) {
			return new Status("status_change", t("change_fuel"), false);
		}
		if (variant.clearAdditive() || honeyBlocks(variant)) {
			return new Status("status_remove", t(storedHoney() ? "honey_remove_status" : "remove_additive"), false);
		}
		if (!variant.additiveOk()) {
			return new Status("status_additive", t("need_additive", variant.cost(), additiveName(variant)), false);
		}
		if (!variant.winner()) {
			return new Status("status_other", t("other_result", name(view.prediction())), false);
		}
		if (!view.inputMatches()) {
			return new Status("status_input", t("need_input"), false);
		}
		return new Status("status_ready", t("setup_ready"), true);
	}

	private String additiveName(Variant variant) {
		if (HONEY_ADDITIVE.equals(variant.additive())) {
			return class_2561.method_43471("additive.fueltraits.honey").getString();
		}
		return variant.additiveExamples().isEmpty() ? variant.additive() : name(variant.additiveExamples().getFirst());
	}

	/**
	 * True only when the view reports honey as stored and the stored count is positive.
	 */
	private boolean storedHoney() {
		return view != null && HONEY_ADDITIVE.equals(view.storedAdditiveType()) && view.storedAdditive().count() > 0;
	}

	/**
	 * Stored honey blocks any variant that needs a different, non-empty additive; variants without
	 * an additive are not blocked.
	 */
	private boolean honeyBlocks(Variant variant) {
		return storedHoney() && !variant.additive().isEmpty() && !HONEY_ADDITIVE.equals(variant.additive());
	}

	/**
	 * Turns each trait id into a translation key with ':' replaced by '.', falling back to the raw
	 * id, and joins them with commas; no traits gives null.
	 */
	private static class_2561 traits(Variant variant) {
		if (variant.traits().isEmpty()) {
			return null;
		}
		var text = variant.traits().stream()
			.map(id -> class_2561.method_48321("trait." + id.replace(':', '.'), id).getString())
			.collect(Collectors.joining(", "));
		return t("traits_label", text);
	}

	/**
	 * Card header with a state mark at the right: '-' optional, 'OK' met, '!' missing, each with a
	 * matching tooltip.
	 */
	private void card(class_332 draw, int left, int top, int width, int height, class_2561 title, boolean ok, boolean neutral) {
		frame(draw, left, top, width, height, CARD, EDGE);
		label(draw, title, left + 7, top + 7, width - 39, PAPER);
		var mark = class_2561.method_43470(neutral ? "-" : ok ? "OK" : "!");
		draw.method_27534(font, mark, left + width - 17, top + 7, neutral ? MUTED : ok ? GREEN : AMBER);
		hit(left + width - 30, top + 3, 26, 17, null, t(neutral ? "optional" : ok ? "requirement_met" : "requirement_missing"), null);
	}

	/**
	 * Icons that fit a card after 14 pixels of padding, at least one.
	 */
	private static int iconColumns(int width) {
		return Math.max(1, (width - 14) / 26);
	}

	/**
	 * Lays icons out in 26-pixel cells and returns the bottom edge, always at least one row, e.g.
	 * 5 icons across 3 columns end 52 pixels down.
	 */
	private int iconRow(class_332 draw, List<Icon> icons, int left, int top, int width, int costOverride) {
		var columns = Math.max(1, width / 26);
		for (var index = 0; index < icons.size(); index++) {
			var icon = icons.get(index);
			// A positive costOverride shows every icon with that count and a count badge; 0 shows
			// a count of 1 without a badge.
			var visible = new Icon(icon.item(), icon.customName(), Math.max(1, costOverride));
			slot(draw, visible, left + index % columns * 26, top + index / columns * 26, costOverride > 0);
		}
		return top + Math.max(1, (icons.size() + columns - 1) / columns) * 26;
	}

	/**
	 * 22-pixel slot; an icon that yields no stack shows a '-' and gets no hover entry.
	 */
	private void slot(class_332 draw, Icon icon, int left, int top, boolean badge) {
		frame(draw, left, top, 22, 22, 0xFF202629, 0xFF677076);
		var item = stack(icon);
		if (item.method_7960()) {
			draw.method_25300(font, "-", left + 11, top + 7, MUTED);
		} else {
			draw.method_51427(item, left + 3, top + 3);
			if (badge) {
				draw.method_51432(font, item, left + 3, top + 3, Integer.toString(item.method_7947()));
			}
			hit(left, top, 22, 22, null, null, item);
		}
	}

	/**
	 * Draws a text button and registers its action; a truncated label puts the full text above the
	 * hint in the tooltip.
	 */
	private void button(class_332 draw, class_2561 label, int left, int top, int width, int height, Runnable action, class_2561 hint, boolean active) {
		var hover = mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < top + height;
		frame(draw, left, top, width, height, active ? 0xFF514B3C : hover ? 0xFF454F56 : CARD, active ? GOLD : EDGE);
		var text = ellipsis(label.getString(), width - 8);
		draw.method_25300(font, text, left + width / 2, top + (height - 8) / 2, PAPER);
		hit(left, top, width, height, action, text.equals(label.getString()) ? hint : label.method_27661().method_27693("\n").method_10852(hint), null);
	}

	/**
	 * Single-line text cut to fit; only when it was cut does it add a hover entry with the full
	 * text.
	 */
	private void label(class_332 draw, class_2561 text, int left, int top, int width, int color) {
		if (width <= 0) {
			return;
		}
		var visible = ellipsis(text.getString(), width);
		draw.method_25303(font, visible, left, top, color);
		if (!visible.equals(text.getString())) {
			hit(left, top, width, 10, null, text, null);
		}
	}

	private String ellipsis(String text, int width) {
		if (width <= 0) {
			return "";
		}
		if (font.method_1727(text) <= width) {
			return text;
		}
		var suffix = "...";
		// Keeps as much text as fits beside "...", and drops the dots too when even they do not
		// fit the width.
		return font.method_27523(text, Math.max(0, width - font.method_1727(suffix))) + (width >= font.method_1727(suffix) ? suffix : "");
	}

	/**
	 * Wraps text to at least 16 pixels and returns the y just below the last line, 11 pixels per
	 * line.
	 */
	private int paragraph(class_332 draw, class_2561 text, int left, int top, int width, int color) {
		for (var line : font.method_1728(text, Math.max(16, width))) {
			draw.method_35720(font, line, left, top, color);
			top += 11;
		}
		return top;
	}

	/**
	 * Clips the rectangle to the current clip band; rectangles with no width or no visible height
	 * are not recorded.
	 */
	private void hit(int left, int top, int width, int height, Runnable action, class_2561 hint, class_1799 item) {
		var visibleTop = Math.max(top, clipTop);
		var visibleBottom = Math.min(top + height, clipBottom);
		if (width > 0 && visibleBottom > visibleTop) {
			hits.add(new Hit(left, visibleTop, width, visibleBottom - visibleTop, action, hint, item));
		}
	}

	/**
	 * Paints the edge colour over the whole box and then the fill one pixel in, leaving a
	 * one-pixel border.
	 */
	private static void frame(class_332 draw, int left, int top, int width, int height, int fill, int edge) {
		draw.method_25294(left, top, left + width, top + height, edge);
		draw.method_25294(left + 1, top + 1, left + width - 1, top + height - 1, fill);
	}

	/**
	 * Hidden when everything fits; the thumb is in proportion to visible over total but at least
	 * 10 pixels.
	 */
	private static void scrollbar(class_332 draw, int left, int top, int height, int offset, int visible, int total) {
		if (height <= 0 || total <= visible) {
			return;
		}
		draw.method_25294(left, top, left + 3, top + height, CARD);
		// For height 200, visible 5 and total 20 the thumb is 50, and offset 15 of the maximum 15
		// puts it at top + 150.
		var thumb = Math.min(height, Math.max(10, height * visible / total));
		var y = top + (height - thumb) * offset / Math.max(1, total - visible);
		draw.method_25294(left, y, left + 3, y + thumb, GOLD);
	}

	/**
	 * A null icon, a count below 1 or a null item yields class_1799.field_8037 without touching
	 * the cache.
	 */
	private class_1799 stack(Icon icon) {
		if (icon == null || icon.count() <= 0 || icon.item() == null) {
			return class_1799.field_8037;
		}
		// An id that fails to parse or that method_10250 does not find caches field_8037;
		// otherwise a new stack gets the icon's count and optional custom name.
		return stacks.computeIfAbsent(icon, value -> {
			var id = class_2960.method_12829(value.item());
			if (id == null || !class_7923.field_41178.method_10250(id)) {
				return class_1799.field_8037;
			}
			var stack = class_7923.field_41178.method_63535(id).method_7854();
			stack.method_7939(value.count());
			if (value.customName() != null) {
				stack.method_57379(class_9334.field_49631, class_2561.method_43470(value.customName()));
			}
			return stack;
		});
	}

	/**
	 * Display name of an icon's stack, or the translated "none" text when the stack is empty.
	 */
	private String name(Icon icon) {
		var item = stack(icon);
		return item.method_7960() ? t("none").getString() : item.method_7964().getString();
	}

	/**
	 * All panel texts are translation keys under fueltraits.book., with the values passed as
	 * arguments.
	 */
	private static class_2561 t(String key, Object... values) {
		return class_2561.method_43469("fueltraits.book." + key, values);
	}
}
