// Stand-in for kotlinx.serialization's object serializer: the annotations its descriptor carries.
package serializers

class ObjectSerializer(val annotations: List<Annotation>)
