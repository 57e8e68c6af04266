/*
 * Holds a list of segments, a segment count, a cursor index starting at 0, and shared
 * single-character matchers for ':' and '*'.
 */
package unnamed;

import java.util.ArrayList;

public final class PathTemplate {
    public static final SingleCharMatcher PARAM_MATCHER = SingleCharMatcher.of((char) 58);
    public static final SingleCharMatcher WILDCARD_MATCHER = SingleCharMatcher.of((char) 42);
    public final ArrayList segments = new ArrayList<>();
    public int segmentCount;
    public int index = 0;
}
