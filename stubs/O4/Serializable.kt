// Stand-in for kotlinx.serialization's KSerializer (a marker type here) and @Serializable(with).
package O4

import kotlin.reflect.KClass

interface a_2

annotation class e_2(val with: KClass<*>)
