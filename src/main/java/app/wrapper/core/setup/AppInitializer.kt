package app.wrapper.core.setup

/**
 * First step of the application's start, run before the properties are read. This build has
 * nothing that must be set up before them.
 */
object AppInitializer {
    @JvmStatic
    fun initialize() {
    }
}
