/*
 * Concrete BaseImpl, built either bare or from an ImplConfig.
 */
package unnamed;

public final class DefaultImpl extends BaseImpl {
  public DefaultImpl() {}

  public DefaultImpl(ImplConfig defaultConfig) {
    super(defaultConfig);
  }
}
