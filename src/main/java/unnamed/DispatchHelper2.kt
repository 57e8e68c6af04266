/*
 * Combines several small behaviours in one class whose `kind` value picks the branch: message-info
 * lookup for zzadu types, file deletion and replacement helpers, and client-plugin installation
 * into send, request and receive pipelines. `install` has different branches for kinds 1, 15 and
 * 16, and every other kind falls to a default branch; `toString` also switches on `kind`. The
 * companion object holds one shared instance per listed kind. It also has static helpers that
 * style native-ad buttons and cards from a string-keyed style map, parsing colours with a
 * fallback, plus a table of per-type size limits.
 */
package unnamed

import android.animation.StateListAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.Button
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.consent_sdk.zzqp
import com.google.android.gms.internal.measurement.zzadu
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

/**
 * The `kind` passed at construction is fixed for the instance's lifetime, so one object always
 * takes the same branch in `install` and `toString`.
 */
public class DispatchHelper2(public val kind: Int) : ComponentFactory, ClientPlugin, kotlin.coroutines.f, DrawHandler, MessageInfoFactory, zzqp {
    public override fun isSupported(type: Class<*>): Boolean {
        // Accepts zzadu itself and any of its subclasses or implementors.
        return zzadu::class.java.isAssignableFrom(type)
    }

    public override fun messageInfoFor(type: Class<*>): MessageInfo? {
        // Checks the same condition as `isSupported`; if `Errors.illegalArgument` returns instead
        // of throwing, callers get null.
        if (!zzadu::class.java.isAssignableFrom(type)) {
            Errors.illegalArgument("Unsupported message type: " + type.getName())
            return null
        }
        // Any exception from the lookup or the `MessageInfo` cast is logged and turned into null
        // rather than propagated.
        try {
            return zzadu.t(type.asSubclass(zzadu::class.java)).y(3) as MessageInfo
        } catch (e: Exception) {
            Logger.error("Unable to get message info for " + type.getName(), e)
            return null
        }
    }

    public fun deleteFile(file: File) {
        // `delete` returning false counts as a failure only if the file still exists, so a file
        // that was already missing is not reported.
        if (!file.delete() && file.exists()) {
            ExceptionReporter.report("failed to delete $file")
        }
    }

