/*
 * Calls Java default interface methods on a proxy, using an implementation chosen once when the
 * companion initialises. When java.util.Optional loads, ReflectiveInvoker is used; otherwise
 * UnsupportedInvoker, which reports no method as default and throws on invoke. Only the reflective
 * variant can return true from isDefaultMethod and carry out the call.
 */
package app.reflect

import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class DefaultMethodInvoker {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    open fun invoke(
        method: Method,
        declaringClass: Class<*>,
        proxy: Any,
        vararg args: Any?,
    ): Any? {
        // UnsupportedInvoker keeps this behaviour and refuses every call.
        throw UnsupportedOperationException()
    }

    open fun isDefaultMethod(method: Method): Boolean = false


    private class UnsupportedInvoker : DefaultMethodInvoker()

    private class ReflectiveInvoker : DefaultMethodInvoker() {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        override fun invoke(
            method: Method,
            declaringClass: Class<*>,
            proxy: Any,
            vararg args: Any?,
        ): Any? {
            // The private Lookup(Class, int) constructor, made accessible below, yields a lookup
            // scoped to the declaring interface. unreflectSpecial then runs the interface's own
            // default body instead of dispatching back through the proxy.
            val constructor: Constructor<MethodHandles.Lookup> =
                MethodHandles.Lookup::class.java.getDeclaredConstructor(
                    Class::class.java,
                    Int::class.javaPrimitiveType
                )
            constructor.isAccessible = true

            // A lookup with all access modes (-1) is needed to call unreflectSpecial on the interface.
            return constructor.newInstance(declaringClass, -1)
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(*args)
        }

        /**
         * Method.isDefault is true only for non-abstract public instance methods declared in an
         * interface.
         */
        override fun isDefaultMethod(method: Method): Boolean = method.isDefault
    }


    companion object {
        @JvmStatic
        val instance = create()

        // java.util.Optional is only present where default interface methods are supported.
        private fun create(): DefaultMethodInvoker {
            return try {
                Class.forName("java.util.Optional")
                ReflectiveInvoker()
            } catch (e: ClassNotFoundException) {
                UnsupportedInvoker()
            }
        }
    }
}
