package unnamed

class StateCollector(private val controller: StateController) {

    fun prepareBlock(): suspend FlowEmitter.() -> Unit = {
        StateController.prepare(controller)
    }

    /**
     * Waits for the controller to be ready, then collects its state updates.
     */
    fun observeBlock(): suspend WorkScope.() -> Unit = {
        (controller.readyGate.job as AwaitableJob).awaitCompletion()
        FlowOps.buffered(controller.stateSource().flow, -1)
            .collect(ControllerCollector(controller, 1))
    }

    /**
     * Returns the current state if it is already a [ReadyResult]; otherwise initializes and loads,
     * turning an initialization failure into a [FailedResult].
     */
    fun loadBlock(): suspend WorkScope.() -> LoadResult = block@{
        val stateHolder = controller.stateHolder
        // An existing ready state is returned without running initialization again.
        if (stateHolder.current() is ReadyResult) {
            return@block stateHolder.current()
        }
        try {
            StateController.initialize(controller)
        } catch (e: Throwable) {
            // Only initialization errors become a FailedResult; errors from load propagate.
            return@block FailedResult(-1, e)
        }
        StateController.load(controller, false)
    }
}
