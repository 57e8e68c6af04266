/*
 * Holds a single static, insertion-ordered, raw-typed set that every user of the class shares.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class LinkedSets {
    public static final LinkedHashSet values = new LinkedHashSet();
}
