/*
 * Shows two radio buttons for where logs are kept, checks the one matching the stored
 * FilePath_type, and on a tap of either stores 0 for FilePath_In or 1 for any other id, then
 * closes. LogLoadActivity reads the same key with the same default of 0.
 */
package selravo.tcpudpterminal;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

/**
 * Chooses where logs are saved, loaded and deleted: FilePath_In stores FilePath_type 0 (app-private
 * files) and FilePath_Ex stores 1 (TerminalLog on external storage). It returns no RESULT_OK.
 */
public class LogFilePathActivity extends Activity {

	SharedPreferences preference;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.log_filepath);

        preference = PreferenceManager.getDefaultSharedPreferences(this);

        RadioButton FilePath_In = findViewById(R.id.FilePath_In);
        RadioButton FilePath_Ex = findViewById(R.id.FilePath_Ex);
        // A missing key counts as 0, so the internal button is checked on first launch.
        if(preference.getInt("FilePath_type",0)==0)
        	FilePath_In.setChecked(true);
        else
        	FilePath_Ex.setChecked(true);

        View.OnClickListener FilePath_Listener = new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// commit writes synchronously before finish, so the new choice is stored by the
				// time the calling screen resumes and reads it.
				preference.edit().putInt("FilePath_type", v.getId()==R.id.FilePath_In ? 0 : 1).commit();
				finish();
			}
		};
        FilePath_In.setOnClickListener(FilePath_Listener);
        FilePath_Ex.setOnClickListener(FilePath_Listener);
	}
}
