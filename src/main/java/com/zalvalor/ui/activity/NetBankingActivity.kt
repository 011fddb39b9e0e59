package com.zalvalor.ui.activity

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
        webView.webViewClient = WebViewClient()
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
            activity.findViewById<WebView>(R.id.webView).clearHistory()
            activity.finish()
        }
    }
}
