/*
 * Adds no members beyond those of MatchSource.
 */
package unnamed;

public interface ExtendedSink extends MatchSource {
}
