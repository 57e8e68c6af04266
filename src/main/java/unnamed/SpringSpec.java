/*
 * Animates a float with a spring. Position and velocity come from a SpringSolver, which takes the
 * target, start value, start velocity and elapsed milliseconds and returns both floats packed in
 * one long. The duration estimate models the same spring from stiffness and scale: it finds the
 * characteristic roots, makes a first guess from logarithms, then refines the settle time by
 * Newton iteration. The initial velocity reported is always zero.
 */
package unnamed;

public final class SpringSpec implements FloatAnimationCurve {
    public final SpringSolver solver;

    /**
     * The positivity check runs on the solver's starting stiffness of 50. The given stiffness is
     * then stored as its square root, so squaring naturalFrequency gives the stiffness back.
     */
    public SpringSpec(float stiffness, float scale) {
        this.scale = scale;
        SpringSolver springSolver = new SpringSolver();
        springSolver.target = 1.0f;
        springSolver.naturalFrequency = Math.sqrt(50.0d);
        springSolver.initialized = false;
        if ((float) (springSolver.naturalFrequency * springSolver.naturalFrequency) <= 0.0f) {
            ErrorReporter2.reportError("Spring stiffness constant must be positive.");
            throw null;
        }
        springSolver.naturalFrequency = Math.sqrt(stiffness);
        springSolver.initialized = false;
        this.solver = springSolver;
    }

    /**
     * The distance counted as one unit in getDurationNanos; the spring counts as settled once it
     * is within about one scale of the target.
     */
    public final float scale;

    @Override
    public final float getPosition(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        SpringSolver springSolver = this.solver;
        // Nanoseconds are truncated to whole milliseconds before the solver runs; for example,
        // 16,999,999 ns becomes 16 ms.
        long playTimeMillis = (playTimeNanos / 1000000) / 1;
        springSolver.target = targetValue;
        // The solver packs the position into the upper 32 bits.
        return Float.intBitsToFloat((int) (springSolver.advance(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double naturalFrequency = this.solver.naturalFrequency;
        float scale = this.scale;
        double stiffness = (float) (naturalFrequency * naturalFrequency);
        // Dividing by scale makes the threshold of 1 used below equal to one scale unit from the
        // target.
        double velocity = initialVelocity / scale;
        double displacement = (initialValue - targetValue) / scale;
        double dampingCoefficient = Math.sqrt(stiffness) * 2.0d;
        double discriminant = (dampingCoefficient * dampingCoefficient) - (4.0d * stiffness);
        ComplexDouble firstRoot;
        // The roots of r² + c·r + k = 0 are (−c ± √(c² − 4k)) / 2. With c = 2√k, the discriminant
        // is zero up to rounding, so for stiffness 400 both roots are about −20.
        if (discriminant < 0.0d) {
            firstRoot = new ComplexDouble(0.0d, Math.sqrt(Math.abs(discriminant)));
        } else {
            firstRoot = new ComplexDouble(Math.sqrt(discriminant), 0.0d);
        }
        firstRoot.real = (firstRoot.real + (-dampingCoefficient)) * 0.5d;
        firstRoot.imaginary *= 0.5d;
        ComplexDouble secondRoot;
        if (discriminant < 0.0d) {
            secondRoot = new ComplexDouble(0.0d, Math.sqrt(Math.abs(discriminant)));
        } else {
            secondRoot = new ComplexDouble(Math.sqrt(discriminant), 0.0d);
        }
        double negatedReal = secondRoot.real * (-1.0d);
        double negatedImaginary = secondRoot.imaginary * (-1.0d);
        secondRoot.real = (negatedReal + (-dampingCoefficient)) * 0.5d;
        secondRoot.imaginary = negatedImaginary * 0.5d;
        long durationMillis;
        // A spring already at rest at the target has zero duration.
        if (displacement == 0.0d && velocity == 0.0d) {
            durationMillis = 0L;
        } else {
            // Flipping the velocity for a negative displacement lets the rest of the code work
            // with the positive distance.
            if (displacement < 0.0d) {
                velocity = -velocity;
            }
            double absDisplacement = Math.abs(displacement);
            double root = firstRoot.real;
            double decayTerm = absDisplacement * root;
            double velocityTerm = velocity - decayTerm;
            // The first guess is when the decaying term |x|·e^(rt) alone reaches 1; |x| 10 with
            // root −20 gives ln(0.1) / −20 ≈ 0.115 s.
            double estimate = Math.log(Math.abs(1.0d / absDisplacement)) / root;
            double logBase = Math.log(Math.abs(1.0d / velocityTerm));
            double logValue = logBase;
            // Six fixed-point steps estimate when the velocity term alone reaches 1, and the
            // larger valid guess is kept.
            for (int i = 0; i < 6; i++) {
                logValue = logBase - Math.log(Math.abs(logValue / root));
            }
            double velocityEstimate = logValue / root;
            if (Double.isInfinite(estimate) || Double.isNaN(estimate)) {
                estimate = velocityEstimate;
            } else if (!Double.isInfinite(velocityEstimate) && !Double.isNaN(velocityEstimate)) {
                estimate = Math.max(estimate, velocityEstimate);
            }
            // Derivative of (|x| + v·t)·e^(rt) is zero at this time, the turning point of the
            // displacement curve.
            double inflectionTime = -(decayTerm + velocityTerm) / (root * velocityTerm);
            double inflectionExponent = root * inflectionTime;
            double inflectionValue = (Math.exp(inflectionExponent) * (velocityTerm * inflectionTime)) + (Math.exp(inflectionExponent) * absDisplacement);
            double sign;
            // If the turning point lies at a positive time and its value is −1 or lower, the
            // spring overshoots past one unit, so the iteration solves for the curve coming back
            // to −1 (sign +1) from a guess after the turning point. Otherwise it solves for the
            // curve falling to 1.
            if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0d)) {
                if (!(inflectionTime > 0.0d) || !(-inflectionValue < 1.0d)) {
                    estimate = -(2.0d / root) - (absDisplacement / velocityTerm);
                    sign = 1.0d;
                } else {
                    if (velocityTerm < 0.0d && absDisplacement > 0.0d) {
                        estimate = 0.0d;
                    }
                    sign = -1.0d;
                }
            } else {
                sign = -1.0d;
            }
            // Newton iteration towards the time at which the spring settles.
            double delta = Double.MAX_VALUE;
            int iterations = 0;
            // The loop stops once a step moves the estimate by 1 ms or less, or after 100 steps;
            // the denominator is the derivative e^(rt)·((rt + 1)·v + r·|x|).
            while (delta > 0.001d && iterations < 100) {
                iterations++;
                double exponent = root * estimate;
                double next = estimate - ((Math.exp(exponent) * ((velocityTerm * estimate) + absDisplacement)) + sign) / (Math.exp(exponent) * (((exponent + 1.0d) * velocityTerm) + decayTerm));
                delta = Math.abs(estimate - next);
                estimate = next;
            }
            // Seconds are truncated to milliseconds before scaling to nanoseconds, so the result
            // is a whole number of milliseconds.
            durationMillis = (long) (estimate * 1000.0d);
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        SpringSolver springSolver = this.solver;
        long playTimeMillis = (playTimeNanos / 1000000) / 1;
        springSolver.target = targetValue;
        // The solver packs the velocity into the lower 32 bits.
        return Float.intBitsToFloat((int) (springSolver.advance(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override
    public final float getInitialVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0.0f;
    }
}
