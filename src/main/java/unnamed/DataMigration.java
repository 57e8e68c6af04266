/*
 * Continuation-based contract to decide whether current data needs migrating, migrate it and clean
 * up afterward.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataMigration {
    Object cleanUp(Continuation continuation);

    Object migrate(Object currentData, Continuation continuation);

    Object shouldMigrate(Object currentData, Continuation continuation);
}
