/*
 * Wraps an orientation code, with shared instances for 0 (HORIZONTAL) and 1 (VERTICAL).
 */
package unnamed;

public final class OrientationFlag {

    public static final OrientationFlag HORIZONTAL = new OrientationFlag(0);
    public static final OrientationFlag VERTICAL = new OrientationFlag(1);
    public final int value;

    public OrientationFlag(int value) {
        this.value = value;
    }

}
