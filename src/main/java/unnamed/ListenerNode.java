package unnamed;

import java.util.concurrent.Executor;

/**
 * Node of a singly linked list of tasks and the executors that run them.
 */
public final class ListenerNode {
  /**
   * Shared marker node whose task and executor are both null.
   */
  public static final ListenerNode EMPTY = new ListenerNode();

  /** The runnable waiting to be executed. */
  public final Runnable task;

  /** The executor on which this Runnable will be run. */
  public final Executor executor;

  /** The next node in the linked list. */
  public ListenerNode next;

  public ListenerNode() {
    this.task = null;
    this.executor = null;
  }

  public ListenerNode(Runnable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }
}
