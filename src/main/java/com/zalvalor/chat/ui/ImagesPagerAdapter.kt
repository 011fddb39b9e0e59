/*
 * Pages through image addresses, each page an ImageView filled by loadUrl, which downloads and
 * decodes on its own thread and posts the bitmap back to the view.
 */
package com.zalvalor.chat.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import java.net.URL

/**
 * One page per image address; each page loads its image from the chat server.
 */
class ImagesPagerAdapter(private val context: Context, private val paths: MutableList<String>) : PagerAdapter() {
    override fun getCount() = paths.size

    /**
     * instantiateItem returns the page view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageView(context)
        page.loadUrl(paths[position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

/**
 * Shows the image at url once it has loaded; the address stays in the view's tag.
 */
fun ImageView.loadUrl(url: String) {
    // The tag holds the latest requested address, so if a view asks for A and then B, A's bitmap
    // is dropped when it arrives.
    tag = url
    Thread {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) post { if (tag == url) setImageBitmap(bitmap) }
    }.start()
}
