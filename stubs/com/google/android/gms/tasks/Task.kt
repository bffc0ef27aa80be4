// Stand-in for the Play services Task (shrunk names): d() is isSuccessful, a() is getException.
package com.google.android.gms.tasks

abstract class Task<T> {
    abstract fun d(): Boolean
    abstract fun a(): Exception?
}
