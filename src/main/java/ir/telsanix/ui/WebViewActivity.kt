/*
 * Shows web content in a WebView and picks what to load from an int extra in the starting intent:
 * a changelog page, the download site, or a history page reached through a login link fetched from
 * the API. onCreate wires the views and the WebViewClient before it dispatches, so the progress
 * bar already reacts when the first load starts. The login path stores the returned link code in
 * shared preferences and builds a URL that logs in and then redirects to the stats page. On any
 * server or network error it shows a toast and closes the activity through finishPage.
 */
package ir.telsanix.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.BaseActivity
import ir.telsanix.R
import ir.telsanix.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebViewActivity : BaseActivity() {

    lateinit var toolbar: Toolbar
    lateinit var titleTv: TextView
    private lateinit var progressBar:ProgressBar
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        toolbar = findViewById(R.id.toolbar)
        titleTv = toolbar.findViewById(R.id.webview_toolbar_title)

        // Any value other than the three known types falls through to the download site, and so
        // does the default used when the extra is absent.
        val webviewType = intent.getIntExtra(Utils.WEBVIEW_TYPE_VIEW_INTENT,1)

        webView = findViewById(R.id.webView)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        progressBar = findViewById(R.id.progress1)

        // The client is set before any loadUrl call, so its page-start and page-finish callbacks
        // toggle the progress bar for the first page too.
        webView.webViewClient = MyBrowser(progressBar)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        if (webviewType == Utils.WEBVIEW_TYPE_ALL_HISTORY)
            generateLoginCode()
        else if (webviewType == Utils.WEBVIEW_TYPE_SITE)
            loadSite()
        else if (webviewType == Utils.WEBVIEW_TYPE_CHANGELOG)
            loadChangeLog()
        else
            loadSite()
    }

    private fun loadChangeLog() {
        titleTv.text = getString(R.string.changelog)
        webView.loadUrl(Utils.CHANGELOG_SITE_URL)
    }

    private fun loadSite() {
        titleTv.text = getString(R.string.app_name)
        webView.loadUrl(Utils.DOWNLOAD_URL)
    }

    private fun generateLoginCode() {
        // With no stored token the request is still sent using the default string, and the
        // server's reply decides which branch runs.
        val token: String = sharedP.getString(Utils.SHP_TOKEN_KEY,"").toString()
        val call: Call<JsonObject> = apiService.generateLoginLink(token)
        call.enqueue(object: Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // A null body, a missing field or a non-string field each throws inside this
                    // try, so those cases end the same way as an unsuccessful response: a toast,
                    // then finishPage.
                    try {
                        val result: JsonObject? = response.body()
                        val linkCode = result!!.get(Utils.LOGIN_LINK_KHATM_RAMAZAN).asString
                        // The code is saved before the page loads, so it stays in preferences even
                        // if that page later fails.
                        sharedP.edit().putString(Utils.SHP_LOGINLINK_KEY,linkCode).apply()

                        // log in through the link, then redirect to the stats page
                        val linkUrl = Utils.BASE_URL + "login-link?link=" + linkCode +
                                "&next=/me/quran/stats/%3Finline%3D1%26theme%3Dandroid-yellow"

                        webView.loadUrl(linkUrl)
                    }catch (e: Exception) {
                        // Only the exception message is sent to Sentry, not the exception itself.
                        Sentry.capture(e.message)
                        Toast.makeText(applicationContext,
                            getString(R.string.server_failed),
                            Toast.LENGTH_LONG).show()
                        finishPage()
                    }
                } else {
                    Toast.makeText(applicationContext,
                        getString(R.string.server_failed),
                        Toast.LENGTH_LONG).show()
                    finishPage()
                }
            }

            // Transport-level failures get the connection message instead of the server-failure
            // one.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(applicationContext,
                    getString(R.string.plz_check_connection),
                    Toast.LENGTH_LONG).show()
                finishPage()
            }

        })
    }

    /**
     * Hides the progress bar and closes the activity; every failure path of generateLoginCode ends
     * here.
     */
    fun finishPage() {
        progressBar.visibility = View.GONE
        finish()
    }

    /**
     * Holds the bar it is given, so the nested class needs no reference to the activity, and shows
     * it from each page start until that page finishes.
     */
    private class MyBrowser(private val progressBar: ProgressBar) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
        }
        /**
         * Every link followed inside the page loads in this same WebView instead of going to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }

}
