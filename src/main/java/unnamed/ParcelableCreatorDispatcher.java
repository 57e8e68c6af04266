/*
 * One Parcelable.Creator that serves eighteen types, chosen by the variant given at construction.
 * createFromParcel builds an instance of the matching type from the parcel, and newArray allocates
 * an array of that same type. Values 0 to 16 each pick one type, and every other value falls to
 * the default. Both switches use the same numbering, so a creator's objects and arrays always
 * agree in type. Several variants pair two packages' classes of the same name, for SCTE-35
 * commands, ID3 text and URL frames, and Vorbis comments.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.zzbc;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.internal.ads.zzp;
import com.google.android.gms.internal.ads.zzq;

public final class ParcelableCreatorDispatcher implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both methods. Values outside 0 to 16, including negatives,
     * take the default branch.
     */
    public final int variant;

    public ParcelableCreatorDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 0:
                // Variant 0 reads nothing from the parcel.
                return new SpliceNullCommand();
            case 1:
                return new SpliceScheduleCommand(parcel);
            case 2:
                return new androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand(parcel);
            case 3:
                return new TextInformationFrame(parcel);
            case 4:
                // Variant 4 reads the id, description and value array in that order, matching the
                // sequential order in which the parcel was written. A null id or array throws
                // NullPointerException, while a null description passes through.
                String id = parcel.readString();
                id.getClass();
                String description = parcel.readString();
                String[] values = parcel.createStringArray();
                values.getClass();
                return new androidx.media3.extractor.metadata.id3.TextInformationFrame(id, description, ImmutableList.copyOf(values));
            case 5:
                // Both time-signal variants read two longs in sequence and pass them positionally
                // to the constructor.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 6:
                return new androidx.media3.extractor.metadata.scte35.TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 7:
                return new UrlLinkFrame(parcel);
            case 8:
                return new androidx.media3.extractor.metadata.id3.UrlLinkFrame(parcel);
            case 9:
                return new VorbisComment(parcel);
            case 10:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel);
            case 11:
                return new com.google.android.exoplayer2.metadata.vorbis.VorbisComment(parcel);
            case 12:
                return new androidx.media3.extractor.metadata.flac.VorbisComment(parcel);
            case 13:
                // Variant 13 wraps the next strong binder read from the parcel.
                return new zzd(parcel.readStrongBinder());
            case 14:
                // Variant 14 reads a name and looks up the matching requirement. If the lookup
                // throws zzbc, the error is reported and null is returned in place of an object.
                String requirementName = parcel.readString();
                try {
                    return UserVerificationRequirement.a(requirementName);
                } catch (zzbc e) {
                    ExceptionReporter.report(e);
                    return null;
                }
            case 15:
                // Variant 15 scans every ErrorCode constant for one whose field a equals the read
                // int. An int that no constant holds maps to OTHER_ERROR instead of failing.
                int readInt = parcel.readInt();
                for (ErrorCode errorCode : ErrorCode.values()) {
                    if (readInt == errorCode.a) {
                        return errorCode;
                    }
                }
                return ErrorCode.OTHER_ERROR;
            case 16:
                return new zzq(parcel);
            default:
                return new zzp(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.variant) {
            case 0:
                return new SpliceNullCommand[size];
            case 1:
                return new SpliceScheduleCommand[size];
            case 2:
                return new androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand[size];
            case 3:
                return new TextInformationFrame[size];
            case 4:
                return new androidx.media3.extractor.metadata.id3.TextInformationFrame[size];
            case 5:
                return new TimeSignalCommand[size];
            case 6:
                return new androidx.media3.extractor.metadata.scte35.TimeSignalCommand[size];
            case 7:
                return new UrlLinkFrame[size];
            case 8:
                return new androidx.media3.extractor.metadata.id3.UrlLinkFrame[size];
            case 9:
                return new VorbisComment[size];
            case 10:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment[size];
            case 11:
                return new com.google.android.exoplayer2.metadata.vorbis.VorbisComment[size];
            case 12:
                return new androidx.media3.extractor.metadata.flac.VorbisComment[size];
            case 13:
                return new zzd[size];
            case 14:
                return new UserVerificationRequirement[size];
            case 15:
                return new ErrorCode[size];
            case 16:
                return new zzq[size];
            default:
                return new zzp[size];
        }
    }
}
