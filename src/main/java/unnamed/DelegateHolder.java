/*
 * Declares one accessor, getDelegate, which returns a DataSource.
 */
package unnamed;

public interface DelegateHolder {
    DataSource getDelegate();
}
