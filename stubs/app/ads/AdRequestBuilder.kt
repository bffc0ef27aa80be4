// Stand-in for the ads SDK's request builder: test-device ids and per-adapter extras.
package app.ads

import android.os.Bundle

class AdRequestBuilder {
    val testDevices: MutableSet<String> = HashSet()
    val networkExtras = Bundle()
}
