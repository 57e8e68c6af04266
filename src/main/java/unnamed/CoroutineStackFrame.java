/*
 * Exposes the calling frame, so a chain of suspended calls can be walked.
 */
package unnamed;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
