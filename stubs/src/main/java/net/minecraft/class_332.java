// Stand-in for the host (Minecraft): DrawContext, paints GUI fills, textures, text, items and tooltips into a BufferedImage.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

public class class_332 {
    private static final Map<String, BufferedImage> TEXTURES = new HashMap<>();
    private static final BufferedImage MISSING = missingTexture();
    /**
     * Glyphs come from the platform's 8-point monospaced AWT font, one per 6-pixel cell, not from
     * the game's font textures, so the pixels of drawn text differ from the game's; the drawn list
     * records the strings instead.
     */
    private static final Font GLYPHS = new Font(Font.MONOSPACED, Font.PLAIN, 8);

    private final class_310 client;
    private final BufferedImage image;
    private final Deque<int[]> scissors = new ArrayDeque<>();
    private List<class_5684> tooltip;
    private int tooltipX, tooltipY;
    private int layers;
    private int translateX, translateY;
    /** The text drawn, one entry per call, so a test can read what a screen shows. */
    public final List<String> drawn = new ArrayList<>();

    public class_332(class_310 client, BufferedImage image) {
        this.client = client;
        this.image = image;
    }

    void translate(int dx, int dy) {
        translateX += dx;
        translateY += dy;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        x1 += translateX;
        x2 += translateX;
        y1 += translateY;
        y2 += translateY;
        int left = Math.min(x1, x2), right = Math.max(x1, x2);
        int top = Math.min(y1, y2), bottom = Math.max(y1, y2);
        int[] clip = clip();
        for (int y = Math.max(top, clip[1]); y < Math.min(bottom, clip[3]); y++) {
            for (int x = Math.max(left, clip[0]); x < Math.min(right, clip[2]); x++) {
                blend(x, y, color);
            }
        }
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
        x1 += translateX;
        x2 += translateX;
        y1 += translateY;
        y2 += translateY;
        int[] outer = clip();
        scissors.push(new int[]{Math.max(x1, outer[0]), Math.max(y1, outer[1]),
                Math.max(Math.max(x1, outer[0]), Math.min(x2, outer[2])),
                Math.max(Math.max(y1, outer[1]), Math.min(y2, outer[3]))});
    }

    /** disableScissor */
    public void method_44380() {
        if (scissors.isEmpty()) {
            throw new IllegalStateException("Scissor stack underflow");
        }
        scissors.pop();
    }

    public boolean scissorContains(int x, int y) {
        int[] clip = clip();
        return x >= clip[0] && x < clip[2] && y >= clip[1] && y < clip[3];
    }

    private int[] clip() {
        return scissors.isEmpty() ? new int[]{0, 0, image.getWidth(), image.getHeight()} : scissors.peek();
    }

