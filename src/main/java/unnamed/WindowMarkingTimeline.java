/*
 * Forwards period and window lookups to the wrapped timeline, then sets placeholder on each period
 * and window it returns. The objects passed in are filled and returned, not new ones.
 */
package unnamed;

public final class WindowMarkingTimeline extends ForwardingTimelineBase {

  public WindowMarkingTimeline(TimelineBase timeline) {
    super(timeline);
  }

  @Override
  public final PeriodInfo getPeriod(
      int periodIndex, PeriodInfo period, boolean setIds) {
    super.getPeriod(periodIndex, period, setIds);
    period.placeholder = true;
    return period;
  }

  @Override
  public final WindowInfo getWindow(
      int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
    super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    window.placeholder = true;
    return window;
  }

}
