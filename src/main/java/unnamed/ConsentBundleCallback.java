/*
 * Copies a consent string, an fc consent value and an optional IAB consent bundle, all fixed at
 * construction, into each Bundle passed to zza.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfdg;

public final class ConsentBundleCallback implements zzfdg {
    public final Bundle iabConsentInfo;
    public final String consentString;
    public final String fcConsent;

    public ConsentBundleCallback(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public void zza(Object obj) {
        // The argument must be a Bundle; any other type fails the cast with ClassCastException.
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.fcConsent);
        // With no IAB bundle the key is simply not written, so any value already under
        // iab_consent_info stays as it was.
        if (this.iabConsentInfo != null) {
            bundle.putBundle("iab_consent_info", this.iabConsentInfo);
        }
    }
}
