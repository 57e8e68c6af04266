/*
 * Merges one map field into another, copying the destination first if it is not mutable, and
 * returns the destination untouched when the source is empty.
 */
package unnamed;

public final class MapMerger {
  public static MutableMapField mergeFrom(Object destObj, Object srcObj) {
    MutableMapField dest = (MutableMapField) destObj;
    MutableMapField src = (MutableMapField) srcObj;
    if (!src.isEmpty()) {
      if (!dest.isMutable) {
        dest = dest.mutableCopy();
      }
      dest.ensureMutable();
      if (!src.isEmpty()) {
        dest.putAll(src);
      }
    }
    return dest;
  }
}
