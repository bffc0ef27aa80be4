// Stand-in for Play services' API failure and its status.
package app.api

class ApiError(val status: ApiStatus) : Exception("status ${status.statusCode}")

class ApiStatus(val statusCode: Int)
