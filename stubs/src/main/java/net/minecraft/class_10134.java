// Stand-in for the host (Minecraft): ConsumeEffect, an extra effect applied when a stack is eaten or drunk.
package net.minecraft;

public interface class_10134 {
    /** onConsume */
    boolean method_62866(class_1937 world, class_1799 stack, class_1309 user);
}
