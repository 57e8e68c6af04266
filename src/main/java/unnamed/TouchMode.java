/*
 * Five states: measuring and laying out, each in a plain or lookahead form, plus Idle.
 */
package unnamed;

public enum TouchMode {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle;

    private TouchMode() {
    }
}
