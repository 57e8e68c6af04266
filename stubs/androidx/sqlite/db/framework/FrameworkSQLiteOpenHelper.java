// Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper: Android's SQLiteOpenHelper handing its
// events to the configuration's callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
  private final Helper helper;

  public FrameworkSQLiteOpenHelper(SupportSQLiteOpenHelper.Configuration configuration) {
    helper = new Helper(configuration);
  }

  @Override
  public SupportSQLiteDatabase getWritableDatabase() {
    return helper.wrap(helper.getWritableDatabase());
  }

  private static final class Helper extends SQLiteOpenHelper {
    private final SupportSQLiteOpenHelper.Callback callback;
    private FrameworkSQLiteDatabase wrapped;

    Helper(SupportSQLiteOpenHelper.Configuration configuration) {
      // Unlike the real helper, no error handler passes corruption on to the callback.
      super(configuration.context, configuration.name, null, configuration.callback.version);
      this.callback = configuration.callback;
    }

    synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
      if (wrapped == null || wrapped.delegate != database) {
        wrapped = new FrameworkSQLiteDatabase(database);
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
      // Called on every open, even right after onUpgrade; the real helper skips it then and
      // reopens the database.
      callback.onOpen(wrap(db));
    }
  }
}
