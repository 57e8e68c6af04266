/*
 * A suspend task whose result depends on mode. Mode 0 loads from the owner with the flag and
 * returns the result paired with the flag, with any Throwable wrapped in a FailedResult. Other
 * modes fetch an object and wrap it with its hash, 0 for null. The count comes from the owner's
 * counter when the flag is true, otherwise from the stored value.
 */
package unnamed

class SuspendResultTask (private val owner: ResultProvider, private val value: Int, val mode: Int) {
    suspend operator fun invoke(count: Boolean): Any {
        when (mode) {
             0 -> {
                 val result = try {
                     owner.load(count)
                 } catch (th: Throwable) {
                     FailedResult(if (count) owner.counter().getCount() else value, th)
                 }
                 return Pair(result, count)
            }
            else -> {
                val obj = owner.fetch()
                return OutcomeHolder(obj?.hashCode() ?: 0, if (count) owner.counter().getCount() else value, obj)
            }
        }
    }
}
