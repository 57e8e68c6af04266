/*
 * SpecOperation built from three integers, with a shared DEFAULT instance of (0, 0, 3). evaluate
 * ignores the buffer, key and size hints and only combines left with right.
 */
package unnamed;

public final class VersionSpec extends SpecOperation
{
    public static final VersionSpec DEFAULT;

    static
    {
        DEFAULT = new VersionSpec(0, 0, 3);
    }

    public VersionSpec(int v, int v1, int v2)
    {
        super(v, v1, v2);
    }

    @Override
    public final void evaluate(EvaluationBuffer buffer, EvaluationKey key, LeftValue left, RightValue right, SizeHints sizeHints)
    {
        SpecEvaluator.combine(left, right);
    }
}
