/*
 * Shows a plain list of text choices, colours warning entries differently and reports taps by row
 * index. The RecyclerView's context is captured on attach and used for inflating rows and reading
 * colours, so rows can only be created while the adapter is attached. Detaching empties and drops
 * both lists and the context.
 */
package com.fenvolin.basemodule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.basemodule.R

/**
 * Entries also found in mWarningActions are drawn in warningColor, or in app_red when warningColor is null.
 * All others use title_text_black.
 */
class SimpleSelectDialogAdapter(
    private var mActions: MutableList<String>?,
    private var mWarningActions: MutableList<String>?,
    private val warningColor: Int? = null
) :
    RecyclerView.Adapter<SimpleSelectDialogAdapter.SimpleViewHolder>() {

    /**
     * Null until onAttachedToRecyclerView runs, and the !! reads during binding depend on that
     * order.
     */
    private var mContext: Context? = null

    private var onItemClickListener: ((v: View, index: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((v: View, index: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Replaces both lists and redraws every row. A null data list gives no rows, and a null
     * warning list gives no warning entries.
     */
    fun setData(data: MutableList<String>?, warningActions: MutableList<String>?) {
        mActions = data
        this.mWarningActions = warningActions
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mContext = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (mActions != null) {
            // clear() empties the same list objects the caller passed in, not copies of them.
            mActions!!.clear()
            mActions = null
        }
        if (mWarningActions != null) {
            mWarningActions!!.clear()
            mWarningActions = null
        }
        if (mContext != null) {
            mContext = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.simple_select_dialog_item, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Only reached when getItemCount is above zero, so mActions is non-null here.
        val action = mActions!![position]

        holder.tvName.text = action

        // For example, with mWarningActions ["Delete"], the row "Delete" gets warningColor, or
        // app_red when no colour was given.
        val color: Int = if (isWarning(action)) {
            if (warningColor == null) mContext!!.resources.getColor(R.color.app_red) else mContext!!.resources.getColor(
                warningColor
            )
        } else {
            mContext!!.resources.getColor(R.color.title_text_black)
        }

        holder.tvName.setTextColor(color)

        //显示item分割线
        holder.vDivider.visibility = if (position == mActions!!.size - 1) View.GONE else View.VISIBLE

        // The listener is read at click time, but position is fixed at the moment the row was
        // bound.
        holder.tvName.setOnClickListener {
            onItemClickListener?.invoke(it, position)
        }
    }

    /**
     * Matches exact strings only, and null or empty entries never count as warnings.
     */
    private fun isWarning(item: String?): Boolean {
        if (TextUtils.isEmpty(item)) {
            return false
        }
        return if (mWarningActions != null) {
            if (!mWarningActions!!.isEmpty()) {
                mWarningActions!!.contains(item)
            } else false
        } else false
    }

    override fun getItemCount() = if (mActions == null) 0 else mActions!!.size

    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
        var vDivider: View = itemView.findViewById(R.id.v_divider)
    }
}
