/*
 * Runs one of many small callbacks through a single Function1 whose behaviour is picked by
 * methodId, with instance and arg0 fixed at construction and the invoke argument supplied later.
 * Every branch casts the three values to the types it expects, so a methodId paired with the wrong
 * arguments fails with a ClassCastException. Branches cover observer registration, starting a
 * hidden activity for sign-in pending intents, TLS settings setup, in-app update checks and
 * reporting, serializer descriptor building, result and prompt forwarding, shutdown bookkeeping
 * and size-change reporting. Several branches only delegate to external helpers.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.os.CancellationSignal
import android.util.Log
import android.view.View
import android.webkit.JsPromptResult
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.inmobi.media.tm
import com.inmobi.media.ub
import com.moloco.sdk.publisher.createAdInfo
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.serialization.KSerializer
import net.norrorel.cm_sdk_android_v3.CMPManager

class DispatchLambda(
	val methodId: Int,
	val instance: Any?,
	val arg0: Any?
) : Function1<Any?, Any?> {

	override fun invoke(context: Any?): Any? {
		when (methodId) {
			0 -> {
				// Uses the host's registry when present. Otherwise it wraps the entry's source in
				// a SourceObserver, adds that to the source's observers and registers it in the
				// provider's current registry. With neither a registry nor a provider set it
				// throws. The DisposeAction with code 2, holding host and entry, is handed back to
				// the caller.
				val host = instance as ObserverHost
				val entry = arg0 as ObserverEntry
				val scope = context as DisposableScope?
				val registry = host.registry
				if (registry != null) {
					ObserverRegistry.register(registry, entry.observer)
				} else {
					val provider = host.provider
					if (provider == null) {
						throw IllegalStateException("Unreachable")
					}
					val source = entry.source
					val sourceCallback = SourceCallback(null, source)
					val sourceObserver = SourceObserver(source, sourceCallback)
					source.observers.add(sourceObserver)
					ObserverRegistry.register(provider.current().registry, sourceObserver)
				}
				return DisposeAction(2, host, entry)
			}
			// Branches 1, 6, 7, 8 and the default only pass the cast arguments to static helpers
			// and return their result as is.
			1 -> return CMPManager.f(instance as CMPManager, arg0 as Function1<Any?, Unit>, context as ResultBox)
			2 -> {
				val binder = instance as CancellationSignal?
				val callback = arg0 as BeginSignInController
				val activity = callback.context
				val response = context as BeginSignInResult
				// When the cancellation signal has fired, nothing is started and Unit is returned.
				// Otherwise the flow's pending intent travels to HiddenActivity as an extra,
				// tagged with the BEGIN_SIGN_IN type and the result receiver.
				return if (CancellationChecks.isCancelled(binder)) {
					Unit
				} else {
					val intent = Intent(activity, HiddenActivity::class.java)
					HiddenActivityIntents.attach(callback.resultReceiver, intent, "BEGIN_SIGN_IN")
					intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.pendingIntent)
					try {
						activity.startActivity(intent)
					} catch (e: Exception) {
						// A failed startActivity is reported through a DeferredTask with code 22
						// on the controller's executor, but only while the request is still not
						// cancelled, so a cancelled caller gets no callback.
						if (!CancellationChecks.isCancelled(binder)) {
							callback.executor().execute(DeferredTask(callback, 22))
						}
					}
					Unit
				}
			}
			// Same steps as branch 2, but for a plain PendingIntent tagged SIGN_IN_INTENT, with
			// failure code 23.
			3 -> {
				val binding = instance as CancellationSignal?
				val callback = arg0 as SignInIntentController
				val activity = callback.context
				val value = context as PendingIntent
				return if (CancellationChecks.isCancelled(binding)) {
					Unit
				} else {
					val intent = Intent(activity, HiddenActivity::class.java)
					HiddenActivityIntents.attach(callback.resultReceiver, intent, "SIGN_IN_INTENT")
					intent.putExtra("EXTRA_FLOW_PENDING_INTENT", value)
					try {
						activity.startActivity(intent)
					} catch (e: Exception) {
						if (!CancellationChecks.isCancelled(binding)) {
							callback.executor().execute(DeferredTask(callback, 23))
						}
					}
					Unit
				}
			}
			4 -> {
				val request = instance as SecureConnector
				val exchange = arg0 as SocketTarget
				val builder = context as TlsSettingsBuilder
				val context1 = request.settings
				val httpScope = context1.tls
				val configurations = builder.entries
				// The entries of the connector's TLS settings and of the builder are combined
				// through addAll, and the settings' options reference is copied onto the builder.
				CollectionHelpers.addAll(httpScope.entries, configurations)
				val urlBuilder = httpScope.options
				builder.options = urlBuilder
				// When the settings give no server name, the host name of the target socket's
				// address is used instead, so serverName ends up null only if that lookup yields
				// null too.
				var protocol = httpScope.serverName
				builder.serverName = protocol
				if (protocol == null) {
					protocol = exchange.address.getHostName()
				}
				builder.serverName = protocol
				return Unit
			}
			// Removes the queued runnable from the handler so it no longer runs, whatever
			// throwable arrives, including null.
			5 -> {
				val value = instance as CallbackHost
				val runnable = arg0 as PendingCallback
				val error = context as Throwable?
				value.handler.removeCallbacks(runnable)
				return Unit
			}
			6 -> return Hd.a(instance as Hd, arg0 as tm, context as InMobiNative)
			7 -> return Hd.a(instance as Hd, arg0 as InMobiAdRequestStatus, context as InMobiNative)
			8 -> return Hd.a(instance as Hd, arg0 as AdMetaInfo, context as InMobiNative)
			9 -> {
				val value = instance as InAppUpdateHandler
				val activity = arg0 as Activity
				val updateInfo = context as AppUpdateInfo
				// The flow is started only when availability is 3 (in Play Core terms, a
				// developer-triggered update already in progress) and the stored type is 1
				// (immediate). 1276 is the request code the activity result comes back with.
				if (updateInfo.updateAvailability() == 3) {
					val type = value.updateType
					if (type != null && type.toInt() == 1) {
						try {
							val mgr = value.updateManager
							if (mgr != null) {
								mgr.startUpdateFlowForResult(
									updateInfo,
									activity,
									AppUpdateOptions.defaultOptions(1),
									1276
								)
							}
						} catch (e: IntentSender.SendIntentException) {
							// A failed intent send is only logged, so the caller gets Unit either
							// way.
							Log.e("in_app_update", "Could not start update flow", e)
						}
					}
				}
				return Unit
			}
			10 -> {
				val value = instance as InAppUpdateHandler
				val result = arg0 as ResultCallback
				val info = context as AppUpdateInfo
				// The stored info is replaced on every check before the result map is built.
				value.updateInfo = info
				// Builds a ten-entry map of the update info for the result callback. Entries 2 and
				// 4 list the failed preconditions for immediate (type 1) and flexible (type 0)
				// updates as integers, each copied into a list sized from the source collection
				// and then passed through W.
				val pairs = arrayOfNulls<kotlin.Pair<String, Any?>>(10)
				pairs[0] = kotlin.Pair("updateAvailability", info.updateAvailability())
				pairs[1] = kotlin.Pair("immediateAllowed", info.isUpdateTypeAllowed(1))
				val failed = info.getFailedUpdatePreconditions(AppUpdateOptions.defaultOptions(1))
				val preconditions = CollectionSizes.sizeOrDefault(failed, 10)
				val list = ArrayList<Int>(preconditions)
				for (item in failed) {
					list.add((item as Int))
				}
				pairs[2] = kotlin.Pair("immediateAllowedPreconditions", CollectionsKt.W(list))
				pairs[3] = kotlin.Pair("flexibleAllowed", info.isUpdateTypeAllowed(0))
				val failed2 = info.getFailedUpdatePreconditions(AppUpdateOptions.defaultOptions(0))
				val preconditions2 = CollectionSizes.sizeOrDefault(failed2, 10)
				val list2 = ArrayList<Int>(preconditions2)
				for (item in failed2) {
					list2.add((item as Int))
				}
				pairs[4] = kotlin.Pair("flexibleAllowedPreconditions", CollectionsKt.W(list2))
				pairs[5] = kotlin.Pair("availableVersionCode", info.availableVersionCode())
				pairs[6] = kotlin.Pair("installStatus", info.installStatus())
				pairs[7] = kotlin.Pair("packageName", info.packageName())
				pairs[8] = kotlin.Pair("clientVersionStalenessDays", info.clientVersionStalenessDays())
				pairs[9] = kotlin.Pair("updatePriority", info.updatePriority())
				val map = MapFactory.mapOf(pairs)
				result.success(map)
				return Unit
			}
			11 -> {
				val key = instance as KSerializer<*>
				val value2 = arg0 as KSerializer<*>
				val obj = context as DescriptorBuilder
				// Adds two elements, named key and value in that order, each using its own
				// serializer's descriptor.
				DescriptorBuilder.element(obj, "key", key.descriptor)
				DescriptorBuilder.element(obj, "value", value2.descriptor)
				return Unit
			}
			12 -> {
				val value = instance as ShareHandler
				val result2 = arg0 as ResultCallback
				val serviceResult = context as ResultBox
				val value3 = serviceResult.value
				val error = ResultBox.exceptionOf(value3)
				// A successful share does nothing here. On failure the tracker is marked done and
				// its callback cleared before the error is reported, so the tracker holds no
				// callback after the error reply.
				if (error == null) {
					val unit = value3 as Unit
				} else {
					val value2 = value.tracker as ShareResultTracker
					val val2 = value2.done
					val flag = true
					val2.set(flag)
					value2.callback = null
					result2.error("Share failed", error.message, error)
				}
				return Unit
			}
			13 -> {
				// The value is offered to the target first and only then passed to the optional
				// listener; a null listener just skips the second step.
				val value = instance as StateTarget
				val continuation = arg0 as UpdateListener?
				value.offer(context)
				if (continuation != null) {
					continuation.accept(context)
				}
				return Unit
			}
			14 -> {
				val value = instance as CompositionRunner
				var exception = arg0 as Throwable?
				var cause = context as Throwable?
				synchronized(value.stateLock) {
					// a completion cause other than cancellation is kept as suppressed
					if (exception != null) {
						if (cause != null) {
							if (cause is CancellationException) {
								cause = null
							}
							if (cause != null) {
								Throwables.addSuppressed(exception, cause)
							}
						}
					} else {
						exception = null
					}
					// closeCause gets the exception, with any non-cancellation cause attached, or
					// null when no exception was given. The ShutDown state update follows inside
					// the same lock, so both change together for any holder of stateLock. For
					// example, an IOException with a CancellationException cause is stored with
					// nothing suppressed.
					value.closeCause = exception
					val job = value.state
					val state = RunnerState.ShutDown
					job.update(null, state)
				}
				return Unit
			}
			// Launches a coroutine labelled cio-tls-closer that runs SuspendTask with code 22 over
			// the channel, with the connection as the first argument. The branch returns Unit
			// without waiting for it.
			15 -> {
				val value = instance as TlsConnection
				val context2 = arg0 as ClosableChannel
				val throwable = context as Throwable?
				Launchers.launch(value, CoroutineLabel("cio-tls-closer"), null, SuspendTask(value, context2, null, 22), 2)
				return Unit
			}
			16 -> {
				val value = instance as PromptBridge
				val result2 = arg0 as JsPromptResult
				val xVar = context as TaskOutcome
				// A failed outcome goes to the host's error channel, and requireNonNull makes a
				// missing error throw a NullPointerException. A success confirms the prompt with
				// the string, or cancels it when the string is null. Unlike the other branches,
				// this one returns null.
				if (xVar.failed) {
					val value2 = value.host
					val action = value2.errorChannel
					val obj2 = xVar.error
					Objects.requireNonNull(obj2)
					action.fail(obj2)
				} else {
					val value3 = xVar.result as String?
					if (value3 != null) {
						result2.confirm(value3)
					} else {
						result2.cancel()
					}
				}
				return null
			}
			17 -> {
				val value = instance as com.moloco.sdk.internal.publisher.h
				val callback = arg0 as com.moloco.sdk.internal.publisher.g
				val completed = context as Boolean
				// The Boolean is not checked, so the completion is reported with ad info built
				// from the callback's b whatever its value.
				value.onRewardedVideoCompleted(createAdInfo(callback.b))
				return Unit
			}
			18 -> {
				val value = (instance as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r).h
				val cb = arg0 as com.moloco.sdk.internal.publisher.c1
				val registration = context as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
				// Three of the listed values update value with true, and five others each call a
				// method on cb. A c instance passes its a field to cb.a. The values f and d fall
				// through doing nothing, and anything else throws NoWhenBranchMatchedException.
				if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e) {
					value.update(null, true)
				} else if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a) {
					value.update(null, true)
				} else if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c) {
					value.update(null, true)
				} else if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g) {
					cb.a(true)
				} else if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h) {
					cb.b()
				} else if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b) {
					cb.a(false)
				} else if (registration == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a) {
					cb.c()
				} else if (registration is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
					cb.a((registration as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c).a)
				} else if (registration != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f
					&& registration != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d) {
					throw NoWhenBranchMatchedException()
				}
				return Unit
			}
			19 -> {
				val callback0 = instance as Function0<Unit>
				val controller = arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k?
				val url = context as String
				// callback0 runs before the url goes to the controller, and a null controller only
				// skips the second call.
				callback0.invoke()
				if (controller != null) {
					controller.a(url)
				}
				return Unit
			}
			20 -> {
				val callback = instance as Function1<Any?, Unit>
				val result = arg0 as MutableValue
				val dimensions = context as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
				// The new value is stored before the callback runs, so code reading result inside
				// the callback already sees it.
				result.setValue(dimensions)
				callback.invoke(dimensions)
				return Unit
			}
			21 -> {
				val calculator = instance as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
				val callback = arg0 as Function1<Any?, Unit>
				val constraints = context as PlacedLayout
				val identity = calculator.a
				// Pixels are divided by display density to get dp; for example, an x of 300 px at
				// density 2.0 gives 150. The window position is taken from local point 0, and the
				// packed size is split into its low 32 bits (widthDp2) and high 32 bits
				// (heightDp2).
				val widthDp = ((PackedOffsets.xOf(constraints.toWindow(0L))).toInt()) / Resources.getSystem().displayMetrics.density
				val heightDp = ((PackedOffsets.yOf(constraints.toWindow(0L))).toInt()) / Resources.getSystem().displayMetrics.density
				val widthSize = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(widthDp, heightDp)
				val widthDp2 = ((constraints.packedSize() and 0xffffffffL).toInt()) / Resources.getSystem().displayMetrics.density
				val heightDp2 = ((constraints.packedSize() shr 32).toInt()) / Resources.getSystem().displayMetrics.density
				val heightSize = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(heightDp2, widthDp2)
				val newScreenSize = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(identity, widthSize, heightSize)
				var hasSize = true
				if (!(widthDp2 > 0f)) {
					hasSize = false
				}
				// The callback fires only for a positive width and height and a result that
				// differs from the current calculator, so a zero size such as 0 by 50 returns
				// without calling it.
				if (!hasSize || !(heightDp2 > 0f) || newScreenSize == calculator) {
					return Unit
				}

				callback.invoke(newScreenSize)

				return Unit
			}
			22 -> {
				val factory = instance as Function2<Any?, Any?, Any?>
				val properties = arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n
				val context = context as Context
				// The factory receives the context first and the properties second, and its result
				// must be a View or the cast throws.
				return (factory.invoke(context, properties) as View)
			}
			else -> return ub.a(instance as ub, arg0 as Jg, context as Ej)
		}
	}
}
