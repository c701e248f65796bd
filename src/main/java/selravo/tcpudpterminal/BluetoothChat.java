/*
 * Runs a network terminal screen that sends typed text or hex bytes to a configured host over UDP
 * or TCP, and keeps received data and local echoes in one scrolling log. onResume reloads every
 * setting from shared preferences into fields, then starts a receive task: rcvUDP listening on the
 * incoming port, or rcvTCP connecting as a client or accepting one client as a server. Send
 * buttons, the Enter key and the terminal buttons put the text in at_cmd and start either
 * TCPAsyncTask, which writes to the socket rcvTCP opened, or ATcommandThread, which sends one
 * datagram. Received chunks and echoes are appended to the ConversationBuffer string, which is
 * both the shown log and what the save menu writes. Worker threads reach views only through
 * runOnUiThread or post, and onPause closes the sockets so that a receive task blocked on them can
 * end.
 */
package selravo.tcpudpterminal;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * This is the main Activity that displays the current chat session.
 */
public class BluetoothChat extends Activity {
    // Debugging
    private static final String TAG = "TcpUdpTerminal";
    /**
     * Gates the lifecycle and editor logging; because it is the constant true, those Log calls
     * always run.
     */
    private static final boolean D = true;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to save,
     * load or delete a log file.
     */
    private static final int REQUEST_SAVE = 4;
    private static final int REQUEST_LOAD = 5;
    private static final int REQUEST_DELETE = 6;
   
    public static final String TOAST = "toast";

    // Member fields
    private EditText mOutEditText;
    private Button mSendButton;
    private Button Clear_Button;
    private TextView mConversationTextView;
    private ScrollView mConversationScrollView;
    /**
     * Shared empty buffer used to clear text boxes: each clear sets its length to 0 and passes it
     * to setText.
     */
    private StringBuffer mOutStringBuffer;
    
 	/**
 	 * Current UDP receive task; onResume makes a new one each time, because an AsyncTask instance
 	 * can run only once.
 	 */
 	private rcvUDP rcvUDPtask;
 	/**
 	 * Short-lived send socket: ATcommandThread and UDP2End open it for one datagram, then close it
 	 * and set it back to null.
 	 */
 	private DatagramSocket socket;
 	/**
 	 * Socket bound to incoming_port by rcvUDP; onPause and rcvUDP.onCancelled close it, which
 	 * makes a blocked receive() throw and ends the receive loop.
 	 */
 	private DatagramSocket receiveSocket;
 	private DatagramPacket receivePacket;
 	private InetAddress serverAddress;
 	private byte[] receiveBuffer;
 	private UDP2End UDP2Endtask;
 	/**
 	 * rcvUDP keeps receiving while this is true.
 	 */
 	Boolean rcvFlag=true;
 	Boolean close_flag=false;
 	
 	private rcvTCP rcvTCPtask;
 	/**
 	 * The one TCP connection, shared between tasks: rcvTCP creates it and reads from it,
 	 * TCPAsyncTask writes to it, and it is null whenever no connection exists.
 	 */
 	private Socket TCPsocket;
 	private OutputStream out;	
 	/**
 	 * Read buffer of 102400 bytes, allocated again each time rcvTCP starts.
 	 */
 	private byte[] receiveBufferTCP;
 	/**
 	 * Remote address of the accepted client; in server mode it is appended to log entries when
 	 * TCP_SERVERsClient is set.
 	 */
 	private SocketAddress clientAddress;
 	
 	/**
 	 * Non-null only between rcvTCP opening a listening socket and onPause or onCancelled closing
 	 * it; TCP_connect refuses to start a second receiver while it is set.
 	 */
 	private ServerSocket serverSocket =null;
 	

	/**
	 * Text of the latest TCP chunk after decoding and formatting, built on the UI thread.
	 */
	private String messageTCP="";
	/**
	 * Read in onOptionsItemSelected to pick the landscape or the portrait settings screen.
	 */
	Configuration config;
	String Orientation_data;
	
	/**
	 * Root layout; it is invalidated after the mode buttons or TCP_connect change visibility, and
	 * its background follows the white_background_key setting.
	 */
	private LinearLayout main_Layout;
	private LinearLayout Terminal_btn_layout;
	
	private Button AsciiChangeButton;
	private Button HexChangeButton;
	private Button TCP_connect;
	

