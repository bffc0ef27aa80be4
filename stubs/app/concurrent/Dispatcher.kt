// Stand-in for a coroutine dispatcher.
package app.concurrent

abstract class Dispatcher
