/*
 * Concrete ViewSlotBase passing a view and id straight to its superclass.
 */
package unnamed;

import android.view.View;

public final class ViewSlot extends ViewSlotBase {
   public ViewSlot(View view, int id) {
      super(view, id);
   }
}
