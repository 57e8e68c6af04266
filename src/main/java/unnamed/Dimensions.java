/*
 * An immutable width and height pair in which -1 marks an unset side; UNSET sets both sides to -1,
 * equality compares both fields, and toString prints "WxH".
 */
package unnamed;

public final class Dimensions {
    public static final Dimensions UNSET;
    public final int width;
    public final int height;

    static {
        new Dimensions(0, 0);
        UNSET = new Dimensions(-1, -1);
    }

    public Dimensions(int width, int height) {
        // -1 marks an unset dimension; any other value must not be negative
        com.google.common.base.Preconditions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Dimensions) && this.width == ((Dimensions)obj).width && this.height == ((Dimensions)obj).height) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = this.width;
        // Width is rotated by 16 bits before the XOR, so swapped sides usually differ: 3x5 hashes
        // to 196613, while 5x3 hashes to 327683.
        return this.height ^ ((i << 16) | (i >>> 16));
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
