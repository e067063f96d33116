/*
 * A route-planning header with a start field, an end field, a swap button and a back button. The
 * view registers itself as the focus, text and editor-action listener on both fields and passes
 * each event to lambdas stored through registerListener. mEditTarget records which field last
 * gained or lost focus and is passed to those lambdas. firstLocation keeps typing events quiet
 * until a location has been set by code. isPositive tracks which way the two fields have been
 * swapped.
 */
package com.fenvolin.buslineplan.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.spannableString
import com.fenvolin.buslineplan.R

class LinePlanHeaderView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener {

    // These values are what mEditTarget holds and what the callbacks receive as editTarget.
    companion object {
        // 默认
        const val EDIT_NONE = -1

        // 起点
        const val EDIT_START = 1

        // 终点
        const val EDIT_END = 2
    }

    private var mStartEditText : EditText

    private var mEndEditText : EditText

    private var mReverseView : ImageView

    val mIvBack : ImageView

    // Stays EDIT_NONE until a field first gains or loses focus, then keeps the last value set by
    // onFocusChange.
    private var mEditTarget = EDIT_NONE

    private var mOnEditorAction :((String)-> Unit)? = null

    private var mOnFocusChange: ((EditText, Int, Boolean)-> Unit) ? = null

    private var mOnReverseListener : ((Boolean)-> Unit) ? = null

    private var mAfterTextChangedListener : ((editTarget: Int, text: String?)-> Unit) ? = null

    private var mOnFocusGone :((view: EditText, editTarget: Int)-> Unit) ? = null

    private var mOnFocus :((view: EditText, editTarget: Int)-> Unit) ? = null

    private var mOnBackListener : (()-> Unit) ? = null

    // Keeps the plain address, while the field shows it inside the wrapper text built by
    // setStartLocation.
    private var originStartAddress = ""

    private var originEndAddress = ""

    private var isPositive = true

    // While true, afterTextChanged reports nothing.
    private var firstLocation = true

    init {
        inflate(context, R.layout.layout_line_plan_header, this)

        mStartEditText = findViewById(R.id.et_start)
        mEndEditText = findViewById(R.id.et_end)
        mStartEditText.isSelected = true
        mEndEditText.isSelected = true
        mReverseView = findViewById(R.id.iv_reverse)
        mIvBack = findViewById(R.id.iv_back)

        mReverseView.setOnClickListener {
            // Clearing focus first matters: afterTextChanged returns early when neither field has
            // focus, so the setText calls below never reach the text listener.
            clearFocus()
            if (isPositive) {
                // The end field's displayed text, wrapper included, is copied into the start field
                // as is, not through setStartLocation.
                val endLocation = mEndEditText.text.toString()
                setEndLocation(originStartAddress)
                mStartEditText.setText(endLocation)
            } else {
                val startLocation = mStartEditText.text.toString()
                setStartLocation(originStartAddress)
                mEndEditText.setText(startLocation)
            }
            // The flag is flipped after the swap, and the listener gets the new value.
            isPositive = !isPositive
            mOnReverseListener?.invoke(isPositive)
        }

        mIvBack.click{
            mOnBackListener?.invoke()
        }

        // One listener object serves both fields, so each callback tells them apart by comparing
        // the view.
        mStartEditText.onFocusChangeListener = this
        mStartEditText.addTextChangedListener(this)
        mStartEditText.setOnEditorActionListener(this)

        mEndEditText.onFocusChangeListener = this
        mEndEditText.addTextChangedListener(this)
        mEndEditText.setOnEditorActionListener(this)
    }

    // The setters below read as properties too (headerView.startLocation = ...); their JVM names differ.
    var startLocation: String?
        @JvmName("startLocationText") get() = originStartAddress
        @JvmName("startLocationText") set(value) = setStartLocation(value)

    var endLocation: String?
        @JvmName("endLocationText") get() = originEndAddress
        @JvmName("endLocationText") set(value) = setEndLocation(value)

