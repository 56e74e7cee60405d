// Stand-in for the host (Minecraft): RenderPipeline, names how a draw call is blended (here: alpha-blended onto the image).
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
    private final String location;
    private final boolean blend;

    public RenderPipeline(String location, boolean blend) {
        this.location = location;
        this.blend = blend;
    }

    public boolean blends() {
        return blend;
    }

    @Override
    public String toString() {
        return location;
    }
}
