// Stand-in for AndroidX Room's DatabaseConfiguration, under its obfuscated name d.r.a: the open
// helper factory (a), context (b), database name (c) and whether a version change needs a
// migration (d).
package d.r;

import android.content.Context;

public class a {
  public final d.t.a.c_2.c a;
  public final Context b;
  public final String c;
  public final boolean d;

  public a(Context context, String name, d.t.a.c_2.c factory, boolean requireMigration) {
    this.a = factory;
    this.b = context;
    this.c = name;
    this.d = requireMigration;
  }
}
