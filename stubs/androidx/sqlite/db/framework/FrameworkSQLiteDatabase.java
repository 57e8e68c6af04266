// Stand-in for AndroidX sqlite's FrameworkSQLiteDatabase: Android's SQLiteDatabase behind the
// SupportSQLiteDatabase interface.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
  final SQLiteDatabase delegate;

  public FrameworkSQLiteDatabase(SQLiteDatabase database) {
    this.delegate = database;
  }

  @Override
  public void execSQL(String sql) {
    delegate.execSQL(sql);
  }

  @Override
  public void execSQL(String sql, Object[] bindArgs) {
    delegate.execSQL(sql, bindArgs);
  }

  @Override
  public Cursor query(String sql, Object[] bindArgs) {
    // Every argument is bound as text, unlike the real class, which binds numbers and blobs by
    // their type.
    String[] args = new String[bindArgs.length];
    for (int i = 0; i < bindArgs.length; i++) {
      args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
    }
    return delegate.rawQuery(sql, args);
  }
}
