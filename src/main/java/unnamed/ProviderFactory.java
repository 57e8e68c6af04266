/*
 * Supplier whose kind decides what get() builds from the two stored values: kind 0 builds a
 * MediaSourceFactory, and any other kind builds a ChunkSampleStream2. Each call creates a new
 * object, and the casts fail if the stored values don't match the kind.
 */
package unnamed;

public final class ProviderFactory implements Provider {
   public final int kind;
   public final Object second;
   public final Object first;

   public ProviderFactory(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         Target target = (Target)first;
         DelegateHolder holder = (DelegateHolder)second;
         return new MediaSourceFactory(holder, (ExtractorsFactory)target.value);
      default:
         ProviderPair pair = (ProviderPair)first;
         ListenerFactory factory = (ListenerFactory)second;
         return new ChunkSampleStream2(factory, (ChunkSource)pair.first);
      }
   }
}
