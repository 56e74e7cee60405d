/*
 * Exposes the KitchenState attached to an implementing brewing stand.
 */
package com.example.fueltraits.drink;

public interface KitchenBrewingStand {
    KitchenState fueltraits$kitchen();
}
