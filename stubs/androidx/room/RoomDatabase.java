// Stand-in for AndroidX Room's RoomDatabase: the generated _Impl classes make the invalidation
// tracker and the open helper. The database runs on Android's own SQLite.
package androidx.room;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public abstract class RoomDatabase {
  private SupportSQLiteOpenHelper openHelper;
  private InvalidationTracker invalidationTracker;

  protected abstract InvalidationTracker createInvalidationTracker();

  protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

  void init(DatabaseConfiguration configuration) {
    openHelper = createOpenHelper(configuration);
    invalidationTracker = createInvalidationTracker();
  }

  public SupportSQLiteOpenHelper getOpenHelper() {
    return openHelper;
  }

  public static class Builder<T extends RoomDatabase> {
    private final Context context;
    private final Class<T> klass;
    private final String name;
    private boolean requireMigration = true;

    Builder(Context context, Class<T> klass, String name) {
      this.context = context;
      this.klass = klass;
      this.name = name;
    }

    /** A schema version change without a migration then drops and re-creates the tables. */
    public Builder<T> fallbackToDestructiveMigration() {
      requireMigration = false;
      return this;
    }

    public T build() {
      T database;
      try {
        database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
            .getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName(), e);
      }
      // Always the framework helper factory; AndroidX lets the builder set another.
      database.init(new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelperFactory(),
          requireMigration));
      return database;
    }
  }
}
