package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentKey2 extends FragmentKey {
    public FragmentKey2(Fragment fragment, String str) {
        super(fragment, str);
    }
}
