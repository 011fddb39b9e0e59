/*
 * Binds each chat message into a reused row, choosing its side, text and image from the sender and
 * content type, and gives the row a tap action for that type. The activity supplies the chat base
 * address from preferences, the voice-note label and the context that starts the image viewer.
 * Each bind resets both visibilities and the click listener, so a recycled row never keeps a
 * previous message's visibility or tap action.
 */
package com.zalvalor.chat.ui

import android.content.Intent
import android.media.MediaPlayer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.chat.model.MessageModal
import com.zalvalor.utils.AppPreference

/**
 * The chat's messages: the user's on the right, support's on the left. An image opens the image
 * viewer; a voice note plays.
 */
class ChatMessagesAdapter(private val activity: ChatBoardActivity, private val messages: List<MessageModal>) :
    RecyclerView.Adapter<ChatMessagesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvMessage: TextView = view.findViewById(R.id.tvMessage)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_chat_message, parent, false))

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val m = messages[position]
        (holder.itemView as LinearLayout).gravity = if (m.fromSupport) Gravity.START else Gravity.END
        // One leading slash is dropped from the path before joining, so base B/ and path /x.png
        // give B/x.png, while a base without a trailing separator would run straight into the
        // path.
        val url = AppPreference.getStringPreference(activity, "prefChatBaseUrl") + m.images.removePrefix("/")
        holder.tvMessage.text = when (m.msgContentType) {
            MessageModal.AUDIO -> activity.getString(R.string.chat_voice_note)
            else -> m.message
        }
        // Image-only messages therefore show just their image.
        holder.tvMessage.visibility = if (holder.tvMessage.text.isEmpty()) View.GONE else View.VISIBLE
        holder.ivImage.visibility = if (m.msgContentType == MessageModal.IMAGE) View.VISIBLE else View.GONE
        if (m.msgContentType == MessageModal.IMAGE) holder.ivImage.loadUrl(url)
        holder.itemView.setOnClickListener {
            when (m.msgContentType) {
                // The viewer gets the raw stored path and the message id, not the joined address.
                MessageModal.IMAGE -> activity.startActivity(
                    Intent(activity, ViewImagesActivity::class.java)
                        .putExtra("IMAGE_PATH", m.images).putExtra("IMAGE_ID", m.id)
                )
                // Each tap creates a new player, which starts once asynchronous preparation ends
                // and releases itself on completion; other content types ignore the tap.
                MessageModal.AUDIO -> MediaPlayer().apply {
                    setDataSource(url)
                    setOnPreparedListener { it.start() }
                    setOnCompletionListener { it.release() }
                    prepareAsync()
                }
            }
        }
    }
}
