package selravo.tcpudpterminal;

/**
 * The same list as LogLoadActivity: a tap returns RESULT_OK with the file name in Load_File_Name,
 * and BluetoothChat deletes that file.
 */
public class LogDeleteActivity extends LogLoadActivity {
}
