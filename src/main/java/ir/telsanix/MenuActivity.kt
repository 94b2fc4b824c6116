/*
 * Shows a menu screen with the app version and saved username at the top and a four-entry list
 * below it. The entries are built from string resources and handed to MenuActivityAdapter. A click
 * reads the tapped item back as text and compares it with those same resources to pick the about
 * screen, the privacy page in a browser, a store rating page or a share intent. The header text
 * view must be looked up before the header is filled.
 */
package ir.telsanix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import ir.telsanix.ui.MenuActivityAdapter

class MenuActivity : BaseActivity() {

    lateinit var versionUsernameTv : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // This must be assigned before setupVersionAndUsername runs, because reading the lateinit
        // field earlier throws.
        versionUsernameTv = findViewById(R.id.version_username_tv)
        setupVersionAndUsername()
        val list =  mutableListOf(getString(R.string.about), getString(R.string.vote), getString(R.string.share), getString(R.string.privacy))
        val listView = findViewById<ListView>(R.id.lv_menu)

        listView.adapter = MenuActivityAdapter(this, R.layout.menu_activity_item_layout, list)
        // Items are matched by their shown text, so the four strings must differ from one another;
        // a tapped item that matches none of them does nothing.
        listView.setOnItemClickListener { parent, view, position, id ->
            if (parent.getItemAtPosition(position) == getString(R.string.about))
                startActivity(Intent(this, IntroActivity::class.java))
            if (parent.getItemAtPosition(position) == getString(R.string.privacy))
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/legal/")))
            if (parent.getItemAtPosition(position) == getString(R.string.vote))
                bazaarVote()
            if (parent.getItemAtPosition(position) == getString(R.string.share))
                shareIt()
        }

    }

    private fun setupVersionAndUsername() {
        val username = sharedP.getString(Utils.SHP_USERNAME_KEY, "")
        // The version name comes first and the username goes on the next line. The username is
        // empty when none has been saved.
        versionUsernameTv.text = BuildConfig.VERSION_NAME + "\n" + username
    }

    private fun myketVote(){
        try {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.data = Uri.parse("myket://comment?id=ir.telsanix")
            startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.myket_not_found), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Fixing the package sends the intent only to that store app; if it is not installed,
     * startActivity throws and the catch shows a toast instead of crashing.
     */
    private fun bazaarVote(){
        try {
            val intent = Intent(Intent.ACTION_EDIT)
            intent.data = Uri.parse("bazaar://details?id=ir.telsanix")
            intent.setPackage("com.farsitel.bazaar")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.bazaar_not_found), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * The body is the share text followed directly by the download link, with no separator added,
     * and the type is plain text.
     */
    private fun shareIt() {
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_SUBJECT, "Android Studio Pro")
        i.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_app_text) + getString(R.string.app_link_download_bazaar)
        )
        i.type = "text/plain"
        startActivity(i)
    }
}
