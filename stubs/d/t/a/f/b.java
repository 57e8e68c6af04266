// Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper, under the name d.t.a.f.b: Android's
// SQLiteOpenHelper handing its events to the configuration's callback.
package d.t.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class b implements d.t.a.c_2 {
  private final Helper helper;

  public b(d.t.a.c_2.b_2 configuration) {
    helper = new Helper(configuration);
  }

  @Override
  public d.t.a.b_2 getWritableDatabase() {
    return helper.wrap(helper.getWritableDatabase());
  }

  private static final class Helper extends SQLiteOpenHelper {
    private final d.t.a.c_2.a callback;
    private d.t.a.f.a wrapped;

    Helper(d.t.a.c_2.b_2 configuration) {
      super(configuration.a, configuration.b, null, configuration.c.a);
      this.callback = configuration.c;
    }

    synchronized d.t.a.f.a wrap(SQLiteDatabase database) {
      if (wrapped == null || wrapped.f != database) {
        wrapped = new d.t.a.f.a(database);
      }
      return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
      callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
      callback.onOpen(wrap(db));
    }
  }
}
