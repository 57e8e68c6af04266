/*
 * Forwards content changes to its owner by calling n with the fixed settingId and the subclass's
 * shouldNotify result, unless the owner's u flag is set.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public abstract class SettingObserver extends ContentObserver {
    public final io.flutter.view.b owner;
    public final int settingId;

    public SettingObserver(io.flutter.view.b owner, int settingId) {
        // The no-argument Handler binds to the constructing thread's Looper, so change callbacks
        // run on that thread.
        super(new Handler());
        this.owner = owner;
        this.settingId = settingId;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        io.flutter.view.b target = this.owner;
        if (target.u) {
            return;
        }
        target.n(this.settingId, shouldNotify());
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        onChange(z, null);
    }

    public abstract boolean shouldNotify();
}
