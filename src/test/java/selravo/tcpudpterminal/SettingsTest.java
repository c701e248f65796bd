/*
 * A Robolectric test that opens the settings screen from the menu, checks that each key
 * BluetoothChat reads has a preference, changes three of them and restarts. After the restart it
 * reads the log's text colour, which send boxes are shown and the log text size back from the
 * views and preferences.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** The settings screen shows what BluetoothChat reads, and a change there takes effect. */
public class SettingsTest extends TerminalTest {

    @Test
    public void settingsTakeEffectOnResume() throws Exception {
        start();
        Preference_portrait screen = openFromMenu(chat, R.id.config, Preference_portrait.class);
        String[] keys = {"local_echo_switch", "log_sendtime", "ClearCode_key", "TCP_SERVER_config",
                "Hex_Address_key", "newline_send_key", "newline_received_key", "log_text_size_key",
                "prevent_sleep_key", "white_background_key", "quantity_of_textbox_key", "terminal_buttons_switch"};
        for (String key : keys) assertNotNull(key, screen.findPreference(key));
        // Each of the five terminal buttons has four keys, numbered 1 to 5.
        for (int i = 1; i < 6; i++) {
            for (String key : new String[] {"terminal_btnVISIBLE", "terminal_btnNAME", "terminal_btnCODE", "terminal_HbtnCODE"}) {
                assertNotNull(key + i, screen.findPreference(key + i));
            }
        }
        ListPreference hex = (ListPreference) screen.findPreference("Hex_Address_key");
        // 16 bytes/line is the third entry value of Hex_Address_key.
        assertEquals(2, java.util.Arrays.asList(hex.getEntryValues()).indexOf("16 bytes/line"));

        ((CheckBoxPreference) screen.findPreference("white_background_key")).setChecked(true);
        ((ListPreference) screen.findPreference("quantity_of_textbox_key")).setValue("3");
        ((EditTextPreference) screen.findPreference("log_text_size_key")).setText("big");
        screen.finish();
        restart();

        TextView log = (TextView) chat.findViewById(R.id.ConversationText);
        // A white background turns the log text opaque black.
        assertEquals(0xFF000000, log.getCurrentTextColor());
        // Three boxes show extra layout 2 and keep layout 3 hidden.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.textbox_layout_2).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.textbox_layout_3).getVisibility());
        // A size that is not a number falls back to 14.
        assertEquals("14", prefs().getString("log_text_size_key", null));
        // The size is in sp, so the expected pixels come from the display metrics, compared with a
        // small float tolerance.
        float size14 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, chat.getResources().getDisplayMetrics());
        assertEquals(size14, log.getTextSize(), 0.01);
    }
}
