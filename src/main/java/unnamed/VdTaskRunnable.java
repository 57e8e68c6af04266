/*
 * Runnable that calls one of five static Vd methods on a stored Vd, chosen by the action number
 * given at construction. Actions 0 to 3 map to h, i, j and g in that order, and any other value,
 * including a negative one, runs f.
 */
package unnamed;

import com.ironsource.Vd;

public final class VdTaskRunnable implements Runnable
{
    public final int action;
    public final Vd target;

    public VdTaskRunnable(Vd vd, int i)
    {
        this.action = i;
        this.target = vd;
    }

    @Override
    public final void run()
    {
        int i = this.action;
        Vd vd = this.target;
        switch(i)
        {
            case 0:
            {
                Vd.h(vd);
                return;
            }
            case 1:
            {
                Vd.i(vd);
                return;
            }
            case 2:
            {
                Vd.j(vd);
                return;
            }
            case 3:
            {
                Vd.g(vd);
                return;
            }
            default:
            {
                Vd.f(vd);
            }
        }
    }
}
