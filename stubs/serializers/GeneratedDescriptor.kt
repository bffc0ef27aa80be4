// Stand-in for kotlinx.serialization's generated descriptor: holds its element names.
package serializers

class GeneratedDescriptor(@JvmField val elementNames: Array<String>)
