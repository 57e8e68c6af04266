/*
 * Answers the platform's request for extra accessibility data by wrapping the raw node in a
 * NodeInfoWrapper and passing it, with the same id, key and bundle, to the superclass's compat
 * object.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/** Extension of {@link AccessibilityProviderBridge} providing additional data. */
public final class AccessibilityExtraDataDelegate extends AccessibilityProviderBridge {

  public AccessibilityExtraDataDelegate(InitRequest2 initRequest2) {
    super(initRequest2);
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(
      int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
    compat.addExtraData(i, new NodeInfoWrapper(accessibilityNodeInfo), str, bundle);
  }

}
