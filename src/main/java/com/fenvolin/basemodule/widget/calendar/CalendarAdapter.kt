/*
 * Shows a grid of day cells for a list of dates and marks today, the selected date, and whether
 * each date is inside the selectable range. setDate supplies the dates and setSelectedDate the
 * highlight, and both redraw every cell. Tapping a selectable cell stores its date, reports it
 * through onDateSelected and redraws, which clears the old highlight.
 */
package com.fenvolin.basemodule.widget.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.basemodule.R
import java.util.Calendar
import java.util.Date

class CalendarAdapter(
    private val onDateSelected: (Date) -> Unit,
    private val config: CalendarConfig,
    private val selectableStartDate: Calendar,
    private val selectableEndDate: Calendar,

    ) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    private var dates: List<Date> = emptyList()
    private var selectedDate: Date? = null
    /**
     * Read once when the adapter is built, so the today mark does not move to the next day if the
     * adapter outlives midnight.
     */
    private val today = Calendar.getInstance()

    fun setDate(newDates: List<Date>) {
        dates = newDates
        notifyDataSetChanged()
    }

    fun setSelectedDate(selected: Date) {
        selectedDate = selected
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_day_item, parent, false)
        return CalendarViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val date = dates[position]
        val calendar = Calendar.getInstance().apply { time = date }
        // Only year and day of year are compared, so any time of day on today's date counts as
        // today.
        val isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

        // Full timestamps are compared, inclusive at both ends, so the time of day in the range
        // bounds matters as well as the date.
        val isDateSelectable = date <= selectableEndDate.time && date >= selectableStartDate.time

        holder.bind(
            date,
            selectedDate?.time == date.time,
            isToday,
            isDateSelectable
        )

        // The listener keeps this position's date and selectability from bind time, and the next
        // bind replaces it.
        holder.itemView.setOnClickListener {
            if (isDateSelectable) {
                selectedDate = date
                onDateSelected(date)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = dates.size

    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dayText: TextView = itemView.findViewById(R.id.dayText)

        fun bind(date: Date, isSelected: Boolean, isToday: Boolean, isDateSelectable: Boolean) {
            val calendar = Calendar.getInstance().apply { time = date }
            dayText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()

            // Selected is checked first, so a date given to setSelectedDate is highlighted even
            // when it is outside the range.
            when {
                isSelected -> {
                    dayText.setTextColor(Color.WHITE)
                    dayText.setBackgroundResource(R.drawable.selected_day_background)
                }

                isDateSelectable -> {
                    dayText.setTextColor(Color.BLACK)
                    dayText.background = null
                }

                else -> {
                    dayText.setTextColor(Color.LTGRAY)
                    dayText.background = null
                }
            }

            // Clicks are handled on itemView, and its listener checks selectability itself.
            dayText.isEnabled = isDateSelectable
        }
    }
}
