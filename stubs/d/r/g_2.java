// Stand-in for AndroidX Room's InvalidationTracker, under its obfuscated name d.r.g_2: keeps the
// names of the tables the database tracks; it tells no observers of changes.
package d.r;

import androidx.room.RoomDatabase;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class g_2 {
  private final List<String> tableNames;

  public g_2(RoomDatabase database, Map<String, String> shadowTablesMap,
      Map<String, Set<String>> viewTables, String... tableNames) {
    this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
  }
}
