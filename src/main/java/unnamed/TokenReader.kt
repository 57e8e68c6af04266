package unnamed

class TokenReader(override val source: String) : AbstractTokenReader() {
    override fun hasNextToken(): Boolean {
        // A position of -1 marks a reader that has already failed, and every method here treats it
        // as terminal.
        if (position == -1) return false //already failed
        while (true) {
            // checkIndex turns the end of input into -1, so input that ends in whitespace gives
            // false.
            val pos = checkIndex(position)
            if (pos == -1) return false
            when (source[pos]) {
                ' ', '\n', '\r', '\t' -> position++
                else -> {
                    position = pos
                    return isValidValueStart(source[pos])
                }
            }
        }
    }

    override fun skipWhitespace(): Int {
        var current = position
        if (current == -1) return current
        while (current < source.length) {
            when (source[current]) {
                ' ', '\n', '\r', '\t' -> current++
                else -> break
            }
        }
        position = current
        return current
    }

    override fun expectChar(c: Char) {
        var current = position
        // A reader that has already failed cannot match, so it reports the expected character at
        // once.
        if (current == -1) failExpected(c)
        while (current < source.length) {
            val ch = source[current++]
            if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') continue
            // Position moves past the consumed character even when that character turns out to be
            // wrong.
            position = current
            if (ch != c) failExpected(c)
            return
        }
        // end of input reached without finding the expected character
        position = -1
        failExpected(c)
    }

    override fun nextTokenType(): Byte {
        var current = position
        while (current != -1 && current < source.length) {
            val ch = source[current++]
            if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') continue
            position = current
            return tokenClassOf(ch)
        }
        // Reaching the end, or starting from -1, leaves position at the end of input and returns
        // 10.
        position = source.length
        return 10
    }

    override fun readQuotedString(): String {
        expectChar('"')
        val start = position
        // For the input "a\"b" this finds the escaped quote, but the backslash lies before it, so
        // the scan below hands off before that quote is used.
        val closeQuote = source.indexOf('"', position)
        if (closeQuote == -1) {
            skipLenientString()
            val pos = position
            val found = if (pos != source.length && pos >= 0) source[pos].toString() else "EOF"
            fail("Expected quotation mark '\"', but had '$found' instead", pos)
        } else for (i in start..<closeQuote) {
            if (source[i] == '\\') return readStringWithEscapes(source, position, i)
        }
        position = closeQuote + 1
        return source.substring(start, closeQuote)
    }


    override fun tryConsumeKeyword(keyword: String, parseEscapes: Boolean): String? {
        val oldPos = position
        try {
            if (nextTokenType().toInt() != 6 || peekString(parseEscapes) != keyword) return null
            // Cleared so the next peek reads the following token instead of returning the keyword
            // again.
            peekedString = null
            if (nextTokenType().toInt() != 5) return null
            return peekString(parseEscapes)
        } finally {
            // Position and peekedString are restored on every exit, so this is only a lookahead
            // and never consumes input.
            position = oldPos
            peekedString = null
        }
    }

    override fun checkIndex(i: Int) = when {
        i < source.length -> i
        else -> -1
    }
}
