/*
 * Contact screen whose handlers each open one contact channel through an implicit intent. The View
 * parameter on each handler matches the signature Android expects for onClick handlers declared in
 * a layout. Each method handles failure in its own way: a browser fallback, a toast, or leaving
 * the choice to the system.
 */
package ir.telsanix

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        val linearInstagram = findViewById<LinearLayout>(R.id.linear_instagram)



    }
    /**
     * Targets the Instagram app first; if it is not installed, startActivity throws
     * ActivityNotFoundException and the profile opens in whatever handles the web link instead.
     */
    fun openInstagram(layout : View) {
        val instagramIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/sample_channel"))
        instagramIntent.setPackage("com.instagram.android")

        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/sample_channel")))
        }
    }

    fun composeEmail(linear: View) {
        try {
            // SENDTO with a mailto URI limits the chooser to mail apps, and any failure shows a
            // toast.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:sample_channel@mail.example") // only email apps should handle this
            startActivity(Intent.createChooser(intent, "Send feedback"))
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.email_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    fun openTelegramChannel(linear: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://openmessage?user_id=sample_channel_t"))
            // Restricting the intent to the Telegram package makes startActivity throw when that
            // app is missing, and the catch turns this into a toast.
            intent.setPackage("org.telegram.messenger")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.telegram_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    fun openEitaa(linear: View) {
        // Opens the channel page as a plain web link, leaving the choice of app to the system.
        val eitaa = Intent(Intent.ACTION_VIEW, Uri.parse("http://eitaa.com/sample_channel"))
        startActivity(eitaa)
    }


}
