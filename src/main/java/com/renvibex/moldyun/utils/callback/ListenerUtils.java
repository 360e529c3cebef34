/*
 * Wraps TextWatcher so that callers supply only an afterTextChanged callback; the other two
 * methods do nothing. Each call registers a new watcher, so calling twice on one view makes the
 * listener fire twice per edit.
 */
package com.renvibex.moldyun.utils.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * A TextWatcher that only hears the changed text.
 */
public class ListenerUtils {

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void addTextChangedListener(TextView view, AfterTextChanged listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, including changes made by setText.
                listener.afterTextChanged(s);
            }
        });
    }
}
