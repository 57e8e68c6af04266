/*
 * Keeps two lists of owned resources: raw closeables of several Android and Java kinds, and child
 * objects. close2 releases them in order: every closeable by its own kind, then every child, and
 * clears each list once done. setEnabled pushes the group's flag down to the children, and each
 * child also keeps its own flag. The lifecycle hooks do nothing here, so subclasses override only
 * the ones they need.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ClosableGroup {
   public boolean enabled;
   public final ArrayList children = new ArrayList<>();
   /**
    * A copy-on-write list, so close2 walks a snapshot and items added while it runs are not
    * visited.
    */
   public final CopyOnWriteArrayList closeables;

   public ClosableGroup(boolean enabled) {
      this.enabled = enabled;
      this.closeables = new CopyOnWriteArrayList();
   }

   public void onStart() {
   }

   public void onBegin(Event event) {
   }

   public void onEnd(Event event) {
   }

   public abstract void onRelease();

   /**
    * Any failure, checked or not, goes out unchanged through rethrow. If an item of an unknown
    * kind appears, the method returns early, so neither list is cleared and no child is disposed.
    */
   public final void close2() {
      try {
         CopyOnWriteArrayList closeables = this.closeables;
         Iterator iterator = closeables.iterator();
         iterator.getClass();

         while (iterator.hasNext()) {
            Object closeable = iterator.next();
            if (closeable instanceof AutoCloseable autoCloseable) {
               autoCloseable.close();
            } else if (closeable instanceof ExecutorService service) {
               // The shared common pool is skipped, because shutting it down would affect every
               // user of that pool.
               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();
                  if (!terminated) {
                     service.shutdown();
                     boolean interrupted = false;

                     // Waits in one-day slices until the pool stops. On the first interrupt it
                     // asks for an immediate shutdown, then keeps waiting.
                     while (!terminated) {
                        try {
                           terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     }

                     // Puts back the interrupt that was caught, so callers can still see it.
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else if (closeable instanceof TypedArray typedArray) {
               typedArray.recycle();
            } else if (closeable instanceof MediaMetadataRetriever retriever) {
               retriever.release();
            } else {
               if (!(closeable instanceof MediaDrm)) {
                  Unexpected.fail();
                  return;
               }

               MediaDrm drm = (MediaDrm) closeable;
               drm.release();
            }
         }

         closeables.clear();
         Iterator childIterator = this.children.iterator();

         while (childIterator.hasNext()) {
            Child child = (Child) childIterator.next();
            child.dispose();
         }

         this.children.clear();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      Iterator iterator = this.children.iterator();

      while (iterator.hasNext()) {
         Child child = (Child) iterator.next();
         // A child ends up enabled only if both the group and the child's own selfEnabled are
         // true. For example, group true and selfEnabled false gives false.
         child.setEnabled(enabled & child.selfEnabled);
      }

   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
