/*
 * Close prompt for the reward player, shown as a themed dialog. onCreate inflates the layout,
 * finds the title and both buttons, and hooks one click listener to the buttons. It then sizes the
 * dialog window to a share of the current screen width. That share is chosen by orientation and
 * worked out again on each onCreate.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zeus.gmc.sdk.mobileads.columbus.R;

import reward.style.DailyPlanRolloverUseCase;

public class RewardCloseDialog extends Dialog {
    /**
     * Kept for inflating the layout, reading string resources and measuring the screen in
     * onCreate.
     */
    public final Context context;
    public final int mode = -1;


    public RewardCloseDialog(@NonNull Context context) {
        // The dialog theme is passed to Dialog's themed constructor, so window styling comes from
        // that resource and not from code here.
        super(context, R.style.columbus_player_reward_dialog);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view's own layout width is not applied; the window
        // width set below decides the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.columbus_player_reward_close_dialog, null);
        setContentView(view);
        TextView title = view.findViewById(R.id.tv_title);
        Button confirm = view.findViewById(R.id.btn_player_close_confirm);
        Button cancel = view.findViewById(R.id.btn_player_close_cancel);
        if (mode == 1) {
            title.setText(context.getResources().getString(R.string.columbus_player_speed_title));
            confirm.setText(context.getResources().getString(R.string.columbus_player_speed_video));
        }
        // The confirm and cancel buttons share one listener and are told apart by view id; cancel
        // dismisses the dialog.
        View.OnClickListener closeListener = clicked -> {
            if (clicked.getId() == R.id.btn_player_close_cancel) {
                dismiss();
            }
        };
        confirm.setOnClickListener(closeListener);
        cancel.setOnClickListener(closeListener);

        //调整大小
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = DailyPlanRolloverUseCase.getScreenWidth(context);
        int scaleWidth;
        // Portrait (height above width) takes 92% of the width, otherwise half. For example,
        // 1080x2340 gives (int) 993.6 = 993 px, and 2340x1080 gives 1170 px. A square screen
        // counts as landscape.
        if (DailyPlanRolloverUseCase.getScreenHeight(context) > width) {
            scaleWidth = (int) (width * 0.92);
        }else {
            scaleWidth = (int) (width * 0.5);
        }
        layoutParams.width = scaleWidth;
        // The params come from getAttributes, and setAttributes is what makes the window apply the
        // new width.
        window.setAttributes(layoutParams);
    }
}
