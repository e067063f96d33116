/*
 * Holds the picked date as LiveData for observers; setSelectedDate assigns value, so it must be
 * called on the main thread.
 */
package com.fenvolin.basemodule.widget.calendar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date

class CalendarViewModel(application: Application) : AndroidViewModel(application) {

    private val _selectedDate = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> = _selectedDate

    fun setSelectedDate(date: Date) {
        _selectedDate.value = date
    }

}
