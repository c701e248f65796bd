package selravo.tcpudpterminal;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen for everything BluetoothChat.onResume reads. The values are kept in the default
 * SharedPreferences and take effect when BluetoothChat resumes.
 */
public class Preference_portrait extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);
    }
}
