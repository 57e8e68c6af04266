// Stand-in for AndroidX appcompat's ToolbarActionBar: an action bar drawn by a Toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

class ToolbarActionBar extends ActionBar {
  private final Toolbar toolbar;
  private final CharSequence title;

  ToolbarActionBar(Toolbar toolbar, CharSequence title) {
    this.toolbar = toolbar;
    this.title = title;
    toolbar.setTitle(title);
  }

  @Override
  public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    // A fixed revert icon here; appcompat uses the theme's up indicator.
    toolbar.setNavigationIcon(showHomeAsUp
        ? toolbar.getContext().getDrawable(android.R.drawable.ic_menu_revert) : null);
  }

  @Override
  public void setDisplayShowTitleEnabled(boolean showTitle) {
    toolbar.setTitle(showTitle ? title : null);
  }
}
