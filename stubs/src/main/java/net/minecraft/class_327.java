// Stand-in for the host (Minecraft): TextRenderer, measures and wraps text in a fixed-width font (6 px per char, 9 px line).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    /**
     * Every code point advances 6 pixels here, while Minecraft's TextRenderer uses each glyph's
     * own width, so widths, trims and line wraps in this stub differ from the game's for most
     * text.
     */
    public static final int ADVANCE = 6;

    /** getWidth */
    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * ADVANCE;
    }

    /** getWidth */
    public int method_27525(class_2561 text) {
        return text == null ? 0 : method_1727(text.getString());
    }

    /** getWidth */
    public int method_30880(class_5481 text) {
        return text == null ? 0 : method_1727(text.asString());
    }

    /** trimToWidth */
    public String method_27523(String text, int width) {
        int chars = Math.max(0, width / ADVANCE);
        int count = text.codePointCount(0, text.length());
        return chars >= count ? text : text.substring(0, text.offsetByCodePoints(0, chars));
    }

    /** wrapLines */
    public List<class_5481> method_1728(class_2561 text, int width) {
        int perLine = Math.max(1, width / ADVANCE);
        List<class_5481> lines = new ArrayList<>();
        List<class_2583> styles = new ArrayList<>();
        List<int[]> line = new ArrayList<>();
        List<int[]> all = new ArrayList<>();
        text.visitRuns(class_2583.EMPTY, (string, style) -> {
            styles.add(style);
            string.codePoints().forEach(cp -> all.add(new int[]{cp, styles.size() - 1}));
            return true;
        });
        int lastSpace = -1;
        for (int[] cp : all) {
            if (cp[0] == '\n') {
                lines.add(toLine(line, styles));
                line.clear();
                lastSpace = -1;
                continue;
            }
            if (line.size() >= perLine && !(cp[0] == ' ')) {
                if (lastSpace >= 0) {
                    List<int[]> rest = new ArrayList<>(line.subList(lastSpace + 1, line.size()));
                    lines.add(toLine(line.subList(0, lastSpace), styles));
                    line.clear();
                    line.addAll(rest);
                } else {
                    lines.add(toLine(line, styles));
                    line.clear();
                }
                lastSpace = -1;
            } else if (line.size() >= perLine) {
                lines.add(toLine(line, styles));
                line.clear();
                lastSpace = -1;
                continue;
            }
            if (cp[0] == ' ') {
                lastSpace = line.size();
            }
            line.add(cp);
        }
        lines.add(toLine(line, styles));
        return lines;
    }

    private static class_5481 toLine(List<int[]> chars, List<class_2583> styles) {
        List<class_5481> runs = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        int current = -1;
        for (int[] cp : chars) {
            if (cp[1] != current && run.length() > 0) {
                runs.add(class_5481.styled(run.toString(), styles.get(current)));
                run.setLength(0);
            }
            current = cp[1];
            run.appendCodePoint(cp[0]);
        }
        if (run.length() > 0) {
            runs.add(class_5481.styled(run.toString(), styles.get(current)));
        }
        return class_5481.concat(runs);
    }
}
