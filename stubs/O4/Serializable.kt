// Stand-in for kotlinx.serialization's KSerializer (a marker type here) and @Serializable(with).
package O4

import kotlin.reflect.KClass

interface KSerializer

/**
 * with has no default here, unlike kotlinx.serialization's Serializable.
 */
annotation class Serializable(val with: KClass<*>)
