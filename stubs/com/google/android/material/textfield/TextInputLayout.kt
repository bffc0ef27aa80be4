// Stand-in for material's TextInputLayout: holds its edit text (package-private `e` there).
package com.google.android.material.textfield

import android.widget.EditText

class TextInputLayout(val e: EditText)
