/*
 * Declares an interface that adds no members to BaseInterface.
 */
package unnamed;

public interface ExtendedDecoderFactory extends BaseInterface {
}
