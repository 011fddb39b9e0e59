/*
 * Shows chat images in a swipeable pager with a depth-style page animation. onCreate reads the
 * tapped image's path and id from the intent and loads every message from the database. It builds
 * one URL per image message that is not status 3, using a stored base URL. It then picks the
 * starting page by matching the tapped file name, while relativePath trims stored paths and
 * DepthPageTransformer animates page changes.
 */
package com.zalvalor.chat.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalvalor.R
import com.zalvalor.chat.DBHelper
import com.zalvalor.chat.model.MessageModal
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import kotlinx.android.synthetic.main.activity_view_images.*

class ViewImagesActivity : BaseActivity() {

    private var dbHelper: DBHelper? = null
    private var chatMessageList: ArrayList<MessageModal>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_images)
        val imagePathList = mutableListOf<String>()
        // A missing extra becomes the text null here, because toString is called on a nullable
        // value.
        val mSection = intent.extras?.getString("IMAGE_PATH").toString()
        val mChatItemId = intent.extras?.getString("IMAGE_ID").toString()
        // Keeps the text after the last slash, so a/b/c.jpg gives c.jpg; with no slash,
        // lastIndexOf returns -1 and the whole string is kept.
        val mComonSection =
            mSection.substring(mSection.lastIndexOf("/") + 1, mSection.length)
        dbHelper = DBHelper(this)
        chatMessageList = dbHelper?.allMessageFromDB
        if (chatMessageList == null) chatMessageList = arrayListOf()

        var chatItemPosition = 0
        var chatCount = 0
        chatMessageList?.forEach {
            // messages with status 3 are skipped; content types 2 and 3 carry images
            if (it.messStatus != 3) {
                if (it.msgContentType == 2 || it.msgContentType == 3) {
                    chatCount++
                    val mBaseUrlforChatImage =
                        AppPreference.getStringPreference(this@ViewImagesActivity, "prefChatBaseUrl")
                    // relativePath drops one leading slash, so a stored path like /x.jpg is joined
                    // to the base URL as x.jpg.
                    imagePathList.add("$mBaseUrlforChatImage${relativePath(it.images)}")
                    if (mChatItemId == it.id) {
                        chatItemPosition = chatCount
                    }
                }

            }
        }
        var sectionExists = false
        // This is a substring match on the file name, so the first URL containing it wins and sets
        // a 1-based position.
        for ((index, s) in imagePathList.withIndex()) {
            if (s.contains(mComonSection)) {
                chatItemPosition = index + 1
                sectionExists = true
                break
            }
        }
        // An image not found among the messages is appended as the last page, so the pager still
        // opens on it.
        if (!sectionExists) {
            imagePathList.add(mSection)
            chatItemPosition = imagePathList.size
        }
        Log.e("index", chatItemPosition.toString())

        var adapter = ImagesPagerAdapter(this, imagePathList)
        viewPager?.adapter = adapter
        // Positions above are 1-based, so one is subtracted to get the pager's 0-based index.
        viewPager?.setCurrentItem(chatItemPosition - 1, true)
        viewPager?.setPageTransformer(true, DepthPageTransformer())
        adapter?.notifyDataSetChanged()

    }

    private fun relativePath(filePath: String): String {
        return if (filePath.startsWith("/")) {
            filePath.substring(1)
        } else {
            filePath
        }
    }

    class DepthPageTransformer : ViewPager.PageTransformer {
        /**
         * This is the smallest scale a page reaches, at position 1.
         */
        val MIN_SCALE = 0.75f

        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width

            when {
                position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                    view.alpha = 0f
                }

                position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                    view.alpha = 1f
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f

                }

                // At position 0.5, alpha is 0.5, scale is 0.75 + 0.25 * 0.5 = 0.875, and the page
                // shifts left by half its width so it stays in place instead of sliding.
                position <= 1 -> { // (0,1]
                // Fade the page out.
                    view.alpha = 1 - position

                    // Counteract the default slide transition
                    view.translationX = pageWidth * -position

                    // Scale the page down (between MIN_SCALE and 1)
                    val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor

                }

                else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }
        }
    }
}
