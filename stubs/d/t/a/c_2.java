// Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper, under its obfuscated name d.t.a.c_2,
// with its Callback (c_2.a), Configuration (c_2.b_2) and Factory (c_2.c).
package d.t.a;

import android.content.Context;

public interface c_2 {
  d.t.a.b_2 getWritableDatabase();

  /** SupportSQLiteOpenHelper.Callback, with the schema version (a). */
  abstract class a {
    public final int a;

    public a(int version) {
      this.a = version;
    }

    public void onConfigure(d.t.a.b_2 db) {}

    public abstract void onCreate(d.t.a.b_2 db);

    public abstract void onUpgrade(d.t.a.b_2 db, int oldVersion, int newVersion);

    public void onDowngrade(d.t.a.b_2 db, int oldVersion, int newVersion) {
      throw new android.database.sqlite.SQLiteException(
          "Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(d.t.a.b_2 db) {}
  }

  /** SupportSQLiteOpenHelper.Configuration: context (a), name (b), callback (c). */
  class b_2 {
    public final Context a;
    public final String b;
    public final c_2.a c;

    public b_2(Context context, String name, c_2.a callback) {
      this.a = context;
      this.b = name;
      this.c = callback;
    }
  }

  /** SupportSQLiteOpenHelper.Factory */
  interface c {
    c_2 a(c_2.b_2 configuration);
  }
}
