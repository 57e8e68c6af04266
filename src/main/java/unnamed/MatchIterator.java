/*
 * Lazily splits the finder's input into the index ranges between successive matches, like a string
 * split. hasNext and next share one precomputed range: state -1 means not yet computed, 1 means a
 * range is waiting, 0 means exhausted.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class MatchIterator implements Iterator, MatchSource {
   public final MatchFinder input;
   public int matchCount;
   public int nextSearchIndex;
   public int searchStart;
   public int state;
   public IntRange range;

   public MatchIterator(MatchFinder finder) {
      this.input = finder;
      this.state = -1;
      this.nextSearchIndex = RangeUtils.coerceIn(0, 0, finder.input.length());
      this.searchStart = this.nextSearchIndex;
   }

   // Computes the next range; state becomes 1 when one is ready, 0 when none is left.
   public final void findNext() {
      CharSequence text = this.input.input;
      int index = this.nextSearchIndex;
      boolean emptyMatch = false;
      // A negative index means the trailing range was already produced, so iteration ends.
      if (index < 0) {
         this.state = 0;
         this.range = null;
         return;
      } else if ((this.input.limit <= 0 || ++this.matchCount < this.input.limit) && index <= text.length() + 0) {
         Pair match = (Pair)this.input.nextMatch.invoke(text, this.nextSearchIndex);
         if (match == null) {
            this.range = new IntRange(this.searchStart, StringsKt.getLastIndex(text));
            this.nextSearchIndex = -1;
         } else {
            int matchStart = ((Number)match.getFirst()).intValue();
            int matchLength = ((Number)match.getSecond()).intValue();
            // The range excludes the match: for "a,b" with a match at 1 of length 1 this gives
            // 0..0, and searching resumes at 2.
            this.range = RangeUtils.until(this.searchStart, matchStart);
            this.searchStart = matchStart + matchLength;
            index = this.searchStart;
            if (matchLength == 0) {
               emptyMatch = true;
            }

            // An empty match would be found again at the same index forever, so the search moves
            // one character on.
            this.nextSearchIndex = index + (emptyMatch ? 1 : 0);
         }
      } else {
         this.range = new IntRange(this.searchStart, StringsKt.getLastIndex(text));
         this.nextSearchIndex = -1;
      }

      this.state = 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.findNext();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.findNext();
      }

      if (this.state == 0) {
         FlutterHelper.throwNoSuchElement();
         return null;
      } else {
         IntRange current = this.range;
         // Resetting state makes the next call compute a fresh range.
         this.range = (IntRange)null;
         this.state = -1;
         return current;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
