// Stand-in for AndroidX appcompat's AppCompatActivity: a FragmentActivity whose action bar can be
// a Toolbar of its layout.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
  private ActionBar supportActionBar;

  /** Needs a theme without a window action bar, as AppCompat does. */
  public void setSupportActionBar(Toolbar toolbar) {
    if (getActionBar() != null) {
      throw new IllegalStateException("This Activity already has an action bar supplied by the"
          + " window decor. Use a NoActionBar theme to use a Toolbar instead.");
    }
    supportActionBar = toolbar == null ? null : new ToolbarActionBar(toolbar, getTitle());
  }

  public ActionBar getSupportActionBar() {
    return supportActionBar;
  }
}
