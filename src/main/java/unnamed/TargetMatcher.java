/*
 * Callback that tests a MatchTarget against a directive's size and offset.
 */
package unnamed;

public interface TargetMatcher {

    boolean matches( MatchTarget object, int directiveSize, int directiveOffset );
}
