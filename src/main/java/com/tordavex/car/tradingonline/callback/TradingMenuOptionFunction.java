/*
 * Runs the actions offered in an online trading order's menu: cancelling, accepting, signing,
 * reminding signers, editing, confirming payment and confirming vehicle pickup. Each action
 * optionally asks for confirmation or a reason in a popup, then sends a form to an Olorder
 * endpoint through the shared OkHttpHelper, parses the reply with Gson into ModelBasic, and treats
 * status 1 as success. On success most actions either call the caller's TradingMenuOptionCallBack
 * directly or first show a result popup whose confirm button calls it; on other statuses the
 * server's msg is toasted. One SmallDialog per instance serves as the progress indicator for every
 * action that uses one.
 */
package com.tordavex.car.tradingonline.callback;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.popup.HintPopup;
import com.tordavex.car.tradingonline.popup.CancleOrderPopup;
import com.tordavex.car.tradingonline.popup.RefuseOrderDialog;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Holds no per-order state, so one instance can serve several orders; only the context and the
 * shared progress dialog persist between calls.
 */
public class TradingMenuOptionFunction {
    /**
     * cancelOrder and buyerCancelOrder cast this to Activity, so callers that use those two
     * methods must construct the class with an Activity.
     */
    private Context mContext;
    /**
     * Shown before a request starts and dismissed in both onError and onResponse, so the indicator
     * clears whether the request succeeds or fails.
     */
    private SmallDialog smallDialog;
    /**
     * The progress dialog is built once here and reused for every request made through this
     * instance.
     */
    public TradingMenuOptionFunction(Context context) {
        mContext = context;
        smallDialog = new SmallDialog(mContext);
    }
    //    订单取消
    public void cancelOrder(String order_id, final int type, TradingMenuOptionCallBack callBack) {
        // The request is built inside the confirm listener, so nothing is sent until the user
        // submits a reason in the dialog.
        new RefuseOrderDialog((Activity) mContext, new RefuseOrderDialog.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick(String orderHint) {
                // The progress dialog is shown only after the reason is confirmed, not while the
                // reason dialog is open.
                smallDialog.shows();
                final TradingMenuOptionCallBack menuOptionCallBack = callBack;
                HashMap<String,String> maps = new HashMap<>();
                // The int type goes out as a decimal string, for example type 2 becomes "2".
                maps.put("order_type",type+"");
                maps.put("order_id",order_id);
                maps.put("cancel_reason",orderHint);
                // Posts order_type, order_id and the reason the user typed as cancel_reason;
                // buyerCancelOrder posts the same three fields to the same endpoint.
                OkHttpHelper.getInstance().post("https://api.tradeapp.example/index.php/api/Olorder/cancel_order", maps, new OkCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        smallDialog.dismiss();
                        // An empty body only hides the progress dialog: no toast is shown and no
                        // callback fires.
                        if(StringUtil.isNotEmpty(response)){
                            ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                            // A status of 1 counts as success and fires the caller's callback,
                            // which lets the caller refresh its view; any other status leaves the
                            // order screen unchanged.
                            if(mb.getStatus() == 1){
                                menuOptionCallBack.menuOptionCallBack();
                            }else {
                                // Shows the msg text returned by the server, so the user sees why
                                // the action was rejected.
                                ToastUtils.showToastBottom(mb.getMsg());
                            }
                        }
                    }

                    @Override
                    public String parseNetworkResponses(String response, int id) throws Exception {
                        return response;
                    }
                });
            }
        });
    }
    //    买家订单取消
    public void buyerCancelOrder(String order_id, final int type, TradingMenuOptionCallBack callBack) {
        // Matches cancelOrder in fields, endpoint and result handling; the only difference is that
        // the buyer enters the reason in a CancleOrderPopup rather than a RefuseOrderDialog.
        new CancleOrderPopup((Activity) mContext, new CancleOrderPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick(String orderHint) {
                smallDialog.shows();
                final TradingMenuOptionCallBack menuOptionCallBack = callBack;
                HashMap<String,String> maps = new HashMap<>();
                maps.put("order_type",type+"");
                maps.put("order_id",order_id);
                maps.put("cancel_reason",orderHint);
                // Request and response handling are copied from cancelOrder, so a change to one
                // cancel flow usually has to be repeated in the other.
                OkHttpHelper.getInstance().post("https://api.tradeapp.example/index.php/api/Olorder/cancel_order", maps, new OkCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        smallDialog.dismiss();
                        if(StringUtil.isNotEmpty(response)){
                            ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                            if(mb.getStatus() == 1){
                                menuOptionCallBack.menuOptionCallBack();
                            }else {
                                ToastUtils.showToastBottom(mb.getMsg());
                            }
                        }
                    }

                    @Override
                    public String parseNetworkResponses(String response, int id) throws Exception {
                        return response;
                    }
                });
            }
        });
    }
