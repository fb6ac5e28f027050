/*
 * Shows a signer's authentication details, fetched from the server when the screen opens. onCreate
 * sets up the title and a progress dialog, then posts a request whose callback first turns a blank
 * reply into null. It then parses the JSON into the nested SignerInfo model and fills the name,
 * phone and three image views. The parsed result is kept in the model field, and the progress
 * dialog is shared between the request start and the callbacks that dismiss it.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class SignFinishActivity extends BaseActivity {
    /**
     * Progress dialog shown while the signer request runs; it only exists after initView, so
     * getSingerInfo must not run before that.
     */
    SmallDialog smallDialog;
    Activity aty;
    /**
     * Opens this screen from the given activity with a plain intent that carries no extras.
     */
    public static void startActivity(Activity aty){
aty.startActivity(new Intent(aty,SignFinishActivity.class));
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_data ;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: aty must be set before initView builds the dialog with it, and
        // initView must run before getSingerInfo calls smallDialog.shows().
        aty=this;
        initView();

       getSingerInfo();
    }
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.card_front)
    ImageView card_front;
    @BindView(R.id.card_back)
    ImageView card_back;
    @BindView(R.id.shouquan)
    ImageView shouquan;
    /**
     * Container made visible only when the signer's singer_self flag equals 1, and hidden for any
     * other value.
     */
    @BindView(R.id.is_display)
    LinearLayout is_display;

    /**
     * Sets the fixed title text and creates the dialog; this relies on tv_title already being
     * bound when it runs.
     */
    private void initView() {
        tv_title.setText("签章人认证信息");
        smallDialog=new SmallDialog(aty);
    }
    @OnClick({R.id.tv_back})
    public void onClick(View view) {

        // The only click handled is the back text, which closes this screen.
        if(view.getId()==R.id.tv_back){
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);



    }


    /**
     * Last parsed reply, replaced on every non-null response.
     */
    SignerInfo model;
    /**
     * Shows the dialog, then posts an empty parameter map; the reply goes first through
     * parseNetworkResponses, then onError or onResponse.
     */
    public void getSingerInfo() {
        smallDialog.shows();
        HashMap<String,String> params=new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/api/Authentication/getSingerInfo",params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // The dialog is dismissed here, so any reply that reaches parsing closes it,
                // whether or not it has content; an empty or blank body becomes null.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request closes the dialog and shows a short toast, leaving the fields
                // as they were.
                smallDialog.dismiss();
                Toast.makeText(aty, "获取签章人认证信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null here means the parse step found an empty body, so nothing is parsed or
                // shown.
                if(response == null) return;
                model = new Gson().fromJson(response.toString(), SignerInfo.class);
                // Only status 1 fills the views; any other status leaves them untouched and shows
                // no message.
                if (model.getStatus() == 1){
                    // For example, singer_self 1 shows is_display, while 0 or 2 hides it.
                    if (model.getData().getSinger_self() == 1){
                        is_display.setVisibility(View.VISIBLE);
                    }else {
                        is_display.setVisibility(View.GONE);
                    }
                    name.setText(model.getData().getSinger_name());
                    // The card text view displays the phone value, not an ID number.
                    card.setText(model.getData().getSinger_phone());
                    // The three image loads run in order, so an exception in the front image skips
                    // the back and authorization images; it is only printed.
                    try {
                        GlideUtils.createGlideImpl(model.getData().getSinger_front_idcard(),aty).into(card_front);
                        GlideUtils.createGlideImpl(model.getData().getSinger_reverse_idcard(),aty).into(card_back);
                        GlideUtils.createGlideImpl(model.getData().getSinger_attorney_letter(),aty).into(shouquan);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    /**
     * Gson target for the reply; status comes from ModelBasic and the signer fields sit under the
     * data key, matched by field name.
     */
    public class SignerInfo extends ModelBasic{
        Signer data;
        public class Signer{
            private String singer_name ;
            private String singer_phone ;
            /**
             * Compared with 1 to decide the visibility of is_display.
             */
            private int singer_self ;
            private String singer_front_idcard;
            private String singer_reverse_idcard;
            private String singer_attorney_letter;

            public String getSinger_name() {
                return singer_name;
            }

            public void setSinger_name(String singer_name) {
                this.singer_name = singer_name;
            }

            public String getSinger_phone() {
                return singer_phone;
            }

            public void setSinger_phone(String singer_phone) {
                this.singer_phone = singer_phone;
            }

            public int getSinger_self() {
                return singer_self;
            }

            public void setSinger_self(int singer_self) {
                this.singer_self = singer_self;
            }

            public String getSinger_front_idcard() {
                return singer_front_idcard;
            }

            public void setSinger_front_idcard(String singer_front_idcard) {
                this.singer_front_idcard = singer_front_idcard;
            }

            public String getSinger_reverse_idcard() {
                return singer_reverse_idcard;
            }

            public void setSinger_reverse_idcard(String singer_reverse_idcard) {
                this.singer_reverse_idcard = singer_reverse_idcard;
            }

            public String getSinger_attorney_letter() {
                return singer_attorney_letter;
            }

            public void setSinger_attorney_letter(String singer_attorney_letter) {
                this.singer_attorney_letter = singer_attorney_letter;
            }
        }

        public Signer getData() {
            return data;
        }

        public void setData(Signer data) {
            this.data = data;
        }
    }
}
