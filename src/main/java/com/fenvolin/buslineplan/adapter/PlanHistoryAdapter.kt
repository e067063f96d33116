/*
 * Lists past trips as rows showing their start and end positions, and each row reports taps with
 * its position to a click callback. setData and clear both redraw the whole list.
 */
package com.fenvolin.buslineplan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.model.TravelHistory

class PlanHistoryAdapter @JvmOverloads constructor(
    private var data: MutableList<TravelHistory>? = null,
    private var shortCount: Int = 3
) :
    RecyclerView.Adapter<PlanHistoryAdapter.MyViewHolder>() {

    private var itemClickListener: ((view: View, position: Int) -> Unit)? = null

    fun setItemClickListener(itemClickListener: ((view: View, position: Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun setData(data: MutableList<TravelHistory>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plan_history_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.addressStart.text = item.startPosition
        holder.addressEnd.text = item.endPosition
        // The listener is dereferenced with !!, so one must be set before any row is tapped; the
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener {
            itemClickListener!!.invoke(it, position)
        }
    }

    fun getItem(position: Int): TravelHistory {
        return data!![position]
    }

    override fun getItemCount(): Int {
        return if (data == null) {
            0
        } else data!!.size
    }

    fun clear() {
        // Needs a non-null list, and it empties the caller's list object itself.
        data!!.clear()
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addressStart: TextView = itemView.findViewById(R.id.address_start)
        var addressEnd: TextView = itemView.findViewById(R.id.address_end)
    }
}
