/*
 * Shows a swipe-refreshable list of videos for one language and opens a player when an item is
 * tapped. The language code and its display name come from the launching intent's "lang" and
 * "langName" extras. Every load goes through loadVideos, which asks the API client in
 * retrofitApiClient for the list, maps the JSON array to VideoItemModel objects and installs a new
 * adapter. Retry, pull-to-refresh and onResume all call it again with attempt 1.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.adapter.VideosAdapter
import com.zalvalor.chat.ui.VideoPlayerActivity
import com.zalvalor.modal.VideoItemModel
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity

import kotlinx.android.synthetic.main.activity_videos.*

import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.Response

class VideosActivity : BaseActivity() {

    var adapter: VideosAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos)

        // retrofitApiClient is set once here and is read by every later loadVideos call.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(this@VideosActivity)
        tvTitle.text = "Videos - ${intent.getStringExtra("langName")}"
        ivBack.setOnClickListener(VideosClickListener(this, 0))

        loadVideos(intent.getStringExtra("lang"), 1)
        refreshVideos.setOnRefreshListener(BaseRefreshListener(this, 1))
    }

    fun loadVideos(lang: String?, attempt: Int) {
        val dialog = Dialog(this@VideosActivity)
        RetrofitService.getServerResponse(
            this@VideosActivity,
            dialog,
            retrofitApiClient?.getVideos(
                lang = lang
            ),
            object : WebResponse(this@VideosActivity) {
                @SuppressLint("SetTextI18n")
                override fun onResponseSuccess(result: Response<*>?) {
                    // The body must be a top-level JSON array; each element is turned back into
                    // text and mapped by Gson, so a three-element array yields a three-item list
                    // in the same order.
                    val videoArray =
                        JSONArray((result?.body() as ResponseBody).string())
                    Log.e("OnResponse", videoArray.toString())

                    val list: ArrayList<VideoItemModel> = ArrayList()
                    for (i in 0 until videoArray.length()) {
                        val wiseItem = Gson().fromJson(
                            videoArray.get(i).toString(),
                            VideoItemModel::class.java
                        )
                        list.add(wiseItem)
                    }

                    // A fresh adapter is built on each load and replaces the previous one, so the
                    // list shows only the latest response.
                    adapter = VideosAdapter(
                        this@VideosActivity,
                        list,
                        View.OnClickListener { openVideoPlayer(it) }
                    )
                    rvVideos.adapter = adapter
                    adapter?.notifyDataSetChanged()

                    // The refresh spinner is stopped on both success and failure so that the pull
                    // gesture can be used again.
                    refreshVideos.isRefreshing = false
                }

                override fun onResponseFailed(error: String?) {
                    refreshVideos.isRefreshing = false

                    Alerts.serverError(
                        this@VideosActivity, error.toString(),
                        VideosClickListener(this@VideosActivity, 1))
                }

                override fun retryHandler(attempt: Int) {
                    loadVideos(lang, attempt)
                }

                // The tapped view's tag must hold a String, which is passed to VideoPlayerActivity
                // under the "ABSOLUTE_VIDEO" extra; a tag of any other type makes the cast throw.
                private fun openVideoPlayer(view: View) {
                    val intent = Intent(this@VideosActivity, VideoPlayerActivity::class.java)
                        .putExtra("ABSOLUTE_VIDEO", view.tag as String)
                    startActivity(intent)
                }
            },
            attempt
        )
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: VideosActivity, view: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onRetryClick(activity: VideosActivity, view: View?) {
            activity.loadVideos(activity.intent.getStringExtra("lang"), 1)
        }

        @JvmStatic
        fun onSwipeRefresh(activity: VideosActivity) {
            activity.reloadVideos()
        }
    }

    private fun reloadVideos() {
        loadVideos(intent.getStringExtra("lang"), 1)
    }

    /**
     * onResume also runs right after onCreate, so a first start requests the list from both
     * methods, and the list is requested again whenever the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        loadVideos(intent.getStringExtra("lang"), 1)
    }
}
