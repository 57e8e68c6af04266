/*
 * Declares a final subclass of the Play services FIDO class zzdj with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzdj;

public final class FidoHandler extends zzdj {}
