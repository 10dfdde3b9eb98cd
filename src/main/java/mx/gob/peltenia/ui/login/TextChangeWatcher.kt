/*
 * Turns Android's TextWatcher into a single callback that receives the whole text after every
 * edit; the before and during hooks do nothing.
 */
package mx.gob.peltenia.ui.login

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val callback: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        callback(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

}
