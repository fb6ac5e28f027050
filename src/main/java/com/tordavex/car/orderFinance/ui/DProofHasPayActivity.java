package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * 上传已付款凭证: the photos go back to the caller as JSON under "haspay_id".
 */
public class DProofHasPayActivity extends DProofFormalitiesActivity {

    {
        photoName = "已付款凭证";
        resultKey = "haspay_id";
        uploadImageType = 6;
    }

    public static void startActivity(Activity context, String param, int requestCode) {
        Intent intent = new Intent(context, DProofHasPayActivity.class);
        intent.putExtra("params", param);
        context.startActivityForResult(intent, requestCode);
    }
}
