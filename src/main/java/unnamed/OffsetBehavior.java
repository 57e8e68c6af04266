/*
 * Lays out a CoordinatorLayout child through layoutChild, records the view's resulting top and
 * left in a lazily created OffsetHelper, and then shifts the view so it sits at that recorded
 * position.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class OffsetBehavior extends CoordinatorBehavior {
    public OffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        View view2 = view;
        int i2 = i;
        layoutChild(coordinatorLayout, view2, i2);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(view2);
        }
        OffsetHelper offsetHelper = this.offsetHelper;
        View view3 = offsetHelper.view;
        offsetHelper.layoutTop = view3.getTop();
        offsetHelper.layoutLeft = view3.getLeft();
        OffsetHelper offsetHelper2 = this.offsetHelper;
        View helperView = offsetHelper2.view;
        // The shift is the negated distance from the recorded position, and since layoutTop was
        // just read from getTop() it comes to zero: a top of 120 gives 0 - (120 - 120) = 0.
        int i3 = 0 - (helperView.getTop() - offsetHelper2.layoutTop);
        WeakHashMap weakHashMap = ViewCompatStore.registry;
        helperView.offsetTopAndBottom(i3);
        helperView.offsetLeftAndRight(0 - (helperView.getLeft() - offsetHelper2.layoutLeft));
        return true;
    }

    /**
     * By default the layout goes to coordinatorLayout.q with the layout direction and view;
     * subclasses can override this step.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.q(i, view);
    }
}