    /**
     * 设置起点位置
     */
    fun setStartLocation(startLocation : String? ){
        // A null or empty start is ignored and the previous address stays, whereas setEndLocation
        // only ignores null.
        if(startLocation.isNullOrEmpty()){
            return
        }else{
            originStartAddress = startLocation
        }
        val startLocationTip = "从${startLocation}出发"
        // For "家" the text is "从家出发", and the range 1 to 2 covers just the address after the
        // one-character prefix.
        mStartEditText.setText(startLocationTip.spannableString(Color.parseColor("#0A9AFE"),1, startLocation.length +1))
        // This is set after setText, so the text change caused by this call still sees the old
        // flag.
        firstLocation = false
    }

    /**
     * 设置终点位置
     */
    fun setEndLocation(endLocation : String? ){
        if(endLocation == null){
            return
        }
        originEndAddress = endLocation
        val endLocationTip = "到${endLocation}去"
        // An empty address is accepted here and gives "到去" with an empty range from 1 to 1.
        mEndEditText.setText(endLocationTip.spannableString(Color.parseColor("#0A9AFE"),1, endLocation.length +1))
        firstLocation = false
    }

    override fun clearFocus() {
        // The fields are cleared one by one, so neither field keeps focus after the header's own
        // focus is cleared.
        super.clearFocus()
        mStartEditText.clearFocus()
        mEndEditText.clearFocus()
    }

    fun registerListener(block: HeaderViewListener.() -> Unit) {
        // Each call builds a new HeaderViewListener whose methods write into this view's fields,
        // so a later call replaces only the callbacks set in its block.
        HeaderViewListener().apply(block)
    }

    inner class HeaderViewListener {

        fun onEditorAction(onEditorAction: (String) -> Unit) {
            mOnEditorAction = onEditorAction
        }

        fun onFocusChange(onFocusChange: (EditText, Int, Boolean)-> Unit) {
            mOnFocusChange = onFocusChange
        }

        fun onReverseListener(onReverseListener: (Boolean) -> Unit) {
            mOnReverseListener = onReverseListener
        }

        fun afterTextChangedListener(afterTextChangedListener: (editTarget: Int, text: String?)-> Unit) {
            mAfterTextChangedListener = afterTextChangedListener
        }

        fun onFocusGone(focusGone : (view: EditText, editTarget: Int)-> Unit) {
            mOnFocusGone = focusGone
        }

        fun onFocus(focus : (view: EditText, editTarget: Int)-> Unit) {
            mOnFocus = focus
        }

        fun onBackListener(backListener: () -> Unit) {
            mOnBackListener = backListener
        }

    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The cast assumes that only the two EditTexts are given this listener.
        val editText = view as EditText
        if(hasFocus){
            mEditTarget = if(view == mStartEditText) {
                EDIT_START
            } else {
                EDIT_END
            }
            // Selecting all the text lets the first keystroke replace the shown address.
            if(editText.text != null) editText.selectAll()
            mOnFocus?.invoke(editText, mEditTarget)
            // While the start field shows the locating placeholder, text events are muted again.
            if(mStartEditText.text.toString() == "定位中..."){
                firstLocation = true
            }
        }else{
            // When a field loses focus, mEditTarget is set to that field, not to the one that
            // gains focus.
            if ((editText == mStartEditText)) {
                mEditTarget = EDIT_START
                mOnFocusGone?.invoke(editText, EDIT_START)
            } else if (editText == mEndEditText) {
                mEditTarget = EDIT_END
                mOnFocusGone?.invoke(editText, EDIT_END)
            }
        }
        // This runs after the specific gain or loss callback, with the target that was just set.
        mOnFocusChange?.invoke(editText, mEditTarget, hasFocus)
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is used; other actions return false, so the default handling
        // still runs.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            val startLocation = mStartEditText.text.toString().trim()
            val endLocation = mEndEditText.text.toString().trim()
            // When the start field does not have focus, the end field's text is sent, even if
            // neither field has focus.
            mOnEditorAction?.invoke(if (mStartEditText.hasFocus()) startLocation else endLocation)
            return true
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        if (firstLocation) return
        if (!(mStartEditText.hasFocus() || mEndEditText.hasFocus())) return
        // Cleared text is reported as null, and any other text is trimmed.
        mAfterTextChangedListener?.invoke(mEditTarget, if (s.isNullOrEmpty()) null else s.toString().trim())
    }
}
