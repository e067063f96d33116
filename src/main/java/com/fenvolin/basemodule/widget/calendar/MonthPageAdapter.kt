/*
 * Pages month calendars in a ViewPager2, one MonthFragment per month between two bounds measured
 * in days from now. Both constructors store the callback and config before initializeCalendar,
 * which reads config to work out the selectable window and the list of month starts.
 * createFragment passes each fragment its month together with the same shared window and config.
 */
package com.fenvolin.basemodule.widget.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Calendar
import java.util.Date

class MonthPageAdapter :
    FragmentStateAdapter {
    /**
     * Captured when the adapter is built and used as "today" for both day offsets.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val months: MutableList<Calendar> = mutableListOf()
    private var onDateSelected: (Date) -> Unit
    private val config: CalendarConfig
    private var selectedDate: Date? = null
    private lateinit var selectableStartDate: Calendar
    private lateinit var selectableEndDate: Calendar

    constructor(fragment: Fragment, onDateSelected: (Date) -> Unit, config: CalendarConfig) : super(fragment) {
        this.onDateSelected = onDateSelected
        this.config = config
        initializeCalendar()
    }

    constructor(activity: FragmentActivity, onDateSelected: (Date) -> Unit, config: CalendarConfig) : super(activity) {
        this.onDateSelected = onDateSelected
        this.config = config
        initializeCalendar()
    }

    /**
     * With today in mid-month, selectableDayStart 0 and selectableDayEnd 45, the end falls in the
     * month after next. It is then stretched to that month's last day, so three months are listed.
     */
    private fun initializeCalendar() {
        selectableStartDate = calendar.clone() as Calendar
        selectableStartDate.add(Calendar.DAY_OF_YEAR, config.selectableDayStart)

        selectableEndDate = calendar.clone() as Calendar
        selectableEndDate.add(Calendar.DAY_OF_YEAR, config.selectableDayEnd)

        val cl = selectableStartDate.clone() as Calendar
        val end = selectableEndDate.clone() as Calendar
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))

        val currentMonth = cl.clone() as Calendar
        // The month walk starts from the 1st of the start month, so a start date late in a month
        // still includes that month.
        currentMonth.set(Calendar.DAY_OF_MONTH, 1)

        while (currentMonth.before(end) || currentMonth == end) {
            months.add(currentMonth.clone() as Calendar)
            currentMonth.add(Calendar.MONTH, 1)
        }
    }

    override fun getItemCount(): Int = months.size

    override fun createFragment(position: Int): Fragment {
        val monthCalendar = months[position]
        // Wraps the adapter's callback rather than passing the field itself.
        val onDateSelected: (Date) -> Unit = { date ->
            this.onDateSelected.invoke(date)
        }
        return MonthFragment.newInstance(monthCalendar, onDateSelected, config, selectableStartDate, selectableEndDate)
    }

    /**
     * Reports false when the selectable window fits within a single month.
     */
    fun isScrollingAllowed(): Boolean {
        return months.size > 1
    }

}
