// Stand-in for a library's enum switch map.
package app.enums

object EnumOrdinals {
    // The actionOnError codes are the enum's ordinals: 0 abort, 1 record and go on.
    fun ordinal(value: Int) = value
}
