/*
 * Holds a single zzcvv, created when the class is initialised and shared through a static field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcvv;

/**
 * 싱글톤 인스턴스 홀더.
 */
public abstract class SharedInstanceHolder {
    public static final zzcvv sharedInstance = new zzcvv();

}
