/*
 * Reads and writes CMPConsentModel through kotlinx.serialization using one fixed descriptor of 29
 * named elements. childSerializers, deserialize and the mask bits all depend on the same element
 * order, so their positions must stay in step. deserialize walks the indices the decoder reports,
 * keeps a nullable local for each element, and records in a bit mask which elements it read. It
 * then passes the mask and all values to the model's constructor. serialize opens a structure and
 * hands field writing to the model's own write method.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import net.norrorel.cm_sdk_android_v3.CMPConsentModel;
import net.norrorel.cm_sdk_android_v3.GPPData;

import org.jetbrains.annotations.NotNull;

public final class ConsentModelSerializer implements StructSerializer {

    /**
     * Shared stateless instance, created in the static block before the descriptor that refers to
     * it.
     */
    @NotNull
    public static final ConsentModelSerializer INSTANCE;

    /**
     * Built once and returned by getDescriptor; deserialize and serialize use the same object.
     */
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ConsentModelSerializer consentModelSerializer = new ConsentModelSerializer();
        INSTANCE = consentModelSerializer;
        // The last argument is the element count and must match the number of addElement calls
        // below and the size of the childSerializers array.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("net.norrorel.cm_sdk_android_v3.CMPConsentModel", consentModelSerializer, 29);
        generatedDescriptor.addElement("cmpString", true);
        // Position, not name, decides the index: this is element 1, which deserialize stores in
        // blankKeyValue and marks with mask bit 2.
        generatedDescriptor.addElement("", true);
        // Every element is added with the flag set to true, matching deserialize, where any
        // element may be missing and then stays null with its mask bit clear.
        generatedDescriptor.addElement("consentstring", true);
        generatedDescriptor.addElement("gdprApplies", true);
        generatedDescriptor.addElement("googleVendorConsents", true);
        generatedDescriptor.addElement("hasGlobalScope", true);
        generatedDescriptor.addElement("publisherCC", true);
        generatedDescriptor.addElement("regulation", true);
        generatedDescriptor.addElement("regulationKey", true);
        generatedDescriptor.addElement("tcfcompliant", true);
        generatedDescriptor.addElement("tcfversion", true);
        generatedDescriptor.addElement("lastButtonEvent", true);
        generatedDescriptor.addElement("tcfcaversion", true);
        generatedDescriptor.addElement("gppversions", true);
        generatedDescriptor.addElement("uspstring", true);
        generatedDescriptor.addElement("vendorsList", true);
        generatedDescriptor.addElement("purposesList", true);
        generatedDescriptor.addElement("purposeLI", true);
        generatedDescriptor.addElement("vendorLI", true);
        generatedDescriptor.addElement("vendorConsents", true);
        generatedDescriptor.addElement("purposeConsents", true);
        generatedDescriptor.addElement("metadata", true);
        generatedDescriptor.addElement("userChoiceExists", true);
        generatedDescriptor.addElement("purModeActive", true);
        generatedDescriptor.addElement("purModeLoggedIn", true);
        generatedDescriptor.addElement("purModeLogic", true);
        generatedDescriptor.addElement("consentExists", true);
        generatedDescriptor.addElement("consentmode", true);
        generatedDescriptor.addElement("gppdata", true);
        descriptor = generatedDescriptor;
    }

    /**
     * Returns one serializer per element in descriptor order, each wrapped as nullable. For
     * example, element 7 (regulation) is a nullable IntCodec, and element 4 (googleVendorConsents)
     * is the nullable form of the model's table entry 4.
     */
    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers;
        // The model's table is indexed by element position. Only slots 4, 13 and 15 to 21, the map
        // and list elements, are read from it here.
        serializers = CMPConsentModel.$childSerializers;
        KSerializer[] modelSerializers = serializers;
        StringCodec stringSerializer = StringCodec.INSTANCE;
        KSerializer cmpStringSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer blankKeySerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer consentStringSerializer = SerializerUtils.nullable(stringSerializer);
        BooleanCodec booleanSerializer = BooleanCodec.INSTANCE;
        return new KSerializer[]{cmpStringSerializer, blankKeySerializer, consentStringSerializer, SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(modelSerializers[4]), SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(modelSerializers[13]), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(modelSerializers[15]), SerializerUtils.nullable(modelSerializers[16]), SerializerUtils.nullable(modelSerializers[17]), SerializerUtils.nullable(modelSerializers[18]), SerializerUtils.nullable(modelSerializers[19]), SerializerUtils.nullable(modelSerializers[20]), SerializerUtils.nullable(modelSerializers[21]), SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(IntCodec.INSTANCE), SerializerUtils.nullable(booleanSerializer), SerializerUtils.nullable(ConsentModeCodec.INSTANCE), SerializerUtils.nullable(GppDataCodec.INSTANCE)};
    }

    /**
     * Returns a CMPConsentModel, or null when the decoder reports an index outside 0 to 28 and
     * DecodeErrors.unknownIndex returns.
     */
    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        KSerializer[] serializers;
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the structure; every read below goes through this composite decoder, and it is
        // closed by finish once the loop ends.
        StructureDecoder composite = decoder.b(serialDescriptor);
        serializers = CMPConsentModel.$childSerializers;
        // Each local starts as null, so an element missing from the input reaches the constructor
        // as null.
        String cmpString = null;
        String blankKeyValue = null;
        String consentString = null;
        Boolean gdprApplies = null;
        Map googleVendorConsents = null;
        Boolean hasGlobalScope = null;
        String publisherCc = null;
        Integer regulation = null;
        String regulationKey = null;
        Boolean tcfCompliant = null;
        Integer tcfVersion = null;
        Integer lastButtonEvent = null;
        Integer tcfCaVersion = null;
        List gppVersions = null;
        String uspString = null;
        List vendorsList = null;
        List purposesList = null;
        Map purposeLi = null;
        Map vendorLi = null;
        Map vendorConsents = null;
        Map purposeConsents = null;
        List metadata = null;
        Boolean userChoiceExists = null;
        Boolean purModeActive = null;
        Boolean purModeLoggedIn = null;
        Integer purModeLogic = null;
        Boolean consentExists = null;
        Map consentMode = null;
        GPPData gppData = null;
        // bit n set means element n was read
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // The decoder yields element indices in the order the input provides them, not
            // descriptor order, and -1 once none remain.
            int index = composite.nextIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed back in as the previous one. If an element
                    // appears twice, the later result replaces the earlier one and the bit is just
                    // set again.
                    cmpString = (String) composite.readNullable(serialDescriptor, 0, StringCodec.INSTANCE, cmpString);
                    mask |= 1;
                    break;
                case 1:
                    blankKeyValue = (String) composite.readNullable(serialDescriptor, 1, StringCodec.INSTANCE, blankKeyValue);
                    mask |= 2;
                    break;
                case 2:
                    consentString = (String) composite.readNullable(serialDescriptor, 2, StringCodec.INSTANCE, consentString);
                    mask |= 4;
                    break;
                case 3:
                    gdprApplies = (Boolean) composite.readNullable(serialDescriptor, 3, BooleanCodec.INSTANCE, gdprApplies);
                    mask |= 8;
                    break;
                case 4:
                    // Map and list elements use the model's own serializers at the same index as
                    // the element, as childSerializers does.
                    googleVendorConsents = (Map) composite.readNullable(serialDescriptor, 4, serializers[4], googleVendorConsents);
                    mask |= 16;
                    break;
                case 5:
                    hasGlobalScope = (Boolean) composite.readNullable(serialDescriptor, 5, BooleanCodec.INSTANCE, hasGlobalScope);
                    mask |= 32;
                    break;
                case 6:
                    publisherCc = (String) composite.readNullable(serialDescriptor, 6, StringCodec.INSTANCE, publisherCc);
                    mask |= 64;
                    break;
                case 7:
                    regulation = (Integer) composite.readNullable(serialDescriptor, 7, IntCodec.INSTANCE, regulation);
                    mask |= 128;
                    break;
                case 8:
                    regulationKey = (String) composite.readNullable(serialDescriptor, 8, StringCodec.INSTANCE, regulationKey);
                    mask |= 256;
                    break;
                case 9:
                    tcfCompliant = (Boolean) composite.readNullable(serialDescriptor, 9, BooleanCodec.INSTANCE, tcfCompliant);
                    mask |= 512;
                    break;
                case 10:
                    tcfVersion = (Integer) composite.readNullable(serialDescriptor, 10, IntCodec.INSTANCE, tcfVersion);
                    mask |= 1024;
                    break;
                case 11:
                    lastButtonEvent = (Integer) composite.readNullable(serialDescriptor, 11, IntCodec.INSTANCE, lastButtonEvent);
                    mask |= 2048;
                    break;
                case 12:
                    tcfCaVersion = (Integer) composite.readNullable(serialDescriptor, 12, IntCodec.INSTANCE, tcfCaVersion);
                    mask |= 4096;
                    break;
                case 13:
                    gppVersions = (List) composite.readNullable(serialDescriptor, 13, serializers[13], gppVersions);
                    mask |= 8192;
                    break;
                case 14:
                    uspString = (String) composite.readNullable(serialDescriptor, 14, StringCodec.INSTANCE, uspString);
                    mask |= 16384;
                    break;
                case 15:
                    vendorsList = (List) composite.readNullable(serialDescriptor, 15, serializers[15], vendorsList);
                    mask |= 32768;
                    break;
                case 16:
                    purposesList = (List) composite.readNullable(serialDescriptor, 16, serializers[16], purposesList);
                    mask |= 65536;
                    break;
                case 17:
                    purposeLi = (Map) composite.readNullable(serialDescriptor, 17, serializers[17], purposeLi);
                    mask |= 131072;
                    break;
                case 18:
                    vendorLi = (Map) composite.readNullable(serialDescriptor, 18, serializers[18], vendorLi);
                    mask |= 262144;
                    break;
                case 19:
                    vendorConsents = (Map) composite.readNullable(serialDescriptor, 19, serializers[19], vendorConsents);
                    mask |= 524288;
                    break;
                case 20:
                    purposeConsents = (Map) composite.readNullable(serialDescriptor, 20, serializers[20], purposeConsents);
                    mask |= 1048576;
                    break;
                case 21:
                    metadata = (List) composite.readNullable(serialDescriptor, 21, serializers[21], metadata);
                    mask |= 2097152;
                    break;
                case 22:
                    userChoiceExists = (Boolean) composite.readNullable(serialDescriptor, 22, BooleanCodec.INSTANCE, userChoiceExists);
                    mask |= 4194304;
                    break;
                case 23:
                    purModeActive = (Boolean) composite.readNullable(serialDescriptor, 23, BooleanCodec.INSTANCE, purModeActive);
                    mask |= 8388608;
                    break;
                case 24:
                    purModeLoggedIn = (Boolean) composite.readNullable(serialDescriptor, 24, BooleanCodec.INSTANCE, purModeLoggedIn);
                    mask |= 16777216;
                    break;
                case 25:
                    purModeLogic = (Integer) composite.readNullable(serialDescriptor, 25, IntCodec.INSTANCE, purModeLogic);
                    mask |= 33554432;
                    break;
                case 26:
                    consentExists = (Boolean) composite.readNullable(serialDescriptor, 26, BooleanCodec.INSTANCE, consentExists);
                    mask |= 67108864;
                    break;
                case 27:
                    // Unlike the other map elements, consentmode uses ConsentModeCodec rather than
                    // an entry from the model's table.
                    consentMode = (Map) composite.readNullable(serialDescriptor, 27, ConsentModeCodec.INSTANCE, consentMode);
                    mask |= 134217728;
                    break;
                case 28:
                    gppData = (GPPData) composite.readNullable(serialDescriptor, 28, GppDataCodec.INSTANCE, gppData);
                    // Bit 28 is the highest one used, so all 29 flags fit in an int without
                    // reaching the sign bit.
                    mask |= 268435456;
                    break;
                default:
                    // Reached for any index other than -1 and 0 to 28. The method returns before
                    // finish and before building a model.
                    DecodeErrors.unknownIndex(index);
                    return null;
            }
        }
        // Runs only after nextIndex returned -1, closing the structure opened above.
        composite.finish(serialDescriptor);
        // The mask goes first, then the 29 values in element order, then a final null. For
        // example, input with only gdprApplies (bit 8) and regulation (bit 128) gives mask 136.
        return new CMPConsentModel(mask, cmpString, blankKeyValue, consentString, gdprApplies, googleVendorConsents, hasGlobalScope, publisherCc, regulation, regulationKey, tcfCompliant, tcfVersion, lastButtonEvent, tcfCaVersion, gppVersions, uspString, vendorsList, purposesList, purposeLi, vendorLi, vendorConsents, purposeConsents, metadata, userChoiceExists, purModeActive, purModeLoggedIn, purModeLogic, consentExists, consentMode, gppData, null);
    }

    /**
     * The model has no type parameters, so a shared empty array is returned.
     */
    @Override
    @NotNull
    public KSerializer[] typeParametersSerializers() {
        return SerializerArrays.NONE;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The value must be a CMPConsentModel. The order is begin structure, let the model write its
     * fields with the same descriptor, then finish.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        CMPConsentModel model = (CMPConsentModel) value;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder composite = encoder.b(serialDescriptor);
        CMPConsentModel.write$Self$cm_sdk_android_v3_release(model, composite, serialDescriptor);
        composite.finish(serialDescriptor);
    }
}
