// Stand-in for androidx DataStore's single-process store (non-generic): the file maker and the process-wide active files.
package datastore

import java.io.File

class SingleProcessStore(val produceFile: () -> File) {
    companion object {
        val ACTIVE_FILES = mutableSetOf<String>()
        val ACTIVE_FILES_LOCK = Any()
    }
}
