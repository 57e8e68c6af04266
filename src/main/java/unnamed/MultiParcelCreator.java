/*
 * Serves as the Parcelable.Creator for many types at once, with kind choosing which one, so each
 * type's CREATOR can be an instance of this class with its own number. createFromParcel and
 * newArray switch on the same kind values and must stay matched, since the array made for a kind
 * has to hold the object read for that kind. Most branches defer to the type's Parcel constructor.
 * A few read fields inline, and for those the read order is the wire format.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.material.datepicker.DateValidatorPointForward;

public final class MultiParcelCreator implements Parcelable.Creator
{
    /**
     * Kinds 0 through 28 have a case in both methods; any other value produces
     * MediaBrowserCompat$MediaItem.
     */
    public final int kind;

    public MultiParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            // This default is paired with the default in newArray; both must name the same type.
            default: {
                return new MediaBrowserCompat$MediaItem(parcel);
            }
            // Most cases hand the parcel to the type's own Parcel constructor, which does its own
            // reading. Paired cases such as 28 and 27 build the androidx.media3 and
            // com.google.android.exoplayer2 versions of one type.
            case 28: {
                return new androidx.media3.container.MdtaMetadataEntry(parcel);
            }
            case 27: {
                return new MdtaMetadataEntry(parcel);
            }
            case 26: {
                return new androidx.media3.extractor.metadata.id3.InternalFrame(parcel);
            }
            case 25: {
                return new InternalFrame(parcel);
            }
            case 24: {
                // IntentSenderRequest fields are read here, so their order must match how the
                // request was written.
                parcel.getClass();
                // The IntentSender must be non-null, because getClass below throws otherwise; each
                // readParcelable uses the class loader of the framework class it expects.
                final Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                parcelable.getClass();
                // Java evaluates arguments left to right, so after the sender the parcel must hold
                // the Intent, which may be null, then the int for the third parameter, then the
                // int for the fourth.
                return new IntentSenderRequest((IntentSender)parcelable, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 23: {
                return new androidx.media3.extractor.metadata.icy.IcyInfo(parcel);
            }
            case 22: {
                return new IcyInfo(parcel);
            }
            case 21: {
                return new androidx.media3.extractor.metadata.icy.IcyHeaders(parcel);
            }
            case 20: {
                return new IcyHeaders(parcel);
            }
            case 19: {
                return new androidx.media3.extractor.metadata.id3.GeobFrame(parcel);
            }
            case 18: {
                return new GeobFrame(parcel);
            }
            case 17: {
                return new androidx.media3.extractor.metadata.emsg.EventMessage(parcel);
            }
            case 16: {
                return new EventMessage(parcel);
            }
            case 15: {
                return new androidx.media3.common.DrmInitData(parcel);
            }
            case 14: {
                return new DrmInitData(parcel);
            }
            case 13: {
                // A single long is the whole parceled state of DateValidatorPointForward.
                return new DateValidatorPointForward(parcel.readLong());
            }
            case 12: {
                return new androidx.media3.extractor.metadata.id3.CommentFrame(parcel);
            }
            case 11: {
                return new CommentFrame(parcel);
            }
            case 10: {
                return new androidx.media3.extractor.metadata.id3.ChapterTocFrame(parcel);
            }
            case 9: {
                return new ChapterTocFrame(parcel);
            }
            case 8: {
                return new androidx.media3.extractor.metadata.id3.ChapterFrame(parcel);
            }
            case 7: {
                return new ChapterFrame(parcel);
            }
            case 6: {
                return new androidx.media3.extractor.metadata.id3.BinaryFrame(parcel);
            }
            case 5: {
                return new BinaryFrame(parcel);
            }
            case 4: {
                // AppInfoTable reads its string first and its int second, even though the
                // constructor takes the int first; a null string throws at getClass.
                final String string = parcel.readString();
                string.getClass();
                return new androidx.media3.extractor.metadata.dvbsi.AppInfoTable(parcel.readInt(), string);
            }
            case 3: {
                final String string2 = parcel.readString();
                string2.getClass();
                return new AppInfoTable(parcel.readInt(), string2);
            }
            case 2: {
                return new androidx.media3.extractor.metadata.id3.ApicFrame(parcel);
            }
            case 1: {
                return new ApicFrame(parcel);
            }
            case 0: {
                parcel.getClass();
                // ActivityResult reads the result code, then a flag: 0 means no Intent was
                // written, and any other value means Intent.CREATOR reads one next. For example,
                // ints 5 then 0 give result code 5 with a null intent.
                final int resultCode = parcel.readInt();
                Intent intent;
                if (parcel.readInt() == 0) {
                    intent = null;
                }
                else {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                // The constructor takes the intent first and the code second, the reverse of the
                // read order.
                return new ActivityResult(intent, resultCode);
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            default: {
                return new MediaBrowserCompat$MediaItem[n];
            }
            case 28: {
                return new androidx.media3.container.MdtaMetadataEntry[n];
            }
            case 27: {
                return new MdtaMetadataEntry[n];
            }
            case 26: {
                return new androidx.media3.extractor.metadata.id3.InternalFrame[n];
            }
            case 25: {
                return new InternalFrame[n];
            }
            case 24: {
                return new IntentSenderRequest[n];
            }
            case 23: {
                return new androidx.media3.extractor.metadata.icy.IcyInfo[n];
            }
            case 22: {
                return new IcyInfo[n];
            }
            case 21: {
                return new androidx.media3.extractor.metadata.icy.IcyHeaders[n];
            }
            case 20: {
                return new IcyHeaders[n];
            }
            case 19: {
                return new androidx.media3.extractor.metadata.id3.GeobFrame[n];
            }
            case 18: {
                return new GeobFrame[n];
            }
            case 17: {
                return new androidx.media3.extractor.metadata.emsg.EventMessage[n];
            }
            case 16: {
                return new EventMessage[n];
            }
            case 15: {
                return new androidx.media3.common.DrmInitData[n];
            }
            case 14: {
                return new DrmInitData[n];
            }
            case 13: {
                return new DateValidatorPointForward[n];
            }
            case 12: {
                return new androidx.media3.extractor.metadata.id3.CommentFrame[n];
            }
            case 11: {
                return new CommentFrame[n];
            }
            case 10: {
                return new androidx.media3.extractor.metadata.id3.ChapterTocFrame[n];
            }
            case 9: {
                return new ChapterTocFrame[n];
            }
            case 8: {
                return new androidx.media3.extractor.metadata.id3.ChapterFrame[n];
            }
            case 7: {
                return new ChapterFrame[n];
            }
            case 6: {
                return new androidx.media3.extractor.metadata.id3.BinaryFrame[n];
            }
            case 5: {
                return new BinaryFrame[n];
            }
            case 4: {
                return new androidx.media3.extractor.metadata.dvbsi.AppInfoTable[n];
            }
            case 3: {
                return new AppInfoTable[n];
            }
            case 2: {
                return new androidx.media3.extractor.metadata.id3.ApicFrame[n];
            }
            case 1: {
                return new ApicFrame[n];
            }
            case 0: {
                return new ActivityResult[n];
            }
        }
    }
}
