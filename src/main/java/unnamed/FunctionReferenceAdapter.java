package unnamed;

public class FunctionReferenceAdapter extends kotlin.jvm.internal.FunctionReference {
    // Reference without a bound receiver.
    public FunctionReferenceAdapter(final int i, Class receiver, String name, final String signature, final int x) {
        super(i, NO_RECEIVER, receiver, name, signature, x);
    }

    // Reference bound to the given receiver.
    public FunctionReferenceAdapter(final int i, final Object receiver, Class owner, String name, final String signature, final int x) {
        super(i, receiver, owner, name, signature, x);
    }
}
