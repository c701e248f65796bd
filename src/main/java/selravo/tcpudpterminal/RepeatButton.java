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
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //ボタンを押したとき
            // The first click runs on a later message loop pass, after isContinue is set below,
            // then repeats every 1000 ms.
            handler.post(repeatRunnable);
            isContinue = true;
        } else if(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) { //ボタンから指を離したとき
            // An already queued callback still runs once, sees false and stops without clicking.
            isContinue = false;
        }
        // Returning true keeps UP and CANCEL events coming here.
        return true;
    }
}
