// Stand-in for the host (Minecraft): ConstantLootNumberProvider, a loot number that is always the same value.
package net.minecraft;

public final class class_44 implements class_5658 {
    private final float value;

    private class_44(float value) {
        this.value = value;
    }

    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    @Override
    public float method_32454(class_47 context) {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_44 constant && Float.compare(constant.value, this.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }
}
