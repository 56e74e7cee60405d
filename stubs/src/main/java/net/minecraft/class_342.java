// Stand-in for the host (Minecraft): TextFieldWidget, a one-line text box with a cursor, max length, placeholder and change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private static final class_2960 TEXTURE = class_2960.method_60656("widget/text_field");
    private static final class_2960 HIGHLIGHTED = class_2960.method_60656("widget/text_field_highlighted");

    private final class_327 font;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            setAndNotify(text.substring(0, maxLength));
        }
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** setText */
    public void method_1852(String value) {
        setAndNotify(value.length() > maxLength ? value.substring(0, maxLength) : value);
        cursor = text.length();
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    public String text() {
        return text;
    }

    public void write(String typed) {
        StringBuilder clean = new StringBuilder();
        // Only characters below 32 and 127 are dropped here. The real widget also runs its text
        // predicate, which this stub lacks, and replaces any selected text with what is typed.
        typed.codePoints().filter(cp -> cp >= 32 && cp != 127).forEach(clean::appendCodePoint);
        String insert = clean.toString();
        int room = maxLength - text.length();
        if (room <= 0 || insert.isEmpty()) {
            return;
        }
        if (insert.length() > room) {
            insert = insert.substring(0, room);
        }
        int at = cursor;
        setAndNotify(text.substring(0, at) + insert + text.substring(at));
        cursor = at + insert.length();
    }

    private void setAndNotify(String value) {
        boolean changed = !value.equals(text);
        text = value;
        cursor = Math.min(cursor, text.length());
        if (changed && changedListener != null) {
            changedListener.accept(text);
        }
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        method_25365(true);
        // The cursor position comes from one fixed width per character, while the real widget
        // measures the rendered text to place the cursor.
        cursor = Math.clamp((int) ((mouseX - method_46426() - 4) / class_327.ADVANCE), 0, text.length());
    }

    /** keyPressed */
    @Override
    public boolean method_25404(class_11908 input) {
        if (!field_22763 || !field_22764 || !method_25370()) {
            return false;
        }
        // Only these six keys are handled. The selection and clipboard shortcuts of the real
        // widget fall through to false here.
        switch (input.comp_4795()) {
            case 259 -> {
                if (cursor > 0) {
                    int at = cursor - 1;
                    setAndNotify(text.substring(0, at) + text.substring(cursor));
                    cursor = at;
                }
            }
            case 261 -> {
                if (cursor < text.length()) {
                    setAndNotify(text.substring(0, cursor) + text.substring(cursor + 1));
                }
            }
            case 263 -> cursor = Math.max(0, cursor - 1);
            case 262 -> cursor = Math.min(text.length(), cursor + 1);
            case 268 -> cursor = 0;
            case 269 -> cursor = text.length();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_52706(class_10799.field_56883, method_25370() ? HIGHLIGHTED : TEXTURE,
                method_46426(), method_46427(), method_25368(), method_25364());
        int textX = method_46426() + 4, textY = method_46427() + (method_25364() - 8) / 2;
        int room = method_25368() - 8;
        if (text.isEmpty() && !method_25370() && placeholder != null) {
            context.method_51439(font, placeholder, textX, textY, 0xFF707070, true);
            return;
        }
        String before = text.substring(0, cursor);
        int skip = Math.max(0, before.length() - room / class_327.ADVANCE);
        String shown = font.method_27523(text.substring(skip), room);
        context.method_51433(font, shown, textX, textY, field_22763 ? 0xFFE0E0E0 : 0xFF707070, true);
        if (method_25370()) {
            int cursorX = textX + (cursor - skip) * class_327.ADVANCE;
            context.method_25294(cursorX, textY - 1, cursorX + 1, textY + 9, 0xFFD0D0D0);
        }
    }
}
