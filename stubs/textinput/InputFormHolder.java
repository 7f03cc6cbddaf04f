// Stand-in for Material's text-field internals (not public in 1.2.1): the field and whether it
// holds text.
package textinput;

import android.widget.EditText;

public final class InputFormHolder {
    public final EditText editText;
    public boolean hasText;

    public InputFormHolder(EditText editText) {
        this.editText = editText;
    }

    /** Brings the state in line with the field's text. */
    public void refreshState() {
        hasText = editText != null && editText.length() > 0;
    }
}
