/*
 * Shows the user's withdrawal accounts in a personal section and a company section, and hands the
 * tapped account back to the caller. onCreate reads the launch extras and calls getBankList, which
 * posts scope=1 and parses the reply into ModelBankList. Depending on whether the reply holds one
 * or two groups, it fills the person container through addPersonView and the company container
 * through addCompanyView. Both builders inflate one row per account, show a check image on rows
 * picked by the server's default flag or by accountId, and on tap return that account under
 * "modelbank" with RESULT_OK.
 */
package com.tordavex.car.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.wallet.model.ModelBankList;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Lists the user's personal and company withdrawal accounts and returns the tapped one to the
 * caller under "modelbank" with RESULT_OK.
 */
public class ChooseBankCardActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.txt_person)
    TextView txt_person;
    @BindView(R.id.view_person)
    View view_person;
    @BindView(R.id.person)
    LinearLayout person;
    @BindView(R.id.txt_company)
    TextView txt_company;
    @BindView(R.id.view_company)
    View view_company;
    @BindView(R.id.company)
    LinearLayout company;
    @BindView(R.id.ly_tishi)
    LinearLayout ly_tishi;
    @BindView(R.id.tishi)
    TextView tishi;
    Activity aty;
    /**
     * 0 means rows are marked by the server's is_default flag; any other value, including -1 when
     * the extra is absent, marks rows whose account id equals accountId.
     */
    int isFirst;
    /**
     * Account to mark when isFirst is not 0; it is compared with equals against each row's account
     * id, so a null here marks no row.
     */
    String accountId;
    String isWhere;
    SmallDialog smallDialog;
    /**
     * Last parsed account-list response, replaced on each reply that carries a body.
     */
    ModelBankList model;
    /**
     * Row view holders below refer to the row most recently inflated; each loop pass overwrites
     * them, so after a build they point at the last row only.
     */
    View personView;
    View companyView;
    TextView bank_name,bank_type,bank_card_num;
    TextView c_bank_name,c_bank_type,c_bank_card_num;
    ImageView p_img,c_img;

    /**
     * Launches for a result so the chosen account comes back to the caller's onActivityResult
     * under requestCode; isFirst and accountId decide which rows get the check mark.
     */
    public static void startActivity(Activity aty, int requestCode, int isFirst, String accountId) {
        Intent intent = new Intent(aty, ChooseBankCardActivity.class);
        intent.putExtra("isFirst", isFirst);
        intent.putExtra("accountId", accountId);
        aty.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("提现");

        smallDialog = new SmallDialog(aty);
        // A missing extra gives -1, which takes the accountId-matching path in both row builders.
        isFirst = getIntent().getIntExtra("isFirst", -1);
        accountId = getIntent().getStringExtra("accountId");
        isWhere = getIntent().getStringExtra("isWhere");

        getBankList();
    }


    /**
     * Only tv_back is routed here by the binding; finishing without setResult leaves the caller
     * with RESULT_CANCELED.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Layout resource for this screen; it must contain every id the binding class requires, or
     * binding throws.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_forward_list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * parseNetworkResponses passes a non-empty body through as a string and onResponse parses it
     * with Gson. A failed request shows the tip bar with a network error text; a status other than
     * 1 or a null data list shows the server's msg there instead.
     */
    public void getBankList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("scope", "1");
        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Userwallet/accountlist_v2", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Closes the loading dialog whenever a body arrives, empty or not.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {

                    return result;

                }
                // An empty body yields null, which onResponse ignores, leaving the screen
                // unchanged.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ly_tishi.setVisibility(View.VISIBLE);
                tishi.setText("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Object responseS, int id) {
                if (responseS!=null) {
                    model = new Gson().fromJson(responseS.toString(), ModelBankList.class);
                    if (model.getStatus() == 1) {
                        if (model.getData() != null) {
                            // With two groups, index 0 fills the personal section and index 1 the
                            // company section; the company list is also handed to addPersonView so
                            // it can see whether a company account is the default.
                            if (model.getData().size()==2) {
                                if (model.getData().get(0).getList() != null && model.getData().get(0).getList().size() > 0) {
                                    txt_person.setText(model.getData().get(0).getTitle());
                                    addPersonView(model.getData().get(0).getList(), model.getData().get(1).getList());
                                }
                                if (model.getData().get(1).getList() != null && model.getData().get(1).getList().size() > 0) {
                                    txt_company.setText(model.getData().get(1).getTitle());
                                    addCompanyView(model.getData().get(1).getList());
                                }
                            }else if (model.getData().size()==1){
                                // With one group, its category picks the section: 1 fills the
                                // personal section, anything else hides the personal header,
                                // divider and container. Example: category 2 hides the personal
                                // section and fills the company section below.
                                if (model.getData().get(0).getCategory()==1){
                                    if (model.getData().get(0).getList() != null && model.getData().get(0).getList().size() > 0) {
                                        txt_person.setText(model.getData().get(0).getTitle());
                                        // A null company list makes addPersonView mark defaults
                                        // without consulting company accounts.
                                        addPersonView(model.getData().get(0).getList(), null);
                                    }
                                }else {
                                    txt_person.setVisibility(View.GONE);
                                    view_person.setVisibility(View.GONE);
                                    person.setVisibility(View.GONE);
                                }
                                if (model.getData().get(0).getCategory()==2) {
                                    if (model.getData().get(0).getList() != null && model.getData().get(0).getList().size() > 0) {
                                        txt_company.setText(model.getData().get(0).getTitle());
                                        addCompanyView(model.getData().get(0).getList());
                                    }
                                }
                            }
                        }else {
                            ly_tishi.setVisibility(View.VISIBLE);
                            tishi.setText(model.getMsg());
                        }

                    }else {
                        ly_tishi.setVisibility(View.VISIBLE);
                        tishi.setText(model.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Clears the person container and inflates one activity_person_bank row per account, in list
     * order; list must be non-null, while listC may be null.
     */
    public void addPersonView(final ArrayList<ModelBankList.BankType.BankInfo> list, final ArrayList<ModelBankList.BankType.BankInfo> listC) {
        person.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            personView = View.inflate(this, R.layout.activity_person_bank, null);
            bank_name=personView.findViewById(R.id.bank_name);
            bank_type=personView.findViewById(R.id.bank_type);
            bank_card_num=personView.findViewById(R.id.bank_card_num);
            p_img=personView.findViewById(R.id.p_img);

            if (isFirst==0) {
                // a personal default card is only marked when no company card is the default
                if (listC == null) {
                    if (list.get(i).getIs_default()==1) {
                        p_img.setVisibility(View.VISIBLE);
                    } else {
                        p_img.setVisibility(View.GONE);
                    }
                } else {
                    // Example: listC holding one account with is_default 1 makes isHaveCompany
                    // true, so p_img is not touched and keeps the visibility it has in the row
                    // layout.
                    if (!isHaveCompany(listC)){
                        if (list.get(i).getIs_default()==1) {
                            p_img.setVisibility(View.VISIBLE);
                        } else {
                            p_img.setVisibility(View.GONE);
                        }
                    }

                }
            }else {
                // Every row whose account id equals accountId shows the mark; all others hide it.
                if (list.get(i).getAccount_id().equals(accountId)){
                    p_img.setVisibility(View.VISIBLE);
                }else {
                    p_img.setVisibility(View.GONE);
                }
            }
            bank_name.setText(list.get(i).getBank());
            bank_type.setText(list.get(i).getAccount_type_name());
            bank_card_num.setText(list.get(i).getAccount_number());
            // Copied into a final local so each listener returns the row it was built for rather
            // than the loop's last index.
            final int position =i;
            personView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("ChooseBankCardActivity", position+"");
                    // Rebuilds the personal rows from the same lists, then returns the chosen
                    // BankInfo under modelbank; putExtra accepts it only because it is Parcelable
                    // or Serializable.
                    addPersonView(list, listC);
                    Intent intent = new Intent();
                    intent.putExtra("modelbank", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            person.addView(personView);
        }
    }

    /**
     * Makes the company header, divider and container visible, then rebuilds its rows the same way
     * addPersonView does.
     */
    public void addCompanyView(final ArrayList<ModelBankList.BankType.BankInfo> list) {
        txt_company.setVisibility(View.VISIBLE);
        view_company.setVisibility(View.VISIBLE);
        company.setVisibility(View.VISIBLE);
        company.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            companyView = View.inflate(this, R.layout.activity_company_bank, null);
            c_bank_name=companyView.findViewById(R.id.c_bank_name);
            c_bank_type=companyView.findViewById(R.id.c_bank_type);
            c_bank_card_num=companyView.findViewById(R.id.c_bank_card_num);
            c_img=companyView.findViewById(R.id.c_img);
            // With isFirst 0 each company row marks itself purely from its own is_default, with no
            // check against personal accounts.
            if (isFirst==0) {
                if (list.get(i).getIs_default() ==  1) {
                    c_img.setVisibility(View.VISIBLE);
                } else {
                    c_img.setVisibility(View.GONE);
                }
            }else {
                if (list.get(i).getAccount_id().equals(accountId)){
                    c_img.setVisibility(View.VISIBLE);
                }else {
                    c_img.setVisibility(View.GONE);
                }
            }
            c_bank_name.setText(list.get(i).getBank());
            c_bank_type.setText(list.get(i).getAccount_type_name());
            c_bank_card_num.setText(list.get(i).getAccount_number());
            final int position =i;
            companyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as a personal tap: rebuild, put the chosen account under
                    // modelbank, set RESULT_OK and finish.
                    addCompanyView(list);
                    Intent intent = new Intent();
                    intent.putExtra("modelbank", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            company.addView(companyView);
        }
    }

    /**
     * Returns true as soon as any company account has is_default 1 and false for an empty list;
     * listC must not be null, and addPersonView calls it only after its null check.
     */
    public boolean isHaveCompany(ArrayList<ModelBankList.BankType.BankInfo> listC){
        boolean ishave=false;
        for (ModelBankList.BankType.BankInfo info : listC) {
            if (info.getIs_default()==1){
                ishave=true;
                break;
            }
        }
        return ishave;
    }
}
