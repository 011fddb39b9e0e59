/*
 * Runs the support chat. onCreate shows the messages kept in DBHelper, asks the server for older
 * ones, and starts listening on the shared socket. Every message, sent or received, goes through
 * keep, which saves it and rereads the whole table, so the list always matches the database. The
 * companion's @JvmStatic handlers take the activity as an argument, which lets outside listener
 * objects reach its private fields.
 */
package com.zalvalor.chat.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ChatBoardClickListener
import app.listeners.ChatBoardDialogClickListener
import app.listeners.DialogClickListener
import app.listeners.EmojiPopupListener
import app.listeners.SocketEventListener
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.google.GoogleEmojiProvider
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.chat.ChatApplication
import com.zalvalor.chat.DBHelper
import com.zalvalor.chat.model.MessageModal
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import io.socket.client.Socket
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Chat with support: messages go over ChatApplication's socket and are kept on the device; old
 * messages come from the server when the screen opens. Images and voice notes are uploaded, then
 * sent as messages that carry their path. Deposit requests and payment modes are sent as messages.
 */
class ChatBoardActivity : BaseActivity(), AttachImageDialog.OnChooseImageSource {
    /**
     * Created in onCreate, so nothing may use it before that.
     */
    private lateinit var dbHelper: DBHelper
    private lateinit var etMessage: EditText
    private lateinit var rvMessages: RecyclerView
    /**
     * This is the same list the adapter was given, so it is refilled in place and never
     * reassigned.
     */
    private val messages = ArrayList<MessageModal>()
    /**
     * Null when ChatApplication has no socket. Every use is null-safe, so messages are then only
     * kept on the device.
     */
    private var socket: Socket? = null
    private var emojiPopup: EmojiPopup? = null
    /**
     * Held so that choosing camera or gallery can close it.
     */
    private var attachDialog: AttachImageDialog? = null
    /**
     * Non-null exactly while a recording runs; toggleRecording uses it as its on/off state.
     */
    private var recorder: MediaRecorder? = null
    /**
     * The file of the last recording started, read when that recording stops.
     */
    private var recording: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message field is an EmojiEditText, which needs the emoji set before it is inflated.
        EmojiManager.install(GoogleEmojiProvider())
        setContentView(R.layout.activity_chat_board)
        dbHelper = DBHelper(this)
        etMessage = findViewById(R.id.etMessage)
        rvMessages = findViewById(R.id.rvMessages)
        // stackFromEnd fills the list from the bottom, so a short chat sits next to the input
        // field.
        rvMessages.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        rvMessages.adapter = ChatMessagesAdapter(this, messages)
        val popupListener = EmojiPopupListener(this)
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.chatRoot))
            .setOnEmojiPopupShownListener(popupListener)
            .setOnEmojiPopupDismissListener(popupListener)
            .build(etMessage)
        // Each button gets its index in this list, so changing the order changes which index a
        // button passes.
        listOf(R.id.ivBack, R.id.ivSend, R.id.ivEmoji, R.id.ivAttach, R.id.ivRecord, R.id.btnFundRequest, R.id.btnPaymentMode)
            .forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener(ChatBoardClickListener(this, i)) }
        // Kept messages appear at once, before any network reply.
        showMessages()
        getUsersOldMessage(1)
        // Handlers are added before connect, so events that arrive right after connecting are not
        // missed.
        socket = (application as ChatApplication).getSocket()?.apply {
            on("new message", SocketEventListener(this@ChatBoardActivity, 0))
            on(Socket.EVENT_CONNECT_ERROR, SocketEventListener(this@ChatBoardActivity, 1))
            connect()
        }
    }

    override fun onDestroy() {
        // off with an event name removes every listener for that event on the shared socket, not
        // only this screen's listeners.
        socket?.off("new message")
        socket?.off(Socket.EVENT_CONNECT_ERROR)
        emojiPopup?.dismiss()
        // release frees the recorder even if a recording is still running, and the partial file is
        // not uploaded.
        recorder?.release()
        super.onDestroy()
    }

    private fun userId() = AppPreference.getStringPreference(this, "userLoginId")

    /**
     * Rebuilds the list from the whole table each time, so the cost grows with the chat history.
     * Clearing and refilling keeps the adapter's list instance, and an empty chat skips the
     * scroll, which would otherwise ask for position -1.
     */
    private fun showMessages() {
        messages.clear()
        messages.addAll(dbHelper.allMessageFromDB ?: arrayListOf())
        rvMessages.adapter?.notifyDataSetChanged()
        if (messages.isNotEmpty()) rvMessages.scrollToPosition(messages.size - 1)
    }

    /**
     * Keeps the message on the device and lists it.
     */
    fun keep(message: MessageModal) {
        // Saving replaces by id, so a message received twice updates its row instead of showing
        // twice.
        dbHelper.saveMessage(message)
        showMessages()
    }

    /**
     * Keeps the message, lists it and sends it to support.
     */
    fun send(type: Int, text: String, path: String) {
        // Fields run from year down to second with zero padding, so text order equals time order,
        // which DBHelper's sort depends on. Locale.US keeps the digits ASCII.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // A fresh random UUID is the id. The status starts at 0, and fromSupport is false because
        // the user sent the message.
        val message = MessageModal(UUID.randomUUID().toString(), userId(), text, path, type, 0, false, time)
        // Kept before emitting, so the message shows even when there is no socket.
        keep(message)
        // Gson turns the object into JSON text with MessageModal's field names as keys, and
        // JSONObject wraps that text for the socket.io emit.
        socket?.emit("message", JSONObject(Gson().toJson(message)))
    }

    fun getUsersOldMessage(attempt: Int) {
        // The body is a JSON object holding only the user's id.
        val body = JSONObject().put("userId", userId()).toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        RetrofitService.getServerResponse(this, null, retrofitApiClientAuth?.getUsersOldMessage(body),
            UsersOldMessageResponse(this), attempt)
    }

    /**
     * Uploads an image or a voice note, then sends the message that carries its server path.
     */
    fun uploadToServer(type: Int, data: ByteArray, extension: String, attempt: Int) {
        // NO_WRAP keeps the Base64 text on one line inside the JSON string. Base64 grows data by a
        // third, so a 300000-byte photo becomes 400000 characters.
        val body = JSONObject().put("userId", userId()).put("extension", extension)
            .put("file", Base64.encodeToString(data, Base64.NO_WRAP))
            .toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        // Only AUDIO goes to the audio endpoint; any other type is sent as an image.
        val call = if (type == MessageModal.AUDIO) retrofitApiClientFile?.uploadChatAudio(body)
        else retrofitApiClientFile?.uploadChatImage(body)
        RetrofitService.getServerResponse(this, null, call, ChatUploadResponse(this, type, data, extension), attempt)
    }

    override fun onChooseCamera() {
        // Closed first, so the dialog is gone when the picker returns.
        attachDialog?.dismiss()
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA)
    }

    override fun onChooseGallery() {
        attachDialog?.dismiss()
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_GALLERY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no result intent, does nothing.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQ_GALLERY && data.data != null) {
            val uri = data.data!!
            // The whole file is read into memory, and if the stream cannot be opened nothing is
            // sent.
            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            // The extension comes from the content's MIME type, else from the URI text, else jpg.
            // An image/png item gives png, and an unknown type on a URI with no extension gives
            // jpg.
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
                ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).ifEmpty { "jpg" }
            uploadToServer(MessageModal.IMAGE, bytes, extension, 1)
        } else if (requestCode == REQ_CAMERA) {
            // Without EXTRA_OUTPUT the camera returns only a small bitmap under the extra key
            // data. If anything else is there, the call ends.
            val photo = data.extras?.get("data") as? Bitmap ?: return
            val out = ByteArrayOutputStream()
            // Compressed as JPEG at quality 90, which is why the upload is named jpg.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out)
            uploadToServer(MessageModal.IMAGE, out.toByteArray(), "jpg", 1)
        }
    }

    private fun toggleRecording() {
        val running = recorder
        if (running != null) {
            // stop throws a RuntimeException when no audio was captured, for example after a very
            // short tap. Nothing is uploaded then, but the recorder is still released.
            val stopped = try { running.stop(); true } catch (e: RuntimeException) { false }
            running.release()
            recorder = null
            findViewById<ImageView>(R.id.ivRecord).isSelected = false
            // Only a recording that stopped cleanly is read and uploaded, as 3gp to match the
            // THREE_GPP output set below.
            if (stopped) recording?.let { uploadToServer(MessageModal.AUDIO, it.readBytes(), "3gp", 1) }
            return
        }
        // Without the permission, this tap only asks for it and returns without recording.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQ_AUDIO)
            return
        }
        // A random name in the cache directory keeps recordings from overwriting each other.
        val file = File(cacheDir, "voice-${UUID.randomUUID()}.3gp")
        recorder = MediaRecorder().apply {
            // MediaRecorder needs this order: source, format, encoder, file, then prepare and
            // start. Any other order throws an IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        recording = file
        findViewById<ImageView>(R.id.ivRecord).isSelected = true
    }

    /**
     * Adds a plain button to the dialog's layout and returns it, so the caller can set its
     * listener.
     */
    private fun dialogButton(dialogLayout: LinearLayout, text: String): Button =
        Button(this).apply {
            this.text = text
            dialogLayout.addView(this)
        }

    companion object {
        /**
         * Distinct codes let onActivityResult and the permission request tell the three requests
         * apart.
         */
        private const val REQ_CAMERA = 301
        private const val REQ_GALLERY = 302
        private const val REQ_AUDIO = 303

        @JvmStatic
        fun onBackClick(activity: ChatBoardActivity, view: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onSendMessageClick(activity: ChatBoardActivity, view: View?) {
            // Trimmed, so a message of only spaces is not sent.
            val text = activity.etMessage.text.toString().trim()
            if (text.isEmpty()) return
            activity.send(MessageModal.TEXT, text, "")
            activity.etMessage.setText("")
        }

        @JvmStatic
        fun onEmojiClick(activity: ChatBoardActivity, view: View?) {
            activity.emojiPopup?.toggle()
        }

        @JvmStatic
        fun onAttachClick(activity: ChatBoardActivity, view: View?) {
            // The activity is the image source, so the choice comes back to onChooseCamera or
            // onChooseGallery.
            activity.attachDialog = AttachImageDialog(activity, activity).also { it.show() }
        }

        @JvmStatic
        fun onRecordAudioClick(activity: ChatBoardActivity, view: View?) {
            activity.toggleRecording()
        }

        /**
         * Asks for the amount to deposit; OK checks it (onInputDialogClick).
         */
        @JvmStatic
        fun onFundRequestClick(activity: ChatBoardActivity, view: View?) {
            val amount = EditText(activity).apply {
                hint = "Amount"
                // Number input lets only digits be typed, with no sign or decimal point.
                inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }
            // OK gets a null listener here and its real one after show. A listener set on the
            // button itself keeps the dialog open when the amount is rejected, which a builder
            // listener would not do.
            val dialog = AlertDialog.Builder(activity).setTitle("Deposit request").setView(amount)
                .setPositiveButton("OK", null).setNegativeButton("Cancel", null).show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(ClickDispatchListener(activity, amount, 2, dialog))
        }

        @JvmStatic
        fun onInputDialogClick(activity: ChatBoardActivity, amount: EditText, dialog: AlertDialog, view: View?) {
            val value = amount.text.toString().trim()
            // toIntOrNull turns empty or out-of-range text into 0, so 0 and empty are rejected. So
            // is 3000000000, which is above Int's 2147483647.
            if ((value.toIntOrNull() ?: 0) <= 0) {
                amount.error = "Enter the amount"
                return
            }
            dialog.dismiss()
            val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val confirm = AlertDialog.Builder(activity).setTitle("Request a deposit of ₹$value?").setView(layout).show()
            activity.dialogButton(layout, "Confirm").setOnClickListener(ChatBoardDialogClickListener(value, activity, confirm, 0))
            activity.dialogButton(layout, "Cancel").setOnClickListener(DialogClickListener(confirm, 0))
        }

        @JvmStatic
        fun onDepositConfirmClick(dialog: AlertDialog, activity: ChatBoardActivity, value: String, view: View?) {
            dialog.dismiss()
            // An amount of 500 is sent as the text Deposit request: ₹500.
            activity.send(MessageModal.TEXT, "Deposit request: ₹$value", "")
        }

        /**
         * Offers the ways to pay; the one chosen is confirmed, then sent to support.
         */
        @JvmStatic
        fun onPaymentModeClick(activity: ChatBoardActivity, view: View?) {
            val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val dialog = AlertDialog.Builder(activity).setTitle("Payment mode").setView(layout).show()
            // Adds one button per entry of chat_payment_modes, and each button carries its own
            // label as the chosen mode.
            activity.resources.getStringArray(R.array.chat_payment_modes).forEach {
                activity.dialogButton(layout, it).setOnClickListener(ChatBoardDialogClickListener(it, activity, dialog, 1))
            }
            activity.dialogButton(layout, "Close").setOnClickListener(DialogClickListener(dialog, 1))
        }

        @JvmStatic
        fun onPaymentOptionClick(dialog: AlertDialog, activity: ChatBoardActivity, value: String, view: View?) {
            // The choice dialog closes before the confirm dialog opens, so only one is on screen.
            dialog.dismiss()
            val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val confirm = AlertDialog.Builder(activity).setTitle("Pay by $value?").setView(layout).show()
            activity.dialogButton(layout, "Confirm").setOnClickListener(ChatBoardDialogClickListener(confirm, activity, value))
            activity.dialogButton(layout, "Cancel").setOnClickListener(DialogClickListener(confirm, 0))
        }

        @JvmStatic
        fun onDialogOptionClick(dialog: AlertDialog, activity: ChatBoardActivity, choice: kotlin.jvm.internal.Ref.ObjectRef<*>, view: View?) =
            onPaymentOptionClick(dialog, activity, choice.element as String, view)

        @JvmStatic
        fun onPaymentConfirmClick(dialog: AlertDialog, activity: ChatBoardActivity, value: String, view: View?) {
            dialog.dismiss()
            activity.send(MessageModal.TEXT, "Payment mode: $value", "")
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCloseClick(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onEmojiPopupShown(activity: ChatBoardActivity) {
            // Marks the emoji icon active while the popup shows; onEmojiPopupDismissed clears it.
            activity.findViewById<ImageView>(R.id.ivEmoji).isSelected = true
        }

        @JvmStatic
        fun onEmojiPopupDismissed(activity: ChatBoardActivity) {
            activity.findViewById<ImageView>(R.id.ivEmoji).isSelected = false
        }

        /**
         * A message relayed by the chat server, on the socket's thread.
         */
        @JvmStatic
        fun onNewMessageEvent(activity: ChatBoardActivity, args: Array<Any?>) {
            // args[0] is the event's JSON payload. Gson builds the message through MessageModal's
            // no-argument constructor, so any field the payload leaves out keeps its default.
            val message = Gson().fromJson(args[0].toString(), MessageModal::class.java)
            // keep touches the RecyclerView, so it must run on the main thread.
            activity.runOnUiThread { activity.keep(message) }
        }
    }
}
