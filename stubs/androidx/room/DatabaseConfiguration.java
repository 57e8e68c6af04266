// Stand-in for AndroidX Room's DatabaseConfiguration: the open helper factory, context, database
// name and whether a version change needs a migration.
package androidx.room;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
  public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
  public final Context context;
  public final String name;
  public final boolean requireMigration;

  public DatabaseConfiguration(Context context, String name,
      SupportSQLiteOpenHelper.Factory factory, boolean requireMigration) {
    this.sqliteOpenHelperFactory = factory;
    this.context = context;
    this.name = name;
    this.requireMigration = requireMigration;
  }
}
