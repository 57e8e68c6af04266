/*
 * Walks a zzei by position, from 0 up to the count its e() reported when the iterator was built,
 * and fetches each element with d(position). Removal is refused.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzed;
import com.google.android.gms.internal.play_billing.zzei;

public final class IndexedIterator implements zzed {
   public final zzei source;
   public int position;
   public final int size;

   public IndexedIterator(final zzei source) {
      this.source = source;
      this.position = 0;
      // The count is read once here, so a later change in e() does not move where iteration stops.
      this.size = source.e();
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }

   @Override
   public final Object next() {
      final int position = this.position;
      if (position < this.size) {
         this.position = position + 1;
         return this.source.d(position);
      } else {
         // Past the end the helper is called, and null is returned only if that helper comes back.
         IterationErrors.noMoreElements();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
