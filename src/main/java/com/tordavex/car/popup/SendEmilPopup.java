/*
 * Popup with an email field that posts the address, together with the stored order id and type, to
 * a server endpoint. On a successful reply it dismisses itself. A tap on tv_send trims and checks
 * the input, builds a form map, posts it through OkHttpHelper and reads the reply with
 * JsonResultHelper, showing a toast for each outcome. showDown sizes the popup to its anchor's
 * measured width and shows it below that anchor.
 */
package com.tordavex.car.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tordavex.car.R;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.xs.http.json.JsonResultHelper;

import java.util.HashMap;

import okhttp3.Call;

public class SendEmilPopup extends PopupWindow {
    private View view;
    private Context context;
    private EditText et_input;
    private String oderId;
    private String type;

    public SendEmilPopup(Context context, String oderId, String type) {
        // init runs before oderId and type are assigned. This works because the send handler reads
        // those fields only when tapped, after the constructor has finished.
        init(context);
        this.oderId = oderId;
        this.type = type;
    }

    private void init(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.view_send_emil_layout, null);
        et_input = (EditText) view.findViewById(R.id.et_input);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so no request is sent for
                // it.
                String s = et_input.getText().toString().trim();
                if (StringUtil.isEmpty(s)) {
                    ToastUtils.showLongToast("请输入邮箱");
                    return;
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("id", oderId);
                map.put("sign_type", type);
                map.put("email", s);
                // parseNetworkResponses passes the raw body through unchanged, which is why
                // onResponse can cast the response straight to String.
                OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/Common/downloadSignInfo", map, new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String response, int id) throws Exception {
                        return response;
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String result = (String) response;
                        JsonResultHelper helper = new JsonResultHelper(result);
                        // On a failure reply the server's message is shown and the popup stays
                        // open, so the user can correct the address and send again.
                        if (helper.isSuccessful()){
                            ToastUtils.showLongToast("发送成功");
                            SendEmilPopup.this.dismiss();
                        }else{
                            ToastUtils.showLongToast(helper.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors also leave the popup open, with a generic retry toast.
                        ToastUtils.showLongToast("发送失败，请重试");
                    }
                });
            }
        });
        setPopup(view);
    }

    public void showDown(View viewItem) {
        //宽度与锚点控件一致，在其下方显示
        setWidth(viewItem.getMeasuredWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(viewItem);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    private void setPopup(View contentView) {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setOutsideTouchable(true);         /*设置点击空白处可以退出*/
        setInputMethodMode(INPUT_METHOD_NEEDED);/*解决弹出框 键盘弹出问题*/
        // ADJUST_RESIZE, together with INPUT_METHOD_NEEDED above, resizes the window when the soft
        // keyboard opens for et_input instead of covering it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
