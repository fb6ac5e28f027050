/*
 * Presents a bank picker. On create it shows the bank list from a cached response if there is one,
 * or a loading dialog if not, then always requests the list from the server and redraws when a
 * successful reply arrives. Grouped letter data is flattened into bankList, with each bank tagged
 * by its group's letter. That list feeds the adapter, the side letter bar and the sticky letter
 * header that onScroll moves. Tapping a bank posts it on the default EventBus and closes the
 * screen, so the caller learns the choice through its own subscriber.
 */
package com.tordavex.car.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.widget.SlideListView;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.adapter.BanksAdapter;
import com.tordavex.car.wallet.model.ModelBank;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCheckedActivity extends BaseActivity implements AbsListView.OnScrollListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bank_listview)
    ListView bank_listview;
    @BindView(R.id.ll_firth_letter)
    LinearLayout ll_firth_letter;
    @BindView(R.id.tv_firth_letter)
    TextView tv_firth_letter;
    @BindView(R.id.tv_letter_dialog)
    TextView tv_letter_dialog;
    @BindView(R.id.sidrbar)
    SlideListView sidrbar;

    private BanksAdapter adapter;
    private SmallDialog smallDialog;
    private String[] slideList;// 侧边栏拼音数组
    /**
     * Flat list of every bank in group order; onScroll and getPositionForSection use its indexes
     * as list row positions.
     */
    private ArrayList<ModelBank.BankItem> bankList = null;

    /**
     * Opens the picker with no extras; the chosen bank comes back through EventBus, not an
     * activity result.
     */
    public static void startActivity(Activity activity) {
        Intent mIntent = new Intent(activity, BankCheckedActivity.class);
        activity.startActivity(mIntent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activit_bank_checked;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // Runs after initView because the cache path fills bankList and the adapter, both of which
        // are created there.
        getBankList();
    }

    private void initView() {
        tv_title.setText("选择银行");
        smallDialog = new SmallDialog(this);
        bankList = new ArrayList<>();
        adapter = new BanksAdapter(this);
        bank_listview.setAdapter(adapter);
        bank_listview.setOnScrollListener(this);
    }

    private void initListener() {
        sidrbar.setOnTouchingLetterChangedListener(new SlideListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String filed) {
                // The adapter returns -1 when no row has that letter, and in that case the list
                // stays where it is.
                int nPosition = adapter.getPositionForSection(filed.toUpperCase(Locale.getDefault()).charAt(0));
                if (nPosition != -1) {
                    bank_listview.setSelection(nPosition);
                }
            }
        });
        bank_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Object o = adapterView.getItemAtPosition(position);
                // Rows whose item is not a BankItem are ignored, so only a real bank closes the
                // picker.
                if(o instanceof ModelBank.BankItem) {
                    ModelBank.BankItem item = (ModelBank.BankItem) o;
                    EventBus.getDefault().post(item);
                    BankCheckedActivity.this.finish();
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelBank.BankItem selectBuyer) {

    }
    /**
     * Bound to the back view; it finishes without posting any selection.
     */
    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Starts at -1 so the first onScroll with data always sets the header.
     */
    private int lastFirstVisibleItem = -1;   //上次第一条可见条目id

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Keeps ll_firth_letter as a sticky group header. When the first visible row changes, it
     * resets the header to the top and shows that row's group letter. When the next row starts a
     * new group, it slides the header up with the first row's bottom edge.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (bankList != null && bankList.size() > 0) {
            if ((firstVisibleItem + 1) < bankList.size() && bankList.get(firstVisibleItem).getInitial().length() > 0) {
                if (firstVisibleItem >= 0) {
                    //获取当前可显示的第一条数据的索引
                    //根据获取当前条目的索引，来获取当前title,
                    char firstLetter = bankList.get(firstVisibleItem).getInitial().toUpperCase(Locale.getDefault()).charAt(0);

                    //根据当前条目索引+1， 来获取下一条数据title所在位置
                    int nextLetter = getPositionForSection(bankList.get(firstVisibleItem + 1)
                            .getInitial().toUpperCase(Locale.getDefault())
                            .charAt(0));

                    //如果当前条目不同于之前的条目，说明已移动
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        // Each time the top row changes, the header is put back at margin 0 before
                        // any push below.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_firth_letter
                                .getLayoutParams();
                        params.topMargin = 0;

                        ll_firth_letter.setLayoutParams(params);
                        ll_firth_letter.setVisibility(View.VISIBLE);
                        // Reads the letter from the group's first row rather than the current row;
                        // both carry the same initial because initBankListView stamps every bank
                        // with its group letter.
                        String letterCur = bankList.get(getPositionForSection(firstLetter)).getInitial();

                        if (letterCur.toUpperCase(Locale.getDefault()).length() > 0) {

                            // The group with initial 常 gets the full heading 常用品牌 instead of a
                            // single character.
                            if (letterCur.toUpperCase(Locale.getDefault()).equals("常")) {
                                tv_firth_letter.setText("常用品牌");
                            } else {
                                tv_firth_letter.setText(letterCur.toUpperCase(Locale.getDefault()).subSequence(0, 1));
                            }

                        }
                    }

                    //如果下一条title等于当前的位置，说明已经滚动到目标位置
                    if (nextLetter == (firstVisibleItem + 1)) {

                        //获取第一条数据
                        View childView = view.getChildAt(0);
                        if (childView != null) {
                            //头部悬浮的高度
                            int titleHeight = ll_firth_letter.getHeight();

                            //获取第一条数据的底部到父控件的顶部的距离
                            int bottom = childView.getBottom();
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_firth_letter
                                    .getLayoutParams();
                            // Example: a 40 px header over a first row whose bottom is at 25 px
                            // gets topMargin -15, which shifts it up so the next group's header
                            // row takes its place.
                            if (bottom < titleHeight) {
                                float pushedDistance = bottom - titleHeight;
                                params.topMargin = (int) pushedDistance;
                                ll_firth_letter.setLayoutParams(params);
                            } else {
                                // Skips a layout request when the margin is already 0.
                                if (params.topMargin != 0) {
                                    params.topMargin = 0;
                                    ll_firth_letter.setLayoutParams(params);
                                }
                            }
                        }
                    }
                    // Recorded so the header text is rewritten only when the top row changes.
                    lastFirstVisibleItem = firstVisibleItem;

                }
            }
        }
    }
    private void getBankList() {
        // A cached body, if any, is shown at once so the picker is usable before the network
        // replies.
        String cache = RequestDataCache.getRequestCacheNoTime("https://app.carwallet.example/index.php/api/Userwallet/banklist");
    	 if (StringUtil.isNotEmpty(cache)) {
             Gson mGson = new Gson();
             ModelBank model = mGson.fromJson(cache, ModelBank.class);
             if (model.getStatus() == 1) {
                 initBankListView(model.getData());
             }
         } else {
    		 // The dialog is shown only when there is no cache, but both callbacks dismiss it
    		 // regardless.
    		 smallDialog.shows();
         }
        // The request runs even after a cache hit, so the list is refreshed and the cache updated.
        OkHttpHelper.getInstance().get("https://app.carwallet.example/index.php/api/Userwallet/banklist", null,
                new OkCallback() {
                    @Override
                    public Object parseNetworkResponses(String json, int id) throws Exception {
                        if (StringUtil.isNotEmpty(json)) {
                            Gson mGson = new Gson();
                            ModelBank model = mGson.fromJson(json, ModelBank.class);
                            if (model.getStatus() == 1) {
                                RequestDataCache.addRequestCacheNoTime("https://app.carwallet.example/index.php/api/Userwallet/banklist", json);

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
                    public void onResponse(Object data, int id) {
                        smallDialog.dismiss();

                        if (data != null) {
                            ArrayList<ModelBank.BankLetter> list = (ArrayList<ModelBank.BankLetter>) data;
                            initBankListView(list);
                        }
                    }
                });
    }

    /**
     * Flattens the letter groups. For groups a with two banks and b with one, bankList becomes
     * three items with initials A, A, B, and slideList becomes [A, B]. Null input leaves
     * everything unchanged.
     */
    private void initBankListView(ArrayList<ModelBank.BankLetter> letters) {
        if (letters == null) {
            return;
        }
        // Clearing first makes the network result replace, rather than append to, a list already
        // filled from cache.
        if (bankList != null && bankList.size() > 0) {
            bankList.clear();
        }
        slideList = new String[letters.size()];
        for(int i =0; i < letters.size(); i++) {
            ModelBank.BankLetter bankLetter = letters.get(i);
            for(ModelBank.BankItem item :bankLetter.getList()) {
                item.setInitial(bankLetter.getInitial().toUpperCase(Locale.getDefault()));
                bankList.add(item);
            }
            slideList[i] = bankLetter.getInitial().toUpperCase(Locale.getDefault());
        }
        sidrbar.setSortData(slideList);
        adapter.setBankListData(bankList);
    }
    /**
     * 根据首字母得到所在位置
     *
     * @param section 字母A-Z
     * @return 对应在ListView的位置，找不到时为0
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose uppercased initial starts with section.
        // With initials A, A, B, section 'B' gives 2.
        for (int i = 0; i < bankList.size(); i++) {
            char initial = bankList.get(i).getInitial().toUpperCase(Locale.getDefault()).charAt(0);
            if (initial == section) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
