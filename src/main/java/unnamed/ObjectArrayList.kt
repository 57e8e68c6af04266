/*
 * Keeps a growable object array in which slots 0 until size hold the elements and freed slots are
 * nulled. Insertions grow the array through ensureCapacity, shift the tail right with
 * System.arraycopy and fill the gap. Removals shift the tail left. asList creates one ListView and
 * caches it.
 */
package unnamed

import java.util.RandomAccess

class ObjectArrayList : RandomAccess {
    @JvmField
    var elements: Array<Any?>
    @JvmField
    var size: Int = 0
    /**
     * Set on the first asList call and then returned unchanged by later calls.
     */
    @JvmField
    var listView: ListView? = null

    constructor(elements: Array<Any?>) {
        this.elements = elements
    }

    /**
     * Expects i in 0..size; elements from i onward move one slot right, so inserting at size
     * appends with no copy.
     */
    fun insert(i: Int, o: Any?) {
        val requiredCapacity = size + 1
        if (elements.size < requiredCapacity) ensureCapacity(requiredCapacity)
        val array = elements
        val oldSize = size
        if (i != oldSize) System.arraycopy(array, i, array, i + 1, oldSize - i)
        array[i] = o
        this.size++
    }

    fun add(o: Any?) {
        val requiredCapacity = size + 1
        if (elements.size < requiredCapacity) ensureCapacity(requiredCapacity)
        val array = elements
        val oldSize = size
        array[oldSize] = o
        size = oldSize + 1
    }

    /**
     * Copies only other's first size slots into position i, shifting this list's tail right by
     * that count; an empty source leaves the list unchanged.
     */
    fun insertBuffer(i: Int, other: ObjectArrayList) {
        val count = other.size
        if (count == 0) return
        val requiredCapacity = size + count
        if (elements.size < requiredCapacity) ensureCapacity(requiredCapacity)
        val array = elements
        val oldSize = size
        if (i != oldSize) System.arraycopy(array, i, array, i + count, oldSize - i)

        val otherElements: Array<Any?> = other.elements
        val otherArray = otherElements
        System.arraycopy(otherArray, 0, array, i, count)
        size += count
    }

    fun insertAll(i: Int, list: List<Any?>) {
        if (list.isEmpty()) return
        val count = list.size
        val requiredCapacity = size + count
        if (elements.size < requiredCapacity) ensureCapacity(requiredCapacity)
        val array = elements
        val oldSize = size
        if (i != oldSize) System.arraycopy(array, i, array, i + count, oldSize - i)

        for (k in list.indices) {
            array[i + k] = list[k]
        }
        size += count
    }

    /**
     * Returns false with no change for an empty collection; otherwise writes items in iteration
     * order at i, i+1 and so on.
     */
    fun insertCollection(i: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) return false
        val count = collection.size
        val requiredCapacity = size + count
        if (elements.size < requiredCapacity) ensureCapacity(requiredCapacity)
        val array = elements
        val oldSize = size
        if (i != oldSize) System.arraycopy(array, i, array, i + count, oldSize - i)

        var k = 0
        for (item in collection) {
            array[i + k] = item
            k++
        }
        size += count
        return true
    }

    fun asList(): List<Any?> {
        return listView ?: ListView(this).also { listView = it }
    }

    /**
     * Nulls only the used slots, so the backing array keeps its capacity for reuse.
     */
    fun clear() {
        val array = elements
        val count = size
        for (i in 0 until count) {
            array[i] = null
        }
        size = 0
    }

    /**
     * Compares slots 0 through size-1 with equals, so a null argument matches a null element; an
     * empty list returns false at once.
     */
    fun contains(o: Any?): Boolean {
        val n = size - 1
        if (n >= 0) {
            var i = 0
            while (elements[i] != o) {
                if (i == n) return false
                i++
            }
            return true
        }
        return false
    }

    fun remove(o: Any?): Boolean {
        val array = elements
        val count = size
        var idx = -1
        for (i in 0 until count) {
            if (o == array[i]) {
                idx = i
                break
            }
        }
        return if (idx >= 0) {
            this.removeAt(idx)
            true
        } else {
            false
        }
    }

    fun removeAt(index: Int): Any? {
        val array = elements
        val result = array[index]
        val count = size
        if (index != count - 1) {
            System.arraycopy(array, index + 1, array, index, count - index - 1)
        }
        // After the decrement, size indexes the old last slot, which still holds a duplicate
        // reference after the shift, so it is nulled.
        size--
        array[size] = null
        return result
    }

    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex <= fromIndex) return
        if (toIndex < size) {
            System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex)
        }
        // Example: with size 6, removing 1 until 3 copies slots 3..5 down to 1..3, newSize becomes
        // 4, and slots 4 and 5 are nulled.
        val newSize = size - (toIndex - fromIndex)
        val oldFromIndex = size - 1
        if (newSize <= oldFromIndex) {
            for (i in newSize..oldFromIndex) {
                elements[i] = null
            }
        }
        size = newSize
    }

    fun ensureCapacity(minCapacity: Int) {
        val oldCapacity = elements.size
        // Grows at least to double: capacity 4 needing 5 becomes max(5, 8) = 8, and a
        // zero-capacity array needing 1 becomes 1.
        val newCapacity = maxOf(minCapacity, oldCapacity * 2)
        val newItemArray = arrayOfNulls<Any?>(newCapacity)
        System.arraycopy(elements, 0, newItemArray, 0, oldCapacity)
        elements = newItemArray
    }
}
