/*
 * Shows a fullscreen launch screen and then opens MainActivity, choosing the route by
 * StorageHelper's first-run flag. On a first run it shows ShowFristWarnDialog and waits:
 * confirming stores the flag as false and opens MainActivity, while cancelling only finishes this
 * activity, so the dialog comes back on the next launch. Otherwise a one-shot Timer opens
 * MainActivity after 3000 ms, and onDestroy cancels it. Either route finishes the launcher, so
 * Back does not return to it.
 */
package com.pelnovel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends AppCompatActivity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings come before setContentView, because a window feature can no longer
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.launch_screen);

        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        // Both helpers are set up before isFirst is read, since StorageHelper's preferences handle
        // is null until init runs.
        DpUtils.init(this);
        StorageHelper.init(this);
        boolean isFirst = StorageHelper.isFirst();
        if (isFirst){
            String title = "用户协议及隐私政策";
            String content = "";
            showWarningDialog(title, content);
        }else{
            // Only this branch creates the timer; on a first run the field stays null, which
            // onDestroy checks for.
            timer = new Timer();
            timer.schedule(
                    new MyTask(),
                    3000
            );

        }
    }


    public void showWarningDialog(String title, String content) {
        ShowFristWarnDialog.getDialog(this)
                .setTitle(title)
                .isOutsideCanTouch(false)
                .setTitleGravity(Gravity.CENTER)
                .setContent(content)
                .setLeftClickListerner("取消", new ShowFristWarnDialog.onClickListener() {
                    @Override
                    public void onClick(ShowFristWarnDialog dialog) {
                        finish();
                    }
                })
                .setRightClickListerner("确定", new ShowFristWarnDialog.onClickListener() {
                    @Override
                    public void onClick(ShowFristWarnDialog dialog) {
                        // The flag is committed before leaving, so the next launch skips the
                        // dialog and takes the timed path.
                        StorageHelper.notFirst();
                        junmpToMain();
                    }
                })
                .setContentClickListerner(new ShowFristWarnDialog.onClickListener() {
                    @Override
                    public void onClick(ShowFristWarnDialog dialog) {
                    }
                })
                .setWenziListener(new ShowFristWarnDialog.WenziListener() {
                    @Override
                    public void yinsi() {
                        CommonWebActivity.startWithUrl(LauncherActivity.this, "https://policy.example/api/Guize/yinsi", "隐私政策");
                    }

                    @Override
                    public void xieyi() {
                        CommonWebActivity.startWithUrl(LauncherActivity.this, "https://policy.example/api/Guize/xieYi", "用户协议");
                    }
                })
                .show();
    }

    /**
     * Cancels the splash timer, so leaving the launcher before it fires does not open MainActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void junmpToMain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread 3000 ms after scheduling, and does the same as
            // junmpToMain.
            Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
