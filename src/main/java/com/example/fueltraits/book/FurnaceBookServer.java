/*
 * Answers furnace-book queries with a JSON snapshot of the smelting recipes available to the
 * player's open furnace-type menu. Each recipe's plain result and its fuel-reaction variants are
 * listed, and each variant is checked against the furnace's active fuel and additive. The recipe,
 * fuel and additive catalog is built lazily once per server and shared by all players. That cache
 * is dropped on data pack reload and on server stop, so it is rebuilt from fresh reactions. A
 * per-player tick stamp throttles queries, and replies echo the query's sync id and token.
 */
package com.example.fueltraits.book;

import com.example.fueltraits.additive.FurnaceAdditiveManager;
import com.example.fueltraits.fuel.FuelProfile;
import com.example.fueltraits.fuel.FuelProfileResolver;
import com.example.fueltraits.fuel.HeatLevel;
import com.example.fueltraits.furnace.FuelAwareFurnace;
import com.example.fueltraits.reaction.FuelReaction;
import com.example.fueltraits.reaction.FuelReactionManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10298;
import net.minecraft.class_1720;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_1874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9696;
import net.minecraft.server.MinecraftServer;

public final class FurnaceBookServer {
    /**
     * Weak keys let entries go once a server or player object is no longer strongly reachable
     * elsewhere.
     */
    private static final Map<MinecraftServer, List<Base>> CACHE = new WeakHashMap<>();
    private static final Map<class_3222, Integer> LAST_QUERY = new WeakHashMap<>();

    private FurnaceBookServer() {}

