// Stand-in for the host (Minecraft): FoodComponent, the nutrition and saturation a food gives.
package net.minecraft;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493) implements class_10127 {
    @Override
    public void method_62831(class_1937 world, class_1309 user, class_1799 stack, class_10124 consumable) {
        if (user instanceof class_1657 player) {
            player.method_7344().method_7579(this);
        }
    }
}
