/*
 * Copies a BusInfoItem's bus number, vehicle number, arrival text and arrival station name into
 * the four TextViews of each row, using the layout passed to the constructor. It keeps no state of
 * its own and only assigns text, so whatever the item holds is shown unchanged.
 */
package com.fenvolin.buslive.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.BusInfoItem

class BusInfoAdapter(layoutResId: Int) : BaseQuickAdapter<BusInfoItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: BusInfoItem) {
        val tvBusNo = holder.getView<TextView>(R.id.tv_bus_no)
        val tvVehicleNo = holder.getView<TextView>(R.id.tv_vehicle_no)
        val arrivalInfoView = holder.getView<TextView>(R.id.tv_arrival_info)
        val arrivalStationView = holder.getView<TextView>(R.id.tv_arrival_station_name)
        tvBusNo.text = item.busNo
        tvVehicleNo.text = item.vehicleNo
        arrivalInfoView.text = item.arrivalInfo
        arrivalStationView.text = item.arrivalStation

    }
}
