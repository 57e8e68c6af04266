/*
 * Forwards a privacy flag from a channel message to the LevelPlay SDK and sends a reply list back.
 * The action chosen at construction selects the branch: 0 passes the boolean to setConsent, and
 * any other value stores it as "do_not_sell" metadata. Each message must be a list whose first
 * element is a Boolean. A successful reply is a one-element list holding null, while a failure
 * reply holds three strings describing the exception.
 */
package unnamed;

import android.util.Log;

import com.unity3d.mediation.LevelPlay;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LevelPlayConsentCallback implements ChannelMessageHandler
{
    public final int action;
    public final LevelPlayApi api;

    public LevelPlayConsentCallback(LevelPlayApi api, int action)
    {
        this.action = action;
        this.api = api;
    }

    @Override
    public final void onMessage(Object message, ChannelReply reply)
    {
        int action = this.action;
        LevelPlayApi api = this.api;
        List result;
        switch(action)
        {
            case 0:
            {
                message.getClass();
                // The first element carries the flag; an empty list or a non-Boolean element fails
                // here, outside the try, so no error reply is sent for it.
                Object value = ((List)message).get(0);
                value.getClass();
                boolean consent = (boolean)(((Boolean)value));
                try
                {
                    ((LevelPlayApiImpl)api).getClass();
                    LevelPlay.setConsent(consent);
                    result = CollectionsKt.listOf((Object)null);
                }
                catch(Throwable throwable)
                {
                    // Error reply layout: index 0 is the simple class name, 1 the full toString,
                    // and 2 the cause plus the stack trace, which lets the receiver tell it apart
                    // from the null success reply.
                    String[] details = new String[3];
                    Class exceptionClass = throwable.getClass();
                    String className = exceptionClass.getSimpleName();
                    details[0] = className;
                    details[1] = throwable.toString();
                    Throwable cause = throwable.getCause();
                    details[2] = "Cause: " + cause + ", Stacktrace: " + Log.getStackTraceString(throwable);
                    result = ListFactory.listOf(details);
                }

                reply.send(result);
                return;
            }
            default:
            {
                message.getClass();
                Object value = ((List)message).get(0);
                value.getClass();
                boolean doNotSell = (boolean)(((Boolean)value));
                try
                {
                    ((LevelPlayApiImpl)api).getClass();
                    LevelPlay.setMetaData("do_not_sell", doNotSell ? "true" : "false");
                    result = CollectionsKt.listOf((Object)null);
                }
                catch(Throwable throwable)
                {
                    String[] details = new String[3];
                    Class exceptionClass = throwable.getClass();
                    String className = exceptionClass.getSimpleName();
                    details[0] = className;
                    details[1] = throwable.toString();
                    Throwable cause = throwable.getCause();
                    details[2] = "Cause: " + cause + ", Stacktrace: " + Log.getStackTraceString(throwable);
                    result = ListFactory.listOf(details);
                }

                reply.send(result);
                return;
            }
        }
    }
}
