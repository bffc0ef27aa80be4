// Stand-in for a library's recycler view host and the binding made for it.
package recycler

import androidx.recyclerview.widget.RecyclerView

class RecyclerHost(val recyclerView: RecyclerView?)

class RecyclerBinding(val recyclerView: RecyclerView, val host: RecyclerHost)
