// Stand-in for the host (Minecraft): CowEntity, a cow that can be a calf and can be milked.
package net.minecraft;

public class class_1430 extends class_1309 {
    private int breedingAge;

    public class_1430(class_1937 world) {
        super(world, 0.9F, 1.4F);
    }

    @Override
    String typeName() {
        return "cow";
    }

    /** setBaby */
    public void method_7217(boolean baby) {
        breedingAge = baby ? -24000 : 0;
    }

    public boolean method_6109() {
        return breedingAge < 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (breedingAge < 0) {
            breedingAge++;
        }
    }
}
