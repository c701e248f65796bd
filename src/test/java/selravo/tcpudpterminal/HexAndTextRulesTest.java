/*
 * Robolectric tests of the terminal's ASCII/HEX switching and its text handling, each run against
 * a UDP peer on this machine. They set preferences through start or restart, send from the app or
 * into it, and wait for the expected text in the conversation log. Together they cover hex parsing
 * and line layout, newline and @0x escape conversion, clear codes, send-time stamps and local
 * echo.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.DatagramSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** ASCII and HEX modes, and the text rules, over UDP. */
public class HexAndTextRulesTest extends TerminalTest {

    @Test
    public void hexModeSendsAndShowsBytes() throws Exception {
        // 8 bytes/line sets how many received bytes share one offset-prefixed log line, so the
        // nine bytes sent later wrap after the eighth.
        start("Hex_Address_key", "8 bytes/line");
        String target = "127.0.0.1:" + port("PORT_key");
        try (DatagramSocket peer = udpPeer()) {
            click(R.id.button_ascii_change);
            // The subtitle shows target, protocol and mode; the ASCII button switches the mode to
            // HEX.
            assertEquals(target + " /UDP  HEX", subtitle().toString());

            type(R.id.edit_text_out, "41424a");
            click(R.id.button_send);
            assertArrayEquals(new byte[] {0x41, 0x42, 0x4a}, receiveBytes(peer));
            // Sent bytes are echoed under <Send> with a four-digit hex offset, 0000 on the first
            // line.
            waitForLog("<Send>\n0000: 41 42 4a");

            // An odd count of digits gets a leading 0.
            type(R.id.edit_text_out, "ABC");
            click(R.id.button_send);
            // ABC is read as 0ABC, which gives the bytes 0a and bc.
            assertArrayEquals(new byte[] {0x0a, (byte) 0xbc}, receiveBytes(peer));

            type(R.id.edit_text_out, "4G");
            click(R.id.button_send);
            // A non-hex digit stops the send with a toast, and nothing goes out.
            waitFor("the hex error", () -> "Error. This is HEX MODE. Enter 0-F.".equals(ShadowToast.getTextOfLatestToast()));
            assertNothingArrives(peer);

            sendToApp(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
            // Nine bytes at eight a line: the second line starts at offset 0008 and holds only 09.
            waitForLog("\n0000: 01 02 03 04 05 06 07 08\n0008: 09");

            click(R.id.button_hex_change);
            assertEquals(target + " /UDP  ASCII", subtitle().toString());
        }
    }

    @Test
    public void sixteenBytesALine() throws Exception {
        start("Hex_Address_key", "16 bytes/line");
        click(R.id.button_ascii_change);
        byte[] bytes = new byte[17];
        // Bytes f0 to ff, then f0 again: the seventeenth byte starts a second line at offset 0010,
        // which is 16 in hex.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (0xf0 + i % 16);
        sendToApp(bytes);
        waitForLog("\n0000: f0 f1 f2 f3 f4 f5 f6 f7 f8 f9 fa fb fc fd fe ff\n0010: f0");
    }

    @Test
    public void enterConvertsNewlineAndEscapes() throws Exception {
        start("newline_send_key", "CR");
        try (DatagramSocket peer = udpPeer()) {
            type(R.id.edit_text_out, "AT@0x0D@0X0a");
            pressEnter(R.id.edit_text_out);
            // With CR chosen, Enter adds only \r, while @0x0D and @0X0a become \r and \n whatever
            // the case of the X and the digits, so AT@0x0D@0X0a plus Enter sends AT\r\n\r.
            assertEquals("AT\r\n\r", receive(peer));
            // The echo shows the Enter as ↵.
            waitForLog("< AT\r\n↵ >");
        }
    }

    @Test
    public void receivedNewlinesFollowTheSetting() throws Exception {
        start("newline_received_key", "CR");
        sendToApp("a\rb");
        // When CR is the received newline, a lone \r is shown as \r\n; with LF, a lone \n is shown
        // as \r\n as well.
        waitForLog("a\r\nb");

        restart("newline_received_key", "LF");
        sendToApp("c\nd");
        waitForLog("c\r\nd");
    }

    @Test
    public void clearCodesEditTheLog() throws Exception {
        start("ClearCode_key", true);
        sendToApp("abc");
        waitForLog("abc");
        // With ClearCode_key on, a received 0x08 deletes the last log character and a received
        // 0x0C empties the log.
        sendToApp(new byte[] {0x08});
        waitFor("backspace", () -> log().endsWith("ab"));
        sendToApp(new byte[] {0x0C});
        waitFor("clear", () -> log().isEmpty());
    }

    @Test
    public void sendTimeIsStamped() throws Exception {
        start("log_sendtime", true);
        try (DatagramSocket peer = udpPeer()) {
            type(R.id.edit_text_out, "x");
            click(R.id.button_send);
            receive(peer);
            // The stamp follows the echo on its own line: a two-digit, two-digit and four-digit
            // date, then a 12-hour time with AM or PM.
            waitFor("a time stamp", () -> log().matches("(?s).*< x >\n\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M\n"));
        }
    }

    @Test
    public void noEchoWhenLocalEchoIsOff() throws Exception {
        start("local_echo_switch", false);
        try (DatagramSocket peer = udpPeer()) {
            type(R.id.edit_text_out, "quiet");
            click(R.id.button_send);
            assertEquals("quiet", receive(peer));
            // An echo would appear only after the looper runs, so the test waits and idles it
            // before checking that the text never showed.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertFalse(log().contains("quiet"));
        }
    }
}
