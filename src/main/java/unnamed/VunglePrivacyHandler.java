/*
 * Answers channel messages that set a privacy status, chosen by mode: mode 0 sets GDPR status and
 * any other mode sets CCPA status. Every reply is a list, built the same way on success and
 * failure.
 */
package unnamed;

import android.util.Log;

import com.vungle.ads.VunglePrivacySettings;

import java.util.List;

public final class VunglePrivacyHandler implements ApiHandler {
    public final int mode;
    public final PrivacyApi bridge;

    public VunglePrivacyHandler(PrivacyApi api, int i) {
        this.mode = i;
        this.bridge = api;
    }

    @Override
    public final void onMessage(Object obj, MessageReply callback) {
        switch (this.mode) {
            case 0:
                List<?> list = (List) obj;
                // The message must be a list: a Boolean opt-in, then the consent source. A null
                // Boolean throws while unboxing, outside the try, so no reply is sent.
                boolean optIn = (Boolean) list.get(0);
                String consentSource = (String) list.get(1);
                List result;
                try {
                    ((PrivacyApiImpl) this.bridge).getClass();
                    VunglePrivacySettings.setGDPRStatus(optIn, consentSource);
                    result = kotlin.collections.a.b(null);
                } catch (Throwable e) {
                    // An error reply is a three-string list: the exception's simple name, its
                    // toString, and its cause followed by its stack trace.
                    result = CollectionUtils.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), MessageUtil.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                }
                callback.reply(result);
                return;
            default:
                List<?> list2 = (List) obj;
                // Only the first element, the opt-in flag, is read; unboxing a null flag throws
                // before the try.
                boolean optIn2 = (Boolean) list2.get(0);
                List result2;
                try {
                    ((PrivacyApiImpl) this.bridge).getClass();
                    VunglePrivacySettings.setCCPAStatus(optIn2);
                    result2 = kotlin.collections.a.b(null);
                } catch (Throwable e2) {
                    result2 = CollectionUtils.listOf(new String[]{e2.getClass().getSimpleName(), e2.toString(), MessageUtil.concat("Cause: ", e2.getCause(), ", Stacktrace: ", Log.getStackTraceString(e2))});
                }
                callback.reply(result2);
                return;
        }
    }
}
