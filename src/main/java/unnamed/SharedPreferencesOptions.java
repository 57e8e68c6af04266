/*
 * Immutable value pairing a file name with a flag, compared and hashed by both fields.
 */
package unnamed;

import java.util.Objects;

public final class SharedPreferencesOptions {
    public final String fileName;
    public final boolean useDataStore;

    public boolean equals(Object obj) {
        // Exact getClass() comparison before the cast, so any other type returns false without a
        // ClassCastException; a null fileName is handled by Objects.equals.
        if (obj == null || !obj.getClass().equals(SharedPreferencesOptions.class)) {
            return false;
        }
        if (this != obj) {
            SharedPreferencesOptions other = (SharedPreferencesOptions) obj;
            if (!Objects.equals(this.fileName, other.fileName) || !Objects.equals(this.useDataStore, other.useDataStore)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Seeds with the class hash and folds in each field with factor 31, using the same two
        // fields as equals so equal objects hash alike.
        return Objects.hashCode(this.useDataStore) + ((Objects.hashCode(this.fileName) + (SharedPreferencesOptions.class.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "SharedPreferencesPigeonOptions(fileName=" + this.fileName + ", useDataStore=" + this.useDataStore + ")";
    }

    public SharedPreferencesOptions(String fileName, boolean useDataStore) {
        this.fileName = fileName;
        this.useDataStore = useDataStore;
    }
}
