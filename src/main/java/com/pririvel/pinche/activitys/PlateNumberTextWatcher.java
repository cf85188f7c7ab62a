/*
 * Hides the soft keyboard once the plate field holds exactly seven characters, using the watched
 * EditText's window token. Lengths other than seven leave the keyboard alone.
 */
package com.pririvel.pinche.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class PlateNumberTextWatcher implements TextWatcher {

  final InitCarActivity activity;

  private EditText editText;

  public PlateNumberTextWatcher(InitCarActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public final void afterTextChanged(Editable s) {}

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // This is checked on every change, so deleting from eight characters back to seven hides the
    // keyboard again.
    if (s.length() == 7) {
      activity.hideKeyboard(editText.getWindowToken());
    }
  }
}
