package selravo.tcpudpterminal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

/**
 * Lists the saved log files where FilePath_type points: app-private files for 0, TerminalLog on
 * external storage otherwise. A tap returns RESULT_OK with the file name in Load_File_Name.
 */
public class LogLoadActivity extends Activity {

	private ArrayAdapter<String> FileList;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.log_load);

        // Set result CANCELED incase the user backs out
        setResult(Activity.RESULT_CANCELED);

        FileList = new ArrayAdapter<String>(this, R.layout.file_name);
        ListView log_load_ListView = findViewById(R.id.log_load_ListView);
        log_load_ListView.setAdapter(FileList);
        log_load_ListView.setOnItemClickListener(mFileClickListener);

        // The same storage choice as BluetoothChat's save, load and delete.
        String[] FileNames;
        if(PreferenceManager.getDefaultSharedPreferences(this).getInt("FilePath_type",0)==0)//internal
        	FileNames = fileList();
        else //external
        	FileNames = new File(Environment.getExternalStorageDirectory()+"/TerminalLog/").list();
        // list() gives null when the folder is missing.
        if(FileNames != null)
        	FileList.addAll(FileNames);
	}

    // The on-click listener for rows in the file list
    private AdapterView.OnItemClickListener mFileClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
        	Intent intent = new Intent();
        	intent.putExtra("Load_File_Name", ((TextView) v).getText().toString());
        	setResult(Activity.RESULT_OK, intent);
        	finish();
        }
    };
}
