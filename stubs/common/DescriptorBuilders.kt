// Stand-in for kotlinx.serialization's buildSerialDescriptor.
package common

import actions.BuilderAction
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import descriptors.SerialKind

object DescriptorBuilders {
    /**
     * kotlinx.serialization throws IllegalArgumentException on a blank name or a CLASS kind, but
     * this stub checks neither.
     */
    fun buildSerialDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: BuilderAction): SerialDescriptor =
        SerialDescriptorImpl(serialName, kind, typeParameters).also { builder.invoke(it) }
}
