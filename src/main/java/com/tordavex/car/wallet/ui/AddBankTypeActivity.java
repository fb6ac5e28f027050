/*
 * Lets the user pick the kind of bank account to add, then starts the matching add screen for a
 * result. The two company rows are made visible depending on the current user's is_sign and
 * is_corporation flags. When any started screen returns RESULT_OK, this screen returns RESULT_OK
 * to its own caller and closes.
 */
package com.tordavex.car.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.AddBankCardActivity;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;

public class AddBankTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_per_bank)
    RelativeLayout rl_per_bank;
    @BindView(R.id.rl_com_bank)
    RelativeLayout rl_com_bank;
    @BindView(R.id.rl_com1_bank)
    RelativeLayout rl_com1_bank;

    /**
     * Started for a result; the caller's requestCode comes back with the RESULT_OK that
     * onActivityResult sets.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddBankTypeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title.setText("银行账户类型");
        // rl_com_bank is made visible when either flag is 1, and rl_com1_bank only when is_sign is
        // 1. So is_sign 0 with is_corporation 1 makes only rl_com_bank visible.
        int is_sign = Quareto.getMy().getIs_sign();
        int is_corporation = Quareto.getMy().getIs_corporation();
        if (is_sign == 1 || is_corporation == 1) {
            rl_com_bank.setVisibility(View.VISIBLE);
        }
        if (is_sign == 1) {
            rl_com1_bank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each row opens a different screen with its own request code (1, 2 or 3). onActivityResult
     * doesn't look at these codes.
     */
    @OnClick({R.id.rl_per_bank, R.id.tv_back, R.id.rl_com_bank, R.id.rl_com1_bank})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_per_bank:
                AddPersonBankActivity.startActivity(AddBankTypeActivity.this, 1);
                break;
            case R.id.rl_com_bank:
                AddCompanyBankActivity.startActivity(AddBankTypeActivity.this, 2);
                break;
            case R.id.rl_com1_bank:
                AddBankCardActivity.startActivity(AddBankTypeActivity.this, 3);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK is passed straight on, so the caller of this screen learns
        // that an account was added.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bank_type;
    }
}
