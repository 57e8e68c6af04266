/*
 * Supplies fixed-size byte buffers to an ObjectPool. create allocates a heap buffer when mode is 0
 * and a direct buffer for any other mode. prepare clears a buffer and sets its byte order back to
 * big-endian. verify calls Checks.fail unless the buffer's capacity equals bufferSize and its heap
 * or direct kind matches mode.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Pools heap buffers when mode is 0 and direct buffers otherwise.
public final class ByteBufferFactory extends ObjectPool {
   /**
    * Zero selects heap buffers and every other value selects direct buffers; create, prepare and
    * verify all branch on it the same way.
    */
   public final int mode;
   public final int bufferSize;

   public ByteBufferFactory(int capacity, int bufferSize, int mode) {
      super(capacity);
      this.mode = mode;
      this.bufferSize = bufferSize;
   }

   @Override
   public final Object create() {
      switch (this.mode) {
         case 0:
            ByteBuffer heapBuffer = ByteBuffer.allocate(this.bufferSize);
            return heapBuffer;
         default:
            ByteBuffer directBuffer = ByteBuffer.allocateDirect(this.bufferSize);
            return directBuffer;
      }
   }

   @Override
   public final Object prepare(Object instance) {
      switch (this.mode) {
         case 0:
            ByteBuffer heapBuffer = (ByteBuffer)instance;
            ((Buffer)heapBuffer).clear();
            // clear resets position and limit but not byte order, so the order is set back to
            // big-endian in case a previous user switched it.
            heapBuffer.order(ByteOrder.BIG_ENDIAN);
            return (ByteBuffer)instance;
         default:
            ByteBuffer directBuffer = (ByteBuffer)instance;
            ((Buffer)directBuffer).clear();
            directBuffer.order(ByteOrder.BIG_ENDIAN);
            return (ByteBuffer)instance;
      }
   }

   @Override
   public final void verify(Object instance) {
      switch (this.mode) {
         case 0:
            ByteBuffer heapBuffer = (ByteBuffer)instance;
            // A buffer with the wrong capacity reaches Checks.fail below, and so does a matching
            // capacity of the wrong kind; e.g. with bufferSize 4096, a 2048-byte heap buffer
            // fails.
            if (heapBuffer.capacity() == this.bufferSize) {
               if (heapBuffer.isDirect()) {
                  Checks.fail("Check failed.");
               }

               return;
            }

            Checks.fail("Check failed.");
            return;
         default:
            ByteBuffer directBuffer = (ByteBuffer)instance;
            if (directBuffer.capacity() == this.bufferSize) {
               if (!directBuffer.isDirect()) {
                  Checks.fail("Check failed.");
               }

               return;
            }

            Checks.fail("Check failed.");
      }
   }
}
