// Stand-in for a library's adapter over a data source in a given mode.
package factories

import sources.DataSource

class SourceAdapter(val source: DataSource, val mode: Int)
