package unnamed;

import android.content.Intent;

import com.lormeto.cyfsecurity.CYFWebViewService;

/**
 * Posted by CYFWebViewService.onStartCommand: takes the values SecurityServiceManager put in the
 * start intent and starts the service's session with them.
 */
public final class ShowMessageRunnable implements Runnable {
    public final CYFWebViewService service;
    public final Intent intent;
    // The caller's default-argument form: mask 4 leaves flag at its default.
    public final boolean flag;
    public final int mask;

    public ShowMessageRunnable(CYFWebViewService service, Intent intent, boolean flag, int mask) {
        this.service = service;
        this.intent = intent;
        this.flag = flag;
        this.mask = mask;
    }

    @Override
    public final void run() {
        // A missing extra leaves its field null.
        service.apiKey = intent.getStringExtra(SecurityServiceManager.keyExtra);
        service.sessionKey = intent.getStringExtra(SecurityServiceManager.secondExtra);
        service.deviceId = intent.getStringExtra(SecurityServiceManager.deviceExtra);
        service.host = intent.getStringExtra(SecurityServiceManager.sessionTokenExtra);
        service.configValue = intent.getStringExtra(SecurityServiceManager.timestampExtra);
        service.secret = intent.getStringExtra(SecurityServiceManager.sessionExtra);
        // The refresh runs only when startSession reports true, so a failed start sends no
        // refresh. flag and mask are not read here.
        if (service.startSession()) {
            service.refreshSession();
        }
    }
}
