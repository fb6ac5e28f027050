/*
 * Shows the detail screen for one online trade order, identified by the order_id extra. onCreate
 * sets up the title, the loading dialog and the bottom-menu callback, then requests the order. On
 * a successful parse, the response drives loadViewByType, which works out whether the current user
 * is buyer or seller and then configures and fills every section view. After that, a second
 * request fetches hint text for the header. The bottom menu reports taps through
 * bottomOptionCallBack; the one handled button submits a signature, and when that reports back,
 * TransactionDetailActivity opens for the same order and this screen finishes.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.tradingonline.callback.TradingBottomOptionCallBack;
import com.tordavex.car.tradingonline.callback.TradingMenuOptionCallBack;
import com.tordavex.car.tradingonline.callback.TradingMenuOptionFunction;
import com.tordavex.car.tradingonline.model.ModelOnLineHint;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.view.TradingAccountInfo;
import com.tordavex.car.tradingonline.view.TradingAccountRecipt;
import com.tordavex.car.tradingonline.view.TradingBottomMenu;
import com.tordavex.car.tradingonline.view.TradingCarInfo;
import com.tordavex.car.tradingonline.view.TradingCarPhotoInfo;
import com.tordavex.car.tradingonline.view.TradingDepositInfo;
import com.tordavex.car.tradingonline.view.TradingDepositSellerInfo;
import com.tordavex.car.tradingonline.view.TradingHeaderView;
import com.tordavex.car.tradingonline.view.TradingLogisticsInfo;
import com.tordavex.car.tradingonline.view.TradingLogisticsSellerInfo;
import com.tordavex.car.tradingonline.view.TradingOptionalInfo;
import com.tordavex.car.tradingonline.view.TradingOtherInfo;
import com.tordavex.car.tradingonline.view.TradingOtherSellerInfo;
import com.tordavex.car.tradingonline.view.TradingViewConfig;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class TransactionDetailNoAlyActivity extends BaseActivity implements TradingBottomOptionCallBack {

  /**
   * Loading dialog shown only around the order-detail request, not around the hint request.
   */
  private SmallDialog smallDialog;
  /**
   * Read from the launching intent in initView and reused for the detail request and for the
   * signature submission.
   */
  private String order_id;

  @BindView(R.id.tradingHeaderView)
  TradingHeaderView tradingHeaderView;
  @BindView(R.id.tradingAccountInfo)
  TradingAccountInfo tradingAccountInfo;
  @BindView(R.id.tradingCarInfo)
  TradingCarInfo tradingCarInfo;
  @BindView(R.id.tradingDepositInfo)
  TradingDepositInfo tradingDepositInfo;
  @BindView(R.id.tradingLogisticsInfo)
  TradingLogisticsInfo tradingLogisticsInfo;
  @BindView(R.id.tradingOptionalInfo)
  TradingOptionalInfo tradingOptionalInfo;
  @BindView(R.id.tradingOtherInfo)
  TradingOtherInfo tradingOtherInfo;
  @BindView(R.id.tradingDepositInfo_seller)
  TradingDepositSellerInfo tradingDepositInfo_seller;
  @BindView(R.id.tradingAccountRecipt)
  TradingAccountRecipt tradingAccountRecipt;
  @BindView(R.id.tradingLogisticsSellerInfo)
  TradingLogisticsSellerInfo tradingLogisticsSellerInfo;
  @BindView(R.id.tradingCarPhotoInfo)
  TradingCarPhotoInfo tradingCarPhotoInfo;
  @BindView(R.id.tradingOtherInfo_seller)
  TradingOtherSellerInfo tradingOtherInfo_seller;
  @BindView(R.id.tradingBottomMenu)
  TradingBottomMenu tradingBottomMenu;
  @BindView(R.id.ll_seller_label)
  LinearLayout ll_seller_label;
  @BindView(R.id.tv_title)
  TextView tv_title;
  /**
   * Created in initView with this activity; carries out the signature submission triggered from
   * the bottom menu.
   */
  private TradingMenuOptionFunction menuOption;

  /**
   * Launches for a result with reqCode, so the caller's onActivityResult receives whatever this
   * screen returns; the id travels as the order_id extra that initView reads back.
   */
  public static void startActivity(Activity activity, String order_id, int reqCode) {
    Intent intent = new Intent(activity, TransactionDetailNoAlyActivity.class);
    intent.putExtra("order_id", order_id);
    activity.startActivityForResult(intent, reqCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView must run before getOnlineDetail, because the request reads order_id and shows
    // smallDialog, both assigned there; initView in turn needs tv_title and tradingBottomMenu to
    // be bound by the time super.onCreate returns.
    initView();
    getOnlineDetail();
  }

  public void initView() {
    tv_title.setText("交易详情");
    smallDialog = new SmallDialog(this);
    order_id = getIntent().getStringExtra("order_id");

    tradingBottomMenu.setTradingBottomOptionCallBack(this);
    menuOption = new TradingMenuOptionFunction(this);
  }

  /**
   * 获取线上交易详情
   */
  private void getOnlineDetail() {
    // Dismissed in both onError and onResponse, so every finished request hides it whether or not
    // usable data came back.
    smallDialog.shows();
    HashMap<String, String> params = new HashMap<>();
    params.put("order_id", order_id);
    OkHttpHelper.getInstance()
        .get("https://app.example/index.php/api/Olorder/getonlineOrder", params, new OkCallback<ModelOnlineOrderDetail.Data>() {
          @Override
          public ModelOnlineOrderDetail.Data parseNetworkResponses(String response, int id) throws Exception {
            if (StringUtil.isNotEmpty(response)) {
              ModelOnlineOrderDetail model
                  = new Gson().fromJson(response, ModelOnlineOrderDetail.class);
              if (model.getStatus() == 1) {
                return model.getData();
              }
            }
            return null;
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            smallDialog.dismiss();
          }

          @Override
          public void onResponse(ModelOnlineOrderDetail.Data response, int id) {
            smallDialog.dismiss();

            // A null result, from an empty body or a status other than 1, leaves the sections
            // unfilled once the dialog closes.
            if (response != null) {
              loadViewByType(response);
              // The hint request starts only after the order data has arrived, because the header
              // is set from both the hint and this data's order info.
              olpromptHint(response);
            }
          }
        });
  }

  /**
   * 获取线上交易提示文字
   */
  private void olpromptHint(ModelOnlineOrderDetail.Data data) {
    // Sends no query parameters and shows no dialog; onError does nothing, so on failure the
    // header stays as initHeaderView left it.
    OkHttpHelper.getInstance()
        .get("https://app.example/index.php/api/Olorder/olprompt", null, new OkCallback<ModelOnLineHint.OnLineHint>() {
          @Override
          public ModelOnLineHint.OnLineHint parseNetworkResponses(String response, int id) throws Exception {
            if (StringUtil.isNotEmpty(response)) {
              ModelOnLineHint model = new Gson().fromJson(response, ModelOnLineHint.class);
              if (model.getStatus() == 1) {
                return model.getData();
              }
            }
            return null;
          }

          @Override
          public void onResponse(ModelOnLineHint.OnLineHint response, int id) {
            if (response != null) {
              tradingHeaderView.setHeaderView(response, data.getOrder_info());
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {

          }
        });
  }

  /**
   * Works out the viewer's role, then makes two passes: first each section is configured with the
   * fixed value 16 and, for most sections, the role; then each section is filled with its slice of
   * data.
   */
  private void loadViewByType(ModelOnlineOrderDetail.Data data) {
    String myUid = Quareto.getMy().getUid();
    String buyer_uid = data.getOrder_info().getBuyer_uid();
    String seller_uid = data.getOrder_info().getSeller_uid();
    data.getOrder_info().getStatus();
    // The role defaults to buyer and becomes seller only when the user is not the buyer but
    // matches seller_uid. For example, myUid 5, buyer 7 and seller 5 gives seller, while a user
    // matching neither uid stays buyer.
    boolean isBuyer = myUid.equals(buyer_uid);
    int type = TradingViewConfig.USER_STATUS_BUYER;
    if (!isBuyer && myUid.equals(seller_uid)) {
      type = TradingViewConfig.USER_STATUS_SELLER;
    }

    // The header and buyer-side deposit sections are configured without the role; all other
    // sections receive it.
    tradingHeaderView.initHeaderView(16);
    tradingCarInfo.initTradingCarView(16, type);
    tradingDepositInfo.initDepositInfo(16);
    tradingLogisticsInfo.initLogisticsInfo(16, type);
    tradingOptionalInfo.initOptionalInfo(16, type);
    tradingOtherInfo.initOtherInfo(16, type);
    tradingDepositInfo_seller.initDepositInfo(16, type);
    tradingAccountRecipt.initAccountInfo(16, type);
    tradingLogisticsSellerInfo.initLogisticsSellerInfo(16, type);
    tradingCarPhotoInfo.initCarPhotoInfo(16, type);
    tradingOtherInfo_seller.initOtherInfo(16, type);
    // Besides the role, the bottom menu is given the order's loan type and the whole data object.
    tradingBottomMenu.initBottomMenu(16, type, data.getOrder_info().getLoan_type(), data);

    // In the fill pass, both deposit sections take only the discount field, the receipt section
    // takes the seller list, and the photo section takes the car's vin attachment array.
    tradingAccountInfo.initAccountInfoData(data.getOrder_info());
    tradingCarInfo.initCarInfoData(data);
    tradingDepositInfo.initDepositData(data.getDis_count());
    tradingLogisticsInfo.setLogisticsInfo(data);
    tradingOptionalInfo.setOptionalInfo(data);
    tradingOtherInfo.setOtherInfo(data);
    tradingDepositInfo_seller.setDepositData(data.getDis_count());
    tradingAccountRecipt.setAccountInfo(data.getOrder_seller_list());
    tradingLogisticsSellerInfo.setLogisticsSellerInfo(data);
    tradingCarPhotoInfo.setCarPhotoInfo(data.getCar_info().getVinattachsarr());
    tradingOtherInfo_seller.setOtherInfo(data);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.transaction_detail;
  }

  @Override
  public void bottomOptionCallBack(int button) {
    // Only button code 8 has a branch; any other code is ignored.
    switch (button) {
      case 8:// 上传签名
        // Passes 0 as the second argument; the callback reloads the order on another screen when
        // menuOption reports back.
        menuOption.submitsignature(order_id, 0, new TradingMenuOptionCallBack() {
          @Override
          public void menuOptionCallBack() {
            refreshActivity();
          }
        });
        break;
    }
  }

  /**
   * Opens TransactionDetailActivity for the same order with request code 1, then finishes this
   * screen so back does not return to it.
   */
  private void refreshActivity() {
    TransactionDetailActivity.startActivity(this, order_id, 1);
    finish();
  }
}
