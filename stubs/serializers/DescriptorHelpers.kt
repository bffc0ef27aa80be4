// Stand-in for kotlinx.serialization's descriptor hash helper.
package serializers

import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl

/**
 * Hashes a descriptor from its serial name, type parameters, element names and element kinds; this
 * stub hashes element names, whereas kotlinx.serialization hashes the element descriptors' serial
 * names.
 */
object DescriptorHelpers {
    fun hashCodeImpl(descriptor: SerialDescriptorImpl, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        result = 31 * result + descriptor.elementNames.hashCode()
        return 31 * result + descriptor.elementDescriptors.map { it.kind }.hashCode()
    }
}
