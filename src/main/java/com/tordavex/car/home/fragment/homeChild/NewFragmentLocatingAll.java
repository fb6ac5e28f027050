/*
 * A list screen of car-finding posts with pull-to-refresh, load-more paging and four dropdown
 * filter menus. initView shows the loading dialog, fetches the menu tags and requests page 1, and
 * onResume fetches the tags again each time the fragment resumes. The tags stored in mListTags
 * feed the popup adapters. Picking an option calls onOptionTags(Object), which stores the filter,
 * retitles its tab and reloads from page 1. getAllLocatingCars shares pageIndex with the refresh
 * and load-more listeners, and it uses requestSeq so that only the newest request's reply changes
 * the list.
 */
package com.tordavex.car.home.fragment.homeChild;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseFragment;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.callback.OnOptionTagsCallBack;
import com.tordavex.car.carlocating.adapter.CarLocatingAllAdapter;
import com.tordavex.car.carlocating.adapter.PopupCarSearchListAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingCarList;
import com.tordavex.car.carlocating.model.ModelLocatingListTags;
import com.tordavex.car.carsource.popup.TopListPopup;
import com.tordavex.car.carsource.ui.CarSourceIsHavePermission;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class NewFragmentLocatingAll extends BaseFragment implements OnOptionTagsCallBack {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.view_menu_cut_line1)
    View view_menu_cut_line1;

    /**
     * The four iv_tab/tv_tab pairs are chosen by mClickMeunIndex 1 to 4 in setMenuBlackStyle and
     * setMenuOrangeStyle, so each image must stay paired with the text of the same number.
     */
    @BindView(R.id.img_car_type)
    ImageView iv_tab1;//一级菜单上拉/下拉图片
    @BindView(R.id.img_menu_up_dwon_one)
    ImageView iv_tab2;//一级菜单上拉/下拉图片
    @BindView(R.id.img_menu_up_dwon_two)
    ImageView iv_tab3;//一级菜单上拉/下拉图片
    @BindView(R.id.img_menu_up_dwon_three)
    ImageView iv_tab4;//一级菜单上拉/下拉图片

    @BindView(R.id.listview)
    SwipeRefreshListView listview;

    @BindView(R.id.ly_empty) LinearLayout ly_empty;
    @BindView(R.id.tv_fabu) TextView tv_fabu; //发布寻车

    /**
     * Set to true when initTopListPopup builds a popup, and cleared when an option is picked or
     * when the menu that is open is tapped again.
     */
    private boolean isShowPopupWindow;//用来判断PopupWindow是否显示,如果正在显示时就不重复请求数据

    @BindView(R.id.tv_type_car) TextView tv_tab1;//第一个顶部菜单
    @BindView(R.id.tv_menu_car) TextView tv_tab2;//第二个顶部菜单
    @BindView(R.id.tv_menu_exterior) TextView tv_tab3;//第三个顶部菜单
    @BindView(R.id.tv_menu_put_car_area) TextView tv_tab4;//第四个顶部菜单

    private TopListPopup mTopListPopup; // ListPopup
    /**
     * 1 is the find-type menu, 2 the colour menu, 3 the area menu and 4 the series menu. It is 0
     * until a menu is first opened, and both style methods do nothing for 0.
     */
    private int mClickMeunIndex; // 点击菜单的索引

    @BindView(R.id.no_network) View no_network;

    /**
     * Page numbers start at 1. Load-more increments it, and refresh or a filter change resets it
     * to 1. onError steps it back after a failed later page.
     */
    private int pageIndex = 1; //页码
    /**
     * Incremented once per list request. Each request's callbacks compare their captured copy with
     * it, so replies to older requests are ignored.
     */
    private int requestSeq;
    private SmallDialog smallDialog;

    private CarLocatingAllAdapter adapter;
    /**
     * The rows shown by the adapter. A non-empty page 1 reply replaces it, later pages append to
     * it, and an empty page 1 clears it.
     */
    private ArrayList<ModelLocatingCarList.LocatingCarItem> allCarList;
    private boolean isEmpty=false;
    // 所有标签
    private ModelLocatingListTags.LocatingListTags mListTags;
    /**
     * These four filter values are sent only when non-empty. Each keeps its last selection until
     * another option of the same kind is picked.
     */
    private String register_area_id;
    private String series_id;//车系id
    private String color_appearance;//车身颜色
    private String find_type;//寻车类型

    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        } else {
            no_network.setVisibility(View.GONE);
        }
        getLocatingTags();
    }

    @Override
    public void initView() {
        if (!NetworkUtils.isNetwork(getActivity())) {
            no_network.setVisibility(View.VISIBLE);
        }
        smallDialog = new SmallDialog(getActivity());
        listview.setLoadAnimator(true);
        adapter = new CarLocatingAllAdapter(getActivity());
        listview.setAdapter(adapter);
        allCarList = new ArrayList();
        // A 0.5dp divider, converted to pixels.
        listview.getScrollView().setDividerHeight(DisplayUtil.dip2px(0.5f));
        smallDialog.shows();
        getLocatingTags();
        getAllLocatingCars();
    }

    /**
     * Reloads the first page with whatever filters are currently set. The empty view's touch
     * listener calls it.
     */
    public void refresh() {
        pageIndex = 1;
        getAllLocatingCars();
    }

    @Override

    public void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1, so the response replaces the list instead
                // of appending to it.
                pageIndex = 1;
                getAllLocatingCars();
            }
        });

        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page is incremented before the request. If the request fails, onError undoes
                // the increment, so the next load-more asks for the same page again.
                pageIndex++;
                getAllLocatingCars();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a logged-in user opens the detail page. Anyone else is sent to the login
                // screen.
                if(Quareto.getApplication().HasLoginUser()) {
                    Object object = parent.getItemAtPosition(position);
                    if (object instanceof ModelLocatingCarList.LocatingCarItem) {
                        ModelLocatingCarList.LocatingCarItem thisCarListItem = (ModelLocatingCarList.LocatingCarItem) object;
                        Intent intent = new Intent(getActivity(), BrowerActivity.class);
                        BrowerEntity browerEntity = new BrowerEntity();
                        // The detail page gets a relative path that carries the item id, and the
                        // same id is also passed as its own extra.
                        browerEntity.setUrl("findcar/findcardetail?id=" + thisCarListItem.getId());
                        browerEntity.setDisplay(true);
                        browerEntity.setType(1);
                        intent.putExtra("data", browerEntity);
                        intent.putExtra("id", thisCarListItem.getId());
                        intent.putExtra("source", 2);
                        startActivity(intent);
                    }
                }else{
                    LoginActivity.startActivity(getActivity());
                }
            }
        });

        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing is left to the permission check, which takes only the activity.
                CarSourceIsHavePermission.isHavePermission(getActivity());
            }
        });

        ly_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event that reaches the empty view starts a refresh, not only a
                // completed tap. Returning false leaves the event unconsumed.
                refresh();
                return false;
            }
        });
    }


    /**
     * 获取寻车列表
     */
    private void getAllLocatingCars() {

        smallDialog.shows();
        // The sequence number is captured for this request. For example, if a refresh sends
        // request 3 and a filter change then sends request 4, a late reply to 3 fails the seq
        // check and is dropped.
        final int seq = ++requestSeq;
        HashMap<String,String> map=new HashMap<>();
        map.put("page",pageIndex+"");
        map.put("type","1");
        // A filter that is null or empty is left out of the request entirely.
        if(StringUtil.isNotEmpty(register_area_id))
        map.put("register_area_id",register_area_id);

        if (StringUtil.isNotEmpty(series_id))
        map.put("series_id",series_id);

        if(StringUtil.isNotEmpty(color_appearance))
        map.put("color_appearance",color_appearance);

        if(StringUtil.isNotEmpty(find_type))
        map.put("find_type",find_type);

        OkHttpHelper.getInstance().post("https://app.carfinder.example/index.php/api/Find/findCarList_v2", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // The dialog is dismissed as soon as any reply arrives, before the seq check.
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    Gson gson=new Gson();
                    ModelLocatingCarList temp=gson.fromJson(s,ModelLocatingCarList.class);
                    // Only status 1 yields data. Any other status returns null, which onResponse
                    // treats as an empty page.
                    if(temp.getStatus()==1){
                        return temp.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                if(seq!=requestSeq) return;
                // A failed later page rolls back the increment from load-more. For example, 3
                // becomes 2 after a failure, and the next load-more asks for 3 again. A failed
                // page 1 stays at 1.
                if(pageIndex>1) pageIndex--;
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(Object o, int i) {
                if(seq!=requestSeq) return;
                listview.setRefreshing(false);
                listview.setLoading(false);
                // Replies to superseded requests are dropped, so pageIndex matches the request sent.
                ArrayList<ModelLocatingCarList.LocatingCarItem> tempArray=o!=null?(ArrayList<ModelLocatingCarList.LocatingCarItem>)o:null;
                if(pageIndex==1){
                    // Setting load-completed to false re-enables load-more after an earlier empty
                    // page ended paging.
                    listview.setLoadCompleted(false);
                    if(tempArray!=null&&tempArray.size()>0){
                        allCarList=tempArray;
                        adapter.setAllLocatingCarList(allCarList);
                        ly_empty.setVisibility(View.GONE);
                    }else{
                        // An empty or failed first page clears the old rows and shows the empty
                        // view.
                        if(allCarList!=null){
                            allCarList.clear();
                            adapter.setAllLocatingCarList(allCarList);
                        }
                        ly_empty.setVisibility(View.VISIBLE);
                    }

                }else{
                    // A non-empty later page is appended. An empty later page marks loading as
                    // complete, which stops further load-more.
                    if(tempArray!=null&&tempArray.size()>0){
                        allCarList.addAll(tempArray);
                        adapter.setAllLocatingCarList(allCarList);
                    }else{
                        listview.setLoadCompleted(true);
                    }
                }
            }
        });
    }

    /**
     * 获取头部菜单标签
     */
    private void  getLocatingTags(){
        // The parse step stores the result in mListTags directly, so onResponse and onError are
        // left empty. A failed request keeps the previous tags.
        OkHttpHelper.getInstance().get("https://app.carfinder.example/index.php/api/Find/getFindCarSearch_v2", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if(StringUtil.isNotEmpty(s)){
                    Gson gson=new Gson();
                    ModelLocatingListTags temp=gson.fromJson(s,ModelLocatingListTags.class);
                    if(temp.getStatus()==1){
                        mListTags=temp.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Object o, int i) {

            }
        });
    }

    @OnClick({R.id.ll_search_list_menu_one, R.id.ll_search_list_menu_two, R.id.ll_search_list_menu_three, R.id.ll_search_car_type})
    public void onClick(View view) {
        // Menu ids map to indexes out of id order: menu_one is 2, menu_two is 3 and menu_three is
        // 4. In each case, tapping the menu that is open only clears the flag and opens nothing
        // new. Without tags, nothing opens. Otherwise a new popup is built, the tab is
        // highlighted, and that menu's tag list is shown below view_menu_cut_line1.
        switch (view.getId()) {
            case R.id.ll_search_car_type:
                if (mClickMeunIndex == 1 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if(mListTags==null){
                    return;
                }
                // This must be set before the style call, because setMenuOrangeStyle reads it to
                // decide which tab to highlight.
                mClickMeunIndex = 1;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarSearchListAdapter findTypeAdapter = new PopupCarSearchListAdapter(getActivity(), mListTags.getFind_type_info());
                findTypeAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(view_menu_cut_line1, findTypeAdapter);

                break;

            case R.id.ll_search_list_menu_one:
                if (mClickMeunIndex == 2 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if(mListTags==null){
                    return;
                }
                mClickMeunIndex = 2;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarSearchListAdapter appearanceAdapter = new PopupCarSearchListAdapter(getActivity(), mListTags.getColor_appearance_info());
                appearanceAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(view_menu_cut_line1, appearanceAdapter);
                break;

            case R.id.ll_search_list_menu_three:
                if (mClickMeunIndex == 4 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if(mListTags==null){
                    return;
                }
                mClickMeunIndex = 4;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarSearchListAdapter seriesAdapter = new PopupCarSearchListAdapter(getActivity(), mListTags.getSeries_info());
                seriesAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(view_menu_cut_line1, seriesAdapter);
                break;

            case R.id.ll_search_list_menu_two:
                if (mClickMeunIndex == 3 && isShowPopupWindow) {
                    isShowPopupWindow = false;
                    return;
                }
                if(mListTags==null){
                    return;
                }
                mClickMeunIndex = 3;
                initTopListPopup(mClickMeunIndex, R.layout.layout_top_popupwindow);
                setMenuOrangeStyle();
                PopupCarSearchListAdapter putAreaAdapter = new PopupCarSearchListAdapter(getActivity(), mListTags.getArea_info());
                putAreaAdapter.setOnOptionTagCallBack(this);
                mTopListPopup.show(view_menu_cut_line1, putAreaAdapter);
                break;

            default:
                break;
        }
    }

    /**
     * 顶部菜单按钮 初始化
     *
     * @param menuPosition
     */

    private void initTopListPopup(int menuPosition, int layoutId) {
        // A new popup is built on every open. The dismiss listener reads mClickMeunIndex when the
        // popup is dismissed, not when it is created.
        isShowPopupWindow = true;
        mTopListPopup = new TopListPopup(getActivity(), layoutId, menuPosition);
        mTopListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setMenuBlackStyle();
            }
        });
        // The fragment is registered as the option callback on the popup as well as on each
        // adapter.
        mTopListPopup.setOnOptionTagCallBack(this);
    }

    //重置一级菜单
    private void setMenuBlackStyle() {
        // Puts the current menu's tab back to the default text colour and arrow. Any index outside
        // 1 to 4 does nothing.
        switch (mClickMeunIndex) {
            case 1:
                tv_tab1.setTextColor(getResources().getColor(R.color.color_222222));
                iv_tab1.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            case 2:
                tv_tab2.setTextColor(getResources().getColor(R.color.color_222222));
                iv_tab2.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            case 3:
                tv_tab3.setTextColor(getResources().getColor(R.color.color_222222));
                iv_tab3.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            case 4:
                tv_tab4.setTextColor(getResources().getColor(R.color.color_222222));
                iv_tab4.setImageDrawable(getResources().getDrawable(R.mipmap.xiala));
                break;
            default:
                break;
        }
    }

    /**
     * 顶部菜单 一级菜单 点击后的 图标设置
     */
    private void setMenuOrangeStyle() {
        // Highlights the tab for mClickMeunIndex with the orange text colour and the selected
        // arrow.
        switch (mClickMeunIndex) {
            case 1:
                tv_tab1.setTextColor(getResources().getColor(R.color.color_ff7206));
                iv_tab1.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            case 2:
                tv_tab2.setTextColor(getResources().getColor(R.color.color_ff7206));
                iv_tab2.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            case 3:
                tv_tab3.setTextColor(getResources().getColor(R.color.color_ff7206));
                iv_tab3.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            case 4:
                tv_tab4.setTextColor(getResources().getColor(R.color.color_ff7206));
                iv_tab4.setImageDrawable(getResources().getDrawable(R.mipmap.xiala_xuanzhong));
                break;
            default:
                break;
        }
    }




    @Override
    public void initData() {
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void onOptionTags(int positionOne, String tagOne, String tagTwo) {
    }

    @Override
    public void onOptionTags(int position, String tag) {
    }

    @Override
    public void onOptionTags(Object object) {
        // The popup is closed and its flag cleared before the selection is applied.
        mTopListPopup.dismiss();
        isShowPopupWindow = false;
        // The selected object's type decides which filter changes. For example, a
        // ColorAppearanceInfo sets color_appearance and retitles tv_tab2. Filters picked earlier
        // stay set, so they combine. An object of another type changes no filter but still reloads
        // the list.
        if(object instanceof   ModelLocatingListTags.FindTypeInfo){
            ModelLocatingListTags.FindTypeInfo findType=(ModelLocatingListTags.FindTypeInfo)object;
            find_type=findType.getFind_type();
            tv_tab1.setText(findType.getFind_type_name());
        }else if(object instanceof ModelLocatingListTags.ColorAppearanceInfo){
            ModelLocatingListTags.ColorAppearanceInfo appearance=(ModelLocatingListTags.ColorAppearanceInfo) object;
            color_appearance=appearance.getColor_appearance();
            tv_tab2.setText(appearance.getColor_appearance_name());
        }else if(object instanceof ModelLocatingListTags.AreaInfo){
            ModelLocatingListTags.AreaInfo areaVo=(ModelLocatingListTags.AreaInfo) object;
            register_area_id=areaVo.getRegister_area_id();
            tv_tab3.setText(areaVo.getRegister_area_name());
        }else if(object instanceof ModelLocatingListTags.SeriesInfo){
            ModelLocatingListTags.SeriesInfo seriesVo=(ModelLocatingListTags.SeriesInfo) object;
            series_id=seriesVo.getSeries_id();
            tv_tab4.setText(seriesVo.getSeries_name());
        }

            // Clearing the list and resetting to page 1 makes the filtered reply replace the old
            // rows.
            pageIndex=1;
            if(allCarList!=null) allCarList.clear();
            getAllLocatingCars();

    }

    @Override
    public int setLayoutId() {
        // The layout that holds every view bound to this fragment.
        return R.layout.fragment_new_all_locating;
    }
}
