// Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper, with its Callback, Configuration and
// Factory.
package androidx.sqlite.db;

import android.content.Context;

/**
 * Only getWritableDatabase here; the real interface also has getReadableDatabase, close and more.
 */
public interface SupportSQLiteOpenHelper {
  SupportSQLiteDatabase getWritableDatabase();

  /** With the schema version. */
  abstract class Callback {
    public final int version;

    public Callback(int version) {
      this.version = version;
    }

    public void onConfigure(SupportSQLiteDatabase db) {}

    public abstract void onCreate(SupportSQLiteDatabase db);

    public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      throw new android.database.sqlite.SQLiteException(
          "Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SupportSQLiteDatabase db) {}
  }

  class Configuration {
    public final Context context;
    public final String name;
    public final Callback callback;

    public Configuration(Context context, String name, Callback callback) {
      this.context = context;
      this.name = name;
      this.callback = callback;
    }
  }

  interface Factory {
    SupportSQLiteOpenHelper create(Configuration configuration);
  }
}