	/**
	 * Builds the views and their listeners only; no socket is opened here. Settings are read and
	 * the receive task is started in onResume, which runs after this on every start and on every
	 * return to the screen.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        if(D)Log.e(TAG, "+++ ON CREATE +++");
	
		preference = PreferenceManager.getDefaultSharedPreferences(this);
		// Editor shared by onResume and other code paths to write corrected defaults back with
		// commit().
		editor = preference.edit();
		testhandler=new Handler();
		
		// Keeps the soft keyboard closed when the screen opens, so the log is visible first.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 

        // Set up the window layout
        setContentView(R.layout.main);

        mOutStringBuffer = new StringBuffer("");
        main_Layout=  findViewById(R.id.main_LinearLayout);

        // Initialize the compose field with a listener for the return key
        mOutEditText = findViewById(R.id.edit_text_out);
        mOutEditText.setOnEditorActionListener(mWriteListener);
        
        Clear_Button=  findViewById(R.id.clear_text_button);
        
        Clear_Button.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// Empties the main box by handing it the emptied shared buffer, then plays the
            	// standard click sound.
            	mOutStringBuffer.setLength(0);
  	            mOutEditText.setText(mOutStringBuffer);
  	            v.playSoundEffect(SoundEffectConstants.CLICK);
            }
        });
        

        // Initialize the send button with a listener that for click events
        mSendButton = findViewById(R.id.button_send);
        mSendButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Send a message using content of the edit text widget
                at_cmd = mOutEditText.getText().toString();
                copy_at_cmd=at_cmd;
                // Only Enter adds the "\n" that Return_flag marks for the echo.
                Return_flag=false;
                
                
                // Any protocol value other than "TCP" takes the datagram path.
                if (TCP_or_UDP.equals("TCP"))
                {
                	
                	TCPAsyncTask TCPtask=new TCPAsyncTask();
                	// The thread pool executor lets a send run beside the long-running receive
                	// task; on AsyncTask's default serial executor the send would wait until the
                	// receive loop finished.
                	TCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
            	{
                	ATcommandThread mATcommandThread= new ATcommandThread();
                    mATcommandThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            	}
                // Selection stays off while the log is being rewritten; touching the log turns it
                // back on through the touch listener below.
                mConversationTextView.setTextIsSelectable(false); 
            }
        });

        mConversationTextView = findViewById(R.id.ConversationText);
        mConversationScrollView = findViewById(R.id.scrollView1);
        
        // On ACTION_DOWN, text selection is switched on just before the view handles the touch;
        // the case falls into default, and returning false leaves the touch to the TextView
        // itself.
        mConversationTextView.setOnTouchListener(new OnTouchListener() {  
            @Override  
            public boolean onTouch(View v, MotionEvent event) {  
               switch (event.getAction()) {  
               case MotionEvent.ACTION_DOWN:  
                   mConversationTextView.setTextIsSelectable(true);  
               default:  
                   break;  
               }  
               return false;  
            }  
        });
        
        
       // Custom selection menu for the log: cut and paste are removed because the log is not meant
       // to be edited, and onActionItemClicked returns false so the remaining items keep their
       // default handling.
       mConversationTextView.setCustomSelectionActionModeCallback (new ActionMode.Callback () 
    	 {
    	      public boolean onPrepareActionMode(ActionMode mode, Menu menu) 
    	      {
    	        return true;
    	      }
    	      public void onDestroyActionMode(ActionMode mode) 
    	      {
    	      }
    	      public boolean onCreateActionMode(ActionMode mode, Menu menu) 
    	      {
    	        menu.removeItem(android.R.id.cut);
    	        menu.removeItem(android.R.id.paste);
    	        return true;
    	      }
    	      public boolean onActionItemClicked(ActionMode mode, MenuItem item) 
    	      {
    	        return false;
    	      }
    	    });
       
       AsciiChangeButton = findViewById(R.id.button_ascii_change);
       HexChangeButton = findViewById(R.id.button_hex_change);
       
       	// This button is shown while ASCII mode is active; a click switches to hex (CODE_List 1)
       	// and swaps which button is visible. The subtitle is then rebuilt from correct_flag as
       	// onResume left it, using the same branches onResume uses.
       	AsciiChangeButton.setOnClickListener(new OnClickListener() {
       	
            public void onClick(View v) {
            	HexChangeButton.setVisibility(View.VISIBLE);
		        AsciiChangeButton.setVisibility(View.GONE);
		        main_Layout.invalidate();
		        CODE_List=1;
                if(correct_flag==0)
        	       {
            		   // CODE_List was set to 1 just above, so each CODE_List check in this
            		   // listener picks the HEX text.
            		   if (TCP_or_UDP.equals("TCP"))
               		   {
            			
            			if(CODE_List==0)
   	               		 setStatus(IP_data+":"+Port_data+" /TCP  ASCII");
   	               		else
   	               		 setStatus(IP_data+":"+Port_data+" /TCP  HEX");
            		   
            			// In server mode this second setStatus replaces the first subtitle, so
            			// only the listening port is shown.
            			if(SERVER_or_CLIENT.equals("SERVER"))
   	               		{
   	               			if(CODE_List==0)
   	               				setStatus("TCP server : "+Port_data+"  ASCII");
   	               			else
   	               				setStatus("TCP server : "+Port_data+"  HEX");
   	               		}
               		   }
            		   else if (TCP_or_UDP.equals("UDP"))
               		   {
            			if(CODE_List==0)
   	               		 setStatus(IP_data+":"+Port_data+" /UDP  ASCII");
   	               		else
   	               		 setStatus(IP_data+":"+Port_data+" /UDP  HEX");
               		   }
        	}
        	else if(correct_flag==2)
        	{
        		// A TCP server needs no target address, so correct_flag 2 still shows the normal
        		// server status there.
        		if(TCP_or_UDP.equals("TCP")&&SERVER_or_CLIENT.equals("SERVER"))
        			{
		               	if(CODE_List==0)
		               		setStatus("TCP server : "+Port_data+"  ASCII");
		               	else
		               		setStatus("TCP server : "+Port_data+"  HEX");
        			}
        		else
        			{
		            	if(CODE_List==0)
		            	{
		            		setStatus("Error! Plese enter correct IP or Domain Name  ASCII");
		            	}
		            	else
		            	{
		            		setStatus("Error! Plese enter correct IP or Domain Name  HEX");
		            	}
		               Toast.makeText(getApplicationContext(), "Plese enter correct IP or Domain Name ", Toast.LENGTH_SHORT).show();
        			}
        	}
        	else if(correct_flag==1)
        	{
        		// Reached when onResume counted exactly one port above 65535 and found the target
        		// valid.
        		if(CODE_List==0)
         		 setStatus("Error! Plese enter correct Port  ASCII");
	            else
	             setStatus("Error! Plese enter correct Port  HEX");
        		Toast.makeText(getApplicationContext(), "Plese enter correct Port", Toast.LENGTH_SHORT).show();
        	}
        	else
        	{
        		
	        	// Reached for correct_flag 3, where onResume marked the target bad (2) and then
	        	// counted a port above 65535 (plus 1).
	        	if(CODE_List==0)
	            {
	             setStatus("Error! Plese enter correct IP  or Domain Name & Port  ASCII");
	            }
	            else
	            {
	             setStatus("Error! Plese enter correct IP  or Domain Name & Port  HEX");
	            }
	            Toast.makeText(getApplicationContext(), "Plese enter correct IP  or Domain Name & Port", Toast.LENGTH_SHORT).show();
        	}
            }
        });
       
       // Mirror of the listener above: shown in hex mode, a click returns to ASCII (CODE_List 0),
       // so every CODE_List check below picks the ASCII text.
       HexChangeButton.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {
               AsciiChangeButton.setVisibility(View.VISIBLE);
	           HexChangeButton.setVisibility(View.GONE);
	           main_Layout.invalidate();
	           CODE_List=0;
               if(correct_flag==0)
           	       {
               		if (TCP_or_UDP.equals("TCP"))
               		{
               			if(CODE_List==0)
               	            setStatus(IP_data+":"+Port_data+" /TCP  ASCII");
               	            else
               	             setStatus(IP_data+":"+Port_data+" /TCP  HEX");
               		
               			if(SERVER_or_CLIENT.equals("SERVER"))
               			{
               			if(CODE_List==0)
               				setStatus("TCP server : "+Port_data+"  ASCII");
               			else
               				setStatus("TCP server : "+Port_data+"  HEX");
               			}
               		}
               		else if (TCP_or_UDP.equals("UDP"))
               		{
               			if(CODE_List==0)
               	        setStatus(IP_data+":"+Port_data+" /UDP  ASCII");
               	     else
               	      setStatus(IP_data+":"+Port_data+" /UDP  HEX");
               		}
           	    }
       	   else if(correct_flag==2)
       	   {
       		  if(TCP_or_UDP.equals("TCP")&&SERVER_or_CLIENT.equals("SERVER"))
       			{
       		
               	if(CODE_List==0)
               		setStatus("TCP server : "+Port_data+"  ASCII");
               	else
               		setStatus("TCP server : "+Port_data+"  HEX");
       			}
       		  else
       			{
               	if(CODE_List==0)
               	{
               		setStatus("Error! Plese enter correct IP or Domain Name  ASCII");
               	}
               	else
               	{
               		setStatus("Error! Plese enter correct IP or Domain Name  HEX");
               	}
               Toast.makeText(getApplicationContext(), "Plese enter correct IP or Domain Name ", Toast.LENGTH_SHORT).show();
       			}
       	   }
       	   else if (correct_flag==1)
       	   {
       		   if(CODE_List==0)
           		 setStatus("Error! Plese enter correct Port  ASCII");
               else
                setStatus("Error! Plese enter correct Port  HEX");
           		Toast.makeText(getApplicationContext(), "Plese enter correct Port", Toast.LENGTH_SHORT).show();
       	   }
       	   else
       	   {
       	   
           if(CODE_List==0)
           {
           	setStatus("Error! Plese enter correct IP  or Domain Name & Port  ASCII");
           }
           else
           {
           	setStatus("Error! Plese enter correct IP  or Domain Name & Port  HEX");
           }
           Toast.makeText(getApplicationContext(), "Plese enter correct IP  or Domain Name & Port", Toast.LENGTH_SHORT).show();
       	   }
           }
       });
       
       // Shown only in TCP mode; rcvTCP hides it once a socket exists and its onCancelled shows it
       // again, so the user can reconnect after a drop or a failed connect.
       TCP_connect = findViewById(R.id.TCP_connect);
       
       TCP_connect.setOnClickListener(new OnClickListener() {                  
           public void onClick(View v) {
           	// Ignored while a receive task has this flag cleared, or while a server still listens,
           	// so only one TCP receiver runs at a time.
           	if(Req_rcvTCPtask&&serverSocket==null)
           	{
           	// A fresh task each time, since an AsyncTask instance can be executed only once.
           	rcvTCPtask = new rcvTCP();
     		rcvTCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
           	}
           	}
       });
       
       // Write placeholder "temp" files to internal and external storage
       try
       {
    	   // Overwrites the private file "temp" on each create; any failure is swallowed by the
    	   // empty catch.
    	   FileOutputStream outStream = openFileOutput("temp", Context.MODE_PRIVATE);
    	   BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter 
    			   (outStream,"UTF-8"));
    	   outBW.write("reserved");
    	   outBW.close();
       }
       catch (Exception e2) {}
       
       try
       {
    	   // File drops the trailing slash, so this names a file "temp" inside TerminalLog; mkdir
    	   // on the parent creates only the TerminalLog folder, one level deep, and any failure on
    	   // the way is swallowed below.
    	   File dir_external = new File(Environment.getExternalStorageDirectory()+"/TerminalLog/temp/");
    	   if(!dir_external.exists()){
    		   dir_external.getParentFile().mkdir();
    	   }
    	   // false means the file is overwritten, not appended.
    	   FileOutputStream outStream=new FileOutputStream(dir_external,false);
    	   BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter 
    			   (outStream,"UTF-8"));
    	   outBW.write("reserved");
    	   outBW.flush();
    	   outBW.close();
       }
       catch (Exception e2) {}
       
       // Indices 1 to 5 are used; slot 0 of Terminal_Buttons and of each Terminal_btn_CMD row
       // stays null.
       Terminal_btn_layout = findViewById(R.id.terminal_buttons);
       Terminal_Buttons[1] = findViewById(R.id.terminal_button1);
       Terminal_Buttons[2] = findViewById(R.id.terminal_button2);
       Terminal_Buttons[3] = findViewById(R.id.terminal_button3);
       Terminal_Buttons[4] = findViewById(R.id.terminal_button4);
       Terminal_Buttons[5] = findViewById(R.id.terminal_button5);
       
       // Integer rather than int so that toString() gives the tag; the "def" and "FF" commands
       // apply until onResume loads saved ones for the visible buttons.
       for(Integer i=1; i<6; i++)
       {
    	   Terminal_btn_CMD[0][i]="def";
    	   Terminal_btn_CMD[1][i]="FF";
    	   Terminal_Buttons[i].setTag(i.toString());
    	   Terminal_Buttons[i].setOnClickListener(new OnClickListener() {
    		   public void onClick(View v) {
    			   // The tag set above maps the clicked view back to its column in
    			   // Terminal_btn_CMD; row 0 holds the ASCII command and row 1 the hex one, chosen
    			   // by the current CODE_List.
    			   String tag=(String)v.getTag();
    			   int tag_int=Integer.parseInt(tag);
    			   if(CODE_List==0)
    				   at_cmd=Terminal_btn_CMD[0][tag_int];
    			   else
    				   at_cmd=Terminal_btn_CMD[1][tag_int];
    			   copy_at_cmd=at_cmd;
    			   Return_flag=false;
    			   
    			   if (TCP_or_UDP.equals("TCP"))
    			   {
    				   TCPAsyncTask TCPtask=new TCPAsyncTask();
    				   TCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    			   }
    			   else
    			   {
    				   ATcommandThread mATcommandThread= new ATcommandThread();
    				   mATcommandThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    			   }
    			   mConversationTextView.setTextIsSelectable(false); 
    		   }
    	   });
       }
       
       // Four extra send rows, indices 1 to 4, each with its own box, send button and clear
       // button; slot 0 of each array stays null and the main box is handled separately.
       Added_OutEditText[1] = findViewById(R.id.edit_text_out_1);
       Added_OutEditText[2] = findViewById(R.id.edit_text_out_2);
       Added_OutEditText[3] = findViewById(R.id.edit_text_out_3);
       Added_OutEditText[4] = findViewById(R.id.edit_text_out_4);
       Added_SendButton[1] = findViewById(R.id.button_send_1);
       Added_SendButton[2] = findViewById(R.id.button_send_2);
       Added_SendButton[3] = findViewById(R.id.button_send_3);
       Added_SendButton[4] = findViewById(R.id.button_send_4);
       Added_Clear_Button[1] = findViewById(R.id.clear_text_button_1);
       Added_Clear_Button[2] = findViewById(R.id.clear_text_button_2);
       Added_Clear_Button[3] = findViewById(R.id.clear_text_button_3);
       Added_Clear_Button[4] = findViewById(R.id.clear_text_button_4);
       TextBox_layout[1] = findViewById(R.id.textbox_layout_1);
       TextBox_layout[2] = findViewById(R.id.textbox_layout_2);
       TextBox_layout[3] = findViewById(R.id.textbox_layout_3);
       TextBox_layout[4] = findViewById(R.id.textbox_layout_4);
       
       for(Integer i=1; i<5; i++)
       {
    	   Added_OutEditText[i].setTag(i.toString());
    	   Added_SendButton[i].setTag(i.toString());
    	   Added_Clear_Button[i].setTag(i.toString());
    	   
    	   // Enter in an extra box behaves like Enter in the main box: in ASCII mode "\n" is
    	   // appended and Return_flag set so the echo shows a return mark; in hex mode the text is
    	   // sent as typed.
    	   Added_OutEditText[i].setOnEditorActionListener(new TextView.OnEditorActionListener() {
    		   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    			   // A hardware Enter arrives as IME_NULL twice, for key down and for key up;
    			   // acting only on ACTION_UP sends once per press.
    			   if (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_UP) {
    				   String tag=(String)view.getTag();
    				   int tag_int=Integer.parseInt(tag);
    				   at_cmd=Added_OutEditText[tag_int].getText().toString();
    				   if(CODE_List==0)
    				   {
    					   at_cmd=at_cmd+"\n";
    					   Return_flag=true;
    				   }
    				   copy_at_cmd=at_cmd;
    				   
    				   if (TCP_or_UDP.equals("TCP"))
    				   {
    					   TCPAsyncTask TCPtask=new TCPAsyncTask();
    					   TCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    				   }
    				   else
    				   {
    					   ATcommandThread mATcommandThread= new ATcommandThread();
    					   mATcommandThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    				   }
    			   }
    			   if(D) Log.i(TAG, "END onEditorAction");
    			   // Returning true marks every editor action as consumed, whether or not a send
    			   // was started.
    			   return true;
    		   }
    	   });
    	   
    	   Added_SendButton[i].setOnClickListener(new OnClickListener() {
    		   public void onClick(View v) {
    			   String tag=(String)v.getTag();
    			   int tag_int=Integer.parseInt(tag);
    			   // The tag names which extra box to read; unlike Enter, no newline is added
    			   // here.
    			   at_cmd=Added_OutEditText[tag_int].getText().toString();
    			   copy_at_cmd=at_cmd;
    			   Return_flag=false;
    			   
    			   if (TCP_or_UDP.equals("TCP"))
    			   {
    				   TCPAsyncTask TCPtask=new TCPAsyncTask();
    				   TCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    			   }
    			   else
    			   {
    				   ATcommandThread mATcommandThread= new ATcommandThread();
    				   mATcommandThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    			   }
    			   mConversationTextView.setTextIsSelectable(false); 
    		   }
    	   });
    	   
    	   Added_Clear_Button[i].setOnClickListener(new OnClickListener() {
    		   public void onClick(View v) {
    			   String tag=(String)v.getTag();
    			   int tag_int=Integer.parseInt(tag);
    			   // Clears the box matched by the tag, using the same shared empty buffer as the
    			   // main clear button.
    			   mOutStringBuffer.setLength(0);
    			   Added_OutEditText[tag_int].setText(mOutStringBuffer);
    			   v.playSoundEffect(SoundEffectConstants.CLICK);
    		   }
    	   });
       }
       
       // Asks the ads library to fill the banner in the layout using a default request.
       AdView mAdView = findViewById(R.id.adView);
       AdRequest adRequest = new AdRequest.Builder().build();
       mAdView.loadAd(adRequest);
    }

	@Override
    public void onStart() {
        super.onStart();
        if(D) Log.e(TAG, "++ ON START ++");
        
    }

    
	/**
	 * When set, a timestamp line is added after each received chunk and after each echo.
	 */
	boolean logSendTime_switch;
   	boolean btn_switch;
   	/**
   	 * Local echo of sent data; onResume reads it with default true.
   	 */
   	boolean echo_switch;
   	private int echo_flag;
   	/**
   	 * Target port for UDP sends and for the TCP connect or listen; onResume clamps values above
   	 * 65535 to 65535.
   	 */
   	private int port=8080;
	/**
	 * UDP listen port, read only in UDP mode and clamped the same way as port.
	 */
	int incoming_port;
	private Exception error;
	String Incoming_Port_data="";
	private int UDPwaitFlag=0;
	/**
	 * When true in TCP server mode, the client's address is added to the log after each chunk and
	 * each echo.
	 */
	private Boolean TCP_SERVERsClient;
	/**
	 * "TCP", or the "UDP" default from the tcp/udp_key preference; each send listener switches on
	 * it.
	 */
	String TCP_or_UDP="UDP";
	private String[] IP_key=new String[5];
	private String[] Port_key=new String[5];
	private String server="";
	/**
	 * Text being sent; the send task converts it in place, and the echo runnable then replaces it
	 * with the display form.
	 */
	private String at_cmd="";
	private String copy_at_cmd="";
	public String IP_data="";
	public String Port_data="";
	/**
	 * Data mode for sending and display: 0 is ASCII and 1 is hex. onResume resets it to 0.
	 */
	int CODE_List=0;
	private String SERVER_or_CLIENT="";
	private String ToastMessageforError="";
	private LinearLayout[] TextBox_layout=new LinearLayout[5];
	
