// Stand-in for AndroidX appcompat's ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar {
  public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

  public abstract void setDisplayShowTitleEnabled(boolean showTitle);
}
