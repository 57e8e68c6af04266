/*
 * Continuation that re-enters RequestRunner.run with itself when resumed.
 */
package unnamed;

public class SuspendContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public RequestOwner owner;
   public RequestSpec request;
   public ActionTarget session;
   public RequestValue second;
   public RequestValue result;
   public RequestTag tag;
   public String first;
   public RequestValue scope;

   public SuspendContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // Sets the sign bit of state while keeping the lower bits, before passing this object as
      // run's only non-null argument.
      this.state |= Integer.MIN_VALUE;
      return RequestRunner.run(null, null, null, null, this);
   }
}
