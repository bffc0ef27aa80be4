package app.core

import androidx.work.impl.WorkDatabase_Impl

// Open-helper delegate of the given kind over the work database.
class DatabaseAdapter(val db: WorkDatabase_Impl, val kind: Int)
