// Stand-in for a library's assertion settings: the current check level.
package app.checks

object Checks {
    var level = 0
}
