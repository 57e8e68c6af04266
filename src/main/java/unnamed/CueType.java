/*
 * Defines nine shared constants of a tagged value type. Each one is built with the same tag, 29,
 * through the TaggedValue constructor.
 */
package unnamed;

public final class CueType extends TaggedValue {
    public static final CueType first = new CueType(29);
    public static final CueType second = new CueType(29);
    public static final CueType third = new CueType(29);
    public static final CueType fourth = new CueType(29);
    public static final CueType fifth = new CueType(29);
    public static final CueType sixth = new CueType(29);
    public static final CueType seventh = new CueType(29);
    public static final CueType eighth = new CueType(29);
    public static final CueType ninth = new CueType(29);

    /**
     * Passes the tag unchanged to TaggedValue.
     */
    public CueType(int i) {
        super(i);
    }

}
