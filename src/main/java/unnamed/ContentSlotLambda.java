/*
 * Composable lambda with two modes, chosen by variant. Variant 0 emits a row layout node and runs
 * the captured content inside it. The node's modifier combines two Insets values with the captured
 * modifier, and the node takes the composer's density, layout direction and view configuration.
 * Any other variant provides the theme's content style and passes a variant-0 copy of this lambda
 * as the provided content. Both modes skip the whole group when the changed bits and the composer
 * say nothing changed. The modifier, content and changed bits pass unchanged from the outer
 * instance to the inner copy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda extends LambdaBase implements Function2 {
    public final ComposableContent $content;
    public final int variant;
    /**
     * Changed-bit mask from the caller. Variant 0 shifts it right by 18 and keeps only bits 10 to
     * 12 (mask 7168) to build the flags it passes to the content.
     */
    public final int $skippedCadence;
    public final Modifier $skippedLayer;

    public ContentSlotLambda(Modifier modifier, ComposableContent composableContent, int skippedCadence, int variant) {
        super(2);
        this.variant = variant;
        this.$skippedLayer = modifier;
        this.$content = composableContent;
        this.$skippedCadence = skippedCadence;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        ComposableContent composableContent = this.$content;
        int skippedCadence = this.$skippedCadence;
        Modifier modifier = this.$skippedLayer;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // 11 masks bits 0, 1 and 3. When they equal exactly 2 and the composer allows
                // skipping, the group is skipped and Unit is returned without emitting anything.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                LayoutModifier layoutModifier = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.a(Insets.base, Insets.extent), modifier);
                AlignmentSpec alignment = Alignments.vertical;
                // Worked example: if skippedCadence is 1<<28, shifting right by 18 gives 1024,
                // masking with 7168 keeps 1024, and OR-ing with 432 gives 1456.
                int changed = ((skippedCadence >> 18) & 7168) | 432;
                composer.startReplaceableGroup(693286680);
                LayoutPolicy layoutPolicy = RowPolicies.create(alignment, composer, 54);
                composer.startReplaceableGroup(-1323940314);
                DensityInfo density = (DensityInfo) composer.consume(LocalValues.density);
                Direction layoutDirection = (Direction) composer.consume(LocalValues.layoutDirection);
                ViewConfig viewConfiguration = (ViewConfig) composer.consume(LocalValues.viewConfiguration);
                NodeFactory factory = UiNodeCompanion.constructor;
                ComposableContent materialized = Layouts.materializerOf(layoutModifier);
                composer.startReusableNode();
                // While inserting, a new node is built from the UiNodeCompanion constructor;
                // otherwise the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                composer.nodeExpected = false;
                // Measure policy, density and layout direction are written to the node before the
                // materialized modifier runs. View configuration is applied inside the same call
                // that invokes it.
                Updaters.set(composer, layoutPolicy, UiNodeCompanion.setMeasurePolicy);
                Updaters.set(composer, density, UiNodeCompanion.setDensity);
                Updaters.set(composer, layoutDirection, UiNodeCompanion.setLayoutDirection);
                materialized.invoke(LogFormatter.applyNodeUpdate(composer, viewConfiguration, UiNodeCompanion.setViewConfiguration, composer), composer, Integer.valueOf(0));
                composer.startReplaceableGroup(2058660585);
                composer.startReplaceableGroup(-678309503);
                // Continuing the example, 1456 >> 6 is 22, masking with 112 gives 16, and OR-ing
                // with 6 gives 22. The 432 bits drop out, because 432 >> 6 is 6 and 6 & 112 is 0.
                composableContent.invoke(RowScopeImpl.INSTANCE, composer, Integer.valueOf(((changed >> 6) & 112) | 6));
                composer.end(false);
                GroupHelpers.endLayout(composer, false, true, false, false);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Builds a variant-0 copy with the same modifier, content and bits, and wraps it
                // as a composable lambda keyed -630330208. It then provides the content style of
                // the theme read from ThemeLocal.local around that copy.
                ProvidedContent.provide(((ComposeTheme) composer2.consume(ThemeLocal.local)).contentStyle, EmptySerializers.composableLambda(composer2, -630330208, new ContentSlotLambda(modifier, composableContent, skippedCadence, 0)), composer2, 48);
                return Unit.INSTANCE;
        }
    }
}
