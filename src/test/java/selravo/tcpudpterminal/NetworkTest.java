/*
 * Robolectric tests that run BluetoothChat against real sockets on this machine: a UDP peer, a TCP
 * server the app connects to as client, and a TCP client connecting to the app's server. Each test
 * sends in both directions and waits for the log to show received text and send echoes. The TCP
 * client test also drops the peer and connects again.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** UDP, TCP client and TCP server, each with a peer on this machine. */
public class NetworkTest extends TerminalTest {

    static String read(Socket socket) throws Exception {
        byte[] buffer = new byte[1024];
        // One read returns what has arrived, up to 1024 bytes, which is enough for the short
        // messages used here.
        int n = socket.getInputStream().read(buffer);
        return new String(buffer, 0, n, StandardCharsets.UTF_8);
    }

    static void write(Socket socket, String text) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write(text.getBytes(StandardCharsets.UTF_8));
        // Flushing sends the bytes at once, so the app sees each write as it is made.
        out.flush();
    }

    @Test
    public void udpReceivesAndSends() throws Exception {
        start();
        try (DatagramSocket peer = udpPeer()) {
            sendToApp("hello");
            waitForLog("hello");

            type(R.id.edit_text_out, "ping");
            click(R.id.button_send);
            assertEquals("ping", receive(peer));
            waitForLog("< ping >");

            // Two datagrams in quick succession each show whole.
            sendToApp("first");
            Thread.sleep(300);  // received before the next one comes
            sendToApp("second");
            waitForLog("second");
            // Each datagram is shown as its own block, a blank line apart from the next.
            assertTrue(log().contains("first\n\nsecond"));
        }

        // A touch makes the log selectable; the next resume still listens.
        touch(R.id.ConversationText);
        restart();
        sendToApp("again");
        waitForLog("again");
    }

    @Test
    public void tcpClientConnectsExchangesAndReconnects() throws Exception {
        // Port 0 lets the system pick a free port, a backlog of 1 fits the one client, and the
        // 5-second timeout keeps accept from hanging the test.
        try (ServerSocket server = new ServerSocket(0, 1, LOCAL)) {
            server.setSoTimeout(5000);
            // The app connects when it starts, so accept returns the app's socket.
            start("tcp/udp_key", "TCP", "PORT_key", server.getLocalPort());
            assertEquals("127.0.0.1:" + server.getLocalPort() + " /TCP  ASCII", subtitle().toString());
            View connect = chat.findViewById(R.id.TCP_connect);
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(5000);
                waitFor("the connect button to hide", () -> connect.getVisibility() == View.GONE);
                write(peer, "hi");
                waitForLog("hi");
                // Two chunks read apart each show whole.
                write(peer, "one");
                Thread.sleep(300);
                write(peer, "two");
                waitForLog("two");
                assertTrue(log().contains("one\n\ntwo"));
                // In HEX the bytes read are shown, trailing zeros too.
                click(R.id.button_ascii_change);
                peer.getOutputStream().write(new byte[] {0x41, 0, 0});
                // The received bytes are shown as one unspaced hex run on a new line.
                waitForLog("\n410000");
                click(R.id.button_hex_change);

                type(R.id.edit_text_out, "yo");
                click(R.id.button_send);
                assertEquals("yo", read(peer));
                waitForLog("< yo >");
            }
            // The peer dropped: Connect comes back and Send says there is no connection.
            waitFor("the connect button", () -> connect.getVisibility() == View.VISIBLE);
            click(R.id.button_send);
            // Send with no connection shows a toast.
            waitFor("the not connected toast", () -> "not connected".equals(ShadowToast.getTextOfLatestToast()));

            // Connect dials again and the same server accepts a second socket; Send then sends the
            // text still in the box, yo.
            click(R.id.TCP_connect);
            try (Socket again = server.accept()) {
                again.setSoTimeout(5000);
                waitFor("the connect button to hide again", () -> connect.getVisibility() == View.GONE);
                click(R.id.button_send);
                assertEquals("yo", read(again));
            }
        }
    }

    @Test
    public void tcpServerAcceptsAClientAndTagsItsAddress() throws Exception {
        int port = freePort();
        // TCP_SERVER_config makes the log tag each received and sent block with the peer's address
        // in parentheses.
        start("tcp/udp_key", "TCP", "TCP_Client_Server_key", "SERVER", "PORT_key", port, "TCP_SERVER_config", true);
        try (Socket peer = new Socket(LOCAL, port)) {
            peer.setSoTimeout(5000);
            // The app sees the peer's local address, so that address in parentheses is the
            // expected tag.
            String address = "(" + peer.getLocalSocketAddress() + ")";
            write(peer, "hi");
            waitForLog("hi\n" + address);

            type(R.id.edit_text_out, "yo");
            click(R.id.button_send);
            assertEquals("yo", read(peer));
            waitForLog("< yo >\n" + address);
        }
    }
}
