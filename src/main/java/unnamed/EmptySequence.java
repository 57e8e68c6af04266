/*
 * Provides one shared empty Kotlin sequence whose iterator yields nothing.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, DropTakeSequence {
   @NotNull
   public static final EmptySequence INSTANCE = new EmptySequence();

   @NotNull
   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @NotNull
   @Override
   public final Sequence drop(int n) {
      // Dropping or taking any count from an empty sequence leaves it empty, so both return the
      // shared instance without checking n.
      return INSTANCE;
   }

   @NotNull
   @Override
   public final Sequence take(int n) {
      return INSTANCE;
   }
}
