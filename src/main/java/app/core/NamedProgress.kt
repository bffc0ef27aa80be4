/*
 * Pairs an optional name with a ProgressData value and holds no logic.
 */
package app.core

import app.work.ProgressData

class NamedProgress(val name: String?, val progress: ProgressData)
