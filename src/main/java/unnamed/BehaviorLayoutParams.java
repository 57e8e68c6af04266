/*
 * Layout parameters for children of a coordinator layout. The XML constructor reads gravity,
 * anchor, keyline, inset and dodge flags from styled attributes. When a behavior class name is
 * given, it resolves that name, builds the behavior by reflection, and caches the constructor for
 * each thread. The copy constructors carry over only the base size and margin values, so the
 * coordinator fields keep their defaults. A behavior that is created is then told it was attached
 * to these params.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int layoutGravity = 0;
    public int anchorGravity = 0;
    /**
     * -1, the default when the attribute is absent, means no keyline is set.
     */
    public int keyline = -1;
    /**
     * -1 means no anchor view was given.
     */
    public int anchorId = -1;
    public CoordinatorBehavior behavior;
    public boolean blocksInteractionAbove;
    public boolean blocksInteractionBelow;
    public View dependencyView;
    public int dodgeEdgeFlags;
    public View anchorView;
    public int insetEdge;
    public int insetEdgeFlags = 0;
    public int dodgeInsetEdges;
    public boolean hasBehavior = false;
    public final Rect tempRect = new Rect();

    public BehaviorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute indices 0 to 6 read below are positions in this styleable array, so
        // reordering the array would make these reads return the wrong attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, LayoutStyleable.CoordinatorLayout_Layout);
        this.layoutGravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdgeFlags = a.getInt(5, 0);
        this.dodgeEdgeFlags = a.getInt(4, 0);
        // hasBehavior is true whenever the attribute is present, even if its string is empty; in
        // that case behavior stays null.
        this.hasBehavior = a.hasValue(3);
        if (this.hasBehavior) {
            String name = a.getString(3);
            CoordinatorBehavior b = null;
            if (!TextUtils.isEmpty(name)) {
                String widgetPackage = CoordinatorLayout.t;

                // A leading dot makes the name relative to the app package, so ".Foo" becomes
                // "<package>.Foo". A name with no dot anywhere gets the widget package prefix, if
                // that prefix is non-empty. A name that already contains a dot is used as is.
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf(46) < 0) {
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + '.' + name;
                    }
                }

                try {
                    // Constructors are kept in a map for each thread, keyed by the resolved name,
                    // so each thread reflects on a class only once; the map is created lazily on
                    // first use.
                    ThreadLocal<Map<String, Constructor<CoordinatorBehavior>>> m = CoordinatorLayout.v;
                    Map<String, Constructor<CoordinatorBehavior>> map = m.get();
                    if (map == null) {
                        map = new HashMap<>();
                        m.set(map);
                    }

                    Constructor<CoordinatorBehavior> c = (Constructor<CoordinatorBehavior>) map.get(name);
                    if (c == null) {
                        // The class is loaded without being initialized, through the context class
                        // loader. Its constructor must take the parameter types held in
                        // CoordinatorLayout.u, and it is invoked below with (context, attrs).
                        c = (Constructor<CoordinatorBehavior>) Class.forName(name, false, context.getClassLoader()).getConstructor(CoordinatorLayout.u);
                        c.setAccessible(true);
                        map.put(name, c);
                    }

                    b = c.newInstance(context, attrs);
                } catch (Exception ex) {
                    // Any lookup, access or construction failure is reported with the resolved
                    // class name, and inflation ends with an exception instead of leaving a null
                    // behavior.
                    String message = "Could not inflate Behavior subclass " + name;
                    Logger.fail(message, ex);
                    // fail() is not expected to return
                    throw null;
                }
            }
            this.behavior = b;
        }

        // The typed array is recycled before the attach callback, and that callback runs only
        // after all the fields above are set.
        a.recycle();
        CoordinatorBehavior b = this.behavior;
        if (b != null) {
            b.onAttachedToLayoutParams(this);
        }

    }

    public BehaviorLayoutParams() {
        // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, for width and for height.
        super(-2, -2);
    }

    public BehaviorLayoutParams(BehaviorLayoutParams p) {
        super(p);
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * 0 selects the below flag and 1 the above flag; any other value returns false.
     */
    public final boolean isBlockingInteraction(int which) {
        switch (which) {
            case 0:
                return this.blocksInteractionBelow;
            case 1:
                return this.blocksInteractionAbove;
            default:
                return false;
        }
    }

}
