// Stand-in for kotlinx.serialization's descriptor-builder blocks: kind 8 builds the polymorphic descriptor, kind 10 the object one.
package actions

import descriptors.PrimitiveKind
import descriptors.SerialDescriptorImpl
import descriptors.SerialKind
import polymorphic.PolymorphicSerializer
import serializers.ObjectSerializer

class BuilderAction(private val kind: Int, private val target: Any?) {
    fun invoke(descriptor: SerialDescriptorImpl) {
        if (kind == 8) {
            val serializer = target as PolymorphicSerializer
            descriptor.element("type", SerialDescriptorImpl("kotlin.String", PrimitiveKind.STRING, arrayOf()))
            descriptor.element(
                "value",
                SerialDescriptorImpl("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL, arrayOf())
            )
            descriptor.annotations = serializer.annotations
        } else {
            descriptor.annotations = (target as ObjectSerializer).annotations
        }
    }
}
