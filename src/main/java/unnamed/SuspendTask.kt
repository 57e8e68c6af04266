/*
 * Runs one of nine suspend bodies as a resumable state machine, and the body is fixed by an
 * integer chosen at construction. A caller builds an instance holding up to five arguments. invoke
 * then calls create, which copies those arguments into a fresh instance bound to the given
 * continuation, and runs invokeSuspend on that copy with Unit. invokeSuspend hands control to one
 * private body, which reads label to tell a first entry from a resumption after suspension. Before
 * suspending, a body sets label and may store locals in firstArg and secondArg, so a resumption
 * must reach the same instance.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import java.io.EOFException
import java.io.File
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

// Several coroutine bodies share this class; branch selects the one that runs.
class SuspendTask : SuspendingLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 on first entry and is then set to the step where
     * the body suspended. Any value the body does not expect is reported as an illegal resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * create passes this same number to the copy it builds, so a started task runs the same body
     * as its template.
     */
    @JvmField
    val branch: Int

    /**
     * Mutable because create writes its value parameter here for branches 0, 2, 3 and 5. Branches
     * 2 and 5 also reuse it to keep a local across a suspension.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Also a save slot. Branch 2 keeps the observer handle here while suspended. Branch 5 keeps
     * the job holder here and clears it before its later suspension points.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * The meaning of the read-only slots differs per branch. The constructors for branches 4 and 5
     * fill them out of parameter order, and create mirrors that order when it copies.
     */
    @JvmField
    val fourthArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val fifthArg: Any?

    // Branch 4: response parsing
    constructor(
        input: ReadChannel?,
        output: WriteChannel?,
        context: CoroutineContext?,
        requestTime: Timestamp?,
        request: RequestData?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        this.branch = 4
        this.firstArg = input
        this.secondArg = output
        // The call context goes to fourthArg and the request time to thirdArg. create and
        // runResponse read them back from those same slots.
        this.fourthArg = context
        this.thirdArg = requestTime
        this.fifthArg = request
    }

    // Branch 2: recomposer run
    constructor(
        recomposer: RecomposerImpl?,
        block: RecomposeBlock?,
        clock: FrameClock?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        // firstArg is left null here. create later sets it to the value that starts the coroutine,
        // and runRecomposer reads that value's context to find its job.
        this.branch = 2
        this.thirdArg = recomposer
        this.fourthArg = block
        this.fifthArg = clock
    }

    // Branch 5: collect loop
    constructor(
        counter: IntHolder?,
        flow: DataFlow?,
        otherCounter: IntHolder?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        // thirdArg holds the counter whose value is sent first. fourthArg holds the second
        // counter, which is used when flow is null or by the collector.
        this.branch = 5
        this.thirdArg = counter
        this.fifthArg = flow
        this.fourthArg = otherCounter
    }

    // Branches 0 and 3
    constructor(
        second: Any?,
        third: Serializable?,
        fourth: Any?,
        fifth: Any?,
        completion: CoroutineContinuation?,
        branch: Int,
    ) : super(2, completion) {
        // Branches 0 and 3 receive their first argument later: create writes the coroutine's
        // starting value into firstArg after construction.
        this.branch = branch
        this.secondArg = second
        this.thirdArg = third
        this.fourthArg = fourth
        this.fifthArg = fifth
    }

    // Branches 1, 6, 7 and 8
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: CoroutineContinuation?,
        branch: Int,
    ) : super(2, completion) {
        // Used by branches whose bodies need no starting value, so create ignores its value
        // parameter for branches 1, 6, 7 and 8.
        this.branch = branch
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
        this.fourthArg = fourth
        this.fifthArg = fifth
    }

    /**
     * Builds the instance that actually runs. Each stored argument is cast back to the type the
     * branch's body expects and paired with the new completion, and label starts again at 0.
     */
    override fun create(
        value: Any?,
        completion: CoroutineContinuation,
    ): CoroutineContinuation {
        when (branch) {
            0 -> {
                val task = SuspendTask(
                    secondArg as LifecycleSource?,
                    thirdArg as LifecycleState?,
                    fourthArg as CoroutineContext?,
                    fifthArg as DataFlow?,
                    completion,
                    0,
                )
                // For branch 0 the value becomes the scope that runRepeatOnLifecycle reads from
                // firstArg and passes to the BlockTask.
                task.firstArg = value
                return task
            }
            1 -> return SuspendTask(
                firstArg as RenderTarget?,
                secondArg as RenderSpec?,
                thirdArg as RenderOptions?,
                fourthArg as RenderCallback?,
                fifthArg as Bitmap?,
                completion,
                1,
            )
            2 -> {
                val task = SuspendTask(
                    thirdArg as RecomposerImpl?,
                    fourthArg as RecomposeBlock?,
                    fifthArg as FrameClock?,
                    completion,
                )
                task.firstArg = value
                return task
            }
            3 -> {
                val task = SuspendTask(
                    secondArg as InputScope?,
                    thirdArg as GestureCallback?,
                    fourthArg as GestureState?,
                    fifthArg as GestureConfig?,
                    completion,
                    3,
                )
                // For branch 3 the value becomes the scope that runCollector passes to
                // GestureHandler.
                task.firstArg = value
                return task
            }
            4 -> return SuspendTask(
                firstArg as ReadChannel?,
                secondArg as WriteChannel?,
                fourthArg as CoroutineContext?,
                thirdArg as Timestamp?,
                fifthArg as RequestData?,
                completion,
            )
            5 -> {
                val task = SuspendTask(
                    thirdArg as IntHolder?,
                    fifthArg as DataFlow?,
                    fourthArg as IntHolder?,
                    completion,
                )
                // For branch 5 runCollectLoop casts this value to SendScope and sends its first
                // message on that scope's channel.
                task.firstArg = value
                return task
            }
            6 -> return SuspendTask(
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j?,
                secondArg as String?,
                thirdArg as File?,
                fourthArg as String?,
                fifthArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b?,
                completion,
                6,
            )
            7 -> return SuspendTask(
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a?,
                secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q?,
                thirdArg as AdSettings?,
                fourthArg as Context?,
                fifthArg as String?,
                completion,
                7,
            )
            else -> return SuspendTask(
                firstArg as ApiClient?,
                secondArg as String?,
                thirdArg as String?,
                fourthArg as ByteArray?,
                fifthArg as RequestOptions?,
                completion,
                8,
            )
        }
    }

    /**
     * Starts a run from a starting value and a continuation. A new instance is created on each
     * call, so every run has its own label and save slots.
     */
    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        // Unit is passed as the first result. Every body checks it with throwOnFailure before
        // doing any work at label 0.
        return (create(o1, o2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
    }

    /**
     * Receives Unit on start and the awaited result on resume. It only dispatches; the chosen body
     * returns either COROUTINE_SUSPENDED or its final value.
     */
    override fun invokeSuspend(
        o1: Any?,
    ): Any? {
        return when (branch) {
            0 -> runRepeatOnLifecycle(o1)
            1 -> runBitmapTask(o1)
            2 -> runRecomposer(o1)
            3 -> runCollector(o1)
            4 -> runResponse(o1)
            5 -> runCollectLoop(o1)
            6 -> runMediaRemove(o1)
            7 -> runVastStart(o1)
            else -> runHttpCall(o1)
        }
    }

    /**
     * Checks the target state. Unless the lifecycle is already DESTROYED, it waits in a nested
     * coroutineScope that runs a LaunchBlock built from the lifecycle, the state and a BlockTask
     * wrapping the context and flow. Every normal finish returns Unit.
     */
    private fun runRepeatOnLifecycle(
        o1: Any?,
    ): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        // Label 1 only needs to surface a failure from the awaited scope. Any other nonzero label
        // means a resume arrived without a start.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o1)
        } else {
            Results.throwOnFailure(o1)
            val scope = firstArg as ChannelScope?
            val lifecycle = secondArg as LifecycleSource
            val state = thirdArg as LifecycleState?
            val block = BlockTask(fourthArg as CoroutineContext?, fifthArg as DataFlow?, scope, null, 9)
            // label is advanced before the checks below, so a later resume lands on the label-1
            // path.
            this.label = 1
            // Passing INITIALIZED reports an illegal argument and returns null without launching
            // anything.
            if (state == LifecycleState.INITIALIZED) {
                Errors.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                return null
            }
            val result: Any?
            if (lifecycle.currentState() == LifecycleState.DESTROYED) {
                result = Unit
            } else {
                var awaited = Scopes.coroutineScope(LaunchBlock(lifecycle, state, block, null, 7), this)
                // Any value from coroutineScope other than the suspended marker is folded into
                // Unit, so only the marker or Unit reaches the check below.
                if (awaited !== suspended) {
                    awaited = Unit
                }
                result = awaited
            }
            if (result === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Builds a RenderJob from the target, the spec's content, the options and the callback. Its
     * boolean flag is true only when a bitmap was supplied. The body returns whatever the job's
     * run produces, either directly or as o1 after resumption.
     */
    private fun runBitmapTask(
        o1: Any?,
    ): Any? {
        // result starts as the suspended marker. If run suspends, that same marker is returned to
        // the caller unchanged.
        var result: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                Results.throwOnFailure(o1)
                result = o1
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            Results.throwOnFailure(o1)
            val target = firstArg as RenderTarget?
            val job = RenderJob(
                target,
                (secondArg as RenderSpec).content,
                0,
                target,
                thirdArg as RenderOptions?,
                fourthArg as RenderCallback?,
                (fifthArg as Bitmap?) != null,
            )
            this.label = 1
            val outcome = job.run(target, this)
            if (outcome !== result) {
                result = outcome
            }
        }
        return result
    }

    /**
     * Registers the recomposer as running under the current job, adds a snapshot apply observer,
     * inserts the recomposer into the shared running set, invalidates every known composition,
     * then runs the block in a child scope. A failure thrown inside the try block, or delivered on
     * resume, is held in failure until the shared cleanup has run, and is rethrown after it.
     */
    private fun runRecomposer(
        o1: Any?,
    ): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        val job: TaskJob
        val handle: ObserverHandle
        var failure: Throwable? = null
        if (currentLabel == 0) {
            Results.throwOnFailure(o1)
            job = JobUtils.jobOf((firstArg as TaskScope).coroutineContext)
            val recomposer = thirdArg as RecomposerImpl
            // Under stateLock three checks run in order. A stored close cause is rethrown as is. A
            // phase at or below ShuttingDown is refused, and so is a second runner. Only after
            // these checks is this job recorded and the derived state refreshed.
            synchronized(recomposer.stateLock) {
                val cause = recomposer.closeCause
                if (cause != null) {
                    throw cause
                }
                if ((recomposer.stateFlow.value as RecomposerPhase).compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                recomposer.deriveState()
            }
            val observer = StateObserver(thirdArg as RecomposerImpl, 1)
            Snapshots.advanceGlobal(Snapshots.noOp)
            synchronized(Snapshots.lock) {
                Snapshots.applyObservers = Snapshots.applyObservers.plus(observer)
            }
            // This handle is what the cleanup disposes, so it exists before anything in the try
            // block can fail.
            handle = ObserverHandle(observer, 2)
            val info = (thirdArg as RecomposerImpl).recomposerInfo
            // Appends this recomposer to the linked set of running ones.
            var running: AtomicState
            var current: OrderedSet
            var updated: OrderedSet
            // Lock-free update. The new set is computed from the current value and published with
            // compareAndSet, and the loop retries if another thread changed it first. When info is
            // already present, updated is the same object as current and the loop ends without
            // writing.
            do {
                running = RecomposerImpl.runningRecomposers
                current = running.value as OrderedSet
                val none = ChainMarker.NONE
                val links = current.hashMap
                if (links.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    // The first element's links point to the NONE marker on both sides, and it
                    // becomes both the first and the last element.
                    val map = links.put(info, Links(none, none))
                    updated = OrderedSet(info, info, map)
                } else {
                    // Otherwise the old last element's forward link now points to info, info links
                    // back to the old last element, and info becomes the new last while the first
                    // element stays.
                    val last = current.lastElement
                    val lastLinks = links.get(last) as Links
                    val map = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, none))
                    updated = OrderedSet(current.firstElement, info, map)
                }
            } while (current !== updated && !running.compareAndSet(current, updated))
            try {
                val recomposer2 = thirdArg as RecomposerImpl
                // The composition list is read under stateLock, and each composition is
                // invalidated outside it. With three known compositions, invalidateAll runs three
                // times before the block starts.
                val list = synchronized(recomposer2.stateLock) {
                    recomposer2.knownCompositions()
                }
                val size = list.size
                for (index in 0 until size) {
                    (list.get(index) as Composition).invalidateAll()
                }
                val block = BlockTask(fourthArg as RecomposeBlock?, fifthArg as FrameClock?, null, 18)
                // job and handle are saved in firstArg and secondArg because the label-1 resume
                // path restores them from there for cleanup.
                this.firstArg = job
                this.secondArg = handle
                this.label = 1
                val outcome = Scopes.coroutineScope(block, this)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, job and handle are restored. A failed result is captured instead of
            // thrown, so the cleanup below still runs.
            handle = secondArg as ObserverHandle
            job = firstArg as TaskJob
            try {
                Results.throwOnFailure(o1)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Cleanup shared by both paths. It is skipped when the scope suspends and runs on the
        // later resume instead.
        handle.dispose()
        val recomposer = thirdArg as RecomposerImpl
        synchronized(recomposer.stateLock) {
            // runnerJob is cleared only if it still refers to this job, so a runner registered in
            // the meantime is left in place.
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            recomposer.deriveState()
        }
        RunningRecomposers.removeRunning((thirdArg as RecomposerImpl).recomposerInfo)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Builds a GestureHandler from the scope, callback, state and config. It wraps the handler
     * with this coroutine's own context in an EventBlock and awaits it in the input scope's event
     * scope. The awaited value is discarded and Unit is returned.
     */
    private fun runCollector(
        o1: Any?,
    ): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o1)
        } else {
            Results.throwOnFailure(o1)
            val scope = firstArg as TaskScope?
            val inputScope = secondArg as InputScope?
            val handler = GestureHandler(
                scope,
                thirdArg as GestureCallback?,
                fourthArg as GestureState?,
                fifthArg as GestureConfig?,
                null,
            )
            this.label = 1
            val coroutineContext = context
            val block = EventBlock(coroutineContext, handler, null, 0)
            val outcome = (inputScope as InputScopeImpl).awaitEventScope(block, this)
            // Any finished value is turned into Unit, so only the suspended marker returns early.
            if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Parses a response from the read channel and builds ResponseData from it. For 101 Switching
     * Protocols an upgraded session over both channels takes the place of the body. For any other
     * status the body is a reader channel or an empty one.
     */
    private fun runResponse(
        o1: Any?,
    ): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        val parsed: Any?
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o1)
            parsed = o1
        } else {
            Results.throwOnFailure(o1)
            val source = firstArg as ReadChannel?
            this.label = 1
            // label is set first, so a suspended parse resumes with the parsed value in o1 and
            // joins the code below.
            parsed = HttpParser.parseResponse(source, this)
            if (parsed === suspended) {
                return suspended
            }
        }
        // A null parse means the stream ended before any response arrived. This is reported as a
        // ResponseException wrapping an EOFException.
        val response = parsed as ParsedResponse?
        if (response == null) {
            throw ResponseException(EOFException("Failed to parse HTTP response: the server prematurely closed the connection"))
        }
        val headers = response.headers
        val input = firstArg as ReadChannel
        val output = secondArg as WriteChannel
        val callContext = fourthArg as CoroutineContext
        val requestTime = thirdArg as Timestamp?
        val request = fifthArg as RequestData
        val responseData: ResponseData = try {
            val status = response.status
            val statusCode = StatusCode(status, response.statusText.toString())
            val lengthText = headers.get("Content-Length")?.toString()
            // A missing Content-Length becomes -1. A value that is present but not numeric makes
            // toLong throw, and the catch below handles that.
            val contentLength = if (lengthText != null) lengthText.toLong() else -1L
            val transferEncoding = headers.get("Transfer-Encoding")?.toString()
            val connection = ConnectionParser.parse(headers.get("Connection"))
            val responseHeaders = HeadersWrapper(HeaderUtils.copyHeaders(headers))
            val version = ProtocolParser.parse(response.version)
            // A HEAD request, status 204 or 304, or any other 1xx status gets EMPTY. A 200
            // response to a GET gets a channel filled by a writer coroutine named
            // cio-client-body-reader in the call context.
            if (statusCode != StatusCode.SWITCHING_PROTOCOLS) {
                // No body is read for these methods and statuses.
                val body: Any? = if (request.method != RequestMethod.HEAD &&
                    !SetUtils.setOf(StatusCode.NOT_MODIFIED, StatusCode.NO_CONTENT).contains(statusCode) &&
                    status / 100 != 1
                ) {
                    // The writer runs BodyReaderBlock with the version, length, transfer encoding
                    // and connection settings over the input channel, and its channel is handed
                    // out as the body.
                    ChannelJobs.writer(
                        Scopes.scopeOf(callContext.plus(CoroutineLabel("cio-client-body-reader"))),
                        null,
                        BodyReaderBlock(version, contentLength, transferEncoding, connection, input, null),
                        1,
                    ).channel
                } else {
                    ReadChannelCompanion.EMPTY
                }
                if (request.attributes.getOrNull(RequestKeys.RESPONSE_ADAPTER) != null) {
                    throw ClassCastException()
                }
                ResponseData(statusCode, requestTime, responseHeaders, version, body, callContext)
            } else {
                // On 101 the raw input and output channels go into the session instead of to a
                // body reader.
                val session = UpgradedSession(input, output, callContext)
                ResponseData(statusCode, requestTime, responseHeaders, version, session, callContext)
            }
        } catch (e: Throwable) {
            // Any failure closes the parsed response through closeFinally with that error, and the
            // error then propagates to the caller.
            try {
                throw e
            } finally {
                KotlinUtils.closeFinally(response, e)
            }
        }
        // On success the parsed response is closed here, and only ResponseData is returned.
        response.close()
        return responseData
    }

    /**
     * Sends the counter's current value as the first message. With no flow, it then waits on the
     * scope with an awaiter over the job holder. With a flow, it collects the flow through a
     * collector that receives both counters, the holder and the scope. Labels 2 and 3 mark those
     * final waits, and resuming at either only rethrows a failure and returns Unit.
     */
    private fun runCollectLoop(
        o1: Any?,
    ): Any? {
        val counter = thirdArg as IntHolder
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        val scope: SendScope
        val jobRef: ObjectHolder
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel != 2 && currentLabel != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Results.throwOnFailure(o1)
                return Unit
            }
            jobRef = secondArg as ObjectHolder
            scope = firstArg as SendScope
            Results.throwOnFailure(o1)
        } else {
            Results.throwOnFailure(o1)
            scope = firstArg as SendScope
            // jobRef starts empty and is shared with the launched block, the awaiter and the
            // collector. This body fills it only while it is still empty.
            jobRef = ObjectHolder(0)
            val count = counter.value
            val message = IntValue(count)
            this.firstArg = scope
            this.secondArg = jobRef
            this.label = 1
            // With counter.value 3, the first message is IntValue(3). If send suspends, scope and
            // jobRef are restored from firstArg and secondArg on resume.
            if ((scope as ChannelScopeImpl).channel.send(this, message) === suspended) {
                return suspended
            }
        }
        val flow = fifthArg as DataFlow?
        val otherCounter = fourthArg as IntHolder?
        if (flow == null) {
            // A job is launched only when the other counter is nonzero and no job exists yet. The
            // !! requires the other counter to be set whenever flow is null.
            if (otherCounter!!.value != 0 && jobRef.value == null) {
                jobRef.value = CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    LaunchBlock(otherCounter, jobRef, counter, scope, null, 16),
                    3,
                )
            }
            val awaiter = com.moloco.sdk.internal.e(jobRef, 9)
            // The save slots are cleared before the last suspension because nothing after it reads
            // them again.
            this.firstArg = null
            this.secondArg = null
            this.label = 2
            if (ChannelUtils.awaitClose(scope, awaiter, this) === suspended) {
                return suspended
            }
        } else {
            // The flow is adapted before collection. Label 3 marks this wait, and its resume
            // returns Unit directly.
            val source = KotlinUtils.adaptFlow(flow)
            val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0(otherCounter, jobRef, scope, counter)
            this.firstArg = null
            this.secondArg = null
            this.label = 3
            if (source.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Runs a block built from the task's source, the url, file, stream and key with
     * DispatcherHolder.IO as its context. It then removes the url from two collections on the
     * task, whether the block finished directly or after resumption.
     */
    private fun runMediaRemove(
        o1: Any?,
    ): Any? {
        val url = secondArg as String?
        val task = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o1)
        } else {
            Results.throwOnFailure(o1)
            val source = task.b
            val file = thirdArg as File?
            val fileKey = fourthArg as String?
            val stream = fifthArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b?
            this.label = 1
            // A failure inside the block either propagates from this call or is rethrown on
            // resume, and in both cases the removals below are skipped.
            if (CoroutineBuilders.withContext(
                    DispatcherHolder.IO,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(source, url, file, stream, fileKey, null),
                    this,
                ) === suspended
            ) {
                return suspended
            }
        }
        task.f.remove(url)
        task.g_2.remove(url)
        return Unit
    }

    /**
     * Stores the render object and a value from the request in VastActivity statics. It runs a
     * block built from the settings, context, request and string in a child scope, and returns
     * that scope's result as a TaskJob. Afterwards, on success or failure, any current
     * VastActivity is finished, four statics are cleared and one more static call is made before a
     * captured failure is rethrown.
     */
    private fun runVastStart(
        o1: Any?,
    ): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        var failure: Throwable? = null
        var job: TaskJob? = null
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A failed result is captured instead of thrown, so the cleanup below still runs.
            try {
                Results.throwOnFailure(o1)
                job = o1 as TaskJob?
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            Results.throwOnFailure(o1)
            try {
                // These statics are set before the block starts, because the cleanup after it
                // clears them again.
                VastActivity.g = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a?
                val request = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q
                VastActivity.h = request.h
                val block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.a(
                    thirdArg as AdSettings?,
                    fourthArg as Context?,
                    request,
                    fifthArg as String?,
                    null,
                )
                this.label = 1
                val outcome = Scopes.coroutineScope(block, this)
                if (outcome === suspended) {
                    return suspended
                }
                job = outcome as TaskJob?
            } catch (e: Throwable) {
                failure = e
            }
        }
        // When get yields null, no activity is finished, and the statics are still cleared.
        val activity: Activity? = VastActivity.f.get() as VastActivity?
        activity?.finish()
        VastActivity.i_2 = null
        VastActivity.g = null
        VastActivity.l = null
        VastActivity.h = null
        com.moloco.sdk.acm.db.a.f()
        if (failure != null) {
            throw failure
        }
        return job
    }

    /**
     * Builds a POST to url with an optional Content-Encoding header and the payload as body. It
     * applies the options and a further call with 5000L, executes the request on the client, logs
     * the status, and returns true only for 2xx statuses.
     */
    private fun runHttpCall(
        o1: Any?,
    ): Any? {
        val url = secondArg as String
        val byteArrayClass = ByteArray::class.java
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = this.label
        val outcome: Any?
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o1)
            outcome = o1
        } else {
            Results.throwOnFailure(o1)
            val client = firstArg as ApiClient?
            val encoding = thirdArg as String?
            val payload = fourthArg as ByteArray?
            val options = fifthArg as RequestOptions?
            val builder = RequestBuilder()
            builder.setMethod(RequestMethod.POST)
            UrlUtils.takeFrom(builder.url, url)
            // A null or blank encoding, such as one made only of spaces, adds no header.
            if (encoding != null && !encoding.isBlank()) {
                builder.headers.append("Content-Encoding", encoding)
            }
            var bodyType: TypeRef? = null
            // A null payload sends EmptyBody but still declares ByteArray as the body type. An
            // OutgoingBody is sent as is with no declared type. Any other payload is sent as a
            // ByteArray body.
            if (payload == null) {
                builder.body = EmptyBody.INSTANCE
                val kClass = TypeReflection.kotlinClass(byteArrayClass)
                try {
                    bodyType = TypeReflection.typeOf(byteArrayClass)
                } catch (e: Throwable) {
                    // the type stays unknown when reflection fails
                }
                builder.setBodyType(BodyType(kClass, bodyType))
            } else if ((payload as Any) is OutgoingBody) {
                builder.body = payload
                builder.setBodyType(null)
            } else {
                builder.body = payload
                val kClass = TypeReflection.kotlinClass(byteArrayClass)
                try {
                    bodyType = TypeReflection.typeOf(byteArrayClass)
                } catch (e: Throwable) {
                    // the type stays unknown when reflection fails
                }
                builder.setBodyType(BodyType(kClass, bodyType))
            }
            RequestConfig.apply(builder, options)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.m(builder, 5000L)
            // The method is set to POST again after the options are applied, so the request goes
            // out as POST whatever the options set.
            builder.setMethod(RequestMethod.POST)
            val statement = RequestStatement(builder, client)
            // If execute suspends, the resume passes the call response in as o1, and the status
            // check below handles it the same way.
            this.label = 1
            outcome = statement.execute(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val status = (outcome as CallResponse).status()
        MolocoLogger.debugBuildLog(
            "HttpClient",
            "Response status: " + status + " for url: " + url,
        )
        // Success means a status from OK up to, not including, MULTIPLE_CHOICES.
        val okStatus = StatusCode.OK
        val code = status.value
        var success = false
        // Status 204 gives 204-200=4, which is at least 0, and 204-300 is negative, so the result
        // is true. For 301 the second test fails, and for 199 the first test fails.
        if (code - okStatus.value >= 0) {
            val multipleChoices = StatusCode.MULTIPLE_CHOICES
            if (code - multipleChoices.value < 0) {
                success = true
            }
        }
        return success
    }
}
