// Stand-in for AndroidX sqlite's FrameworkSQLiteDatabase, under its obfuscated name d.t.a.f.a:
// Android's SQLiteDatabase (f) behind the SupportSQLiteDatabase interface.
package d.t.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a implements d.t.a.b_2 {
  public final SQLiteDatabase f;

  public a(SQLiteDatabase database) {
    this.f = database;
  }

  @Override
  public void execSQL(String sql) {
    f.execSQL(sql);
  }

  @Override
  public void execSQL(String sql, Object[] bindArgs) {
    f.execSQL(sql, bindArgs);
  }

  @Override
  public Cursor query(String sql, Object[] bindArgs) {
    String[] args = new String[bindArgs.length];
    for (int i = 0; i < bindArgs.length; i++) {
      args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
    }
    return f.rawQuery(sql, args);
  }
}
