/*
 * Matcher reporting itself as "CharMatcher.none()", with a KIND constant of 0 set at class load.
 */
package unnamed;

public final class NoneCharMatcher extends BaseCharMatcher {
    public static final int KIND;
    public final String description;

    static {
        KIND = 0;
        new NoneCharMatcher();
    }

    public NoneCharMatcher() {
        this.description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
