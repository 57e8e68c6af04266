/*
 * Abstract base for Callback implementations that declares no members of its own.
 */
package unnamed;

public abstract class AbstractCallback implements Callback {
}
