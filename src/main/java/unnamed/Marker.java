/*
 * Declares no members beyond those of BaseInterface.
 */
package unnamed;

public interface Marker extends BaseInterface {
}
