/*
 * Supplies Editable instances for text, wrapping the text in a SpannableEditable of a configurable
 * class when one is set and otherwise using the platform default.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
   public static Class<?> editableClass = null;
   public static volatile CustomEditableFactory instance = null;
   public static final Object LOCK = new Object();

   @Override
   public final Editable newEditable(CharSequence sequence) {
      // The static is read once into a local so the null check and the use see the same class even
      // if the static changes meanwhile.
      Class<?> editableClass = CustomEditableFactory.editableClass;
      if (editableClass != null) {
         Editable editable = new SpannableEditable(editableClass, sequence);
         return editable;
      } else {
         return super.newEditable(sequence);
      }
   }
}
