/*
 * Base callback that checks every response for a lost login before a subclass parses it.
 * parseNetworkResponse reads the body once as text, logs it with the request URL and reads its
 * status through ModelBasic. If a user is logged in and the status is 403, it signs the user out,
 * opens LoginActivity and returns null. Otherwise it passes the same text to
 * parseNetworkResponses.
 */
package com.tordavex.car.function;

import android.content.Intent;
import android.util.Log;

import com.tordavex.car.base.Quareto;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.login.ui.LoginActivity;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class OkCallback<T> extends Callback<T> {


    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String result = response.body().string();
        Log.i("httpRespon:", "url:" + response.request().url() + "--------成功:" +result);
        ModelBasic data = new Gson().fromJson(result, ModelBasic.class);
        if (Quareto.getApplication().HasLoginUser() && data.getStatus() == 403) {
            Quareto app = Quareto.getApplication();
            //禁用指定alias，这里使用别名类型为uid
            PushAgent.getInstance(app).deleteAlias("" + Quareto.getMy().getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
            // These steps run after the alias call, which still needs getMy() for the uid, so
            // setMy(null) must stay below it.
            app.getUserSql().clear();
            Quareto.setMy(null);
            Intent intent =new Intent(Quareto.getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Quareto.getContext().startActivity(intent);
            return null;
        }
        return parseNetworkResponses(result, id);
    }

    /**
     * Receives the body already read as a string, because a response body can be consumed only
     * once.
     */
    public abstract T parseNetworkResponses(String response, int id) throws Exception;




}