//    接单确认click
    public void sellerReceipt(final String order_id, TradingMenuOptionCallBack callBack){
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        // The first popup asks "confirm accepting the order?" and has a cancel button; only its
        // confirm click sends the request.
        final HintPopup hintPopup = new HintPopup(mContext);
        hintPopup.setContentGravity(Gravity.CENTER);
        hintPopup.setHintPopupTitle("接单确认");
        hintPopup.setHintPopupContent("确认接单么？");
        hintPopup.setCancelButtonShow();
        hintPopup.show();
        hintPopup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
            @Override
            public void onConfirmOnclick(){
                // The progress dialog appears only after the user confirms, and both response
                // paths dismiss it.
                smallDialog.shows();
                HashMap<String,String> maps = new HashMap<String, String>();
                maps.put("order_id",order_id);
                // Uses GET with order_id as the only parameter, unlike the cancel flows, which
                // post.
                OkHttpHelper.getInstance().get("https://api.tradeapp.example/index.php/api/Olorder/seller_receipt", maps, new OkCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        smallDialog.dismiss();
                        if(StringUtil.isNotEmpty(response)){
                            ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                            if(mb.getStatus() == 1){
                                // A second popup reports that the order was accepted; the caller's
                                // callback runs only when this popup is confirmed, not as soon as
                                // the server replies.
                                final HintPopup hintPopup1 = new HintPopup(mContext);
                                hintPopup1.setContentGravity(Gravity.CENTER);
                                hintPopup1.setHintPopupTitle("接单确认");
                                hintPopup1.setHintPopupContent("接单成功");
                                hintPopup1.show();
                                hintPopup1.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
                                    @Override
                                    public void onConfirmOnclick(){
                                        menuOptionCallBack.menuOptionCallBack();
                                    }
                                });
                            }else {
                                ToastUtils.showToastBottom(mb.getMsg());
                            }
                        }
                    }

                    @Override
                    public String parseNetworkResponses(String response, int id) throws Exception {
                        return response;
                    }
                });
            }
        });
    }
//    签章提交
    public void submitsignature(final String order_id, final int type, TradingMenuOptionCallBack callBack){
        // No progress dialog is used here; a failed request shows only a toast. type only
        // picks the success text and is not sent.
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        HashMap<String,String> maps = new HashMap<String, String>();
        maps.put("order_id",order_id);
        // Sends only order_id; the caller's type never reaches the server.
        OkHttpHelper.getInstance().post("https://api.tradeapp.example/index.php/api/Olorder/submitsignature", maps, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a fixed "submit failed, check the network and retry"
                // toast instead of hiding a progress dialog.
                ToastUtils.showToastBottom("提交失败，请检查网络后重试");
            }
            @Override
            public void onResponse(String response, int id) {
                // An empty body does nothing at all, because this method shows no progress dialog
                // that would need hiding.
                if(StringUtil.isNotEmpty(response)){
                    ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                    if(mb.getStatus() == 1){
                        final HintPopup hintPopup1 = new HintPopup(mContext);
                        hintPopup1.setContentGravity(Gravity.CENTER);
                        hintPopup1.setHintPopupTitle("提交成功");
                        // Types 0 and 3 say the contract was submitted for signing and ask the
                        // user to notify their company's signer; type 1 says the contract passed
                        // review and asks the user to notify the buyer; any other type, for
                        // example 2, sets no content text.
                        if (type==0||3==type)
                            hintPopup1.setHintPopupContent("在线合同已提交签章!\n请及时通知贵司签章人及时签章!");
                        else if (1==type)
                            hintPopup1.setHintPopupContent("在线合同已审核通过!\n请及时通知买方确认签章!");
                        hintPopup1.show();
                        hintPopup1.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
                            @Override
                            public void onConfirmOnclick(){
                                // The popup is dismissed before the callback runs, so the caller's
                                // refresh happens with the popup already closed.
                                hintPopup1.dismiss();
                                menuOptionCallBack.menuOptionCallBack();
                            }
                        });
                    }else {
                        ToastUtils.showToastBottom(mb.getMsg());
                    }
                }
            }
            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }
