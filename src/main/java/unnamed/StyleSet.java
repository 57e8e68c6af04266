/*
 * Value object bundling an owner, a background color drawable and four styles, whose equality and
 * hash depend on the background's color rather than on the drawable object.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.util.Objects;

public final class StyleSet {
    public final StyleOwner owner;
    public final ColorDrawable background;
    public final Style first;
    public final Style second;
    public final Style third;
    public final Style fourth;

    public StyleSet(StyleOwner owner, ColorDrawable background, Style first, Style second, Style third, Style fourth) {
        this.owner = owner;
        this.background = background;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleSet)) {
            return false;
        }
        StyleSet other = (StyleSet) obj;
        ColorDrawable otherBackground = other.background;
        // The owner is compared by reference, so sets with equal but distinct owners differ.
        if (this.owner == other.owner) {
            // Two separate ColorDrawable objects with the same color count as equal here.
            ColorDrawable colorDrawable = this.background;
            // Backgrounds match when both are absent or both have the same color
            if ((colorDrawable == null && otherBackground == null
                    || colorDrawable != null && otherBackground != null && colorDrawable.getColor() == otherBackground.getColor())
                    && Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second)
                    && Objects.equals(this.third, other.third) && Objects.equals(this.fourth, other.fourth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The owner is left out of the hash; equal sets share the same owner anyway, so the equals
        // and hashCode contract still holds.
        ColorDrawable colorDrawable = this.background;
        Integer valueOf = colorDrawable == null ? null : Integer.valueOf(colorDrawable.getColor());
        Object[] objArr = new Object[5];
        objArr[0] = valueOf;
        objArr[1] = this.first;
        objArr[2] = this.second;
        objArr[3] = this.third;
        objArr[4] = this.fourth;
        // Objects.hash over the array lets the null background and null styles hash without error.
        return Objects.hash(objArr);
    }
}
