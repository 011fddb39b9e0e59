/*
 * Loads the "URL" extra in a WebView and checks every page as it starts. The first address that
 * carries a "response" query parameter ends the screen with RESULT_OK and that value as the
 * "response" extra. Back posts ActivityRunnable case 2 onto the WebView.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvalor.R
import com.zalvalor.utils.BaseActivity

/**
 * The payment page of a net-banking link, opened from the funds screen for its result.
 */
class NetBankingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_banking)
        findViewById<View>(R.id.ivBack).setOnClickListener(ActivityClickListener(this, 5))
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = object : WebViewClient() {
            // The payment page ends at a return address whose "response" carries its outcome.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Opaque URIs such as "mailto:x" throw on getQueryParameter, so non-hierarchical
                // addresses are turned into null first.
                val page = Uri.parse(url.orEmpty()).takeIf { it.isHierarchical }
                // Pages without the parameter return here and go on loading normally.
                val response = page?.getQueryParameter("response") ?: return
                setResult(RESULT_OK, Intent().putExtra("response", response))
                finish()
            }
        }
        webView.loadUrl(intent.getStringExtra("URL").orEmpty())
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: NetBankingActivity, view: View?) {
            activity.findViewById<WebView>(R.id.webView).post(ActivityRunnable(activity, 2))
        }

        /**
         * Leaves the payment page; its history goes with it.
         */
        @JvmStatic
        fun clearHistoryAndGoBack(activity: NetBankingActivity) {
            // The history is cleared before finishing the activity.
            activity.findViewById<WebView>(R.id.webView).clearHistory()
            activity.finish()
        }
    }
}
