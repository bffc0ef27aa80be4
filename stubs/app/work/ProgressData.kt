// Stand-in for WorkManager's progress Data: carries nothing here.
package app.work

class ProgressData
