package selravo.tcpudpterminal;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class RepeatButton extends Button {

    private static final int REPEAT_INTERVAL = 1000;

    private boolean isContinue = true;

    Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if(isContinue) {
            	performClick();
                handler.postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    private Handler handler = new Handler();

    public RepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Button would click once more on release. Passed on as a cancel, the release only ends
        // the pressed state, so the clicks are repeatRunnable's alone.
        if (event.getAction() == MotionEvent.ACTION_UP) event.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //ボタンを押したとき
            // The first click runs at once, then repeats every 1000 ms.
            isContinue = true;
            repeatRunnable.run();
        } else if(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) { //ボタンから指を離したとき
            // The queued callback is removed, so a press within the second starts the only chain.
            isContinue = false;
            handler.removeCallbacks(repeatRunnable);
        }
        // Returning true keeps UP and CANCEL events coming here.
        return true;
    }
}