    public override fun install(pipeline: HttpSendPipeline, instance: CoroutineImpl) {
        when (kind) {
            1 -> {
                val handler = instance as InvokeHandler
                val phase = PluginPhase("ObservableContent", 4)
                val requestPipeline = pipeline.requestPipeline
                val referencePhase = ClientPhases.requestTransformPhase
                val phases = requestPipeline.phases
                // If the phase is already registered, for example by an earlier install, only a
                // new interceptor is added and the phase list is left alone.
                if (requestPipeline.hasPhase(phase)) {
                    requestPipeline.intercept(phase, ObservableContentInterceptor(handler, null, 0))
                } else {
                    var index: Int = requestPipeline.findPhaseIndex(referencePhase)
                    if (index == -1) {
                        throw PhaseException("Phase " + referencePhase + " was not registered for this pipeline", 4)
                    }
                    // Scans the entries after the reference phase and moves `index` to the last
                    // one declared after that same phase (compared by identity). The scan stops at
                    // the list end, at an element that is not a PhaseEntry, or at an entry with no
                    // relation. Example: for [A, Ref, X after Ref, Y after Ref, Z after Other],
                    // `index` goes 1→2→3, Z leaves it at 3, and the new phase is inserted at 4,
                    // between Y and Z.
                    var i: Int = index + 1
                    val lastIndex: Int = CollectionUtils.lastIndex(phases)
                    if (i <= lastIndex) {
                        // Move past phases already placed after the reference phase
                        while (true) {
                            val entry: PhaseEntry? = phases.get(i) as? PhaseEntry
                            if (entry == null) {
                                break
                            }
                            val relation = entry.relation
                            if (relation == null) {
                                break
                            }
                            val afterRelation: AfterRelation? = relation as? AfterRelation
                            if (afterRelation != null) {
                                val relativeTo = afterRelation.relativeTo
                                if (relativeTo != null && relativeTo === referencePhase) {
                                    index = i
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // The new entry records its own after-relation to the reference phase, so a
                    // later install of another phase using this scan can also place itself after
                    // it.
                    phases.add(index + 1, PhaseEntry(phase, AfterRelation(referencePhase)))
                    requestPipeline.intercept(phase, ObservableContentInterceptor(handler, null, 0))
                }
            }
            15 -> {
                val handler = instance as InvokeHandler
                val phase = PluginPhase("BeforeReceive", 4)
                val receivePipeline = pipeline.receivePipeline
                val beforePhase = ClientPhases.receivePhase
                if (receivePipeline.hasPhase(phase)) {
                    receivePipeline.intercept(phase, PluginInterceptor(handler, null, 0))
                } else {
                    val index: Int = receivePipeline.findPhaseIndex(beforePhase)
                    if (index == -1) {
                        throw PhaseException("Phase " + beforePhase + " was not registered for this pipeline", 4)
                    }
                    // Inserting at the receive phase's own index shifts that phase back by one, so
                    // the new phase runs immediately before it.
                    receivePipeline.phases.add(index, PhaseEntry(phase, BeforeRelation()))
                    receivePipeline.intercept(phase, PluginInterceptor(handler, null, 0))
                }
            }
            16 -> {
                val handler = instance as InvokeHandler
                // Uses a phase that is already registered, so no lookup or insertion is needed.
                pipeline.requestPipeline.intercept(ClientPhases.requestStatePhase, PluginInterceptor(handler, null, 1))
            }
            else -> {
                val handler = instance as InvokeHandler
                val plugin = CoroutineScopeHolder.plugin
                val pluginsKey = PluginRegistry.installedPluginsKey
                // The default branch requires a CoroutineScopeHolder to be registered in the
                // pipeline's installed-plugins attributes. It throws IllegalStateException when
                // that attribute map is absent or lacks the holder's key.
                val installed = pipeline.attributes.getOrNull(PluginRegistry.installedPluginsKey) as Attributes?
                val found: Any? = installed?.getOrNull(CoroutineScopeHolder.key)
                if (found == null) {
                    throw IllegalStateException(
                        "Plugin " + plugin + " is not installed. Consider using `install(" + CoroutineScopeHolder.key + ")` in client config first."
                    )
                }
                val holder = found as CoroutineScopeHolder
                val sendHandler = SendHandler(handler, pipeline, null)
                // Only appends a handler to the holder's shared list; each install call adds
                // another SendHandler.
                holder.handlers.add(sendHandler)
            }
        }
    }

    /**
     * Deletes the directory's contents depth-first but never the directory passed in. Each
     * subdirectory is emptied before its own `delete`, because `File.delete` fails on a non-empty
     * directory.
     */
    public fun deleteRecursively(file: File) {
        val files: Array<File>? = file.listFiles()
        if (files != null) {
            for (child in files) {
                if (child.isDirectory()) {
                    deleteRecursively(child)
                }
                if (!child.delete()) {
                    ExceptionReporter.report("failed to delete $child")
                    // Stops at the first child that cannot be deleted, so the remaining siblings
                    // are left in place. In a nested call this return only ends that level, and
                    // the parent's own `delete` then fails and reports too.
                    return
                }
            }
        } else {
            // `listFiles` returns null both for a plain file and for a directory that cannot be
            // listed.
            ExceptionReporter.report("not a readable directory: $file")
        }
    }

    public override fun draw(scope: DrawScope) {
        // Draws only the content, with nothing layered on top.
        scope.drawContent()
    }

    public override fun create(container: ComponentContainer): Any? {
        // Fetches the Executor bound under the BackgroundExecutor qualifier, not an unqualified
        // Executor.
        val executor = container.get(QualifiedType(BackgroundExecutor::class.java, Executor::class.java))
        return Assertions.asDispatcher(executor as Executor)
    }

    public fun fileExists(file: File): Boolean {
        return file.exists()
    }

    public fun replaceFile(source: File, target: File) {
        // The target is removed first so `renameTo` does not meet an existing file. If the rename
        // then fails, the target is already gone and an IOException is thrown.
        deleteFile(target)
        if (!source.renameTo(target)) {
            throw IOException("failed to rename $source to $target")
        }
    }

    public override fun toString(): String {
        when (kind) {
            6 -> return "FileSystem.SYSTEM"
            else -> return super.toString()
        }
    }

    public companion object {
        /**
         * `lateinit`: reading it before assignment throws UninitializedPropertyAccessException.
         */
        public lateinit var cachedHandler: SharedHandler

        /**
         * Shared instances, one for each kind value from 1 to 29 except 12.
         */
        public val KIND_1: DispatchHelper2 = DispatchHelper2(1)
        public val KIND_2: DispatchHelper2 = DispatchHelper2(2)
        public val KIND_3: DispatchHelper2 = DispatchHelper2(3)
        public val KIND_4: DispatchHelper2 = DispatchHelper2(4)
        public val KIND_5: DispatchHelper2 = DispatchHelper2(5)
        public val KIND_6: DispatchHelper2 = DispatchHelper2(6)
        public val KIND_7: DispatchHelper2 = DispatchHelper2(7)
        public val KIND_8: DispatchHelper2 = DispatchHelper2(8)
        public val KIND_9: DispatchHelper2 = DispatchHelper2(9)
        public val KIND_10: DispatchHelper2 = DispatchHelper2(10)
        public val KIND_11: DispatchHelper2 = DispatchHelper2(11)
        public val KIND_13: DispatchHelper2 = DispatchHelper2(13)
        public val KIND_14: DispatchHelper2 = DispatchHelper2(14)
        public val KIND_15: DispatchHelper2 = DispatchHelper2(15)
        public val KIND_16: DispatchHelper2 = DispatchHelper2(16)
        public val KIND_17: DispatchHelper2 = DispatchHelper2(17)
        public val KIND_18: DispatchHelper2 = DispatchHelper2(18)
        public val KIND_19: DispatchHelper2 = DispatchHelper2(19)
        public val KIND_20: DispatchHelper2 = DispatchHelper2(20)
        public val KIND_21: DispatchHelper2 = DispatchHelper2(21)
        public val KIND_22: DispatchHelper2 = DispatchHelper2(22)
        public val KIND_23: DispatchHelper2 = DispatchHelper2(23)
        public val KIND_24: DispatchHelper2 = DispatchHelper2(24)
        public val KIND_25: DispatchHelper2 = DispatchHelper2(25)
        public val KIND_26: DispatchHelper2 = DispatchHelper2(26)
        public val KIND_27: DispatchHelper2 = DispatchHelper2(27)
        public val KIND_28: DispatchHelper2 = DispatchHelper2(28)
        public val KIND_29: DispatchHelper2 = DispatchHelper2(29)

        public fun styleButton(button: Button, style: Map<String, Any?>, extraElevation: Int) {
            val secondaryColorHex: String? = style.get("secondaryButtonColor") as? String
            val primaryColorHex: String? = style.get("primaryButtonColor") as? String
            // A non-blank secondary color takes precedence over the primary one
            val buttonColorHex: String? = secondaryColorHex?.takeIf { !it.isBlank() } ?: primaryColorHex
            // If the secondary colour is null or blank, the primary value is used even when it is
            // blank; `parseColorOrDefault` then supplies the orange fallback.
            val buttonColor: Int = parseColorOrDefault(buttonColorHex, "#FF6D00")
            val outlineColor: Int = parseColorOrDefault(style.get("nativeAdBorderColor") as? String, "#C6C6C6")
            val textColor: Int = parseColorOrDefault(style.get("nativeAdCtaTextColor") as? String, "#FFFFFF")
            val density: Float = button.getResources().getDisplayMetrics().density
            // Width is derived from the display density and clamped at zero; a stroke is drawn
            // only when it comes out positive.
            var borderThickness: Int = (0f * density).toInt()
            if (borderThickness < 0) {
                borderThickness = 0
            }
            val drawable: GradientDrawable = GradientDrawable()
            // Shape 0 is GradientDrawable's rectangle; the large radius rounds its ends. For
            // example, at density 2 the radius is 2 × 60 × 2 = 240 px.
            drawable.setShape(0)
            drawable.setCornerRadius(density * 60f * 2f)
            drawable.setColor(buttonColor)
            if (borderThickness > 0) {
                drawable.setStroke(borderThickness, outlineColor)
            }
            button.setBackground(drawable)
            button.setTextColor(textColor)
            // Removing the state-list animator stops press animations from overriding the
            // elevation set next.
            button.setStateListAnimator(null as StateListAnimator?)
            // Only bit 8 of `extraElevation` is checked: 12 (bit set) gives 3 dp, 4 gives 2 dp,
            // each scaled by density into pixels.
            button.setElevation((if ((extraElevation and 8) != 0) 3.0f else 2.0f) * density)
            button.setClipToOutline(true)
        }

        public fun getSizeLimit(messageType: Int): Int {
            // Unlisted types are logged and yield 0. Types 6 and 18 share a limit, as do 8 and 30.
            when (messageType) {
                5 -> return 80000
                6 -> return 768000
                7 -> return 192000
                8 -> return 2250000
                9 -> return 40000
                10 -> return 100000
                11 -> return 16000
                12 -> return 7000
                14 -> return 3062500
                15 -> return 8000
                16 -> return 256000
                17 -> return 336000
                18 -> return 768000
                20 -> return 63750
                30 -> return 2250000
                else -> {
                    Logger.unexpected()
                    return 0
                }
            }
        }

        public fun parseColorOrDefault(value: String?, fallback: String): Int {
            // Null, empty or whitespace-only input uses the fallback, and surrounding spaces are
            // trimmed. A string that `Color.parseColor` rejects, such as "#12", also falls back.
            // The fallback itself is not guarded, so it must be a valid colour or the second parse
            // throws.
            val hex: String = value?.trim()?.ifEmpty { fallback } ?: fallback
            return try {
                Color.parseColor(hex)
            } catch (e: IllegalArgumentException) {
                Color.parseColor(fallback)
            }
        }

        public fun styleCardView(card: NativeAdView, style: Map<String, Any?>, cornerRadius: Float) {
            val fillColor: Int = parseColorOrDefault(style.get("nativeAdCardFillColor") as? String, "#F3F3F3")
            val borderColor: Int = parseColorOrDefault(style.get("nativeAdBorderColor") as? String, "#C6C6C6")
            val density: Float = card.getResources().getDisplayMetrics().density
            var borderThickness: Int = (0f * density).toInt()
            if (borderThickness < 0) {
                borderThickness = 0
            }
            // `cornerRadius` is in dp and becomes pixels here, e.g. 12 × 2.0 density = 24 px.
            val effectiveRadius: Float = cornerRadius * density
            val background: Drawable? = card.getBackground()
            val drawable: GradientDrawable
            if (background is GradientDrawable) {
                // `mutate` gives this view its own drawable state, so changing colour and radius
                // does not affect other views that share the same drawable resource.
                drawable = background.mutate() as GradientDrawable
                drawable.setColor(fillColor)
                drawable.setCornerRadius(effectiveRadius)
            } else {
                drawable = GradientDrawable()
                drawable.setShape(0)
                drawable.setCornerRadius(effectiveRadius)
                drawable.setColor(fillColor)
            }
            if (borderThickness > 0) {
                drawable.setStroke(borderThickness, borderColor)
            }
            card.setBackground(drawable)
            // Clipping to the outline keeps the ad's children inside the rounded corners.
            card.setClipToOutline(true)
            card.setElevation(18f * density)
            // Shadow colour setters exist only from API 28; older devices keep the default shadow
            // colour.
            if (Build.VERSION.SDK_INT >= 28) {
                card.setOutlineAmbientShadowColor(Color.argb(56, 0, 0, 0))
                card.setOutlineSpotShadowColor(Color.argb(110, 0, 0, 0))
            }
        }
    }
}
