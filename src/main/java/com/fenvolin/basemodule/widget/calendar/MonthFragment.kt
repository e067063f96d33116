/*
 * Shows one month of a calendar as a 7-column grid of day cells and keeps the selected day in step
 * across month pages. newInstance packs the month, config and selectable range into the arguments
 * bundle, and onCreate reads them back with defaults. The callback is held only in a field and is
 * not in the bundle. onViewCreated builds a 42-day grid and hands it to CalendarAdapter. A tap is
 * sent both to the callback and to the "notify_date_change" bus key, which every visible month
 * observes to update its highlight.
 */
package com.fenvolin.basemodule.widget.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.basemodule.R
import com.fenvolin.common.core.LiveDataBus
import java.util.Calendar
import java.util.Date

class MonthFragment : Fragment() {

    private lateinit var calendar: Calendar
    private lateinit var onDateSelected: (Date) -> Unit
    private lateinit var config: CalendarConfig
    private lateinit var selectableStartDate: Calendar
    private lateinit var selectableEndDate: Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument falls back to "now" or a default config when missing, so a fragment
        // created without newInstance still renders.
        calendar = (arguments?.getSerializable(ARG_CALENDAR) as? Calendar) ?: Calendar.getInstance()
        config = (arguments?.getSerializable(ARG_CONFIG) as? CalendarConfig) ?: CalendarConfig()
        selectableStartDate = (arguments?.getSerializable(ARG_SELECTABLE_START) as? Calendar) ?: Calendar.getInstance()
        selectableEndDate = (arguments?.getSerializable(ARG_SELECTABLE_END) as? Calendar) ?: Calendar.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_month, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.monthRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        // The callback field is set only by newInstance, so a fragment the system recreates has no
        // callback. The isInitialized check skips the call in that case, but the bus post still
        // happens.
        val onDateSelected: (Date) -> Unit = { date ->
            if (this@MonthFragment::onDateSelected.isInitialized) {
                this@MonthFragment.onDateSelected.invoke(date)
            }
            LiveDataBus.getInstance().with("notify_date_change", Date::class.java).postValue(date)
        }
        val adapter = CalendarAdapter(onDateSelected, config, selectableStartDate, selectableEndDate)
        recyclerView.adapter = adapter
        // getDatesForMonth moves the Calendar it is given, so it gets a copy and the month stored
        // in the fragment stays as it was.
        adapter.setDate(getDatesForMonth(calendar.clone() as Calendar))
        // Tied to viewLifecycleOwner so the observer goes away with the view. A date posted from
        // any month page, this one included, updates this adapter's selection.
        LiveDataBus.getInstance().with("notify_date_change", Date::class.java)
            .observe(viewLifecycleOwner) {
                adapter.setSelectedDate(it)
            }
    }

    /**
     * Builds 42 consecutive days, six weeks of seven, starting on the Sunday on or before the 1st.
     * A month whose 1st falls on a Wednesday (DAY_OF_WEEK 4) backs up 3 days, so the first three
     * cells belong to the previous month.
     */
    private fun getDatesForMonth(calendar: Calendar): List<Date> {
        val dates = mutableListOf<Date>()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting (value − 1) always lands on a
        // Sunday, whatever the locale's first day of week.
        calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeek - 1))

        while (dates.size < 42) { // 6 rows * 7 columns
            dates.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    companion object {
        private const val ARG_CALENDAR = "arg_calendar"
        private const val ARG_CONFIG = "arg_config"
        private const val ARG_SELECTABLE_START = "arg_selectable_start"
        private const val ARG_SELECTABLE_END = "arg_selectable_end"

        fun newInstance(calendar: Calendar, onDateSelected: (Date) -> Unit, config: CalendarConfig, selectableStartDate: Calendar, selectableEndDate: Calendar): MonthFragment {
            val fragment = MonthFragment()
            val args = Bundle()
            args.putSerializable(ARG_CALENDAR, calendar)
            args.putSerializable(ARG_CONFIG, config)
            args.putSerializable(ARG_SELECTABLE_START, selectableStartDate)
            args.putSerializable(ARG_SELECTABLE_END, selectableEndDate)
            fragment.arguments = args
            fragment.onDateSelected = onDateSelected
            return fragment
        }
    }
}
