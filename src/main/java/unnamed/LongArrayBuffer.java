/*
 * Growable long array: values is the storage and size counts the used slots; ensureCapacity grows
 * storage to at least double its length, and toArray copies out only the used prefix.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuffer extends Checks {
   public long[] values;
   public int size;

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final void ensureCapacity(int capacity) {
      long[] current = this.values;
      if (current.length < capacity) {
         int length = current.length;
         int doubled = length * 2;
         // Example: length 4 with a request of 5 grows to 8, while a request of 20 grows to 20.
         if (capacity < doubled) {
            capacity = doubled;
         }

         this.values = Arrays.copyOf(current, capacity);
      }

   }

   @Override
   public final Object toArray() {
      return Arrays.copyOf(this.values, this.size);
   }
}
