/*
 * Shows a 24-hour time picker for a host CheleDataActivity; every access casts activity to that
 * type, so the fragment can only be attached there. Done passes the chosen hour and minute,
 * together with doaId, to setDailyCheleTime and then dismisses. onDismiss then asks the host to
 * refresh through updateTimeSet.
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
import ir.telsanix.CheleDataActivity
import ir.telsanix.R

/**
 * doaId, the host's idOfDoa, is handed to setDailyCheleTime unchanged.
 */
class TimeDialogChele : DialogFragment() {
    /**
     * Read from the host each time it is used rather than kept in the fragment.
     */
    private val doaId get() = (activity as CheleDataActivity).idOfDoa
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pop_time, container, false)
        val doneBtn = view.findViewById<Button>(R.id.buDone)
        val timePicker = view.findViewById<TimePicker>(R.id.tp1)
        timePicker.setIs24HourView(true)
        doneBtn.setOnClickListener {
            val activity: CheleDataActivity = activity as CheleDataActivity
            // TimePicker.hour and minute exist from API 23; older devices use currentHour and
            // currentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.setDailyCheleTime(timePicker.hour, timePicker.minute, doaId)
            } else {
                activity.setDailyCheleTime(timePicker.currentHour, timePicker.currentMinute, doaId)
            }
            dismiss()
        }
        return view
    }

    /**
     * Runs on every dismissal, not only after Done, so the host refreshes even when no time was
     * chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity: CheleDataActivity = activity as CheleDataActivity
        activity.updateTimeSet()
    }
}
