/*
 * Shows the steps of one route plan in a RecyclerView, choosing a view holder for each step from
 * its stepType. When a holder is created, the adapter passes it the same step list, per-position
 * state array, shared queue of stop views, departure and arrival names and live bus data. The live
 * data is passed again on every bind. Each bind gives the holder the current step and the one
 * before it, then sends taps on the live-bus view to the registered listener with the row
 * position. When detached, the adapter empties its list and drops its context.
 */
package com.fenvolin.buslineplan.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.viewholder.BusOrSubwayViewHolder
import com.fenvolin.buslineplan.adapter.viewholder.RailwayViewHolder
import com.fenvolin.buslineplan.adapter.viewholder.TaxiViewHolder
import com.fenvolin.buslineplan.adapter.viewholder.WalkViewHolder
import com.fenvolin.buslineplan.model.LinePlanInfo
import java.util.LinkedList
import java.util.Queue

class PlanDetailStepListAdapter : RecyclerView.Adapter<PlanDetailStepListAdapter.AbstractViewHolder> {

    private var mContext: Context? = null

    private var mData: MutableList<LinePlanInfo.LinePlanStepInfo>? = null

    /**
     * One Boolean per step position, seeded false by the constructor and by setData; every holder
     * gets this same instance, so a value written for a position is visible to whichever holder
     * binds it next.
     */
    private val mStopListState = SparseArray<Boolean>()

    /**
     * A single queue of views handed to every holder as a common pool; the adapter itself only
     * passes it on.
     */
    private val mStopViewCaches: Queue<View> = LinkedList<View>()

    private var mDepName: String? = null

    private var mArrName: String? = null

    private var mBusLiveData: Map<String, Map<String, Any>>? = null

    private var onBusLiveViewClickListner: OnBusLiveViewClickListner? = null

    /**
     * With no list, getItemCount returns 0 until setData is called.
     */
    constructor(mContext: Context?) {
        this.mContext = mContext
    }

    constructor(mContext: Context?, mData: MutableList<LinePlanInfo.LinePlanStepInfo>?) {
        this.mContext = mContext
        this.mData = mData
        mData?.let { it ->
            for (position in 0 until it.size) {
                mStopListState.put(position, false)
            }

        }
    }

    fun setOnBusLiveViewClickListner(onBusLiveViewClickListner: OnBusLiveViewClickListner?) {
        this.onBusLiveViewClickListner = onBusLiveViewClickListner
    }

    fun setBusLiveData(busLiveData: Map<String, Map<String, Any>>?) {
        mBusLiveData = busLiveData
    }

    fun setDepName(depName: String?) {
        mDepName = depName
    }

    fun setArrName(arrName: String?) {
        mArrName = arrName
    }

    /**
     * Replaces the list and resets every position's state to false but does not notify the
     * RecyclerView, so the caller must. Holders created earlier keep the list they were given in
     * onCreateViewHolder.
     */
    fun setData(mData: MutableList<LinePlanInfo.LinePlanStepInfo>?) {
        this.mData = mData
        mStopListState.clear()
        mData?.let {
            for (position in 0 until it.size) {
                mStopListState.put(position, false)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return mData!![position].stepType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val holder: AbstractViewHolder
        // Type 3 maps to the railway layout, 1 or 2 to bus or subway, and 4 to taxi; any other
        // value, for example 0, falls back to WalkViewHolder.
        if (viewType == 3) {

            val view = LayoutInflater.from(mContext).inflate(R.layout.plan_detail_step_list_item_railway, parent, false)
            holder =
                RailwayViewHolder(view)
        } else if (viewType == 1 || viewType == 2) {
            val view = LayoutInflater.from(mContext)
                .inflate(
                    R.layout.plan_detail_step_list_item_bus_or_subway,
                    parent,
                    false
                )
            holder =
                BusOrSubwayViewHolder(view)

        } else if (viewType == 4) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.plan_detail_step_list_item_taxi, parent, false)
            holder =
                TaxiViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.plan_detail_step_list_item_walk, parent, false)
            holder =
                WalkViewHolder(view)
        }

        // Holders receive these values only here, so later calls to setDepName, setArrName or
        // setData reach only holders created afterwards.
        holder.setStopListState(mStopListState)
        holder.setStopViewPool(mStopViewCaches)
        holder.setmDepName(mDepName)
        holder.setmArrName(mArrName)
        holder.setData(mData)
        holder.setBusLiveData(mBusLiveData)
        return holder
    }

    override fun onBindViewHolder(viewHolder: AbstractViewHolder, position: Int) {
        // pre stays null for the first step; for example, position 2 binds step 2 with step 1 as
        // its predecessor.
        var pre: LinePlanInfo.LinePlanStepInfo? = null
        val curr = mData!![position]
        if (position > 0) {
            pre = mData!![position - 1]
        }
        // Passed again on each bind so live data set after the holder was created still reaches
        // it.
        viewHolder.setBusLiveData(mBusLiveData)
        viewHolder.bindData(curr, pre, position)
        // Set after bindData, which gives the live-bus view a click listener of its own.
        viewHolder.setOnViewClickListner(R.id.ll_bus_live) { onBusLiveViewClickListner?.onBusliveClick(it, position) }

    }

    override fun onViewRecycled(holder: AbstractViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (mData != null) {
            // This empties the caller's own list object, because the adapter keeps the reference
            // it was given and not a copy.
            mData!!.clear()
        }
        if (mContext != null) {
            mContext = null
        }
    }

    override fun getItemCount(): Int {
        return if (mData == null) {
            0
        } else mData!!.size
    }

    interface OnBusLiveViewClickListner {
        fun onBusliveClick(view: View?, position: Int)
    }

    abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected var mContext: Context
        protected var mData: List<LinePlanInfo.LinePlanStepInfo>? = null
        protected var mStopListState: SparseArray<Boolean>? = null
        protected var mStopViewPool: Queue<View>? = null
        protected var mBusLiveData: Map<String, Map<String, Any>>? = null
        protected var mDepName: String? = null
        protected var mArrName: String? = null

        fun setStopListState(stopListState: SparseArray<Boolean>?) {
            mStopListState = stopListState
        }

        fun setStopViewPool(stopViewPool: Queue<View>?) {
            mStopViewPool = stopViewPool
        }

        fun setBusLiveData(busLiveData: Map<String, Map<String, Any>>?) {
            mBusLiveData = busLiveData
        }

        /**
         * Does nothing when the layout has no view with viewId, so step layouts without that id
         * get no live-bus listener.
         */
        fun setOnViewClickListner(@IdRes viewId: Int, onViewClickListner: View.OnClickListener?) {
            val view = itemView.findViewById<View>(viewId)
            if (view != null) {
                view.setOnClickListener(onViewClickListner)
            }
        }

        fun setmDepName(mDepName: String?) {
            this.mDepName = mDepName
        }

        fun setmArrName(mArrName: String?) {
            this.mArrName = mArrName
        }

        fun setData(data: List<LinePlanInfo.LinePlanStepInfo>?) {
            mData = data
        }

        abstract fun bindData(data: LinePlanInfo.LinePlanStepInfo?, preData: LinePlanInfo.LinePlanStepInfo?, position: Int)
        open fun onViewRecycled() {}

        init {
            mContext = itemView.context

        }
    }

}
