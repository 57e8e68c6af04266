/*
 * Labelled callback object, with HINGE and FOLD as shared instances. As a RemoteCall it sends its
 * label to a measurement service in binder transaction 11 and completes a TaskCompletionSource
 * through a listener. As a database callback it deletes buffered offline pings whose query id
 * equals the label. toString returns the label for kind 0.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzgba;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class OfflinePingCleaner implements zzgba, zzfpi, RemoteCall {

    public static final OfflinePingCleaner HINGE = new OfflinePingCleaner("HINGE", 0);
    public static final OfflinePingCleaner FOLD = new OfflinePingCleaner("FOLD", 0);
    public final String label;
    public final int kind;

    /**
     * Both shared instances pass kind 0, so each uses its label as toString output.
     */
    public OfflinePingCleaner(String label, int i) {
        this.kind = i;
        this.label = label;
    }

    @Override
    public void accept(Object k, Object x) {
        TaskCompletionSource completion = (TaskCompletionSource) x;
        zzku service = (zzku) k;

        int value = zzkk.a;
        TaskResultCallback listener = new TaskResultCallback(completion);

        zzkt client = (zzkt) service.getService();

        // The parcel layout is positional: listener, label, an empty string, then a null string.
        // Reordering these writes changes what transaction 11 receives.
        Parcel parcel = client.D();
        zzbn.c(parcel, listener);
        parcel.writeString(this.label);

        String empty = "";
        parcel.writeString(empty);
        parcel.writeString(null);

        client.c1(11, parcel);
    }

    @Override
    public String toString() {
        // Any kind other than 0 falls back to Object.toString.
        switch (this.kind) {
            case 0:
                return this.label;
        }
        return super.toString();
    }

    @Override
    public Object zza_5(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;

        int value = zzele.c;
        String table = "offline_buffered_pings";
        String where = "gws_query_id = ? AND event_state = ?";
        // Selection arguments are strings, so the event_state value 0 goes in as text.
        String[] filters = new String[]{ this.label, Integer.toString(0) };
        database.delete(table, where, filters);

        // Deletion is the only effect; the callback always returns null.
        return null;
    }
}
