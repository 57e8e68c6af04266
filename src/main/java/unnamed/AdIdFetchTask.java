/*
 * Runs one of two jobs chosen by taskType. Type 0 creates and starts an AdvertisingIdClient for
 * the owner's field a and stores it in the owner's field f. Any other type passes the owner's
 * field a to zzbjg.a.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbjg;

import java.io.IOException;

public final class AdIdFetchTask implements Runnable {
    public final int taskType;
    public final zzbcg owner;

    public AdIdFetchTask(zzbcg owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.taskType) {
            case 0:
                zzbcg target = this.owner;

                AdvertisingIdClient failedClient;
                try {
                    // The client is built only when f is still null and the owner's flag g is set,
                    // so later runs keep the first stored client.
                    if (target.f == null && target.g) {
                        AdvertisingIdClient client = new AdvertisingIdClient(target.a);
                        client.start();
                        target.f = client;
                    }

                    return;
                } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                    failedClient = null;
                }

                target.f = failedClient;
                return;
            default:
                zzbjg.a(this.owner.a);
        }
    }
}
