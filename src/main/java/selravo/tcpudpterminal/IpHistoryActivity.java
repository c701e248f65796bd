/*
 * Lists "ip:port" entries from the private file IpHistory and lets the user pick one. Entries in
 * the file are separated by commas. A pick is split at the colon and written to IP_key and
 * PORT_key, and RESULT_OK is returned so the caller reloads. When the file does not exist it is
 * created holding one default entry, though the list stays empty on that first opening. The delete
 * button closes this screen and opens IpHistory_DeleteActivity, so the caller receives
 * RESULT_CANCELED.
 */
package selravo.tcpudpterminal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class IpHistoryActivity extends Activity {
    // Debugging
    private static final String TAG = "IpHistoryActivity";
    private static final boolean D = true;

	/**
	 * One row per history entry, drawn with the file_name layout.
	 */
	private ArrayAdapter<String> IpList;
	private Button Delete_btn;
	private Intent deleteIntent = null;
	SharedPreferences preference;
	SharedPreferences.Editor editor;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
   
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preference.edit();
        
        // Window features must be requested before setContentView, or the call fails.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.ip_history_list);

        // Set result CANCELED incase the user backs out
        setResult(Activity.RESULT_CANCELED);
        
		Delete_btn = findViewById(R.id.IpHistory_Delete_btn);

		deleteIntent = new Intent(this, IpHistory_DeleteActivity.class);
		Delete_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Finishing first returns RESULT_CANCELED to the caller, which then leaves its
				// screen unchanged.
				finish();
				startActivity(deleteIntent);
			}
		});
		
		// Initialize the array adapter for the IP history entries
        IpList = new ArrayAdapter<String>(this, R.layout.file_name);

        // Find and set up the ListView for the IP history
        ListView IpHistory_ListView = findViewById(R.id.IpHistory_ListView);
        IpHistory_ListView.setAdapter(IpList);
        IpHistory_ListView.setOnItemClickListener(mIpHistoryClickListener);
        
		try {
			FileInputStream in = openFileInput("IpHistory");
	        // For a local file available() is taken as the full remaining size, so a single read
	        // loads the whole history.
	        byte bs[]=new byte[in.available()];		//현재 읽을 수 있는 바이트수 리턴
	        in.read(bs);											//현재 파일에서의 읽기 위치에서 bs.length만큼 읽겠다.
	        in.close();
	        String strTmp=new String(bs);				//읽어온 내용을 strTmp에 저장
			
			String[] strAry = strTmp.split(",");

			for(int i=0; i < strAry.length; i++){
				IpList.add(strAry[i]);
			}
		} catch (FileNotFoundException e) {
			
			//첫 실행시 IpHistory_Set를 Default로 세팅한다
			try {
            	FileOutputStream outStream = openFileOutput("IpHistory", MODE_PRIVATE);  //파일과 관련된 스트림 생성
            	BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter(outStream,"UTF-8"));
            
            	// Written with no separator, as one entry; it appears the next time this screen
            	// opens.
            	outBW.write("192.168.1.1:8080");
                outBW.flush();
                outBW.close();

			} catch (Exception ee) {
				ee.printStackTrace();
			}
			    
		} catch(Exception e) {
			// Any other read error is shown as a toast, and the list stays as filled so far.
			Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
    
    // The on-click listener for rows in the IP history list
    private AdapterView.OnItemClickListener mIpHistoryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            
        	String IpPort_History = ((TextView) v).getText().toString();
        	// An empty row returns RESULT_CANCELED, so nothing is stored.
        	if(IpPort_History.equals(""))
        	{
        		finish();
        	}
        	else{
	            String[] strAry = IpPort_History.split(":");
	           
	            editor.putString("IP_key", strAry[0]);
	            editor.putString("PORT_key", strAry[1]);
	            // commit writes before finish, so the restarted settings screen reads the new
	            // values.
	            editor.commit();
	        	
	    		Intent intent = new Intent();
				setResult(Activity.RESULT_OK, intent);
	        	finish();
        	}
        }
    };

}
