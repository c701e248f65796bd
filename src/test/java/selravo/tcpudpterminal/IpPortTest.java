/*
 * Robolectric tests of the IP/Port preference screen, the IP history list and its delete screen,
 * with helpers that act on preferences the way the screen would. enter runs a preference's change
 * listener and stores the value only if the listener accepts it. The tests then read summaries,
 * which preferences are present or enabled, and the saved SharedPreferences. The history test
 * reads the private IpHistory file to check the comma-separated ip:port entries that BluetoothChat
 * keeps and the delete screen rewrites.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The IP/Port screen, and the IP history and its delete screen. */
public class IpPortTest extends TerminalTest {

    /** What the screen does with a value that the user enters or picks. */
    static void enter(Preference pref, String value) {
        // A listener that returns false vetoes the change, so a rejected value never reaches the
        // preference.
        Preference.OnPreferenceChangeListener listener = pref.getOnPreferenceChangeListener();
        if (listener == null || listener.onPreferenceChange(pref, value)) {
            // Anything that is not a ListPreference is set as an EditTextPreference.
            if (pref instanceof ListPreference) ((ListPreference) pref).setValue(value);
            else ((EditTextPreference) pref).setText(value);
        }
    }

    static String summary(PreferenceActivity screen, String key) {
        CharSequence summary = screen.findPreference(key).getSummary();
        // getSummary can be null, so null passes through instead of becoming the text "null".
        return summary == null ? null : summary.toString();
    }

    String history() throws Exception {
        // Throws if the file has never been written; otherwise returns it whole, each entry ending
        // in a comma.
        try (FileInputStream in = chat.openFileInput("IpHistory")) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void ipPortScreenChecksWhatIsEntered() throws Exception {
        start();
        IP_PORT_PreferenceActivity screen = openFromMenu(chat, R.id.ip_port_key, IP_PORT_PreferenceActivity.class);
        // The IP summary shows the stored address only once it has been checked, so the test waits
        // for it.
        waitFor("the stored IP checked", () -> "127.0.0.1".equals(summary(screen, "IP_key")));

        assertNotNull(screen.findPreference("Incoming_key"));
        // In UDP mode the incoming-port preference is present and the TCP client/server category
        // absent; choosing TCP swaps them, SERVER disables the IP field, and going back to UDP
        // restores both.
        assertNull(screen.findPreference("TCP_Client_Server_Category_key"));
        enter(screen.findPreference("tcp/udp_key"), "TCP");
        assertNull(screen.findPreference("Incoming_key"));
        assertNotNull(screen.findPreference("TCP_Client_Server_Category_key"));
        enter(screen.findPreference("TCP_Client_Server_key"), "SERVER");
        assertFalse(screen.findPreference("IP_key").isEnabled());
        enter(screen.findPreference("tcp/udp_key"), "UDP");
        assertNotNull(screen.findPreference("Incoming_key"));
        assertTrue(screen.findPreference("IP_key").isEnabled());

        enter(screen.findPreference("PORT_key"), "65536");
        // 65536 is one past the largest port, so the summary shows the error; 9000 is then shown
        // as entered.
        assertEquals("Error! Over 65535.", summary(screen, "PORT_key"));
        enter(screen.findPreference("PORT_key"), "9000");
        assertEquals("9000", summary(screen, "PORT_key"));

        // An unclosed IPv6 literal fails at once, with no name server asked.
        enter(screen.findPreference("IP_key"), "[::1");
        waitFor("the IP error", () -> "Error! Plese enter correct IP or Domain Name.".equals(summary(screen, "IP_key")));
        // A rejected IP clears Target_Correct_Flag, and after a restart BluetoothChat shows the
        // error text in place of the target, still followed by the mode.
        assertFalse(prefs().getBoolean("Target_Correct_Flag", true));
        screen.finish();
        restart();
        assertEquals("Error! Plese enter correct IP or Domain Name  ASCII", subtitle().toString());

        // A cleared port is saved as the 8080 that its summary shows, so the screen opens again.
        IP_PORT_PreferenceActivity again = openFromMenu(chat, R.id.ip_port_key, IP_PORT_PreferenceActivity.class);
        enter(again.findPreference("PORT_key"), "");
        enter(again.findPreference("Incoming_PORT_key"), "");
        // Both ports fall back to 8080 in storage, not only in their summaries.
        assertEquals("8080", prefs().getString("PORT_key", null));
        assertEquals("8080", prefs().getString("Incoming_PORT_key", null));
        // setup creates, starts and resumes a fresh screen on the stored 8080 values.
        Robolectric.buildActivity(IP_PORT_PreferenceActivity.class).setup();
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeOpensTheLandscapeScreen() throws Exception {
        start();
        IP_PORT_PreferenceActivity_landscape screen =
                openFromMenu(chat, R.id.ip_port_key, IP_PORT_PreferenceActivity_landscape.class);
        assertEquals("127.0.0.1", summary(screen, "IP_key"));
        enter(screen.findPreference("PORT_key"), "");
        enter(screen.findPreference("Incoming_PORT_key"), "");
        assertEquals("8080", summary(screen, "PORT_key"));
        assertEquals("8080", prefs().getString("Incoming_PORT_key", null));
    }

    @Test
    public void historyFillsTheTargetAndDeletes() throws Exception {
        start("PORT_key", "7001");
        restart("PORT_key", "7002");
        // Each restart with a valid target appends ip:port and a comma to the history, and 65536
        // is refused, so the file holds two entries.
        restart("PORT_key", "65536");  // a wrong target is not kept
        assertEquals("127.0.0.1:7001,127.0.0.1:7002,", history());

        IP_PORT_PreferenceActivity screen = openFromMenu(chat, R.id.ip_port_key, IP_PORT_PreferenceActivity.class);
        IpHistoryActivity list = openFromMenu(screen, R.id.ip_history_Load, IpHistoryActivity.class);
        // Rows appear in file order, one per history entry.
        assertEquals("127.0.0.1:7001|127.0.0.1:7002|", rows(list, R.id.IpHistory_ListView));
        tapRow(list, R.id.IpHistory_ListView, "127.0.0.1:7001");
        // Tapping an entry stores its port in the preferences before the list's result goes back.
        assertEquals("7001", prefs().getString("PORT_key", null));
        returnResult(screen, list);

        // The IP/Port screen opens again with the chosen target.
        IP_PORT_PreferenceActivity reopened = openStarted(screen, IP_PORT_PreferenceActivity.class);
        assertEquals("7001", summary(reopened, "PORT_key"));
        // The IP preference also holds the chosen entry's address.
        assertEquals("127.0.0.1", ((EditTextPreference) reopened.findPreference("IP_key")).getText());

        IpHistoryActivity again = openFromMenu(reopened, R.id.ip_history_Load, IpHistoryActivity.class);
        again.findViewById(R.id.IpHistory_Delete_btn).performClick();
        // The Delete button starts IpHistory_DeleteActivity; a tap there removes the row and
        // rewrites the file from the rows left, each still followed by a comma.
        IpHistory_DeleteActivity delete = openStarted(again, IpHistory_DeleteActivity.class);
        tapRow(delete, R.id.IpHistory_ListView, "127.0.0.1:7002");
        assertEquals("127.0.0.1:7001|", rows(delete, R.id.IpHistory_ListView));
        assertEquals("127.0.0.1:7001,", history());
    }
}
