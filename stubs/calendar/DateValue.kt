// Stand-in for a layout library's date-time value: a timestamp read in UTC.
package calendar

import java.util.TimeZone

class DateValue(val timeMillis: Long) {
    companion object {
        val TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
