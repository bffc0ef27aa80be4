// Stand-in for a layout library's visibility tracker: its observers and whether an update is scheduled.
package divcore

import observers.ObserverList

class VisibilityTracker {
    val observers = ObserverList()
    var updateScheduled = false
}
