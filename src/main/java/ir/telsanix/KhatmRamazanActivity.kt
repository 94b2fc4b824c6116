/*
 * Shows the activity_khatm_ramazan_is_login layout, adding nothing to BaseActivity's behaviour.
 */
package ir.telsanix

import android.os.Bundle

class KhatmRamazanActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_khatm_ramazan_is_login)
    }
}
