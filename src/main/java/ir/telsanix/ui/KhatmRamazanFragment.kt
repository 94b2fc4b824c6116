/*
 * Shows the Ramadan khatm page inside RamadanItemsActivity and forwards its join button to the
 * host. The click handler set when the view is created is replaced on every resume by one that
 * checks login first. A user with a stored mobile, or with the login-error flag set, joins at
 * once; otherwise a toast is shown and the login screen opens.
 */
package ir.telsanix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import ir.telsanix.LoginActivity
import ir.telsanix.R
import ir.telsanix.Utils

private const val ARG_PARAM1 = "param1"

class KhatmRamazanFragment : Fragment() {
    private lateinit var ramazanActivity: RamadanItemsActivity

    lateinit var collaboratedBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be a RamadanItemsActivity; any other activity makes this cast throw.
        ramazanActivity = activity as RamadanItemsActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_khatm_ramazan_is_login, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collaboratedBtn = view.findViewById(R.id.collaborated_btn)
        // onResume replaces this handler with the login-checking one before the fragment becomes
        // interactive.
        collaboratedBtn.setOnClickListener {
            ramazanActivity.participateKhatmRamazan()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on every resume, so the button is usable again on return from the login
        // screen.
        collaboratedBtn.isEnabled = true
        collaboratedBtn.setOnClickListener {
            if (!isLoginUser() && !ramazanActivity.sharedP.getBoolean(
                    Utils.SHP_LOGIN_ERROR_HANDLE,
                    false
                )
            ) {
                ramazanActivity.showToast(R.string.must_login_participate)
                startActivity(Intent(ramazanActivity, LoginActivity::class.java))
            } else {
                ramazanActivity.participateKhatmRamazan()
            }
        }
    }

    /**
     * Logged in means a non-empty mobile number is stored; the default "" counts as logged out.
     */
    private fun isLoginUser(): Boolean {
        val mobile = ramazanActivity.sharedP.getString(Utils.SHP_MOBILE_KEY, "")!!
        return mobile.isNotEmpty()
    }

}

/**
 * Shown when a mobile is stored: KhatmRamazanFragment already lets a logged-in user join at once.
 */
typealias KhatmRamazanIsLoginFragment = KhatmRamazanFragment
