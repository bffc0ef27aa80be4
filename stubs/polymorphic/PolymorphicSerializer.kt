// Stand-in for kotlinx.serialization's PolymorphicSerializer (non-generic): the base class and its annotations.
package polymorphic

import kotlin.reflect.KClass

class PolymorphicSerializer(val baseClass: KClass<*>, val annotations: List<Annotation>)
