// Stand-in for AndroidX sqlite's SupportSQLiteDatabase, under its obfuscated name d.t.a.b_2.
package d.t.a;

import android.database.Cursor;

public interface b_2 {
  void execSQL(String sql);

  void execSQL(String sql, Object[] bindArgs);

  Cursor query(String sql, Object[] bindArgs);
}