//    提醒签章人
    public void signCon(String order_id, final int qzType, TradingMenuOptionCallBack callBack){
        // Unlike the popup-first actions, the progress dialog appears and the request starts at
        // once when this method is called.
        smallDialog.shows();
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        HashMap<String,String> maps = new HashMap<String, String>();
        maps.put("order_id",order_id);
        // Posts only order_id; qzType does not go to the server and only chooses the text shown on
        // success.
        OkHttpHelper.getInstance().post("https://api.tradeapp.example/index.php/api/Olorder/signCon", maps, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response)){
                    ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                    if(mb.getStatus() == 1){
                        final HintPopup hintPopup = new HintPopup(mContext);
                        hintPopup.setContentGravity(Gravity.CENTER);
                        hintPopup.setHintPopupTitle("提醒成功");
                        // When qzType is 1 the popup says the signing succeeded; any other value
                        // says the signer was reminded. The title reads "reminder succeeded" in
                        // both cases.
                        if (qzType == 1) {
                            hintPopup.setHintPopupContent("签章成功!");
                        }else {
                            hintPopup.setHintPopupContent("已提醒签章人尽快签单!\n请及时查阅进度!");
                        }
                        hintPopup.show();
                        hintPopup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
                            @Override
                            public void onConfirmOnclick(){
                                // The callback runs only after the user confirms the result popup.
                                menuOptionCallBack.menuOptionCallBack();
                            }
                        });
                    }else {
                        ToastUtils.showToastBottom(mb.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }
//    买方修改
    public void buyUpdate(final HashMap<String, String> params, TradingMenuOptionCallBack callBack){
        // The warning text says the edit right can be used exactly once, so the request waits
        // behind this confirmation.
        HintPopup hintPopup = new HintPopup(mContext);
        hintPopup.setContentGravity(Gravity.CENTER);
        hintPopup.setHintPopupTitle("修改确认");
        hintPopup.setHintPopupContent("确认修改相应信息么？\n 相应修改权限，有且只有一次，请务必线下沟通清楚后，再进行修改！");
        hintPopup.setCancelButtonShow();
        hintPopup.show();
        // The final copy lets the anonymous listener below reach the caller's callback.
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        hintPopup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
            @Override
            public void onConfirmOnclick(){
                smallDialog.shows();
                // The caller's params map is sent as the GET parameters without change, so the
                // caller decides every field; sellerUpdate works the same way against its own
                // endpoint.
                OkHttpHelper.getInstance().get("https://api.tradeapp.example/index.php/api/Olorder/buyUpdate", params, new OkCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        smallDialog.dismiss();
                        if(StringUtil.isNotEmpty(response)){
                            ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                            if(mb.getStatus() == 1){
                                menuOptionCallBack.menuOptionCallBack();
                            }else {
                                ToastUtils.showToastBottom(mb.getMsg());
                            }
                        }
                    }
                    @Override
                    public String parseNetworkResponses(String response, int id) throws Exception {
                        return response;
                    }
                });
            }
        });
    }
