// Stand-in for a library's value holder: anything that hands out one piece of content.
package common

interface Holder {
    val content: Any?
}
