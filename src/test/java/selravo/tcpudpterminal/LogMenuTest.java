/*
 * Robolectric tests of the log submenu: clear, save, load, delete and the choice of storage place.
 * save and pick open a screen from the options menu, act on it and hand its result back to
 * BluetoothChat. BluetoothChat then writes, reads or removes the file in app-private storage or in
 * TerminalLog on external storage, depending on FilePath_type.
 */
package selravo.tcpudpterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.RadioButton;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The log menu's clear, save, load, delete and file path screens. */
public class LogMenuTest extends TerminalTest {

    void save(String name) {
        LogSaveActivity screen = openFromMenu(chat, R.id.LOG_Save, LogSaveActivity.class);
        type(screen, R.id.log_save_editText, name);
        screen.findViewById(R.id.log_save_button).performClick();
        // BluetoothChat writes the file only once it gets this result.
        returnResult(chat, screen);
    }

    <T extends Activity> void pick(int itemId, Class<T> screen, String file) {
        T list = openFromMenu(chat, itemId, screen);
        // Load and delete share one list id because LogDeleteActivity is a LogLoadActivity.
        tapRow(list, R.id.log_load_ListView, file);
        returnResult(chat, list);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void saveLoadAndDeleteInAppStorage() throws Exception {
        start();
        sendToApp("hello");
        waitForLog("hello");
        save("first");
        assertEquals("File saved", ShadowToast.getTextOfLatestToast());
        save("second");
        File dir = chat.getFilesDir();
        String first = read(new File(dir, "first"));
        // A saved file holds the log between blank lines, followed by a line ending in two spaces
        // and "saved"; (?s) lets .* cross newlines.
        assertTrue(first, first.matches("(?s)\n\nhello\n\n.*  saved\n\n"));
        // The second save writes text that begins with everything the first wrote, so saving
        // leaves the log in place.
        assertTrue(read(new File(dir, "second")).startsWith(first));

        assertTrue(optionsMenu(chat).findItem(R.id.LOG_menu).hasSubMenu());
        clickMenu(chat, R.id.LOG_Clear);
        assertEquals("", log());

        pick(R.id.LOG_Load, LogLoadActivity.class, "first");
        // Loading fills the cleared log with the file's exact text.
        assertEquals(first, log());

        pick(R.id.LOG_Delete, LogDeleteActivity.class, "second");
        assertFalse(new File(dir, "second").exists());
        assertTrue(new File(dir, "first").exists());
    }

    @Test
    public void emptyNameInAppStorageShowsTheError() throws Exception {
        start();
        save("");
        // An empty name cannot be written in app storage, so the success toast is not the latest
        // one.
        assertNotEquals("File saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void externalPathUsesTerminalLog() throws Exception {
        start();
        LogFilePathActivity path = openFromMenu(chat, R.id.LOG_FilePath, LogFilePathActivity.class);
        assertTrue(((RadioButton) path.findViewById(R.id.FilePath_In)).isChecked());
        path.findViewById(R.id.FilePath_Ex).performClick();
        returnResult(chat, path);
        // Tapping FilePath_Ex stores 1 and closes the screen.
        assertEquals(1, prefs().getInt("FilePath_type", 0));

        sendToApp("outside");
        waitForLog("outside");
        save("ext");
        File saved = new File(Environment.getExternalStorageDirectory(), "TerminalLog/ext");
        assertTrue(read(saved).contains("outside"));
        // With type 1 the file goes under TerminalLog on external storage and nothing is written
        // to app files.
        assertFalse(new File(chat.getFilesDir(), "ext").exists());

        clickMenu(chat, R.id.LOG_Clear);
        pick(R.id.LOG_Load, LogLoadActivity.class, "ext");
        assertEquals(read(saved), log());

        LogFilePathActivity again = openFromMenu(chat, R.id.LOG_FilePath, LogFilePathActivity.class);
        // The screen reopens with the external button checked, read back from the stored 1.
        assertTrue(((RadioButton) again.findViewById(R.id.FilePath_Ex)).isChecked());
    }
}
