// Stand-in for AndroidX Room's RoomOpenHelper, under its obfuscated name d.r.j_2: the open helper
// callback that creates the schema through the generated delegate (j_2.a), checks it (j_2.b_2) and
// checks the stored identity hash on each open.
package d.r;

import android.database.Cursor;

public class j_2 extends d.t.a.c_2.a {
  private final d.r.a configuration;
  private final j_2.a delegate;
  private final String identityHash;
  private final String legacyHash;

  public j_2(d.r.a configuration, j_2.a delegate, String identityHash, String legacyHash) {
    super(delegate.a);
    this.configuration = configuration;
    this.delegate = delegate;
    this.identityHash = identityHash;
    this.legacyHash = legacyHash;
  }

  @Override
  public void onCreate(d.t.a.b_2 db) {
    delegate.a(db);
    j_2.b_2 result = delegate.b(db);
    if (!result.a) {
      throw new IllegalStateException("Room's created schema is invalid: " + result.b);
    }
  }

  /** Only the destructive fallback: drops every table and creates the schema anew. */
  @Override
  public void onUpgrade(d.t.a.b_2 db, int oldVersion, int newVersion) {
    if (configuration.d) {
      throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
          + " was required but not found.");
    }
    java.util.List<String> tables = new java.util.ArrayList<>();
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
  public void onDowngrade(d.t.a.b_2 db, int oldVersion, int newVersion) {
    onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public void onOpen(d.t.a.b_2 db) {
    String hash = null;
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

  /** RoomOpenHelper.Delegate: a(db) creates all tables, b(db) checks them. */
  public abstract static class a {
    public final int a;

    public a(int version) {
      this.a = version;
    }

    public abstract void a(d.t.a.b_2 db);

    public abstract j_2.b_2 b(d.t.a.b_2 db);
  }

  /** RoomOpenHelper.ValidationResult: whether the schema is valid (a), and what differs (b). */
  public static class b_2 {
    public final boolean a;
    public final String b;

    public b_2(boolean isValid, String expectedFoundMsg) {
      this.a = isValid;
      this.b = expectedFoundMsg;
    }
  }
}
