/*
 * Displays one web page inside the app, titled from the launching intent. initViews requires both
 * the "title" and "url" extras and closes the screen when either is absent. loadWebPage then sets
 * the title, enables JavaScript and loads the address, while the WebViewClient hides the progress
 * bar once a page finishes.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.zalvalor.R
import com.zalvalor.databinding.ActivityWebViewBinding
import com.zalvalor.utils.BaseActivity

class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        initViews()

    }

    private fun initViews() {
        if (intent != null && intent.hasExtra("title") && intent.hasExtra("url")) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let {
                // The default up arrow is hidden, and ivBack handles going back instead.
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            binding.ivBack.setOnClickListener(ActivityClickListener(this, 9))
            loadWebPage(intent.getStringExtra("title"), intent.getStringExtra("url"))
        } else {
            finish()
        }


        binding.webView.setWebViewClient(object : WebViewClient() {
            // Returning true without loading anything cancels link navigations, so taps inside the
            // page do not leave the first loaded URL.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (binding.progressBar.visibility == View.VISIBLE) {
                    binding.progressBar.visibility = View.GONE
                }
            }


        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(title: String?, loadUrl: String?) {

        // getStringExtra can still return null when an extra holds a non-String value, so both
        // values are checked again here.
        if (title != null && loadUrl != null) {

            binding.tvTitle.text = title
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(loadUrl)
        } else {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: WebViewActivity, view: View) = activity.onBackPressed()
    }
}
