// Stand-in for AndroidX Room's InvalidationTracker: keeps the names of the tables the database
// tracks; it tells no observers of changes.
package androidx.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
  private final List<String> tableNames;

  public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
      Map<String, Set<String>> viewTables, String... tableNames) {
    this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
  }
}
