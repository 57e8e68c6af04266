/*
 * Holds a target, ad info and an int code so one of two static calls on hb can run later, for
 * example from a queue.
 */
package unnamed;

import com.ironsource.hb;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoRunnable implements Runnable {
    public final LevelPlayAdInfo adInfo;
    public final int code;
    public final hb target;
    public AdInfoRunnable(hb target, LevelPlayAdInfo info, int code) {
        this.code = code;
        this.target = target;
        this.adInfo = info;
    }
    @Override
    public final void run(){
        // A code of 0 selects hb.h; any other value, negatives included, goes to hb.g.
        switch(code){
            case 0: hb.h(target,adInfo);break;
            default: hb.g(target,adInfo);break;
        }
    }
}
