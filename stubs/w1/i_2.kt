// Stand-in for kotlinx.serialization's SerializersModule: a type only.
package w1

class i_2
