package com.example.fueltraits.taste;

import com.example.fueltraits.FuelTraitsMod;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.random.RandomGenerator;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Each player's taste profile in one world, by UUID. The profiles live in
 * data/fueltraits_tastes.json inside the world folder, written through TasteProfile.CODEC every
 * time one changes, so they are saved with the world and read back when it is opened again.
 */
public final class TasteWorldState {
    private static final int LIKES = 3, DISLIKES = 3, ALLERGIES = 1;
    private static final Map<MinecraftServer, TasteWorldState> STATES = new WeakHashMap<>();

    private final Path file;
    private final Map<UUID, TasteProfile> profiles = new TreeMap<>();
    private final Random random = new Random();

    private TasteWorldState(Path file) {
        this.file = file;
    }

    /**
     * The state of the server's world, read from its file the first time it is asked for.
     */
    public static TasteWorldState get(MinecraftServer server) {
        return STATES.computeIfAbsent(server, s -> load(s.method_27050(class_5218.field_24188)
                .resolve("data").resolve("fueltraits_tastes.json")));
    }

    public boolean contains(UUID player) {
        return profiles.containsKey(player);
    }

    /**
     * The stored profile, or a new one drawn and stored when the player has none yet.
     */
    public TasteProfile profile(UUID player, FoodCatalog.Data data) {
        TasteProfile profile = profiles.get(player);
        return profile != null ? profile : reroll(player, data);
    }

    /**
     * Replaces the player's profile with a new draw and saves.
     */
    public TasteProfile reroll(UUID player, FoodCatalog.Data data) {
        TasteProfile profile = draw(data, random);
        profiles.put(player, profile);
        save();
        return profile;
    }

    /**
     * Only categories with a weight above 0 may be drawn, each with a chance in proportion to its
     * weight, and no category twice. The allergy comes first and only from allergen-flagged
     * categories; then the likes and dislikes from what is left. A small catalogue gives shorter
     * lists, and an empty one the empty profile.
     */
    static TasteProfile draw(FoodCatalog.Data data, RandomGenerator random) {
        List<FoodCatalog.Category> pool = new ArrayList<>(data.categories().values().stream()
                .filter(c -> c.weight() > 0).toList());
        List<String> allergies = pick(pool, ALLERGIES, true, random);
        List<String> likes = pick(pool, LIKES, false, random);
        List<String> dislikes = pick(pool, DISLIKES, false, random);
        return new TasteProfile(likes, dislikes, allergies);
    }

    // Weighted picks without replacement: each pick is removed from the pool.
    private static List<String> pick(List<FoodCatalog.Category> pool, int count, boolean allergen,
                                     RandomGenerator random) {
        List<String> picked = new ArrayList<>();
        while (picked.size() < count) {
            List<FoodCatalog.Category> options = pool.stream().filter(c -> !allergen || c.allergen()).toList();
            int total = options.stream().mapToInt(FoodCatalog.Category::weight).sum();
            if (total <= 0)
                break;
            int roll = random.nextInt(total);
            for (FoodCatalog.Category c : options) {
                roll -= c.weight();
                if (roll < 0) {
                    picked.add(c.id());
                    pool.remove(c);
                    break;
                }
            }
        }
        return picked;
    }

    /**
     * A missing file is an empty world state. A file that cannot be read or holds a bad entry
     * fails, so it is never overwritten with less than it held.
     */
    private static TasteWorldState load(Path file) {
        TasteWorldState state = new TasteWorldState(file);
        if (!Files.exists(file))
            return state;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (var entry : root.entrySet())
                state.profiles.put(UUID.fromString(entry.getKey()), TasteProfile.CODEC.parse(JsonOps.INSTANCE, entry.getValue()).getOrThrow());
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read taste profiles from " + file, e);
        }
        return state;
    }

    // Written to a temporary file first and then moved over the old one, so a failed write leaves
    // the previous file whole; the profiles in memory stay in use either way.
    private void save() {
        JsonObject root = new JsonObject();
        for (var entry : profiles.entrySet())
            root.add(entry.getKey().toString(), TasteProfile.CODEC.encodeStart(JsonOps.INSTANCE, entry.getValue()).getOrThrow());
        try {
            Files.createDirectories(file.getParent());
            Path temporary = file.resolveSibling(file.getFileName() + ".tmp");
            try (Writer writer = Files.newBufferedWriter(temporary, StandardCharsets.UTF_8)) {
                FoodCatalog.GSON.toJson(root, writer);
            }
            Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            FuelTraitsMod.LOGGER.error("Cannot save taste profiles to {}", file, e);
        }
    }
}
