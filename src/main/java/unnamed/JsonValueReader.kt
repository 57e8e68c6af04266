/*
 * Reads one JSON element as a restricted suspend block. invoke builds a fresh instance bound to
 * the given recursion scope. invokeSuspend peeks at the lexer's next token and chooses a direct
 * value read, an array read, or an object read. The object read may suspend and later resume here
 * with the finished element.
 */
package unnamed

/**
 * Reads one JSON element, picking the element kind from the next token of the reader's lexer.
 */
class ReadElementCoroutine(
    @JvmField val reader: JsonElementReader,
    completion: CoroutineContinuation?
) : RestrictedSuspendBlock(3, completion), TriFunction {
    @JvmField var label = 0
    @JvmField var scope: RecursionScope? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RecursionScope
        val completion = p3 as CoroutineContinuation
        // A new instance for each call keeps label and scope from carrying over between separate
        // reads.
        val coroutine = ReadElementCoroutine(reader, completion)
        coroutine.scope = scope
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val reader = this.reader
        val lexer = reader.lexer as TokenLexer
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = this.scope
            val token = lexer.peekNextToken().toInt()
            // Tokens 1 and 0 both call readValue and differ only in the flag, true for 1 and false
            // for 0. Token 8 reads an array, token 6 reads an object, and any other token fails.
            if (token == 1) {
                return reader.readValue(true)
            }
            if (token == 0) {
                return reader.readValue(false)
            }
            if (token != 6) {
                if (token != 8) {
                    TokenLexer.fail(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
                    throw NullPointerException()
                }
                return reader.readArray()
            }
            // label is set to 1 before readObject, so a suspended read resumes in the label 1
            // branch with the element as result.
            this.label = 1
            outcome = JsonElementReader.readObject(reader, scope, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome as kotlinx.serialization.json.b
    }
}
