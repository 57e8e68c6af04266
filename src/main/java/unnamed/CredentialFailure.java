/*
 * Value holder for a credential failure (an error code, a message and details) whose equality and
 * hashing both come from one three-element list.
 */
package unnamed;

import java.util.List;

public final class CredentialFailure extends CredentialFailureBase {
   public final CredentialErrorCode type;
   public final String message;
   public final String details;

   public CredentialFailure(CredentialErrorCode type, String message, String details) {
      this.type = type;
      this.message = message;
      this.details = details;
   }

   public final List<Object> asList() {
      return CollectionUtils.listOf(new Object[]{this.type, this.message, this.details});
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof CredentialFailure)) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         // Compares field by field through asList, so distinct objects with equal type, message
         // and details are equal.
         return Equality.areEqual(this.asList(), ((CredentialFailure)other).asList());
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same list equals compares, so equal failures share a hash code.
      return this.asList().hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("GetCredentialFailure(type=")).append(this.type).append(", message=").append(this.message).append(", details=");
      String details = this.details;
      return LogFormatter.finish(details, ")", builder);
   }
}
