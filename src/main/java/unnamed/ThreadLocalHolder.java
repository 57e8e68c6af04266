/*
 * Gives each thread its own event loop, creating a BlockingEventLoop bound to the calling thread
 * on first request and returning the same one afterwards.
 */
package unnamed;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal<ThreadEventLoop> LOCAL = new ThreadLocal();

   public static ThreadEventLoop getCurrentLooper() {
      ThreadLocal<ThreadEventLoop> local = LOCAL;
      ThreadEventLoop loop = local.get();
      if (loop == null) {
         loop = new BlockingEventLoop(Thread.currentThread());
         local.set(loop);
      }

      return loop;
   }
}
