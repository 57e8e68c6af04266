/*
 * Single-method contract that reports through isReady whether something is ready.
 */
package unnamed;

public interface ReadyCheck {

  boolean isReady();
}
