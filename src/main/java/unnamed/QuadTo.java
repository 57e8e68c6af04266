/*
 * An immutable pair of points, (x1, y1) and (x2, y2), whose equality, hash and text form are all
 * built from the four floats.
 */
package unnamed;

public final class QuadTo extends PersistentMapBase {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadTo(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadTo)) {
            return false;
        }
        QuadTo other = (QuadTo) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which == would
        // not.
        if (Float.compare(this.x1, other.x1) != 0 || Float.compare(this.y1, other.y1) != 0 || Float.compare(this.x2, other.x2) != 0 || Float.compare(this.y2, other.y2) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from Float.hashCode(x1) times 31, feeds y1 and then x2 through
        // HashHelper.mixFloat with 31, and adds Float.hashCode(y2) last.
        return Float.hashCode(this.y2) + HashHelper.mixFloat(this.x2, HashHelper.mixFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return StringFormat.appendAndClose(sb, this.y2, ')');
    }
}
