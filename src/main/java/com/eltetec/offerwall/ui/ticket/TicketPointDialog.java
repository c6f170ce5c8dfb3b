/*
 * Shows a translucent dialog that counts a ticket total up from zero to a target and then closes
 * itself. show builds the dialog, sets the text to zero and starts a java.util.Timer that ticks
 * every 50 ms on its own thread. Each tick posts a what-0 message carrying the value to show, and
 * handleMessage, which runs on the looper of the thread that called show, writes that value into
 * totalText. dismiss runs after the last tick or on a background tap; it drops pending messages,
 * closes the dialog and cancels the timer.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.utils.ThrottledClickListener;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TicketPointDialog implements Handler.Callback {


    private static final String TAG = TicketPointDialog.class.getSimpleName();
    private Context context;
    private Dialog dialog;
    /**
     * The final value the count-up shows; each displayed value is capped at this number.
     */
    private int targetPoints; // 채우기 완료해야할 티켓수

    public TicketPointDialog(Context context, int points) {
        this.context = context;
        this.targetPoints = points;
    }

    private TextView totalText;


    public void show() {
        // A second call while the dialog is visible does nothing, so a running count is not
        // restarted.
        if (dialog != null && dialog.isShowing()) return;

        // The fullscreen theme is used only when the shared config asks for it; any null in the
        // chain falls back to the non-fullscreen theme.
        if (EltetecOfferwall.getInstance() != null
                && EltetecOfferwall.getInstance().getUserInfo() != null
                && EltetecOfferwall.getInstance().getUserInfo().getConfig() != null
                && EltetecOfferwall.getInstance().getUserInfo().getConfig().isFullscreen()) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        }

        dialog.setTitle("");
        dialog.setContentView(context.getResources().getIdentifier("layout_eltetec_ticket_point_dialog", "layout", context.getPackageName()));
        dialog.setCancelable(true);
        dialog.show();

        // 포인트 텍스트 백그라운드에서 포인트 적립되는걸 볼수있게함
        totalText = (TextView) dialog.findViewById(context.getResources().getIdentifier("text_ticket_total", "id", context.getPackageName()));
        // The text starts at zero before the first timer tick arrives.
        setPointText(0);

        LinearLayout bg = (LinearLayout) dialog.findViewById(context.getResources().getIdentifier("layout_ticket_total_bg", "id", context.getPackageName()));
        bg.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        startCountdown();
    }


    private Timer timer;
    private Handler handler;
    private int tickCountdown;
    private int displayedPoints;

    private void startCountdown() {

        // Cancels any earlier timer so that two count-ups never post into the same text.
        if (timer != null) timer.cancel();

        // A Handler built with only a callback binds to the current thread's Looper, so show has
        // to be called from a thread that has one.
        handler = new Handler(this);

        tickCountdown = 35;
        displayedPoints = 0;
        // Computes ceil(targetPoints / 20) with integer arithmetic: 100 gives 5, 101 gives 6 and 0
        // gives 0.
        final int stepPoints = (targetPoints + 19) / 20; // 전달값을 20회차로 나눔 (올림)
        // 50ms 마다 한 번씩 실행
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // The first tick brings the count to 34 and shows 0. The next 34 ticks bring it
                // from 33 down to 0, each adding stepPoints, and the 36th tick reaches -1, about
                // 1.75 s after the start. With a target of 100, the value reaches 100 on the 20th
                // increment and holds there.
                tickCountdown--; // 틱마다 카운트 감소
                if (34 == tickCountdown || 35 == tickCountdown) {
                    // 처음 틱은 0으로 표시
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = 0;
                    handler.sendMessage(message);
                } else if (tickCountdown == -1) { // 카운트가 끝나면 다이얼로그 닫기
                    try {
                        // Stops both this task and its timer, so no tick runs after the dialog
                        // closes.
                        cancel();
                        timer.cancel();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    displayedPoints += stepPoints;
                    Message message = new Message();
                    message.what = 0;
                    // The last step can overshoot (101 in steps of 6 reaches 102), so the value
                    // sent is capped at targetPoints.
                    if (displayedPoints < targetPoints) {
                        message.arg1 = displayedPoints;
                    } else {
                        message.arg1 = targetPoints;
                    }
                    handler.sendMessage(message);
                }

            }
        }, 0, 50);
    }

    private void setPointText(int addPoint) {
        totalText.setText(String.format(context.getString(context.getResources().getIdentifier("eltetec_ticket_main_count", "string", context.getPackageName())), formatPoints(addPoint)));
    }

    private String formatPoints(int addPoint) {
        // The #,##0 pattern groups thousands, so 12345 is shown as 12,345 using the default
        // locale's separator.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        return decimalFormat.format(addPoint);
    }

    private void dismiss() {
        if (handler != null) {
            // Drops updates still queued so that none land after the dialog has closed.
            handler.removeMessages(0);
        }

        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets a later show call build a fresh dialog instead of
            // returning early.
            dialog = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 0:
                // Negative values are ignored, so a negative target leaves the text at zero.
                if (msg.arg1 >= 0) {
                    setPointText(msg.arg1);
                    return true;
                }
                break;
        }
        return false;
    }
}
