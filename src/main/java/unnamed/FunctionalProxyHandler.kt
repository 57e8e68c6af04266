/*
 * Serves as the InvocationHandler of a java.lang.reflect.Proxy that makes a Kotlin lambda act as a
 * one-method interface. Mode 0 answers accept(x) as a consumer, and any other mode answers test(x)
 * as a predicate; in both, the argument is cast to functionClass before the lambda runs. equals is
 * identity on the proxy, hashCode and toString come from the lambda, and any other call throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

    internal class FunctionalProxyHandler(
        private val functionClass: KClass<*>,
        private val invokeBlock: (Any) -> Any?,
        private val mode: Int
    ) : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            return when (mode) {
                0 -> when {
                    method.name == "accept" && args != null && args.size == 1 -> {
                        // The cast throws ClassCastException when the argument is not an instance
                        // of functionClass; the lambda's result is dropped and Unit is returned
                        // for the void method.
                        invokeBlock(functionClass.cast(args[0]))
                        Unit
                    }

                    method.name == "equals" && method.returnType == Boolean::class.javaPrimitiveType && args != null && args.size == 1 -> {
                        proxy === args[0]
                    }

                    // A Proxy passes null args for methods with no parameters, which is why the
                    // no-arg checks test for null rather than an empty array.
                    method.name == "hashCode" && method.returnType == Int::class.javaPrimitiveType && args == null -> {
                        invokeBlock.hashCode()
                    }

                    method.name == "toString" && method.returnType == String::class.java && args == null -> {
                        invokeBlock.toString()
                    }

                    else -> {
                        throw UnsupportedOperationException("Unexpected method call object:$proxy, method: $method, args: $args")
                    }
                }

                else -> when {
                    method.name == "test" && method.returnType == Boolean::class.javaPrimitiveType && args != null && args.size == 1 -> {
                        // The cast to Boolean throws if the lambda returns anything else.
                        invokeBlock(functionClass.cast(args[0])) as Boolean
                    }

                    method.name == "equals" && method.returnType == Boolean::class.javaPrimitiveType && args != null && args.size == 1 -> {
                        proxy === args[0]
                    }

                    method.name == "hashCode" && method.returnType == Int::class.javaPrimitiveType && args == null -> {
                        // This calls the handler's own override, which gives the lambda's hash
                        // only in mode 1 and Object's identity hash in other modes.
                        hashCode()
                    }

                    method.name == "toString" && method.returnType == String::class.java && args == null -> {
                        toString()
                    }

                    else -> {
                        throw UnsupportedOperationException("Unexpected method call object:$proxy, method: $method, args: $args")
                    }
                }
            }
        }

        override fun hashCode(): Int {
            return when (mode) {
                1 -> invokeBlock.hashCode()
                else -> super.hashCode()
            }
        }

        override fun toString(): String {
            return when (mode) {
                1 -> invokeBlock.toString()
                else -> super.toString()
            }
        }
    }
