// Stand-in for kotlinx.serialization's serial descriptors and their kinds.
package descriptors

import kotlin.reflect.KClass

sealed class SerialKind {
    object CONTEXTUAL : SerialKind()
}

sealed class PrimitiveKind : SerialKind() {
    object STRING : PrimitiveKind()
}

sealed class PolymorphicKind : SerialKind() {
    object OPEN : PolymorphicKind()
}

sealed class StructureKind : SerialKind() {
    object OBJECT : StructureKind()
}

interface SerialDescriptor {
    val serialName: String
    val kind: SerialKind
}

// Filled in by a BuilderAction right after it is made.
class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    val typeParameterDescriptors: Array<SerialDescriptor>
) : SerialDescriptor {
    val elementNames = mutableListOf<String>()
    val elementDescriptors = mutableListOf<SerialDescriptor>()
    var annotations: List<Annotation> = emptyList()

    fun element(name: String, descriptor: SerialDescriptor) {
        elementNames.add(name)
        elementDescriptors.add(descriptor)
    }
}

// The original descriptor, named after the base class it serves.
class ContextDescriptor(val original: SerialDescriptor, val baseClass: KClass<*>) : SerialDescriptor by original {
    override val serialName = "${original.serialName}<${baseClass.simpleName}>"
}
