/*
 * Declares the mod's food entries as static final fields, each built during class initialization
 * by handing a settings object from one of the helper factories to register. register keys the
 * object under the mod's namespace and adds it to class_7923.field_41178. Java runs these
 * initializers in declaration order the first time ModItems is touched, so registration happens on
 * class load rather than inside registerModItems. Calling that method is enough to trigger the
 * load, after which it only adds composting chances for a few fields and logs. The helpers all
 * wrap the same class_4174 nutrition/saturation pair and differ in the consumable or extra calls
 * they attach.
 */
package com.example.fueltraits.item;

import com.example.fueltraits.FuelTraitsMod;
import com.example.fueltraits.item.special.ChorusCookieItem;
import com.example.fueltraits.item.special.ChorusPieItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.minecraft.class_10124;
import net.minecraft.class_10128;
import net.minecraft.class_10132;
import net.minecraft.class_10137;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
	/**
	 * Passed to method_62852 by smokedFoodSettings, which every SMOKED_ field uses, so changing it
	 * alters all of them at once.
	 */
	private static final float SMOKED_EAT_SECONDS = 2.0f;

	private ModItems() {
	}

	/**
	 * Each initializer calls register immediately, so field order here is registration order. The
	 * two numbers become the nutrition and saturation given to class_4174.
	 */
	public static final class_1792 SMOKED_CHICKEN = register("smoked_chicken", smokedFoodSettings(5, 8.0f));
	public static final class_1792 SMOKED_BEEF = register("smoked_beef", smokedFoodSettings(7, 14.0f));
	public static final class_1792 SMOKED_PORKCHOP = register("smoked_porkchop", smokedFoodSettings(7, 14.0f));
	public static final class_1792 SMOKED_MUTTON = register("smoked_mutton", smokedFoodSettings(5, 10.0f));
	public static final class_1792 SMOKED_RABBIT = register("smoked_rabbit", smokedFoodSettings(4, 6.4f));
	public static final class_1792 SMOKED_COD = register("smoked_cod", smokedFoodSettings(4, 6.4f));
	public static final class_1792 SMOKED_SALMON = register("smoked_salmon", smokedFoodSettings(5, 10.0f));

	public static final class_1792 HONEY_CHICKEN = register("honey_chicken", normalFoodSettings(7, 10.0f));
	public static final class_1792 HONEY_BEEF = register("honey_beef", normalFoodSettings(9, 16.0f));
	public static final class_1792 HONEY_PORKCHOP = register("honey_porkchop", normalFoodSettings(9, 16.0f));
	public static final class_1792 HONEY_MUTTON = register("honey_mutton", normalFoodSettings(7, 12.0f));
	public static final class_1792 HONEY_RABBIT = register("honey_rabbit", normalFoodSettings(6, 8.0f));

	public static final class_1792 BERRY_CHICKEN = register("berry_chicken", normalFoodSettings(7, 9.6f));
	public static final class_1792 BERRY_BEEF = register("berry_beef", normalFoodSettings(9, 14.4f));
	public static final class_1792 BERRY_PORKCHOP = register("berry_porkchop", normalFoodSettings(9, 14.4f));
	public static final class_1792 BERRY_MUTTON = register("berry_mutton", normalFoodSettings(7, 10.8f));
	public static final class_1792 BERRY_RABBIT = register("berry_rabbit", normalFoodSettings(6, 7.2f));

	public static final class_1792 BAKED_APPLE = register("baked_apple", normalFoodSettings(6, 6.0f));
	public static final class_1792 SMOKED_APPLE = register("smoked_apple", smokedFoodSettings(4, 6.4f));
	public static final class_1792 CHOCOLATE_APPLE = register("chocolate_apple", normalFoodSettings(6, 7.2f));
	public static final class_1792 CARAMELIZED_APPLE = register("caramelized_apple", normalFoodSettings(6, 8.0f));
	/**
	 * Burnt variants use plain settings with 1 and 0.2f, so unlike the rotten ones they carry no
	 * extra consumable.
	 */
	public static final class_1792 BURNT_APPLE = register("burnt_apple", normalFoodSettings(1, 0.2f));
	public static final class_1792 ROTTEN_APPLE = register("rotten_apple", rottenFoodSettings(2, 0.4f));

	public static final class_1792 BAKED_CARROT = register("baked_carrot", normalFoodSettings(4, 5.0f));
	public static final class_1792 SMOKED_CARROT = register("smoked_carrot", smokedFoodSettings(3, 5.6f));
	public static final class_1792 BURNT_CARROT = register("burnt_carrot", normalFoodSettings(1, 0.2f));
	public static final class_1792 ROTTEN_CARROT = register("rotten_carrot", rottenFoodSettings(2, 0.4f));

	public static final class_1792 BAKED_BEET = register("baked_beet", normalFoodSettings(3, 3.6f));
	public static final class_1792 SMOKED_BEET = register("smoked_beet", smokedFoodSettings(2, 4.0f));
	public static final class_1792 BURNT_BEET = register("burnt_beet", normalFoodSettings(1, 0.2f));
	public static final class_1792 ROTTEN_BEET = register("rotten_beet", rottenFoodSettings(1, 0.2f));

	public static final class_1792 PUMPKIN_SLICE = register("pumpkin_slice", normalFoodSettings(2, 1.2f));
	public static final class_1792 BAKED_PUMPKIN_SLICE = register("baked_pumpkin_slice", normalFoodSettings(4, 4.0f));
	public static final class_1792 SMOKED_PUMPKIN_SLICE = register("smoked_pumpkin_slice", smokedFoodSettings(3, 4.8f));
	public static final class_1792 BURNT_PUMPKIN_SLICE = register("burnt_pumpkin_slice", normalFoodSettings(1, 0.2f));
	public static final class_1792 ROTTEN_PUMPKIN_SLICE = register("rotten_pumpkin_slice", rottenFoodSettings(1, 0.2f));

	public static final class_1792 PLAIN_COOKIE = register("plain_cookie", normalFoodSettings(1, 0.4f));
	public static final class_1792 APPLE_COOKIE = register("apple_cookie", normalFoodSettings(2, 1.2f));
	public static final class_1792 CARROT_COOKIE = register("carrot_cookie", normalFoodSettings(2, 1.4f));
	public static final class_1792 BERRY_COOKIE = register("berry_cookie", normalFoodSettings(2, 1.0f));
	public static final class_1792 GLOW_BERRY_COOKIE = register("glow_berry_cookie", normalFoodSettings(2, 1.2f));
	/**
	 * Passing ChorusCookieItem::new makes the registered instance that subclass, while its
	 * settings match the other cookies.
	 */
	public static final class_1792 CHORUS_COOKIE = register("chorus_cookie", ChorusCookieItem::new, normalFoodSettings(2, 1.2f));
	public static final class_1792 FROSTED_COOKIE = register("frosted_cookie", normalFoodSettings(3, 0.8f));
	/**
	 * The only cookie whose consumable has an effect on eating: it cures poison.
	 */
	public static final class_1792 HONEY_COOKIE = register("honey_cookie", honeyCookieSettings(3, 1.6f));
	public static final class_1792 WATERMELON_COOKIE = register("watermelon_cookie", normalFoodSettings(2, 0.8f));
	public static final class_1792 PUMPKIN_COOKIE = register("pumpkin_cookie", normalFoodSettings(2, 1.2f));

	/**
	 * Bowl foods share the plain class_4174 of normalFoodSettings and differ only by the two calls
	 * bowlFoodSettings adds.
	 */
	public static final class_1792 CARROT_SALAD = register("carrot_salad", bowlFoodSettings(6, 8.0f));
	public static final class_1792 BEET_SALAD = register("beet_salad", bowlFoodSettings(5, 6.0f));
	public static final class_1792 VEGETABLE_STEW = register("vegetable_stew", bowlFoodSettings(10, 12.0f));
	public static final class_1792 PUMPKIN_SOUP = register("pumpkin_soup", bowlFoodSettings(8, 9.6f));
	public static final class_1792 RAMEN = register("ramen", bowlFoodSettings(14, 16.0f));
	public static final class_1792 MILK_SOUP = register("milk_soup", bowlFoodSettings(6, 7.2f));
	public static final class_1792 FISH_SOUP = register("fish_soup", bowlFoodSettings(10, 12.0f));
	public static final class_1792 PORK_STEW = register("pork_stew", bowlFoodSettings(14, 16.0f));
	public static final class_1792 CHICKEN_STEW = register("chicken_stew", bowlFoodSettings(14, 16.0f));
	public static final class_1792 BEEF_STEW = register("beef_stew", bowlFoodSettings(14, 16.0f));
	public static final class_1792 MUTTON_STEW = register("mutton_stew", bowlFoodSettings(14, 16.0f));

	public static final class_1792 APPLE_PIE = register("apple_pie", normalFoodSettings(8, 6.4f));
	public static final class_1792 APPLE_CARROT_PIE = register("apple_carrot_pie", normalFoodSettings(9, 8.0f));
	public static final class_1792 BERRY_PIE = register("berry_pie", normalFoodSettings(7, 5.6f));
	public static final class_1792 CARROT_PIE = register("carrot_pie", normalFoodSettings(8, 7.2f));
	public static final class_1792 CHOCOLATE_PIE = register("chocolate_pie", normalFoodSettings(8, 8.0f));
	public static final class_1792 GLOW_BERRY_PIE = register("glow_berry_pie", normalFoodSettings(7, 6.0f));
	public static final class_1792 POTATO_PIE = register("potato_pie", normalFoodSettings(9, 8.4f));
	public static final class_1792 SWEET_PIE = register("sweet_pie", normalFoodSettings(8, 6.8f));
	public static final class_1792 WATERMELON_PIE = register("watermelon_pie", normalFoodSettings(7, 5.6f));
	/**
	 * Built inline instead of through normalFoodSettings; the only difference from those settings
	 * is true as the third class_4174 argument, plus the ChorusPieItem factory.
	 */
	public static final class_1792 CHORUS_PIE = register("chorus_pie", ChorusPieItem::new, new class_1792.class_1793().method_19265(new class_4174(8, 6.4f, true)));

	// -----------------------------
	// Simple setting helpers
	// -----------------------------

	private static class_1792.class_1793 normalFoodSettings(int nutrition, float saturation) {
		// A fresh settings object per call matters because register later calls method_63686 on it
		// with that field's own key.
		return new class_1792.class_1793().method_19265(new class_4174(nutrition, saturation, false));
	}

	private static class_1792.class_1793 bowlFoodSettings(int nutrition, float saturation) {
		// Starts from the normal settings and chains method_62834 with class_1802.field_8428 and
		// method_7889 with 1. Because both calls return the settings object, the result can be
		// passed on directly.
		return normalFoodSettings(nutrition, saturation).method_62834(class_1802.field_8428).method_7889(1);
	}

	private static class_1792.class_1793 smokedFoodSettings(int nutrition, float saturation) {
		// Smoked settings do not start from normalFoodSettings. They build a class_10124 through
		// the method_62858 builder, set SMOKED_EAT_SECONDS, finish with method_62851, and attach
		// it alongside the food via method_62833.
		class_10124 slowSmokyConsumable = class_10128.method_62858()
			.method_62852(SMOKED_EAT_SECONDS)
			.method_62851();

		return new class_1792.class_1793()
			.method_62833(new class_4174(nutrition, saturation, false), slowSmokyConsumable);
	}

	private static class_1792.class_1793 honeyCookieSettings(int nutrition, float saturation) {
		// Unlike smokedFoodSettings, this builder keeps its default timing and only receives a
		// single method_62854 entry built from class_1294.field_5899.
		class_10124 poisonCureConsumable = class_10128.method_62858()
			.method_62854(new class_10137(class_1294.field_5899))
			.method_62851();

		return new class_1792.class_1793()
			.method_62833(new class_4174(nutrition, saturation, false), poisonCureConsumable);
	}

	private static class_1792.class_1793 rottenFoodSettings(int nutrition, float saturation) {
		// A new class_1293 is built on every call, so the four ROTTEN_ fields each hold their own
		// instance with the same 300 and 0 arguments. That instance is wrapped in class_10132
		// together with 0.50f.
		class_1293 hunger = new class_1293(class_1294.field_5903, 300, 0);

		class_10124 hungerConsumable = class_10128.method_62858()
			.method_62854(new class_10132(hunger, 0.50f))
			.method_62851();

		return new class_1792.class_1793()
			.method_62833(new class_4174(nutrition, saturation, false), hungerConsumable);
	}

	// -----------------------------
	// Registration + composting
	// -----------------------------

	private static class_1792 register(String name, class_1792.class_1793 settings) {
		// Delegates with class_1792::new as the factory, so fields registered this way get the
		// base class rather than a subclass.
		return register(name, class_1792::new, settings);
	}

	private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		// name becomes the path of the id (for example "smoked_beef" for SMOKED_BEEF), so each
		// string passed to register must be distinct from every other field's.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, FuelTraitsMod.id(name));
		// The key is stored on the settings before factory.apply runs, so the constructed object
		// is built from settings that already carry it. Moving this after apply would construct
		// from settings without the key.
		settings.method_63686(itemKey);
		// The value returned by method_39197 is what the caller stores in its static field.
		return class_2378.method_39197(class_7923.field_41178, itemKey, factory.apply(settings));
	}

	/**
	 * Referencing any field here forces ModItems to initialize, so all registrations finish before
	 * the first add call. Only these seven fields get a composting chance: 0.50 for the pumpkin
	 * slice, 0.85 for the pumpkin cookie, and 1.00 for the rest.
	 */
	public static void registerModItems() {
		CompostingChanceRegistry.INSTANCE.add(PUMPKIN_SLICE, 0.50f);
		CompostingChanceRegistry.INSTANCE.add(PUMPKIN_COOKIE, 0.85f);
		CompostingChanceRegistry.INSTANCE.add(CHORUS_PIE, 1.00f);

		CompostingChanceRegistry.INSTANCE.add(ROTTEN_APPLE, 1.00f);
		CompostingChanceRegistry.INSTANCE.add(ROTTEN_CARROT, 1.00f);
		CompostingChanceRegistry.INSTANCE.add(ROTTEN_BEET, 1.00f);
		CompostingChanceRegistry.INSTANCE.add(ROTTEN_PUMPKIN_SLICE, 1.00f);

		// Logged after the composting entries, at which point every field has already been
		// registered.
		FuelTraitsMod.LOGGER.info("Registering items for {}", FuelTraitsMod.MOD_ID);
	}
}
