/*
 * Presents a map of call data as a method call. The method name is read from the "method" entry,
 * arguments are read by key, and a CallResult collects the outcome. When hasResult is false, the
 * append methods wrap that outcome as a map under "result", or under "error" with code, message
 * and data, and add it to the caller's list. When hasResult is true they add nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MethodCallAdapter extends SnapshotLock
{
    public final Map arguments;
    public final boolean hasResult;
    public final CallResult result;

    public MethodCallAdapter(Map map, boolean hasResult) {
        super(8);
        // Each adapter gets its own CallResult; getResult hands it out, and the append methods
        // later read it back.
        this.result = new CallResult();
        this.arguments = map;
        this.hasResult = hasResult;
    }

    @Override
    public final Object getArgument(String str)
    {
        return this.arguments.get(str);
    }

    @Override
    public final String getMethod()
    {
        // A missing "method" key gives null, and a value that is not a String throws
        // ClassCastException.
        return (String) this.arguments.get("method");
    }

    @Override
    public final boolean hasResult()
    {
        return this.hasResult;
    }

    @Override
    public final ResultHandler getResult()
    {
        return result;
    }

    @Override
    public final boolean hasTransactionId()
    {
        // Only the key's presence is tested, so an entry whose value is null still counts.
        return this.arguments.containsKey("transactionId");
    }

    public final void appendErrorEnvelope(ArrayList list)
    {
        if (!this.hasResult)
        {
            HashMap hashmap = new HashMap();
            HashMap hashmap1 = new HashMap();
            // The code and message are cast to String, so any other stored type fails here.
            hashmap1.put("code", (String) result.errorCode);
            hashmap1.put("message", (String) result.errorMessage);
            hashmap1.put("data", result.errorDetails);
            hashmap.put("error", hashmap1);
            list.add(hashmap);
        }
    }

    public final void appendSuccessEnvelope(ArrayList list)
    {
        if (!hasResult)
        {
            HashMap hashmap = new HashMap();
            hashmap.put("result", result.value);
            list.add(hashmap);
        }
    }
}
