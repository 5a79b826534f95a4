/*
 * Shows a short-lived preview of a new screenshot near the top of the screen, with a share action.
 * ScreenShotManager reports each capture through its listener. The popup then loads the image,
 * rewires the share button for that file and restarts a countdown of 5. The countdown callbacks
 * show the popup and dismiss it when the count ends. Showing dims the host Activity to 0.9 alpha,
 * and dismissing restores it to 1.
 */
package com.pelvivel.mibao.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.CountdownExecutor;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.utils.ScreenShotManager;
import com.pelvivel.mibao.utils.ShareDialogs;
import com.pelvivel.mibao.utils.WindowUtils;

import java.io.File;

public class ScreenShotPopup extends PopupWindow {

    /**
     * Must be an Activity: showPopup and the dismiss listener cast it to change the window's
     * background alpha.
     */
    private Context context;
    private View contentView;
    private ScreenShotManager manager;

    public ScreenShotPopup(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_screenshot_share, null);
        // Final so the shot listener, which runs later, can set the image and the share click on
        // these views.
        final ImageView screenshotIv = (ImageView) contentView.findViewById(R.id.view_screenshot_iv);
        final View shareView = contentView.findViewById(R.id.view_screenshot_share);

        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // A focusable, outside-touchable popup with a background closes on the back key or on a
        // tap outside it.
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        manager = ScreenShotManager.newInstance(context);
        manager.setListener(new ScreenShotManager.ShotListener() {
            @Override
            public void onShot(String imagePath) {
                final File file = new File(imagePath);
                GlideProcess.load(context, file, screenshotIv);
                // Each new shot restarts the countdown, so a second screenshot keeps the preview
                // up for a fresh run.
                startTimer(5);

                // Replaced on every shot, so the share action always uses the latest file.
                shareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        ShareDialogs.showShareImgDialog(context, "", file);
                        // Stopped after dismissing, so no later countdown callback reopens the
                        // preview behind the share dialog.
                        countdownExecutor.stop();
                    }
                });
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    private CountdownExecutor countdownExecutor = new CountdownExecutor() {
        @Override
        protected void onDoingExecutor(int currentCount, Object o) {

        }

        @Override
        protected void onPerExecutor(int currentCount, Object o) {
            // Called during the countdown; showPopup returns early while the popup is visible, so
            // only the first call actually shows it.
            showPopup();
        }

        @Override
        protected void onPostExecutor(Object o) {
            // When the countdown ends, the preview closes by itself.
            countdownExecutor.stop();
            dismiss();
        }
    };

    public CountdownExecutor getCountdownExecutor() {
        return countdownExecutor;
    }

    public ScreenShotManager getManager() {
        return manager;
    }

    public int getStatusBarHeight() {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension so the preview can sit just below
        // the status bar.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public void showPopup() {
        if (isShowing() == true) return;

        // The top offset is the status bar height plus 5 dp; for example, a 72 px bar gives 72 px
        // plus the pixel value of 5 dp.
        showAtLocation(contentView, Gravity.TOP, 0, getStatusBarHeight() + PixelUtils.dip2px(context, 5));
        WindowUtils.backgroundAlpha((Activity) context, 0.9f);
    }

    public void startTimer(int seconds) {
        // Stopping first lets a running countdown restart from the full count.
        countdownExecutor.stop();
        countdownExecutor.setCountdownTotalTime(seconds);
        countdownExecutor.start();
    }
}