    public static void register() {
        PayloadTypeRegistry.playC2S().register(FurnaceBookData.Query.ID, FurnaceBookData.Query.CODEC);
        PayloadTypeRegistry.playS2C().register(FurnaceBookData.Reply.ID, FurnaceBookData.Reply.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(FurnaceBookData.Query.ID, (query, context) ->
                reply(context.player(), query));

        // Recipes and reactions can change on reload, so the cached Base list is dropped and
        // rebuilt on the next query.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resources, success) -> CACHE.remove(server));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            CACHE.remove(server);
            // Leálláskor a rate-limit bejegyzések is törlődnek.
            LAST_QUERY.clear();
        });
    }

    /**
     * Invalid queries return before the rate-limit stamp is written, so they do not use up the
     * player's window.
     */
    private static void reply(class_3222 player, FurnaceBookData.Query query) {
        // Csak akkor válaszolunk, ha a játékos nyitott, érvényes kemence-menüje egyezik a kéréssel.
        if (!(player.field_7512 instanceof class_1720 menu)
                || menu.field_7763 != query.syncId() || !menu.method_7597(player)
                || !(menu.method_7611(0).field_7871 instanceof FuelAwareFurnace furnace)
                || !ServerPlayNetworking.canSend(player, FurnaceBookData.Reply.ID)) return;
        Integer last = LAST_QUERY.get(player);
        // A query arriving fewer than 5 ticks after the last accepted one is dropped without a
        // reply. For example, a stamp of 100 blocks queries at ticks 101 through 104, and tick 105
        // is accepted.
        if (last != null && player.field_6012 - last < 5) return;
        LAST_QUERY.put(player, player.field_6012);

        class_3218 level = player.method_51469();
        // This maps the menu's recipe-book category to a recipe type, so only recipes of the
        // matching furnace kind are offered. Any other category falls to the default branch.
        class_3956<?> type = switch (menu.method_30264()) {
            case field_25766 -> class_3956.field_17548;
            case field_25765 -> class_3956.field_17547;
            default -> class_3956.field_17546;
        };
        // The cached list holds every cooking recipe. Per query it is narrowed to the menu's type
        // and to entries that the player's recipe book contains.
        List<Base> bases = CACHE.computeIfAbsent(level.method_8503(), ignored -> buildCache(level)).stream()
                .filter(base -> base.recipe.method_17716() == type
                        && player.method_14253().method_64593(base.entry.comp_1932()))
                .toList();
        String wanted = query.recipe();
        // Falls back to resolving the client's recipe network id through the server recipe
        // manager. An out-of-range id throws, and that exception is ignored, so wanted stays empty
        // and the defaults below apply.
        if (wanted.isEmpty() && query.networkId() >= 0) {
            try {
                class_1863.class_10288 networked =
                        level.method_64577().method_64686(new class_10298(query.networkId()));
                if (networked != null) wanted = networked.comp_3250().comp_1932().method_29177().toString();
            } catch (IndexOutOfBoundsException ignored) {}
        }
        Base selected = null;
        // If no id matches, selected stays null.
        for (Base base : bases) if (base.entry.comp_1932().method_29177().toString().equals(wanted)) selected = base;
        class_9696 currentInput = new class_9696(menu.method_7611(0).method_7677());
        // The fallback order is: the first recipe that accepts the current input slot; then the
        // first recipe with more than one choice, meaning it has at least one reaction variant;
        // then the first recipe. When the list is empty, selected is null.
        if (selected == null) {
            selected = bases.stream()
                    .filter(base -> base.recipe.method_64719(currentInput, level))
                    .findFirst()
                    .orElseGet(() -> bases.stream()
                            .filter(base -> base.choices.size() > 1)
                            .findFirst()
                            .orElse(bases.isEmpty() ? null : bases.getFirst()));
        }

        boolean burning = furnace.fueltraits$getRemainingFuelTicks() > 0;
        class_1799 queuedSlot = menu.method_7611(1).method_7677();
        // While burning, the furnace's active profile is used. Otherwise the profile is resolved
        // from the stack waiting in the fuel slot.
        FuelProfile currentProfile = burning ? furnace.fueltraits$getActiveFuelProfile()
                : FuelProfileResolver.resolve(queuedSlot);
        // A sorban álló tüzelőanyag érvényessége a világ tüzelőanyag-értékeiből.
        boolean queuedRecipeFuel =
                level.method_61269().method_61752(queuedSlot);
        // Without burning fuel or a valid queued fuel, the winner, fuelOk and clearAdditive flags
        // are all false.
        boolean hasFuelContext = burning || queuedRecipeFuel;
        // Shows the profile's source fuel item as a stack, or an empty stack when the profile has
        // none.
        class_1799 shownFuel = currentProfile.sourceFuel() == null ? class_1799.field_8037
                : class_7923.field_41178.method_63535(currentProfile.sourceFuel()).method_7854();
        List<FurnaceBookData.Variant> variants = new ArrayList<>();
        class_1799 prediction = class_1799.field_8037;
        if (selected != null) {
            // A győztes reakciót és az előrejelzést az aktív kiegészítővel számoljuk.
            class_2960 activeAdditive = furnace.fueltraits$getAdditiveType();
            int activeAdditiveCount = furnace.fueltraits$getAdditiveCount();
            FuelReaction selectedReaction = find(selected.result, currentProfile,
                    activeAdditive, activeAdditiveCount);
            // The prediction is the result the furnace would give now, using the real additive
            // type and count.
            prediction = FuelReactionManager.apply(selected.result, currentProfile,
                    activeAdditive, activeAdditiveCount).result();
            for (Choice choice : selected.choices) {
                FuelReaction reaction = choice.reaction;
                // For the plain choice, the reaction is null, so the id is empty, heat reads
                // "any", and the heatOk, traitsOk and additiveOk flags are true. Its winner flag
                // is true only when no reaction matches at all. The fuelOk flag checks whether
                // this reaction would win if exactly its own additive and cost were loaded. The
                // clearAdditive flag is true when an additive is loaded, this choice does not
                // currently win, and it would win with no additive. For example, if a loaded
                // additive makes reaction X win, the plain choice gets clearAdditive only if no
                // reaction matches with no additive.
                variants.add(new FurnaceBookData.Variant(reaction == null ? "" : reaction.id().toString(),
                        choice.result,
                        reaction == null || reaction.requiredHeat() == null ? "any"
                                : reaction.requiredHeat().serializedName(),
                        reaction == null ? List.of() : reaction.requiredTraits().stream()
                                .map(class_2960::toString).sorted().toList(),
                        reaction == null || reaction.requiredAdditive() == null
                                ? "" : reaction.requiredAdditive().toString(),
                        reaction == null ? 0 : reaction.additiveCost(),
                        choice.additives, choice.fuels,
                        reaction == null || reaction.requiredHeat() == null
                                || reaction.requiredHeat() == currentProfile.heatLevel(),
                        reaction == null || currentProfile.traits().containsAll(reaction.requiredTraits()),
                        reaction == null || reaction.requiredAdditive() == null
                                || (Objects.equals(activeAdditive, reaction.requiredAdditive())
                                && activeAdditiveCount >= reaction.additiveCost()),
                        hasFuelContext && selectedReaction == reaction,
                        hasFuelContext && find(selected.result, currentProfile,
                                reaction == null ? null : reaction.requiredAdditive(),
                                reaction == null ? 0 : reaction.additiveCost()) == reaction,
                        hasFuelContext && activeAdditiveCount > 0 && selectedReaction != reaction
                                && find(selected.result, currentProfile, null, 0) == reaction));
            }
        }

        String currentAdditive = furnace.fueltraits$getAdditiveType() == null
                ? "" : furnace.fueltraits$getAdditiveType().toString();
        // Every entry's first input is safe to read because buildCache skips recipes without
        // inputs. The fuel icon is the burning source while lit, and the fuel-slot stack
        // otherwise.
        FurnaceBookData.View view = new FurnaceBookData.View(FurnaceBookData.VIEW_VERSION,
                bases.stream().map(base -> new FurnaceBookData.Entry(
                        base.entry.comp_1932().method_29177().toString(), FurnaceBookData.Icon.of(base.result),
                        base.inputs.getFirst(), base.choices.size())).toList(),
                selected == null ? "" : selected.entry.comp_1932().method_29177().toString(),
                selected == null ? List.of() : selected.inputs, variants,
                FurnaceBookData.Icon.of(burning ? shownFuel : queuedSlot),
                FurnaceBookData.Icon.of(furnace.fueltraits$getAdditiveStack()),
                currentProfile.heatLevel().serializedName(), burning, hasFuelContext,
                selected != null && selected.recipe.method_64719(currentInput, level),
                FurnaceBookData.Icon.of(prediction),
                FurnaceBookData.Icon.of(menu.method_7611(0).method_7677()),
                FurnaceBookData.Icon.of(queuedSlot),
                furnace.fueltraits$getRemainingFuelTicks(), queuedRecipeFuel, currentAdditive);
        String json = FurnaceBookData.GSON.toJson(view);
        // A JSON string longer than MAX_JSON produces no reply at all.
        if (json.length() <= FurnaceBookData.MAX_JSON) ServerPlayNetworking.send(player,
                new FurnaceBookData.Reply(query.syncId(), query.token(), json));
    }

    /**
     * Az első illeszkedő reakció a {@link FuelReactionManager} sorrendjében, ugyanazzal az
     * illesztési szabállyal, amelyet a kemence is használ.
     */
    private static FuelReaction find(class_1799 base, FuelProfile fuel,
                                     class_2960 additive, int count) {
        // A null result stands for the plain smelting result, and callers compare it with a
        // Choice's null reaction in the same way.
        return FuelReactionManager.getAll().stream()
                .filter(reaction -> reaction.matches(base, fuel, additive, count))
                .findFirst().orElse(null);
    }

    private static List<Base> buildCache(class_3218 level) {
        // Hőszint és tulajdonsághalmaz szerint egy-egy képviselő tüzelőanyag marad, a kedvelt
        // tüzelőanyagok előre, a többi azonosító szerint rendezve.
        List<FuelReaction> reactions = FuelReactionManager.getAll();
        // Sorting puts these items first, in this list's order. Every other fuel gets rank 6 (the
        // list size) and is ordered by its registry id string.
        List<class_1792> preferredFuels = List.of(class_1802.field_8713, class_1802.field_8665, class_1802.field_8118,
                class_1802.field_8583, class_1802.field_8797, class_1802.field_8187);
        List<Fuel> fuels = level.method_61269().method_61751().stream()
                .sorted(Comparator.comparingInt((class_1792 item) -> {
                                    int index = preferredFuels.indexOf(item);
                                    return index < 0 ? preferredFuels.size() : index;
                                })
                        .thenComparing(item -> class_7923.field_41178.method_10221(item).toString()))
                .map(item -> new Fuel(item.method_7854(),
                        FuelProfileResolver.resolve(item.method_7854()))).toList();
        // Insertion order is kept, so the first fuel in sorted order wins for each heat and trait
        // set. Later fuels with an equal pair are discarded.
        Map<FuelKind, Fuel> uniqueFuels = new LinkedHashMap<>();
        for (Fuel fuel : fuels) {
            uniqueFuels.putIfAbsent(new FuelKind(fuel.profile.heatLevel(), fuel.profile.traits()), fuel);
        }
        fuels = List.copyOf(uniqueFuels.values());
        // Walks every registered item in registry order. Each resolved additive id keeps at most 3
        // example icons.
        Map<class_2960, List<FurnaceBookData.Icon>> additives = new HashMap<>();
        for (class_1792 item : class_7923.field_41178) {
            class_1799 stack = item.method_7854();
            FurnaceAdditiveManager.resolve(stack).ifPresent(id -> {
                List<FurnaceBookData.Icon> list = additives.computeIfAbsent(id, ignored -> new ArrayList<>());
                if (list.size() < 3) list.add(FurnaceBookData.Icon.of(stack));
            });
        }

        List<Base> result = new ArrayList<>();
        for (class_8786<?> entry : level.method_64577().method_8126()) {
            // Only recipes that are class_1874 instances are kept. The type filter in reply then
            // narrows them further per furnace kind.
            if (!(entry.comp_1933() instanceof class_1874 recipe)) continue;
            // Takes up to 8 example stacks from the recipe's ingredient. A recipe with none is
            // skipped, so later code can rely on inputs.getFirst().
            List<class_1799> inputs = recipe.method_64720().method_8105().map(item -> item.comp_349().method_7854())
                    .limit(8).toList();
            if (inputs.isEmpty()) continue;
            // The output is computed from the first example input, and its item id is matched
            // against each reaction's base result.
            class_1799 out = recipe.method_59998(new class_9696(inputs.getFirst()),
                    level.method_30349());
            class_2960 output = class_7923.field_41178.method_10221(out.method_7909());
            List<Choice> choices = new ArrayList<>();
            // The plain choice always comes first. It is followed by one choice for each reaction
            // whose base result is this output item, in the order of FuelReactionManager.getAll.
            choices.add(choice(null, out, fuels, additives));
            for (FuelReaction reaction : reactions) {
                if (reaction.baseResult().equals(output)) {
                    choices.add(choice(reaction, out, fuels, additives));
                }
            }
            result.add(new Base(entry, recipe, out,
                    inputs.stream().map(FurnaceBookData.Icon::of).toList(), List.copyOf(choices)));
        }
        // Sorting by recipe id string gives the book a stable order, and the copy is immutable
        // because the list is shared across queries.
        result.sort(Comparator.comparing(base -> base.entry.comp_1932().method_29177().toString()));
        return List.copyOf(result);
    }

    private static Choice choice(FuelReaction reaction, class_1799 base, List<Fuel> fuels,
                                 Map<class_2960, List<FurnaceBookData.Icon>> catalog) {
        class_2960 requiredAdditive = reaction == null ? null : reaction.requiredAdditive();
        int requiredCount = reaction == null ? 0 : reaction.additiveCost();
        // Keeps up to 6 representative fuels for which this exact reaction is the first match when
        // given the reaction's own additive and cost. For the plain choice, these are fuels where
        // no reaction matches with no additive.
        List<FurnaceBookData.Icon> matchingFuels = fuels.stream()
                .filter(fuel -> find(base, fuel.profile, requiredAdditive, requiredCount) == reaction)
                .limit(6).map(fuel -> FurnaceBookData.Icon.of(fuel.stack)).toList();
        class_1799 shownResult = reaction == null ? base : reaction.createResult(base);

        // The additive examples come from the catalog for the required additive id. When the
        // additive is not in the catalog, including when there is none, the list is empty.
        return new Choice(reaction, FurnaceBookData.Icon.of(shownResult),
                catalog.getOrDefault(requiredAdditive, List.of()), matchingFuels);
    }

    private record Choice(FuelReaction reaction, FurnaceBookData.Icon result,
                          List<FurnaceBookData.Icon> additives, List<FurnaceBookData.Icon> fuels) {}
    private record Base(class_8786<?> entry, class_1874 recipe, class_1799 result,
                        List<FurnaceBookData.Icon> inputs, List<Choice> choices) {}
    private record Fuel(class_1799 stack, FuelProfile profile) {}
    /**
     * Used as a map key, it relies on record equality of the heat level and the trait set to group
     * fuels.
     */
    private record FuelKind(HeatLevel heat, Set<class_2960> traits) {}
}
