// Stand-in for the host (Minecraft): DefaultedList, a fixed-size list whose empty slots hold a default value (inventories).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    private class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    /** ofSize */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, Objects.requireNonNull(element));
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void clear() {
        // On a list from the no-argument factory this fills slots with null instead of emptying
        // it, unlike Minecraft, which clears such a list.
        Collections.fill(delegate, initialElement);
    }

    /** of */
    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    @Override
    public void add(int index, E element) {
        if (initialElement != null) throw new UnsupportedOperationException("Fixed-size list");
        delegate.add(index, Objects.requireNonNull(element));
    }
}
