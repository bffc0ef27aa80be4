// Stand-in for the WebView support library's boundary proxy helper.
package app.reflection

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object ProxyHelper {
    fun createProxy(iface: Class<*>, handler: InvocationHandler): Any =
        Proxy.newProxyInstance(iface.classLoader, arrayOf(iface), handler)
}
