package unnamed;

public interface DataMigration {
    Object cleanUp(Continuation2 continuation2);

    Object migrate(Object obj, Continuation2 continuation2);

    Object shouldMigrate(Object obj, Continuation2 continuation2);
}
