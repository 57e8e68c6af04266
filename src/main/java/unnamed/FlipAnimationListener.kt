/*
 * Runs two repeating view animations from one animator listener, chosen by which constructor built
 * it: a shimmer round over a list of items, or a flip between two views. Counters, flags and
 * runnables sit in shared holder objects, so other listeners and the scheduling code see the same
 * state. Each finished animation updates them, then either posts the stored runnable on the
 * handler after animationDuration to start the next pass, or tears the loop down. Several fields
 * hold different types in each mode and are cast back on use.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import java.io.Serializable

/**
 * Listener shared by two animations, selected by [animType]:
 * 0 hides a shimmer item and schedules the next shimmer round once all items have finished,
 * 1 flips [itemView] between [nextView] and [backView] and schedules the next flip.
 */
class FlipAnimationListener : AnimatorListenerAdapter {

    /**
     * Shimmer mode stores rounds in nextView and the item list in backView, so the casts in the
     * mode-0 branches depend on this mapping.
     */
    constructor(
        item: ShimmerItem,
        iterations: CounterHolder,
        isCancelled: FlagHolder,
        rounds: CounterHolder,
        repeatCount: Int,
        shimmerItems: ArrayList<ShimmerItem>,
        handler: Handler,
        runShimmer: RunnableHolder,
        animationDuration: Long,
        shouldUseLater: FlagHolder,
        stopRunnable: ArrayList<HolderListener<out Any>>,
        attachListener: ShimmerAttachListener
    ) {
        animType = 0
        itemView = item
        this.iterations = iterations
        this.isCancelled = isCancelled
        nextView = rounds
        this.repeatCount = repeatCount
        backView = shimmerItems
        this.handler = handler
        flipRunnable = runShimmer
        this.animationDuration = animationDuration
        this.shouldUseLater = shouldUseLater
        this.stopRunnable = stopRunnable
        this.attachListener = attachListener
    }

    /**
     * For a flip that was not stopped, the views snap to the face recorded in shouldUseLater
     * without toggling it; a shimmer item is only hidden.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (animType) {
            0 -> {
                (itemView as ShimmerItem).shimmerView.visibility = View.INVISIBLE
            }
            else -> {
                val backView = backView as View
                if (!isCancelled.flag) {
                    (itemView as View).rotationY = if (shouldUseLater.flag) 180f else 0f
                    val nextView = nextView as View
                    if (shouldUseLater.flag) {
                        nextView.alpha = 0f
                        backView.alpha = 1f
                    } else {
                        nextView.crossfade(backView)
                    }
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (animType) {
            0 -> {
                val shimmerItems = backView as ArrayList<ShimmerItem>
                (itemView as ShimmerItem).shimmerView.visibility = View.INVISIBLE
                // iterations counts items still running in this round; only the end that brings it
                // to zero or below, while not cancelled, advances rounds, so the next round starts
                // once after the whole set finishes.
                iterations.value--
                if (!isCancelled.flag && iterations.value <= 0) {
                    val rounds = nextView as CounterHolder
                    // A new round is posted only while rounds stays below repeatCount and every
                    // item root is still attached; an empty list passes that check.
                    rounds.value++
                    if (rounds.value < repeatCount &&
                        (shimmerItems.isEmpty() || shimmerItems.all { it.root.isAttachedToWindow })
                    ) {
                        handler.postDelayed(
                            flipRunnable.runnable
                                ?: throw UninitializedPropertyAccessException("lateinit property runShimmer has not been initialized"),
                            animationDuration
                        )
                        return
                    }
                    // Otherwise the shimmer stops: stopAnimation gets the inverted shouldUseLater
                    // flag, then each item drops the attach listener.
                    stopAnimation(
                        isCancelled,
                        handler,
                        stopRunnable as ArrayList<HolderListener<out Any>>,
                        shimmerItems,
                        !shouldUseLater.flag
                    )
                    shimmerItems.forEach {
                        it.root.removeOnAttachStateChangeListener(attachListener as ShimmerAttachListener)
                    }
                }
            }
            else -> {
                val backView = backView as View
                val nextView = nextView as View
                val itemView = itemView as View
                if (!isCancelled.flag) {
                    // Toggling first makes shouldUseLater name the face now set: true turns the
                    // root to 180 degrees with backView opaque and nextView transparent, false
                    // turns it to 0 and calls crossfade.
                    shouldUseLater.flag = !shouldUseLater.flag
                    if (shouldUseLater.flag) {
                        itemView.rotationY = 180f
                        nextView.alpha = 0f
                        backView.alpha = 1f
                    } else {
                        itemView.rotationY = 0f
                        nextView.crossfade(backView)
                    }
                    // Example: with repeatCount 3 and iterations starting at 0, the first two ends
                    // post another flip and the third reaches 3 and ends the loop.
                    iterations.value++

                    if (iterations.value < repeatCount && itemView.isAttachedToWindow) {
                        handler.postDelayed(
                            flipRunnable.runnable
                                ?: throw UninitializedPropertyAccessException("lateinit property flip has not been initialized"),
                            animationDuration
                        )
                    } else {
                        // Stopping marks the shared flag cancelled, removes every pending callback
                        // and message on the handler, empties the stop holder and detaches the
                        // listener, so no queued flip runs later.
                        isCancelled.flag = true
                        handler.removeCallbacksAndMessages(null)
                        (stopRunnable as RunnableHolder).runnable = null
                        itemView.removeOnAttachStateChangeListener(attachListener as FlipAttachListener)
                    }
                }
            }
        }
    }

    /**
     * Flip mode: root, nextView and backView are views, and stopRunnable must be a RunnableHolder
     * because the end handler casts it to one.
     */
    constructor(
        repeatCount: Int,
        animationDuration: Long,
        attachListener: FlipAttachListener,
        isCancelled: FlagHolder,
        shouldUseLater: FlagHolder,
        iterations: CounterHolder,
        flipRunnable: RunnableHolder,
        stopRunnable: RunnableHolder,
        handler: Handler,
        root: View,
        nextView: View,
        backView: View
    ) {
        animType = 1
        this.isCancelled = isCancelled
        this.shouldUseLater = shouldUseLater
        itemView = root
        this.iterations = iterations
        this.repeatCount = repeatCount
        this.handler = handler
        this.flipRunnable = flipRunnable
        this.animationDuration = animationDuration
        this.nextView = nextView
        this.backView = backView
        this.stopRunnable = stopRunnable
        this.attachListener = attachListener
    }

    private val attachListener: View.OnAttachStateChangeListener

    private val iterations: CounterHolder

    private val handler: Handler

    private val shouldUseLater: FlagHolder

    private val animationDuration: Long

    private val backView: Any

    private val nextView: Any

    private val repeatCount: Int

    /**
     * 0 selects the shimmer branches and any other value the flip branches; only the constructors
     * set it.
     */
    private val animType: Int

    private val isCancelled: FlagHolder

    private val flipRunnable: RunnableHolder

    private val stopRunnable: Serializable

    private val itemView: Any
}
