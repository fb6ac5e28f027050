package com.tordavex.car.unit;

import android.app.Activity;

import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.popup.IsHaveSignPopup;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 融资操作前查询是否有待自己签章的订单(Ordercar/isSignature)：
 * 没有时 onSkip 继续；有时 onGone(页面隐藏操作)，showTip 为 true 时弹出去签章的提示
 */
public class IsSignatureTool {

    public interface OnSkipListener {
        /**
         * 没有待签章的订单，可以继续
         */
        void onSkip();

        /**
         * 有待签章的订单，不能继续
         */
        void onGone();
    }

    public static void isSignature(final boolean showTip, final OnSkipListener listener) {
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/kapi/Ordercar/isSignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    final int type = jsonObject.optInt("type");
                    // status 1 且 type 为 1/2：有需要签章的订单
                    if (jsonObject.optInt("status") == 1 && (type == 1 || type == 2)) {
                        listener.onGone();
                        final Activity activity = BaseActivity.context;
                        if (showTip && activity != null && !activity.isFinishing()) {
                            final IsHaveSignPopup[] popup = new IsHaveSignPopup[1];
                            popup[0] = new IsHaveSignPopup(activity, "签章提示", "目前，您有需签章的订单，点击去签章前往“我的签章”界面进行签章", 0xFF323232,
                                    new IsHaveSignPopup.onConfirmclickListener() {
                                        @Override
                                        public void onConfirmOnclick() {
                                            WareMySignature.startActivity(activity, 1, type);
                                            popup[0].dismiss();
                                        }
                                    });
                            popup[0].show();
                        }
                    } else {
                        listener.onSkip();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络异常，请稍后再试");
            }
        });
    }
}
