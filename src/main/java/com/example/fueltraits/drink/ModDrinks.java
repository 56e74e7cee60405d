/*
 * Creates and registers every bottled food and drink item during static initialization, one add
 * call per entry. Each call records the item by name in ITEMS and its category in CATEGORIES, both
 * kept in insertion order. Every item gets a food component from its hunger and saturation values,
 * a consumable that differs for jams, a stack size of 16 and class_1802.field_8469 as its use
 * remainder. MILK_BOTTLE is read from ITEMS after the static block, so its declaration must stay
 * below that block.
 */
package com.example.fueltraits.drink;

import com.example.fueltraits.FuelTraitsMod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_10124;
import net.minecraft.class_10128;
import net.minecraft.class_10133;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModDrinks {
	private static final Map<String, class_1792> ITEMS = new LinkedHashMap<>();
	/**
	 * Reverse index used by contains and category, keyed by item so lookups ignore stack count and
	 * data.
	 */
	private static final Map<class_1792, String> CATEGORIES = new LinkedHashMap<>();
	static {
		// Arguments are registry name, category, hunger value and saturation. Categories are
		// juice, jam, honey, milk, shake, base and other; add only acts on jam, and the rest are
		// just returned by category().
		add("apple_beetroot_juice", "juice", 6, 4.4f);
		add("apple_carrot_juice", "juice", 7, 6.8f);
		add("apple_chorus_fruit_juice", "juice", 8, 6.4f);
		add("apple_glow_berry_jam", "jam", 8, 6.4f);
		add("apple_glow_berry_juice", "juice", 6, 4.8f);
		add("apple_honey_drink", "honey", 7, 5.6f);
		add("apple_jam", "jam", 6, 4.8f);
		add("apple_juice", "juice", 4, 3.2f);
		add("apple_melon_jam", "jam", 8, 6.0f);
		add("apple_melon_juice", "juice", 6, 4.4f);
		add("apple_pumpkin_jam", "jam", 9, 7.2f);
		add("apple_sweet_berry_jam", "jam", 8, 6.0f);
		add("apple_sweet_berry_juice", "juice", 6, 4.4f);
		add("beetroot_honey_drink", "honey", 5, 3.6f);
		add("beetroot_jam", "jam", 4, 2.8f);
		add("beetroot_juice", "juice", 2, 1.2f);
		add("beetroot_milk", "milk", 4, 4.8f);
		add("cake_milkshake", "shake", 12, 12.0f);
		add("carrot_beetroot_jam", "jam", 7, 6.4f);
		add("carrot_beetroot_juice", "juice", 5, 4.8f);
		add("carrot_honey_drink", "honey", 6, 6.0f);
		add("carrot_jam", "jam", 5, 5.2f);
		add("carrot_juice", "juice", 3, 3.6f);
		add("carrot_milk", "milk", 4, 4.8f);
		add("carrot_pumpkin_jam", "jam", 8, 7.6f);
		add("carrot_pumpkin_juice", "juice", 6, 6.0f);
		add("chorus_fruit_honey_drink", "honey", 7, 5.6f);
		add("chorus_fruit_jam", "jam", 6, 4.8f);
		add("chorus_fruit_juice", "juice", 4, 3.2f);
		add("chorus_fruit_milk", "milk", 4, 4.8f);
		add("cocoa_milk", "milk", 4, 4.8f);
		add("cookie_milkshake", "shake", 5, 4.8f);
		add("glistering_melon_juice", "juice", 4, 6.0f);
		add("glow_berry_chorus_fruit_jam", "jam", 8, 6.4f);
		add("glow_berry_honey_drink", "honey", 5, 4.0f);
		add("glow_berry_jam", "jam", 4, 3.2f);
		add("glow_berry_juice", "juice", 2, 1.6f);
		add("glow_berry_melon_juice", "juice", 4, 2.8f);
		add("glow_berry_milk", "milk", 4, 4.8f);
		add("golden_apple_jam", "jam", 6, 11.2f);
		add("golden_apple_juice", "juice", 4, 9.6f);
		add("golden_carrot_jam", "jam", 8, 16.0f);
		add("golden_carrot_juice", "juice", 6, 14.4f);
		add("golden_carrot_milk", "milk", 6, 14.4f);
		add("honey_cocoa", "milk", 7, 7.2f);
		add("honey_milk", "milk", 4, 4.8f);
		add("honey_water", "honey", 3, 1.2f);
		add("kelp_drink", "other", 2, 1.6f);
		add("melon_chorus_fruit_juice", "juice", 6, 4.4f);
		add("melon_honey_drink", "honey", 5, 3.6f);
		add("melon_jam", "jam", 4, 2.8f);
		add("melon_juice", "juice", 2, 1.2f);
		add("melon_milk", "milk", 4, 4.8f);
		// milk_bottle has zero food values, but add gives its consumable the
		// class_10133.field_53805 effect.
		add("milk_bottle", "base", 0, 0.0f);
		add("mushroom_broth", "other", 3, 2.4f);
		add("pumpkin_honey_drink", "honey", 6, 4.8f);
		add("pumpkin_jam", "jam", 5, 4.0f);
		add("pumpkin_juice", "juice", 3, 2.4f);
		add("pumpkin_melon_juice", "juice", 5, 3.6f);
		add("pumpkin_milk", "milk", 4, 4.8f);
		add("pumpkin_pie_milkshake", "shake", 10, 9.6f);
		add("sugar_water", "other", 1, 0.2f);
		add("sweet_berry_chorus_fruit_jam", "jam", 8, 6.0f);
		add("sweet_berry_glow_berry_jam", "jam", 6, 4.4f);
		add("sweet_berry_glow_berry_juice", "juice", 4, 2.8f);
		add("sweet_berry_honey_drink", "honey", 5, 3.6f);
		add("sweet_berry_jam", "jam", 4, 2.8f);
		add("sweet_berry_juice", "juice", 2, 1.2f);
		add("sweet_berry_melon_jam", "jam", 6, 4.0f);
		add("sweet_berry_melon_juice", "juice", 4, 2.4f);
		add("sweet_berry_milk", "milk", 4, 4.8f);
		add("wheat_milk", "milk", 4, 4.8f);
	}
	public static final class_1792 MILK_BOTTLE = ITEMS.get("milk_bottle");
	private ModDrinks() {}
	private static void add(String name, String category, int hungerValue, float saturation) {
		// Jams are eaten rather than drunk and can be eaten when full
		boolean jam = category.equals("jam");
		class_10124.class_10125 consumable = jam ? class_10128.method_62858().method_62856(false)
				: class_10128.method_62859();
		// Name checks attach extra consume effects: milk_bottle gets one, and the two golden apple
		// items copy each effect in class_10128.field_53786's comp_3089 list.
		if (name.equals("milk_bottle")) {
			consumable.method_62854(class_10133.field_53805);
		}
		if (name.equals("golden_apple_juice") || name.equals("golden_apple_jam")) {
			class_10128.field_53786.comp_3089().forEach(consumable::method_62854);
		}
		// One key is passed both to the item settings and to registration, so the item and its
		// registry entry share the id.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, FuelTraitsMod.id(name));
		// The third class_4174 argument is !jam, so it is true for every non-jam item and false
		// for jams.
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key).method_7889(16)
				.method_62834(class_1802.field_8469).method_62833(new class_4174(hungerValue, saturation, !jam),
						consumable.method_62851())));
		ITEMS.put(name, item);
		CATEGORIES.put(item, category);
	}
	public static boolean contains(class_1799 stack) {
		// Membership is by item only; KitchenState uses it to detect finished drinks in base
		// slots.
		return CATEGORIES.containsKey(stack.method_7909());
	}
	public static Map<String, class_1792> items() {
		// Read-only view over the live map, so callers cannot add or remove items.
		return Collections.unmodifiableMap(ITEMS);
	}
	public static String category(class_1792 item) {
		// Unknown items fall back to other, the same string some real entries use, so the result
		// can't tell them apart.
		return CATEGORIES.getOrDefault(item, "other");
	}
	public static void register() {
		// Calling this triggers class initialization, which is when the items are actually created
		// and registered; the message reports ITEMS.size().
		FuelTraitsMod.LOGGER.info("Registered {} bottled foods and drinks", ITEMS.size());
	}
}
