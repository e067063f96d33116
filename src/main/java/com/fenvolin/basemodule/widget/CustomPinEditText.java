/*
 * Builds a row of numeric EditText slots from XML attributes and keeps their joined text in one
 * StringBuilder, content. Only one slot is focusable at a time. TextChangeListener writes a slot's
 * text into content starting at index * maxCharacters and moves focus forward once the slot is
 * full. KeyListener handles the delete key by trimming the last character of both the slot and
 * content, stepping focus back as needed. setContent and clearContent rewrite the slots and
 * content together. OnContentChangeListener receives the joined string after watcher updates,
 * after setContent, after non-delete keys, and when the first slot gains focus.
 */
package com.fenvolin.basemodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolin.basemodule.R;

public class CustomPinEditText extends LinearLayout {

  private EditText[] editTexts;
  /**
   * Holds all slots joined together. Slot i owns positions i*maxCharacters up to
   * (i+1)*maxCharacters.
   */
  private StringBuilder content = new StringBuilder();
  int maxCharacters = 4;
  private OnContentChangeListener onContentChangeListener;

  public CustomPinEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView(context, attrs);
  }

  public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
    this.onContentChangeListener = onContentChangeListener;
  }

  private void setupView(Context context, AttributeSet attrs) {
    setOrientation(HORIZONTAL);
    TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.CustomPinEditText, 0, 0);
    try {
      // With no numSlots attribute, five slots are built.
      int totalSlots = a.getInteger(R.styleable.CustomPinEditText_numSlots, 5);
      int margin = a.getDimensionPixelSize(R.styleable.CustomPinEditText_slotMargin, 0);
      // -1 marks that no background attribute was given, so slots keep the transparent background
      // set below.
      int slotBackground = a.getResourceId(R.styleable.CustomPinEditText_slotBackground, -1);
      String hintFirst =  a.getString(R.styleable.CustomPinEditText_slotHint);
      maxCharacters = a.getInt(R.styleable.CustomPinEditText_maxCharacters, 4);
      // The 16sp default is converted to pixels here and then applied with COMPLEX_UNIT_PX, so it
      // is not scaled twice.
      int size = a.getDimensionPixelSize(R.styleable.CustomPinEditText_slotTextSize,
          (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
              context.getResources().getDisplayMetrics())) ;
      int color = a.getColor(R.styleable.CustomPinEditText_slotTextColor,0xff000000);
      editTexts = new EditText[totalSlots];
      for (int i = 0; i < totalSlots; i++) {
        EditText edtText = new EditText(context);
        // A width of 0 with weight 1 splits the row width evenly between slots.
        edtText.setLayoutParams(new LayoutParams(
            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        edtText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps each slot at maxCharacters, which is the same length at which the watcher moves
        // focus on.
        edtText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(maxCharacters)});
        edtText.setGravity(Gravity.CENTER);
        edtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        edtText.setTextColor(color);
        edtText.setTypeface(edtText.getTypeface(), Typeface.BOLD);
        edtText.setBackgroundResource(android.R.color.transparent);
        edtText.setOnKeyListener(new KeyListener(i));
        edtText.setCursorVisible(false);
        edtText.addTextChangedListener(new TextChangeListener(i));
        edtText.setOnEditorActionListener(new EditorActionListener(i));
        // Every slot starts disabled, and only the first is enabled after the loop.
        disableEditText(edtText);
        editTexts[i] = edtText;
        addView(edtText);
        // Adds a right margin to every slot except the last, so gaps appear only between slots.
        if (i < totalSlots - 1) {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edtText
              .getLayoutParams();
          layoutParams.setMargins(0, 0, margin, 0);
          edtText.setLayoutParams(layoutParams);
        }
        if(slotBackground != -1) {
          edtText.setBackgroundResource(slotBackground);
        }
        if (i == 0 && hintFirst != null) {
          edtText.setHint(hintFirst);
          edtText.setHintTextColor(Color.parseColor("#4D000000"));
        }
      }

      enableEditText(editTexts[0]);
      // Focusing the first slot reports the current content to the listener.
      editTexts[0].setOnFocusChangeListener(new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            if (onContentChangeListener != null) {
              onContentChangeListener.onContentChange(content.toString());
            }
          }
        }
      });
    } finally {
      // Runs in finally, so the TypedArray is released even if an attribute read throws.
      a.recycle();
    }
  }

  public String getContent() {
    return content.toString();
  }

  /**
   * Emptying a slot makes its watcher see shorter text, so the watcher only records lastText.
   * Content is therefore cleared explicitly here, and the listener is not called.
   */
  public void clearContent() {
    for (EditText editText : editTexts) {
      if (editText.getText().length() != 0) {
        editText.setText("");
      }
    }
    content.setLength(0);
  }

  /**
   * Splits pinCode into maxCharacters chunks. With 4 per slot and two slots, "123456" gives "1234"
   * and "56". Each setText also runs that slot's watcher, so content is then overwritten with the
   * whole pinCode before notifying.
   */
  public void setContent(String pinCode){
    for(int i = 0; i < editTexts.length; i++){
      // slots past the end of a short code get an empty segment
      String segment = pinCode.substring(Math.min(i * maxCharacters, pinCode.length()), Math.min(maxCharacters * (i + 1), pinCode.length()));
      editTexts[i].setText(segment);
      editTexts[i].setSelection(segment.length());
    }
    content.setLength(0);
    content.append(pinCode);
    if(onContentChangeListener != null){
      onContentChangeListener.onContentChange(content.toString());
    }
  }

  private class KeyListener implements OnKeyListener {

    private int index;

    public KeyListener(int index) {
      this.index = index;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      // Only the DEL key-down is handled. Other keys reach the listener call and return false, so
      // the EditText still processes them.
      if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
        if (index >= 0) {
          EditText editText = editTexts[index];
          // On an empty slot, one DEL steps back and removes the previous slot's last character.
          // That slot's watcher sees shorter text and leaves content alone, so content is trimmed
          // here.
          if (editText.getText().length() == 0) {
            moveFocusToPrevious(index);
            if (index > 0 && editTexts[index - 1].getText().length() > 0) {
              Editable previous = editTexts[index - 1].getText();
              previous.delete(previous.length() - 1, previous.length());
            }
            if (content.length() >= 1) {
              content.deleteCharAt(content.length() - 1);
            }
          } else {
            // On a non-empty slot, DEL removes the slot's last character and content's last
            // character. If the slot is now empty and is not the first, focus moves back.
            editText
                .getText()
                .delete(editText.getText().length() - 1, editText.getText().length());
            if (content.length() >= 1) {
              content.deleteCharAt(content.length() - 1);
            }
            if (index != 0 && editText.getText().length() == 0) {
              moveFocusToPrevious(index);
            }
          }
          // Consumes DEL so the EditText does not delete a second time. The listener is not
          // notified on this path.
          return true;
        }
      }


      if (onContentChangeListener != null) {
        onContentChangeListener.onContentChange(content.toString());
      }
      return false;
    }
  }

  private class TextChangeListener implements TextWatcher {

    private int index;

    public TextChangeListener(int index) {
      this.index = index;
    }

    /**
     * The slot's previous text, compared against the new text to tell deletions from insertions.
     */
    private CharSequence lastText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // A shrink is a deletion that KeyListener has already mirrored in content, so only lastText
      // is updated.
      if (!TextUtils.isEmpty(lastText) && lastText.length() > s.length()) {
        lastText = s.toString();
        return;
      }
      // Replaces everything from this slot's start onward; replace clamps the end. With 4 per
      // slot, content "12345" and slot 1 text "56" give "123456". The start is clamped to
      // content's length, so replace does not throw.
      content.replace(Math.min(index * maxCharacters, content.length()), content.length() + 1,
          s.toString());
      // On the last slot, moveFocusToNext does nothing.
      if (s.length() >= maxCharacters) {
        moveFocusToNext(index);
      }
      if (onContentChangeListener != null) {
        onContentChangeListener.onContentChange(content.toString());
      }
      lastText = s.toString();
    }

    public void setLastText(String lastText) {
      this.lastText = lastText;
    }
  }

  private class EditorActionListener implements TextView.OnEditorActionListener {

    private int index;

    public EditorActionListener(int index) {
      this.index = index;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Moves to the following slot on the IME Next action. On the last slot it returns false, so
      // default handling applies.
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        if (index < editTexts.length - 1) {
          editTexts[index + 1].requestFocus();
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Enables the target slot before disabling the current one and requesting focus, so exactly one
   * slot stays focusable. This does nothing on the last slot.
   */
  private void moveFocusToNext(int currentIndex) {
    if (currentIndex < editTexts.length - 1) {
      enableEditText(editTexts[currentIndex + 1]);
      disableEditText(editTexts[currentIndex]);
      editTexts[currentIndex + 1].requestFocus();
    }
  }

  /**
   * Mirrors moveFocusToNext going backward, and does nothing on the first slot.
   */
  private void moveFocusToPrevious(int currentIndex) {
    if (currentIndex > 0) {
      enableEditText(editTexts[currentIndex - 1]);
      disableEditText(editTexts[currentIndex]);
      editTexts[currentIndex - 1].requestFocus();
    }
  }

  /**
   * A disabled slot cannot take focus by touch or click, which keeps entry sequential.
   */
  private void disableEditText(EditText editText) {
    editText.setFocusable(false);
    editText.setFocusableInTouchMode(false);
    editText.setClickable(false);
  }

  private void enableEditText(EditText editText) {
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.setClickable(true);
  }

  public interface OnContentChangeListener {

    void onContentChange(String pinCode);

  }


}
