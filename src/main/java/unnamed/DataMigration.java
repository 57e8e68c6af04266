package unnamed;

import kotlin.coroutines.Continuation;

public interface DataMigration {
    Object cleanUp(Continuation continuation2);

    Object migrate(Object obj, Continuation continuation2);

    Object shouldMigrate(Object obj, Continuation continuation2);
}
