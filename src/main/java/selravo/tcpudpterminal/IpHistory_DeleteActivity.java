package selravo.tcpudpterminal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.OutputStreamWriter;

/**
 * Lists the entries of the private file IpHistory (comma-separated ip:port, as BluetoothChat
 * writes them). A tap removes that entry from the list and from the file.
 */
public class IpHistory_DeleteActivity extends Activity {

	private ArrayAdapter<String> IpList;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_history_delete_list);

        IpList = new ArrayAdapter<String>(this, R.layout.file_name);
        ListView IpHistory_ListView = findViewById(R.id.IpHistory_ListView);
        IpHistory_ListView.setAdapter(IpList);
        IpHistory_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        		IpList.remove(IpList.getItem(position));
        		// The file is written again from the entries left, each followed by a comma.
        		StringBuilder IpHistory_str = new StringBuilder();
        		for(int i=0; i < IpList.getCount(); i++)
        			IpHistory_str.append(IpList.getItem(i)).append(",");
        		try {
        			BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter(openFileOutput("IpHistory", MODE_PRIVATE),"UTF-8"));
        			outBW.write(IpHistory_str.toString());
        			outBW.close();
        		} catch (Exception e) {
        			Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_LONG).show();
        		}
        	}
        });

		try {
			FileInputStream in = openFileInput("IpHistory");
	        byte bs[]=new byte[in.available()];
	        in.read(bs);
	        in.close();
			IpList.addAll(new String(bs).split(","));
		} catch (Exception e) {
			// With no history file the list stays empty.
		}
	}
}
