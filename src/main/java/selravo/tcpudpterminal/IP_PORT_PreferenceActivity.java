/*
 * Runs the connection settings screen built from the ip_port_preference resource, keeping each
 * entry's summary in step with its stored value. The target address is checked by a name lookup in
 * background tasks. One task checks the stored value at start and another checks each new entry.
 * Both write the outcome to the Target_Correct_Flag preference through the shared editor, then set
 * the summary on the main thread. The protocol list swaps the incoming-port and TCP client/server
 * categories in and out of the screen, and turns the target field off when TCP is chosen with a
 * role other than CLIENT. A menu item opens IpHistoryActivity, and a successful pick restarts this
 * activity so the new stored values are loaded.
 */
package selravo.tcpudpterminal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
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

public class IP_PORT_PreferenceActivity extends PreferenceActivity {

	/**
	 * Looked up once by key in onCreate and kept, so the change listeners can later add and remove
	 * these groups from the screen.
	 */
	PreferenceCategory TargetCategory;
	PreferenceCategory IncomingCategory;
	PreferenceCategory TCP_Client_Server_Category;
	PreferenceScreen IP_PORT_Screen;
	ListPreference TCP_Client_Server_List;
	
	/**
	 * preference reads stored values; editor is shared by both lookup tasks, which write
	 * Target_Correct_Flag through it.
	 */
	SharedPreferences preference;
	SharedPreferences.Editor editor;
	
	/**
	 * Request code passed to startActivityForResult and matched in onActivityResult to recognise
	 * the history pick.
	 */
	private static final int REQUEST_IpHistory = 0;
	private static final int REQUEST_IpHistory_Delete = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findPreference call, since the preference tree only exists after the
        // resource is loaded.
        addPreferencesFromResource(R.xml.ip_port_preference);
  
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preference.edit();
        
        TargetCategory = (PreferenceCategory)getPreferenceScreen().findPreference("TARGET_key");
        IncomingCategory = (PreferenceCategory)getPreferenceScreen().findPreference("Incoming_key");
        IP_PORT_Screen = (PreferenceScreen)getPreferenceScreen().findPreference("ip_port_main_preference");
        TCP_Client_Server_Category = (PreferenceCategory)getPreferenceScreen().findPreference("TCP_Client_Server_Category_key");
        
        target_IP = (EditTextPreference)getPreferenceScreen().findPreference("IP_key");
        // The lookup can block on the network, so the stored address is checked off the main
        // thread; the summary is only updated when the task finishes.
        Ip_DomainName_Check_Pref myTask = new Ip_DomainName_Check_Pref();
        myTask.execute();
        
