package watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each new text of a field, as a String, to onTextChange.
 */
public abstract class TextChangeWatcher implements TextWatcher {
    public abstract void onTextChange(String s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s.toString());
    }
}
