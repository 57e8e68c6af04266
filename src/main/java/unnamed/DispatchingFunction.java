/*
 * Adapts many single-argument callbacks to Kotlin's Function1 through one class: kind picks a
 * branch in invoke, and target is the object that branch casts and works on. Branches build
 * display strings for collections and maps, percent-encode URL bytes, hand events to executors and
 * install client plugins. Others react to a job ending by completing, cancelling, closing or
 * releasing something, and some fill serialization descriptor builders. Any Throwable raised in a
 * branch is rethrown unchanged through sneakyThrow, so checked exceptions pass out of invoke
 * without being declared. Kinds outside 0 to 28 fall to the default branch, which treats target as
 * a DispatchingSupplier.
 */
package unnamed;

import com.quameren.age_signals_flutter.AgeSignalsPlugin;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.inmobi.media.Ej;
import com.inmobi.media.Kb;
import com.inmobi.media.S5;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

// One Function1 implementation shared by many call sites; kind selects the branch and target is the captured value.
public final class DispatchingFunction implements Function1 {
   public final int kind;
   public final Object target;

   /**
    * Fixes kind 22, so invoke clears the holder's result; the source argument is not stored.
    */
   public DispatchingFunction(ResultHolder holder, ResultSource source) {
      this.kind = 22;
      this.target = holder;
   }

