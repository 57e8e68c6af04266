/*
 * An empty class that adds nothing of its own to Marker.
 */
package unnamed;

public final class NoOpMarker implements Marker {
}
