/*
 * Runs one of many short blocks, chosen by an integer variant, on two untyped inputs held in
 * fields. The blocks compare data versions, run an interruptible blocking call, edit or query
 * preference maps, build a share chooser intent, parse or gunzip bid responses, report revenue
 * events, wire banner and fullscreen ad views, forward playback, script and web view events, and
 * open progressive media files. A caller invokes an instance as a two-argument function: invoke
 * calls create to build a fresh instance with the right subject, then runs invokeSuspend once with
 * Unit. No branch suspends, so each branch returns its value or throws directly.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Base64
import android.webkit.WebView
import com.moloco.sdk.acm.SuspendTask
import com.moloco.sdk.acm.db.ViewFactory
import com.moloco.sdk.acm.services.EventRegistry
import com.moloco.sdk.acm.services.WebViewBridge
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Outcome
import com.moloco.sdk.internal.OutcomeFailure
import com.moloco.sdk.internal.OutcomeSuccess
import com.moloco.sdk.internal.ilrd.RevenueEvent
import com.moloco.sdk.internal.ilrd.RevenueEventCollector
import com.moloco.sdk.internal.ilrd.RevenueReporter
import com.moloco.sdk.internal.ilrd.RevenueRequest
import com.moloco.sdk.internal.ortb.BidResponseParser
import com.moloco.sdk.internal.ortb.BidResponses
import com.moloco.sdk.internal.ortb.MalformedBidError
import com.moloco.sdk.internal.ortb.UnexpectedBidError
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.utils.StorageStats
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdDisplay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FullscreenAdListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdSession
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.BannerJob
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticBannerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TemplateFullscreenAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastAdImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgressDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamComplete
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamFailure
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamInProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamStatus
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidJsCommand
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AutoplayMode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.MessageForwarder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HtmlResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IframeResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.StaticResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AssetHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackToggle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ClickEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ErrorEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastPlaybackEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.ActivityCloser
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.ControllablePlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.PlayerController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.PlayingChanged
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.ProgressiveMediaFileDataSource
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream
import kotlin.coroutines.EmptyCoroutineContext
import net.norrorel.cm_sdk_android_v3.WebViewManager

// Several small suspend blocks merged into one class; `variant` selects the block.
class TaskCoroutine : CoroutineImpl, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch run by invokeSuspend. create copies it to every new instance, so a given
     * lambda always runs the same block.
     */
    @JvmField
    val variant: Int

    /**
     * First input of the block. It is either a value captured at construction or, for variants not
     * listed in create, the parameter passed to the lambda. It is a var because create assigns it
     * after the second constructor runs.
     */
    @JvmField
    var subject: Any? = null

    /**
     * Second input of the block. Both constructors capture it, and each branch casts it to the
     * type that branch expects.
     */
    @JvmField
    val argument: Any?

    constructor(subject: Any?, argument: Any?, continuation: CoroutineContinuation?, variant: Int) : super(2, continuation) {
        // create uses this constructor for variants whose subject is captured, so both inputs
        // carry over unchanged.
        this.variant = variant
        this.subject = subject
        this.argument = argument
    }

    /**
     * Leaves subject null. create fills it with the lambda parameter right after construction.
     */
    constructor(argument: Any?, continuation: CoroutineContinuation?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.argument = argument
    }

    /**
     * Builds a new instance for every call, so concurrent calls never share the subject field. The
     * listed variants keep the captured subject and ignore value. Every other variant takes value
     * as its subject; for example, variant 0 receives the DataState it compares.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (variant) {
            5, 8, 9, 10, 11, 13, 14, 16, 17, 20, 21, 22, 25, 26, 27, 28 ->
                TaskCoroutine(subject, argument, completion, variant)
            else -> {
                // Blocks that receive the lambda's parameter keep it as the subject
                val task = TaskCoroutine(argument, completion, variant)
                task.subject = value
                task
            }
        }
    }

    /**
     * Runs the block synchronously on the fresh instance and returns its value. p2 must be the
     * caller's continuation, otherwise the cast fails.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation) as TaskCoroutine).invokeSuspend(Unit)
    }

    /**
     * Dispatches on variant. The result parameter only carries the resume outcome, and each branch
     * passes it to Results.throwOnFailure before doing its work.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            // Returns true only when the subject is a VersionedData whose version is at most the
            // argument's version. For example, versions 3 against 5 give true, 6 against 5 give
            // false, and any other DataState gives false.
            0 -> {
                Results.throwOnFailure(result)
                val state = subject as DataState
                state is VersionedData && state.version <= (argument as VersionedData).version
            }
            // Runs the argument's blocking block while an InterruptState is registered on this
            // coroutine's job, so job completion can reach the blocked thread.
            1 -> {
                val scope = subject as TaskScope
                Results.throwOnFailure(result)
                val coroutineContext = scope.coroutineContext
                val block = argument as InterruptibleBlock
                try {
                    val state = InterruptState()
                    // Registers the state as a completion handler on the job of this context,
                    // passing true as the flag. The returned handle is stored on the state.
                    state.cancelHandle = Jobs.invokeOnCompletion(Jobs.jobOf(coroutineContext), true, state)
                    val updater = InterruptState.STATE_UPDATER
                    // A state of 0 is confirmed by a compareAndSet to 0 and then runs the block;
                    // if the CAS loses, the loop rereads. States 2 and 3 also run the block. Any
                    // other value goes to InterruptState.invalidState and then throws.
                    while (true) {
                        val current = updater.get(state)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                InterruptState.invalidState(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(state, current, 0)) {
                            continue
                        }
                        // clearInterrupt runs in finally, so the state is reset whether the block
                        // returns a value or throws.
                        try {
                            return block.invoke()
                        } finally {
                            state.clearInterrupt()
                        }
                    }
                    @Suppress("UNREACHABLE_CODE")
                    null
                } catch (e1: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e1)
                }
            }
            // Applies the argument function to the prefs subject. Its return value is discarded,
            // and the block yields Unit.
            2 -> {
                Results.throwOnFailure(result)
                val prefs = subject as MutablePrefs
                @Suppress("UNCHECKED_CAST")
                (argument as Function1<Any?, Any?>).invoke(prefs)
                Unit
            }
            // Adds the owner as an observer only while its lifecycle is at INITIALIZED or later.
            // In any other state, the job of the scope is cancelled instead.
            3 -> {
                Results.throwOnFailure(result)
                val scope = subject as TaskScope
                val owner = argument as LifecycleBoundScope
                val lifecycle = owner.lifecycle
                if (lifecycle.currentState().compareTo(LifecyclePhase.INITIALIZED) >= 0) {
                    lifecycle.addObserver(owner)
                } else {
                    Jobs.cancel(scope.coroutineContext, null)
                }
                Unit
            }
            4 -> {
                Results.throwOnFailure(result)
                throw NullPointerException()
            }
            // Builds a chooser Intent from a map with the keys text, uri, subject, title, paths
            // and mimeTypes. List entries that are not strings are silently dropped by
            // filterIsInstance.
            5 -> {
                Results.throwOnFailure(result)
                val helper = subject as ShareHelper
                val map = argument as Map<*, *>
                val context = helper.context as Context
                val file = helper.shareCacheFolder()
                val files = file.listFiles()
                // Clear whatever an earlier share left in the cache folder
                if (file.exists() && files != null && files.size != 0) {
                    for (file1 in files) {
                        file1.delete()
                    }
                    // The folder is deleted only in this branch, that is, when it existed and held
                    // at least one entry. An empty folder stays in place.
                    file.delete()
                }
                val text = map["text"] as String?
                val sharedUri = map["uri"] as String?
                val shareSubject = map["subject"] as String?
                val title = map["title"] as String?
                val paths = (map["paths"] as List<*>?)?.filterIsInstance<String>()
                val mimeTypes = (map["mimeTypes"] as List<*>?)?.filterIsInstance<String>()
                // A missing paths entry means a text share. An empty list still counts as a file
                // share and fails further down.
                val uris: ArrayList<Uri>?
                if (paths != null) {
                    uris = ArrayList(paths.size)
                    for (path in paths) {
                        val file1 = File(path)
                        var inCache = false
                        try {
                            // The check compares canonical paths, so a path written with ..
                            // segments or links is compared by its resolved form. If
                            // canonicalisation throws, the file counts as outside the folder and
                            // is copied.
                            inCache = file1.canonicalPath.startsWith(helper.shareCacheFolder().canonicalPath, false)
                        } catch (e1: IOException) {
                        }
                        if (!inCache) {
                            val folder = helper.shareCacheFolder()
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                            // The copy keeps the source file's name inside the cache folder, and
                            // the URI points at the copy, not the original.
                            val copy = File(folder, file1.name)
                            FileCopy.copy(file1, copy)
                            // The activity is used when one is set; otherwise the application
                            // context is used. The same choice is repeated for the permission
                            // grants below.
                            val owner: Context = (helper.activity as Activity?) ?: context
                            uris.add(FileUris.uriForFile(owner, (helper.providerAuthority as LazyValue).value as String, copy))
                            continue
                        }
                        Failures.fail("Shared file can not be located in '${helper.shareCacheFolder().canonicalPath}'")
                        return null
                    }
                } else {
                    uris = null
                }
                val intent = Intent()
                // Without paths, a plain-text SEND is built. The uri entry wins over text when
                // both are present, and subject and title are added only when they are not blank.
                if (uris == null) {
                    intent.setAction("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", sharedUri ?: text)
                    if (shareSubject != null && !shareSubject.isBlank()) {
                        intent.putExtra("android.intent.extra.SUBJECT", shareSubject)
                    }
                    if (title != null && !title.isBlank()) {
                        intent.putExtra("android.intent.extra.TITLE", title)
                    }
                } else {
                    // An empty paths list produces an empty URI list, so the share fails with the
                    // no-files message and returns null.
                    if (uris.isEmpty()) {
                        Failures.fail("Error sharing files: No files found")
                        return null
                    }
                    val anyType = "*/*"
                    if (uris.size == 1) {
                        val type = if (mimeTypes != null && !mimeTypes.isEmpty()) mimeTypes.first() else anyType
                        intent.setAction("android.intent.action.SEND")
                        intent.setType(type)
                        intent.putExtra("android.intent.extra.STREAM", uris.first())
                    } else {
                        intent.setAction("android.intent.action.SEND_MULTIPLE")
                        // Narrow to the shared type, to "base/*" when only the base matches, else "*/*"
                        var type: String
                        if (mimeTypes != null && !mimeTypes.isEmpty()) {
                            if (mimeTypes.size != 1) {
                                type = mimeTypes.first()
                                for (i in 1 until mimeTypes.size) {
                                    if (type != mimeTypes[i]) {
                                        if (ShareHelper.mimeTypeBase(type) != ShareHelper.mimeTypeBase(mimeTypes[i])) {
                                            type = anyType
                                            break
                                        }
                                        type = ShareHelper.mimeTypeBase(mimeTypes[i]) + "/*"
                                    }
                                }
                            } else {
                                type = mimeTypes.first()
                            }
                        } else {
                            type = anyType
                        }
                        // Several files always travel as a parcelable URI list under EXTRA_STREAM,
                        // even when their types differ.
                        intent.setType(type)
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
                    }
                    // For file shares, text, subject and title are attached alongside the files
                    // only when they are not blank. Unlike the text path, the uri entry is not
                    // used here.
                    if (text != null && !text.isBlank()) {
                        intent.putExtra("android.intent.extra.TEXT", text)
                    }
                    if (shareSubject != null && !shareSubject.isBlank()) {
                        intent.putExtra("android.intent.extra.SUBJECT", shareSubject)
                    }
                    if (title != null && !title.isBlank()) {
                        intent.putExtra("android.intent.extra.TITLE", title)
                    }
                    // The read grant on the intent lets the chosen target open the provider URIs.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The chooser reports the picked target through a broadcast PendingIntent. Its
                // flags combine the lazily resolved immutability flag with FLAG_UPDATE_CURRENT.
                // Request code 0 means every share updates the same PendingIntent instead of
                // creating a new one.
                val chooser = Intent.createChooser(
                    intent,
                    title,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, SharePlusPendingIntent::class.java),
                        ((helper.immutabilityFlag as LazyValue).value as Number).toInt() or PendingIntent.FLAG_UPDATE_CURRENT
                    ).intentSender
                )
                // For file shares only, every activity returned for the chooser gets read and
                // write grants on every URI. This is in addition to the read flag already set on
                // the intent.
                if (uris != null) {
                    val resolved = ((helper.activity as Activity?) ?: context).packageManager
                        .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                    for (info in resolved) {
                        val packageName = info.activityInfo.packageName
                        for (uri in uris) {
                            val owner: Context = (helper.activity as Activity?) ?: context
                            owner.grantUriPermission(
                                packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                        }
                    }
                }
                // The block returns the chooser intent without starting it.
                chooser
            }
            // Returns true when the argument is the KeySets.ALL marker, compared by identity, or
            // when any requested name is missing from the stored keys. An empty set gives false.
            // For example, stored {a, b} with requested {a, c} gives true, and requested {a} gives
            // false.
            6 -> {
                Results.throwOnFailure(result)
                val names = ArrayList<Any?>()
                // Only key names are collected, so the stored values play no part in the check.
                for (key in (subject as MutablePrefs).asMap().keys) {
                    names.add((key as PrefKey).name)
                }
                val keys = argument as Set<*>
                var found = false
                if (keys !== KeySets.ALL) {
                    // True as soon as one requested key is not stored yet
                    if (!keys.isEmpty()) {
                        for (key in keys) {
                            if (!names.contains(key as String)) {
                                found = true
                                break
                            }
                        }
                    }
                } else {
                    found = true
                }
                found
            }
            // Removes each named key one by one. A null list clears every entry instead.
            7 -> {
                val prefs = subject as MutablePrefs
                Results.throwOnFailure(result)
                val names = argument as List<*>?
                if (names != null) {
                    for (name in names) {
                        prefs.remove(PrefKey(name as String))
                    }
                } else {
                    // checkNotFrozen guards only the bulk clear here; removal by name goes through
                    // prefs.remove.
                    prefs.checkNotFrozen()
                    prefs.entries.clear()
                }
                Unit
            }
            // Stops loading, passes the error message to the delegate, and then completes with a
            // failure that carries the same exception. When the message is null, the delegate gets
            // a generic fallback text instead.
            8 -> {
                val error = argument as Exception
                Results.throwOnFailure(result)
                val manager = subject as WebViewManager
                manager.webView?.stopLoading()
                val delegate = manager.delegate
                if (delegate != null) {
                    delegate.didReceiveError(error.message ?: "Unknown error occurred")
                }
                manager.executeCompletion(Result.failure(error))
                Unit
            }
            9 -> {
                Results.throwOnFailure(result)
                val name = subject as String
                val iterator = EventRegistry.listeners.iterator()
                // With no registered listeners, the block returns Unit.
                if (!iterator.hasNext()) {
                    Unit
                } else {
                    if (iterator.next() == null) {
                        EventRegistry.record(name)
                        throw NullPointerException()
                    }
                    Assertions.unexpected()
                    null
                }
            }
            // Registers the reporter as an observer of the lifecycle given as subject.
            10 -> {
                Results.throwOnFailure(result)
                (subject as ObservedLifecycle).addObserver(argument as RevenueReporter)
                Unit
            }
            // Returns a new request built from the reporter's base parameters and the string
            // argument.
            11 -> {
                Results.throwOnFailure(result)
                RevenueRequest((subject as RevenueReporter).baseParams, argument as String)
            }
            // Logs the event, then launches EventTask variant 5 with the reporter and the event on
            // the reporter's own scope. This block returns Unit without waiting for that task.
            12 -> {
                Results.throwOnFailure(result)
                val event = subject as RevenueEvent
                MolocoLogger.info("IlrdService", "Revenue event: $event")
                val reporter = (argument as RevenueEventCollector).reporter as RevenueReporter
                Launcher.start(reporter.scope, EmptyCoroutineContext, StartMode.DEFAULT, EventTask(reporter, event, null, 5))
                Unit
            }
            // Decodes the body into a BidResponse, normalises it, and wraps the result in an
            // Outcome. A SerializationFailure becomes MalformedBidError with its detail, and any
            // other exception becomes UnexpectedBidError.
            13 -> {
                Results.throwOnFailure(result)
                val outcome: Outcome
                outcome = try {
                    val json = (subject as BidResponseParser).json
                    val body = argument as String
                    val response = BidResponses.normalize(json.decode(body, BidResponse.serializer()) as BidResponse)
                    OutcomeSuccess(response)
                } catch (failure: SerializationFailure) {
                    OutcomeFailure(MalformedBidError(failure.detail))
                } catch (e1: CancellationException) {
                    throw e1
                } catch (e1: Exception) {
                    OutcomeFailure(UnexpectedBidError(e1))
                }
                outcome
            }
            // Base64-decodes the body with default flags, then gunzips it into a UTF-8 string.
            // When either step fails, the failure is only logged and the block returns null.
            14 -> {
                Results.throwOnFailure(result)
                MolocoLogger.debug(
                    "Base64GzippedBidProcessor",
                    "Starting bid response pre-process with base64 decode and gunzip"
                )
                val body = argument as String
                var processed: String? = null
                try {
                    val decoded = Base64.decode(body, 0)
                    MolocoLogger.debug("Base64GzippedBidProcessor", "Base64 decoded bidresponse: $decoded")
                    val stream = ByteArrayInputStream(decoded)
                    // The GZIP stream and the copy loop both use 2048-byte buffers. The loop stops
                    // when read returns -1.
                    val gzip = GZIPInputStream(stream, 2048)
                    val output = ByteArrayOutputStream()
                    val buffer = ByteArray(2048)
                    try {
                        while (true) {
                            val read = gzip.read(buffer)
                            if (read == -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        processed = String(output.toByteArray(), Charsets.UTF_8)
                    } catch (e1: Exception) {
                        MolocoLogger.warn(
                            "Base64GzippedBidProcessor",
                            "Failed to unzip bidresponse, perhaps a non-gzipped response"
                        )
                    } finally {
                        // Both streams are closed in finally, whether or not the unzip succeeded.
                        stream.close()
                        gzip.close()
                    }
                } catch (e1: Exception) {
                    MolocoLogger.warn(
                        "Base64GzippedBidProcessor",
                        "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response"
                    )
                }
                MolocoLogger.debug("Base64GzippedBidProcessor", "Processed bidresponse: $processed")
                processed
            }
            // Launches BannerJob variants 0 and 1 on the scope before the view exists. It then
            // builds the frame from the renderer, attaches the watermark, and sets that frame as
            // the ad view.
            15 -> {
                Results.throwOnFailure(result)
                val scope = subject as TaskScope
                val banner = argument as StaticBannerImpl
                Launcher.launch(scope, null, null, BannerJob(banner, null, 0), 3)
                Launcher.launch(scope, null, null, BannerJob(banner, null, 1), 3)
                val layout = ViewFactory.createFrame(banner.context, banner.renderer)
                (banner.watermark as Watermark).attachTo(layout)
                banner.setAdView(layout)
                Unit
            }
            // Cancels every job in the subject list, then calls ActivityCloser.close. After that
            // it schedules TaskRunnable variant 8 for the ad one second later.
            16 -> {
                Results.throwOnFailure(result)
                for (job in subject as List<*>) {
                    (job as CancellableJob).cancel(null)
                }
                MolocoLogger.info("TemplateFullscreenAd", "Calling close()")
                ActivityCloser.close()
                // The handler is bound to the main looper, so the delayed step runs on the main
                // thread whichever thread this block runs on.
                val handler = Handler(Looper.getMainLooper())
                val ad = argument as TemplateFullscreenAd
                handler.postDelayed(TaskRunnable(ad, 8), 1000L)
                Unit
            }
            // Classifies the volume holding the asset file by the percentage used: below 50 is
            // low, below 75 is medium, and anything else is high. For example, 100 GB total with
            // 40 GB available gives (100 - 40) * 100 / 100 = 60, which is medium.
            17 -> {
                Results.throwOnFailure(result)
                val session = subject as AdSession
                val file = (argument as AssetHolder).asset.file
                var stats: StorageStats? = null
                try {
                    // StatFs reads the parent directory, or the file's own path when it has no
                    // parent. Any exception leaves stats null, so the level stays null.
                    val fs = StatFs(file.parent ?: file.absolutePath)
                    stats = StorageStats(fs.availableBytes, fs.totalBytes)
                } catch (e1: Exception) {
                }
                var level: String? = null
                if (stats != null) {
                    val total = stats.totalBytes
                    // A total of zero yields no percentage, which avoids a division by zero.
                    // Integer division truncates, so 74.9 percent counts as 74 and stays medium.
                    val usedPercent: Int? = if (total > 0L) {
                        ((total - stats.availableBytes) * 100L / total).toInt()
                    } else {
                        null
                    }
                    if (usedPercent != null) {
                        level = if (usedPercent < 50) "low" else if (usedPercent < 75) "medium" else "high"
                    }
                }
                // The level is assigned even when it is null, replacing any earlier value on the
                // session.
                session.storageLevel = level
                Unit
            }
            // Maps playback events to the show listener. COMPLETED calls onClose(true) and CLOSED
            // calls onClose(false). ClickEvent and ErrorEvent are forwarded. STARTED, PAUSED,
            // RESUMED, MUTED, UNMUTED and REPLAYED do nothing, and any other event throws. Nothing
            // is called when no listener is set.
            18 -> {
                val display: AdDisplay = argument as VastAdImpl
                Results.throwOnFailure(result)
                val event = subject as VastAdEvent
                if (event == VastPlaybackEvent.COMPLETED) {
                    val adShowListener = display.adShowListener as FullscreenAdListener?
                    adShowListener?.onClose(true)
                } else if (event != VastPlaybackEvent.STARTED) {
                    if (event == VastPlaybackEvent.CLOSED) {
                        val adShowListener = display.adShowListener as FullscreenAdListener?
                        adShowListener?.onClose(false)
                    } else if (event == ClickEvent) {
                        val adShowListener = display.adShowListener as FullscreenAdListener?
                        adShowListener?.onClick()
                    } else if (event is ErrorEvent) {
                        val adShowListener = display.adShowListener as FullscreenAdListener?
                        adShowListener?.onError(event.error)
                    } else if (event != VastPlaybackEvent.PAUSED &&
                        event != VastPlaybackEvent.RESUMED &&
                        event != VastPlaybackEvent.MUTED &&
                        event != VastPlaybackEvent.UNMUTED &&
                        event != VastPlaybackEvent.REPLAYED
                    ) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            // Evaluates the script of the command through the web view bridge of the controller.
            19 -> {
                Results.throwOnFailure(result)
                val command = subject as MraidJsCommand
                ((argument as MraidController).bridge as WebViewBridge).evaluate(command.script)
                Unit
            }
            // Runs the argument as script by loading it as a javascript: URL in the bridge's
            // template web view.
            20 -> {
                Results.throwOnFailure(result)
                ((subject as WebViewBridge).webView as TemplateWebView).loadUrl("javascript:" + (argument as String))
                Unit
            }
            // REQUIRE_GESTURE and ALLOW_WITHOUT_GESTURE set the gesture requirement explicitly.
            // Any other mode writes back the current setting unchanged.
            21 -> {
                Results.throwOnFailure(result)
                val webView: WebView = subject as TemplateWebView
                val settings = webView.settings
                val mode = argument as AutoplayMode
                val requiresGesture = when (mode) {
                    AutoplayMode.REQUIRE_GESTURE -> true
                    AutoplayMode.ALLOW_WITHOUT_GESTURE -> false
                    else -> webView.settings.mediaPlaybackRequiresUserGesture
                }
                settings.mediaPlaybackRequiresUserGesture = requiresGesture
                Unit
            }
            // Passes the string message on to the target of the forwarder.
            22 -> {
                Results.throwOnFailure(result)
                (subject as MessageForwarder).target.handle(argument as String)
                Unit
            }
            // Hands the event to the callback given as argument.
            23 -> {
                Results.throwOnFailure(result)
                val event = subject as VastAdEvent
                (argument as EventCallback).invoke(event)
                Unit
            }
            // Logs the byte progress of in-progress statuses. Returns true only for a completed or
            // failed stream; any other status gives false.
            24 -> {
                Results.throwOnFailure(result)
                val status = subject as MediaStreamStatus
                if (status is MediaStreamInProgress) {
                    val progress = status.progress
                    MolocoLogger.info(
                        "VastAdLoaderImpl",
                        "Stream status: ${progress.downloaded}/${progress.total} bytes downloaded"
                    )
                }
                status is MediaStreamComplete || status is MediaStreamFailure
            }
            // Plays when the toggle's playing value is true; otherwise it pauses.
            25 -> {
                Results.throwOnFailure(result)
                val player = subject as ControllablePlayer
                if ((argument as PlaybackToggle).playing as Boolean) {
                    player.play()
                } else {
                    player.pause()
                }
                Unit
            }
            // Stores in the holder the URL of a resource that mentions mraid.js, matched
            // case-insensitively. Iframe and HTML content qualify directly, while static resources
            // qualify only with a JS creative type. For example, a static image resource whose URL
            // contains mraid.js stores null. Resource types outside these three throw.
            26 -> {
                Results.throwOnFailure(result)
                val holder = subject as ScriptUrlHolder
                val resource = argument as VastResource
                var scriptUrl: String? = null
                if (resource is IframeResource) {
                    val url = resource.content.value
                    if (url.contains("mraid.js", true)) {
                        scriptUrl = url
                    }
                } else if (resource is HtmlResource) {
                    val url = resource.content.value
                    if (url.contains("mraid.js", true)) {
                        scriptUrl = url
                    }
                } else {
                    if (resource !is StaticResource) {
                        throw NoWhenBranchMatchedException()
                    }
                    val data = resource.data
                    val url = data.url
                    if (data.creativeType == CreativeType.JS) {
                        if (url.contains("mraid.js", true)) {
                            scriptUrl = url
                        }
                    }
                }
                holder.value = scriptUrl
                Unit
            }
            // Opens the completed or still-downloading file at range.position and records the open
            // file and the remaining byte count on the source. The block returns that count.
            27 -> {
                val range = argument as DataRange
                val source = subject as ProgressiveMediaFileDataSource
                val url = source.url
                Results.throwOnFailure(result)
                try {
                    val status = source.currentStatus(url)
                    val file: File
                    if (status is MediaStreamComplete) {
                        file = status.file
                    } else {
                        // Any status other than complete or in progress marks a streaming error on
                        // the source and fails the open with an IOException.
                        if (status !is MediaStreamInProgress) {
                            source.hasStreamingError = true
                            MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to download file: $url")
                            throw IOException("Cannot read file: $url")
                        }
                        file = status.file
                    }
                    // A download in progress may not have created the file yet, and in that case
                    // the open fails.
                    if (!file.exists()) {
                        throw IOException("Cannot read file, does not exist yet: $url")
                    }
                    val randomAccessFile = RandomAccessFile(file, "r")
                    randomAccessFile.seek(range.position)
                    source.openFile = randomAccessFile
                    var length = range.length
                    // An unknown length means reading to the end of the file
                    if (length == -1L) {
                        // For example, position 1000 in a file that currently holds 5000 bytes
                        // gives 4000. For a file still downloading, this counts only the bytes
                        // written so far.
                        length = file.length() - range.position
                    }
                    source.bytesRemaining = length
                    // Zero bytes while streaming with no reported progress is flagged as a likely
                    // streaming error. The open still succeeds and returns 0.
                    if (length == 0L && source.isStreaming &&
                        status is MediaStreamInProgress &&
                        status.progress == DownloadProgressDefaults.NONE
                    ) {
                        MolocoLogger.info("ProgressiveMediaFileDataSource", "Streaming error likely detected")
                        source.hasStreamingError = true
                    }
                    source.bytesRemaining
                } catch (e1: IOException) {
                    MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to open file: $url", e1)
                    throw e1
                }
            }
            // Fetches the argument URL through the media cache of the source and returns whatever
            // the cache returns.
            28 -> {
                Results.throwOnFailure(result)
                (subject as ProgressiveMediaFileDataSource).mediaCache.fetch(argument as String)
            }
            else -> {
                // Any variant without its own branch lands here. When playback starts, the current
                // progress job is cancelled and replaced by a new SuspendTask variant 24 launched
                // on the controller's scope. When playback stops, the job is cancelled but the
                // field still holds it.
                Results.throwOnFailure(result)
                val playing = (subject as PlayingChanged).isPlaying
                val controller = argument as PlayerController
                val job = controller.progressJob
                if (playing) {
                    // The old job is cancelled before the new one is launched and stored, so this
                    // path replaces the progress job rather than adding a second one.
                    job?.cancel(null)
                    controller.progressJob = Launcher.launch(controller.scope, null, null, SuspendTask(controller, null, 24), 3)
                } else {
                    job?.cancel(null)
                }
                Unit
            }
        }
    }
}
