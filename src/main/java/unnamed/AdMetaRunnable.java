/*
 * Runnable that defers one call to a kb handler with an AdMetaInfo, picking which of two static kb
 * methods to invoke from the type code fixed at construction.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.kb;

public final class AdMetaRunnable implements Runnable {

    public final AdMetaInfo metaInfo;
    public final int type;
    public final kb adHandler;

    public AdMetaRunnable(kb handler, AdMetaInfo info, int i) {
        this.type = i;
        this.adHandler = handler;
        this.metaInfo = info;
    }

    @Override
    public final void run() {
        int i = this.type;
        AdMetaInfo metaInfo = this.metaInfo;
        kb handler = this.adHandler;
        // Type 0 calls kb.b; every other value, negative ones included, falls to the default
        // branch and calls kb.a.
        switch (i) {
            case 0:
                kb.b(handler, metaInfo);
                return;
            default:
                kb.a(handler, metaInfo);
                return;
        }
    }
}
