/*
 * Packs many unrelated zero-argument tasks into one Function0: the constructor stores a payload
 * and a case number, and invoke switches on that number, casts the payload to the type that case
 * expects and runs it. A case returns a computed value, Unit for side-effect-only work, or null
 * when its precondition is not met. Cases 12 and 15 build serial descriptors whose element
 * builders are DispatchingAction instances that carry the serializer and another case id.
 * Instances share no state with each other, apart from the static registries and locks that single
 * cases use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.quameren.cm_app.MainApp;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.inmobi.media.C0;
import com.inmobi.media.Ee;
import com.inmobi.media.Ej;
import com.inmobi.media.Fa;
import com.inmobi.media.H1;
import com.inmobi.media.Id;
import com.inmobi.media.J3;
import com.inmobi.media.N0;
import com.inmobi.media.Pl;
import com.inmobi.media.V2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The payload's runtime type must match what its case casts to, or invoke fails with a
 * ClassCastException.
 */
public final class DispatchingTask implements Function0 {
    /**
     * Selects the switch branch; any value not matched by cases 0 to 28 runs the default branch.
     */
    public final int caseId;
    public final Object payload;

    public DispatchingTask(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Stays null unless the system property is found and non-empty, so parseBoolean then
        // yields false.
        String loggingValue = null;
        // Default return of null for cases 16, 18 and 23 when their checks fail.
        Object result = null;
        switch (this.caseId) {
            case 0:
                return ArrayUtils.wrap((Object[]) this.payload);
            case 1:
                return C0.b((C0) this.payload);
            case 2:
                return Ee.a((Ee) this.payload);
            case 3:
                return Ej.m((String) this.payload);
            case 4: {
                File file = (File) this.payload;
                // The removal runs under the registry's lock so it cannot interleave with other
                // code that holds the same lock on the shared path set.
                synchronized (ActiveFileRegistry.lock) {
                    ActiveFileRegistry.activePaths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 5:
                return H1.a((H1) this.payload);
            case 6:
                return Id.a((Id) this.payload);
            case 7: {
                AppUpdateManager updateManager = ((UpdateController) this.payload).appUpdateManager;
                // No update manager is set, so the step is skipped and Unit is still returned.
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
                return Unit.INSTANCE;
            }
            case 8:
                return J3.b((com.inmobi.media.s3) this.payload);
            case 9:
                return ((JavaDeclarationSource) this.payload).member.findJavaDeclaration();
            case 10: {
                MainApp app = (MainApp) this.payload;
                int ignored = MainApp.stateFlags;
                return new AppServices(app);
            }
            case 11:
                return N0.a((N0) this.payload);
            case 12: {
                SingletonSerializer serializer = (SingletonSerializer) this.payload;
                // Builds an object-kind descriptor named "kotlin.Unit" with no type-parameter
                // descriptors; its elements come from case 23 of DispatchingAction.
                return SerialDescriptors.buildSerialDescriptor("kotlin.Unit", StructureKinds.OBJECT,
                        new SerialDescriptor[0], new DispatchingAction(serializer, 23));
            }
            case 13: {
                StateOwner owner = (StateOwner) this.payload;
                return new StateOwnerView(owner);
            }
            case 14:
                return Pl.a((Fa) this.payload);
            case 15: {
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.payload;
                BuiltSerialDescriptor descriptor = SerialDescriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, new SerialDescriptor[0],
                        new DispatchingAction(serializer, 25));
                KClass baseClass = serializer.baseClass;
                // Pairs the open polymorphic descriptor with the serializer's base class, so the
                // result also records the base type.
                return new ContextualDescriptor(descriptor, baseClass);
            }
            case 16: {
                File file = (File) ((FileSupplier) this.payload).invoke();
                String name = file.getName();
                // Only a name that yields exactly "preferences_pb" is accepted; any other name
                // gets an illegal-state error naming the file.
                if (StringsKt.R('.', name, "").equals("preferences_pb")) {
                    result = file.getAbsoluteFile();
                } else {
                    ExceptionBuilders.illegalState("File extension for file: ", file,
                            " does not match required extension for Preferences file: preferences_pb");
                }
                return result;
            }
            case 17: {
                FrameRecomposer recomposer = (FrameRecomposer) this.payload;
                PendingContinuation awaiter;
                // The awaiter and the shutdown check are read together under stateLock, so both
                // come from one consistent state.
                synchronized (recomposer.stateLock) {
                    awaiter = recomposer.deriveStateLocked();
                    // Any phase ordered at or before ShuttingDown throws with the recomposer's
                    // close cause.
                    if (((RecomposerPhase) recomposer.stateFlow.getValue()).compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                        throw CancellationErrors.create("Recomposer shutdown; frame clock awaiter will never resume",
                                recomposer.closeCause);
                    }
                }
                // The resume runs after the lock is released, so the continuation never runs while
                // stateLock is held.
                if (awaiter != null) {
                    ResultCompanion resultCompanion = Results.COMPANION;
                    Unit unit = Unit.INSTANCE;
                    ((PendingContinuationImpl) awaiter).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                InitializedValueHolder holder = (InitializedValueHolder) this.payload;
                ValueTransformer transformer = holder.transformer;
                Object value = holder.value;
                // A null value means the holder was never initialized; in that case the
                // transformer is not called.
                if (value != null) {
                    result = transformer.apply(holder, value);
                } else {
                    StateErrors.error("Value should be initialized");
                }
                return result;
            }
            case 19:
                return ValueFactories.create((ValueSpec) this.payload);
            case 20: {
                LifecycleHolder holder = (LifecycleHolderImpl) this.payload;
                // The observer gets the holder itself, so it can reach the holder when the
                // lifecycle reports events.
                holder.getLifecycle().addObserver(new DispatchingObserver(holder, 0));
                return Unit.INSTANCE;
            }
            case 21:
                // Identity case: the stored payload comes back unchanged.
                return this.payload;
            case 22: {
                BuiltSerialDescriptor descriptor = (BuiltSerialDescriptor) this.payload;
                // The hash covers both the descriptor and its type-parameter descriptors.
                return DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameterDescriptors);
            }
            case 23: {
                SizedContent content = (SizedContent) this.payload;
                ObservableState sizeState = content.sizeState;
                // 9205357640488583168L is the sentinel for a size that has not been set
                return ((PackedSize) ((MutableStateImpl) sizeState).getValue()).packedValue != 9205357640488583168L
                        && !PackedSize.isEmpty(((PackedSize) ((MutableStateImpl) sizeState).getValue()).packedValue)
                        ? content.delegate.createForSize(((PackedSize) ((MutableStateImpl) sizeState).getValue()).packedValue)
                        : result;
            }
            case 24: {
                ShareContextHolder holder = (ShareContextHolder) this.payload;
                Context activity = (Activity) holder.activity;
                // The activity is used when present and the context otherwise; package
                // "com.example" gives "com.example.flutter.share_provider".
                return StringUtils.concat((activity == null ? (Context) holder.context : activity).getPackageName(),
                        ".flutter.share_provider");
            }
            case 25: {
                StateChangeObserver observer = (StateChangeObserver) this.payload;
                // Repeats the dispatch pass for as long as drainChanges() reports more pending
                // changes.
                do {
                    synchronized (observer.lock) {
                        // The flag is set and cleared while the lock is held, so only a nested
                        // call from an onChanged callback on the same thread can see it true, and
                        // that call skips dispatch instead of iterating the sets again.
                        if (!observer.isNotifying) {
                            observer.isNotifying = true;
                            try {
                                ObjectVector scopeMaps = observer.scopeMaps;
                                Object[] content = scopeMaps.content;
                                int size = scopeMaps.size;
                                for (int index = 0; index < size; index++) {
                                    ScopeMap scopeMap = (ScopeMap) content[index];
                                    ObjectSet invalidated = scopeMap.invalidated;
                                    Function1 onChanged = scopeMap.onChanged;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // metadata holds one long per group of eight slots; lastGroup
                                    // indexes the final group scanned.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Each metadata byte below 0x80 marks an occupied slot in this group of eight
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Gives 8 for earlier groups and 7 for the last one;
                                                // for example, with lastGroup 1, group 0 scans 8
                                                // slots and group 1 scans 7.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    if ((word & 0xffL) < 128L) {
                                                        // The element index is group*8+slot, so group 1,
                                                        // slot 2 reads elements[10].
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    // Moves the next slot's metadata byte into the low
                                                    // eight bits.
                                                    word >>= 8;
                                                }
                                                // Only the last group scans fewer than 8 slots, so
                                                // this ends the scan after it.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Clearing after dispatch means each invalidated value is
                                    // reported once per pass.
                                    invalidated.clear();
                                }
                            } finally {
                                // Reset in finally so a throwing callback does not leave later
                                // passes skipped.
                                observer.isNotifying = false;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                } while (observer.drainChanges());
                return Unit.INSTANCE;
            }
            case 26:
                return V2.a((V2) this.payload);
            case 27:
                return com.inmobi.media.bc.a((com.inmobi.media.bc) this.payload);
            case 28: {
                Object systemService = ((Context) ((com.moloco.sdk.acm.eventprocessing.c) this.payload).c)
                        .getSystemService("power");
                return (PowerManager) systemService;
            }
            // Handles case 29 and any other unmatched id; the payload must be a LoggingConfig.
            default: {
                LoggingConfig config = (LoggingConfig) this.payload;
                String propertyValue;
                try {
                    // Reads the system property through reflection since SystemProperties is hidden
                    Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                            .invoke(null, "debug.moloco.internal_logging");
                    propertyValue = (String) value;
                } catch (Exception e) {
                    // When the reflective call fails, loggingValue is still null, so logging is
                    // turned off.
                    config.internalLoggingEnabled = Boolean.parseBoolean(loggingValue);
                    return Unit.INSTANCE;
                }
                try {
                    if (!TextUtils.isEmpty(propertyValue)) {
                        loggingValue = propertyValue;
                        result = loggingValue;
                    }
                } catch (Exception e) {
                    loggingValue = propertyValue;
                    result = loggingValue;
                }
                // parseBoolean ignores case, so "TRUE" enables logging, and null, empty or any
                // other text disables it.
                config.internalLoggingEnabled = Boolean.parseBoolean(loggingValue);
                return Unit.INSTANCE;
            }
        }
    }
}
