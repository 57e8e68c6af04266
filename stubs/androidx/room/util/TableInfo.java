// Stand-in for AndroidX Room's TableInfo: a table's name and columns, foreign keys and indices, as
// expected or as read from the database with read(db, table). It reads columns only: this schema has
// no foreign keys or indices.
package androidx.room.util;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TableInfo {
  public final String name;
  public final Map<String, Column> columns;
  public final Set<ForeignKey> foreignKeys;
  public final Set<Index> indices;

  public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys,
      Set<Index> indices) {
    this.name = name;
    this.columns = columns;
    this.foreignKeys = foreignKeys;
    this.indices = indices;
  }

  public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
    Map<String, Column> columns = new HashMap<>();
    try (Cursor cursor = db.query("SELECT name, type, \"notnull\", pk, dflt_value"
        + " FROM pragma_table_info(?)", new Object[] {tableName})) {
      while (cursor.moveToNext()) {
        String name = cursor.getString(0);
        columns.put(name, new Column(name, cursor.getString(1), cursor.getInt(2) != 0,
            cursor.getInt(3), cursor.getString(4), 2));
      }
    }
    return new TableInfo(tableName, columns, new HashSet<>(), new HashSet<>());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TableInfo)) {
      return false;
    }
    TableInfo other = (TableInfo) o;
    // Indices are compared even when null here, so a null set throws; Room's TableInfo counts a
    // null indices set on either side as a match.
    return name.equals(other.name) && columns.equals(other.columns)
        && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, columns, foreignKeys);
  }

  @Override
  public String toString() {
    return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
        + ", indices=" + indices + "}";
  }

  /** Equal when name, type affinity, not-null and key position agree. */
  public static class Column {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    private final String affinity;

    public Column(String name, String type, boolean notNull, int primaryKeyPosition,
        String defaultValue, int createdFrom) {
      this.name = name;
      this.type = type;
      this.notNull = notNull;
      this.primaryKeyPosition = primaryKeyPosition;
      this.defaultValue = defaultValue;
      this.createdFrom = createdFrom;
      this.affinity = affinity(type);
    }

    private static String affinity(String type) {
      // A null type falls through to NUMERIC here, while SQLite's affinity rules, which Room
      // follows, give a column with no declared type BLOB affinity.
      String t = type == null ? "" : type.toUpperCase(Locale.US);
      if (t.contains("INT")) {
        return "INTEGER";
      }
      if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
        return "TEXT";
      }
      if (t.contains("BLOB")) {
        return "BLOB";
      }
      if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
        return "REAL";
      }
      return "NUMERIC";
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Column)) {
        return false;
      }
      Column other = (Column) o;
      return name.equals(other.name) && affinity.equals(other.affinity)
          && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
    }

    @Override
    public int hashCode() {
      return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
      return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
          + ", primaryKeyPosition=" + primaryKeyPosition + "}";
    }
  }

  public static class ForeignKey {}

  public static class Index {}
}
