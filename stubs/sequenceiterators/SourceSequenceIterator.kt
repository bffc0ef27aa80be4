// Stand-in for the stdlib's sequence iterator: walks the source sequence.
package sequenceiterators

import app.wrappers.SourceSequence

class SourceSequenceIterator(source: SourceSequence) : Iterator<Any?> by source.iterator()
