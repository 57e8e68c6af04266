/*
 * Called with a composition, this prunes observations whose recorded token differs from the
 * baseline captured at construction. Each occupied slot of the int-valued map is checked. A stale
 * key is detached from the composition's observation maps, the derived-state maps and the record's
 * dependency set, and is then removed from the map.
 */
package unnamed

class SetEntryRemover(
    @JvmField val commit: ScopeRecord,
    @JvmField val committedBaseline: Int,
    @JvmField val owner: ObjectIntHashMap,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        val entry = event as ControlledComposition?
        if (commit.currentToken != committedBaseline || owner != commit.trackedInstances || entry !is CompositionCore) return
        // Walks the map's metadata groups and drops every key recorded under another token.
        val metadata = owner.metadata
        val lastGroup = metadata.size - 2
        for (index in 0..lastGroup) {
            val fingerprints = metadata[index]
            var packed = fingerprints
            // A byte below 128 marks an occupied slot. A group is skipped only when each of its
            // eight bytes has bit 7 set and bit 0 clear.
            if ((packed.inv() shl 7) and packed and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // This yields 8 for every group before the last and 7 for the last. With lastGroup
                // 3, index 1 gives -2, whose inverse 1 has sign bit 0, so the result is 8. Index 3
                // gives 0, whose inverse -1 shifts to 1, so the result is 7.
                val offset = 8 - ((index - lastGroup).inv() ushr 31)
                for (slot in 0 until offset) {
                    val signature = packed and 255L
                    if (signature < 128L) {
                        val slotIndex = (index shl 3) + slot
                        val key = owner.keys[slotIndex]
                        val keyAtEntryOrigin = owner.values[slotIndex] != committedBaseline
                        if (keyAtEntryOrigin) {
                            val variablesSet = entry.observations
                            ObservationMaps.removeObservation(variablesSet, key, commit)
                            if (key is DerivedValue) {
                                val v = key
                                val isFollowedState = variablesSet.contains(v)
                                if (!isFollowedState) {
                                    ObservationMaps.removeDerivedState(entry.derivedStates, v)
                                }
                                commit.trackedDependencies?.remove(key)
                            }
                        }
                        if (keyAtEntryOrigin) {
                            owner.removeValueAt(slotIndex)
                        }
                    }
                    packed = packed shr 8
                }
                if (offset != 8) return
            }
        }
        return
    }
}
