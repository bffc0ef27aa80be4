package app.core

import android.widget.EditText

// Input helper bound to one EditText.
class EditTextHelper(val editText: EditText)
