/*
 * Runs the mod's one-time setup: each feature's static register method is called in turn, and then
 * three data reloaders are attached under separate ids built by id(). The additive, drink, taste,
 * loot and teleport features each do their own registration inside their register methods. A log
 * line is written once everything has been registered.
 */
package com.example.fueltraits;

import com.example.fueltraits.additive.FurnaceAdditiveInteraction;
import com.example.fueltraits.book.FurnaceBookServer;
import com.example.fueltraits.data.FuelDataReloader;
import com.example.fueltraits.drink.KitchenBookServer;
import com.example.fueltraits.drink.KitchenRecipes;
import com.example.fueltraits.drink.KitchenScreenHandler;
import com.example.fueltraits.drink.MilkBottling;
import com.example.fueltraits.drink.ModDrinks;
import com.example.fueltraits.food.FoodBalance;
import com.example.fueltraits.item.ModItemGroups;
import com.example.fueltraits.item.ModItems;
import com.example.fueltraits.loot.RottenAppleDrops;
import com.example.fueltraits.loot.RottenCropDrops;
import com.example.fueltraits.loot.RottenPumpkinDrops;
import com.example.fueltraits.taste.FoodCatalog;
import com.example.fueltraits.taste.TasteCommands;
import com.example.fueltraits.taste.TasteComponents;
import com.example.fueltraits.taste.TasteNetwork;
import com.example.fueltraits.teleport.ChorusPieTeleport;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuelTraitsMod implements ModInitializer {
    public static final String MOD_ID = "fueltraits";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Puts every key the mod creates into the MOD_ID namespace, so each reloader id and additive
     * id shares one prefix. For example, id("honey") pairs "fueltraits" with "honey" through
     * class_2960.method_60655.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModItems.registerModItems();
        ModDrinks.register();
        KitchenScreenHandler.register();
        ModItemGroups.register();
        FoodBalance.register();
        TasteComponents.register();
        ChorusPieTeleport.register();
        FurnaceAdditiveInteraction.register();
        FurnaceBookServer.register();
        MilkBottling.register();
        KitchenBookServer.register();
        TasteNetwork.register();
        TasteCommands.register();
        RottenAppleDrops.register();
        RottenCropDrops.register();
        RottenPumpkinDrops.register();
        // The three reloaders are attached to the same class_3264 resource type under distinct ids
        // ("fuel_data", "kitchen_recipes", "food_tastes"), so each one is registered as a separate
        // reloader.
        ResourceLoader.get(class_3264.field_14190)
                .registerReloader(id("fuel_data"), new FuelDataReloader());
        ResourceLoader.get(class_3264.field_14190)
                .registerReloader(id("kitchen_recipes"), new KitchenRecipes());
        ResourceLoader.get(class_3264.field_14190)
                .registerReloader(id("food_tastes"), new FoodCatalog());
        // Logged only after every register call and all three reloader registrations have returned
        // without throwing.
        LOGGER.info("Fuel Traits engine initialized");
    }
}
