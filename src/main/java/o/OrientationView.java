package o;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Locale;

/**
 * The timer label's view (element_ae_label_timer): the label's text and the time left (m:ss) of
 * its countdown, in the label's font size and colour; when the countdown ends its callback runs.
 */
public class OrientationView extends TextView {
    private CountDownTimer countDownTimer;
    private Runnable countDownFinishedCallback;

    public OrientationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownFinishedCallback(Runnable callback) {
        countDownFinishedCallback = callback;
    }

    public void setData(final LabelTimer data) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getFontSize());
        setTextColor(Color.parseColor(data.getFontColor()));
        if (countDownTimer != null) countDownTimer.cancel();
        showTimeLeft(data.getText(), data.getTimerData().getSeconds());
        countDownTimer = new CountDownTimer(data.getTimerData().getSeconds() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the label shows 0:00 only when the countdown has ended.
                showTimeLeft(data.getText(), (int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                showTimeLeft(data.getText(), 0);
                if (countDownFinishedCallback != null) countDownFinishedCallback.run();
            }
        }.start();
    }

    private void showTimeLeft(String text, int seconds) {
        setText(String.format(Locale.ROOT, "%s %d:%02d", text, seconds / 60, seconds % 60).trim());
    }
}