	/**
	 * When 1 after a send, the main box is cleared and the flag reset.
	 */
	int Send_flag=0;
	private Button[] Terminal_Buttons=new Button[6];
	/**
	 * Command text per button: [0][i] is used in ASCII mode and [1][i] in hex mode.
	 */
	private String[][] Terminal_btn_CMD=new String[2][6];
	private String Code_Status="";
	/**
	 * The whole log as one String; every chunk and echo extends it and the view is given the full
	 * text again. Save writes it, load replaces it and LOG_Clear empties it.
	 */
	private String ConversationBuffer="";
	/**
	 * Settings check result from onResume: 0 when ports and target were accepted, otherwise the
	 * port count and target mark set there; the status branches read it.
	 */
	private int correct_flag=0;
	/**
	 * Set to 1 by a send task after a successful write and reset to 0 by the echo runnable; the
	 * echo appears only while it is 1.
	 */
	private int send_OK=0;
	/**
	 * Set false when hex text could not be parsed; the send step is then skipped.
	 */
	private Boolean isHexCode=true;
	/**
	 * Set by rcvUDP's loop before each receive; the next echo adds an extra blank line and clears
	 * it.
	 */
	private Boolean ReadFlag=false;
	/**
	 * Byte offset inside the chunk being shown in hex; reset to 0 at the start of each chunk and
	 * by a 0x0C clear.
	 */
	private int ReadAddress=0;
	/**
	 * Hex layout from the Hex_Address_key setting: 0 shows no addresses, 1 eight bytes per line, 2
	 * sixteen bytes per line.
	 */
	private int Hex_Address_List=0;
	private String at_cmd_Buff="";
	/**
	 * Bytes of the last hex send, read later by the echo runnable.
	 */
	private byte[] Hex_buffer=null;
	private int NewLineCode=0;
	/**
	 * Newline handling on send: 0 leaves "\n" as is, 1 turns it into "\r", 2 into "\r\n".
	 */
	private int NewLineCode_send=0;
	/**
	 * Newline handling on receive: 0 turns "\n" into "\r\n", 1 turns "\r" into "\r\n", 2 leaves
	 * the text unchanged.
	 */
	private int NewLineCode_received=0;
	/**
	 * True when Enter appended "\n" to the text; the ASCII echo then swaps that last character for
	 * a return mark and clears the flag.
	 */
	private Boolean Return_flag=false;
    private EditText[] Added_OutEditText=new EditText[5];
    private Button[] Added_SendButton=new Button[5];
    private Button[] Added_Clear_Button=new Button[5];
    
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    /**
     * Byte count of the last TCP read; -1 at end of stream.
     */
    private int size_rcvTCP=0;
    int size_rcvTCP_clone=0;
    
    /**
     * Set while a chunk's first byte was handled as a clear code, so that chunk is not appended;
     * reset after each chunk.
     */
    private Boolean ClearDone_bool=false;
    /**
     * Enables the 0x0C and 0x08 handling of incoming chunks.
     */
    private Boolean ClearCode_enable=false;
    
    /**
     * The "ip:port" entry that is checked against, and added to, the IpHistory file.
     */
    private String Ip_Data_str="";
    /**
     * Set in onResume when the settings check failed, which skips the history update.
     */
    private Boolean IpHistory_bool=false;
    /**
     * False from the start of rcvTCP until its onCancelled runs on the UI thread; TCP_connect
     * starts a new receiver only while it is true.
     */
    private Boolean Req_rcvTCPtask=true;
    /**
     * Set once rcvTCP has a connected socket; reset on cancel or on a failed send.
     */
    Boolean Global_Socket_Made=false;
    Handler testhandler;
    
    /**
     * Reloads every setting on each resume, including the return from the settings screens. It
     * resets the mode to ASCII, checks target and ports into correct_flag, updates the subtitle
     * and the IP history, and starts a new receive task for the current protocol.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        if(D) Log.e(TAG, "+ ON RESUME +");
        logSendTime_switch=preference.getBoolean("log_sendtime",false);
        ClearCode_enable=preference.getBoolean("ClearCode_key",false);
        echo_switch=preference.getBoolean("local_echo_switch", true);
        TCP_SERVERsClient=preference.getBoolean("TCP_SERVER_config", false);
		// Returning to the screen always starts in ASCII mode, so the mode buttons and CODE_List
		// are reset together.
		AsciiChangeButton.setVisibility(View.VISIBLE);
		HexChangeButton.setVisibility(View.GONE);
        CODE_List=0;
        
        TCP_or_UDP=preference.getString("tcp/udp_key", "UDP");
       
        SERVER_or_CLIENT=preference.getString("TCP_Client_Server_key", "CLIENT");
        
        IP_data=preference.getString("IP_key","192.168.1.1");
        correct_flag=0;
        
        // An empty target is replaced by the default, and the default is written back.
        if(IP_data.equals(""))
        {
        	IP_data="192.168.1.1";
        	editor.putString("IP_key", "192.168.1.1");
        	editor.commit();
        }
        
        // The incoming port matters only for UDP, so it is read and checked only in that mode.
        if(TCP_or_UDP.equals("UDP"))
        {
        Incoming_Port_data =preference.getString("Incoming_PORT_key", "8080");
        if (Incoming_Port_data.equals("")) 
        	{
        		Incoming_Port_data ="8080";
            	editor.putString("Incoming_PORT_key", "8080");
            	editor.commit();
        	}
        	// Values above 65535 are clamped and counted: "70000" gives incoming_port 65535 and
        	// correct_flag 1.
        	if(Integer.parseInt(Incoming_Port_data)>65535)
        		{
        		 incoming_port=65535;
        		correct_flag++;
        		}
        	else 
        		incoming_port=Integer.parseInt( Incoming_Port_data);
        }

        
       	try
        {
       		if (preference.getBoolean("Target_Correct_Flag", true))
       			server=preference.getString("IP_key", "192.168.1.1");
       		else
       			{
       				server="0.0.0.0";
       				correct_flag=2;
       			}
        }
        catch (Exception e1)
        {
        	// An exception while reading these preferences is handled the same way, and the flag
        	// is then stored as false.
        	server="0.0.0.0";
        	correct_flag=2;
        	editor.putBoolean("Target_Correct_Flag",false);
        	editor.commit();
        }
        Port_data=preference.getString("PORT_key", "8080");
        if(Port_data.equals(""))
        	{
        		Port_data="8080";
            	editor.putString("PORT_key", "8080");
            	editor.commit();
        	}
        // Adds 1 for an out-of-range target port: a bad target (2) plus a port of "70000" gives
        // correct_flag 3.
        if(Integer.parseInt(Port_data)>65535)
    		{
    		 port=65535;
    		correct_flag++;
    		}
    	else 
    		port=Integer.parseInt(Port_data);
        
       
        // With accepted settings the subtitle shows "ip:port /TCP" or "ip:port /UDP", always with
        // ASCII here because CODE_List was just reset.
        if(correct_flag==0)
        {
        	if (TCP_or_UDP.equals("TCP"))
       		{
        		
       			if(CODE_List==0)
       	            setStatus(IP_data+":"+Port_data+" /TCP  ASCII");
       	            else
       	             setStatus(IP_data+":"+Port_data+" /TCP  HEX");

       			
       			// In server mode the listening port replaces the client subtitle.
       			if(SERVER_or_CLIENT.equals("SERVER"))
       				if(CODE_List==0)
       					setStatus("TCP server : "+Port_data+"  ASCII");
       				else
       					setStatus("TCP server : "+Port_data+"  HEX");

       		}
       		else if (TCP_or_UDP.equals("UDP"))
       		{
       			if(CODE_List==0)
               	        setStatus(IP_data+":"+Port_data+" /UDP  ASCII");
               	     else
               	      setStatus(IP_data+":"+Port_data+" /UDP  HEX");
       		}
        // Only accepted settings are recorded in the IP history below.
        Ip_Data_str=IP_data+":"+Port_data;
        IpHistory_bool=false;
        }
        else if(correct_flag==2)
        {
        
        	// Any failed check sets IpHistory_bool, so the history file is left alone.
        	IpHistory_bool=true;
        	if(TCP_or_UDP.equals("TCP")&&SERVER_or_CLIENT.equals("SERVER"))
				{
		               	if(CODE_List==0)
		               		setStatus("TCP server : "+Port_data+"  ASCII");
		               	else
		               		setStatus("TCP server : "+Port_data+"  HEX");
				}
			else
				{
		            	if(CODE_List==0)
		            	{
		            		setStatus("Error! Plese enter correct IP or Domain Name  ASCII");
		            	}
		            	else
		            	{
		            		setStatus("Error! Plese enter correct IP or Domain Name  HEX");
		            	}
		               Toast.makeText(getApplicationContext(), "Plese enter correct IP or Domain Name ", Toast.LENGTH_SHORT).show();
				}
        }
        else if(correct_flag==1)
        {
        	IpHistory_bool=true;
        	if(CODE_List==0)
        		setStatus("Error! Plese enter correct Port  ASCII");
	         else
	           setStatus("Error! Plese enter correct Port  HEX");
	   		Toast.makeText(getApplicationContext(), "Plese enter correct Port", Toast.LENGTH_SHORT).show();
        	}
       else
       	{
       	IpHistory_bool=true;
	   if(CODE_List==0)
	   {
	      setStatus("Error! Plese enter correct IP  or Domain Name & Port  ASCII");
	   }
	   else
	   {
	     setStatus("Error! Plese enter correct IP or Domain Name & Port  HEX");
	   }
	    Toast.makeText(getApplicationContext(), "Plese enter correct IP or Domain Name & Port", Toast.LENGTH_SHORT).show();
       	}
        
        // Restarts hex offsets and reloads the hex layout; any value other than the two listed,
        // including empty, means no addresses.
        ReadAddress=0;
        String  Hex_Address_List_val=preference.getString("Hex_Address_key", "");
        if(Hex_Address_List_val.equals("8 bytes/line"))
        	Hex_Address_List=1;
        else if(Hex_Address_List_val.equals("16 bytes/line"))
        	Hex_Address_List=2;
        else
        	Hex_Address_List=0;
        
        // "LF" maps to 0, "CR" to 1, and anything else, including empty, to 2.
        String NewLineCode_val=preference.getString("newline_send_key", "");
        if(NewLineCode_val.equals("LF"))
        	NewLineCode_send=0;
        else if(NewLineCode_val.equals("CR"))
        	NewLineCode_send=1;
        else 
        	NewLineCode_send=2;
   
        NewLineCode_val=preference.getString("newline_received_key", "");
        if(NewLineCode_val.equals("LF"))
        	NewLineCode_received=0;
        else if(NewLineCode_val.equals("CR"))
        	NewLineCode_received=1;
        else 
        	NewLineCode_received=2;
       
        
        // A non-numeric size falls back to 14, and the fallback is stored.
        int log_text_size;
        try
         {
        	log_text_size = Integer.parseInt(preference.getString("log_text_size_key", "14"));
        }
        catch (Exception e1)
         {
        	log_text_size = 14;
        	editor.putString("log_text_size_key", "14");
        	editor.commit();
        }
        
        mConversationTextView.setTextSize(log_text_size);
        
      boolean terminal_btn=preference.getBoolean("terminal_buttons_switch", false);
      if(terminal_btn)
      {
    	  Terminal_btn_layout.setVisibility(View.VISIBLE);
    	 
    	  // Visible buttons get their saved label and both commands; hidden ones are INVISIBLE,
    	  // not GONE, so the others keep their places in the row.
    	  for(Integer i=1; i<6; i++)
          {
        	  if(preference.getBoolean("terminal_btnVISIBLE"+i.toString(),false))
        	  {
        		  Terminal_Buttons[i].setVisibility(View.VISIBLE);
        		 Terminal_Buttons[i].setText(preference.getString("terminal_btnNAME"+i.toString(),"Button"));
        		  Terminal_btn_CMD[0][i]=preference.getString("terminal_btnCODE"+i.toString(),"def");
        		  Terminal_btn_CMD[1][i]=preference.getString("terminal_HbtnCODE"+i.toString(),"FF");
        	  }
        	  else
        		  Terminal_Buttons[i].setVisibility(View.INVISIBLE); 
          }
      
      }
      else
    	   Terminal_btn_layout.setVisibility(View.GONE);
      
      // "1" hides all four extra rows and each step up shows one more; any other value, such as
      // "5", shows all four.
      String TextBox_Quantity=preference.getString("quantity_of_textbox_key","1");
      if(TextBox_Quantity.equals("1"))
      {
    	  TextBox_layout[1].setVisibility(View.GONE);
    	  TextBox_layout[2].setVisibility(View.GONE);
    	  TextBox_layout[3].setVisibility(View.GONE);
    	  TextBox_layout[4].setVisibility(View.GONE);
      }
      else if(TextBox_Quantity.equals("2"))
      {
    	  TextBox_layout[1].setVisibility(View.VISIBLE);
    	  TextBox_layout[2].setVisibility(View.GONE);
    	  TextBox_layout[3].setVisibility(View.GONE);
    	  TextBox_layout[4].setVisibility(View.GONE);
      }
      else if(TextBox_Quantity.equals("3"))
      {
    	  TextBox_layout[1].setVisibility(View.VISIBLE);
    	  TextBox_layout[2].setVisibility(View.VISIBLE);
    	  TextBox_layout[3].setVisibility(View.GONE);
    	  TextBox_layout[4].setVisibility(View.GONE);
      }
      else if(TextBox_Quantity.equals("4"))
      {
    	  TextBox_layout[1].setVisibility(View.VISIBLE);
    	  TextBox_layout[2].setVisibility(View.VISIBLE);
    	  TextBox_layout[3].setVisibility(View.VISIBLE);
    	  TextBox_layout[4].setVisibility(View.GONE);
      }
      else
      {
    	  TextBox_layout[1].setVisibility(View.VISIBLE);
    	  TextBox_layout[2].setVisibility(View.VISIBLE);
    	  TextBox_layout[3].setVisibility(View.VISIBLE);
    	  TextBox_layout[4].setVisibility(View.VISIBLE);
      }
       
     // Keeps the screen on only while the setting is on; otherwise the flag is cleared, so a
     // change takes effect on return.
     if(preference.getBoolean("prevent_sleep_key",false))
    	 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
     else
    	 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	 
     try
     {
      // A white background pairs with black text and a dark background with light grey text,
      // applied to the log and every input box; a failure is shown as a toast.
      if(preference.getBoolean("white_background_key",false))
      {
    	  main_Layout.setBackgroundResource(R.drawable.screen_background_holo_light);
    	  
    	  int color_data=Color.BLACK;
    	  mConversationTextView.setTextColor(color_data);
    	  mOutEditText.setTextColor(color_data);
    	  

    	  for(Integer i=1; i<5; i++)
    		  Added_OutEditText[i].setTextColor(color_data);
    	  
      }
      else
      {
    	  main_Layout.setBackgroundResource(R.drawable.screen_background_holo_dark);
    	  
    	  int color_data=0xFFF3F3F3;
    	  mConversationTextView.setTextColor(color_data);
    	  mOutEditText.setTextColor(color_data);

    	  for(Integer i=1; i<5; i++)
    		  Added_OutEditText[i].setTextColor(color_data);
    	  
      }
     }
     catch (Exception e1)
     {
    	 Toast.makeText(this, e1.toString(), Toast.LENGTH_SHORT).show();
     }
      
        // UDP needs no connect button; a new rcvUDP binds incoming_port and listens until onPause
        // closes its socket.
        if(TCP_or_UDP.equals("UDP"))
        {
        	TCP_connect.setVisibility(View.GONE);
        	try
        	{
        	rcvUDPtask = new rcvUDP();
        	rcvUDPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Exception e1)
        {
			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_SHORT).show();
		}
        }
        else
        {
        	// TCP starts from a clean state: the flags are reset and a new rcvTCP connects as a
        	// client, or listens as a server, right away.
        	Global_Socket_Made=false;
        	Req_rcvTCPtask=true;
        	TCP_connect.setVisibility(View.VISIBLE);
        	mConversationTextView.setTextIsSelectable(false); 
            rcvTCPtask = new rcvTCP();
        	rcvTCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        
        // The IpHistory file holds comma-terminated "ip:port" entries. The current entry is
        // appended when no exact match exists. If the file is missing it is created with the
        // entry, and the write after it then stores the same single entry again.
        String IpHistory_str="";
    	Boolean IpHistory_same=false;
    	if(!IpHistory_bool)
    	{
    	try{
    		FileInputStream fileInputStream = openFileInput("IpHistory"); 
    			// available() serves as the file length for this local file, so the whole history
    			// is read in one call.
    			byte[] readBytes = new byte[fileInputStream.available()];
    			fileInputStream.read(readBytes);
    			fileInputStream.close();
    			IpHistory_str = new String(readBytes);	
    			String[] strAry = IpHistory_str.split(",");

    			for(int i = 0; i < strAry.length; i++) {
    				if(Ip_Data_str.equals(strAry[i]))
    					IpHistory_same=true;
    			}

    		}
    		catch (FileNotFoundException e1){	
    			try
    			{
    				FileOutputStream outStream = openFileOutput("IpHistory", Context.MODE_PRIVATE);
    				BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter 
    										(outStream,"UTF-8"));
    									
    				outBW.write(Ip_Data_str+",");
    				outBW.flush();
    				outBW.close();
    			}
    			catch (Exception ee)	{
    				ee.printStackTrace();
    			}
    			}
    		catch (Exception e1)
    		{
    			Toast.makeText(getBaseContext(),e1.getMessage(), Toast.LENGTH_LONG).show();
    		}
    		
    		if(!IpHistory_same)
    		{
    		    try{
    	
    			// MODE_PRIVATE overwrites, so the old content is written back with the new entry
    			// added at the end.
    			FileOutputStream outStream = openFileOutput("IpHistory", Context.MODE_PRIVATE);
    			BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter 
    									(outStream,"UTF-8"));
    									
    			outBW.write(IpHistory_str+Ip_Data_str+",");
    			outBW.flush();
    			outBW.close();
    			
    		    	}
    		    catch (Exception e1) 
    		    	{
    		    	e1.printStackTrace();
    		    	}
    		}
    	}
    	IpHistory_bool=false;
    	
    
	}
    
    /**
     * Called from worker threads; the exception is kept in a field for the runnable, which reads
     * it when it runs, so the latest stored exception is the one shown.
     */
    public void ErrorToast(Exception e)
    {
    	error = e;
    	runOnUiThread(new Runnable() { //Running on the UI thread
            public void run() {
            	
            	Toast.makeText(BluetoothChat.this, error.toString(), Toast.LENGTH_LONG).show();
            	
            }
    	});
    }
    
