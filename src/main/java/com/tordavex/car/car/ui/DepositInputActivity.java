/*
 * Lets the user edit a deposit amount within limits carried by a ModelDeposit.Deposit passed at
 * launch. The field starts with the current price, and a label shows the allowed range. A text
 * watcher trims input that no longer fits an int or exceeds the maximum. Confirming checks both
 * limits, writes the text back into the deposit, posts it on the default EventBus and closes. The
 * back button and the back key both hide the soft keyboard before finishing.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelDeposit;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.AutoCompleteEidtView;
import com.nordato.pointslife.commonutils.KeyBoardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositInputActivity extends BaseActivity {


    @BindView(R.id.dingjin_input)
    AutoCompleteEidtView dingjin_input;
    @BindView(R.id.tv_dingjin_label)
    TextView tv_dingjin_label;
    private static final String TAG="DepositInputActivity";
    /**
     * Read from the launch extras in initView; it supplies the limits and the starting price, and
     * it is the object posted back on confirm.
     */
    private ModelDeposit.Deposit deposit;
    /**
     * The inner text field of the custom input widget; every read and write of the amount goes
     * through it.
     */
    private AutoCompleteTextView edit;

    public static void startActivity(Activity activity, ModelDeposit.Deposit deposit) {
        Intent intent = new Intent(activity, DepositInputActivity.class);
        intent.putExtra("deposit", deposit);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(DepositInputActivity.this);
        initView();

    }


    private void initView() {
        // Taken before the text and watcher are set, because both act on this inner view.
        edit = dingjin_input.getAutoCompleteTextView();
        deposit = (ModelDeposit.Deposit) getIntent().getSerializableExtra("deposit");
        // Both limits are shown in orange, so the user sees the allowed range before typing.
        String html="可修改范围<font color= '#ff7200'>"+deposit.getMinimum()+"元</font>"+"至<font color= '#ff7200'>"+deposit.getMaximum()+"元</font>";
        tv_dingjin_label.setText(Html.fromHtml(html));
        edit.setText(deposit.getPrice());
        // Places the cursor after the preloaded price so typing appends to it.
        edit.setSelection(edit.length());

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone so the field can be cleared; the confirm handler
                // reports the empty case.
                if(StringUtil.isNotEmpty(s.toString())){
                  int dingjin;
                  try {
                      dingjin= Integer.valueOf(s.toString());
                  } catch (NumberFormatException e) {
                      // too long for an int: drop the last digit and let the watcher run again
                      edit.setText(s.subSequence(0, s.length() - 1));
                      edit.setSelection(edit.getText().length());
                      return;
                  }
                    // over the maximum: drop the last typed digit
                    if (dingjin>deposit.getMaximum()){
                        // Integer division removes the rightmost digit. With a maximum of 500,
                        // typing 5009 gives 500, and setText triggers the watcher again, which now
                        // accepts the value.
                        String money=""+dingjin/10;
                        edit.setText(money);
                        edit.setSelection(edit.getText().length());
                    }


                }
            }
        });
    }



    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_back:
                KeyBoardUtil.hideSoftKeyboard(DepositInputActivity.this, edit);
                finish();
                break;

            // Only the maximum is enforced while typing, so a value below the minimum can be
            // entered but not confirmed.
            case R.id.tv_sure:
                String money = edit.getText().toString().trim();

                if (StringUtil.isEmpty(money)){
                    ToastUtils.showToastBottom("请输入定金");
                    return;
                }
                int dingjin=Integer.valueOf(money);
                // Example with limits 100 to 500: 50 shows the minimum toast, 600 the maximum
                // toast, and 300 is accepted.
                if(dingjin<deposit.getMinimum()){
                    ToastUtils.showToastBottom("定金最低"+deposit.getMinimum()+"元");
                    return;
                }else if(dingjin>deposit.getMaximum()){
                    ToastUtils.showToastBottom("定金最高"+deposit.getMaximum()+"元");
                    return;
                }else{
                    // The trimmed text that passed the checks becomes the new price string.
                    deposit.setPrice(money);
                    // Subscribers to ModelDeposit.Deposit receive this same updated object.
                    EventBus.getDefault().post(deposit);
                    finish();
                }

                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_deposit_input;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelDeposit.Deposit deposit) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the keyboard on the back key as well, matching the back button.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            KeyBoardUtil.hideSoftKeyboard(DepositInputActivity.this, edit);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
