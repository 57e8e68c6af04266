/*
 * Static helpers for several separate jobs, plus two abstract connection hooks that subclasses
 * must supply. They rebuild a URL string from its parts, keep text spans unique, mirror vector
 * node trees and remember a painter for them during composition. Others parse TLS names, negotiate
 * a socket session, gauge heap pressure, merge string mappings and manage a compact chained hash
 * table. appendUri relies on buildAuthority and buildPath, and setPathSegments splits paths into
 * the list buildPath joins. The table helpers share one layout: createTable sizes the array,
 * getArrayElement and setArrayElement read and write it unsigned, and findInHashTable walks and
 * unlinks its chains.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.ui.graphics.vector.VectorPainter
import kotlin.coroutines.CoroutineContext

public abstract class CodeUtils {
    abstract fun onConnectWithTarget(context: Context, s: String, request: ConnectRequest, config: ConnectConfig, helper: TaggedHelper)
    abstract fun onConnect(context: Context, request: ConnectRequest, config: ConnectConfig, helper: TaggedHelper)

    companion object {
        @JvmStatic
        fun appendUri(url: UrlComponents, builder: StringBuilder) {
            builder.append(url.protocol.name)
            when (url.protocol.name) {
                "mailto" -> {
                    // The user[:password]@ part is built only when a user is present, so with user
                    // u and host h the result is mailto:u@h, and with no user it is mailto:h.
                    val d = StringBuilder().run {
                        url.user?.apply {
                            append(this)
                            url.password?.let { append(':'); append(it) }
                            append("@")
                        }
                        toString()
                    }
                    builder.append(":").append(d).append(url.host)
                }

                "tel", "data", "about" ->
                    builder.append(":").append(url.host)

                "file" -> builder.run {
                    val host = url.host
                    val path = url.buildPath()
                    append("://")
                    append(host)
                    if (!(path.isNotEmpty() && path[0] == '/')) {
                        append('/')
                    }
                    append(path)
                }

                else -> {
                    // Append authority
                    val authority = url.buildAuthority()
                    val path = url.buildPath()
                    val query = url.parameters
                    val trailingQuestionmark = url.trailingQuery
                    builder.append("://")
                    builder.append(authority)
                    // A blank path adds nothing, so a URL with no segments ends right after the
                    // authority with no slash.
                    if (path.isNotBlank() && !path.startsWith("/")) {
                        builder.append('/')
                    }
                    builder.append(path)

                    // Append query
                    if (!query.isEmpty() || trailingQuestionmark) {
                        builder.append("?")
                    }
                    builder.apply {
                        // A key with no values is written bare, otherwise once per value. For
                        // example, a to [1, 2] and b to [] give a=1&a=2&b.
                        query.entries()
                            .flatMapTo(ArrayList()) { (key, values) ->
                                values.takeIf { it.isEmpty() }?.run { listOf(key to null) }
                                    ?: values.map { key to it }
                            }.joinTo(buffer = builder, separator = "&") { (k, v) ->
                                v?.let { value ->
                                    val encodedKey = k
                                    val encodedValue = value
                                    "$encodedKey=$encodedValue"
                                } ?: k
                            }
                    }

                    // Append fragment
                    if (url.fragment.isNotEmpty()) {
                        builder.apply {
                            append('#')
                            append(url.fragment)
                        }
                    }
                }
            }
        }

        // Before setting the new span, removes each span of the same class that covers exactly
        // start to end with exclusive-exclusive flags. Repeated calls therefore leave one such
        // span instead of stacking copies, while spans with other ranges or flags stay.
        @JvmStatic
        fun SpannableStringBuilder.setUniqueSpan(span: Any, start: Int, end: Int) {
            getSpans(start, end, span.javaClass).forEach { existingSpan ->
                if (getSpanStart(existingSpan) == start &&
                    getSpanEnd(existingSpan) == end &&
                    getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    removeSpan(existingSpan)
                }
            }
            setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Copies each child of group into vg at that child's own index and recurses into nested
        // groups, so the whole subtree is mirrored. Children that are neither path nor group nodes
        // are not copied.
        @JvmStatic
        fun vectorChildrenToVM(
            vg: VectorGroup,
            group: GroupNode
        ) {
            group.children.forEachIndexed { index, vNode ->
                when (vNode) {
                    is PathNode -> {
                        VectorPath().run {
                            pathData = vNode.pathData
                            fillType = vNode.fillType
                            fill = vNode.fill
                            fillAlpha = vNode.fillAlpha
                            stroke = vNode.stroke
                            strokeAlpha = vNode.strokeAlpha
                            strokeLineWidth = vNode.strokeLineWidth
                            strokeLineCap = vNode.strokeLineCap
                            strokeLineJoin = vNode.strokeLineJoin
                            strokeLineMiter = vNode.strokeLineMiter
                            trimPathStart = vNode.trimPathStart
                            trimPathEnd = vNode.trimPathEnd
                            trimPathOffset = vNode.trimPathOffset
                            vg.insertAt(index, this)
                        }
                    }

                    is GroupNode -> {
                        vg.insertAt(index, VectorGroup().apply {
                            name = vNode.name
                            rotation = vNode.rotation
                            scaleX = vNode.scaleX
                            scaleY = vNode.scaleY
                            translationX = vNode.translationX
                            translationY = vNode.translationY
                            pivotX = vNode.pivotX
                            pivotY = vNode.pivotY
                            clipPathData = vNode.clipPathData
                            // The recursion fills the new group inside apply, before insertAt
                            // receives it, so the group enters vg with its children already in
                            // place.
                            vectorChildrenToVM(this, vNode)
                        })
                    }
                }
            }
        }

        // Matches names exactly and case-sensitively. Any other string, such as tlsv1.2, throws.
        @JvmStatic
        fun parseTlsVersion(s: String): TlsVersion {
            return when (s) {
                "SSLv3" -> TlsVersion.SSL_3_0
                "TLSv1" -> TlsVersion.TLS_1_0
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.3" -> TlsVersion.TLS_1_3
                else -> throw IllegalArgumentException("Unexpected TLS version: $s")
            }
        }

        // Produces user[:password]@host[:port]. The port is left out when it is 0 or equals the
        // protocol's default, so port 8080 on a scheme whose default is 443 gives host:8080, while
        // 443 gives just host.
        @JvmStatic
        fun UrlComponents.buildAuthority() = StringBuilder().apply {
            append(with(StringBuilder()) {
                user?.apply {
                    append(this)
                    password?.let { append(':'); append(it) }
                    append("@")
                }
                toString()
            })
            append(host)
            port.takeUnless { it == 0 || it == protocol.defaultPort }?.apply {
                append(":")
                append(toString())
            }
        }.toString()

        // Several segments are joined with slashes, so ["", "a", "b"] becomes /a/b. A single
        // non-empty segment is returned as is, a single empty segment becomes /, and no segments
        // give an empty string.
        @JvmStatic
        fun UrlComponents.buildPath(): String {
            return pathSegments.takeIf { it.isEmpty() }?.run { "" }
                ?: pathSegments.size.takeIf { it > 1 }?.run { pathSegments.joinToString(separator = "/") }
                ?: pathSegments.firstOrNull()?.takeIf { it.isNotEmpty() } ?: "/"
        }

        // Maps a single-bit flag from 1 to 512 to its bit position, for example 64 to 6. Zero,
        // values above 512 and values with more than one bit set throw.
        @JvmStatic
        fun toTypeIndex(int: Int): Int = when (int) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$int")
        }

        // Runs negotiation on a NegotiationTask. On success, it wraps that task with the socket
        // and context into a NegotiatedSession.
        @JvmStatic
        suspend fun negotiateSession(
            socket: SocketConnection,
            input: DataChannel,
            output: DataChannel,
            config: Target,
            context: CoroutineContext
        ): NegotiatedSession {
            return NegotiationTask(input, output, config, context).run {
                try {
                    negotiate()
                } catch (cause: Throwable) {
                    // failures while cleaning up are dropped; the negotiation error is rethrown
                    runCatching {
                        // On failure, the reader is cancelled and the writer closed before waiting
                        // for the handshake job. The finally block closes the socket even if that
                        // wait throws.
                        reader.cancel(null)
                        writer.close(null)
                        try {
                            handshakeJob.join()
                        } finally {
                            socket.close()
                        }
                    }
                    // An EndOfStream is wrapped in a NegotiationException that keeps it as the
                    // cause. Any other error is rethrown unchanged.
                    throw if (cause is EndOfStream) {
                        NegotiationException("Negotiation failed due to EOS", cause)
                    } else cause
                }
                NegotiatedSession(this, socket, context)
            }
        }

        // Reuses the painter held in the composer's remembered slot. It rebuilds the painter only
        // when the packed key differs from the previous call or the slot is still empty, then
        // stores the new painter back.
        @JvmStatic
        fun rememberVectorPainter(image: VectorImageSpec, composer: ComposeContext): VectorPainter {
            val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
            // the image id and the density together decide whether the painter is rebuilt
            val key = (image.genId.toFloat().toRawBits().toLong() shl 32) or
                    (density.density.toRawBits().toLong() and 0xffffffffL)
            // The genId float bits sit in the high 32 bits of the key and the density bits in the
            // low 32, so a change in either one reports changed.
            val changed = composer.changed(key)
            var painter = composer.rememberedValue()
            if (changed || painter === ComposeSlots.EMPTY) {
                val vm = VectorGroup().apply {
                    vectorChildrenToVM(this, image.root)
                }
                val width = density.toPx(image.defaultWidth)
                val height = density.toPx(image.defaultHeight)
                // The pixel width and height are packed the same way, width high and height low,
                // before being wrapped in PackedSize.
                val defaultSize = (width.toRawBits().toLong() shl 32) or
                        (height.toRawBits().toLong() and 0xffffffffL)
                // A NaN viewport dimension falls back to the pixel size computed above.
                val viewportWidth = if (image.viewportWidth.isNaN()) width else image.viewportWidth
                val viewportHeight = if (image.viewportHeight.isNaN()) height else image.viewportHeight
                val viewportSize = (viewportWidth.toRawBits().toLong() shl 32) or
                        (viewportHeight.toRawBits().toLong() and 0xffffffffL)
                painter = VectorPainter(vm).apply {
                    // 16 is the packed unspecified color: no tint is set then
                    val tint = if (image.tintColor != 16L) TintFilter(image.tintColor, image.tintBlendMode) else null
                    f.value = PackedSize(defaultSize)
                    g.value = image.autoMirror
                    h.tintFilter.value = tint
                    h.viewportSize.value = PackedSize(viewportSize)
                    h.name = image.name
                }
                composer.updateRememberedValue(painter)
            }
            return painter as VectorPainter
        }

        /**
         * Set the [path] as a new list of paths.
         */
        @JvmStatic
        fun UrlComponents.setPathSegments(path: String) {
            // A blank path gives no segments and / gives ROOT_PATH. Anything else is split on
            // every slash, keeping empty pieces, so /a/b becomes ["", "a", "b"], which buildPath
            // joins back into /a/b.
            pathSegments = if (path.isBlank()) emptyList()
            else if (path == "/") UrlPaths.ROOT_PATH
            else path
                .split('/')
                .toMutableList()
        }

        /**
         * Returns a factor derived from the share of free heap memory:
         * below 30% or 60% free it is 0.1 or 0.5 when [allowAggressiveMeasures] is set, else 2.0 or 1.5.
         * Otherwise, or when the maximum memory is unknown, it is `1.0`.
         */
        @JvmStatic
        fun memoryPressureFactor(allowAggressiveMeasures: Boolean): Float {
            // freePercent is 100 minus the used share of the maximum heap, truncated. With a max
            // of 512, total 400 and free 100, used is 300, 58.59 truncates to 58, and freePercent
            // is 42, which selects 1.5 or 0.5. A max of 0 yields -1.
            val freePercent = (Runtime.getRuntime().maxMemory()).run {
                if (this == 0L) -1 else
                    100 - (Runtime.getRuntime().totalMemory()
                        .minus(Runtime.getRuntime().freeMemory()) * 100.0f
                            / this).toInt()
            }
            var pressureFactor = 1.0f

            if (freePercent in 0..29) {
                return if (allowAggressiveMeasures) 0.1f else 2.0f
            } else if (freePercent in 30..59) {
                return if (allowAggressiveMeasures) 0.5f else 1.5f
            }

            return pressureFactor
        }

        // Picks the element type by length: 256 slots or fewer use bytes, up to 65536 use shorts,
        // and larger tables use ints. So 512 gives a ShortArray and 131072 an IntArray.
        @JvmStatic
        fun createTable(length: Int): Any {
            // Integer.highestOneBit equals length only for powers of two, so 1 and 6 are rejected
            // along with anything above 2^30.
            if (length < 2 || length > 1073741824 || Integer.highestOneBit(length) != length) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $length")
            }
            return if (length <= 256) {
                ByteArray(length)
            } else if (length <= 65536) {
                ShortArray(length)
            } else {
                IntArray(length)
            }
        }

        /**
         * 将多个属性映射合并到单个属性映射中。
         */
        @JvmStatic
        fun combineMaps(
            base: StringMapping?,
            dir: Array<String>?,
            dirMaps: Map<String, StringMapping?>
        ): StringMapping? {
            // With no base, a null dir gives null and a single dir returns that dirMaps entry
            // itself, which may be null. Several dirs merge into a fresh StringMapping in dir
            // order, and an empty dir leaves the result null.
            var result = base
            if (result == null) {
                if (dir == null) return null
                if (dir.size == 1) return dirMaps[dir[0]]
                if (dir.size > 1) {
                    result = StringMapping()
                    for (i in dir.indices) result.merge(dirMaps[dir[i]])
                }
            } else {
                // With a base, each named entry is merged through base's merge and base itself is
                // returned.
                if (dir != null && dir.size == 1) {
                    result.merge(dirMaps[dir[0]])
                } else if (dir != null && dir.size > 1) {
                    for (i in dir.indices) {
                        result.merge(dirMaps[dir[i]])
                    }
                }
            }
            return result
        }

        // True for modes 7 and 8 on every version, for 26 and 27 from API level 31, and for 30
        // from API level 33.
        @JvmStatic
        fun needsLegacyWorkaround(mode: Int) =
            mode == 8 || mode == 7 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (mode == 26 || mode == 27)) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && mode == 30)

        /**
         * 从[array]中获取给定[pos]处的元素。
         *
         * @param pos 要获取的数组中的位置
         * @return [array] 中给出的位置上的元素
         */
        @JvmStatic
        fun getArrayElement(pos: Int, array: Any): Int {
            // Byte and short cells are widened unsigned, so a stored byte -1 reads as 255 and a
            // short -1 as 65535. Any other array must be an IntArray, or the cast throws.
            return when (array) {
                is ByteArray -> array[pos].toInt() and 0xff
                is ShortArray -> array[pos].toInt() and 0xffff
                else -> (array as IntArray)[pos]
            }
        }

        /**
         * Sets the element at [pos] in [array] to [value].
         */
        @JvmStatic
        fun setArrayElement(pos: Int, value: Int, array: Any) {
            // Values are truncated to the cell width, so writing 300 to a ByteArray keeps 44.
            // getArrayElement reads those low bits back unsigned.
            when (array) {
                is ByteArray -> array[pos] = value.toByte()
                is ShortArray -> array[pos] = value.toShort()
                else -> (array as IntArray)[pos] = value
            }
        }

        // Finds the entry matching key, and also value when values is given, in the chain for the
        // key's bucket. It unlinks that entry from the chain and returns its 0-based index, or -1
        // when no entry matches.
        @JvmStatic
        fun findInHashTable(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            val hash = SizeUtils.smearedHash(key)
            val slot = hash and mask
            // Table slots and chain links hold entry indices plus one, so 0 means an empty bucket
            // or the end of a chain; the decrement at the loop top turns them into array indices.
            val idx = getArrayElement(slot, table)
            // empty bucket
            if (idx == 0) return -1
            // Each entries element packs the hash bits outside mask with the next link inside
            // mask. With mask 15, hash 0x35 uses slot 5 and prefix 0x30, and comparing the prefix
            // first skips most other keys before equals runs.
            val hashPrefix = hash and mask.inv()
            var lastIdx = -1

            var curIdx = idx
            while (true) {
                --curIdx
                val entry = entries[curIdx]
                val next = entry and mask
                if ((entry and mask.inv()) == hashPrefix
                    && key == keys[curIdx] && (values == null || value == values[curIdx])) {
                    // For the chain head, the bucket takes the next link. Otherwise, the previous
                    // entry keeps its own hash bits and takes the found entry's next link instead.
                    if (lastIdx == -1) setArrayElement(slot, next, table)
                    else entries[lastIdx] = (entries[lastIdx] and mask.inv()) or (next and mask)
                    return curIdx
                }
                if (next == 0) {
                    // not found
                    return -1
                }
                lastIdx = curIdx
                curIdx = next
            }
        }
    }
}
