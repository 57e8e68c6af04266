/*
 * Base for mutable property references. computeReflected returns this object itself, so getGetter,
 * getSetter and getDelegate forward to the KMutableProperty1 that getReflected yields. invoke
 * reads the value through get. The five-argument constructor passes receiver, owner class, name,
 * signature and flags straight to PropertyRefBase.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyBase extends PropertyRefBase implements KMutableProperty1 {
   public MutablePropertyBase() {
      super(0);
   }

   @Override
   public final KCallable computeReflected() {
      ReflectionAccess.factory.getClass();
      return this;
   }

   @Override
   public final Object getDelegate(Object receiver) {
      return ((KMutableProperty1)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public final KProperty1.Getter getGetter() {
      return ((KMutableProperty1)this.getReflected()).getGetter();
   }

   @Override
   public final KMutableProperty1.Setter getSetter() {
      return ((KMutableProperty1)this.getReflected()).getSetter();
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }

   public MutablePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
