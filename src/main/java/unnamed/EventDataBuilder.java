/*
 * Builds EventData once both required fields are marked present.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzebo;

public final class EventDataBuilder extends zzebo {
    public byte presenceFlags;
    public long eventId;
    public int eventType;

    public final EventData build() {
        // Bit 1 marks id and bit 2 marks eventType, so 3 means both are set. With flags 1, the
        // message ends with " eventType".
        if (this.presenceFlags == 3) {
            return new EventData(this.eventId, this.eventType);
        }
        StringBuilder sb = new StringBuilder();
        if ((this.presenceFlags & 1) == 0) {
            sb.append(" id");
        }
        if ((this.presenceFlags & 2) == 0) {
            sb.append(" eventType");
        }
        DispatchHelper.throwIllegalStateMessage("Missing required properties:".concat(sb.toString()));
        // This line is reached only if the helper call returns instead of throwing.
        return null;
    }
}
