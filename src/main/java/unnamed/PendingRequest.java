/*
 * Mutable holder pairing a request with its retry count and callback.
 */
package unnamed;

public final class PendingRequest {
    public RequestData request;
    public int retryCount;
    public EquivalencePolicy callback;
}
