/*
 * Immutable pair of float coordinates with value equality and a hash built from both values.
 */
package unnamed;

public final class Point extends PersistentMapBase {
    public final float x;
    public final float y;

    public Point(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point)) {
            return false;
        }
        Point point = (Point) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal points always hash alike.
        if (Float.compare(this.x, point.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, point.y) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of x plus the hash of y.
        return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendLast(new StringBuilder("").append(this.x).append(""), this.y, ')');
    }
}
