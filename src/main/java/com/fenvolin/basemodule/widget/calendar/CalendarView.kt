/*
 * Shows a calendar that pages by month, with a title, a weekday header that starts on Sunday, and
 * a ViewPager2 whose pages come from MonthPageAdapter. The constructor inflates the layout and
 * builds the header. One of the initialize overloads must run before use: it sets the lateinit
 * fields, attaches the adapter, computes the selectable range as today plus the config offsets,
 * and lists every month that range touches. The page change callback reads page positions as
 * indexes into that month list to keep the title current.
 */
package com.fenvolin.basemodule.widget.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenvolin.basemodule.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read once at construction, so each initialize call measures the range from this instant and
     * not from the time of the call.
     */
    private val calendar = Calendar.getInstance()
    private val calendarTitle: TextView
    private val viewPager: ViewPager2
    private val months: MutableList<Calendar> = mutableListOf()
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTitle(position)
        }
    }

    /**
     * Only initialize sets these, and reading one before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var monthPageAdapter: MonthPageAdapter
    private lateinit var config: CalendarConfig
    private lateinit var selectableStartDate: Calendar
    private lateinit var selectableEndDate: Calendar

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.calendar_view, this, true)
        calendarTitle = findViewById(R.id.calendarTitle)
        viewPager = findViewById(R.id.viewPager)

        setupWeekdayHeaders()
    }

    fun initialize(
        fragment: Fragment,
        onDateSelected: (Date) -> Unit,
        config: CalendarConfig = CalendarConfig()
    ) {
        this.config = config
        monthPageAdapter = MonthPageAdapter(fragment, onDateSelected, config)
        viewPager.adapter = monthPageAdapter

        // 初始化可选日期范围
        selectableStartDate = calendar.clone() as Calendar
        selectableStartDate.add(Calendar.DAY_OF_YEAR, config.selectableDayStart)

        selectableEndDate = calendar.clone() as Calendar
        selectableEndDate.add(Calendar.DAY_OF_YEAR, config.selectableDayEnd)

        // 计算需要显示的月份范围
        val startMonth = selectableStartDate.clone() as Calendar
        val endMonth = selectableEndDate.clone() as Calendar
        // Moves the end to the last day of its month and keeps the time of day, so the loop below
        // still takes in the first of that month.
        endMonth.set(Calendar.DAY_OF_MONTH, endMonth.getActualMaximum(Calendar.DAY_OF_MONTH))

        // 生成月份列表
        var currentMonth = startMonth.clone() as Calendar
        currentMonth.set(Calendar.DAY_OF_MONTH, 1)
        // months is cleared first, so a second initialize call rebuilds the set.
        months.clear()
        // Adds the first of each month up to endMonth. For example, today Jan 20 with offsets 3
        // and 15 gives Jan 23 to Feb 4 and an endMonth of Feb 28 in a non-leap year, so months
        // holds Jan 1 and Feb 1; Mar 1 is after Feb 28 and ends the loop.
        while (currentMonth.before(endMonth) || currentMonth == endMonth) {
            months.add(currentMonth.clone() as Calendar)
            currentMonth.add(Calendar.MONTH, 1)
        }

        // Removing the same callback first stops repeated initialize calls from stacking duplicate
        // title updates.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Swiping is enabled or disabled from the adapter's answer, which is read after the
        // adapter is attached.
        viewPager.isUserInputEnabled = monthPageAdapter.isScrollingAllowed()
        // Jumps to the first page without animation.
        viewPager.setCurrentItem(0, false)
    }

    /**
     * Runs the same setup as the Fragment overload, but an activity hosts the pager adapter.
     */
    fun initialize(
        activity: FragmentActivity,
        onDateSelected: (Date) -> Unit,
        config: CalendarConfig = CalendarConfig()
    ) {
        this.config = config
        monthPageAdapter = MonthPageAdapter(activity, onDateSelected, config)
        viewPager.adapter = monthPageAdapter

        // 初始化可选日期范围
        selectableStartDate = calendar.clone() as Calendar
        selectableStartDate.add(Calendar.DAY_OF_YEAR, config.selectableDayStart)

        selectableEndDate = calendar.clone() as Calendar
        selectableEndDate.add(Calendar.DAY_OF_YEAR, config.selectableDayEnd)

        // 计算需要显示的月份范围
        val startMonth = selectableStartDate.clone() as Calendar
        val endMonth = selectableEndDate.clone() as Calendar
        endMonth.set(Calendar.DAY_OF_MONTH, endMonth.getActualMaximum(Calendar.DAY_OF_MONTH))

        // 生成月份列表
        var currentMonth = startMonth.clone() as Calendar
        currentMonth.set(Calendar.DAY_OF_MONTH, 1)
        months.clear()
        while (currentMonth.before(endMonth) || currentMonth == endMonth) {
            months.add(currentMonth.clone() as Calendar)
            currentMonth.add(Calendar.MONTH, 1)
        }

        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        viewPager.isUserInputEnabled = monthPageAdapter.isScrollingAllowed()
        viewPager.setCurrentItem(0, false)
    }


    private fun updateTitle(position: Int) {
        // position must be a valid index into months, which initialize fills with one entry per
        // month.
        val selectedMonth = months[position]
        // The year and then the two-digit month, each followed by its Chinese unit character.
        val dateFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
        calendarTitle.text = dateFormat.format(selectedMonth.time)
    }

    private fun setupWeekdayHeaders() {
        val container = findViewById<LinearLayout>(R.id.weekdayHeaderContainer)
        // Sunday first, then Monday through Saturday.
        val days = arrayOf("日", "一", "二", "三", "四", "五", "六")

        days.forEach { day ->
            val textView = TextView(context)
            textView.text = day
            textView.layoutParams =
                LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            textView.textAlignment = TEXT_ALIGNMENT_CENTER

            textView.setTextColor(Color.BLACK)
            container.addView(textView)
        }
    }
}
