/*
 * A mutable pair of settings and a transform function, both initially null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigHolder {
    public Settings settings;
    public Function1 transform;
}
