/*
 * A mutable key/value entry tied to an owner: setValue asks the owner to ensureMutable before it
 * changes anything. Entries sort by key, and equality and hashing follow the Map.Entry rules, so
 * they can be compared with entries from other maps.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
   public final Owner owner;
   public final Comparable key;
   public Object value;

   public MapEntry(Owner owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public final int compareTo(Object other) {
      // Throws ClassCastException if other is not a MapEntry, or if the key is null.
      return ((Comparable) this.getKey()).compareTo((((MapEntry) other).getKey()));
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) other;
         Object otherKey = entry.getKey();
         // Keys and values count as equal if both are null or equals says so, so an entry with a
         // null key can match another Map.Entry with a null key.
         if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
            Object value = this.value;
            Object otherValue = entry.getValue();
            return value == null ? otherValue == null : value.equals(otherValue);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   public final int hashCode() {
      int keyHash;
      if (this.key == null) {
         keyHash = 0;
      } else {
         keyHash = this.key.hashCode();
      }

      int valueHash;
      if (this.value == null) {
         valueHash = 0;
      } else {
         valueHash = this.value.hashCode();
      }

      // XOR of the key and value hashes, as Map.Entry requires, so equal entries from any map hash
      // the same. A null side counts as 0.
      return keyHash ^ valueHash;
   }

   public final Object setValue(Object newValue) {
      this.owner.ensureMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      return LogFormatter.concat(keyText, "=", valueText);
   }
}
