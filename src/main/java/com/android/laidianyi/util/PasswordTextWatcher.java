/*
 * Removes every character outside printable ASCII (space through tilde) from a password field
 * after each edit. When it removes any, it moves the cursor to the end and shows a tip; text that
 * is already clean is left untouched.
 */
package com.android.laidianyi.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.u1city.module.util.ToastUtils;

/**
 * Keeps the password to printable ASCII characters.
 */
public class PasswordTextWatcher implements TextWatcher {
    private EditText editText;
    private Context context;

    public PasswordTextWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String clean = text.replaceAll("[^\\x20-\\x7e]", "");
        // This check ends the loop: replacing s fires afterTextChanged again, but the cleaned text
        // then matches and nothing more happens.
        if (!clean.equals(text)) {
            s.replace(0, s.length(), clean);
            editText.setSelection(s.length());
            ToastUtils.showTip(context, "密码只能包含字母、数字和符号");
        }
    }
}
