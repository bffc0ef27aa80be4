// Stand-in for a storage library's session and payload holder.
package storage

import dbaccess.DatabaseAccessor

class StorageSession(val accessor: DatabaseAccessor)

class PayloadHolder(val payload: Any?)
