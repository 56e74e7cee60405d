// Stand-in for the host (Minecraft): StatusEffect, one kind of status effect (speed, poison...).
package net.minecraft;

public class class_1291 {
    private final String id;

    class_1291(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