    private void blend(int x, int y, int argb) {
        int alpha = argb >>> 24;
        if (alpha == 0) {
            return;
        }
        if (alpha == 255) {
            image.setRGB(x, y, argb);
            return;
        }
        int dst = image.getRGB(x, y);
        int dstAlpha = dst >>> 24;
        int outAlpha = alpha + dstAlpha * (255 - alpha) / 255;
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int s = argb >> shift & 0xFF, d = dst >> shift & 0xFF;
            int c = outAlpha == 0 ? 0 : (s * alpha + d * dstAlpha * (255 - alpha) / 255) / outAlpha;
            rgb |= Math.min(255, c) << shift;
        }
        image.setRGB(x, y, outAlpha << 24 | rgb);
    }

    /** drawText */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51430(font, text.asOrderedText(), x, y, color, shadow);
    }

    /** drawText */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        method_51430(font, class_5481.styled(text, class_2583.EMPTY), x, y, color, shadow);
    }

    /** drawText */
    public void method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
        if (shadow) {
            runs(text, x + 1, y + 1, color, true);
        }
        runs(text, x, y, color, false);
    }

    /** drawTextWithShadow */
    public void method_25303(class_327 font, String text, int x, int y, int color) {
        method_51433(font, text, x, y, color, true);
    }

    /** drawTextWithShadow */
    public void method_35720(class_327 font, class_5481 text, int x, int y, int color) {
        method_51430(font, text, x, y, color, true);
    }

    /** drawCenteredTextWithShadow */
    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_25303(font, text, centerX - font.method_1727(text) / 2, y, color);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        class_5481 line = text.asOrderedText();
        method_35720(font, line, centerX - font.method_30880(line) / 2, y, color);
    }

    private void runs(class_5481 text, int x, int y, int color, boolean shadow) {
        int[] cursor = {x + translateX};
        int top = y + translateY;
        StringBuilder line = new StringBuilder();
        text.visitRuns((string, style) -> {
            line.append(string);
            int argb = style.color() == null ? color : (color & 0xFF000000) | style.color();
            if (shadow) {
                argb = (argb & 0xFF000000) | (argb >> 2 & 0x3F3F3F);
            }
            cursor[0] = glyphs(string, cursor[0], top, argb);
            return true;
        });
        if (!shadow) {
            drawn.add(line.toString());
        }
    }

    private int glyphs(String string, int x, int y, int argb) {
        if (argb >>> 24 == 0) {
            return x + string.codePointCount(0, string.length()) * class_327.ADVANCE;
        }
        int[] clip = clip();
        Graphics2D g = image.createGraphics();
        try {
            g.setClip(clip[0], clip[1], clip[2] - clip[0], clip[3] - clip[1]);
            g.setFont(GLYPHS);
            g.setColor(new Color(argb, true));
            for (int i = 0; i < string.length(); ) {
                int cp = string.codePointAt(i);
                if (!Character.isWhitespace(cp)) {
                    g.drawString(new String(Character.toChars(cp)), x, y + 7);
                }
                x += class_327.ADVANCE;
                i += Character.charCount(cp);
            }
        } finally {
            g.dispose();
        }
        return x;
    }

    /** drawGuiTexture */
    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_52707(pipeline, sprite, x, y, width, height, 0xFFFFFFFF);
    }

    /** drawGuiTexture */
    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        BufferedImage texture = sprite(sprite);
        blit(pipeline, texture, x, y, width, height, 0, 0, texture.getWidth(), texture.getHeight(),
                texture.getWidth(), texture.getHeight(), color);
    }

    /** drawGuiTexture */
    public void method_70846(RenderPipeline pipeline, class_2960 sprite, int textureWidth, int textureHeight,
                             int u, int v, int x, int y, int width, int height) {
        blit(pipeline, sprite(sprite), x, y, width, height, u, v, width, height, textureWidth, textureHeight, 0xFFFFFFFF);
    }

    /** drawTexture */
    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        blit(pipeline, texture(texture), x, y, width, height, u, v, width, height, textureWidth, textureHeight, 0xFFFFFFFF);
    }

    /** drawTexture */
    public void method_25302(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        blit(pipeline, texture(texture), x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight, 0xFFFFFFFF);
    }

    /**
     * Only the pipeline's blends() is used; its shaders and other state have no effect in this
     * stub, and each pixel takes the nearest texel.
     */
    private void blit(RenderPipeline pipeline, BufferedImage texture, int x, int y, int width, int height,
                      float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight, int tint) {
        if (width <= 0 || height <= 0 || regionWidth <= 0 || regionHeight <= 0) {
            return;
        }
        x += translateX;
        y += translateY;
        double scaleX = (double) texture.getWidth() / textureWidth, scaleY = (double) texture.getHeight() / textureHeight;
        int[] clip = clip();
        for (int dy = Math.max(0, clip[1] - y); dy < height && y + dy < clip[3]; dy++) {
            int sy = (int) ((v + (dy + 0.5) * regionHeight / height) * scaleY);
            for (int dx = Math.max(0, clip[0] - x); dx < width && x + dx < clip[2]; dx++) {
                int sx = (int) ((u + (dx + 0.5) * regionWidth / width) * scaleX);
                int src = texture.getRGB(Math.clamp(sx, 0, texture.getWidth() - 1), Math.clamp(sy, 0, texture.getHeight() - 1));
                int argb = multiply(src, tint);
                if (pipeline.blends()) {
                    blend(x + dx, y + dy, argb);
                } else {
                    image.setRGB(x + dx, y + dy, argb);
                }
            }
        }
    }

    private static int multiply(int a, int b) {
        int out = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            out |= ((a >>> shift & 0xFF) * (b >>> shift & 0xFF) / 255) << shift;
        }
        return out;
    }

    private static BufferedImage sprite(class_2960 id) {
        return load("assets/" + id.method_12836() + "/textures/gui/sprites/" + id.method_12832() + ".png");
    }

    private static BufferedImage texture(class_2960 id) {
        return load("assets/" + id.method_12836() + "/" + id.method_12832());
    }

    private static synchronized BufferedImage load(String path) {
        return TEXTURES.computeIfAbsent(path, p -> {
            try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(p)) {
                BufferedImage read = in == null ? null : ImageIO.read(in);
                return read == null ? MISSING : read;
            } catch (IOException e) {
                return MISSING;
            }
        });
    }

    private static BufferedImage missingTexture() {
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                missing.setRGB(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
            }
        }
        return missing;
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack == null || stack.method_7960()) {
            return;
        }
        // The item's flat PNG under textures/item is drawn at 16 by 16, whereas Minecraft renders
        // the item's model, so items whose model uses other textures show the missing texture
        // here.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        BufferedImage texture = load("assets/" + id.method_12836() + "/textures/item/" + id.method_12832() + ".png");
        blit(class_10799.field_56883, texture, x, y, 16, 16, 0, 0, texture.getWidth(), texture.getHeight(),
                texture.getWidth(), texture.getHeight(), 0xFFFFFFFF);
    }

    /** drawStackOverlay */
    public void method_51432(class_327 font, class_1799 stack, int x, int y, String countLabel) {
        if (stack == null || stack.method_7960()) {
            return;
        }
        // Only the count label is drawn; Minecraft's overlay also draws the durability bar and the
        // cooldown shade, which this stub omits.
        if (stack.method_7947() != 1 || countLabel != null) {
            String label = countLabel == null ? Integer.toString(stack.method_7947()) : countLabel;
            method_51433(font, label, x + 19 - 2 - font.method_1727(label), y + 6 + 3, 0xFFFFFFFF, true);
        }
    }

    /** drawItemTooltip */
    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        List<class_5684> components = new ArrayList<>();
        for (class_2561 line : class_437.tooltipLines(client, stack)) {
            components.add(new TextLine(line.asOrderedText()));
        }
        Optional<class_5632> data = stack.method_32347();
        data.ifPresent(d -> components.add(components.isEmpty() ? 0 : 1, class_5684.method_32663(d)));
        defer(components, x, y);
    }

    public void method_71274(List<class_5481> lines, int x, int y) {
        defer(lines.stream().<class_5684>map(TextLine::new).toList(), x, y);
    }

    private void defer(List<class_5684> components, int x, int y) {
        if (!components.isEmpty()) {
            tooltip = List.copyOf(components);
            tooltipX = x + translateX;
            tooltipY = y + translateY;
        }
    }

    /** drawDeferredElements */
    public void method_73199() {
        if (tooltip == null) {
            return;
        }
        List<class_5684> components = tooltip;
        tooltip = null;
        int savedX = translateX, savedY = translateY;
        translateX = 0;
        translateY = 0;
        class_327 font = client.field_1772;
        int width = 0, height = components.size() > 1 ? 2 : 0;
        for (class_5684 component : components) {
            width = Math.max(width, component.method_32664(font));
            height += component.method_32661(font);
        }
        int left = tooltipX + 12, top = tooltipY - 12;
        if (left + width > image.getWidth()) {
            left = Math.max(4, tooltipX - 16 - width);
        }
        top = Math.clamp(top, 4, Math.max(4, image.getHeight() - height - 4));
        scissors.push(new int[]{0, 0, image.getWidth(), image.getHeight()});
        method_25294(left - 3, top - 4, left + width + 3, top + height + 4, 0xF0100010);
        method_25294(left - 4, top - 3, left + width + 4, top + height + 3, 0xF0100010);
        method_25294(left - 3, top - 3, left + width + 3, top + height + 3, 0x505000FF);
        method_25294(left - 2, top - 2, left + width + 2, top + height + 2, 0xF0100010);
        int y = top;
        for (int i = 0; i < components.size(); i++) {
            components.get(i).method_32665(this, font, left, y);
            y += components.get(i).method_32661(font) + (i == 0 ? 2 : 0);
        }
        y = top;
        for (int i = 0; i < components.size(); i++) {
            class_5684 component = components.get(i);
            component.method_32666(font, left, y, width, height, this);
            y += component.method_32661(font) + (i == 0 ? 2 : 0);
        }
        scissors.pop();
        translateX = savedX;
        translateY = savedY;
    }

    /** createNewRootLayer */
    public void method_71048() {
        // The layer count is only incremented: each draw call paints the image at once, in call
        // order, so a new layer does not lift later drawing above earlier drawing as it does in
        // Minecraft.
        layers++;
    }

    private record TextLine(class_5481 text) implements class_5684 {
        @Override
        public int method_32661(class_327 font) {
            return 10;
        }

        @Override
        public int method_32664(class_327 font) {
            return font.method_30880(text);
        }

        @Override
        public void method_32665(class_332 context, class_327 font, int x, int y) {
            context.method_51430(font, text, x, y, 0xFFFFFFFF, true);
        }
    }
}
