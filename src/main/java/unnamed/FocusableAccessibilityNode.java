/*
 * Can focus only when attached and the view holds something focusable; a detached node never calls
 * requireView.
 */
package unnamed;

public final class FocusableAccessibilityNode extends NodeLink implements FocusPropertiesNode {
    @Override
    public final void applyFocusProperties(FocusProperties node) {
        node.setCanFocus(config.attached && ResultUtil.requireView(this).hasFocusable());
    }
}
