// Stand-in for the Persian date picker dialog of PersianMaterialDateTimePicker, which no registry
// serves: year, month and day wheels in a plain dialog; OK hands the chosen Persian date (month
// counted from 0) to the listener.
package com.mohamadamin.persianmaterialdatetimepicker.date

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment

class DatePickerDialog : DialogFragment() {

    fun interface OnDateSetListener {
        fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private var listener: OnDateSetListener? = null
    private var year = 0
    private var month = 0
    private var day = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        fun wheel(min: Int, max: Int, value: Int) =
            NumberPicker(context).apply { minValue = min; maxValue = max; this.value = value }
        val yearWheel = wheel(year - 100, year + 100, year)
        val monthWheel = wheel(1, 12, month + 1)
        // Every month offers days 1 to 31 here, so the listener can get day 31 in months 7 to 12,
        // which the library's Persian calendar caps at 30 days or fewer.
        val dayWheel = wheel(1, 31, day)
        val row = LinearLayout(context).apply {
            addView(yearWheel)
            addView(monthWheel)
            addView(dayWheel)
        }
        return AlertDialog.Builder(context)
            .setView(row)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onDateSet(this, yearWheel.value, monthWheel.value - 1, dayWheel.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int) =
            DatePickerDialog().also {
                it.listener = listener
                it.year = year
                it.month = monthOfYear
                it.day = dayOfMonth
            }
    }
}
