/*
 * Holds one shared converter adapter, built once when the class initializes.
 */
package unnamed;

public abstract class CompatConverterHolder {
    public static final CompatConverterAdapter converter = new CompatConverterAdapter(WebkitGlue.factory.getWebkitToCompatConverter());
}
