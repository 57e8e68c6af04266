/*
 * Drawing node that paints a translucent overlay over its content based on interaction state.
 * Pressed gives alpha 0.3, focused or hovered gives 0.1, and otherwise only the content is drawn.
 * The three public flags are read on each draw, and onAttach launches a coroutine block with this
 * node on the node's scope.
 */
package unnamed;

public final class PressFocusRippleNode extends NodeLink implements DrawNode
{
    public final InteractionStream interactionSource;
    public boolean pressed;
    public boolean hovered;
    public boolean focused;

    public PressFocusRippleNode(InteractionStream interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        ViewHierarchyUtil.launch(this.getCoroutineScope(), null, null, new NodeCoroutineBlock(this, null, 6), 3);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        // Content is drawn first so that any overlay sits on top of it.
        drawScope.drawContent();
        DrawUtils canvasScope = drawScope.canvasScope;
        // Pressed takes priority over focus and hover, so at most one overlay is drawn.
        if (this.pressed) {
            DrawUtils.drawRect(drawScope, ColorUtil.withAlpha(ColorUtil.OVERLAY_BASE, 0.3f), canvasScope.getSize(), 0.0f, null, 122);
        }
        else if (this.focused || this.hovered) {
            DrawUtils.drawRect(drawScope, ColorUtil.withAlpha(ColorUtil.OVERLAY_BASE, 0.1f), canvasScope.getSize(), 0.0f, null, 122);
        }
        else {
            return;
        }
    }
}
