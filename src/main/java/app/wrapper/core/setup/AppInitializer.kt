package app.wrapper.core.setup

/**
 * First step of the application's start, run before the properties are read.
 */
object AppInitializer {
    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }
}
