/*
 * Shows a web page in WebViewFragment, built from the BrowerEntity passed as the "data" extra.
 * Based on the page URL or the entity type, it sets up a title-bar action: download a contract by
 * email, report, or batch-refresh car sources. Both the back key and the back button go back
 * through web history first. They then either open MainActivity when is_open is "yes" or finish
 * with RESULT_OK. onCreate must run initData before initView, and initView before initListener,
 * because each step uses fields the one before it sets.
 */
package com.tordavex.car.home.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.WebViewFragment;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.popup.SendEmilPopup;
import com.tordavex.car.shop.ui.ReportActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;

@SuppressLint("SetJavaScriptEnabled")
public class BrowerActivity extends BaseActivity  {
    private WebViewFragment fragment;
    public TextView tv_back;
    public TextView tvTitle = null;
    BrowerEntity browerEntity;
    public TextView tv_right;
    public RelativeLayout rl_title;
    String id;
    /**
     * Defaults to -1 when the "source" extra is missing and is passed unchanged to ReportActivity.
     */
    int source;
    /**
     * The "no" default is replaced in initView by the extra, which may be null; every check tests
     * isNotEmpty before equals.
     */
    String isOpen="no";

    private SendEmilPopup mSendEmilPopup;

    private SmallDialog smallDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_brower;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        initListener();
    }

    private void initData() {
         // The "data" extra is required. initView dereferences browerEntity without a null check.
         browerEntity = (BrowerEntity) getIntent().getSerializableExtra("data");
        fragment =WebViewFragment.newInstance(browerEntity);
        // commitAllowingStateLoss lets the transaction commit even if state was already saved, at
        // the cost that it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content_brower, fragment).commitAllowingStateLoss();
    }

    private void initView() {
        smallDialog=new SmallDialog(this);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tv_right= (TextView) findViewById(R.id.txt_report);
        rl_title=findViewById(R.id.rl_title);

        id=getIntent().getStringExtra("id");
        source=getIntent().getIntExtra("source",-1);
        isOpen=getIntent().getStringExtra("is_open");
        // isDisplay controls visibility; type 1 and 2 choose the label, and any other type keeps
        // the layout's text.
        if(browerEntity.isDisplay()){
            tv_right.setVisibility(View.VISIBLE);
            if(browerEntity.getType()==1) {
                tv_right.setText("举报");
            }else if(browerEntity.getType()==2){
                tv_right.setText("批量刷新");
            }
        }else{
            tv_right.setVisibility(View.GONE);
        }
        String hrefUrl=browerEntity.getUrl();
        // Contract preview URLs override the isDisplay choice: the action is always shown, and it
        // opens the email popup. For a URL containing "Olorder/previewCgCon?order_id=7", oderId is
        // "7" and empType is "53".
        if(hrefUrl.contains("Olorder/previewXsCon")||hrefUrl.contains("Olorder/previewCgCon")){
            tv_right.setText("下载合同");
            tv_right.setVisibility(View.VISIBLE);
           String oderId= Uri.parse(hrefUrl).getQueryParameter("order_id");
           String type="";
           if(hrefUrl.contains("Olorder/previewXsCon"))type="52";
            else if(hrefUrl.contains("Olorder/previewCgCon"))type="53";
           // empType is a single-assignment copy so the anonymous listener can capture it, since
           // type itself is reassigned.
           String empType=type;

            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is created on first tap and reused, keeping the order id and type
                    // captured then.
                    if (mSendEmilPopup == null) {
                        mSendEmilPopup = new SendEmilPopup(context,oderId,empType);
                    }
                    mSendEmilPopup.showDown(rl_title);
                }
            });
        }else{
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens the report screen with source and id; type 2 asks for
                    // confirmation before calling refreshCarSource.
                    switch (browerEntity.getType()){
                        case 1:
                            ReportActivity.startActivity(BrowerActivity.this,source,id);
                            break;
                        case 2:
                            new AlertDialog.Builder(BrowerActivity.this).setMessage("是否确认刷新全部车源的发布时间").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    refreshCarSource();
                                }
                            }).setNegativeButton("取消",null).show();
                            break;
                        default:
                            break;

                    }
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    if(keyCode==KeyEvent.KEYCODE_BACK){
         // Web history is walked back before the activity itself is left.
         if (fragment.webview.canGoBack()) {
             fragment.webview.goBack();
         }else{
             if(StringUtil.isNotEmpty(isOpen)&&isOpen.equals("yes")){
                 Intent intent = new Intent();
                 intent.setClass(BrowerActivity.this, MainActivity.class);
                 startActivity(intent);
                 finish();
             }else{
                 setResult(RESULT_OK);
                 finish();
             }
         }
     }
        // Every key, including a handled back key, is reported as not consumed.
        return false;
    }

    /**
     * 返回键
     */
    private void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isNotEmpty(isOpen)&&isOpen.equals("yes")){
                    Intent intent = new Intent();
                    intent.setClass(BrowerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    setResult(RESULT_OK);
                    finish();
                }


            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the share SDK before the request codes below are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the page; request code 2 with RESULT_OK closes
        // this screen too.
        if(requestCode==1){
            if(resultCode==RESULT_OK){
                fragment.refresh();
            }
        }else if(requestCode==2) {
            if(resultCode==RESULT_OK){
                finish();
            }
        }
    }
    private void refreshCarSource(){
        smallDialog.shows();
        // GET with no parameters; parseNetworkResponses passes the raw body through. Status 1
        // shows the message and reloads the fragment's data, and any other status shows the
        // message in a dialog. An empty body only closes the progress dialog.
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Carsource/batchFlush", null, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToastBottom("刷新失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response)){
                    ModelBasic basic=new Gson().fromJson(response,ModelBasic.class);
                    if(basic.getStatus()==1){
                        ToastUtils.showToastBottom(basic.getMsg());
                        fragment.initData();
                    }else{
                        new AlertDialog.Builder(BrowerActivity.this).setMessage(basic.getMsg()).setPositiveButton("确认",null).show();
                    }
                }

            }

            @Override
            public String parseNetworkResponses(String result, int id) throws Exception {
               return result;
            }
        });
    }

}
