// Stand-in for AndroidX Room's RoomDatabase, with the obfuscated names the generated _Impl
// classes override (d(): the invalidation tracker, e(config): the open helper). The database runs
// on Android's own SQLite.
package androidx.room;

import android.content.Context;

public abstract class RoomDatabase {
  private d.t.a.c_2 openHelper;
  private d.r.g_2 invalidationTracker;

  /** createInvalidationTracker */
  public abstract d.r.g_2 d();

  /** createOpenHelper */
  public abstract d.t.a.c_2 e(d.r.a configuration);

  void init(d.r.a configuration) {
    openHelper = e(configuration);
    invalidationTracker = d();
  }

  public d.t.a.c_2 getOpenHelper() {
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
      database.init(new d.r.a(context, name, new d.t.a.f.c(), requireMigration));
      return database;
    }
  }
}
