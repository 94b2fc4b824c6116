/*
 * Shows a 24-hour time picker in a dialog and hands the chosen hour and minute to the hosting
 * SettingsActivity through SetDailyQuranTime when Done is tapped, then closes itself. Closing, by
 * any route, makes the same activity refresh its summary, so this dialog must be shown from a
 * SettingsActivity.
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

class TimeDialogDQ : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout to use as dialog or embedded fragment
        val theView = inflater.inflate(R.layout.pop_time, container, false)

        val buDone = theView.findViewById<Button>(R.id.buDone)
        val timePicker = theView.findViewById<TimePicker>(R.id.tp1)

        timePicker.setIs24HourView(true)

        buDone.setOnClickListener(View.OnClickListener {
            // The cast yields null once the fragment is detached, and the !! below then throws.
            val settingsActivity = activity as SettingsActivity?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                settingsActivity!!.SetDailyQuranTime(timePicker.hour, timePicker.minute)
            } else {
                val hour = timePicker.currentHour
                val min = timePicker.currentMinute
                settingsActivity!!.SetDailyQuranTime(hour, min)
                onResume()
            }

            dismiss()
        })

        return theView
    }

    /**
     * Runs on every dismissal, including back press or outside tap, so the summary refreshes even
     * when no time was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (context as SettingsActivity).updateSummaryOn()

    }
}
