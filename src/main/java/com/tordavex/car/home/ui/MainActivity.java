/*
 * Hosts the main screen's four bottom tabs and swaps their fragments inside ll_content, and also
 * runs the start-up network checks. A tab click calls setSelected, which updates the radio buttons
 * at once and then posts a message from a worker thread to ActivityHandler. ActivityHandler's init
 * methods build each fragment lazily and pass it to switchContent. At start-up the activity
 * fetches the launcher config (update prompt and payment config) and a buy-list that a background
 * thread shows one item at a time through buyListHandler. On resume it runs signature, real-name
 * and opening-image prompts, and the static fields position, list, isTan and isTanPerson carry
 * state across instances within the process.
 */
package com.tordavex.car.home.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.chartered.model.ModelBuyList;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.fragment.CarLocatingFragment;
import com.tordavex.car.home.fragment.CarSourceFragment;
import com.tordavex.car.home.fragment.HomeFragment;
import com.tordavex.car.home.fragment.MineFragment;
import com.tordavex.car.home.fragment.NewHomeFragment;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.popup.IsHaveSignPopup;
import com.tordavex.car.home.popup.IsPersonPopup;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.pager.customer.activity.CustomerServerAcitity;
import com.tordavex.car.pager.dialog.IssueCarInfoDialog;
import com.tordavex.car.pay.config.ThirdAccountConfig;
import com.tordavex.car.unit.DoubleClickExitHelper;
import com.tordavex.car.unit.SharedPreferencesUitl;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastImgUtils;
import com.tordavex.car.warehouseFinance.ui.WareMySignature;
import com.tordavex.car.widget.HomeLoadingImgDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.quareto.sociax.thinksnsbase.utils.DES;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页activity
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Index of the last buy-list message that buyListHandler actually showed. getBuyList resets it
     * to 0 and startSendMsg resumes after it, so it is static and outlives this activity instance.
     */
    public static int position = -1;

    @BindView(R.id.fl_bottom_home)
    FrameLayout fl_bottom_home;
    @BindView(R.id.fl_bottom_cheyuan)
    FrameLayout fl_bottom_cheyuan;
    @BindView(R.id.fl_bottom_xunche)
    FrameLayout fl_bottom_xunche;
    @BindView(R.id.fl_bottom_mine)
    FrameLayout fl_bottom_mine;

    @BindView(R.id.tv_bottom_home)
    RadioButton rb_buttom_home;
    @BindView(R.id.tv_bottom_cheyuan)
    RadioButton rb_buttom_cheyuan;
    @BindView(R.id.tv_bottom_xunche)
    RadioButton rb_buttom_xunche;
    @BindView(R.id.tv_bottom_mine)
    RadioButton rb_buttom_mine;
    @BindView(R.id.txt_home)
    TextView tv_home;
    @BindView(R.id.txt_cheyuan)
    TextView tv_cheyuan;
    @BindView(R.id.txt_xunche)
    TextView tv_xunche;
    @BindView(R.id.txt_mine)
    TextView tv_mine;


    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Tab ids used both by setSelected and as Message.what in ActivityHandler.
     */
    private final int SELECTED_HOME = 1;// 选中首页
    private final int SELECTED_CHEYUAN = 2;// 选中车源
    private final int SELECTED_XUNCHE = 3;// 选中寻车（地图）
    private final int SELECTED_MINE = 4;// 选中我的
    /**
     * Placed in Message.arg1 to mark a message as a tab switch, so ActivityHandler ignores any
     * other message.
     */
    private final int SELECT = 201;

    public TextView tv_message_count;// 消息数量
    /**
     * Tab last requested through setSelected; starts as home and is read by the worker thread when
     * it posts the switch message.
     */
    private int selected = SELECTED_HOME;
    private NewHomeFragment fg_home;// 首页
    private CarSourceFragment fg_source;// 车源
    private CarLocatingFragment fg_locating;// 寻车（地图）
    private MineFragment fg_mine;// 我的

    /**
     * Fragment now shown in ll_content. switchContent hides it before showing another, so it must
     * already be set; initHome does that on its first call.
     */
    private Fragment currentFragment;
    private ActivityHandler handler;

    private DoubleClickExitHelper mDoubleClickExit;// 双击退出Helper类

    /**
     * Read by the message thread for each item: while false, the item is skipped with no send and
     * no sleep.
     */
    private boolean isAlterCom = true;

    /**
     * Passing true restarts the message thread, which continues after the last shown index.
     * Passing false lets a running thread pass over its remaining indexes at once and finish.
     */
    public void homeOnPaResume(boolean isAlterCom) {
        this.isAlterCom = isAlterCom;
        if (isAlterCom) {
            startSendMsg();
        }
    }

    /**
     * @param activity
     * 启动当前Activity
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 签章信息弹窗
     */
    public static int isTan;
    /**
     * Popup created by isHaveSign; held in a field so the confirm listener can dismiss it.
     */
    IsHaveSignPopup isHaveSignPopup;

    /**
     * 缓存的全预消息
     */
    String buyList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the activity as in front; buyListHandler drops messages while this is false.
        Quareto.isFront = true;
        // initView must run before initData, because setSelected posts to handler, which initView
        // creates.
        initView();
        initListener();
        initData();
        /**
         * 注册友盟推送别名和标签
         */
        if (Quareto.getApplication().HasLoginUser()) {

            // 为特定用户添加别名
            // uid 需要为String类型
            PushAgent mPushAgent = PushAgent.getInstance(this);
            // The alias is the user id as a string with type "uid". Both push callbacks ignore
            // their result, so a failed registration goes unnoticed.
            mPushAgent.addAlias(Quareto.getMy().getUid() + "", "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
            //为特定用户添加标签
            String tag = "cmt";
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean b, ITagManager.Result result) {

                }
            }, tag);

            /**
             * GlideUtils 配置 token 和 token_secret
             */
            GlideUtils.setOauth(Quareto.getMy().getOauth_token(), Quareto.getMy().getOauth_token_secret());
        }

        // Reads the cached buy list, keyed by the request URL plus the user id, with no expiry
        // check.
        buyList = RequestDataCache.getRequestCacheNoTime("https://app.carservice.example/index.php/api/Contractcar/buyList"
                + Quareto.getMy().getUid());

        // Both requests are asynchronous; their results arrive later in the callbacks.
        requestInitApp();
        getBuyList();

    }

    /**
     * Thread that feeds buy-list messages; kept so a restart or onDestroy can interrupt it.
     */
    private Thread mThread;

    /**
     * 开始消息弹窗
     */
    private void startSendMsg() {
        // Does nothing until getBuyList has stored a model with at least one item.
        if (model != null) {
            if (model.getData() != null && model.getData().size() > 0) {
                list = model.getData();
                // Interrupting the old thread makes its current or next sleep throw, and the catch
                // returns, so the old feeder stops sending.
                if (mThread != null) {
                    mThread.interrupt();
                }
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Position 0 means a fresh list from getBuyList, so the loop starts at 0.
                        // Any other value is the last shown index, so the loop resumes one past
                        // it. Example: after items 0 to 2 were shown, position is 2 and the loop
                        // starts at 3.
                        if (position != 0) {
                            position = position + 1;
                        }
                        for (int i = position; i < list.size(); i++) {
                            Message message = buyListHandler.obtainMessage();
                            // message.what carries the item index, which handleMessage stores in
                            // position.
                            message.obj = list.get(i);
                            message.what = i;
                            try {
                                if (isAlterCom) {
                                    buyListHandler.sendMessage(message);
                                    // The wait between items is show_time seconds; a show_time of
                                    // 3 waits 3000 ms.
                                    Thread.currentThread().sleep(model.getShow_time() * 1000);
                                } else {
                                    continue;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                });
                mThread.start();
            }
        }
    }

    /**
     * 全预消息列表
     */
    public static ArrayList<ModelBuyList.BuyData> list;


    /**
     * 解析buyList 并逐条弹框显示
     */
    private void toAlterMsg(String buyList) {
        // Parses the given JSON and sends every item from index 0, setting isdisplay to 1 on each
        // before it is sent.
        if (StringUtil.isNotEmpty(buyList)) {
            final ModelBuyList model = new Gson().fromJson(buyList.toString(), ModelBuyList.class);
            if (model.getData() != null && model.getData().size() > 0) {
                list = model.getData();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsdisplay(1);
                            Message message = buyListHandler.obtainMessage();
                            message.obj = list.get(i);
                            message.what = i;
                            buyListHandler.sendMessage(message);
                            try {
                                Thread.currentThread().sleep(model.getShow_time() * 1000);
                            } catch (InterruptedException e) {
                                // An interrupt here is only logged, so the loop moves to the next
                                // item without waiting.
                                e.printStackTrace();
                            }
                        }
                        // Runs after the last item and empties the static list shared with
                        // startSendMsg.
                        list.clear();
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * 全预消息更新操作
     */
    private Handler buyListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final ModelBuyList.BuyData buyData = (ModelBuyList.BuyData) msg.obj;

            // Messages are dropped, not queued, while the activity or the home fragment is not in
            // front. position is then not advanced, so the next feeder restart begins again after
            // the last item actually shown.
            if (!Quareto.isFront) {
                return;
            }

            if (!HomeFragment.isFristFront) {
                return;
            }

            if (buyData == null) {
                return;
            }

            // Recording the index here, on the main thread, is what lets startSendMsg resume after
            // the last shown item.
            position = msg.what;
            Log.i("keey", "position:" + position);

            // Shows the item's content and company id through the shared toast instance, which
            // onStop cancels.
            ToastImgUtils.getToastEmail().ToastShow(MainActivity.this, null,
                    buyData.getContent(), buyData.getCompany_id());

        }
    };


    @OnClick(R.id.ll_issue)
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the publish dialog directly; unlike the tab listeners, no login check is made
            // here.
            case R.id.ll_issue:// 发布寻车中心
                IssueCarInfoDialog dialog = new IssueCarInfoDialog(MainActivity.this);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //是否弹窗显示签章信息
        if (isTan == 0) {
            isHaveSign();
        }

        //是否弹窗引导用户去实名认证
        if (isTanPerson == 0) {
            getUserInfo();
        }

        // The flag is saved before the request is sent, so the opening image is requested only
        // once per stored preference, even if the request fails.
        if (!SharedPreferencesUitl.getBooleanData("homeLoadingDialog")) {
            SharedPreferencesUitl.saveBooleanData("homeLoadingDialog", true);

            getOpenWindowImg();
        }
    }

    private void initView() {
        Quareto.addActivity(this);
        mDoubleClickExit = new DoubleClickExitHelper(this);
        // The returned value is discarded here.
        Quareto.getApplication().HasLoginUser();

        // Created on the main thread, so messages posted from worker threads are handled on the
        // main thread.
        handler = new ActivityHandler();
    }

    /**
     * 根据 type 切换底部标签
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Type 1 selects the xunche tab directly, skipping the login check its click listener
        // makes. Any other value, including a missing extra (0), clicks the home tab, which does
        // nothing if home is already showing.
        int type = intent.getIntExtra("type", 0);

        if (type == 1) {
            setSelected(SELECTED_XUNCHE);// 求车列表
        } else if (type == 2) {
            fl_bottom_home.callOnClick();// 首页
        } else {
            fl_bottom_home.callOnClick();// 首页
        }
    }

    private void initData() {
        // Home must be the first selection, because initHome is the only path that sets
        // currentFragment when there is no earlier fragment to hide.
        setSelected(SELECTED_HOME);
    }

    public int getSelected() {
        return selected;
    }

    private void initListener() {
        fl_bottom_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentFragment != fg_home) {
                    setSelected(SELECTED_HOME);
                }
            }
        });

        fl_bottom_cheyuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Quareto.getApplication().HasLoginUser()) {

                    // This tab only opens an activity with request code 11 and never changes the
                    // shown fragment. Logged-out users go to login with code 1.
                    Intent intent = new Intent(MainActivity.this, MessageClassifyActivity.class);
                    startActivityForResult(intent, 11);


                } else {
                    LoginActivity.startActivity(MainActivity.this, 1);
                }
            }
        });

        fl_bottom_xunche.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Quareto.getApplication().HasLoginUser()) {
                    // This tab also opens an activity rather than switching fragments. Logged-out
                    // users go to login with code 1, the same code the cheyuan tab uses.
                    CustomerServerAcitity.startActvitiy(MainActivity.this);


                } else {
                    LoginActivity.startActivity(MainActivity.this, 1);

                }
            }
        });

        fl_bottom_mine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Quareto.getApplication().HasLoginUser()) {
                    // Only a logged-in user reaches the mine fragment; otherwise login opens with
                    // code 2.
                    if (currentFragment != fg_mine) {
                        setSelected(SELECTED_MINE);
                    }
                } else {
                    LoginActivity.startActivity(MainActivity.this, 2);
                }
            }
        });
    }

    public void setSelected(int position) {
        // The buttons update at once; the fragment switch follows once the worker thread's message
        // reaches handler.
        selected = position;
        switch (position) {
            case SELECTED_HOME:// 选中首页
                setButtomUI(rb_buttom_home);
                break;

            case SELECTED_CHEYUAN:// 选中车源
                setButtomUI(rb_buttom_cheyuan);
                break;

            case SELECTED_XUNCHE:// 选中寻车（地图）
                setButtomUI(rb_buttom_xunche);
                break;

            case SELECTED_MINE:// 选中我的
                setButtomUI(rb_buttom_mine);
                break;
        }
        // msg.what is read from selected when the thread runs, not when setSelected was called.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = getSelected();
                msg.arg1 = SELECT;
                msg.sendToTarget();
            }
        }).start();
    }

    private void setButtomUI(RadioButton selected) {
        // The two arrays are in tab order and must stay aligned: index i of buttonArray pairs with
        // index i of textViewArray.
        RadioButton[] buttonArray = new RadioButton[]{rb_buttom_home, rb_buttom_cheyuan, rb_buttom_xunche,
                rb_buttom_mine};

        TextView[] textViewArray = new TextView[]{tv_home, tv_cheyuan, tv_xunche, tv_mine};

        for (int i = 0; i < 4; i++) {
            // Buttons are matched by view id. The chosen button is checked and its label gets
            // color_ff7206; all others are unchecked with color_666666.
            if (buttonArray[i].getId() != selected.getId()) {
                buttonArray[i].setChecked(false);
                textViewArray[i].setTextColor(getResources().getColor(R.color.color_666666));
            } else {
                buttonArray[i].setChecked(true);
                textViewArray[i].setTextColor(getResources().getColor(R.color.color_ff7206));
            }
        }
    }

    /**
     * 切换碎片
     *
     * @param to
     */
    public void switchContent(Fragment to) {
        // Selecting the fragment already shown does nothing.
        if (currentFragment != to) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // The first showing adds the fragment next to the hidden one, so both stay in
                // memory and keep their state. commitAllowingStateLoss lets the commit run even
                // after the state was saved, where commit would throw.
                ft.hide(currentFragment).add(R.id.ll_content, to).addToBackStack(null).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                // The fragment is already added, so only visibility changes.
                ft.hide(currentFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            currentFragment = to;
        }
    }

    /**
     * 初始化主页碎片
     */
    public void initHome() {
        // The first call uses replace and sets currentFragment itself, because there is nothing to
        // hide yet. Later calls go through switchContent.
        if (fg_home == null) {
            fg_home = new NewHomeFragment();
            currentFragment = fg_home;
            fragmentManager.beginTransaction().replace(R.id.ll_content, fg_home)
                   .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            switchContent(fg_home);
        }
    }

    /**
     * 初始化车源碎片
     */
    public void initCheyuan() {
        // Each tab fragment is created once and reused for the life of the activity.
        if (fg_source == null) {
            fg_source = new CarSourceFragment();
        }
        switchContent(fg_source);
    }

    /**
     * 初始化寻车碎片
     */
    public void initXunche() {
        if (fg_locating == null) {
            fg_locating = new CarLocatingFragment();
        }
        switchContent(fg_locating);
    }

    /**
     * 初始化我的碎片
     */
    public void initMine() {
        if (fg_mine == null) {
            fg_mine = new MineFragment();
        }
        switchContent(fg_mine);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed entirely to DoubleClickExitHelper, whose return value decides
            // whether the event is consumed.
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ActivityHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what carries the tab id, and each case builds or reuses that tab's fragment.
            if (msg.arg1 == SELECT) {
                switch (msg.what) {
                    case SELECTED_HOME:// 选中首页
                        initHome();
                        break;

                    case SELECTED_CHEYUAN:// 选中车源
                        initCheyuan();
                        break;

                    case SELECTED_XUNCHE:// 选中寻车（地图）
                        initXunche();
                        break;

                    case SELECTED_MINE:// 选中我的
                        initMine();
                        break;
                }
            }
        }
    }


    /**
     * 请求启动配置，获取更新信息及支付配置
     */
    private void requestInitApp() {
        // from=1 is sent as a query parameter.
        Map<String, String> params = new HashMap<>();
        params.put("from", "1");

        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Common/init_launcher", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {

                // Runs before onResponse. The raw text is cached without expiry and then mapped to
                // ModelLauncher; an empty response yields null, which onResponse ignores.
                if (StringUtil.isNotEmpty(response)) {
                    RequestDataCache.addRequestCacheNoTime("https://app.carservice.example/index.php/api/Common/init_launcher", response);
                    return new Gson().fromJson(response, ModelLauncher.class);
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {

                    // Stored in the static instance that UpdateVersion reads, so it must be set
                    // before the calls below.
                    ModelLauncher.instance = (ModelLauncher) response;

                    // A forced update (update_ismust 1) and an optional one (update_version 1)
                    // open the same dialog, and UpdateVersion tells them apart.
                    if (ModelLauncher.instance.getUpdate_ismust() == 1) {
                        UpdateVersion();
                    } else if (ModelLauncher.instance.getUpdate_version() == 1) {
                        UpdateVersion();
                    }


                    ModelLauncher.PayConfig payConfig = ModelLauncher.instance.getPay_config();
                    /** 支付配置 */
                    if (payConfig != null) {
                        // Each payment config value is decrypted with DES.decrypt and written to a
                        // static ThirdAccountConfig field. The fields keep their previous values
                        // when pay_config is absent.
                        ThirdAccountConfig.A_LI_PAY_PARTNER = DES.decrypt(payConfig.getPay_partner());

                        ThirdAccountConfig.A_LI_PAY_SELLER = DES.decrypt(payConfig.getPay_seller());

                        ThirdAccountConfig.A_LI_PAY_RSA_PRIVATE = DES.decrypt(payConfig.getRsa_private());

                        ThirdAccountConfig.A_LI_PAY_NOTIFY_URL =
                                DES.decrypt(payConfig.getToken_url());

                        ThirdAccountConfig.WEIXIN_PAY_KEY = DES.decrypt(payConfig.getWeixin_pay_key());
                    }
                }
            }

            // Network errors are ignored, so ModelLauncher.instance and the payment fields keep
            // their previous values.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    public void UpdateVersion() {
        // Returns without showing a dialog when no launcher config has arrived.
        if (ModelLauncher.instance == null) {
            return;
        }
        final VersionCheckDialog.Builder builder = new VersionCheckDialog
                .Builder(MainActivity.this);
        // Msut receives the forced flag before the dialog is built.
        builder.Msut(ModelLauncher.instance.getUpdate_ismust());
        builder.create();
        builder.setMessage(ModelLauncher.instance.getUpdate_detail());
        builder.setPositiveButton("立即下载",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On a forced update the link opens but the dialog stays up, so the user
                        // cannot get past it. On an optional update the dialog is dismissed after
                        // the link opens.
                        if (ModelLauncher.instance.getUpdate_ismust() == 1) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);

                            Uri uri = Uri.parse(ModelLauncher.instance.getUpdate_url());
                            intent.setData(uri);
                            MainActivity.this.startActivity(intent);

                        } else {
                            if (ModelLauncher.instance.getUpdate_version() == 1) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);

                                Uri uri = Uri.parse(ModelLauncher.instance.getUpdate_url());
                                intent.setData(uri);
                                MainActivity.this.startActivity(intent);

                                dialog.dismiss();
                            }
                        }
                    }
                });


        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 强制更新时不允许关闭
                        if (ModelLauncher.instance.getUpdate_ismust() != 1) {

                            dialog.dismiss();

                        }


                    }
                });
        builder.create().show();
    }

    private void installApk(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Older versions accept the plain file URI.
            install.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI first, so share callbacks get their result whatever the request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are the values the tab listeners pass to LoginActivity.startActivity. On
        // success the matching tab is clicked again, and code 1 leads to the xunche tab even when
        // cheyuan started the login.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    fl_bottom_xunche.callOnClick();
                    break;
                case 2:
                    fl_bottom_mine.callOnClick();
                    break;
            }
        } else if (resultCode == 2) {
            if (fg_home != null) {
                fg_home.setTabFragment();
            }

        }
    }

    /**
     * Last buy-list response, read by startSendMsg; null until getBuyList succeeds.
     */
    private ModelBuyList model;

    /**
     * 获取全预消息列表并缓存
     */
    public void getBuyList() {
        HashMap<String, String> params = new HashMap<>();
        // POST with no parameters; the raw body string is passed on to onResponse.
        OkHttpHelper.getInstance().post("https://app.carservice.example/index.php/api/Contractcar/buyList", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;
                // model is assigned before the size check so that startSendMsg can read it.
                model = new Gson().fromJson(response.toString(), ModelBuyList.class);
                if (model.getData() != null && model.getData().size() > 0) {

                    // A non-empty list is cached per user with addRequestCache, unlike the
                    // launcher cache; an empty list deletes that cache entry.
                    RequestDataCache.addRequestCache("https://app.carservice.example/index.php/api/Contractcar/buyList"
                            + Quareto.getMy().getUid(), response.toString());

                    list = model.getData();
                    // Resetting to 0 makes startSendMsg start from the first item instead of
                    // resuming.
                    position = 0;
                    startSendMsg();

                } else {
                    RequestDataCache.deleteRequestCache("https://app.carservice.example/index.php/api/Contractcar/buyList"
                            + Quareto.getMy().getUid());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }


    /******************************
     * 查询是否有需要立即签章的订单
     *****************************/
    public void isHaveSign() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/kapi/Ordercar/isSignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response))
                    return response;
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;
                try {
                    final JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optInt("status") == 1) {
                        // isTan becomes 1 for any status 1, even when type is neither 1 nor 2 and
                        // no popup is shown, so later resumes skip the check.
                        isTan = 1;
                        if (jsonObject.optInt("type") == 1 || jsonObject.optInt("type") == 2) {
                            isHaveSignPopup = new IsHaveSignPopup(MainActivity.this, "签章提示", "目前，您有需签章的订单，点击去签章前往“我的签章”界面进行签章", 0xFF323232, new IsHaveSignPopup
                                    .onConfirmclickListener() {
                                /**************
                                 * 点击确定按钮去签章
                                 *************/
                                @Override
                                public void onConfirmOnclick() {
                                    // Passes the server's type value through to WareMySignature.
                                    WareMySignature.startActivity(MainActivity.this, 1, jsonObject.optInt("type"));
                                    isHaveSignPopup.dismiss();
                                }
                            });
                            isHaveSignPopup.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any message toast so it does not stay on screen after the activity stops.
        ToastImgUtils.getToastEmail().ToastCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Quareto.removeActivity(this);
        if (mThread != null) {
            // Stops the feeder thread at its current or next sleep.
            mThread.interrupt();
        }
        Log.e("dddd", "ddddd");
    }


    /**
     * 实名认证
     */
    public static int isTanPerson;
    /**
     * Real-name popup, created and shown by getUserInfo's callback.
     */
    IsPersonPopup isPersonPopup;

    /**
     * 从网络获取数据
     */
    private void getUserInfo() {

        // No query parameters are sent.
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/User/userShow", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    // Set on any non-empty response, before the status is checked, so even a
                    // failed status ends the check for this process.
                    isTanPerson = 1;
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        ModelUser userInfo = gson.fromJson(data, ModelUser.class);
                        ModelUser my = Quareto.getMy();
                        // The fetched user takes over the stored user's token pair before
                        // replacing it through Quareto.setMy, so the token pair survives the
                        // replacement.
                        userInfo.setOauth_token(my.getOauth_token());
                        userInfo.setOauth_token_secret(my.getOauth_token_secret());
                        Quareto.setMy(userInfo);
                        return userInfo;
                    }
                    return null;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                ModelUser userInfo = (ModelUser) response;
                if (userInfo != null) {
                    // Any person_status other than 1 shows the prompt.
                    if (userInfo.getPerson_status() != 1) {
                        isPersonPopup = new IsPersonPopup(MainActivity.this, "请完成实名认证", "请您完成实名认证，完成实名认证后您将会得到实名认证专属图标，并可发布寻车，给寻车报价。");
                        isPersonPopup.show();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    private void getOpenWindowImg() {

        Map<String, String> params = new HashMap<>();
        // type=1 is sent as a query parameter.
        params.put("type", "1");

        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Common/open_window_v2", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the data field is passed on, as a string, and only when status is 1.
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                        return jsonObject.getString("data");
                    }
                    return null;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null){
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    JSONArray list = jsonObject.optJSONArray("list");
                    // Only the first entry's img is used. An empty list throws JSONException,
                    // which is caught and logged, so no dialog appears.
                    JSONObject obj = list.getJSONObject(0);
                    String img = obj.optString("img");

                    // The dialog is built with the shared BaseActivity.context rather than this
                    // activity.
                    HomeLoadingImgDialog homeLoadingImgDialog = new HomeLoadingImgDialog(BaseActivity.context);

                    homeLoadingImgDialog.showImageBg(img);
                    homeLoadingImgDialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
