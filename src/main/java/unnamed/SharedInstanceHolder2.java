/*
 * Holds a single zzefz instance, created when the class initializes, for shared use.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzefz;

public abstract class SharedInstanceHolder2
{
    public static final zzefz instance = new zzefz();
}
