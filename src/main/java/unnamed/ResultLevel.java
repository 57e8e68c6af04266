package unnamed;

/** What IntegrityChecker does with an issue: nothing, log it, or throw. */
public enum ResultLevel {
    /**
     * Declared mildest first; reordering changes each constant's ordinal.
     */
    SILENT,
    LOG,
    THROW
}
