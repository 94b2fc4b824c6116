/*
 * Shows a 24-hour time picker and, when Done is pressed, hands the chosen hour and minute to
 * SettingsActivity.SetDailyAyaTime before dismissing. Every dismissal, with or without a choice,
 * calls updateSummaryOn on the host. Both calls cast activity to SettingsActivity, so the fragment
 * only works inside that activity.
 */
package ir.telsanix.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import ir.telsanix.R
import ir.telsanix.SettingsActivity

class TimeDialogDA : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pop_time, container, false)
        val doneBtn = view.findViewById<Button>(R.id.buDone)
        val timePicker = view.findViewById<TimePicker>(R.id.tp1)
        timePicker.setIs24HourView(true) //this will help you to choose 24h mode
        doneBtn.setOnClickListener {
            val activity: SettingsActivity = activity as SettingsActivity
            // The hour and minute properties need API 23; earlier versions read getCurrentHour and
            // getCurrentMinute instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.SetDailyAyaTime(timePicker.hour, timePicker.minute)
            } else {
                activity.SetDailyAyaTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute())
            }
            dismiss()
        }
        return view
    }

    /**
     * The summary refresh also runs when the dialog closes without Done.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity: SettingsActivity = activity as SettingsActivity
        activity.updateSummaryOn()
    }
}
