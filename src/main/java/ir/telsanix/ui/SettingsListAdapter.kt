/*
 * Shows a single settings row whose layout and behavior are picked by dataType: 1 for playback
 * speed, 2 for repeat count or, in the activity's doa mode, the view type, and 3 for recitation.
 * getItemViewType returns a layout resource for onCreateViewHolder to inflate, and
 * onBindViewHolder branches on the same dataType and mode to run the matching setup method. Each
 * setup method reads the current value from the hosting ActionBarBottomSetupActivity or from
 * default shared preferences, checks the matching radio button, then attaches a listener that
 * sends the user's new choice back to the activity. The mode is read from
 * context.viewTypeOfAdapter on every call, so layout and binding agree only while it stays the
 * same between them.
 */
package ir.telsanix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.R
import ir.telsanix.Utils

/**
 * dataType selects which single row is shown, and context is both the source of resources and the
 * receiver of every change the row makes.
 */
class SettingsListAdapter(private val dataType: Int, private val context: ActionBarBottomSetupActivity) :
    RecyclerView.Adapter<SettingsListAdapter.CustomViewHolder>() {

    // The view type is the layout resource to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }

    /**
     * These branches mirror onBindViewHolder: in doa mode, type 3 gets the doa recitation layout
     * and type 2 swaps the repeat layout for the view-type layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataType) {
            1 -> {
                R.layout.item_action_bar_setting_speed
            }
            3 -> {
                if (context.viewTypeOfAdapter == Utils.DOA_VIEW_ADAPTER_CHANGE) {
                    R.layout.item_action_bar_setting_doa_recitation
                } else {
                    R.layout.item_action_bar_setting_recitation
                }
            }
            2 -> {
                if (context.viewTypeOfAdapter == Utils.DOA_VIEW_ADAPTER_CHANGE) {
                    R.layout.item_settings_details_view_types
                } else {
                    R.layout.item_action_bar_setting_repeat
                }
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        when (dataType) {
            1 -> {
                setupSpeedView(holder)
            }
            3 -> {
                setupRecitationView(holder)
            }
            2 -> {
                if (context.viewTypeOfAdapter == Utils.DOA_VIEW_ADAPTER_CHANGE) viewTypeSetup(holder)
                else setupRepeatView(holder)
            }
        }
    }

    /**
     * Picks the doa or regular name array by mode; the when below indexes entries 0 to 3, so the
     * chosen array needs at least four entries, and a recitationName matching none of them leaves
     * no button checked.
     */
    private fun setupRecitationView(holder: CustomViewHolder) {
        val recitationArray = if (context.viewTypeOfAdapter == Utils.DOA_VIEW_ADAPTER_CHANGE) {
            context.resources.getStringArray(R.array.recitationNames_doa)
        } else {
            context.resources.getStringArray(R.array.recitationNames)
        }
        val group = holder.itemView.findViewById<RadioGroup>(R.id.groupbtn)
        when (context.recitationName) {
            // Entry 0 maps to a different button per mode, farahmand in doa mode and parhizgar
            // otherwise; the listener maps both of those buttons back to entry 0.
            recitationArray[0] -> if (context.viewTypeOfAdapter == Utils.DOA_VIEW_ADAPTER_CHANGE) {
                group.check(R.id.item_radio_btn_recitation_farahmand)
            } else {
                group.check(R.id.item_radio_btn_recitation_parhizgar)
            }
            recitationArray[1] -> group.check(R.id.item_radio_btn_recitation_menshavi)
            recitationArray[2] -> group.check(R.id.item_radio_btn_recitation_abdolbaset)
            recitationArray[3] -> group.check(R.id.item_radio_btn_recitation_abdolbaset_tajvid)
        }
        // Set after the check calls above, so restoring the saved choice does not go through this
        // listener.
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.item_radio_btn_recitation_farahmand -> context.setRecitation(recitationArray[0])
                R.id.item_radio_btn_recitation_menshavi -> context.setRecitation(recitationArray[1])
                R.id.item_radio_btn_recitation_abdolbaset -> context.setRecitation(recitationArray[2])
                R.id.item_radio_btn_recitation_abdolbaset_tajvid -> context.setRecitation(
                    recitationArray[3]
                )
                R.id.item_radio_btn_recitation_parhizgar -> context.setRecitation(recitationArray[0])
            }
        }
    }

    /**
     * Restores the view type from preferences rather than from the activity, and uses
     * aya_translation when the key is unset.
     */
    private fun viewTypeSetup(holder: CustomViewHolder) {

        val group = holder.itemView.findViewById<RadioGroup>(R.id.radio_group_view_type)
        val viewTypePref: String? = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(
                context.resources.getString(R.string.view_type_pref_key),
                context.getString(R.string.view_type_aya_translation)
            )
        when {
            viewTypePref == context.getString(R.string.view_type_aya_translation) -> {
                group.check(R.id.settings_details_gb_aya_translation)
            }
            viewTypePref == context.getString(R.string.view_type_just_aya) -> {
                group.check(R.id.settings_details_gb_just_aya)
            }
            viewTypePref == context.getString(R.string.view_type_just_translation) -> {
                group.check(R.id.settings_details_gb_just_translation)
            }
            else -> {
                group.check(R.id.settings_details_gb_aya_translation)
            }
        }

        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.settings_details_gb_aya_translation -> setViewType(R.string.view_type_aya_translation)
                R.id.settings_details_gb_just_aya -> setViewType(R.string.view_type_just_aya)
                R.id.settings_details_gb_just_translation -> setViewType(R.string.view_type_just_translation)
                else -> {
                    setViewType(R.string.view_type_aya_translation)
                }
            }
        }
    }

    /**
     * Takes a string resource id and stores its text under the view-type key, then asks the
     * activity to redraw; apply() updates the in-memory preferences at once and writes to disk
     * later, so a read right after sees the new value.
     */
    private fun setViewType(viewTypeString: Int) {

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
            context.resources.getString(R.string.view_type_pref_key), context.getString(
                viewTypeString
            )
        ).apply()
        context.changeView()
    }

    /**
     * Only counts 1 to 4 have buttons; any other repeatCount leaves the group with nothing
     * checked.
     */
    private fun setupRepeatView(holder: CustomViewHolder) {
        val group = holder.itemView.findViewById<RadioGroup>(R.id.groupbtn)
        when (context.repeatCount) {
            1 -> group.check(R.id.radio_btn_repeat_1)
            2 -> group.check(R.id.radio_btn_repeat_2)
            3 -> group.check(R.id.radio_btn_repeat_3)
            4 -> group.check(R.id.radio_btn_repeat_4)
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_btn_repeat_1 -> context.setRepeatCounts(1)
                R.id.radio_btn_repeat_2 -> context.setRepeatCounts(2)
                R.id.radio_btn_repeat_3 -> context.setRepeatCounts(3)
                R.id.radio_btn_repeat_4 -> context.setRepeatCounts(4)
            }
        }
    }

    private fun setupSpeedView(holder: CustomViewHolder) {
        val group = holder.itemView.findViewById<RadioGroup>(R.id.groupbtn)
        // Uses exact float equality, so speedChoices must be exactly 0.75, 1.0, 1.5 or 2.0 for a
        // button to be checked; 1.25, for example, checks none.
        when (context.speedChoices) {
            0.75f -> group.check(R.id.radio_btn_speed_0_75)
            1.0f -> group.check(R.id.radio_btn_speed_1)
            1.5f -> group.check(R.id.radio_btn_speed_1_5)
            2.0f -> group.check(R.id.radio_btn_speed_2)
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_btn_speed_0_75 -> context.changeSpeed(0.75f)
                R.id.radio_btn_speed_1 -> context.changeSpeed(1f)
                R.id.radio_btn_speed_1_5 -> context.changeSpeed(1.5f)
                R.id.radio_btn_speed_2 -> context.changeSpeed(2f)
            }
        }
    }

    /**
     * One row only; which settings group that row holds is decided by dataType, not by position.
     */
    private val count: Int = 1

    /**
     * Holds no view references; each setup method looks up its RadioGroup with findViewById on
     * every bind.
     */
    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent)
}
