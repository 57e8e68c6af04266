/*
 * A two-argument function whose behaviour is fixed by kind at construction, with first and second
 * holding captured values and invoke's two arguments supplying call-time inputs. Kinds 0, 2 and 3
 * forward a composition context and captured state to rendering calls and return Unit, and kind 1
 * builds a y instance from a density-scaled value. Kinds 4, 5 and the default take two PackedSize
 * arguments. In those kinds a captured Function0, when non-null, replaces the built-in handling;
 * otherwise the first size's width and height are converted and passed on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaAction implements Function2 {
    /**
     * Selects the branch in invoke, and any value other than 0 to 5 runs the default branch.
     */
    public final int kind;
    /**
     * The required types of first and second depend on kind. Each branch casts them, so a
     * mismatched pair throws ClassCastException on invoke.
     */
    public final Object first;
    public final Object second;

    public LambdaAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                StateHolder stateHolder = (StateHolder) this.first;
                ContentConfig contentConfig = (ContentConfig) this.second;
                ComposeContext composeContext = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                ComposableRenderer.render(stateHolder, contentConfig, composeContext, ChangedFlags.update(57));
                return Unit.INSTANCE;
            }
            case 1: {
                Integer sizeValue = (Integer) this.first;
                Integer dpValue = (Integer) this.second;
                Context context = (Context) obj;
                AdSizeInfo adSize = (AdSizeInfo) obj2;
                // context, adSize and sizeValue must be non-null, while dpValue may be null and
                // then counts as 0.
                context.getClass();
                adSize.getClass();
                Object staticField = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y.h;
                sizeValue.getClass();
                int intValue = sizeValue;
                // dpValue is scaled by the context's display density and truncated toward zero, so
                // 50 at density 2.75 gives 137.
                int scaledValue = (int) ((dpValue != null ? dpValue.intValue() : 0)
                        * context.getResources().getDisplayMetrics().density);
                return new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y(context,
                        adSize, intValue, scaledValue);
            }
            case 2: {
                ScreenState screenState = (ScreenState) this.first;
                Function1 callback = (Function1) this.second;
                ComposeContext composeContext = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w.n(1, composeContext,
                        screenState, callback);
                return Unit.INSTANCE;
            }
            case 3: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r dependencies = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r) this.first;
                ScreenState screenState = (ScreenState) this.second;
                ComposeContext composeContext = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                com.moloco.sdk.internal.publisher.i0.o(dependencies, screenState, composeContext, 1);
                return Unit.INSTANCE;
            }
            case 4: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g companion = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g) this.first;
                Function0 customAction = (Function0) this.second;
                PackedSize size = (PackedSize) obj;
                PackedSize otherSize = (PackedSize) obj2;
                // Only the first PackedSize is read: its width and height are extracted from the
                // packed long and each passed through i0.a.
                long packed = size.packed;
                float width = com.moloco.sdk.internal.publisher.i0.a((int) PackedSize.width(packed));
                float height = com.moloco.sdk.internal.publisher.i0.a((int) PackedSize.height(packed));
                // companion.j is assigned before the customAction check, so it is updated on every
                // call whichever branch then runs.
                companion.j = new com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(width, height);
                if (customAction != null) {
                    customAction.invoke();
                } else {
                    // Without a custom action, the same width and height are computed again from
                    // the packed value and given to companion.b.
                    long packedAgain = size.packed;
                    float clickWidth = com.moloco.sdk.internal.publisher.i0.a((int) PackedSize.width(packedAgain));
                    float clickHeight = com.moloco.sdk.internal.publisher.i0.a((int) PackedSize.height(packedAgain));
                    companion.b(new com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(clickWidth, clickHeight));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 customAction = (Function0) this.first;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b decorationRenderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b) this.second;
                PackedSize size = (PackedSize) obj;
                PackedSize otherSize = (PackedSize) obj2;
                if (customAction != null) {
                    customAction.invoke();
                } else {
                    long packed = size.packed;
                    // Width and height are divided by the system display density, so 300 at
                    // density 2.0 gives 150. The int cast applies to the raw value before the
                    // division, which is then done in float.
                    float width = (int) PackedSize.width(packed) / Resources.getSystem().getDisplayMetrics().density;
                    float height = (int) PackedSize.height(packed) / Resources.getSystem().getDisplayMetrics().density;
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g clickSize = new com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(width,
                            height);
                    String targetUrl = decorationRenderer.a_4.b;
                    // Nothing past the size computation happens when decorationRenderer.a_4.b is
                    // null.
                    if (targetUrl != null) {
                        com.moloco.sdk.acm.eventprocessing.j tracker = decorationRenderer.e;
                        tracker.getClass();
                        List pendingEvents = (List) tracker.b;
                        // The pending list is passed to y.h and tracker.b is then set to null, so
                        // later calls with the same tracker skip this step.
                        if (pendingEvents != null) {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1 trackingTarget = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1) tracker.f;
                            com.moloco.sdk.internal.services.events.c eventsService = (com.moloco.sdk.internal.services.events.c) tracker.a;
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.h(trackingTarget, pendingEvents,
                                    ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p) tracker.e).b(),
                                    eventsService, clickSize);
                            tracker.b = null;
                        }
                        // After tracking, the target string goes to decorationRenderer.b.a, and a
                        // coroutine is launched on decorationRenderer.c with ClickThrough.
                        decorationRenderer.b.a(targetUrl);
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a clickAction = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a.ClickThrough;
                        CoroutineLauncher.launch(decorationRenderer.c, null, null, new com.moloco.sdk.acm.eventprocessing.e(decorationRenderer, clickAction, null, 29), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 customAction = (Function0) this.first;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e) this.second;
                PackedSize size = (PackedSize) obj;
                PackedSize otherSize = (PackedSize) obj2;
                if (customAction != null) {
                    customAction.invoke();
                } else {
                    long packed = size.packed;
                    // Same density conversion as kind 5, after which renderer.i gets true and the
                    // converted size.
                    float width = (int) PackedSize.width(packed) / Resources.getSystem().getDisplayMetrics().density;
                    float height = (int) PackedSize.height(packed) / Resources.getSystem().getDisplayMetrics().density;
                    renderer.i(true, new com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(width, height));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Assigns the same three fields as the other constructor, taking first and second before kind.
     */
    public LambdaAction(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