   public DispatchingFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         switch (this.kind) {
            case 0:
               // Compares by identity, so an element that is the collection itself prints as a
               // placeholder rather than its own string form.
               return arg == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(arg);
            case 1: {
               JsonTreeEncoder encoder = (JsonTreeEncoder) this.target;
               kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) arg;
               // getClass() calls like this one serve only as null checks: a null value throws
               // NullPointerException before the branch does any work.
               element.getClass();
               encoder.putElement((String) CollectionsKt.J(encoder.tagStack), element);
               return Unit.INSTANCE;
            }
            case 2: {
               BaseMap map = (BaseMap) this.target;
               Map.Entry entry = (Map.Entry) arg;
               MapCompanion companion = BaseMap.Companion;
               entry.getClass();
               StringBuilder builder = new StringBuilder();
               Object key = entry.getKey();
               // Key and value are each checked for identity with the map; e.g. key "a" whose
               // value is the map itself yields "a=(this Map)".
               StringBuilder prefix = builder.append(key == map ? "(this Map)" : String.valueOf(key))
                     .append('=');
               Object value = entry.getValue();
               return prefix.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3:
               return AgeSignalsPlugin.b((AgeSignalsCallback) this.target, (AgeSignalsResult) arg);
            case 4: {
               FlagPair pair = (FlagPair) this.target;
               SourceInput input = (SourceInput) arg;
               // Both flags of the pair are set to true before the input is wrapped with the pair.
               pair.first.setFlag(true);
               pair.second.setFlag(true);
               return new BoundSource(input, pair);
            }
            case 5: {
               CipherSource source = (CipherSource) this.target;
               ByteSink sink = (ByteSink) arg;
               sink.getClass();
               // Writes the cipher's IV bytes into the sink; if the IV is null, the check below
               // throws before anything is written.
               byte[] iv = source.cipher.getIV();
               iv.getClass();
               ByteSinks.writeBytes(sink, iv);
               return Unit.INSTANCE;
            }
            case 6: {
               StringBuilder builder = (StringBuilder) this.target;
               Byte boxed = (Byte) arg;
               byte byteValue = boxed;
               // Byte 32 (space) becomes "%20". Bytes in neither UrlCodec set go through
               // percentEncode, and any other byte is appended as a single char.
               if (byteValue == 32) {
                  builder.append("%20");
               } else if (!UrlCodec.UNRESERVED.contains(boxed) && !UrlCodec.ALLOWED_SPECIAL.contains(boxed)) {
                  builder.append(UrlCodec.percentEncode(byteValue));
               } else {
                  builder.append((char) byteValue);
               }
               return Unit.INSTANCE;
            }
            case 7:
               return ((Function0) this.target).invoke();
            case 8: {
               AsyncDispatcher dispatcher = (AsyncDispatcher) this.target;
               Event event = (Event) arg;
               event.getClass();
               // The event runs later on the dispatcher's executor, so invoke returns without
               // waiting; kind 9 does the same with a HandlerTask.
               dispatcher.executor().execute(new DispatchTask(dispatcher, event, 1));
               return Unit.INSTANCE;
            }
            case 9: {
               AsyncHandler handler = (AsyncHandler) this.target;
               Event event = (Event) arg;
               event.getClass();
               handler.executor().execute(new HandlerTask(handler, event, 2));
               return Unit.INSTANCE;
            }
            case 10: {
               FlowOwner owner = (FlowOwner) this.target;
               LazyValue lazyResource = owner.lazyResource;
               Throwable e = (Throwable) arg;
               // A null Throwable means the caller ended normally, so only a failure is offered to
               // the output.
               if (e != null) {
                  owner.output.offer(new Failure(e));
               }
               // The resource is closed whether or not there was a failure, but only if the lazy
               // value was already created, so closing never creates it.
               if (lazyResource.isInitialized()) {
                  ((Resource) lazyResource.getValue()).close();
               }
               return Unit.INSTANCE;
            }
            case 11: {
               com.moloco.sdk.internal.http.a configurer = (com.moloco.sdk.internal.http.a) this.target;
               ClientConfig config = (ClientConfig) arg;
               config.getClass();
               configurer.invoke(config);
               return Unit.INSTANCE;
            }
            case 12: {
               JobHandle job = (JobHandle) this.target;
               Throwable e = (Throwable) arg;
               job.complete();
               return Unit.INSTANCE;
            }
            case 13:
               return Ej.a((Ej) this.target, ((Boolean) arg).booleanValue());
            case 14: {
               TypefaceResolver resolver = (TypefaceResolver) this.target;
               TypefaceRequest request = (TypefaceRequest) arg;
               FontWeight fontWeight = request.fontWeight;
               int fontStyle = request.fontStyle;
               int fontSynthesis = request.fontSynthesis;
               Object cacheKey = request.cacheKey;
               // Rebuilds the request with a null first field, keeping weight, style, synthesis
               // and cacheKey, and returns the value of the resolved result.
               return resolver.resolve(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value;
            }
            case 15: {
               ClientPlugin plugin = (ClientPlugin) this.target;
               Client client = (Client) arg;
               client.getClass();
               // The map of installed plugins is created on the first install. Each plugin is then
               // prepared from its configuration, installed into the client, and only afterwards
               // recorded under its key.
               AttributeMap installed = (AttributeMap) client.attributes.computeIfAbsent(PluginKeys.INSTALLED_PLUGINS, new DispatchingSupplier(25));
               Object configure = client.config.pluginConfigurations.get(plugin.getKey());
               // A plugin with no configuration under its key throws NullPointerException here,
               // before prepare or install runs.
               configure.getClass();
               Object prepared = plugin.prepare((Function1) configure);
               plugin.install(prepared, client);
               installed.put(plugin.getKey(), prepared);
               return Unit.INSTANCE;
            }
            case 16: {
               Closeable engine = (ClosableEngine) this.target;
               Throwable e = (Throwable) arg;
               // Closes the engine whatever the throwable holds, null included.
               engine.close();
               return Unit.INSTANCE;
            }
            case 17: {
               JobHandle job = (JobHandleImpl) this.target;
               Throwable e = (Throwable) arg;
               EngineLogger logger = EngineLogging.LOGGER;
               // A failure cancels the job with the error as cause, while normal completion
               // completes it; both paths log a trace line first.
               if (e != null) {
                  logger.trace("Cancelling request because engine Job failed with error: " + e);
                  JobCancellation.cancel(job, "Engine failed", e);
               } else {
                  logger.trace("Cancelling request because engine Job completed");
                  job.complete();
               }
               return Unit.INSTANCE;
            }
            case 18: {
               Releasable releasable = (Releasable) this.target;
               Throwable e = (Throwable) arg;
               releasable.release();
               return Unit.INSTANCE;
            }
            case 19: {
               EngineCall call = (EngineCall) this.target;
               Throwable e = (Throwable) arg;
               JobHandleImpl job = call.job;
               job.getClass();
               // Normal completion completes the job; a failure ends it in a FailedState that
               // carries the throwable.
               if (e == null) {
                  job.complete();
               } else {
                  job.finishWith(new FailedState(e, false));
               }
               return Unit.INSTANCE;
            }
            case 20:
               return Kb.a((Kb) this.target, (com.inmobi.media.f3) arg);
            case 21:
               return ((IndexedSource) this.target).elementAt((Integer) arg);
            case 22: {
               ResultHolder holder = (ResultHolder) this.target;
               Throwable e = (Throwable) arg;
               // The throwable is ignored; the holder's result is reset to null in every case.
               holder.setResult(null);
               return Unit.INSTANCE;
            }
            case 23: {
               AnnotatedSerializer serializer = (AnnotatedSerializer) this.target;
               DescriptorBuilder builder = (DescriptorBuilder) arg;
               builder.getClass();
               AnnotationList annotations = (AnnotationList) serializer.annotations;
               annotations.getClass();
               builder.annotations = annotations;
               return Unit.INSTANCE;
            }
            case 24: {
               SerialDescriptor descriptor = (SerialDescriptor) this.target;
               int index = (Integer) arg;
               return descriptor.e(index) + ": " + descriptor.g(index).h();
            }
            case 25: {
               BaseClassSerializer serializer = (BaseClassSerializer) this.target;
               DescriptorBuilder builder = (DescriptorBuilder) arg;
               builder.getClass();
               BuiltinSerializers.serializer(StringTypeMarker.INSTANCE);
               // The descriptor gets two elements: "type" is a string, and "value" is contextual.
               // E.g. a base class Shape names the value
               // "kotlinx.serialization.Polymorphic<Shape>". The serializer's annotations are
               // attached afterwards.
               DescriptorBuilder.element(builder, "type", StringDescriptorHolder.descriptor);
               DescriptorBuilder.element(builder, "value",
                     DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", DescriptorKinds.CONTEXTUAL,
                     new SerialDescriptor[0]));
               AnnotationList annotations = serializer.annotations;
               annotations.getClass();
               builder.annotations = annotations;
               return Unit.INSTANCE;
            }
            case 26:
               ((ValueReceiver) this.target).accept(arg);
               return Unit.INSTANCE;
            case 27: {
               CompositionRunner runner = (CompositionRunner) this.target;
               Throwable e = (Throwable) arg;
               // The cancellation carries e as its cause and is used by either path below.
               CancellationException cancellation = Cancellations.create("Recomposer effect job completed", e);
               // stateLock guards runnerJob, state, workContinuation and closeCause, so the two
               // shutdown paths cannot interleave.
               synchronized (runner.stateLock) {
                  WorkJob runnerJob = runner.runnerJob;
                  if (runnerJob != null) {
                     StateHolder state = runner.state;
                     RunnerState next = RunnerState.ShuttingDown;
                     state.getClass();
                     // With a live runner job, the state moves toward ShuttingDown, the job is
                     // cancelled and the pending continuation dropped. A completion callback then
                     // handles the rest; without a job, the cancellation becomes the close cause
                     // and the state moves toward ShutDown.
                     state.compareAndSet(null, next);
                     runnerJob.cancel(cancellation);
                     runner.workContinuation = null;
                     runnerJob.invokeOnCompletion(new DispatchingCallback(14, runner, e));
                  } else {
                     runner.closeCause = cancellation;
                     StateHolder state = runner.state;
                     RunnerState next = RunnerState.ShutDown;
                     state.getClass();
                     state.compareAndSet(null, next);
                     Unit unit = Unit.INSTANCE;
                  }
               }
               return Unit.INSTANCE;
            }
            case 28:
               return S5.a((S5) this.target, (Throwable) arg);
            default: {
               DispatchingSupplier supplier = (DispatchingSupplier) this.target;
               // arg is only null-checked; the result comes from the supplier alone.
               arg.getClass();
               return supplier.invoke();
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable as-is, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them, as Kotlin code does.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
