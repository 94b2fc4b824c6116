/*
 * Shows the activity_tak_aya layout and adds no behaviour of its own.
 */
package ir.telsanix

import android.os.Bundle

class TakAyaActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tak_aya)
    }
}
