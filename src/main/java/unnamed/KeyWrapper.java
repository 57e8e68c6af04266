/*
 * Wraps a key so that equals and hashCode follow the key alone. The callback list and the flagged
 * and processed markers are mutable state that equality ignores, so wrappers of equal keys match
 * in hash-based collections.
 */
package unnamed;

public final class KeyWrapper {
   public final Object key;
   public CallbackList callbacks;
   public boolean flagged;
   public boolean processed;

   public KeyWrapper(Object key) {
      this.key = key;
      this.callbacks = new CallbackList(1);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else {
         if(other == null || KeyWrapper.class != other.getClass()) {
            return false;
         }

         Object otherKey = ((KeyWrapper)other).key;
         // key is dereferenced here and in hashCode, so a wrapper built with a null key throws
         // NullPointerException from either method.
         if(!this.key.equals(otherKey)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }
}
