// Stand-in for the host (Minecraft): Consumable, a component that acts when its stack is eaten or drunk.
package net.minecraft;

public interface class_10127 {
    /** onConsume */
    void method_62831(class_1937 world, class_1309 user, class_1799 stack, class_10124 consumable);
}
