/*
 * Saves target, channel, limit, copied count and label while ChannelTransfers.copy is suspended.
 * invokeSuspend records the resumed result, sets the high bit of labelBits and calls copy again
 * with this state.
 */
package unnamed;

// Continuation state for ChannelTransfers.copy.
public final class TimedSuspendState extends ContinuationImpl {
   public Object target;
   public ReadChannel channel;
   public long limit;
   public long copied;
   public Object result;
   public int labelBits;

   public TimedSuspendState(Continuation2 completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return ChannelTransfers.copy((Object)null, (ReadChannel)null, 0L, this);
   }
}
