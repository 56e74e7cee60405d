// Stand-in for the host (Minecraft): ParticleEffect, one particle to spawn (its type plus parameters).
package net.minecraft;

public interface class_2394 {
}
