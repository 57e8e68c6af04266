/*
 * Holds the saved local and the label of a suspended FlowCall.execute call; invokeSuspend stores
 * the resumed result and re-enters execute with this state.
 */
package unnamed;

// Continuation state for FlowCall.execute.
public final class SuspendCallState extends ContinuationImpl {
   public ValueSlot slot;
   public Object result;
   public int labelBits;

   public SuspendCallState(Continuation2 completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit tells execute that this is a resumption, not a fresh call.
      this.labelBits |= Integer.MIN_VALUE;
      return FlowCall.execute((Object)null, this);
   }
}
