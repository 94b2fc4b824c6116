/*
 * Profile screen that switches between a login prompt and the signed-in user's details, depending
 * on whether sharedP holds a mobile number. onCreate sets up the toolbar, finds the two text
 * views, calls showAllChele and wires the history cards. onResume then decides the login state and
 * refreshes allCheleDataAdapter, so the view updates after returning from the login or edit
 * screens.
 */
package ir.telsanix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import ir.telsanix.ui.WebViewActivity

class CompleteProfileActivity : CheleBaseActivity() {

    lateinit var userNameTv : TextView
    lateinit var mobileTv : TextView
    var isLogin = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_profile)
        val toolbar = findViewById<Toolbar>(R.id.topAppBar)
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        userNameTv = findViewById(R.id.user_name_tv)
        mobileTv = findViewById(R.id.user_mobile_tv)

        showAllChele()

        findViewById<CardView>(R.id.page_history_profile_btn).setOnClickListener{
            openPageHistoryActivity()
        }

        findViewById<CardView>(R.id.all_history_profile_btn).setOnClickListener{
            openAllHistoryActivity()
        }

    }

    /**
     * Opens the shared web view screen, with an extra selecting the all-history type.
     */
    private fun openAllHistoryActivity() {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra(Utils.WEBVIEW_TYPE_VIEW_INTENT, Utils.WEBVIEW_TYPE_ALL_HISTORY))
    }

    private fun openPageHistoryActivity() {
        startActivity(Intent(this, PageHistoryActivity::class.java))
    }

    override fun onResume() {
        super.onResume()

        // With the empty default the string is non-null even when the key is missing, and an empty
        // number counts as logged out.
        val mobile = sharedP.getString(Utils.SHP_MOBILE_KEY,"")!!
        if(mobile.isNotEmpty()){
            setupIsLoginView()
        }else{
            setupLoginView()
        }
        // Refreshes the chele list on each resume; the refresh is skipped while dataList is empty.
        if(dataList.size > 0){
            allCheleDataAdapter.notifyDataSetChanged()
        }


    }

    /**
     * Turns the name label into a blue, tappable login link and shows the login hint in place of a
     * mobile number.
     */
    private fun setupLoginView(){
        isLogin = false
        userNameTv.text = getString(R.string.login)
        userNameTv.setTextColor(getColor(R.color.lightblue))
        userNameTv.textSize = 17f
        userNameTv.isClickable = true
        userNameTv.setOnClickListener {
            openLoginActivity()
        }
        mobileTv.text = getString(R.string.login_details)
        
    }

    private fun openLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Shows the stored first and last names joined by a space, along with the mobile number. It
     * also removes the login click from the name, and this is the only place the edit button gets
     * a listener.
     */
    private fun setupIsLoginView() {
        isLogin = true
        userNameTv.text = sharedP.getString(Utils.SHP_FIRSTNAME_KEY,"")+" "+ sharedP.getString(Utils.SHP_LASTNAME_KEY, "")
        userNameTv.textSize = 15f
        userNameTv.setOnClickListener(null)
        findViewById<CardView>(R.id.profile_edit_btn).setOnClickListener{
            openEditActivity()
        }

        mobileTv.text = sharedP.getString(Utils.SHP_MOBILE_KEY,"")
        userNameTv.setTextColor(getColor(R.color.font_dark_blue_color))
    }
    /**
     * Passes the stored mobile number to the edit screen as an extra.
     */
    private fun openEditActivity(){
        val intent = Intent(this, EditProfileActivity::class.java)
        intent.putExtra(Utils.PROFILE_COMPLETE_BUNDLE_MOBILE, sharedP.getString(Utils.SHP_MOBILE_KEY,""))
        startActivity(intent)
    }
}
