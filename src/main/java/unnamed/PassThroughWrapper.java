/*
 * Adds no behaviour to ForwardingWrapper and only passes the wrapped source up.
 */
package unnamed;

public final class PassThroughWrapper extends ForwardingWrapper {
  public PassThroughWrapper(WrappedSource dataSource) {
    super(dataSource);
  }

}
