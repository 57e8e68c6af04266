package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; it is only created through the default-constructor marker.
class DefaultArgsMarker(marker: DefaultConstructorMarker?)
