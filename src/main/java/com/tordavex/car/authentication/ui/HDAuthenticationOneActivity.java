/*
 * Runs the first step of the advanced authentication flow. A click on the click view asks the
 * helper to start ID detection, and activity results are passed back to that helper. When the
 * helper reports success through the callback methods, a popup asks the user to prepare the agent
 * material. Confirming opens step two, stores a done flag and the ID card result as JSON under
 * keys ending in the current user's uid, and closes this screen. The helper and dialog are created
 * in initView, so they exist before any click or result arrives.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.BaiduSealUtil;
import com.tordavex.car.authentication.function.TSSealCallback;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.authentication.popup.PersionFaceFinishPopup;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;

public class HDAuthenticationOneActivity extends BaseActivity implements TSSealCallback{
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Set to this in onCreate and used as the context for the dialog, the popup and the next-step
     * launch, including from inside the popup listener.
     */
    Activity aty;

    public static void startActivity(Activity aty) {
        Intent intent = new Intent(aty, HDAuthenticationOneActivity.class);
        aty.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_h_d_authentication_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("高级认证");
        smallDialog = new SmallDialog(aty);
        baiduSealUtil = new BaiduSealUtil(this);
    }
    private BaiduSealUtil baiduSealUtil;
    @OnClick({R.id.tv_back, R.id.click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.click:
                baiduSealUtil.startIDDetection();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the helper, which was constructed with this activity as
        // its TSSealCallback.
        baiduSealUtil.onActivityResult(requestCode, resultCode, data);
    }
    SmallDialog smallDialog;

    PersionFaceFinishPopup persionFaceFinishPopup;

    @Override
    public void onSuccess(final ModelIDCard authResult) {
        persionFaceFinishPopup = new PersionFaceFinishPopup(aty, new PersionFaceFinishPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                HDAuthenticationTwoActivity.startActivity(aty);
                overridePendingTransition(0,0);
                // Both keys end in the uid. Step three reads the JSON back from the data key to
                // fill its face and ID card fields, and deletes both keys after a successful
                // submit.
                RequestDataCache.addRequestCacheNoTime("high_d_authentication"+Quareto.getMy().getUid(),"1");
                RequestDataCache.addRequestCacheNoTime("high_d_authentication_data"+Quareto.getMy().getUid(),new Gson().toJson(authResult));
                finish();
            }
        },"请准备好代理资料进入下一环节");
        persionFaceFinishPopup.show();

    }
    /**
     * A failure shows only a toast of the helper's message. Cancellation does nothing, so the
     * screen stays open.
     */
    public void onError(String message) {
        ToastUtils.showToast(message);
    }
    public void onCancel(String message) {

    }
}
