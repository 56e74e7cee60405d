package com.example.fueltraits.client.drink;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Fixed-size pages over a list of recipe entries.
 */
@Environment(EnvType.CLIENT)
public final class RecipePages<T> {

    private final int pageSize;
    /**
     * Starts empty, with one page at index 0.
     */
    private List<T> entries = List.of();
    private List<T> shown = List.of();
    private int page;

    public RecipePages(int pageSize) {
        if (pageSize < 1) {
            throw new IllegalArgumentException("pageSize must be positive");
        }
        this.pageSize = pageSize;
    }

    /** Replace the complete list, preserving the current page when possible. */
    public void replace(List<T> entries) {
        // Copying means later changes to the caller's list cannot shift the pages. List.copyOf
        // rejects null elements.
        this.entries = List.copyOf(entries);
        setPage(page);
    }

    /** Select an absolute page. Out-of-range values clamp rather than moving the viewport beyond the data. */
    public void setPage(int requested) {
        // pageCount is at least 1, so the clamp bounds stay valid for an empty list: page 0 with
        // nothing shown.
        page = Math.clamp(requested, 0, pageCount() - 1);
        int first = page * pageSize;
        // With pageSize 9 and 20 entries, page 2 shows indices 18 and 19.
        shown = entries.subList(first, Math.min(first + pageSize, entries.size()));
    }

    /** Move one page. Positive direction means "next", negative means "previous". */
    public void step(int direction) {
        // signum makes any magnitude move exactly one page.
        setPage(page + Integer.signum(direction));
    }

    public int page() {
        return page;
    }

    public int pageCount() {
        // Ceiling division: 20 entries at pageSize 9 gives 3 pages.
        return Math.max(1, (entries.size() + pageSize - 1) / pageSize);
    }

    public int size() {
        return entries.size();
    }

    public List<T> shown() {
        return shown;
    }
}
