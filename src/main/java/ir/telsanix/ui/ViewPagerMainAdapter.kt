/*
 * Shows seven fixed pages for a pager on the main screen, each with its own layout and content.
 * getItemViewType returns a layout resource id as the view type, onCreateViewHolder inflates that
 * id, and onBindViewHolder sends each position to a setup method. The setup methods read stored
 * values from the activity's sharedP, and some also use its apiService or dbQuranText. Their click
 * listeners open other activities, show dialogs, or post a preference to the server. All of them
 * use the MainActivity passed in as the context for strings, toasts and starting activities.
 */
package ir.telsanix.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import ir.telsanix.BuildConfig
import ir.telsanix.DailyQuranActivity
import ir.telsanix.LoginActivity
import ir.telsanix.MainActivity
import ir.telsanix.QuranViewActivity
import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.ZekrShomarActivity
import ir.telsanix.database.model.PreferenceObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import saman.zamani.persiandate.PersianDate
import java.util.Calendar

class ViewPagerMainAdapter(private val context : MainActivity) : RecyclerView.Adapter<ViewPagerMainAdapter.CustomViewHolder>() {

    lateinit var viewHolder: CustomViewHolder
    var viewType = 0

    /**
     * Holds no view references, so each setup method looks up its views through itemView on every
     * bind.
     */
    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    }


    /**
     * The viewType here is the layout resource id from getItemViewType, so it is inflated
     * directly. attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return CustomViewHolder(view)
    }
    /**
     * The checks run in order, so if two Utils position constants were equal, the first match
     * would win. Any position that matches none of them falls back to the image banner layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == Utils.BANNER_IMAGE_POSITION) return R.layout.item_view_pager
        if (position == Utils.BANNER_NEW_EVENT_POSITION) return R.layout.item_view_pager_new_event
        if (position == Utils.BANNER_TAK_AYA_POSITION) return R.layout.item_view_pager_tak_aya
        if (position == Utils.BANNER_ZEKR_ROOZ_POSITION) return R.layout.item_view_pager_zekr_rooz
        if (position == Utils.BANNER_STATISTICS_POSITION) return R.layout.item_view_pager_statistics
        if (position == Utils.BANNER_UPDATE_POSITION) return R.layout.item_view_page_new_update
        if (position == Utils.BANNER_RAMAZAN_POSITION) return R.layout.item_ramazan_view_pager

        return R.layout.item_view_pager
    }

    /**
     * The page count is fixed, so only the Utils positions from 0 to 6 can ever be shown.
     */
    override fun getItemCount(): Int {
        return 7
    }

    /**
     * The image banner position has no branch, so its layout is shown exactly as inflated. Every
     * bind runs the setup again, which replaces the click listeners and texts when a holder is
     * reused.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        if (position == Utils.BANNER_TAK_AYA_POSITION) takAyaSetup(holder)
        else if (position == Utils.BANNER_ZEKR_ROOZ_POSITION) zekrRoozSetup(holder)
        else if (position == Utils.BANNER_NEW_EVENT_POSITION) newKhatmSetup(holder)
        else if (position == Utils.BANNER_STATISTICS_POSITION) statisticsSetup(holder)
        else if (position == Utils.BANNER_UPDATE_POSITION) updateSetup(holder)
        else if (position == Utils.BANNER_RAMAZAN_POSITION) ramazanSetup(holder)
    }

    /**
     * The whole page is the tap target, and no text is set on it.
     */
    private fun ramazanSetup(holder: CustomViewHolder) {

        holder.itemView.setOnClickListener {
            val intent = Intent(context, RamadanItemsActivity::class.java)
            context.startActivity(intent)
        }


    }

    /**
     * Compares the installed version with the latest version stored in preferences. It then offers
     * either the update dialog or the changelog page.
     */
    private fun updateSetup(holder: CustomViewHolder) {
        val updateTv  = holder.itemView.findViewById<TextView>(R.id.update_banner_tv)
        val updateBtn = holder.itemView.findViewById<Button>(R.id.update_now_btn)

        // versions are compared as numbers, each part padded to four digits and up to four parts
        val appVersionLocal  = versionNumber(BuildConfig.VERSION_NAME)
        // "1.9.3" turns into 1000900030000, "1.10" into 1001000000000 and the default "1.0.0" into
        // 1000000000000. With no stored value, the up-to-date branch is shown. The stored string
        // must hold only digits and dots, or toLong throws.
        val appVersionLatest = versionNumber(context.sharedP.getString(Utils.SHP_APPVERSION_LATEST,"1.0.0")!!)



        // The comparison is strictly greater, so equal versions take the changelog branch.
        if (appVersionLatest > appVersionLocal) {
            updateTv.text = context.getString(R.string.new_update_available)
            updateBtn.text = context.getString(R.string.update_now)

            updateBtn.setOnClickListener {
                showUpdateDialog()
            }
        }else {
            updateTv.text = context.getString(R.string.your_version_update)
            updateBtn.text = context.getString(R.string.update_version)

            updateBtn.setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(Utils.WEBVIEW_TYPE_VIEW_INTENT,Utils.WEBVIEW_TYPE_CHANGELOG)
                context.startActivity(intent)
            }
        }

    }

    /**
     * padStart never shortens a part, so a part with more than four digits pushes the later parts
     * to the left.
     */
    private fun versionNumber(version: String) =
        version.split(".").joinToString("") { it.padStart(4, '0') }.padEnd(16, '0').toLong()

    /**
     * Fills a one-column list with the stored changelog lines. If nothing is stored, the list is
     * empty.
     */
    private fun showUpdateDialog() {
        val dialogView = context.getLayoutInflater().inflate(R.layout.update_dialog, null)

        val list = dialogView.findViewById<RecyclerView>(R.id.update_changelog_list)
        list.layoutManager = GridLayoutManager(context,1)
        val set: Set<String> = context.sharedP.getStringSet(Utils.SHP_APPVERSION_CHANGELOG, setOf())!!
        // The list order follows the set's iteration order, which a Set does not fix.
        val arrList = set.toMutableList()
        list.adapter = UpdateDialogListAdapter(arrList,context)

        // The dialog is created before the listeners are set, so the store button can dismiss it.
        // The site button starts the web view and leaves the dialog open.
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .create()

        dialogView.findViewById<ImageButton>(R.id.get_update_from_bazaar).setOnClickListener {
            openBazaar()
            dialog.dismiss()
        }

        dialogView.findViewById<Button>(R.id.get_update_from_site).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(Utils.WEBVIEW_TYPE_VIEW_INTENT,Utils.WEBVIEW_TYPE_SITE)
            context.startActivity(intent)
        }

        dialog.show()
    }

    /**
     * If no installed app handles this scheme, startActivity throws and a toast is shown instead.
     */
    private fun openMyket() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("myket://details?id=ir.telsanix")
            context.startActivity(intent)
        }catch (e : Exception) {
            context.showToast(R.string.myket_not_found)
        }
    }

    /**
     * setPackage limits the intent to that store's package. If it is missing, startActivity throws
     * and the catch shows a toast.
     */
    private fun openBazaar() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("bazaar://details?id=ir.telsanix")
            intent.setPackage("com.farsitel.bazaar")
            context.startActivity(intent)
        } catch (e: Exception) {
            context.showToast(R.string.bazaar_not_found)
        }
    }


    /**
     * Fills the statistics page from stored values. Missing keys fall back to the computed daily
     * page, 1 reading and 0 days read.
     */
    private fun statisticsSetup(holder: CustomViewHolder) {
        val todayPageTv    = holder.itemView.findViewById<TextView>(R.id.vp_statistics_today_page)
        val goToDailyPage  = holder.itemView.findViewById<RelativeLayout>(R.id.rl_today_page)
        val vpHamraahTv    = holder.itemView.findViewById<TextView>(R.id.vp_statistics_today_hamraah)
        val youHamraahTv   = holder.itemView.findViewById<TextView>(R.id.vp_statistics_your_hamraahi)
        val isReadedTv     = holder.itemView.findViewById<TextView>(R.id.vp_statistics_readed)

        // The default Utils.getDailyPage() is evaluated even when a stored page exists, because
        // Kotlin evaluates arguments eagerly.
        todayPageTv.text = Utils.NumToPersion(context.sharedP.getInt(Utils.SHP_TODAY_PAGE, Utils.getDailyPage().toInt()).toString())
        vpHamraahTv.text = Utils.NumToPersion(context.sharedP.getInt(Utils.SHP_TOTAL_READINGS,1).toString()) + context.getString(R.string.nafar)
        youHamraahTv.text =Utils.NumToPersion(context.sharedP.getInt(Utils.SHP_DAYS_READ,0).toString()) + context.getString(R.string.days_read)

        goToDailyPage.setOnClickListener {
            gotoDailyQuranPage()
        }

        // Green "read" or red "not read", based only on the stored SHP_IS_READ flag.
        if (context.sharedP.getBoolean(Utils.SHP_IS_READ,false)) {
            isReadedTv.setTextColor(context.getColor(android.R.color.holo_green_dark))
            isReadedTv.setText(R.string.readed)
        }else {
            isReadedTv.setTextColor(context.getColor(android.R.color.holo_red_light))
            isReadedTv.setText(R.string.not_readed)
        }

    }

    private fun newKhatmSetup(holder: CustomViewHolder) {
        // beforNewKhatm is true unless eventDate.after(nowDate) reports that now comes after the
        // start time. When it is true, the button registers interest and the text counts days.
        val eventDate = PersianDate(Utils.THRITH_KHATM_START_TIME_INMILLIS)
        // Uses the current clock time as the comparison point.
        val nowDate   = PersianDate(Calendar.getInstance().timeInMillis)
        val beforNewKhatm = !eventDate.after(nowDate)

        val notifMeBtn = holder.itemView.findViewById<Button>(R.id.notif_me_btn)
        // The listener captures the flag's value at bind time, so it only changes when the page is
        // bound again.
        notifMeBtn.setOnClickListener {
            notifMeOnclick(beforNewKhatm)
        }

        holder.itemView.findViewById<TextView>(R.id.event_new_khatm_tv).text = getNewKhatmText(beforNewKhatm)
        notifMeBtn.text = getNotifMeBtnText(beforNewKhatm)
    }

    private fun getNotifMeBtnText(beforNewKhatm: Boolean) : String{
        return when(beforNewKhatm) {
            true ->   context.getString(R.string.notif_me)
            else ->  context.getString(R.string.go_to_daily_new_khatm)
        }
    }

    private fun notifMeOnclick(beforNewKhatm: Boolean) {
        when(beforNewKhatm) {
            true -> {
                beforNewKhatmNotifMeOnclick()
            }
            else -> {
                afterNewKhatmOnclick()
            }
        }
    }

    /**
     * A non-empty stored mobile number is taken as being logged in. Without one, the user is sent
     * to the login screen.
     */
    private fun beforNewKhatmNotifMeOnclick() {
        if (context.sharedP.getString(Utils.SHP_MOBILE_KEY,"")!!.length>0) {
            context.apiService.setPreferences(context.getToken(), PreferenceObject(Utils.SHP_NEW_KHATM_KEY,context.getString(R.string.en_yes))).enqueue(object :
                Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // A response that is not successful shows no toast and saves nothing.
                    if (response.isSuccessful) {
                        if (context.isStatusOk(response)) {
                            // The local flag is written only after the server accepts it, so it
                            // matches what the server stored.
                            context.sharedP.edit().putString(Utils.SHP_NEW_KHATM_KEY,context.getString(R.string.en_yes)).apply()
                            context.showToast(R.string.new_khatm_notif_set)
                        }else {
                            context.showToast(R.string.failed_try_later)
                        }

                    }
                }

                // Called on network or parsing failure, and nothing is stored.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    context.showToast(R.string.plz_check_connection)
                }

            })
        }else {
            context.showToast(R.string.should_login)
            context.startActivity(Intent(context,LoginActivity::class.java))
        }

    }

    private fun afterNewKhatmOnclick() {
       showNewKhatmJoinDialog()
    }

    /**
     * The OK button opens today's page and then closes the dialog. Closing it another way does
     * nothing else.
     */
    private fun showNewKhatmJoinDialog() {
        val dialogView = context.getLayoutInflater().inflate(R.layout.new_khatm_dialog, null)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .create()

        dialogView.findViewById<Button>(R.id.ok_dialog_btn).setOnClickListener {
            gotoDailyQuranPage()
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * Uses the same page fallback as the statistics page, so both show and open the same page
     * number.
     */
    private fun gotoDailyQuranPage() {
        val intent = Intent(context, DailyQuranActivity::class.java)
        intent.putExtra(Utils.NUMBER_OF_PAGE, context.sharedP.getInt(Utils.SHP_TODAY_PAGE, Utils.getDailyPage().toInt()))
        context.startActivity(intent)
    }

    /**
     * remainDays is computed on every call, but only the first branch shows it. The second branch
     * shows today's page number instead.
     */
    private fun getNewKhatmText(beforNewKhatm: Boolean) : String{
        val remainDays: Long = PersianDate(Utils.THRITH_KHATM_START_TIME_INMILLIS).dayUntilToday
        return when(beforNewKhatm) {
            true ->  Utils.NumToPersion(remainDays.toString()) +" " + context.getString(R.string.befor_new_khatm_msg)
            else ->  Utils.NumToPersion(context.sharedP.getInt(Utils.SHP_TODAY_PAGE, Utils.getDailyPage().toInt()).toString()) + " " +
                    context.getString(R.string.after_new_khatm_msg)
        }
    }



    /**
     * Tapping anywhere on the page opens the counter with the id from Utils.getIdOfZekrerooz, and
     * both texts come from Utils.
     */
    private fun zekrRoozSetup(holder: CustomViewHolder) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, ZekrShomarActivity::class.java)
            intent.putExtra(Utils.EXTRA_ZEKR_ID,Utils.getIdOfZekrerooz())
            context.startActivity(intent)
        }

        holder.itemView.findViewById<TextView>(R.id.zekr_rooz_arabic_tv).text = Utils.getZekrRoozArabic(context)
        holder.itemView.findViewById<TextView>(R.id.zekr_rooz_farsi_tv).text = Utils.getZekrRoozFarsi(context)

        // All seven days are matched, so the monday default is always overwritten.
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        var name = R.string.monday
        when(dayOfWeek) {
            Calendar.MONDAY -> name = R.string.monday
            Calendar.TUESDAY -> name = R.string.tuesday
            Calendar.WEDNESDAY -> name = R.string.wednesday
            Calendar.THURSDAY -> name = R.string.thursday
            Calendar.FRIDAY -> name = R.string.friday
            Calendar.SATURDAY -> name = R.string.saturday
            Calendar.SUNDAY -> name = R.string.sunday
        }
        // The title joins the zekr label and today's weekday name with a space.
        holder.itemView.findViewById<TextView>(R.id.title_zekr_rooz_tv).text = context.getString(R.string.zekr_rooz) + " " +  context.getString(name)


    }


    /**
     * Picks the verse by day of year modulo Utils.NUMBER_OF_TAK_AYA, so the choice repeats in a
     * cycle of that length. For example, a count of 30 and day 45 give index 15. Day 30 gives 0,
     * so index 0 is reachable.
     */
    private fun takAyaSetup(holder: CustomViewHolder) {
        val aya_sura  = context.dbQuranText.getTakAya(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % Utils.NUMBER_OF_TAK_AYA)
        // getTakAya returns the aya number first and the sura number second. getAyaFarsi and the
        // intent extras rely on that order.
        val aya       = aya_sura.get(0)
        val sura      = aya_sura.get(1)
        val ayaFarsiText = context.dbQuranText.getAyaFarsi(aya,sura)

        val ayaDetailTv = holder.itemView.findViewById<TextView>(R.id.aya_detail_tv)
        holder.itemView.findViewById<TextView>(R.id.tak_aya_tv).text = ayaFarsiText
        ayaDetailTv.text = Utils.getSuraName(sura,context) +"-" + Utils.NumToPersion(aya.toString())

        holder.itemView.setOnClickListener {
            val intent = Intent(context,QuranViewActivity::class.java)
            intent.putExtra(Utils.VIEW_TYPE_CONTENTS,Utils.TAK_AYA_VIEW)
            intent.putExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER,sura)
            intent.putExtra(Utils.INTENT_TAK_AYA_AYA_NUMBER,aya)
            intent.putExtra(Utils.ALARM_TAK_AYA_DIALOG_TRANSLATION_EXTRA_VALUE,ayaFarsiText)
            // Passes the label text set above, in the form sura name, dash, aya number.
            intent.putExtra(Utils.ALARM_TAK_AYA_DIALOG_LABEL_EXTRA_VALUE,ayaDetailTv.text)
            context.startActivity(intent)
        }

    }
}
