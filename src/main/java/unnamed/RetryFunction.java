/*
 * Handles a fetch response as a failure. If retries are enabled and this attempt is under the
 * limit, it schedules another try with exponential backoff. It always returns the HTTP
 * runtime-exception failure code.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgub;

public final class RetryFunction implements zzgub {
    public final RetryManager retryManager;

    public final int attempt;

    public RetryFunction(RetryManager retryManager, int attempt) {
        this.retryManager = retryManager;
        this.attempt = attempt;
    }

    @Override
    public final Object apply(Object fetchResponse) {
        FetchResponse response = (FetchResponse) fetchResponse;

        RetryManager retryManager = this.retryManager;
        boolean enabled = retryManager.f;
        int attempt = this.attempt;
        // The limit g is exclusive: with g = 3, attempts 0, 1 and 2 schedule a retry and attempt 3
        // does not.
        if (enabled && attempt < retryManager.g) {
            RetryRunnable retryTask = new RetryRunnable(
                    attempt, 10, retryManager);
            // The delay is h times 2^attempt, in the unit of h: with h = 1000 and attempt 3, the
            // retry is queued 8000 later.
            long backoff = (long) Math.pow(2.0d, attempt);
            retryManager.e.a(retryTask, retryManager.h * backoff);
        }
        return FetchResultCode.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
    }
}
