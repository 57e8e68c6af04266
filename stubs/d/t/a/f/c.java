// Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelperFactory, under the name d.t.a.f.c.
package d.t.a.f;

public class c implements d.t.a.c_2.c {
  @Override
  public d.t.a.c_2 a(d.t.a.c_2.b_2 configuration) {
    return new b(configuration);
  }
}
