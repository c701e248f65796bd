/*
 * Runs the connection settings screen from the ip_port_preference resource and keeps each entry's
 * summary matching its stored value. The target address is checked by a name lookup on the main
 * thread, both at start and on every change. No flag preference is written for that check.
 * Choosing UDP or TCP swaps the incoming-port and TCP role groups on the screen. The target field
 * is disabled when TCP is paired with a role other than CLIENT. A menu item opens
 * IpHistoryActivity, and a successful pick restarts this activity so the fields reload from
 * storage.
 */
package selravo.tcpudpterminal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.net.InetAddress;

public class IP_PORT_PreferenceActivity_landscape extends PreferenceActivity {

	/**
	 * Kept from the onCreate lookups so the listeners can add and remove these groups from the
	 * screen later.
	 */
	PreferenceCategory TargetCategory;
	PreferenceCategory IncomingCategory;
	PreferenceCategory TCP_Client_Server_Category;
	PreferenceScreen IP_PORT_Screen;
	ListPreference TCP_Client_Server_List;
	
	/**
	 * Used only to read stored values; all writes go through the preference widgets themselves.
	 */
	SharedPreferences preference;
	
	/**
	 * Request code sent with the history request and checked in onActivityResult.
	 */
	private static final int REQUEST_IpHistory = 0;
	private static final int REQUEST_IpHistory_Delete = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the preference tree; every findPreference below depends on it.
        addPreferencesFromResource(R.xml.ip_port_preference);
  
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        
        TargetCategory = (PreferenceCategory)getPreferenceScreen().findPreference("TARGET_key");
        IncomingCategory = (PreferenceCategory)getPreferenceScreen().findPreference("Incoming_key");
        IP_PORT_Screen = (PreferenceScreen)getPreferenceScreen().findPreference("ip_port_main_preference");
        TCP_Client_Server_Category = (PreferenceCategory)getPreferenceScreen().findPreference("TCP_Client_Server_Category_key");
        
        target_IP = (EditTextPreference)getPreferenceScreen().findPreference("IP_key");
        // The lookup runs synchronously here, and any exception, whatever its cause, is shown as
        // an invalid address.
        try {
    		InetAddress.getByName(target_IP.getText());
    		target_IP.setSummary(target_IP.getText());
    	} catch (Exception e) {
    		target_IP.setSummary("Error! Plese enter correct IP.");
    	}
        
        // Each new entry is looked up before its summary is set. Returning true stores it even
        // when the lookup fails.
        target_IP.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		String value = newValue.toString();
        		
