/*
 * FragmentEntry subclass that only forwards a fragment and a string to its superclass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentKey extends FragmentEntry {
    public FragmentKey(Fragment fragment, String str) {
        super(fragment, str);
    }
}
