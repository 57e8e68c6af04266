/*
 * Single-method callback that decides, through accept2, whether a given View is accepted.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean accept2(View view);

}
