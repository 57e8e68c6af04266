/*
 * Continuation state for a suspending call on zzgdh: invokeSuspend stores the result, sets the
 * label's top bit and re-enters owner.c with this object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class TransformContinuation extends ContinuationImpl
{
    public Mutex mutex;
    public Object result;
    public int label;
    public Object saved;
    public final zzgdh owner;

    public TransformContinuation(final zzgdh owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.c(this);
    }
}
