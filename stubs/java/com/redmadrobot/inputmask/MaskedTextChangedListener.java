/*
 * Stand-in for the input-mask library's MaskedTextChangedListener (not served by the registry),
 * written from this app's callers. A mask is literal characters and digit slots "[000]"; the typed
 * digits are laid into the slots and the literals between them are written out, so "79123456789"
 * in "+7 ([000]) [000]-[00]-[00]" becomes "+7 (912) 345-67-89". A literal that the text already
 * holds at its place is taken as typed.
 */
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {

    public static final Companion Companion = new Companion();

    private final String mask;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String mask, ValueListener valueListener) {
        this.mask = mask;
        this.valueListener = valueListener;
    }

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    public static final class Companion {
        public MaskedTextChangedListener installOn(EditText editText, String mask, ValueListener valueListener) {
            MaskedTextChangedListener listener = new MaskedTextChangedListener(mask, valueListener);
            // Adds only the text watcher; the library also sets the focus listener.
            editText.addTextChangedListener(listener);
            return listener;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        String text = editable.toString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int t = 0;
        boolean inSlot = false;
        boolean filled = true;
        for (int m = 0; m < mask.length(); m++) {
            char c = mask.charAt(m);
            if (c == '[' || c == ']') {
                inSlot = c == '[';
                continue;
            }
            // Any bracketed character is a digit slot here; the library also has optional-digit
            // and letter slots.
            if (inSlot) {
                while (t < text.length() && !Character.isDigit(text.charAt(t))) t++;
                if (t >= text.length()) {
                    filled = false;
                    break;
                }
                formatted.append(text.charAt(t));
                extracted.append(text.charAt(t++));
            } else {
                if (t >= text.length()) {
                    filled = false;
                    break;
                }
                formatted.append(c);
                if (text.charAt(t) == c) t++;
            }
        }
        if (!formatted.toString().equals(text)) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, extracted.toString(), formatted.toString());
        }
    }
}
