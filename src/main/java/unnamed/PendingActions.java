/*
 * Collects actions for one target and key in enqueue order, each pairing a trigger with a
 * coroutine block, alongside an ActionScope.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingActions {
   public final ActionTarget target;
   public final Object key;
   public final ArrayList<PendingAction> actions;
   public final ActionScope scope;

   public PendingActions(ActionHost host, ActionTarget target, Object key) {
      super();
      // host is only null-checked, not stored; each of the three arguments throws
      // NullPointerException when null.
      host.getClass();
      target.getClass();
      key.getClass();
      this.target = target;
      this.key = key;
      this.actions = new ArrayList();
      this.scope = new ActionScope(3);
   }

   public final void enqueue(ActionTrigger trigger, CoroutineImpl block) {
      PendingAction action = new PendingAction(trigger, block);
      this.actions.add(action);
   }
}
