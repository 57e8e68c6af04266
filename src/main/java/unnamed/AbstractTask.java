/*
 * Base for tasks with a priority fixed at construction; subclasses implement execute, and
 * buildConfig returns null unless overridden.
 */
package unnamed;

public abstract class AbstractTask {
    public final int priority;

    public AbstractTask(int priority) {
        this.priority = priority;
    }

    public ViewHost buildConfig() {
        return null;
    }

    public abstract void execute();
}
