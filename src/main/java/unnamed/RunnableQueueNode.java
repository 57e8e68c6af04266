package unnamed;

import java.util.concurrent.Executor;

public final class RunnableQueueNode {
  /** The runnable. */
  public final Runnable task;

  /** The executor to run it on. */
  public final Executor executor;

  /** The next node. */
  public RunnableQueueNode next;

  /**
   * A shared node with null task and executor, used as a marker rather than real work.
   */
  public static final RunnableQueueNode EMPTY = new RunnableQueueNode();

  public RunnableQueueNode(Runnable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }

  public RunnableQueueNode() {
    this.task = null;
    this.executor = null;
  }
}
