/*
 * Wraps one SourceNode so that config, readiness and status queries go straight to it. Its
 * timeline updates arrive through consumeVoid and go to the subclass's onDispatch. Index and time
 * mappings are identities, and only period ids pass through transform.
 */
package unnamed;

public abstract class DelegatingSourceNode extends CompositeSourceNode {

  public final SourceNode delegate;

  /**
   * @param delegate The delegate to wrap.
   */
  public DelegatingSourceNode(SourceNode delegate) {
    this.delegate = delegate;
  }

  /**
   * Preparing the delegate again as a child is how a subclass restarts the flow of updates from
   * it.
   */
  public void refresh() {
    notifyChanged();
  }

  @Override
  public final MediaEntry getConfig() {
    return delegate.getConfig();
  }

  @Override
  public void setConfig(MediaEntry config) {
    delegate.setConfig(config);
  }

  @Override
  public final boolean isReady(){
    return delegate.isReady();
  }

  @Override
  public final SourceTimeline getStatus() {
    return delegate.getStatus();
  }

  @Override
  public final void consumeVoid(Object unused, SourceBase node, SourceTimeline inputStatus) {
    onDispatch(inputStatus);
  }

  @Override
  public final void attach(TransferObserver attachment) {
    // The listener and handler are set before refresh, so both exist when the delegate is
    // prepared.
    this.transferListener = attachment;
    eventHandler = PlatformUtil.createLooperHandler(null);
    refresh();
  }

  public abstract void onDispatch(SourceTimeline events);

  public PeriodId transform(PeriodId status) {
    return status;
  }

  @Override
  public final int adaptInt(int value, Object unused) {
    return value;
  }

  @Override
  public final long adaptLong(long value, Object unused) {
    return value;
  }

  @Override
  public final PeriodId adaptResult(Object unused, PeriodId result) {
    return transform(result);
  }

  public final void notifyChanged() {
    // Prepares the delegate under a null child id, and the adapt methods ignore the id they are
    // given.
    prepareChild(null, delegate);
  }
}
