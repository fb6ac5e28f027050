/*
 * Lists a company's contacts page by page and lets the user add, edit, delete and call them.
 * onCreate reads status and company_id from the intent, shows the loading dialog and fetches page
 * 1; pull-to-refresh resets pageIndex to 1, load-more increments it, and each fetch sends the
 * current pageIndex. List rows reach the activity through the ContactViewCallback methods, and the
 * add/edit popup reports back through the ContactOptionCallback methods. A successful add, edit or
 * delete resets to page 1 and reloads the list. Only status 3 shows the add button, and the
 * adapter also receives status.
 */
package com.tordavex.car.shop.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.shop.adapter.ContactsAdapter;
import com.tordavex.car.shop.callback.ContactOptionCallback;
import com.tordavex.car.shop.callback.ContactViewCallback;
import com.tordavex.car.shop.model.ModelContact;
import com.tordavex.car.shop.popup.ContactAddEditPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshListView;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ContactsActivity extends BaseActivity implements ContactViewCallback, ContactOptionCallback {


    @BindView(R.id.listview)
    SwipeRefreshListView listview;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * One-based page number sent as "page". Load-more raises it before the request, and onError
     * lowers it again so the same page is requested next time.
     */
    private int pageIndex=1;
    private ContactsAdapter adapter;
    /**
     * Backing list for the adapter: a page-1 response replaces it and later pages append to it.
     */
    private ArrayList<ModelContact.Contact> contacts;
    private SmallDialog smallDialog;
    private View emptyView;
    /**
     * The most recently opened add or edit dialog, kept so that a successful add or edit can
     * dismiss it.
     */
    private ContactAddEditPopup popup;
    /**
     * Read from the intent and defaults to 0 when absent; 3 enables adding and is passed on to the
     * adapter.
     */
    private int status ;
    private String company_id;


    /**
     * The extra keys written here must match the keys initView reads back.
     */
    public static void startActivity(Activity activity, int status, String company_id ){
        Intent intent=new Intent(activity, ContactsActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("company_id",company_id);
        activity.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // The loading dialog is shown before the first fetch; getLinkmanList's error and response
        // callbacks both dismiss it.
        smallDialog.shows();
        getLinkmanList();
    }

    private void initView() {
        smallDialog=new SmallDialog(this);
        status=getIntent().getIntExtra("status",0);
        company_id=getIntent().getStringExtra("company_id");
        if (status==3){
            tv_add.setVisibility(View.VISIBLE);
        }else{
            tv_add.setVisibility(View.GONE);
        }
        listview.setLoadAnimator(true);
        contacts=new ArrayList<>();
        adapter=new ContactsAdapter(this,status);
        adapter.setContactCallBack(this);
        listview.setAdapter(adapter);
        initEmptyView();
    }

    private void initListener() {
        listview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and the page-1 branch of onResponse
                // replaces the whole list.
                pageIndex=1;
                getLinkmanList();
            }
        });
        listview.setOnListLoadListener(new SwipeRefreshAdapterView.OnListLoadListener() {
            @Override
            public void onListLoad() {
                // The page advances before the request so getLinkmanList sends the next page
                // number.
                pageIndex++;
                getLinkmanList();
            }
        });
    }
    private void initEmptyView() {
        // Built once here and attached to the list only when page 1 comes back empty.
        emptyView = View.inflate(this, R.layout.emptyview, null);
        emptyView.findViewById(R.id.tv_fabu).setVisibility(View.GONE);
        TextView tv_title=emptyView.findViewById(R.id.empty_text);
        tv_title.setText("暂无联系人");
    }

    @OnClick({R.id.tv_back,R.id.tv_add})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case  R.id.tv_add:
                // A null id puts the popup in add mode with blank fields.
                popup=new ContactAddEditPopup(this,null,null,null,this);
                popup.show();
                break;
        }
    }


    private void getLinkmanList(){
        String url = "https://api.carshop.example/index.php/api/Shop/linkmanList";

        Map<String,String> params=new HashMap<>();
        params.put("company_id",company_id);
        params.put("page",""+pageIndex);
        // Posts company_id and the current page; the parsed list reaches onResponse, and a failed
        // request reaches onError.
        OkHttpHelper.getInstance().post(url, params, new OkCallback<ArrayList<ModelContact.Contact>>() {
            @Override
            public ArrayList<ModelContact.Contact> parseNetworkResponses(String s, int i) throws Exception {
                // Returns null for an empty body, for a status other than 1 or for missing data,
                // and onResponse treats null the same as an empty page.
                if (StringUtil.isNotEmpty(s)){
                    ModelContact model=new Gson().fromJson(s,ModelContact.class);
                    if (model.getStatus()==1)
                        return model.getData()==null?null:model.getData().getLinkman();
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Only a failed load-more is rolled back, so pageIndex never drops below 1; for
                // example, a load-more that moved 2 to 3 and then fails returns to 2.
                if (pageIndex>1){
                    pageIndex--;
                }
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
            }

            @Override
            public void onResponse(ArrayList<ModelContact.Contact> data, int i) {
                smallDialog.dismiss();
                listview.setRefreshing(false);
                listview.setLoading(false);
                // A page-1 result re-enables load-more, in case an earlier empty page had marked
                // the list as complete.
                if (pageIndex==1){
                    listview.setLoadCompleted(false);
                    if (data!=null&&data.size()>0){
                        // The returned list object becomes the backing list, so later pages append
                        // to it.
                        contacts=data;
                        adapter.setContactsData(contacts);
                    }else{
                        // Clears any earlier rows so that a refresh returning nothing does not
                        // leave stale contacts on screen.
                        if (contacts!=null){
                            contacts.clear();
                            adapter.setContactsData(contacts);
                        }
                        listview.setEmptyView(emptyView);
                    }
                }else{
                    if (data!=null&&data.size()>0){
                        // Appends the new page and hands the whole list back to the adapter.
                        contacts.addAll(data);
                        adapter.setContactsData(contacts);
                    }else{
                        listview.setLoadCompleted(true);//true 没有更多数据了无法加载 false表示加载
                    }
                }
            }
        });
    }

    @Override
    public void deleteContact(final String id) {
        new AlertDialog.Builder(this).setMessage("您确认要删除么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delete(id);
            }
        }).setNegativeButton("取消",null).show();
    }

    @Override
    public void editContact(String id, String uname, String phone) {
        popup=new ContactAddEditPopup(this,id,uname,phone,this);
        popup.show();
    }

    @Override
    public void callContact(final String phone) {
        new AlertDialog.Builder(this).setMessage(phone).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                startActivity(intent);
            }
        }).setNegativeButton("取消",null).show();
    }

    @Override
    public void editContacts(final String id, String uname, String phone) {
        smallDialog.shows();
        String url="https://api.carshop.example/index.php/api/Shop/updateLinkman";
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        params.put("link_uname",uname);
        params.put("link_phone",phone);
        OkHttpHelper.getInstance().post(url, params, new OkCallback<Integer>() {
            @Override
            public Integer parseNetworkResponses(String s, int i) throws Exception {
                // Returns 1 and shows the server message only when status is 1; an empty body or
                // any other status returns 0 with no message.
                if (StringUtil.isNotEmpty(s)){
                    ModelBasic model=new Gson().fromJson(s,ModelBasic.class);
                    if (model.getStatus()==1){
                        ToastUtils.showToastOnUiThread(ContactsActivity.this,model.getMsg());
                        return 1;
                    }
                }
                return 0;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();

            }

            @Override
            public void onResponse(Integer data, int i) {
                smallDialog.dismiss();
                // On success the popup closes and the list reloads from page 1; on 0 the popup
                // stays open with the user's input.
                if (data==1){
                    if(popup!=null){
                        popup.dismiss();
                    }
                    pageIndex=1;
                   getLinkmanList();
                }
            }
        });
    }

    @Override
    public void addContact(String uname, String phone) {
        smallDialog.shows();
        String url="https://api.carshop.example/index.php/api/Shop/addLinkman";
        Map<String,String> params=new HashMap<>();
        params.put("link_uname",uname);
        params.put("link_phone",phone);
        OkHttpHelper.getInstance().post(url, params, new OkCallback<Integer>() {
            @Override
            public Integer parseNetworkResponses(String s, int i) throws Exception {
                // Uses the same parsing rule as editContacts: 1 with the server message for status
                // 1, and 0 otherwise.
                if (StringUtil.isNotEmpty(s)){
                    ModelBasic model=new Gson().fromJson(s,ModelBasic.class);
                    if (model.getStatus()==1){
                        ToastUtils.showToastOnUiThread(ContactsActivity.this,model.getMsg());
                        return 1;
                    }
                }
                return 0;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();

            }

            @Override
            public void onResponse(Integer data, int i) {
                smallDialog.dismiss();
                if (data==1){
                    if(popup!=null){
                        popup.dismiss();
                    }
                    pageIndex=1;
                    getLinkmanList();
                }
            }
        });
    }
    /**
     * Sends the id with a GET rather than a POST; a result of 1 reloads the list from page 1.
     */
    private void delete(final String id) {
        smallDialog.shows();
        String url="https://api.carshop.example/index.php/api/Shop/delLinkman";
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        OkHttpHelper.getInstance().get(url, params, new OkCallback<Integer>() {
            @Override
            public Integer parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)){
                    ModelBasic model=new Gson().fromJson(s,ModelBasic.class);
                    if (model.getStatus()==1){
                        ToastUtils.showToastOnUiThread(ContactsActivity.this,model.getMsg());
                        return 1;
                    }
                }
                return 0;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();

            }

            @Override
            public void onResponse(Integer data, int i) {
                smallDialog.dismiss();

                if (data==1){
                    pageIndex=1;
                    getLinkmanList();
                }
            }
        });

    }
}
