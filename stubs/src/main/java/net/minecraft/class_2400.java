// Stand-in for the host (Minecraft): SimpleParticleType, a particle type that is its own effect (no parameters).
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    class_2400(String id) {
        super(id);
    }
}
