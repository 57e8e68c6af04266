/*
 * Implements many single-method interfaces in one class, and most of its code is UTF-8 work:
 * decoding from byte arrays and ByteBuffers, encoding into a ByteBuffer, and validating input that
 * may arrive in chunks. The other members are small adapters: a per-priority scheduler config,
 * reflective class loading, creating and starting a MediaCodec, mapping a font weight and style to
 * a platform Typeface, and turning a task's Bundle into a CloudMessage. The UTF-8 routines share
 * one pattern: a fast scan over ASCII, then a loop that branches on the lead byte read as a signed
 * Byte (below -32 is a two-byte lead, below -16 a three-byte lead, otherwise a four-byte lead).
 * Validation can resume across calls: 0 means everything so far is complete and valid, -1 means
 * malformed, and any other int carries the bytes of an unfinished sequence into the next call. The
 * companion holds preset instances and a lock-free removal from a shared ordered set, and in the
 * shown code `kind` is read only by toString.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Bundle
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.internal.ads.zzagb
import com.google.android.gms.internal.ads.zzagh
import com.google.android.gms.internal.ads.zzajv
import com.google.android.gms.internal.ads.zzgvc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

class Utf8Helper(
    val kind: Int,
) : kotlin.coroutines.f,
    zzagb,
    StreamSeeker,
    TypefaceFactory,
    zzgvc,
    Continuation<Bundle?, Any?>,
    CodecAdapterFactory,
    SharingStrategy,
    InstanceProvider,
    ComponentCreator,
    zzajv,
    SchemaInfoFactory {
    /**
     * Builds a SchedulerConfig with one entry per priority. The first argument is 30000 for
     * DEFAULT, 1000 for HIGHEST and one day for VERY_LOW. The second argument is one day
     * (86,400,000 ms) for all three, and only VERY_LOW adds the DEVICE_IDLE flag.
     */
    override fun get(): Any? {
        val clock = TaggedCallback(19)
        val arrayMap = HashMap<EventPriority, SchedulerConfigValue>()
        val flags: Set<*>? = Collections.EMPTY_SET
        if (flags == null) {
            NullChecks.reportNull("Null flags")
            return null
        }
        arrayMap.put(EventPriority.DEFAULT, SchedulerConfigValue(30000L, TimeUnit.DAYS.toMillis(1L), flags))
        arrayMap.put(EventPriority.HIGHEST, SchedulerConfigValue(1000L, TimeUnit.DAYS.toMillis(1L), flags))
        val idleFlags: Set<*>? =
                Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            NullChecks.reportNull("Null flags")
            return null
        }
        arrayMap.put(
                EventPriority.VERY_LOW,
                SchedulerConfigValue(TimeUnit.DAYS.toMillis(1L), TimeUnit.DAYS.toMillis(1L), idleFlags)
        )
        // A new EventPriority constant that gets no entry above makes this check fail, so get()
        // reports the error and returns null instead of a config.
        if (arrayMap.keys.size < EventPriority.values().size) {
            ErrorReporter2.reportState("Not all priorities have been configured")
            return null
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, arrayMap)
    }

    /**
     * Loads the MIDI extractor by name, so a missing module surfaces as ClassNotFoundException.
     * asSubclass fails if the class is not a zzagh, and the class must have a public no-arg
     * constructor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun zza(): Constructor<*> =
            Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(zzagh::class.java)
                    .getConstructor()

    override fun isSupported(context: Class<*>): Boolean = false

    /**
     * Throws every time it is called. Callers are expected to check isSupported first, which
     * returns false for every class.
     */
    override fun infoFor(context: Class<*>): SchemaInfo = throw IllegalStateException("This should never be called.")

    // -9223372036854775807L marks an unset duration
    override fun createSeekMap(): SeekPointMap = SeekMapAdapter(-9223372036854775807L)

    /**
     * Has no body, so a seek changes no state here.
     */
    override fun startSeek(position: Long) {}

    /**
     * Ignores the subscriber count and always returns the same START command flow.
     */
    override fun command(count: SubscriberCount): CommandFlow = ConstantFlow(SharingCommand.START, 2)

    /**
     * Uses only the built-in default typefaces. For example, NORMAL with style 1 gives ITALIC, and
     * a weight at or above BOLD's weight with style 1 gives BOLD_ITALIC. Style values other than 0
     * and 1 are treated as not italic.
     */
    override fun createDefault(font: FontWeight, style: Int): Typeface {
        // Shortcut for the most common request, which skips the style selection.
        if (style == 0 && font == FontWeight.NORMAL) {
            return Typeface.DEFAULT
        }
        val isBold = font.weight >= FontWeight.BOLD.weight
        val shouldApplySynthetic = style == 1
        val typefaceStyle =
                if (isBold && shouldApplySynthetic) Typeface.BOLD_ITALIC
                else if (isBold) Typeface.BOLD
                else if (shouldApplySynthetic) Typeface.ITALIC else Typeface.NORMAL
        return typefaceStyle.let { Typeface.defaultFromStyle(it) }
    }

    /**
     * Reads nothing from the input and always returns -1.
     */
    override fun read(input: StreamInput): Long = -1L

    override fun create(container: ComponentLookup): Any? = AnalyticsConnectorRegistrar.zza(container)

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            Trace2.beginSection("configureCodec")
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0)
            Trace2.endSection()
            Trace2.beginSection("startCodec")
            codec.start()
            Trace2.endSection()
            return SynchronousCodecAdapter(codec, 0)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Returns the Class object itself, not an instance. Any failure to load it is logged and gives
     * null.
     */
    fun loadFrameProcessorBuilderClass(): Any? =
            try {
                Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
            } catch (e: Exception) {
                Logger4.reportException(e)
                null
            }

    @Throws(InvalidProtocolBufferException::class)
    fun decodeUtf8Array(index: Int, size: Int, bytes: ByteArray): String? {
        // ORing the three values leaves the sign bit set if any of them is negative, so one
        // comparison covers all three checks. For example, length 10, index 8 and size 5 give 10 -
        // 8 - 5 = -3, so the range is reported and null is returned.
        if (((bytes.size - index - size) or index or size) < 0) {
            Logger4.reportBounds("buffer length=%d, index=%d, size=%d", arrayOf<Any?>(bytes.size, index, size))
            return null
        }

        val limit = index + size
        // Sizing the result to `size` is enough because each input byte produces at most one char:
        // a four-byte sequence yields two chars.
        val result = CharArray(size)
        var resultPos = 0

        var pos = index
        // Copies the leading ASCII run directly and stops at the first byte with the high bit set.
        while (pos < limit) {
            val b = bytes[pos]
            if (b < 0) {
                break
            }
            pos++
            result[resultPos++] = b.toInt().toChar()
        }

        while (pos < limit) {
            var pos2 = pos + 1
            val b1 = bytes[pos]
            if (b1 >= 0) {
                result[resultPos++] = b1.toInt().toChar()

                // After a lone ASCII byte, copies the rest of that ASCII run in place instead of
                // going back through the lead-byte dispatch for each byte.
                while (pos2 < limit) {
                    val b = bytes[pos2]
                    if (b < 0) {
                        break
                    }
                    pos2++
                    result[resultPos++] = b.toInt().toChar()
                }
                pos = pos2
                continue
            }

            when {
                // Lead bytes below -32 are treated as two-byte sequences. The second byte must
                // exist before `limit`, otherwise the input counts as truncated UTF-8.
                b1 < -32 -> {
                    if (pos2 >= limit) {
                        throw InvalidProtocolBufferException.invalidUtf8()
                    }
                    Utf8Surrogates.handleTwoBytes(b1, bytes[pos2], result, resultPos++)
                    pos += 2
                    continue
                }
                // Three-byte leads need two more bytes before `limit`, which is what comparing
                // pos2 with limit - 1 checks.
                b1 < -16 -> {
                    if (pos2 >= limit - 1) {
                        throw InvalidProtocolBufferException.invalidUtf8()
                    }
                    Utf8Surrogates.handleThreeBytes(b1, bytes[pos2++], bytes[pos2++], result, resultPos)
                    resultPos++
                    pos += 3
                }
                else -> {
                    if (pos2 >= limit - 2) {
                        throw InvalidProtocolBufferException.invalidUtf8()
                    }
                    Utf8Surrogates.handleFourBytes(b1, bytes[pos2++], bytes[pos2++], bytes[pos2++], result, resultPos)
                    pos += 4
                    resultPos += 2
                }
            }
        }

        return String(result, 0, resultPos)
    }

    fun isLazyStringSequence(seq: CharSequence): Boolean {
        return seq is LazyCharSequence
    }

    /**
     * Starts from state 0. A chunk that ends partway through a sequence returns a non-zero state,
     * so it counts as invalid here.
     */
    fun isValidUtf8Array(index: Int, limit: Int, bytes: ByteArray): Boolean {
        return this.partialIsValidUtf8Array(0, index, limit, bytes) == 0
    }

    // A non-zero state carries the bytes of a sequence left incomplete by an earlier chunk.
    fun partialIsValidUtf8Array(state: Int, start: Int, limit: Int, array: ByteArray): Int {
        // Returns 0 when the input is valid and complete, -1 when it is malformed, or a packed
        // state for the next call. The low byte of the state is the lead byte. Bits 8 to 15 are
        // stored inverted, so a state that is just a sign-extended lead byte, such as -30
        // (0xFFFFFFE2), gives (state shr 8).inv() == 0, meaning the second byte has not been seen
        // yet.
        var index = start
        if (state != 0) {
            // An empty chunk leaves the pending state unchanged.
            if (index >= limit) {
                return state
            }
            val byte1 = state.toByte()
            if (byte1 < -32) {
                // Two-byte leads below -62 (0xC2) are either overlong encodings or continuation
                // bytes. A continuation byte must lie between -128 and -65, so any value above -65
                // is rejected.
                if (byte1 < -62) {
                    return -1
                }
                if (array[index++] > -65) {
                    return -1
                }
            } else if (byte1 < -16) {
                var byte2 = (state shr 8).inv().toByte()
                if (byte2.toInt() == 0) {
                    byte2 = array[index++]
                    if (index >= limit) {
                        return Utf8Utils.twoByteState(byte1.toInt(), byte2.toInt())
                    }
                }
                // After 0xE0 (-32), a second byte below 0xA0 (-96) would be an overlong encoding.
                // After 0xED (-19), a second byte of 0xA0 or more would encode a surrogate.
                if (byte2 > -65 || byte1.toInt() == -32 && byte2 < -96 || byte1.toInt() == -19 && byte2 >= -96) {
                    return -1
                }
                if (array[index++] > -65) {
                    return -1
                }
            } else {
                var byte2 = (state shr 8).inv().toByte().toInt()
                var byte3: Int
                if (byte2 == 0) {
                    byte2 = array[index++].toInt()
                    if (index >= limit) {
                        return Utf8Utils.twoByteState(byte1.toInt(), byte2)
                    }
                    byte3 = 0
                } else {
                    // The third byte is stored without inversion, so 0 here means it has not
                    // arrived yet and must be read from the array.
                    byte3 = (state shr 16).toByte().toInt()
                }
                if (byte3 == 0) {
                    byte3 = array[index++].toInt()
                    if (index >= limit) {
                        return Utf8Utils.threeByteState(byte1.toInt(), byte2, byte3)
                    }
                }
                if (byte2 > -65) {
                    return -1
                }
                // Checks the lead and second byte with one arithmetic test. For lead 0xF0 (-16),
                // -16 shl 28 is 0, so a second byte of -112 (0x90) gives 0, which passes, while
                // -113 gives -1 shr 30 = -1, which is rejected. For lead 0xF4 (-12), -12 shl 28 is
                // 0x40000000, so a second byte of -113 gives 0x3FFFFFFF shr 30 = 0 (passes), while
                // -112 gives 1 (rejected). Leads of 0xF5 and above always fail.
                if (((byte2 + 112) + (byte1.toInt() shl 28)) shr 30 != 0 || byte3 > -65) {
                    return -1
                }
                if (array[index++] > -65) {
                    return -1
                }
            }
        }

        // An input that is all ASCII returns 0 here without entering the sequence loop.
        while (index < limit && array[index] >= 0) {
            ++index
        }
        if (index >= limit) {
            return 0
        }

        while (index < limit) {
            val byte1 = array[index++]
            if (byte1 < 0) {
                if (byte1 < -32) {
                    if (index >= limit) {
                        // A two-byte lead at the very end is returned as the state. Such a value
                        // is between -128 and -33, so it never equals 0 or -1.
                        return byte1.toInt()
                    }
                    if (byte1 < -62 || array[index++] > -65) {
                        return -1
                    }
                } else if (byte1 < -16) {
                    // A three-byte sequence needs two more bytes before `limit`. If they are not
                    // there, the lead and whatever bytes follow it are packed into the state.
                    if (index >= limit - 1) {
                        return Utf8Utils.arrayState(index, limit, array)
                    }
                    val byte2 = array[index++]
                    if (byte2 > -65 || byte1.toInt() == -32 && byte2 < -96 || byte1.toInt() == -19 && byte2 >= -96 ||
                            array[index++] > -65
                    ) {
                        return -1
                    }
                } else {
                    if (index >= limit - 2) {
                        return Utf8Utils.arrayState(index, limit, array)
                    }
                    val byte2 = array[index++].toInt()
                    if (byte2 > -65 || ((byte2 + 112) + (byte1.toInt() shl 28)) shr 30 != 0 ||
                            array[index++] > -65 || array[index++] > -65
                    ) {
                        return -1
                    }
                }
            }
        }
        return 0
    }

    /**
     * For a heap-backed buffer, the array path is used and arrayOffset is added to both ends, so
     * callers pass indices relative to the buffer. Other buffers are read through absolute get
     * calls.
     */
    fun partialIsValidUtf8Dispatch(state: Int, index: Int, buffer: ByteBuffer, limit: Int): Int {
        if (buffer.hasArray()) {
            val arrayOffset = buffer.arrayOffset()
            return partialIsValidUtf8Array(state, index + arrayOffset, arrayOffset + limit, buffer.array())
        }
        if (buffer.isDirect) {
            return partialIsValidUtf8Direct(state, index, buffer, limit)
        }
        return partialIsValidUtf8Direct(state, index, buffer, limit)
    }

    override fun toString(): String {
        return when (kind) {
            9 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    /**
     * Task.getResult throws if the task failed, and a null result makes the Bundle cast throw. A
     * Bundle without a "notification_data" Intent gives null instead of a CloudMessage.
     */
    override fun then(task: Task<Bundle?>): Any? {
        return ((task.result as Bundle).getParcelable<Intent>("notification_data"))?.let {
            CloudMessage(it)
        }
    }

    companion object {
        /**
         * Preset shared instances for kinds 24, 25, 27, 28 and 29.
         */
        @JvmField
        val SINGLETON_24 = Utf8Helper(24)

        @JvmField
        val SINGLETON_25 = Utf8Helper(25)

        @JvmField
        val SINGLETON_27 = Utf8Helper(27)

        @JvmField
        val SINGLETON_28 = Utf8Helper(28)

        @JvmField
        val SINGLETON_29 = Utf8Helper(29)

        // Unlinks the key from its neighbours in the shared ordered set and retries until the update wins.
        @JvmStatic
        fun removeEntry(key: TaggedCallback?) {
            while (true) {
                // Each pass reads a fresh snapshot and builds a new OrderedSetState rather than
                // changing the old one, so a lost compareAndSet simply retries from the newer
                // state.
                val state = SharedRegistry.state
                val d5: OrderedSetState = state.value as OrderedSetState
                val d3: MapBuilderBase = d5.map
                // The map stores, for each key, a Pair2 holding its previous and next key, with
                // EndMarker.END at either end of the chain.
                val previousEntry = d3.get(key) as Pair2?

                val newD5: OrderedSetState
                if (previousEntry == null) {
                    newD5 = d5
                } else {
                    val prevKey = previousEntry.first
                    val nextKey = previousEntry.second
                    var d32: MapBuilderBase = d3
                    val storage = d32.root
                    val hashCode = key?.hashCode() ?: 0
                    // removeKey returns the same storage when nothing was removed. A null result
                    // means the map became empty, so the shared EMPTY instance is used.
                    val n = storage.removeKey(hashCode, 0, key)
                    if (storage !== n) {
                        val nMap: MapStorage? = n
                        val newNMap = if (nMap == null) {
                            MapBuilderBase.EMPTY
                        } else {
                            MapBuilderBase(nMap, d32.entryCount - 1)
                        }
                        d32 = newNMap
                    }
                    val sentinel = EndMarker.END
                    // Links the neighbours to each other. For example, removing B from A <-> B <->
                    // C gives A the entry (END, C) and C the entry (A, END), while first stays A
                    // and last stays C.
                    if (prevKey !== sentinel) {
                        val prevSentinelEntry: Pair2 = d32.get(prevKey) as Pair2
                        d32 = d32.withEntry(prevKey, Pair2(prevSentinelEntry.first, nextKey))
                    }
                    if (nextKey !== sentinel) {
                        val nextSentinelEntry: Pair2 = d32.get(nextKey) as Pair2
                        d32 = d32.withEntry(nextKey, Pair2(prevKey, nextSentinelEntry.second))
                    }
                    // If the removed key was first, its successor becomes the new first, and if it
                    // was last, its predecessor becomes the new last.
                    val d4: Any? = if (prevKey !== sentinel) d5.first else nextKey
                    val d52: Any? = if (nextKey !== sentinel) d5.last else prevKey

                    newD5 = OrderedSetState(d4, d52, d32)
                }

                // A key that was not present leaves the snapshot unchanged, so the method returns
                // without a compareAndSet.
                if (d5 === newD5 || state.compareAndSet(d5, newD5)) {
                    return
                }
            }
        }

        // Each slot holds 15 bits of the packed value.
        @JvmStatic
        fun extractBits(shift: Int, value: Long): Int {
            // For example, shift 2 selects bits 30 to 44. A value of 0x7fff shl 30 therefore
            // yields 32767.
            return (value shr (shift * 15)).toInt() and 0x7fff
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecConfig: CodecConfig): MediaCodec {
            val configName = codecConfig.codecInfo.name
            Trace2.beginSection("createCodec:$configName")
            val codecByName = MediaCodec.createByCodecName(configName)
            Trace2.endSection()
            return codecByName
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Buffer(buffer: ByteBuffer, index: Int, size: Int): String? {
            if (((buffer.limit() - index - size) or index or size) < 0) {
                Logger4.reportBounds("buffer limit=%d, index=%d, limit=%d", arrayOf<Any?>(buffer.limit(), index, size))
                return null
            }

            val limit = index + size
            val result = CharArray(size)
            var resultPos = 0

            var pos = index
            while (pos < limit) {
                val b = buffer.get(pos)
                if (b < 0) {
                    break
                }
                pos++
                result[resultPos++] = b.toInt().toChar()
            }

            while (pos < limit) {
                var pos2 = pos + 1
                val b1 = buffer.get(pos)
                if (b1 >= 0) {
                    result[resultPos++] = b1.toInt().toChar()

                    while (pos2 < limit) {
                        val b = buffer.get(pos2)
                        if (b < 0) {
                            break
                        }
                        pos2++
                        result[resultPos++] = b.toInt().toChar()
                    }
                    pos = pos2
                    continue
                }

                when {
                    b1 < -32 -> {
                        if (pos2 >= limit) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        Utf8Surrogates.handleTwoBytes(b1, buffer.get(pos2), result, resultPos++)
                        pos += 2
                        continue
                    }
                    b1 < -16 -> {
                        if (pos2 >= limit - 1) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        Utf8Surrogates.handleThreeBytes(b1, buffer.get(pos2++), buffer.get(pos2++), result, resultPos)
                        resultPos++
                        pos += 3
                    }
                    else -> {
                        if (pos2 >= limit - 2) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        Utf8Surrogates.handleFourBytes(b1, buffer.get(pos2++), buffer.get(pos2++), buffer.get(pos2++), result, resultPos)
                        pos += 4
                        resultPos += 2
                    }
                }
            }

            return String(result, 0, resultPos)
        }

        @JvmStatic
        fun encodeUtf8(`in`: CharSequence, out: ByteBuffer) {
            val inLength = `in`.length
            var outIx = out.position()
            var inIndex = 0
            try {
                while (inIndex < inLength) {
                    val c = `in`[inIndex]
                    if (c >= '\u0080') {
                        break
                    }
                    out.put(outIx + inIndex, c.code.toByte())
                    inIndex++
                }
                // An all-ASCII input returns here, having written exactly one byte per char.
                if (inIndex == inLength) {
                    out.position(outIx + inIndex)
                    return
                }
                outIx += inIndex

                while (inIndex < inLength) {
                    val c = `in`[inIndex]
                    when {
                        c < '\u0080' -> {
                            out.put(outIx, c.code.toByte())
                        }
                        c < '\u0800' -> {
                            out.put(outIx++, ((c.code ushr 6) or 0xc0).toByte())
                            out.put(outIx, ((c.code and 0x3f) or 0x80).toByte())
                        }
                        // Any char below 0x10000 that is not a surrogate takes three bytes.
                        c < '\ud800' || '\udfff' < c -> {
                            out.put(outIx++, ((c.code ushr 12) or 0xe0).toByte())
                            out.put(outIx++, (((c.code ushr 6) and 0x3f) or 0x80).toByte())
                            out.put(outIx, ((c.code and 0x3f) or 0x80).toByte())
                        }
                        else -> {
                            // A high surrogate with nothing after it, or a surrogate not followed
                            // by its matching half, is rejected instead of being encoded.
                            if (inIndex + 1 == inLength) {
                                throw UnpairedSurrogateError(inIndex, inLength)
                            }
                            inIndex++
                            val low = `in`[inIndex]
                            if (!Character.isSurrogatePair(c, low)) {
                                throw UnpairedSurrogateError(inIndex, inLength)
                            }
                            val codePoint: Int = Character.toCodePoint(c, low)
                            out.put(outIx++, ((codePoint ushr 18) or 0xf0).toByte())
                            out.put(outIx++, (((codePoint ushr 12) and 0x3f) or 0x80).toByte())
                            out.put(outIx++, (((codePoint ushr 6) and 0x3f) or 0x80).toByte())
                            out.put(outIx, ((codePoint and 0x3f) or 0x80).toByte())
                        }
                    }
                    // Each branch leaves outIx on the last byte it wrote, so this increment moves
                    // it past that byte.
                    inIndex++
                    outIx++
                }
                out.position(outIx)
            } catch (e: IndexOutOfBoundsException) {
                val position = out.position()
                val index = maxOf(inIndex, outIx - out.position() + 1) + position
                Logger4.reportWriteFailure(`in`[inIndex], index)
                throw e
            }
        }

        @JvmStatic
        fun partialIsValidUtf8Direct(state: Int, start: Int, buffer: ByteBuffer, limit: Int): Int {
            var index = start
            if (state != 0) {
                if (index >= limit) {
                    return state
                }
                val byte1 = state.toByte()
                if (byte1 < -32) {
                    if (byte1 < -62) {
                        return -1
                    }
                    if (buffer.get(index++) > -65) {
                        return -1
                    }
                } else if (byte1 < -16) {
                    var byte2 = (state shr 8).inv().toByte()
                    if (byte2.toInt() == 0) {
                        byte2 = buffer.get(index++)
                        if (index >= limit) {
                            return Utf8Utils.twoByteState(byte1.toInt(), byte2.toInt())
                        }
                    }
                    if (byte2 > -65 || byte1.toInt() == -32 && byte2 < -96 || byte1.toInt() == -19 && byte2 >= -96) {
                        return -1
                    }
                    if (buffer.get(index++) > -65) {
                        return -1
                    }
                } else {
                    var byte2 = (state shr 8).inv().toByte().toInt()
                    var byte3: Int
                    if (byte2 == 0) {
                        byte2 = buffer.get(index++).toInt()
                        if (index >= limit) {
                            return Utf8Utils.twoByteState(byte1.toInt(), byte2)
                        }
                        byte3 = 0
                    } else {
                        byte3 = (state shr 16).toByte().toInt()
                    }
                    if (byte3 == 0) {
                        byte3 = buffer.get(index++).toInt()
                        if (index >= limit) {
                            return Utf8Utils.threeByteState(byte1.toInt(), byte2, byte3)
                        }
                    }
                    if (byte2 > -65) {
                        return -1
                    }
                    if (((byte2 + 112) + (byte1.toInt() shl 28)) shr 30 != 0 || byte3 > -65) {
                        return -1
                    }
                    if (buffer.get(index++) > -65) {
                        return -1
                    }
                }
            }

            // Skip eight ASCII bytes at a time; the mask is 0x8080808080808080.
            val wordLimit = limit - 7
            while (index < wordLimit && (buffer.getLong(index) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                index += 8
            }

            while (index < limit) {
                val byte1 = buffer.get(index++)
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        if (index >= limit) {
                            return byte1.toInt()
                        }
                        if (byte1 < -62 || buffer.get(index++) > -65) {
                            return -1
                        }
                    } else if (byte1 < -16) {
                        if (index >= limit - 1) {
                            // Hands over the lead byte, the current index and the count of bytes
                            // remaining, so the unfinished sequence can be packed into the state
                            // returned to the caller.
                            return Utf8Utils.bufferState(byte1.toInt(), index, buffer, limit - index)
                        }
                        val byte2 = buffer.get(index++)
                        if (byte2 > -65 || byte1.toInt() == -32 && byte2 < -96 || byte1.toInt() == -19 && byte2 >= -96 ||
                                buffer.get(index++) > -65
                        ) {
                            return -1
                        }
                    } else {
                        if (index >= limit - 2) {
                            return Utf8Utils.bufferState(byte1.toInt(), index, buffer, limit - index)
                        }
                        val byte2 = buffer.get(index++).toInt()
                        if (byte2 > -65) {
                            return -1
                        }
                        if (((byte2 + 112) + (byte1.toInt() shl 28)) shr 30 != 0) {
                            return -1
                        }
                        if (buffer.get(index++) > -65) {
                            return -1
                        }
                        if (buffer.get(index++) > -65) {
                            return -1
                        }
                    }
                }
            }
            return 0
        }
    }
}
