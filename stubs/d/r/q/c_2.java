// Stand-in for AndroidX Room's TableInfo, under its obfuscated name d.r.q.c_2: a table's name (a)
// and columns (b), foreign keys (c) and indices (d), as expected or as read from the database with
// c_2.a(db, table). It reads columns only: this schema has no foreign keys or indices.
package d.r.q;

import android.database.Cursor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class c_2 {
  public final String a;
  public final Map<String, c_2.a> b;
  public final Set<c_2.b_2> c;
  public final Set<c_2.d_2> d;

  public c_2(String name, Map<String, c_2.a> columns, Set<c_2.b_2> foreignKeys,
      Set<c_2.d_2> indices) {
    this.a = name;
    this.b = columns;
    this.c = foreignKeys;
    this.d = indices;
  }

  /** TableInfo.read */
  public static c_2 a(d.t.a.b_2 db, String tableName) {
    Map<String, c_2.a> columns = new HashMap<>();
    try (Cursor cursor = db.query("SELECT name, type, \"notnull\", pk, dflt_value"
        + " FROM pragma_table_info(?)", new Object[] {tableName})) {
      while (cursor.moveToNext()) {
        String name = cursor.getString(0);
        columns.put(name, new c_2.a(name, cursor.getString(1), cursor.getInt(2) != 0,
            cursor.getInt(3), cursor.getString(4), 2));
      }
    }
    return new c_2(tableName, columns, new HashSet<>(), new HashSet<>());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof c_2)) {
      return false;
    }
    c_2 other = (c_2) o;
    return a.equals(other.a) && b.equals(other.b) && c.equals(other.c) && d.equals(other.d);
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, b, c);
  }

  @Override
  public String toString() {
    return "TableInfo{name='" + a + "', columns=" + b + ", foreignKeys=" + c + ", indices=" + d
        + "}";
  }

  /** TableInfo.Column: equal when name, type affinity, not-null and key position agree. */
  public static class a {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    private final String affinity;

    public a(String name, String type, boolean notNull, int primaryKeyPosition,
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
      if (!(o instanceof c_2.a)) {
        return false;
      }
      c_2.a other = (c_2.a) o;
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

  /** TableInfo.ForeignKey */
  public static class b_2 {}

  /** TableInfo.Index */
  public static class d_2 {}
}