//    卖方修改
    public void sellerUpdate(final HashMap<String, String> params, TradingMenuOptionCallBack callBack){
        // Uses the same once-only warning popup as buyUpdate and differs only in the endpoint the
        // request goes to.
        HintPopup hintPopup = new HintPopup(mContext);
        hintPopup.setContentGravity(Gravity.CENTER);
        hintPopup.setHintPopupTitle("修改确认");
        hintPopup.setHintPopupContent("确认修改相应信息么？\n 相应修改权限，有且只有一次，请务必线下沟通清楚后，再进行修改！");
        hintPopup.setCancelButtonShow();
        hintPopup.show();
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        hintPopup.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
            @Override
            public void onConfirmOnclick(){
                smallDialog.shows();
                // The caller's map is forwarded as is, just as in buyUpdate.
                OkHttpHelper.getInstance().get("https://api.tradeapp.example/index.php/api/Olorder/sellerUpdate", params, new OkCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        smallDialog.dismiss();
                        if(StringUtil.isNotEmpty(response)){
                            ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                            if(mb.getStatus() == 1){
                                menuOptionCallBack.menuOptionCallBack();
                            }else {
                                ToastUtils.showToastBottom(mb.getMsg());
                            }
                        }
                    }
                    @Override
                    public String parseNetworkResponses(String response, int id) throws Exception {
                        return response;
                    }
                });
            }
        });
    }
//    确认车款到帐
    public void confirm_Receivables(String order_id, TradingMenuOptionCallBack callBack){
        // No confirmation popup: the progress dialog shows and the request for confirming that the
        // car payment arrived is sent as soon as this method is called.
        smallDialog.shows();
        HashMap<String,String> maps = new HashMap<String, String>();
        maps.put("order_id",order_id);
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        // A status of 1 fires the callback directly, without a result popup.
        OkHttpHelper.getInstance().get("https://api.tradeapp.example/index.php/api/Olorder/confirm_Receivables", maps, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response)){
                    ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                    if(mb.getStatus() == 1){
                        menuOptionCallBack.menuOptionCallBack();
                    }else {
                        ToastUtils.showToastBottom(mb.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }
//    确认提车
    public void confirm_getcar(String order_id, TradingMenuOptionCallBack callBack){
        // Behaves like confirm_Receivables, but confirms that the car was picked up; it runs at
        // once without asking the user first.
        smallDialog.shows();
        HashMap<String,String> maps = new HashMap<String, String>();
        maps.put("order_id",order_id);
        final TradingMenuOptionCallBack menuOptionCallBack = callBack;
        // Sends order_id by GET and fires the callback only on status 1.
        OkHttpHelper.getInstance().get("https://api.tradeapp.example/index.php/api/Olorder/confirm_getcar", maps, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response)){
                    ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                    if(mb.getStatus() == 1){
                        menuOptionCallBack.menuOptionCallBack();
                    }else {
                        ToastUtils.showToastBottom(mb.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }
    //    提醒签章人
    public void remindSigners(String order_id, final int qzType) {
        // Takes no callback, so success ends with the popup below and the caller is not notified.
        smallDialog.shows();
        HashMap<String,String> maps = new HashMap<String, String>();
        maps.put("order_id",order_id);
        // Unlike signCon, this call sends qzType to the server as the type parameter, as a decimal
        // string.
        maps.put("type",qzType+"");
        OkHttpHelper.getInstance().get("https://api.tradeapp.example/index.php/api/Olorder/remindSigners", maps, new OkCallback<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(response)){
                    ModelBasic mb = new Gson().fromJson(response,ModelBasic.class);
                    if(mb.getStatus() == 1){
                        // The success text is fixed whatever qzType is: the signer was reminded
                        // and the user should check progress.
                        final HintPopup hintPopup1 = new HintPopup(mContext);
                        hintPopup1.setContentGravity(Gravity.CENTER);
                        hintPopup1.setHintPopupTitle("提交成功");
                        hintPopup1.setHintPopupContent("已提醒签章人尽快签单!\n请及时查阅进度!");
                        hintPopup1.show();
                        // Confirming only closes the popup; nothing else happens after a
                        // successful reminder.
                        hintPopup1.setOnConfirmclickListener(new HintPopup.onConfirmclickListener(){
                            @Override
                            public void onConfirmOnclick(){
                                hintPopup1.dismiss();

                            }
                        });
                    }else {
                        ToastUtils.showToastBottom(mb.getMsg());
                    }
                }
            }

            @Override
            public String parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }
        });
    }
}
