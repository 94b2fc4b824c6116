package ir.telsanix

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button

/**
 * The about page that the readers' icon opens, with a button to the Instagram page.
 */
class AboutPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_page)
        findViewById<Button>(R.id.open_insta_page_btn).setOnClickListener {
            val instagramIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/sample_page"))
            // The Instagram app first, else the web page.
            instagramIntent.setPackage("com.instagram.android")
            try {
                startActivity(instagramIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample_page")))
            }
        }
    }
}