    /**
     * Same pattern for a plain message, shown as a short toast.
     */
    public void ErrorToast_Str(String ToastMessage)
    {
    	ToastMessageforError=ToastMessage;
    	runOnUiThread(new Runnable() { //Running on the UI thread
            public void run() {
            	
            	Toast.makeText(BluetoothChat.this, ToastMessageforError, Toast.LENGTH_SHORT).show();
            	
            }
    	});
    }
    
    /**
     * Closing the sockets here is what ends the receive tasks; onResume starts fresh ones.
     */
    @Override
    public synchronized void onPause() {
        super.onPause();
        if(D) Log.e(TAG, "- ON PAUSE -");
        
        if(TCP_or_UDP.equals("UDP"))
        {
        	// A closed socket makes a blocked receive() throw, so rcvUDP shows "Socket closed" and
        	// returns.
        	if (receiveSocket!=null) 
	    	{
	        	receiveSocket.close();
	        	receiveSocket=null;
	    	}
        }
        else
        {
        	// cancel(true) interrupts the thread, but a blocked java.net socket read or accept()
        	// does not react to interruption. Closing TCPsocket and serverSocket below is what
        	// makes read() or accept() throw, so the task can end.
        	rcvTCPtask.cancel(true);
        	Log.e(TAG, "Cancelled - onPause()");
        	if (TCPsocket!=null) {
            	try {
				TCPsocket.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
            	// With TCPsocket null, a later TCPAsyncTask fails at getOutputStream and reports
            	// "not connected".
            	TCPsocket=null;
        	}
        	if (serverSocket!=null) {
            	try {
            		serverSocket.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
            	serverSocket=null;
        	}
        	
        }
        
    }

    @Override
    public void onStop() {
        super.onStop();
        if(D) Log.e(TAG, "-- ON STOP --");
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(D) Log.e(TAG, "--- ON DESTROY ---");
       
    }


	
    // The action listener for the EditText widget, to listen for the return key
    private TextView.OnEditorActionListener mWriteListener =
        new TextView.OnEditorActionListener() {
        // Enter in the main box. In ASCII mode "\n" is appended and Return_flag set: "AT" is sent
        // as "AT\n", or as "AT\r" with the CR send setting, and echoed as "AT↵". In hex mode the
        // text is sent as typed and copy_at_cmd keeps its earlier value.
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // If the action is a key-up event on the return key, send the message
            if (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_UP) {
                String message = view.getText().toString();
                
                if(CODE_List==0)
                {
                	at_cmd=message+"\n";
                	copy_at_cmd=at_cmd;
                	Return_flag=true;
                }
                else
                {
                	at_cmd=message;
                }
                // Unlike the buttons, only the two exact protocol values start a send here.
                if (TCP_or_UDP.equals("TCP"))
                {
                	TCPAsyncTask TCPtask=new TCPAsyncTask();
                    TCPtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else if (TCP_or_UDP.equals("UDP"))
            	{	
                	ATcommandThread mATcommandThread= new ATcommandThread();
                    mATcommandThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            	}
                mConversationTextView.setTextIsSelectable(false); 
            }
            if(D) Log.i(TAG, "END onEditorAction");
            return true;
        }
    };

    
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(D) Log.d(TAG, "onActivityResult " + resultCode);
        switch (requestCode) {
     
        case  REQUEST_SAVE://file 저장
        	// Appends the log plus a timestamp marker to the chosen file; the marker also stays in
        	// ConversationBuffer, so it reaches the screen with the next update.
        	if (resultCode == Activity.RESULT_OK) {
        		String FileName = data.getStringExtra("Save_File_Name");
        		String message;
    			try
    			{
    				Date date = new Date();
    				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss aa"); // PM/AM
    				ConversationBuffer = ConversationBuffer + "\n\n"+sdf.format(date)+"  saved\n\n";
    				
    				FileOutputStream outStream;
    				// FilePath_type 0 selects app-private storage; both targets are opened for
    				// appending, so saving twice to one name keeps both copies.
    				if(preference.getInt("FilePath_type",0)==0)//internal
    					outStream = openFileOutput(FileName, Context.MODE_APPEND);
    				else //external
    				{
    					// An empty name on external storage becomes "temp"; mkdir creates only the
    					// TerminalLog folder above it.
    					if(FileName.equals(""))
    						FileName="temp";
    					File dir_external = new File(Environment.getExternalStorageDirectory()+"/TerminalLog/"+FileName);
    					if(!dir_external.exists()){
    	 			        dir_external.getParentFile().mkdir();
    	 			    }
    					outStream=new FileOutputStream(dir_external,true);
    				}
    						
    				BufferedWriter outBW = new BufferedWriter(new OutputStreamWriter 
    										(outStream,"UTF-8"));
    									
    				outBW.write(ConversationBuffer);
    				outBW.flush();
    				outBW.close();
        	    	message="File saved";
    		    }
    			catch (FileNotFoundException e) {
    				
    				message=e.getMessage();
    				e.printStackTrace();
    			}
    			catch (IOException e)	{
    				message=e.getMessage();
    				e.printStackTrace();
    			}
    			catch (Exception e)	{
    				message=e.getMessage();
    				e.printStackTrace();
    			}
    			// Shows "File saved", or the message of whichever exception stopped the write.
    			Toast.makeText(getBaseContext(),message, Toast.LENGTH_LONG).show();
        	}
        	break;
            
        case  REQUEST_LOAD: //file 열기
        	// Reads the chosen file from the storage type currently selected and replaces the
        	// whole log with it.
        	if (resultCode == Activity.RESULT_OK) {
        		try 
        	    {
        			FileInputStream fileInputStream;
        			if(preference.getInt("FilePath_type",0)==0)//internal
        				fileInputStream = openFileInput(data.getStringExtra("Load_File_Name")); 
        			else
        				fileInputStream = new FileInputStream(new File(Environment.getExternalStorageDirectory()+"/TerminalLog/",data.getStringExtra("Load_File_Name")));
        			
        			// available() is used as the size of the local file, and the bytes are decoded
        			// with the platform default charset.
        			byte[] readBytes = new byte[fileInputStream.available()];
        			fileInputStream.read(readBytes);
        			fileInputStream.close();
        			String readString = new String(readBytes);	
        			Log.v("readString",readString);
        			ConversationBuffer = readString;
        			 mConversationTextView.setText(ConversationBuffer);
        			 // scrollTo acts now; the posted fullScroll runs after layout, once the height
        			 // of the new text is known.
        			 mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
   	                 mConversationScrollView.post(new Runnable() {
   	                    @Override
   	                    public void run() {
   	                            mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
   	                    }
   	                });
        		}
        		catch (FileNotFoundException e) {	
        			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        		}
        		catch (Exception e)	{
        			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        		}
        	}
        	break;
        	
        case  REQUEST_DELETE: //file 삭제
        	// Deletes the chosen name from app-private storage or from the external TerminalLog
        	// folder; a failure is shown as a toast.
        	if (resultCode == Activity.RESULT_OK) {
        		try 
        	    {
        			
        			if(preference.getInt("FilePath_type",0)==0) //internal
        				deleteFile(data.getStringExtra("Load_File_Name"));
        			else //external
        			{
        				File file = new File(Environment.getExternalStorageDirectory()+"/TerminalLog/", data.getStringExtra("Load_File_Name"));
        				file.delete();
        			}
        		}
        		catch (Exception e)	{
        			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        		}
        	}
        	break;
        }
    }

	  private final void setStatus(int resId) {
	        final ActionBar actionBar = getActionBar();
	        actionBar.setSubtitle(resId);
	    }

	    /**
	     * Updates the status on the action bar.
	     *
	     * @param subTitle status
	     */
	    private final void setStatus(CharSequence subTitle) {
	        final ActionBar actionBar = getActionBar();
	        actionBar.setSubtitle(subTitle);
	    }

		@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.option_menu, menu);
	        return true;
	    }
	    
	    /**
	     * Returns false only for items it does not handle, leaving them to the platform.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean result_value=true;
	    	switch (item.getItemId()) {
	        case R.id.ip_port_key:
	            Intent intent = new Intent(this, IP_PORT_PreferenceActivity.class);
	            config = getResources().getConfiguration();
	            // Landscape uses its own settings activity; either way onResume reloads the
	            // settings on return.
	            if(config.orientation == Configuration.ORIENTATION_LANDSCAPE)
	            	intent = new Intent(this, IP_PORT_PreferenceActivity_landscape.class);
	            startActivity(intent);
	            break;
	        case R.id.LOG_Clear:
	        	// Empties the log; later chunks and echoes start from the empty buffer.
	        	ConversationBuffer = "";
	        	mConversationTextView.setText(ConversationBuffer);
	        	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
                mConversationScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                            mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
	            break;
	        case R.id.LOG_Save:
	            intent = new Intent(this, LogSaveActivity.class);
	            startActivityForResult(intent, REQUEST_SAVE);
	            break;
	        case R.id.LOG_Load:
	            intent = new Intent(this, LogLoadActivity.class);
	            startActivityForResult(intent, REQUEST_LOAD);
	            break;
	        case R.id.LOG_Delete:
	            intent = new Intent(this, LogDeleteActivity.class);
	            startActivityForResult(intent, REQUEST_DELETE);
	            break;
	        case R.id.LOG_FilePath:
	            intent = new Intent(this, LogFilePathActivity.class);
	            startActivityForResult(intent, REQUEST_DELETE);
	            break;
	        case R.id.config:
	            intent = new Intent(this, Preference_portrait.class);
	            startActivity(intent);
	        	break;
	        default:
	            result_value=false;
	        }
	        return result_value;
	    }
	    
	    private boolean isContinue = true;
	    
		/**
		 * Sends one zero-length datagram from a new socket to InetAddress.getLocalHost() at
		 * incoming_port, the port rcvUDP binds; errors are only printed, and the result is always
		 * null.
		 */
		public class UDP2End extends AsyncTask<String,Integer, Boolean>
		{
			

			protected Boolean doInBackground(String... arg0) 
			{
				try{  
		            serverAddress = InetAddress.getLocalHost();
		            byte buffer[] = "".getBytes(); 
		            DatagramPacket packet =new DatagramPacket(buffer,buffer.length,serverAddress,incoming_port);
		            socket = new DatagramSocket();
		            socket.send(packet);
		            socket.close();
		            socket=null;
		            } catch (Exception e) { 
		            
		            e.printStackTrace();
		          } 
				return null;
			}
		}
		
		/**
		 * TCP receive side. doInBackground opens TCPsocket, either as a client to server:port or
		 * as a server accepting one client on port, then reads chunks until end of stream, a read
		 * error or cancellation; each chunk is copied and then formatted on the UI thread. Its
		 * exits call cancel(true) on rcvTCPtask, the field set to this task before it was started,
		 * so AsyncTask calls onCancelled, which closes the sockets and shows TCP_connect again.
		 */
		public class rcvTCP extends AsyncTask<String,Integer, Boolean> 
		{

			
			protected void onPreExecute()
		    {
			
		    }
			protected Boolean doInBackground(String... arg0) 
			{
				if(D) Log.e(TAG, "--- doInBackground() ---");
				try{  
					messageTCP = "";
		            receiveBufferTCP=new byte[102400]; 
	    			// Cleared first, so TCP_connect ignores clicks while this task connects or
	    			// reads.
	    			Req_rcvTCPtask=false;
	    			Boolean NotException=true;
	    			// 서버에 접속하기
	    			
	    			try 
	    			{
	    				if(SERVER_or_CLIENT.equals("CLIENT"))
	    				{
	    				// Blocks through the name lookup and the connect; a failure is caught
	    				// below and ends the task.
	    				TCPsocket =new Socket(server,port);
	    				Global_Socket_Made=true;
	    				}
	    				else
	    				{
	    					// Binds port and waits in accept() for exactly one client; this task
	    					// accepts no further clients.
	    					serverSocket =new ServerSocket(port);
	    					TCPsocket = serverSocket.accept();
	    					clientAddress = TCPsocket.getRemoteSocketAddress();
	    					Global_Socket_Made=true;
	    				}
	    			}
	    			catch (Exception e2){
	    				e2.printStackTrace();
	    				NotException=false;
		    			// cancel(true) on its own running task makes isCancelled() true, so this
		    			// returns at once and onCancelled runs the cleanup.
		    			rcvTCPtask.cancel(true);
		    			if (isCancelled())  {
		    				Log.e(TAG, "E - TCPsocket =new Socket(server,port)");
		    				return null;
		            }
	    			}
	    			
	    			// Makes the connect button disappear once, on the first loop pass after the
	    			// socket exists.
	    			Boolean Socket_Made=true;
	    			Log.e(TAG, "DEBUG 0");
	                while (TCPsocket != null && NotException) 
	                {Log.e(TAG, "DEBUG ?P");
	                    try {
	                    	
	                    	if (isCancelled())  {
	                    		Log.e(TAG, "Cancelled - onStop() - in doInBackground");
	                    		return null;
	                    }
	                    	
	                    	if(Socket_Made)
	                    	{
	                    		Socket_Made=false;
	                    		runOnUiThread(new Runnable() { //Running on the UI thread
	                                public void run() {
	                                	TCP_connect.setVisibility(View.GONE);
	                                	main_Layout.invalidate();
	                                }
	                        	});
	                    	}
	                        
	                        size_rcvTCP=0;
	                       
	                        try {
	                        // Blocks until data arrives and returns up to 102400 bytes. TCP keeps
	                        // no message boundaries, so one send from the peer can arrive split
	                        // over several chunks or joined with the next one.
	                        size_rcvTCP=TCPsocket.getInputStream().read(receiveBufferTCP);
	                        size_rcvTCP_clone=size_rcvTCP;
	                        Log.e(TAG, size_rcvTCP+"DEBUG ");
	                        
	                        // -1 means the peer closed its side; break leaves the loop for the
	                        // final cancel after it.
	                        if (size_rcvTCP==-1)
	                           break; 
	                        }
	                        catch (IOException e1) {
	                        	// Reached when the socket is closed under a blocked read, for
	                        	// example by onPause.
	                        	e1.printStackTrace();
	                        	ErrorToast_Str("Socket closed");
	                        	rcvTCPtask.cancel(true);
	                			if (isCancelled())  {
	                				Log.e(TAG, "Cancelled");
	                				return null;
	                		}
	                        }
	                        
	                        if(size_rcvTCP==-1)
	                        {
	                        	rcvTCPtask.cancel(true);
                			if (isCancelled())  {
                				Log.e(TAG, "Cancelled");
                				return null;
                			}
	                        }
	                        
	                        // The next read() refills receiveBufferTCP while the UI thread may still
	                        // be showing this chunk, so it is handed on as a copy of what was read.
	                        final int rcvSize=size_rcvTCP;
	                        final byte[] rcvBytes=Arrays.copyOf(receiveBufferTCP, rcvSize);
	                        runOnUiThread(new Runnable() { //Running on the UI thread
	                                public void run() {
	                                	if(rcvSize!=-1)
			                        	{Log.e(TAG, "DEBUG 2");
	                                	mConversationTextView.setTextIsSelectable(false); 
			                             try
			                                {
			                            	  
			                                // Decoded as UTF-8 from exactly the bytes read in this
			                                // chunk.
			                                if (rcvSize>=0) 
			                                
			                                		messageTCP =new String( rcvBytes , 0, rcvSize,"UTF-8");
			                                
			                                  
			                                size_rcvTCP_clone=0; 
			                                
			                                // Only the first byte of the chunk is checked. 0x0C
			                                // empties the log and restarts hex addressing; 0x08
			                                // drops the last character of the shown log. Either
			                                // one sets ClearDone_bool, so this chunk is not
			                                // appended; the flag is reset after the chunk is
			                                // handled.
			                                if(ClearCode_enable)
			                              	 {
			                              		
			                                        if(rcvBytes[0]==0x0C)
			                                            {
			                              		   
			                                           ConversationBuffer ="";			                              		  			                              		   
			                              		   mConversationTextView.setText(ConversationBuffer);
			                              		   mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
			                                           mConversationScrollView.post(new Runnable() {
			                   	                    @Override
			                   	                    public void run() {
			                   	                            mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			                   	                    }
			                   	                });
			                              		    ClearDone_bool=true;
			                              		 ReadAddress=0;
			                                            }
			                                        if(rcvBytes[0]==0x08)
			                                        {
			                                        	// Removes the last character of the text currently
			                                        	// shown: "abc" becomes "ab", and an empty log stays
			                                        	// as it is.
			                                        	String TextForBS=mConversationTextView.getText().toString();
			                                        	if(TextForBS.length()>0)
			                                        		ConversationBuffer=TextForBS.substring(0, TextForBS.length()-1);
				                                              
				                              		   mConversationTextView.setText(ConversationBuffer);
				                              		   mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
				                              			mConversationScrollView.post(new Runnable() {
				                   	                    @Override
				                   	                    public void run() {
				                   	                            mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
				                   	                    }
				                   	                });
				                              		    ClearDone_bool=true;
			                                        }
			                              	 }
			                			         
			                                if(!ClearDone_bool)
			                                {
					                                // ASCII mode: with LF each "\n" becomes "\r\n", so
					                                // "a\nb" shows as "a\r\nb"; with CR each "\r"
					                                // becomes "\r\n"; any other setting leaves the text
					                                // unchanged.
					                                if(CODE_List==0)
					                            	 {
					                                	if(NewLineCode_received==0)
					                                	{
					                                		messageTCP=messageTCP.replace("\n", "\r\n");
					                                	}
					                                	else if(NewLineCode_received==1)
					                                	{
					                                		messageTCP=messageTCP.replace("\r", "\r\n");
					                                	}
					                            	  	}
					                              else
					                            	{	 
					                                  	final StringBuffer strbuf = new StringBuffer();   
					                                  	// Each chunk restarts its offsets at 0000 rather
					                                  	// than continuing from the previous chunk.
					                                  	ReadAddress=0;
					                                    // Every byte read is shown, zeros too: 41 00 00
					                                    // shows three bytes, 41 00 00.
					                                 // Layout for 8 bytes per line with nine bytes
					                                 // 01..09: "\n0000: 01 02 03 04 05 06 07 08\n0008:
					                                 // 09". With 16 per line the labels step 0000, 0010,
					                                 // 0020. Without an address list the bytes run
					                                 // together, e.g. "\n0102".
					                                 for(int Index=0;Index<rcvSize;Index++){
					                                    
					                                    if (ReadAddress==0)
					                                    	{
					                                    	strbuf.append("\n");
					                                    	}
					                                    if(Hex_Address_List==1)
				                                    	{
				                                    		// Offsets above 65535 step back by 65535, so 65536
				                                    		// continues as 1 and labels stay at four digits.
				                                    		if(ReadAddress>65535)
				                                    			ReadAddress=ReadAddress-65535;
				                                    		if(ReadAddress%8==0) //처음에만 실행
				                                          {
				                                    			// Offset 8 needs its own branch below, because "00"
				                                    			// plus toHexString(8) would give the three-character
				                                    			// label "008". From 16 on the hex form has two
				                                    			// digits, so "00"+"10" gives "0010". From 256 one
				                                    			// "0" is enough, e.g. "0"+"100" gives "0100", and
				                                    			// from 4096 none, e.g. "1000".
				                                    			if (ReadAddress==0)
				                                    			{
				                                    				strbuf.append("0000");
				                                    				strbuf.append(":");
				                                    				}
				                                    			else if (ReadAddress==8)
					                                    			{
					                                    				strbuf.append("\n");
					                                    				strbuf.append("0008");
				                                    					strbuf.append(":");
					                                    				}
				                                    			else if(ReadAddress<256)
				                                    			{strbuf.append("\n");
																	strbuf.append("00");
																	strbuf.append(Integer.toHexString(ReadAddress));
																	strbuf.append(":");
																  	}
				                                    			else
				                                    			{strbuf.append("\n");
				                                    				if (ReadAddress<4096)
				                                    					strbuf.append("0");
					                                    			strbuf.append(Integer.toHexString(ReadAddress));
					                                    			strbuf.append(":");
					                                    		}
					                                    		
				                                          }
				                                    		// In address mode a space goes before every byte;
				                                    		// without addresses the bytes are joined with no
				                                    		// separator.
				                                    		strbuf.append(" ");
				                                    	}
					                                    else if(Hex_Address_List==2)
					                                    	{
					                                    		if(ReadAddress>65535)
					                                    			ReadAddress=ReadAddress-65535;
					                                    		// Labels fall on multiples of 16, so offset 8 needs
					                                    		// no label here.
					                                    		if(ReadAddress%16==0) //처음에만 실행
					                                          {
					                                    			if (ReadAddress==0)
					                                    			{
					                                    				strbuf.append("0000");
					                                    				strbuf.append(":");
					                                    				}
					                                    			else if(ReadAddress<256)
					                                    			{strbuf.append("\n");
																		strbuf.append("00");
																		strbuf.append(Integer.toHexString(ReadAddress));
																		strbuf.append(":");
																  	}
					                                    			else
					                                    			{strbuf.append("\n");
					                                    				if (ReadAddress<4096)
					                                    					strbuf.append("0");
						                                    			strbuf.append(Integer.toHexString(ReadAddress));
						                                    			strbuf.append(":");
						                                    		}
					                                    		
					                                          }
					                                    		strbuf.append(" ");
					                                    	}
				                                    	// Counted before the byte is written, so the next
				                                    	// pass tests the following offset.
				                                    	ReadAddress++;
									                    	// & 0xff turns the signed byte into 0 to 255: byte
									                    	// -1 gives 255, shown as "ff"; values below 16 get a
									                    	// leading zero, so 10 shows as "0a".
									                    	int i=rcvBytes[Index]& 0xff;
								                    		if(i<16)
								                    		{
								                    			strbuf.append("0");

								                    		}
									                    	strbuf.append(Integer.toHexString(i));
									                    	
					                                    }
					                                  
					                                    messageTCP=strbuf.toString();
					                                          }
					                            	// ASCII chunks are set off by a blank line; a hex
					                            	// chunk already begins with its own "\n", so one
					                            	// more is enough.
					                            	if(CODE_List==0) 
					                            		ConversationBuffer = ConversationBuffer +"\n\n"+ messageTCP; 
					                            	else
					                            		ConversationBuffer = ConversationBuffer +"\n"+ messageTCP; 
			                                
	                                    if(TCP_SERVERsClient&&SERVER_or_CLIENT.equals("SERVER"))
			                            	ConversationBuffer = ConversationBuffer + "\n("+String.valueOf(clientAddress)+")";
			                                    
			                                    if(logSendTime_switch)
			                                    {
			                                    Date date = new Date();
			                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss aa"); // PM/AM
			                                    ConversationBuffer = ConversationBuffer + "\n"+sdf.format(date);
			                                    }
			                   
			                          }
			                                // Reset for every chunk, also after a clear code, so
			                                // the next chunk is appended normally.
			                                ClearDone_bool=false;
			                                }
			                                catch (Exception e6) {
				                                e6.printStackTrace();
				                                Log.e(TAG,e6.toString());
				                                Log.e(TAG, "DEBUG 2_4 erro");

				                    			// A formatting failure marks the task cancelled; the
				                    			// read loop stops at its next isCancelled() check.
				                    			rcvTCPtask.cancel(true);
				                    			if (isCancelled())  {
			                       
				                    	}
				                    }
				                                
			                             try
			                             {
			                            	// setText is posted, and the scroll is posted again
			                            	// inside it, so it runs after the new text has been
			                            	// laid out.
			                            	mConversationTextView.post(new Runnable() {
			                                    @Override
			                                    public void run() {
			                                    	mConversationTextView.setTextIsSelectable(false);
			                                    	mConversationTextView.setText(ConversationBuffer);
			                                    	
			                                    	mConversationScrollView.post(new Runnable() {
			                                            @Override
			                                            public void run() {
			                                            	
			                                            	mConversationTextView.setTextIsSelectable(false);
			                                            	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
			               	                                mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			                                            }
			                                        });
			                                    }
			                                });
			                             }
			                             catch (Exception e6)
			                             {
			                            	 ErrorToast(e6);
			                             }
	                        	}
	                        }
	                        }
	                        	);
	                        
	                    } catch (Exception e2) {
	                        // Any other failure in a loop pass is shown and ends the task through
	                        // cancel.
	                        e2.printStackTrace();
	                        ErrorToast(e2);
	                        rcvTCPtask.cancel(true);
                			if (isCancelled())  {
                				Log.e(TAG, "while(rcvFlag&&TCPsocket!=null");
                				return null;
                		}
	                    }
	                   
	                }
		            
		            } catch (Exception e2) 
		            { 
		            e2.printStackTrace();
		            ErrorToast(e2);
		            rcvTCPtask.cancel(true);
	    			if (isCancelled())  {
	    				Log.e(TAG, "error doinBackground");
	    				return null;
	    		}
		          } 
				Log.e(TAG, "DEBUG 3");
				// Reached after end of stream or once TCPsocket has been cleared: cancelling makes
				// AsyncTask call onCancelled instead of onPostExecute(Boolean), which closes the
				// socket and shows TCP_connect.
				rcvTCPtask.cancel(true);
    				if (isCancelled())
				{
				Log.e(TAG, "Cancelled");
				}
				
				return null;
			}
			protected void onPostExecute()
		    {
				
				Log.e(TAG, "--- onPostExecute() ---");
				try{  
					
					if(TCPsocket!=null)
					{
						TCPsocket.close();
						TCPsocket=null;
					}
					
					if(serverSocket!=null)
					{
						serverSocket.close();
						serverSocket=null;
					}
					} catch (IOException e1) {
	                	
	                	e1.printStackTrace();
	                	
	                }
		    }
		    /**
		     * Runs on the UI thread after doInBackground returns. Closing both sockets and nulling
		     * the fields lets the next rcvTCP open new ones, and the flags are reset so
		     * TCP_connect can start it.
		     */
		    @Override
		    protected void onCancelled() {
		    	Log.e(TAG, "--- onCancelled() ---");
		    	try{  

					if(TCPsocket!=null)
					{
						TCPsocket.close();
						TCPsocket=null;
					}
					
					if(serverSocket!=null)
					{
						serverSocket.close();
						serverSocket=null;
					}
					} catch (IOException e2) {
	                	e2.printStackTrace();
	                }
		    	runOnUiThread(new Runnable() { //Running on the UI thread
	                  public void run() {
	                	  Log.e(TAG, "--- Cancell Runnable ---");
	                	  TCP_connect.setVisibility(View.VISIBLE);
		                main_Layout.invalidate();
	                	  mConversationTextView.setTextIsSelectable(false); 
	                	  Req_rcvTCPtask=true;
	                	  Global_Socket_Made=false;
		              }
		            });
		    }

		}

	    
		/**
		 * UDP receive side: binds receiveSocket to incoming_port and loops on receive(), copying
		 * each datagram and formatting it on the UI thread much as rcvTCP does, but decoding with
		 * the default charset and adding no client address. It ends when cancelled or when
		 * receive() throws, which closing the socket in onPause causes.
		 */
		public class rcvUDP extends AsyncTask<String,Integer, Boolean> {

			protected Boolean doInBackground(String... arg0) 
			{
				try{  
					runOnUiThread(new Runnable() { //Running on the UI thread
					    public void run() {
					    	mConversationTextView.setTextIsSelectable(false);
					    }
					});
		            try
	                {    
	                	// If binding fails the error is only printed, and the receive() below then
	                	// fails and ends the task with "Socket closed".
	                	receiveSocket = new DatagramSocket(incoming_port); 
	                }
	                catch (Exception e) {
	                    e.printStackTrace();
	                }
		            // The buffer holds 1024 bytes, and a longer datagram is truncated to fit. The
		            // same packet and array are reused for every receive, so each datagram is
		            // handed to the UI thread as a copy.
		            receiveBuffer = new byte[1024]; 
		            receivePacket = new DatagramPacket(receiveBuffer,receiveBuffer.length); 
		 
		            while(rcvFlag)
		            	{
		            	// Marks that a receive is under way, so the next echo gets its extra blank
		            	// line.
		            	ReadFlag=true;
		            	if(isCancelled())
		            		{
		            		Log.d(TAG, "Cancelled!");
		            		return null;
		            		}
		            	try 
		            		{
		            		// Blocks until a datagram arrives; receivePacket's length is set to
		            		// that datagram's size each time.
		            		receiveSocket.receive(receivePacket); 
		            		}
		            	catch(Exception e)
		            		{
		            		ErrorToast_Str("Socket closed");
		            		return null;
		            		}
		           
		            	final byte[] bytes=Arrays.copyOf(receivePacket.getData(), receivePacket.getLength());
		            	runOnUiThread(new Runnable() { //Running on the UI thread
                            public void run() 
                            	{
		            				mConversationTextView.setTextIsSelectable(false);
		           	                // Decoded with the platform default charset. Bytes 41 42 00
		           	                // give "AB" and a NUL.
		           	                String message =new String( bytes);
		           	                
		           	             Log.e(TAG,Integer.toString(message.length()) + "      debug 1 !");
		           	                
		           	             // An empty datagram has no first byte, so it skips the clear-code
		           	             // checks and is appended as an empty entry.
		           	             if(ClearCode_enable&&bytes.length>0)
		                       	 {
		                       		 
		                                if(bytes[0]==0x0C)
		                                    {
		                                   	ConversationBuffer ="";
		                                   	mConversationTextView.setText(ConversationBuffer);
		                                   	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
		                                       mConversationScrollView.post(new Runnable() {
			               	                    @Override
			               	                    public void run() {
			               	                            mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			               	                    }
			               	                });
		                                     ClearDone_bool=true;
		                                     ReadAddress=0;
		                                    }
		                                if(bytes[0]==0x08)
		                                    {
		                                        	String TextForBS=mConversationTextView.getText().toString();
		                                        	if(TextForBS.length()>0)
		                                        		ConversationBuffer=TextForBS.substring(0, TextForBS.length()-1);
			                                              
		                                        	mConversationTextView.setText(ConversationBuffer);
		                                        	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
			                              			mConversationScrollView.post(new Runnable() {
			                   	                    @Override
			                   	                    public void run() {
			                   	                            mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			                   	                    }
			                   	                });
			                              		    ClearDone_bool=true;
			                                     
		                                    }
		                       	 }
		           	                
		           	                if(!ClearDone_bool)
		           	                {
		           	                if(CODE_List==0)
		                     	 	{
			           	                	if(NewLineCode_received==0)
			                             	{
			                             		message=message.replace("\n", "\r\n");
			                             	}
			                             	else if(NewLineCode_received==1)
			                             	{
			                             		message=message.replace("\r", "\r\n");
			                             	}            	         	
		                     	 	}
		           	              
		                     	 	else
		                     	 	{  
		                     			final StringBuffer strbuf = new StringBuffer();   	
		                     			// Offsets restart at 0000 for each datagram.
		                     			ReadAddress=0;
		                     			for(int k=0;k<bytes.length;k++){

		                     				if (ReadAddress==0)
				                    			{strbuf.append("\n");
				                    			}
		                     				if(Hex_Address_List==1)
	 		                     			{		 		                     				
	 		                     			if(ReadAddress>65535)
	    		                     			ReadAddress=ReadAddress-65535;
		                     				if(ReadAddress%8==0) //처음에만 실행
		                     					{
	    			                    			if (ReadAddress==0)
	    			                    			{ 
	    			                    				strbuf.append("0000");
	    			                    				strbuf.append(":");
	    			                    				}
	    			                    			else if (ReadAddress==8)
	    			                    			{ 
	    			                    				strbuf.append("\n");
	    			                    				strbuf.append("0008");
	    			                    				strbuf.append(":");
	    			                    				}
	    			                    			else if(ReadAddress<256)
	    			                    			{strbuf.append("\n");
															strbuf.append("00");
															strbuf.append(Integer.toHexString(ReadAddress));
															strbuf.append(":");
														  	}
	    			                    			else if (ReadAddress<4096)
	    			                    			{strbuf.append("\n");
							                    				strbuf.append("0");
								                    			strbuf.append(Integer.toHexString(ReadAddress));
								                    			strbuf.append(":");
							                    			}
	    			                    		}

		                     				strbuf.append(" ");
	 		                     			}
	 		                     			else if(Hex_Address_List==2)
	 		                     			{	
	 		                     				if(ReadAddress>65535)
	 		                     					ReadAddress=ReadAddress-65535;
		                     				if(ReadAddress%16==0) //처음에만 실행
		                     					{
		                     							if (ReadAddress==0)
	    			                    			{ 
														strbuf.append("0000");
														strbuf.append(":");	                    				
														}
	    			                    			else if(ReadAddress<256)
	    			                    			{strbuf.append("\n");
														strbuf.append("00");
														strbuf.append(Integer.toHexString(ReadAddress));
														strbuf.append(":");
													  	}
	    			                    			else if (ReadAddress<4096)
	    			                    			{strbuf.append("\n");
							                    				strbuf.append("0");
								                    			strbuf.append(Integer.toHexString(ReadAddress));
								                    			strbuf.append(":");
							                    			}
		                     					}
		                     					strbuf.append(" ");	
		                     				}
		                     			ReadAddress++;
		        	                
			        	                		 	int i=bytes[k]& 0xff;

			                                		if(i<16)
			    		                    		{
			    		                    			strbuf.append("0");

			    		                    		}

		        	                		 	strbuf.append(Integer.toHexString(i));
		        	                		 	}
			                                 // The formatted hex replaces the decoded text.
			                                 message=strbuf.toString();
	        	                		
		                     	 	}
	                     	 
	                     	if(CODE_List==0)
	           	            	 	ConversationBuffer = ConversationBuffer +"\n\n"+ message; 
	           	            	 	else 
	           	            	 	ConversationBuffer = ConversationBuffer +"\n"+ message; 
                                	if(logSendTime_switch)
	                                {
		                                    Date date = new Date();
		                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss aa"); // PM/AM
		                                    ConversationBuffer = ConversationBuffer + "\n"+sdf.format(date);
	                                }
		                }
                                // Reset after every datagram, so the next one is appended.
                                ClearDone_bool=false;
                                 
                                mConversationTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    	mConversationTextView.setText(ConversationBuffer);
                                    	mConversationScrollView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                            	
                                            	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
               	                                mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                            }
                                        });
                                    }
                                });
	        	                  }
                            });

		            	}
		            return null; 
		           
		          } catch (Exception e) { 
		            e.printStackTrace();
		            ErrorToast(e);
		          }
			return null;
			}
			
			@Override
			protected void onCancelled() {
				
				Log.d(TAG, "onCancelled");
				
				if (receiveSocket!=null) 
		    	{
		        	receiveSocket.close();
		        	receiveSocket=null;
		    	}
			}
		}
		
		/**
		 * One TCP send on the connection rcvTCP opened; this task never connects by itself. The
		 * text in at_cmd is converted to bytes for the current mode, then written and flushed; on
		 * success with local echo on, an echo entry is appended to the log on the UI thread.
		 */
		public class TCPAsyncTask extends AsyncTask<String, Integer, Boolean>
		{
			
			protected Boolean doInBackground(String... arg0) 
			{
				try{  
					Boolean NotException=true;
					runOnUiThread(new Runnable() { //Running on the UI thread
					    public void run() {
					    	mConversationTextView.setTextIsSelectable(false);
					    }
					});
				// Reset for each send; only a hex parse failure clears it.
				isHexCode=true;
				try {
					// Throws when TCPsocket is null because no connection exists; the handler says
					// "not connected" and restores the connect button and flags so the user can
					// connect again.
					out = TCPsocket.getOutputStream();
				} catch (Exception e3) {
					NotException=false;
					runOnUiThread(new Runnable() { //Running on the UI thread
		                public void run() {
		                	Toast.makeText(BluetoothChat.this, "not connected" , Toast.LENGTH_SHORT).show();
		                	
		                	TCP_connect.setVisibility(View.VISIBLE);
		                	main_Layout.invalidate();
		                	
	                	  mConversationTextView.setTextIsSelectable(false); 
	                	  Req_rcvTCPtask=true;
	                	  Global_Socket_Made=false;
		                 }
		            });
				}
				
				if(NotException)
    			{
					byte[] buffer=null;
                   
		                   try
		                   {	
		            	   if(CODE_List==0)
		            	   {
				               	
				            // Newline conversion runs before the escapes, so "@0x0A" always sends
				            // a bare LF and "@0x0D" a bare CR whatever the setting: "AT@0x0D" is
				            // sent as "AT\r". Only the four listed spellings of each escape are
				            // recognised.
				            if(NewLineCode_send==1)
				                            {
				                                at_cmd=at_cmd.replace("\n", "\r");
				                            }
				                            else if(NewLineCode_send==2)
				                            {
				                                at_cmd=at_cmd.replace("\n", "\r\n");
				                            }
				            at_cmd=at_cmd.replace("@0X0D", "\r");
				            at_cmd=at_cmd.replace("@0x0D", "\r");
				            at_cmd=at_cmd.replace("@0X0d", "\r");
				            at_cmd=at_cmd.replace("@0x0d", "\r");
				               	
				            at_cmd=at_cmd.replace("@0X0A", "\n");
				            at_cmd=at_cmd.replace("@0x0A", "\n");
				            at_cmd=at_cmd.replace("@0X0a", "\n");
				            at_cmd=at_cmd.replace("@0x0a", "\n");
				                           
				            // Encoded with the platform default charset.
				            buffer =at_cmd.getBytes();
		            	   }
		            	   else
		            	   {
		                   // An odd length gets a leading zero: "ABC" becomes "0ABC" and is sent
		                   // as bytes 0A BC. Each pair is parsed base 16, so spaces or other
		                   // characters make parseInt throw, as with "0A 0B", and nothing is sent.
		                   if((at_cmd.length())%2==1)
		                   {
		                	   at_cmd="0"+at_cmd; 
		                   }
		                    buffer =new byte[(at_cmd.length())/2 ];
		                    for(int x = 0 ; x < buffer.length ; x++){
		                        // The cast keeps the low 8 bits, so "FF" (255) is stored as byte
		                        // -1.
		                        buffer[x] = (byte)Integer.parseInt(at_cmd.substring(x*2, (x+1)*2), 16);
		                                
		                    	}
		                    
		                    Hex_buffer=buffer;
		            	   }
		                }
		    	    	catch (Exception ex)
		    	    	{
		    	    		// Marks the parse failure so the write below is skipped; the user is
		    	    		// told the mode expects 0-F.
		    	    		isHexCode=false;
		    	    		
		                	runOnUiThread(new Runnable() { //Running on the UI thread
		                        public void run() {
			                		Toast.makeText(BluetoothChat.this, "Error. This is HEX MODE. Enter 0-F." , Toast.LENGTH_SHORT).show();
		                        }
		                	});
		    	    	}
		    
		                   if(CODE_List==1&&isHexCode==false)
		                   {
		                	   
		                   }
		                   else
		                   {
		                	try 
		                 	{
		                		// send_OK records success for the echo; after a write failure it
		                		// is 0 and no echo is added.
		                		out.write(buffer);
		                 		out.flush();
		                 		send_OK=1;
		                 	} 
		                 	catch (Exception e1) 
		                	{
		                 		send_OK=0;
		                	}
		                   }
				
				// send_OK is tested here on the worker thread and reset to 0 inside the runnable.
				if(send_OK==1&&echo_switch)
				{
				runOnUiThread(new Runnable() { //Running on the UI thread
                      public void run() 
                      {
                      send_OK=0;
                      if (CODE_List==1){
                	  // Only a capacity hint: 10 bytes at 8 per line reserve 30 + 2*5 + 7 = 47
                	  // characters.
                	  StringBuffer strbuf = new StringBuffer(Hex_buffer.length*2);
                	  if(Hex_Address_List==1)
                        	strbuf = new StringBuffer(Hex_buffer.length*3+(Hex_buffer.length/8+1)*5+7); //8byte-per-line
                    else if (Hex_Address_List==2)
                        	strbuf = new StringBuffer(Hex_buffer.length*3+(Hex_buffer.length/16+1)*5+7); //16byte-per-line
                    
                  	  int ReadAddress_clone_sending=0;
                      for(int Index=0;Index<Hex_buffer.length;Index++)
                      {   
                    	  // The byte index is the offset; the "<Send>" header is written only
                    	  // before offset 0.
                    	  ReadAddress_clone_sending=Index;
                  	    if(Hex_Address_List==1)
                  	    {
                  	    	// Same 65535 wrap as the receive path.
                  	    	if(Index>65535)
                  	    		ReadAddress_clone_sending=Index-65535;
                  	  		if(ReadAddress_clone_sending%8==0) //처음에만 실행
                                {
                    			if (ReadAddress_clone_sending==0)
                    			{strbuf.append("<Send>\n");
                    				strbuf.append("0000");
                    				strbuf.append(":");
                    				}
                    			else if (ReadAddress_clone_sending==8)
                    			{strbuf.append("\n");
                    				strbuf.append("0008");
                   					strbuf.append(":");
                    				}
                  	  			else if(ReadAddress_clone_sending<256)
    		                    {strbuf.append("\n");
    							strbuf.append("00");
    							strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
    							strbuf.append(":");
    						    }
    		                   else if (ReadAddress_clone_sending<4096)
    			                {strbuf.append("\n");
    				            strbuf.append("0");
    		                    strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
    		                    strbuf.append(":");
    		                   }
                                }
                  	  		strbuf.append(" ");
                  	    }
                  	    else if(Hex_Address_List==2)
                  	    {
                  	    	if(Index>65535)
                  	    		ReadAddress_clone_sending=Index-65535;
                  	  		if(ReadAddress_clone_sending%16==0) //처음에만 실행
                                {
                    			
                   				if (ReadAddress_clone_sending==0)
                   			{
                   				strbuf.append("<Send>\n");
                   				strbuf.append("0000");
                   				strbuf.append(":");
                   				}
                   		else if(ReadAddress_clone_sending<256)
                   			{
                   				strbuf.append("\n");
   	                            strbuf.append("00");
   					            strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
   					            strbuf.append(":");
                   			}
                   		   else if (ReadAddress_clone_sending<4096)
                   			{
                   				strbuf.append("\n");
                   					strbuf.append("0");
   	                    			strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
   	                    			strbuf.append(":");
                   			}
                   		
                               }
                  	  			strbuf.append(" ");
                  	    }
                  	    // Bytes are written only with an address layout; without one, at_cmd stays
                  	    // the typed hex text and is shown inside "< >".
                  	    if(Hex_Address_List!=0)
                        	{ 
                	    int i=Hex_buffer[Index]& 0xff;
               		if(i<16)
               		{
               			strbuf.append("0");
               		}
                    	strbuf.append(Integer.toHexString(i));
                        	}
                        
                 }
               	if(Hex_Address_List!=0)
           				{ 
           				at_cmd=strbuf.toString();       			
           				}
                      }
                	  if(CODE_List==0) 
                      {
                  
                		  // Return_flag means the last character is the "\n" that Enter appended,
                		  // so copy_at_cmd has at least one character; "AT\n" becomes "AT↵".
                		  if(Return_flag)
                          {
                          copy_at_cmd=copy_at_cmd.substring(0, copy_at_cmd.length()-1);
                          copy_at_cmd=copy_at_cmd+"↵";
                          Return_flag=false;
                          }
                          
                          // Escapes become real CR and LF in the echo; the newline setting for
                          // sending is not applied to it.
                          copy_at_cmd=copy_at_cmd.replace("@0X0D", "\r");
                          copy_at_cmd=copy_at_cmd.replace("@0x0D", "\r");
                		copy_at_cmd=copy_at_cmd.replace("@0X0d", "\r");
                		copy_at_cmd=copy_at_cmd.replace("@0x0d", "\r");
                   	
                		copy_at_cmd=copy_at_cmd.replace("@0X0A", "\n");
                		copy_at_cmd=copy_at_cmd.replace("@0x0A", "\n");
                		copy_at_cmd=copy_at_cmd.replace("@0X0a", "\n");
                		copy_at_cmd=copy_at_cmd.replace("@0x0a", "\n");
                   	
                   	    at_cmd=copy_at_cmd;
                      }
                      
                      // A blank line separates the echo from received data when rcvUDP has looped
                      // since the last echo.
                      if(ReadFlag)
                      {
                    	  // Hex with addresses is shown as built, with its "<Send>" header; every
                    	  // other echo is wrapped as "< text >".
                    	  if(CODE_List==1&&Hex_Address_List!=0)
                    		ConversationBuffer = ConversationBuffer + "\n\n"+ at_cmd+"\n";
                          else ConversationBuffer = ConversationBuffer + "\n\n"+ "< "+at_cmd+" >\n";
                          ReadFlag=false;
                      }
                      else
                      {
                    	  if(CODE_List==1&&Hex_Address_List!=0)
                    		ConversationBuffer = ConversationBuffer + "\n"+ at_cmd+"\n";
                          else ConversationBuffer = ConversationBuffer + "\n"+ "< "+at_cmd+" >\n";
                      }
                      
                      // In server mode with the option on, the client address follows the echo.
                      if(TCP_SERVERsClient&&SERVER_or_CLIENT.equals("SERVER"))
                      	ConversationBuffer = ConversationBuffer + "("+String.valueOf(clientAddress)+")\n";
                          
                      if(logSendTime_switch)
                      {
                      Date date = new Date();
                      SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss aa"); // PM/AM
                      ConversationBuffer = ConversationBuffer +sdf.format(date)+"\n";
                      }
                      mConversationTextView.setTextIsSelectable(false); 
                      mConversationTextView.setText(ConversationBuffer);
                      
                      	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
	                           mConversationScrollView.post(new Runnable() {
	                       @Override
	                       public void run() {
	                               mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
	                       }
	                   });
	                           // The main box is cleared only when Send_flag is 1.
	                           if(Send_flag==1)
	       		  				{
	       		  				mOutStringBuffer.setLength(0);
	       		  	            mOutEditText.setText(mOutStringBuffer);
	       		  	            Send_flag=0;
	       		  				}
	                           
	                       }
                      });
				}
    			}
			
			} catch (Exception e) { 
	             e.printStackTrace();
	            ErrorToast(e);
	          }
			
				return null;
			}
	
		}
	
		
	// ATcommand 생성 부분
	public class ATcommandThread extends AsyncTask<String, Integer, Boolean>
		{
		
			/**
			 * One UDP send: resolves server, converts at_cmd as TCPAsyncTask does, and sends a
			 * single datagram to server:port from a new socket that is then closed. The echo
			 * runnable is posted whenever local echo is on and adds an entry only when send_OK is
			 * 1.
			 */
			protected Boolean doInBackground(String... arg0) 
			{
				try{  

					runOnUiThread(new Runnable() { //Running on the UI thread
					    public void run() {
					    	mConversationTextView.setTextIsSelectable(false);
					    }
					});
				isHexCode=true;
				
				try
				{
					// The target is resolved on every send, so a host name is looked up here, off
					// the UI thread. On a lookup failure the user is told and the send fails below.
					serverAddress = InetAddress.getByName(server);	
				}
				catch (Exception e1) {
					e1.printStackTrace();
					ErrorToast(e1);
					serverAddress=null;
				}
				   
				byte[] buffer=null;

		    	    try 
		    	    {
		    	    	if(CODE_List==0)//ascii
		    	    	{
		    	    	if(NewLineCode_send==1)
		                        {
		                            at_cmd=at_cmd.replace("\n", "\r");
		                        }
		                    else if(NewLineCode_send==2)
		                        {
		                            at_cmd=at_cmd.replace("\n", "\r\n");
		                        }
		    	    	at_cmd=at_cmd.replace("@0X0D", "\r");
		    	    	at_cmd=at_cmd.replace("@0x0D", "\r");
		    	    	at_cmd=at_cmd.replace("@0X0d", "\r");
		    	    	at_cmd=at_cmd.replace("@0x0d", "\r");
		               	
		               	at_cmd=at_cmd.replace("@0X0A", "\n");
		               	at_cmd=at_cmd.replace("@0x0A", "\n");
		               	at_cmd=at_cmd.replace("@0X0a", "\n");
		               	at_cmd=at_cmd.replace("@0x0a", "\n");
								buffer =at_cmd.getBytes();
		    	    	}
		    	    	else//hex
		    	    	{
		    	    		if((at_cmd.length())%2==1)
		                    {
		                 	   at_cmd="0"+at_cmd; 
		                    }
		                     buffer =new byte[(at_cmd.length())/2 ];
		                     for(int x = 0 ; x < buffer.length ; x++){
		                         buffer[x] = (byte)Integer.parseInt(at_cmd.substring(x*2, (x+1)*2), 16);
		                                 
		                     	}
		                     Hex_buffer=buffer;
		    	    	}
		                }
		    	    	catch (Exception ex)
		    	    	{
		    	    		isHexCode=false;
		    	    		// Clears any earlier success, so no echo is shown for this failed
		    	    		// parse.
		    	    		send_OK=0;
			                	runOnUiThread(new Runnable() { //Running on the UI thread
			                        public void run() {
			    	    		Toast.makeText(BluetoothChat.this, "Error. This is HEX MODE. Enter 0-F." , Toast.LENGTH_SHORT).show();
			    	    		}
		                	});
		    	    	}
		    	    
		                if(CODE_List==1&&isHexCode==false)
		                   {
	    	    	
		                   }
		                else
		                	{
			                try
			                    	{
			                	// The whole buffer goes into one datagram; nothing is split.
			                	DatagramPacket packet =new DatagramPacket(buffer,buffer.length,serverAddress,port);
			                	// A new unbound socket sends from a system-chosen local port, not
			                	// from incoming_port, and is closed right after.
			                	socket = new DatagramSocket();
			                	socket.send(packet);
			      
			                	send_OK=1;
			                	
			                    	}
			                catch (Exception e) 
			                {
								e.printStackTrace();
								send_OK=0;
		                    }
		              
		                	// Closed whether or not the send worked; if the socket was never
		                	// created, the resulting exception is only printed.
		                	try {
				                	socket.close();
				                	socket=null;
					            	} catch (Exception e2) {
									e2.printStackTrace();
								}
			    	    	runOnUiThread(new Runnable() { //Running on the UI thread
			                      public void run() {
			     	    	if(Send_flag==1)
				       		  				{
				       		  				mOutStringBuffer.setLength(0);
				       		  	            mOutEditText.setText(mOutStringBuffer);
				       		  	            Send_flag=0;
				       		  				}
			                    	 	}
			                		});
		                	}            
		// With echo on the runnable always goes to the UI thread; it checks send_OK there, so a
		// failed send leaves the log unchanged.
		if(echo_switch)                                           
		            runOnUiThread(new Runnable() 
			            	 { //Running on the UI thread
				             public void run() 
				             {
				             if(send_OK==1)
				             {
				             send_OK=0;
				             // Builds the same hex echo layout as TCPAsyncTask, with the "<Send>"
				             // header before offset 0.
				             if (CODE_List==1){
				       	  StringBuffer strbuf = new StringBuffer(Hex_buffer.length*2);
				       	  if(Hex_Address_List==1)
				               	strbuf = new StringBuffer(Hex_buffer.length*3+(Hex_buffer.length/8+1)*5+7); //8byte-per-line
				           else if (Hex_Address_List==2)
				               	strbuf = new StringBuffer(Hex_buffer.length*3+(Hex_buffer.length/16+1)*5+7); //16byte-per-line
				           int ReadAddress_clone_sending=0;
				         for(int Index=0;Index<Hex_buffer.length;Index++)
				             {   
				        	 ReadAddress_clone_sending=Index;
				           if(Hex_Address_List==1)
				           {
				           if(Index>65535)
				           		ReadAddress_clone_sending=Index-65535;
				         		if(ReadAddress_clone_sending%8==0) //처음에만 실행
				                       {
				           			if (ReadAddress_clone_sending==0)
				           			{strbuf.append("<Send>\n");
				           				strbuf.append("0000");
				           				strbuf.append(":");
				           				}
				           			else if (ReadAddress_clone_sending==8)
				           			{strbuf.append("\n");
				           				strbuf.append("0008");
				          					strbuf.append(":");
				           				}
				         	  			else if(ReadAddress_clone_sending<256)
				           {strbuf.append("\n");
				   				strbuf.append("00");
				   				strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
				   				strbuf.append(":");
				   			    }
				          else if (ReadAddress_clone_sending<4096)
				               {strbuf.append("\n");
				               strbuf.append("0");
				           strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
				           strbuf.append(":");
				          }
				                       }
				         	  		strbuf.append(" ");
				           }
				           else if(Hex_Address_List==2)
				           {
				           if(Index>65535)
				           		ReadAddress_clone_sending=Index-65535;
				         		if(ReadAddress_clone_sending%16==0) //처음에만 실행
				                       {
				           			
				          				if (ReadAddress_clone_sending==0)
				          			{
				          				strbuf.append("<Send>\n");
				          				strbuf.append("0000");
				          				strbuf.append(":");
				          				}
				          		else if(ReadAddress_clone_sending<256)
				          			{
				          				strbuf.append("\n");
				          		            strbuf.append("00");
				          			            strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
				          			            strbuf.append(":");
				          			}
				          		   else if (ReadAddress_clone_sending<4096)
				          			{
				          				strbuf.append("\n");
				          					strbuf.append("0");
				          		            strbuf.append(Integer.toHexString(ReadAddress_clone_sending));
				          		            strbuf.append(":");
				          			}
				          		
				                      }
				         	  			strbuf.append(" ");
				           }
				           if(Hex_Address_List!=0)
				               	{ 
				        	    int i=Hex_buffer[Index]& 0xff;
				      		if(i<16)
				      		{
				      			strbuf.append("0");
				      		}
				           	strbuf.append(Integer.toHexString(i));
				               	}
				               
				        }
				      	if(Hex_Address_List!=0)
				  				{ 
				  				at_cmd=strbuf.toString();       			
				  				}
				             }
				       	  // ASCII echo from copy_at_cmd, with the Enter "\n" shown as "↵" and the
				       	  // escapes turned into real CR and LF.
				       	  if(CODE_List==0) 
				             {
				         
				       		  if(Return_flag)
				                 {
				                 copy_at_cmd=copy_at_cmd.substring(0, copy_at_cmd.length()-1);
				                 copy_at_cmd=copy_at_cmd+"↵";
				                 Return_flag=false;
				                 }
				                 
				                 copy_at_cmd=copy_at_cmd.replace("@0X0D", "\r");
				                 copy_at_cmd=copy_at_cmd.replace("@0x0D", "\r");
				       		copy_at_cmd=copy_at_cmd.replace("@0X0d", "\r");
				       		copy_at_cmd=copy_at_cmd.replace("@0x0d", "\r");
				          	
				       		copy_at_cmd=copy_at_cmd.replace("@0X0A", "\n");
				       		copy_at_cmd=copy_at_cmd.replace("@0x0A", "\n");
				       		copy_at_cmd=copy_at_cmd.replace("@0X0a", "\n");
				       		copy_at_cmd=copy_at_cmd.replace("@0x0a", "\n");
				       		
				           at_cmd=copy_at_cmd;
				             }
				             
				             // Extra blank line when rcvUDP has received since the last echo; the
				             // flag is then cleared.
				             if(ReadFlag)
				             {
				           	  if(CODE_List==1&&Hex_Address_List!=0)
				           		ConversationBuffer = ConversationBuffer + "\n\n"+ at_cmd+"\n";
				                 else ConversationBuffer = ConversationBuffer + "\n\n"+"< "+ at_cmd+" >\n";
				                 ReadFlag=false;
				             }
				             else
				             {
				           	  if(CODE_List==1&&Hex_Address_List!=0)
				           		ConversationBuffer = ConversationBuffer + "\n"+ at_cmd+"\n";
				                 else ConversationBuffer = ConversationBuffer + "\n"+"< "+ at_cmd+" >\n";
				             }
			                                
							if(logSendTime_switch)
			                                {
			                                    Date date = new Date();
			                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss aa"); // PM/AM
			                                    ConversationBuffer = ConversationBuffer + sdf.format(date)+"\n";
			                                }
				   	
				   	    // Posted setText, followed by a second post for the scroll, so scrolling
				   	    // uses the laid-out height.
				   	    mConversationTextView.post(new Runnable() {
			                            @Override
			                            public void run() {
			                            	mConversationTextView.setText(ConversationBuffer);
			                            	mConversationScrollView.post(new Runnable() {
			                                    @Override
			                                    public void run() {
			                                    	
			                                    	mConversationScrollView.scrollTo(0, mConversationTextView.getBottom());
			       	                                mConversationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			                                    }
			                                });
			                            }
			                        });
				   	    // Clears the main box when Send_flag is 1.
				   	    if(Send_flag==1)
				   	    {
				   	    	mOutStringBuffer.setLength(0);
				   	    	mOutEditText.setText(mOutStringBuffer);
				   	    	Send_flag=0;
				   	    }
				         }
			       }
				
		}); 
		    	}
		    	catch (Exception e4) {
					// Any other failure during this send is shown as a toast.
					e4.printStackTrace();
					ErrorToast(e4);
				}
			return null;
			}
			
		}

	
}
