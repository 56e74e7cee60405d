// Stand-in for the host (Minecraft): FoodComponent, the nutrition and saturation a food gives.
package net.minecraft;

/**
 * @param comp_2491 nutrition (half hunger icons)
 * @param comp_2492 saturation
 * @param comp_2493 can always eat, even when full
 */
public record class_4174(int comp_2491, float comp_2492, boolean comp_2493) implements class_10127 {
    /** Eaten by a player: the food goes into the player's hunger manager. */
    @Override
    public void method_62831(class_1937 world, class_1309 user, class_1799 stack, class_10124 consumable) {
        if (user instanceof class_1657 player) {
            player.method_7344().method_7579(this);
        }
    }
}
