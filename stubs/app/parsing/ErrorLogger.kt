// Stand-in for a parser's error sink: receives the errors met while parsing.
package app.parsing

interface ErrorLogger {
    fun onError(e: Exception)
    fun reportError(e: Exception)
}
