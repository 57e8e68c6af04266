/*
 * Holds a view with a map of captured values and a list of targeted transitions. Equality needs
 * the same view instance and equal maps. hashCode is the values hash plus 31 times the view hash,
 * so equal objects hash alike. The list takes no part in either.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
   public final HashMap values = new HashMap();
   public final View view;
   public final ArrayList targetedTransitions = new ArrayList();

   public TransitionValues(View view) {
      this.view = view;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TransitionValues)) {
         return false;
      } else {
         TransitionValues otherValues = (TransitionValues)other;
         return this.view == otherValues.view && this.values.equals(otherValues.values);
      }
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode() + this.view.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String result = new StringBuilder("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n").append("    view = ").append(this.view)
            .append("\n").toString().concat("    values:");
      HashMap valueMap = this.values;

      // Appends each entry as its key and value followed by a newline.
      for (String key : (Set<String>) valueMap.keySet()) {
         result = result + "    " + key + ": " + valueMap.get(key) + "\n";
      }

      return result;
   }
}
