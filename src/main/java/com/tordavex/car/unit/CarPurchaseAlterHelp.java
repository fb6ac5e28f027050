/*
 * Shows a HintPopup with centered content, the given title and the given message. Its confirm
 * button only dismisses the popup.
 */
package com.tordavex.car.unit;

import android.content.Context;
import android.view.Gravity;

import com.tordavex.car.popup.HintPopup;

public class CarPurchaseAlterHelp {

    /**
     * 弹出特殊标题弹窗
     * @param activity
     * @param title
     * @param tipStr
     */
    public static void alterMsg(Context activity, String title, String tipStr) {
        final HintPopup popup = new HintPopup(activity);
        popup.setContentGravity(Gravity.CENTER);
        popup.setHintPopupTitle(title);
        popup.setHintPopupContent(tipStr);
        popup.show();
        // popup is final so the anonymous listener can dismiss that same instance. The listener is
        // attached after show().
        popup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                popup.dismiss();
            }
        });
    }
}
