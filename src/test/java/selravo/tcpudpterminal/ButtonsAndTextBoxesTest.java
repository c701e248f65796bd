/*
 * Robolectric tests that drive BluetoothChat through its terminal buttons and extra send boxes,
 * then check what a UDP peer on this machine receives. Each test starts the screen with preference
 * key/value pairs, acts through helpers inherited from TerminalTest, and reads the peer socket.
 * The main looper is idled by hand, so posted repeat clicks run only when the test advances time.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.net.DatagramSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The terminal buttons and the extra text boxes. */
public class ButtonsAndTextBoxesTest extends TerminalTest {

    /**
     * Key/value pairs for start: buttons on, button 2 visible and labelled Ping, sending "P!" in
     * ASCII mode and the hex string 0102 in HEX mode. Button 1 is left unconfigured, and the first
     * test expects it to be invisible.
     */
    Object[] button2 = {"terminal_buttons_switch", true, "terminal_btnVISIBLE2", true,
            "terminal_btnNAME2", "Ping", "terminal_btnCODE2", "P!", "terminal_HbtnCODE2", "0102"};

    @Test
    public void enabledButtonSendsItsCommand() throws Exception {
        start(button2);
        Button button = (Button) chat.findViewById(R.id.terminal_button2);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.terminal_buttons).getVisibility());
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.terminal_button1).getVisibility());
        assertEquals("Ping", button.getText().toString());
        try (DatagramSocket peer = udpPeer()) {
            button.performClick();
            assertEquals("P!", receive(peer));

            // button_ascii_change switches to HEX, after which the same button sends its hex code,
            // here the two bytes 01 and 02.
            click(R.id.button_ascii_change);
            button.performClick();
            assertArrayEquals(new byte[] {1, 2}, receiveBytes(peer));
        }
    }

    @Test
    public void heldButtonRepeatsEverySecond() throws Exception {
        start(button2);
        View button = chat.findViewById(R.id.terminal_button2);
        try (DatagramSocket peer = udpPeer()) {
            long t = SystemClock.uptimeMillis();
            // A raw ACTION_DOWN instead of performClick: the press itself sends once, and each
            // further idle second while held sends again.
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            assertEquals("P!", receive(peer));
            // Advancing the looper clock by one second runs the posted repeat, giving the second
            // datagram.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("P!", receive(peer));

            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            assertNothingArrives(peer);  // the release adds no click

            // Pressed again within the second, one click now and one a second later.
            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            assertEquals("P!", receive(peer));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("P!", receive(peer));
            // Only one repeat ran in that second, so no third datagram is waiting.
            assertNothingArrives(peer);
            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
            // Three idle seconds after the release pass with nothing sent, so the release removed
            // the pending repeat.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNothingArrives(peer);
        }
    }

    @Test
    public void extraTextBoxesSendTheirOwnText() throws Exception {
        // A quantity of 3 shows layouts 1 and 2 and hides 3 and 4, which is three boxes in all
        // when the main send box is counted.
        start("quantity_of_textbox_key", "3");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.textbox_layout_1).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.textbox_layout_2).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.textbox_layout_3).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.textbox_layout_4).getVisibility());
        try (DatagramSocket peer = udpPeer()) {
            type(R.id.edit_text_out_2, "two");
            click(R.id.button_send_2);
            assertEquals("two", receive(peer));

            // Enter adds the newline, sent as CR LF by default, also while a touch has made
            // the log selectable.
            touch(R.id.ConversationText);
            type(R.id.edit_text_out_1, "one");
            pressEnter(R.id.edit_text_out_1);
            assertEquals("one\r\n", receive(peer));
        }
        // Clearing box 2 empties only that box; box 1 keeps its text, so each clear button reaches
        // only its own box.
        click(R.id.clear_text_button_2);
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text_out_2)).getText().toString());
        assertTrue(((EditText) chat.findViewById(R.id.edit_text_out_1)).getText().length() > 0);
    }
}
