/*
 * An immutable list of at most 32 elements held in one array. Every change copies the array and
 * returns a new instance. Growth past 32 elements turns the result into a PersistentVector, whose
 * root is the full 32-element array and whose fresh 32-slot tail holds the overflow. Bulk
 * additions that would pass 32 go through PersistentListBuilder instead. EMPTY is returned
 * whenever a removal leaves no elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends AbstractPersistentList {
    /**
     * Shared instance for the empty list.
     */
    public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
    public final Object[] elements;

    public SmallPersistentList(Object[] buffer) {
        this.elements = buffer;
        int length = buffer.length;
    }

    @Override
    public final int getSize() {
        return elements.length;
    }

    @Override
    public final AbstractPersistentList insert(int index, Object element) {
        Object[] current = elements;
        Assertions.checkPositionIndex(index, current.length);
        // Inserting at the end is the same as appending, which also covers the vector case.
        if (index == current.length) {
            return append(element);
        }
        if (current.length < 32) {
            Object[] grown = new Object[current.length + 1];
            ArrayUtils.copyObjectsDefault(0, index, 6, current, grown);
            ArrayUtils.copyObjects(index + 1, index, current.length, current, grown);
            grown[index] = element;
            return new SmallPersistentList(grown);
        }
        // a full list moves its last element into the tail of a vector
        Object[] copy = Arrays.copyOf(current, current.length);
        ArrayUtils.copyObjects(index + 1, index, current.length - 1, current, copy);
        copy[index] = element;
        Object overflow = current[31];
        Object[] tail = new Object[32];
        tail[0] = overflow;
        return new PersistentVector(copy, tail, current.length + 1, 0);
    }

    @Override
    public final AbstractPersistentList append(Object element) {
        Object[] current = elements;
        // Below 32 elements the array grows by one. A full array becomes the vector root
        // unchanged, with the new element first in the tail.
        if (current.length < 32) {
            Object[] grown = Arrays.copyOf(current, current.length + 1);
            grown[current.length] = element;
            return new SmallPersistentList(grown);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentVector(current, tail, current.length + 1, 0);
    }

    @Override
    public final Object get(int index) {
        Assertions.checkElementIndex(index, getSize());
        return elements[index];
    }

    @Override
    public final int indexOf(Object element) {
        return ArraySearch.indexOf(element, elements);
    }

    @Override
    public final AbstractPersistentList plusAll(Collection collection) {
        Object[] current = elements;
        int length = current.length;
        // For example, 30 elements plus 2 stay in one array of 32, while 30 plus 3 go through the
        // builder.
        if (collection.size() + length <= 32) {
            int currentLength = current.length;
            Object[] grown = Arrays.copyOf(current, collection.size() + currentLength);
            int position = current.length;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                grown[position] = iterator.next();
                position++;
            }
            return new SmallPersistentList(grown);
        }
        // The builder starts from this list's array and produces whichever list type fits the
        // final size.
        PersistentListBuilder builder = toBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final int lastIndexOf(Object element) {
        Object[] current = elements;
        current.getClass();
        // The search runs from the end, comparing null by identity and other values with equals,
        // and returns -1 when nothing matches.
        if (element == null) {
            for (int index = current.length - 1; -1 < index; index--) {
                if (current[index] == null) {
                    return index;
                }
            }
        } else {
            for (int index = current.length - 1; -1 < index; index--) {
                if (element.equals(current[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] current = elements;
        Assertions.checkPositionIndex(index, current.length);
        return new ArrayListIterator(current, index, current.length);
    }

    @Override
    public final PersistentListBuilder toBuilder() {
        return new PersistentListBuilder(this, null, elements, 0);
    }

    @Override
    public final AbstractPersistentList removeAll(ElementPredicate predicate) {
        Object[] current = elements;
        int newSize = current.length;
        int count = current.length;
        Object[] result = current;
        boolean copied = false;
        // the array is copied lazily at the first removed element, then kept elements are compacted
        for (int i = 0; i < count; i++) {
            Object element = current[i];
            if ((Boolean) predicate.invoke(element)) {
                if (!copied) {
                    result = Arrays.copyOf(current, current.length);
                    copied = true;
                    newSize = i;
                }
            } else if (copied) {
                result[newSize] = element;
                newSize++;
            }
        }
        // An unchanged size means nothing matched, so the same instance is returned.
        if (newSize == current.length) {
            return this;
        }
        if (newSize == 0) {
            return EMPTY;
        }
        return new SmallPersistentList(ArrayUtils.copyOfRangeObjects(result, 0, newSize));
    }

    @Override
    public final AbstractPersistentList removeAt(int index) {
        Object[] current = elements;
        Assertions.checkElementIndex(index, current.length);
        // Removing the only element gives EMPTY instead of a new zero-length array.
        if (current.length == 1) {
            return EMPTY;
        }
        Object[] shrunk = Arrays.copyOf(current, current.length - 1);
        // Elements after index are shifted down one into the shorter copy.
        ArrayUtils.copyObjects(index, index + 1, current.length, current, shrunk);
        return new SmallPersistentList(shrunk);
    }

    @Override
    public final AbstractPersistentList set(int index, Object element) {
        Assertions.checkElementIndex(index, getSize());
        Object[] current = elements;
        Object[] copy = Arrays.copyOf(current, current.length);
        copy[index] = element;
        return new SmallPersistentList(copy);
    }
}
