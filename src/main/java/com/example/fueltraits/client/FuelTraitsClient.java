/*
 * Runs once when the client initializes and hands off to four static register methods
 * (FoodTooltip, FurnaceBookClient, KitchenClient, TasteClient) in that order; the class keeps no
 * state of its own.
 */
package com.example.fueltraits.client;

import com.example.fueltraits.client.book.FurnaceBookClient;
import com.example.fueltraits.client.drink.KitchenClient;
import com.example.fueltraits.client.taste.TasteClient;
import com.example.fueltraits.client.tooltip.FoodTooltip;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Entry point for the client environment.
 */
@Environment(EnvType.CLIENT)
public class FuelTraitsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        FoodTooltip.register();
        FurnaceBookClient.register();
        KitchenClient.register();
        TasteClient.register();
    }
}
