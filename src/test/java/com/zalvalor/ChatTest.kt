/*
 * Robolectric tests of chat support, the video list and idea submission, each run against
 * AppServer with a ChatServer started on top of it. The chat test follows a message from the send
 * button into the local database, the board's list and the server, then a support reply back over
 * the app's socket, then an image picked from a gallery uri through upload to the image viewer.
 * The app keeps its socket in a static field for the whole process, so setup reaches into
 * ChatApplication by reflection and resets it, and the main screen of each test builds one for
 * this test's server.
 */
package com.zalvalor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import appserver.ChatApi
import appserver.ChatServer
import com.zalvalor.chat.ChatApplication
import com.zalvalor.chat.DBHelper
import com.zalvalor.chat.model.MessageModal
import com.zalvalor.chat.ui.ChatBoardActivity
import com.zalvalor.chat.ui.VideoPlayerActivity
import com.zalvalor.chat.ui.ViewImagesActivity
import com.zalvalor.ui.activity.SumitIdeaActivity
import com.zalvalor.ui.activity.VideosActivity
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {
    private lateinit var chat: ChatServer
    /**
     * Kept only so stopChat can disconnect it; stays null when a test never opens the chat board.
     */
    private var socket: Socket? = null
    /**
     * A getter, so it always wraps the server of the current test.
     */
    private val api get() = ChatApi.of(server)

    @Before
    fun startChat() {
        // The main screen builds the app's one socket: drop one built for an earlier test's server.
        ChatApplication::class.java.getDeclaredField("mSocket").apply { isAccessible = true }.run {
            (get(null) as Socket?)?.disconnect()
            set(null, null)
        }
        // The chat server gets the main server, which the base @Before has already started; its
        // url goes into config before the reload below.
        chat = ChatServer.start(server)
        System.setProperty("remote_config.chat_base_url", chat.url())
        (app as ChatApplication).getRemoteConfigData()
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen of an earlier test may have built the app's one socket for its user and server.
        ChatApplication::class.java.getDeclaredField("mSocket").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopChat() {
        // The app keeps its socket for the whole process: stop it trying the closed server.
        socket?.disconnect()
        chat.stop()
        // Clearing the property keeps a later test's config reload from pointing at this closed
        // server.
        System.clearProperty("remote_config.chat_base_url")
    }

    /** The rows a list shows, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // Laying the list out again binds rows the adapter added since the last pass; the
        // 5000-pixel height leaves room for every row a test produces, and only children that are
        // laid out are returned.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(list: RecyclerView, id: Int) =
        rows(list).map { it.findViewById<TextView>(id).text.toString() }.filter { it.isNotEmpty() }

    @Test
    fun chatSendsKeepsRelaysAndShowsAnImage() {
        val user = server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        loginWithPassword("asha", "abcde").menu(R.string.chat_support)
        val board = next<ChatBoardActivity>()
        socket = (app as ChatApplication).getSocket()
        val list = board.findViewById<RecyclerView>(R.id.rvMessages)
        for (text in listOf("Hello", "My deposit is late")) {
            board.type(R.id.etMessage, text)
            board.click(R.id.ivSend)
        }
        // Sent messages are stored locally at once, in send order.
        assertEquals(listOf("Hello", "My deposit is late"), DBHelper(app).allMessageFromDB!!.map { it.message })
        assertEquals(listOf("Hello", "My deposit is late"), texts(list, R.id.tvMessage))
        // The server's count is polled because the upload reaches the server only after the send
        // click returns.
        waitFor("both messages at support") { api.messages(user.userId).size() == 2 }

        // Index 1 is the second message sent; quoting it in the reply shows that the server
        // received the actual text.
        val asked = api.messages(user.userId)[1].asJsonObject["message"].asString
        chat.supportSays(user.userId, "About \"$asked\": it is on its way")
        waitFor("support's reply") { texts(list, R.id.tvMessage).last() == "About \"My deposit is late\": it is on its way" }
        // A reply pushed over the socket is stored with fromSupport set.
        assertTrue(DBHelper(app).allMessageFromDB!!.last().fromSupport)

        val png = Base64.getDecoder().decode(PNG)
        val picked = Uri.parse("content://gallery/receipt.png")
        // The decoded bytes are served for the picked uri through the shadow content resolver, so
        // the app reads a real image when it opens the uri.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        board.click(R.id.ivAttach)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        // The gallery button starts a GET_CONTENT pick for a result; sending the uri back as the
        // result's data plays the user's choice.
        val pick = shadowOf(board).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(board).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor("the image message") { DBHelper(app).allMessageFromDB!!.last().msgContentType == MessageModal.IMAGE }
        val path = DBHelper(app).allMessageFromDB!!.last().images
        // Four messages at support: the two texts, support's reply and the image.
        waitFor("the image at support") { api.messages(user.userId).size() == 4 }

        // The last row is the image message; tapping it opens the viewer.
        rows(list).last().performClick()
        val viewer = next<ViewImagesActivity>()
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        // Each viewer page is tagged with its image's full url, the chat server url plus the
        // stored path, so exactly one page must match.
        val page = rows(pager).single { it.tag == chat.url() + path } as ImageView
        waitFor("the image to load") { page.drawable != null }
    }

    /**
     * Unlike the RecyclerView version, this reads the pager's children as they are, with no new
     * layout.
     */
    private fun rows(pager: ViewPager): List<View> = (0 until pager.childCount).map { pager.getChildAt(it) }

    @Test
    fun videosOfTheChosenLanguageOpenInThePlayer() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        // Two languages are seeded, and choosing English must list only the "en" video.
        api.addVideo("en", "How to bid", "Placing a bid on a market", chat.url() + "videos/bid.mp4")
        api.addVideo("hi", "Boli kaise lagayen", "Hindi", chat.url() + "videos/boli.mp4")
        val main = loginWithPassword("asha", "abcde")
        main.menu(R.string.videos)
        shadowOf(Looper.getMainLooper()).idle()
        // tvLanguage2 is the English choice, as the title check below shows.
        main.click(R.id.tvLanguage2)
        val videos = next<VideosActivity>()
        assertEquals("Videos - English", videos.findViewById<TextView>(R.id.tvTitle).text.toString())
        val list = videos.findViewById<RecyclerView>(R.id.rvVideos)
        waitFor("the videos") { texts(list, R.id.tvVideoTitle) == listOf("How to bid") }
        rows(list).single().performClick()
        val player = next<VideoPlayerActivity>()
        // The player gets the video's server url as stored, not a local file.
        assertEquals(chat.url() + "videos/bid.mp4", shadowOf(player.findViewById<VideoView>(R.id.videoView)).videoURIString)
    }

    @Test
    fun ideaIsCountedRefusedWhenEmptyAndThanked() {
        server.addUser("Asha Rao", "asha", "9000000001", "abcde", "4321", DEVICE)
        loginWithPassword("asha", "abcde").menu(R.string.submit_idea)
        val screen = next<SumitIdeaActivity>()
        val idea = screen.findViewById<EditText>(R.id.et_idea)
        screen.click(R.id.btnSubmitData)
        // Submitting an empty idea sets an error on the field and sends nothing.
        assertEquals("Please Enter Your Idea", idea.error.toString())

        screen.type(R.id.et_idea, "Add a dark theme")
        // The counter shows length over the 500 limit: "Add a dark theme" is 16 characters.
        assertEquals("16/500", screen.findViewById<TextView>(R.id.tv_counter).text.toString())
        screen.click(R.id.btnSubmitData)
        assertTrue(dialogMessage().startsWith("Thank you Asha Rao"))
        assertEquals("Add a dark theme", api.ideas().single()["idea"].asString)
        assertEquals("asha", api.ideas().single()["username"].asString)
        // The field is cleared after a successful send.
        assertEquals("", idea.text.toString())
    }

    companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
