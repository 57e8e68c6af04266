/*
 * Single-argument coroutine that stores a resolved value: each invoke builds a fresh copy bound to
 * the given continuation and runs it, which resets the owner, resolves the value and writes the
 * result to both the owner's state cell and its target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterContinuation extends CoroutineImpl implements Function1 {
   public final Comparable value;
   public final ValueController owner;

   public ValueSetterContinuation(ValueController owner, Comparable value, Continuation continuation) {
      super(1, continuation);
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineMarkers marker = CoroutineMarkers.COROUTINE_SUSPENDED;
      CommonUtils.checkResult(result);
      ValueController owner = this.owner;
      ValueController.reset(owner);
      Object resolved = ValueController.resolve(owner, this.value);
      ((StateCell)owner.state.value).setValue(resolved);
      ((StateCell)owner.target).setValue(resolved);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((ValueSetterContinuation)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new ValueSetterContinuation(this.owner, this.value, continuation);
   }
}
