/*
 * Implements several small callbacks on one class, and kind chooses the behaviour in each method
 * separately, so one kind value can mean different things in different methods. The roles are
 * listener event dispatch, an identity float transform, reflective lookup of optional FLAC and
 * MIDI extractor constructors, component creation for a dependency container, billing-update
 * forwarding and a task continuation that maps kind to a fixed code. Static helpers build a
 * message and throw.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.inmobi.media.Fi;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiRoleListener implements ListenerEvent, IterationFinishedEvent, ValueTransform, ComponentProvider, ConstructorSource, Continuation, PurchasesUpdatedListener {
   public final int kind;

   public MultiRoleListener(final int kind) {
      this.kind = kind;
   }

   /**
    * The config is not kept. This constructor only fixes kind at 21.
    */
   public MultiRoleListener(final PlayerConfig config) {
      this.kind = 21;
   }

   /**
    * The message is the prefix, then the value in decimal, then suffix as a single character. With
    * prefix "size ", value 7 and suffix ')', it reads "size 7)".
    */
   public static void throwIllegalArgument(final int value, final int suffix, final String prefix) {
      String message = new StringBuilder(prefix).append(value).append((char)suffix).toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalState(final Object value, final String prefix) {
      throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwRuntime(final String message) {
      throw new RuntimeException(message);
   }

   /**
    * Appends to the caller's own builder, so that builder is changed before the exception is
    * thrown.
    */
   public static void throwRuntimeWith(final StringBuilder builder, final Object value) {
      builder.append(value);
      String message = builder.toString();
      throw new RuntimeException(message);
   }

   @Override
   public void onIterationFinished(final Object listener, final EventFlags flags) {
      // The iteration flags are wrapped in a PlayerEvents and passed to the listener in one call.
      PlayerEvents events = new PlayerEvents(flags);
      ((PlayerListener)listener).onEvents(events);
   }

   /**
    * Identity transform: the value is returned unchanged.
    */
   @Override
   public float transform(final float value) {
      return value;
   }

   public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      int kind = this.kind;
      Class<Integer> intType = int.class;
      Constructor none = null;
      // Kinds 4 and 5 return a FLAC constructor taking an int only when the library's isAvailable
      // reports TRUE, and null otherwise. Kind 6 and all others return a no-argument MIDI
      // constructor. A class that cannot be found propagates as ClassNotFoundException.
      switch (kind) {
         case 4:
            return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke((Object)null))
                  ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(LegacyExtractor.class).getConstructor(intType)
                  : none;
         case 5:
            return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke((Object)null))
                  ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(intType)
                  : none;
         case 6:
            return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(LegacyExtractor.class).getConstructor();
         default:
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor();
      }
   }

   @Override
   public Object create(final ComponentLookup container) {
      switch (this.kind) {
         case 8: {
            Set versions = container.setOf(QualifiedKey.of(VersionEntry.class));
            // shared holder, created once under the class lock
            StateHolder holder = StateHolder.instance;
            // The second read inside the lock keeps two threads that both saw null from each
            // creating a holder.
            if (holder == null) {
               synchronized (StateHolder.class) {
                  holder = StateHolder.instance;
                  if (holder == null) {
                     holder = new StateHolder(0);
                     StateHolder.instance = holder;
                  }
               }
            }

            return new VersionPublisher(versions, holder);
         }
         // Kinds 16, 17 and 18 hand out the registrar's shared executors a, c and b. Any other
         // kind gets the immediate executor.
         case 16:
            return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
         case 17:
            return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
         case 18:
            return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
         default: {
            LazyValue background = ExecutorsRegistrar.a;
            return ImmediateExecutor.INSTANCE;
         }
      }
   }

   @Override
   public void invoke(final Object listener) {
      // Kinds 0 to 3 only cast the listener and call getClass, which fails on a wrong type or a
      // null listener, and send no event.
      switch (this.kind) {
         case 0:
            ((EventReceiver)listener).getClass();
            break;
         case 1:
            ((EventConsumer)listener).getClass();
            break;
         case 2:
            ((EventReceiver)listener).getClass();
            break;
         case 3:
            ((EventConsumer)listener).getClass();
            break;
         case 20: {
            PlayerListener playerListener = (PlayerListener)listener;
            // Kinds 20 and 22 report the same release time-out to the two listener types, each
            // with codes 2 and 1003.
            TimeoutError timeout = new TimeoutError("Player release timed out.");
            playerListener.onPlayerError(new PlayerFailure(2, timeout, 1003));
            break;
         }
         case 22: {
            PlayerEventListener eventListener = (PlayerEventListener)listener;
            int flags = PlayerInternals.flags;
            TimeoutError timeout = new TimeoutError("Player release timed out.");
            eventListener.onPlayerError(new PlayerFailureCompat(2, timeout, 1003));
            break;
         }
         case 23:
            ((PlayerListener)listener).onNotified();
            break;
         case 24:
            ((PlayerEventListener)listener).onRenderedFirstFrame();
            break;
         default:
            ((PlayerListener)listener).onRenderedFirstFrame();
      }

   }

   @Override
   public void onPurchasesUpdated(final BillingResult result, final List purchases) {
      // Kind 28 forwards to Fi.b. Every other kind forwards to Fi.a.
      switch (this.kind) {
         case 28:
            Fi.b(result, purchases);
            break;
         default:
            Fi.a(result, purchases);
      }

   }

   @Override
   public Object then(final Task task) {
      int code;
      // The task is ignored. Kind 26 yields 403 and every other kind yields -1, boxed as an
      // Integer.
      switch (this.kind) {
         case 26:
            code = 403;
            break;
         default:
            code = -1;
            break;
      }

      return code;
   }
}
