/*
 * Hands out one java.util.logging Logger per class name, created on first request by
 * double-checked locking and cached after that. The constructor picks the lock object by type, and
 * both branches of getLogger take the same steps, so type only decides which lock instance guards
 * the creation.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgvi;
import com.google.android.gms.internal.play_billing.zzbm;

import java.io.Serializable;
import java.util.logging.Logger;

public final class LazyLogger {
    /**
     * Volatile so that a thread reading a non-null logger outside the lock sees a fully published
     * reference.
     */
    public volatile Logger logger;
    public final int type;
    public final Serializable lock;
    public final String loggerName;

    /**
     * Type 1 gets one lock class and any other value gets the other; in both cases only the
     * class's name is kept.
     */
    public LazyLogger(int i, Class cls) {
        this.type = i;
        switch (i) {
            case 1:
                this.lock = new zzgvi();
                this.loggerName = cls.getName();
                return;
            default:
                this.lock = new zzbm();
                this.loggerName = cls.getName();
                return;
        }
    }

    public final Logger getLogger() {
        switch (this.type) {
            case 0:
                Logger logger2 = this.logger;
                if (logger2 == null) {
                    synchronized (this.lock) {
                        // Read again under the lock because another thread may have created the
                        // logger while this one waited, so only one Logger lookup is stored.
                        logger2 = this.logger;
                        if (logger2 == null) {
                            logger2 = Logger.getLogger(this.loggerName);
                            this.logger = logger2;
                        }
                    }
                }
                return logger2;
            default:
                Logger logger3 = this.logger;
                if (logger3 == null) {
                    synchronized (this.lock) {
                        logger3 = this.logger;
                        if (logger3 == null) {
                            logger3 = Logger.getLogger(this.loggerName);
                            this.logger = logger3;
                        }
                    }
                }
                return logger3;
        }
    }
}
