package selravo.tcpudpterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts BluetoothChat under Robolectric as the launcher would, with its settings in the default
 * SharedPreferences. The target is always this machine (127.0.0.1) and every port a free one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TerminalTest {
    static final InetAddress LOCAL = InetAddress.getLoopbackAddress();

    ActivityController<BluetoothChat> controller;
    BluetoothChat chat;

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Puts settings given as key, value pairs. */
    void set(Object... settings) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < settings.length; i += 2) {
            String key = (String) settings[i];
            Object value = settings[i + 1];
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /** Starts the app with the target 127.0.0.1, free ports, and then the given settings. */
    BluetoothChat start(Object... settings) throws IOException {
        set("IP_key", "127.0.0.1", "PORT_key", freePort(), "Incoming_PORT_key", freePort());
        set(settings);
        controller = Robolectric.buildActivity(BluetoothChat.class).setup();
        chat = controller.get();
        waitForListening(true);
        return chat;
    }

    /** What a user does between screens: the app pauses, then resumes and reads its settings. */
    void restart(Object... settings) {
        controller.pause();
        // The port is let go once the task blocked on the closed socket wakes up.
        waitForListening(false);
        set(settings);
        controller.resume();
        waitForListening(true);
    }

    /**
     * Waits until the socket that a resume opens to listen (on the incoming port in UDP, on the
     * port as a TCP server) is open or, after a pause, gone. A pause before it opens finds nothing
     * to close.
     */
    void waitForListening(boolean listens) {
        boolean udp = prefs().getString("tcp/udp_key", "UDP").equals("UDP");
        if (!udp && !prefs().getString("TCP_Client_Server_key", "CLIENT").equals("SERVER")) return;
        int port = port(udp ? "Incoming_PORT_key" : "PORT_key");
        waitFor("the app's listening socket on " + port + (listens ? "" : " to close"),
                () -> listening(udp ? "udp" : "tcp", port) == listens);
    }

    @After
    public void pauseApp() {
        if (controller == null) return;
        // Pausing closes the app's sockets, which ends its receive tasks. What they post on the
        // way out runs here, not in the next test.
        controller.pause();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor("the app's tasks to end", () -> tasks.getActiveCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Runs what background tasks posted to the main thread until done holds, for 10 s at most. */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    String log() {
        return ((TextView) chat.findViewById(R.id.ConversationText)).getText().toString();
    }

    void waitForLog(String text) {
        waitFor("the log to show " + text, () -> log().contains(text));
    }

    CharSequence subtitle() {
        return chat.getActionBar().getSubtitle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    void type(int id, String text) {
        type(chat, id, text);
    }

    void click(int id) {
        chat.findViewById(id).performClick();
    }

    /** Puts a finger on a view, as the start of a tap or a hold. */
    void touch(int id) {
        long t = SystemClock.uptimeMillis();
        chat.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    void pressEnter(int id) {
        View box = chat.findViewById(id);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    int port(String key) {
        return Integer.parseInt(prefs().getString(key, null));
    }

    /** A UDP peer on the app's target port. */
    DatagramSocket udpPeer() throws IOException {
        DatagramSocket peer = new DatagramSocket(port("PORT_key"), LOCAL);
        peer.setSoTimeout(5000);
        return peer;
    }

    static String receive(DatagramSocket peer) throws IOException {
        return new String(receiveBytes(peer), StandardCharsets.UTF_8);
    }

    static byte[] receiveBytes(DatagramSocket peer) throws IOException {
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        peer.receive(packet);
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    /** Fails if the peer gets a datagram within half a second. */
    static void assertNothingArrives(DatagramSocket peer) throws IOException {
        peer.setSoTimeout(500);
        try {
            fail("unexpected datagram: " + receive(peer));
        } catch (SocketTimeoutException expected) {
            peer.setSoTimeout(5000);
        }
    }

    /** Sends a datagram to the app's incoming port. */
    void sendToApp(byte[] data) throws IOException {
        try (DatagramSocket s = new DatagramSocket()) {
            s.send(new DatagramPacket(data, data.length, LOCAL, port("Incoming_PORT_key")));
        }
    }

    void sendToApp(String text) throws IOException {
        sendToApp(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the kernel's socket tables, so that no probe takes the port from the app. */
    static boolean listening(String protocol, int port) {
        String local = String.format(":%04X", port);
        for (String table : new String[] {"/proc/net/" + protocol, "/proc/net/" + protocol + "6"}) {
            try {
                for (String line : Files.readAllLines(Paths.get(table))) {
                    String[] cols = line.trim().split("\\s+");
                    // a TCP socket must be in state 0A, LISTEN
                    if (cols.length > 3 && cols[1].endsWith(local) && (protocol.equals("udp") || cols[3].equals("0A"))) return true;
                }
            } catch (IOException ignored) {
                // a table that isn't there holds no socket
            }
        }
        return false;
    }

    /** The screen's options menu as its own onCreateOptionsMenu fills it. */
    static Menu optionsMenu(Activity screen) {
        Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
        assertTrue(screen.onCreateOptionsMenu(menu));
        return menu;
    }

    /** Picks an item of the options menu (or of one of its submenus) as a user does. */
    static void clickMenu(Activity screen, int itemId) {
        MenuItem item = optionsMenu(screen).findItem(itemId);
        assertNotNull("menu item", item);
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    /** Picks an item of the options menu and builds the screen that it starts. */
    static <T extends Activity> T openFromMenu(Activity from, int itemId, Class<T> screen) {
        clickMenu(from, itemId);
        return openStarted(from, screen);
    }

    /** Builds the screen that from started last, which must be of the given class. */
    static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("a started screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it for one, as Android does. */
    static void returnResult(Activity from, Activity screen) {
        assertTrue("the screen finished", screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the row of a list that shows text. */
    static void tapRow(Activity screen, int listId, String text) {
        ListView list = (ListView) screen.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(adapter.getItem(i))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        fail(text + " is not listed");
    }

    static String rows(Activity screen, int listId) {
        ListAdapter adapter = ((ListView) screen.findViewById(listId)).getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) rows.append(adapter.getItem(i)).append('|');
        return rows.toString();
    }
}
