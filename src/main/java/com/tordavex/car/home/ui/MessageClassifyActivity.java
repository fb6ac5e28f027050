/*
 * Shows the list of message categories from the server and opens NewMessageActivity with the
 * tapped category's data. setLayoutId gives BaseActivity the layout. onCreate sets up the
 * RecyclerView with an empty adapter and a click listener. Every onResume fetches the list again,
 * and a successful parse stores the model in modelMsgClassify and hands it to the adapter. The
 * click handler reads its row from that same stored model, so the adapter and the field always
 * hold the same data.
 */
package com.tordavex.car.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.adapter.MessageClassifyAdapter;
import com.tordavex.car.home.model.ModelMsgClassify;
import com.tordavex.car.unit.StringUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 消息分类
 */
public class MessageClassifyActivity extends BaseActivity {

    /**
     * Assigned by MessageClassifyActivity_ViewBinding, and cleared again by its unbind.
     */
    @BindView(R.id.rv_msg_classify)
    RecyclerView rv_msg_classify;
    private MessageClassifyAdapter messageClassifyAdapter;
    /**
     * Set only in onResume's fetch when a parsed response arrives; it stays null until then.
     */
    private ModelMsgClassify modelMsgClassify;
    /**
     * Intent extra key for the clicked category's DataBean, read by NewMessageActivity.
     */
    public static final String MSG_CLASSIFY_DATA = "MSG_CLASSIFY_DATA";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_classify;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void initData() {

    }

    public void initView() {
        messageClassifyAdapter = new MessageClassifyAdapter(context);
        rv_msg_classify.setLayoutManager(new LinearLayoutManager(context));
        rv_msg_classify.setAdapter(messageClassifyAdapter);
        messageClassifyAdapter.setOnItemClickListener(new MessageClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The adapter position indexes getData() of the model last given to the adapter,
                // so the row shown and the data passed match.
                ModelMsgClassify.DataBean msgClassifyData = modelMsgClassify.getData().get(postion);
                Intent intent = new Intent(context, NewMessageActivity.class);
                intent.putExtra(MSG_CLASSIFY_DATA, msgClassifyData);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list each time the screen comes back
        // to the front, for example after NewMessageActivity closes.
        getMessageClassifyInfo();
    }


    //获取消息分类列表信息
    private void getMessageClassifyInfo() {
        final String url = "https://app.carservice.example/index.php/api/message/newMessageClassifyList";
        OkHttpHelper.getInstance().post(url, null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // A null or empty body yields null, which onResponse ignores, so the list keeps
                // its old contents.
                if (!StringUtil.isNotEmpty(s)) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(s);
                // The raw body is cached under the URL before the status is checked, so a response
                // with a status other than 1 is cached too.
                RequestDataCache.addRequestCacheNoTime(url, s);
                if (jsonObject.has("status")) {
                    int status = jsonObject.getInt("status");
                    //1 成功
                    if (status == 1) {
                        // Only status 1 produces a model; a missing status or any other value
                        // falls through to null.
                        return new Gson().fromJson(jsonObject.toString(), ModelMsgClassify.class);
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Failures are only logged; the list on screen is left as it was.
                Log.e("Tag", String.valueOf(e.getMessage()), e);
            }

            @Override
            public void onResponse(Object o, int i) {
                if (o != null) {
                    modelMsgClassify = (ModelMsgClassify) o;
                    messageClassifyAdapter.setMsgClassifyList(modelMsgClassify);
                }
            }
        });
    }


}
