package selravo.tcpudpterminal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Asks for the name of the log file. Save returns RESULT_OK with the name in Save_File_Name, and
 * BluetoothChat appends the log to that file where FilePath_type points.
 */
public class LogSaveActivity extends Activity {

	private EditText FileName_EditText;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.log_save);

        // Set result CANCELED incase the user backs out
        setResult(Activity.RESULT_CANCELED);

        FileName_EditText = findViewById(R.id.log_save_editText);
        Button Save_btn = findViewById(R.id.log_save_button);
        Save_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The name goes back as typed; BluetoothChat reports a name it cannot write.
				Intent intent = new Intent();
				intent.putExtra("Save_File_Name", FileName_EditText.getText().toString());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