        target_IP.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		
        		Ip_DomainName_Check_Pref_2 myTask = new Ip_DomainName_Check_Pref_2();
        		// Only params[1] is read by the task; the new text is checked rather than the
        		// stored one, which has not been saved yet.
        		myTask.execute("0" , newValue.toString());
        		// Returning true saves the entry at once, before the lookup ends, so an
        		// unresolvable address is still stored and only the summary and flag mark it.
        		return true;
        	}
        });
        
        EditTextPreference target_Port = (EditTextPreference)getPreferenceScreen().findPreference("PORT_key");
        // At start the summary shows the stored port, or an error when it is too large; for
        // example 70000 gives "Error! Over 65535." but stays stored.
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
					// false keeps the framework from writing the empty string over the 8080 that
					// setText has just stored.
					return false;
				}
        		else if(Integer.parseInt(value) > 65535) {
        			pref.setSummary("Error! Over 65535.");
        		}
        		else{
        			pref.setSummary(value);
        		}
        		// A port above 65535 is still saved; only its summary warns.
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
        // Same rules as the target port: empty becomes 8080 and values above 65535 are kept with a
        // warning summary.
        incoming_Port.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		String value = newValue.toString();
        		if (value.equals("")) {				//Default setting
					value = "8080";
					pref.setSummary(value);
					((EditTextPreference)pref).setText(value);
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
        // The title, not the summary, shows the current role.
        TCP_Client_Server_List.setTitle(TCP_Client_Server_List.getValue());
        
        TCP_Client_Server_List.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
        	public boolean onPreferenceChange(Preference pref, Object newValue){
        		
        		String value = newValue.toString();
        		
        		// Only the CLIENT role uses a target address; every other role disables the field.
        		if(value.equals("CLIENT")) target_IP.setEnabled(true);
        		else target_IP.setEnabled(false);
        		
        		pref.setTitle(value);
        		return true;
        	}
        });
        
        ListPreference TCP_UDP_list = (ListPreference)getPreferenceScreen().findPreference("tcp/udp_key");
        TCP_UDP_list.setSummary(TCP_UDP_list.getValue());
        // At start, UDP shows the incoming-port group and hides the TCP role group; any other
        // value does the reverse.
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
        			// In UDP mode the target is always editable, whatever TCP role is stored.
        			target_IP.setEnabled(true);
        		}
        		else{
        			IP_PORT_Screen.removePreference(IncomingCategory);
        			IP_PORT_Screen.addPreference(TCP_Client_Server_Category);
        			
        			// The stored role is read here, with CLIENT assumed when none is saved, to
        			// decide whether TCP needs a target.
        			if(preference.getString("TCP_Client_Server_key", "CLIENT").equals("CLIENT")) target_IP.setEnabled(true);
            		else target_IP.setEnabled(false);
        		}
        		pref.setSummary(value);
        		return true;
        	}
        });
        
        // At start the enabled state is only changed in TCP mode; in UDP the field keeps the state
        // it was created with.
        if(preference.getString("tcp/udp_key", "UDP").equals("TCP")){
        	if(preference.getString("TCP_Client_Server_key", "CLIENT").equals("CLIENT")) target_IP.setEnabled(true);
    		else target_IP.setEnabled(false);
        }
        
        
    }
    
    
    EditTextPreference target_IP;
    /**
     * Checks the already stored target address once when the screen opens.
     */
    public class Ip_DomainName_Check_Pref extends AsyncTask<String, Integer, Boolean > {
    	
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background step completes.
         */
        Boolean Target_Correct = false;
        
        @Override
        protected Boolean doInBackground(String... params) {
        	try {
        		// getByName accepts a literal address or resolves a host name; any exception
        		// counts as an invalid target.
        		InetAddress.getByName(target_IP.getText());
        		Target_Correct = true;
        		editor.putBoolean("Target_Correct_Flag", true);
        	} catch (Exception e) {
        		Target_Correct = false;
        		editor.putBoolean("Target_Correct_Flag", false);
        	}
            
        	// commit writes synchronously, which is acceptable here because this runs off the main
        	// thread.
        	editor.commit();
            // The result is not used; onPostExecute reads Target_Correct instead.
            return null;
        	
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
        	
            if(Target_Correct){
            	target_IP.setSummary(target_IP.getText());
            }
            else{
            	target_IP.setSummary("Error! Plese enter correct IP or Domain Name.");
            }
            
        }

    }
    
    /**
     * Checks a newly entered target address passed as params[1] and stores the summary text to
     * show.
     */
    public class Ip_DomainName_Check_Pref_2 extends AsyncTask<String, String, Boolean > {
    	
    	String Target_summary = "";
        
        @Override
        protected Boolean doInBackground(String... params) {
        	try {
        		InetAddress.getByName(params[1]);
        		Target_summary = params[1];
        		editor.putBoolean("Target_Correct_Flag", true);
        	} catch (Exception e) {
        		Target_summary = "Error! Plese enter correct IP or Domain Name.";
        		editor.putBoolean("Target_Correct_Flag", false);
        	}
            
        	editor.commit();
            return null;
        	
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
        	// Shows either the accepted address or the error text chosen in doInBackground.
        	target_IP.setSummary(Target_summary);
        }

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the ip_history menu, whose load item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.ip_history, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;

        // Only the load item is handled; other items return false and fall back to default
        // handling.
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
     	
		// Only the history request is handled; a cancelled pick leaves the screen unchanged.
		switch (requestCode) {
		case REQUEST_IpHistory:
			// A chosen history entry has already been written to IP_key and PORT_key. Restarting
			// with the same intent rebuilds the preferences, so the fields and summaries show the
			// new values.
			if(resultCode == Activity.RESULT_OK){
				finish();
				startActivity(getIntent());
			}

			break;
		}
    }
  
}
