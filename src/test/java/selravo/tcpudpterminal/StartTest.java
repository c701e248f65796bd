/*
 * Each test saves settings through start, which launches the main screen, then reads the action
 * bar subtitle built from them.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main screen opens and its subtitle shows the target and mode, or what is wrong. */
public class StartTest extends TerminalTest {

    @Test
    public void udpShowsTargetAndMode() throws Exception {
        // UDP is the default mode, so only the target port is set; the address stays 127.0.0.1.
        start("PORT_key", "9000");
        assertEquals("127.0.0.1:9000 /UDP  ASCII", subtitle().toString());
    }

    @Test
    public void tcpServerShowsItsPort() throws Exception {
        // A free port is used because start waits until the app's server listens on it.
        int port = freePort();
        start("tcp/udp_key", "TCP", "TCP_Client_Server_key", "SERVER", "PORT_key", port);
        assertEquals("TCP server : " + port + "  ASCII", subtitle().toString());
    }

    @Test
    public void portOver65535ShowsPortError() throws Exception {
        // One more than the highest port, 65535.
        start("PORT_key", "65536");
        assertEquals("Error! Plese enter correct Port  ASCII", subtitle().toString());
        assertEquals("Plese enter correct Port", ShadowToast.getTextOfLatestToast());
    }
}
