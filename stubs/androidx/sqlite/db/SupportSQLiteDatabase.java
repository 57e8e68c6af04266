// Stand-in for AndroidX sqlite's SupportSQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;

/**
 * Only three of the real interface's many methods; there are no transactions, typed queries or
 * close.
 */
public interface SupportSQLiteDatabase {
  void execSQL(String sql);

  void execSQL(String sql, Object[] bindArgs);

  Cursor query(String sql, Object[] bindArgs);
}
