package com.tordavex.car.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 批量发布车源的格式说明框，点“知道了”关闭
 */
public class CarPublishPromptDialog extends Dialog {

    public CarPublishPromptDialog(Context context) {
        super(context, R.style.my_dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        int padding = DisplayUtil.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        TextView tv_prompt = new TextView(context);
        tv_prompt.setTextColor(0xff333333);
        tv_prompt.setText(R.string.car_publish_prompt);
        layout.addView(tv_prompt);
        TextView tv_ok = new TextView(context);
        tv_ok.setTextColor(0xffff7206);
        tv_ok.setPadding(0, padding, 0, 0);
        tv_ok.setText(R.string.car_publish_prompt_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(tv_ok);
        setContentView(layout);
    }
}
