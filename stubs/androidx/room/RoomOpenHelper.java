// Stand-in for AndroidX Room's RoomOpenHelper: the open helper callback that creates the schema
// through the generated delegate, checks it (ValidationResult) and checks the stored identity hash
// on each open.
package androidx.room;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's own onUpgrade first looks for migrations from the old to the new version; this stub runs
 * no migrations, so with requireMigration set every version change throws here.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
  private final DatabaseConfiguration configuration;
  private final Delegate delegate;
  private final String identityHash;
  private final String legacyHash;

  public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
      String legacyHash) {
    super(delegate.version);
    this.configuration = configuration;
    this.delegate = delegate;
    this.identityHash = identityHash;
    this.legacyHash = legacyHash;
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    delegate.createAllTables(db);
    ValidationResult result = delegate.onValidateSchema(db);
    if (!result.isValid) {
      throw new IllegalStateException("Room's created schema is invalid: " + result.expectedFoundMsg);
    }
  }

  /** Only the destructive fallback: drops every table and creates the schema anew. */
  @Override
  public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    if (configuration.requireMigration) {
      throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
          + " was required but not found.");
    }
    java.util.List<String> tables = new java.util.ArrayList<>();
    // The stub lists and drops every table in sqlite_master itself, room_master_table included,
    // where Room's own helper calls the generated delegate's dropAllTables.
    try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?"
        + " AND name NOT LIKE ? AND name != ?", new Object[] {"table", "sqlite_%", "android_metadata"})) {
      while (cursor.moveToNext()) {
        tables.add(cursor.getString(0));
      }
    }
    for (String table : tables) {
      db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }
    onCreate(db);
  }

  @Override
  public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    String hash = null;
    // Room first checks that room_master_table exists and, when it doesn't, validates the schema
    // instead; this query simply throws when the table is missing.
    try (Cursor cursor = db.query(
        "SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", new Object[] {42})) {
      if (cursor.moveToFirst()) {
        hash = cursor.getString(0);
      }
    }
    if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
      throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've"
          + " changed schema but forgot to update the version number.");
    }
  }

  /** Creates all tables, and checks them. */
  public abstract static class Delegate {
    public final int version;

    public Delegate(int version) {
      this.version = version;
    }

    public abstract void createAllTables(SupportSQLiteDatabase db);

    public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
  }

  /** Whether the schema is valid, and what differs. */
  public static class ValidationResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ValidationResult(boolean isValid, String expectedFoundMsg) {
      this.isValid = isValid;
      this.expectedFoundMsg = expectedFoundMsg;
    }
  }
}