        		try {
            		InetAddress.getByName(value);
            		pref.setSummary(value);
            	} catch (Exception e) {
            		pref.setSummary("Error! Plese enter correct IP.");
            	}
        		return true;
        	}
        });
        
        EditTextPreference target_Port = (EditTextPreference)getPreferenceScreen().findPreference("PORT_key");
        // At start a stored port above 65535 keeps its value but shows an error summary, for
        // example 70000.
        if(Integer.parseInt(target_Port.getText()) > 65535) {
        	target_Port.setSummary("Error! Over 65535.");
		}
		else {
			target_Port.setSummary(target_Port.getText());
		}
        
        
        target_Port.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		String value = newValue.toString();
        		
        		// An empty entry is saved and shown as 8080, in its place.
        		if (value.equals("")) {			//Default setting
					value = "8080";
					pref.setSummary(value);
					((EditTextPreference)pref).setText(value);
					// false stops the framework from overwriting the 8080 that setText has just
					// stored with the empty string.
					return false;
				}
        		else if(Integer.parseInt(value) > 65535) {
        			pref.setSummary("Error! Over 65535.");
        		}
        		else{
        			pref.setSummary(value);
        		}
        		// Values above 65535 are still saved; only the summary warns.
        		return true;
        	}
        });
        
        EditTextPreference incoming_Port = (EditTextPreference)getPreferenceScreen().findPreference("Incoming_PORT_key");
        if(Integer.parseInt(incoming_Port.getText()) > 65535) {
        	incoming_Port.setSummary("Error! Over 65535.");
		}
		else {
			incoming_Port.setSummary(incoming_Port.getText());
		}
        incoming_Port.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		String value = newValue.toString();
        		
        		// An empty entry is saved and shown as 8080, in its place.
        		if (value.equals("")) {			//Default setting
					value = "8080";
					pref.setSummary(value);
					((EditTextPreference)pref).setText(value);
					// As for the target port, false keeps the empty string from replacing the
					// stored 8080.
					return false;
				}
        		else if(Integer.parseInt(value) > 65535) {
        			pref.setSummary("Error! Over 65535.");
        		}
        		else{
        			pref.setSummary(value);
        		}
        		return true;
        	}
        });

        TCP_Client_Server_List = (ListPreference)getPreferenceScreen().findPreference("TCP_Client_Server_key");
        // The role group shows the current role as its title.
        TCP_Client_Server_List.setTitle(TCP_Client_Server_List.getValue());
        
        TCP_Client_Server_List.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		
        		String value = newValue.toString();
        		
        		// Only CLIENT needs a target address, so other roles disable the field.
        		if(value.equals("CLIENT")) target_IP.setEnabled(true);
        		else target_IP.setEnabled(false);
        		
        		pref.setTitle(value);
        		return true;
        	}
        });
        
        ListPreference TCP_UDP_list = (ListPreference)getPreferenceScreen().findPreference("tcp/udp_key");
        TCP_UDP_list.setSummary(TCP_UDP_list.getValue());
        // At start UDP shows the incoming-port group and hides the role group; TCP shows the
        // opposite.
        if(TCP_UDP_list.getValue().equals("UDP")){
        	IP_PORT_Screen.addPreference(IncomingCategory);
        	IP_PORT_Screen.removePreference(TCP_Client_Server_Category);
        }
        
        else{
        	IP_PORT_Screen.removePreference(IncomingCategory);
        	IP_PORT_Screen.addPreference(TCP_Client_Server_Category);
        }
        
        TCP_UDP_list.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		
        		String value = newValue.toString();
        		
        		if(value.equals("UDP")){
        			IP_PORT_Screen.addPreference(IncomingCategory);
        			IP_PORT_Screen.removePreference(TCP_Client_Server_Category);
        			// UDP always sends to a target, so the field is enabled regardless of the
        			// stored role.
        			target_IP.setEnabled(true);
        		}
        		else{
        			IP_PORT_Screen.removePreference(IncomingCategory);
        			IP_PORT_Screen.addPreference(TCP_Client_Server_Category);
        			
        			// Reads the saved role, defaulting to CLIENT, to decide whether TCP needs the
        			// target field.
        			if(preference.getString("TCP_Client_Server_key", "CLIENT").equals("CLIENT")) target_IP.setEnabled(true);
            		else target_IP.setEnabled(false);
        		}
        		pref.setSummary(value);
        		return true;
        	}
        });
        
        // At start only TCP mode changes the field's enabled state; UDP leaves it as created.
        if(preference.getString("tcp/udp_key", "UDP").equals("TCP")){
        	if(preference.getString("TCP_Client_Server_key", "CLIENT").equals("CLIENT")) target_IP.setEnabled(true);
    		else target_IP.setEnabled(false);
        }
        
        
    }
    
    
    EditTextPreference target_IP;
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the ip_history menu whose load item opens the history list.
        inflater.inflate(R.menu.ip_history, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;

        // Items other than load return false so default handling applies.
        switch (item.getItemId()) {
        case R.id.ip_history_Load:
	        Intent intent = new Intent(this, IpHistoryActivity.class);
	        startActivityForResult(intent, REQUEST_IpHistory);
	        retValue = true;
            break;
        }
        return retValue;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
     	
		switch (requestCode) {
		case REQUEST_IpHistory:
			// The history screen has already stored the chosen IP and port, so restarting with the
			// same intent rebuilds the screen showing them.
			if(resultCode == Activity.RESULT_OK){
				finish();
				startActivity(getIntent());
			}

			break;
		}
    }
  
}
