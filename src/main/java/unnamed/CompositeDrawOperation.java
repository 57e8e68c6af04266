/*
 * Draw operation that groups child operations under one shared Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeDrawOperation extends DrawOperation {
    public final ArrayList children;
    public final Matrix transform;

    public CompositeDrawOperation(ArrayList children, Matrix transform) {
        this.children = children;
        this.transform = transform;
    }

    @Override
    public final void draw(Matrix matrix, DrawPainter mode, int source, Canvas canvas) {
        // The incoming matrix is ignored: every child is drawn with this group's transform, in
        // list order, with the same painter, source and canvas. Each element must be a
        // DrawOperation or the cast throws.
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ((DrawOperation) it.next()).draw(transform, mode, source, canvas);
        }
    }
}
