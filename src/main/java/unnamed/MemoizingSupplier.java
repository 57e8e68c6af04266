/*
 * Computes its value at most once, using double-checked locking around the supplier.
 */
package unnamed;

/** Memoizes a supplier. */
public final class MemoizingSupplier implements ValueSupplier {
  public static final IndexedSupplier SUPPLIED_SENTINEL =
      new IndexedSupplier(5);

  public volatile ValueSupplier supplier;
  public Object value;

  @Override
  public final Object get() {
    // The volatile supplier is swapped to the sentinel only after value is written, so a thread
    // that sees the sentinel also sees the value.
    if (supplier != SUPPLIED_SENTINEL) {
      synchronized (this) {
        // The check is repeated under the lock so that two racing callers do not both run the
        // supplier.
        if (supplier != SUPPLIED_SENTINEL) {
          Object t = supplier.get();
          value = t;
          supplier = SUPPLIED_SENTINEL;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    Object local = supplier;
    Object object = local == SUPPLIED_SENTINEL ? "<supplier that returned " + value + ">" : local;
    return "Suppliers.memoize(" + object + ")";
  }
}
