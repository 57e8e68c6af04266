/*
 * Lets memory-trim listeners be added and removed by reference.
 */
package unnamed;

public interface TrimMemoryListenerRegistry
{
    void addOnTrimMemoryListener(MemoryTrimListener listener);

    void removeOnTrimMemoryListener(MemoryTrimListener listener);
}
