/*
 * Robolectric tests of the chat screen. The first test types a message with surrounding spaces,
 * taps send, and then checks two things: the chat manager holds exactly one sent message, and the
 * message list draws it trimmed and at full opacity. The second test stores a long session string,
 * round-trips the session state through Java serialization, and compares the two through the JSON
 * codec.
 */
package im.crisp.client

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.R
import im.crisp.client.internal.manager.ChatManager
import im.crisp.client.internal.network.json.JsonCodec
import im.crisp.client.internal.payload.event.SessionJoined
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @Test
    fun sentMessageShowsAsTheChatServerAnsweredIt() {
        // setup() takes the activity through its lifecycle up to resumed and visible, so its views
        // exist before they are looked up.
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val input = activity.requireViewById<EditText>(R.id.crisp_chat_input)
        // The surrounding spaces are deliberate: the row check below expects them trimmed.
        input.setText("  Where is my deposit?  ")
        activity.requireViewById<View>(R.id.crisp_chat_send).performClick()

        // The double single() requires exactly one date group holding exactly one message; zero or
        // two of either throws and fails the test.
        val answer = ChatManager.getInstance().messagesByDate.values.single().single()
        assertTrue(answer.isSent)
        assertEquals("", input.text.toString())

        val list = activity.requireViewById<RecyclerView>(R.id.crisp_chat_messages)
        // A RecyclerView creates view holders only once it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Row 0 is the day's header, row 1 the message as the server answered it: sent, so not dimmed.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Where is my deposit?", row.requireViewById<TextView>(R.id.text_message).text.toString())
        assertEquals(1f, row.alpha)
    }

    @Test
    fun aSessionOfMoreThan64KbIsSerializedAndReadBack() {
        Robolectric.buildActivity(ChatActivity::class.java).setup()
        // The repeated string is 21 characters × 4000 = 84,000 characters, past the 65,535-byte
        // limit of a single modified-UTF-8 string write. The test passes only if serialization
        // handles a string that long.
        Crisp.setSessionString("notes", "Where is my deposit? ".repeat(4000))
        val session = ChatManager.getInstance().sessionState
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(session) } }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as SessionJoined
        // Comparing the JSON forms means the test does not depend on SessionJoined implementing
        // equals.
        assertEquals(JsonCodec.getDefault().toJson(session), JsonCodec.getDefault().toJson(copy))
    }
}
