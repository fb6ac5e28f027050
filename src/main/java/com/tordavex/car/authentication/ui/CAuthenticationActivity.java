/*
 * Runs the company verification screen, where the user enters a company name, city and company
 * type, uploads certificate photos, and submits them for review. Typing more than two characters
 * searches for matching companies. Choosing a match switches to existing-company mode, where only
 * the employment certificate is needed; entering a name through the input popup checks whether it
 * already exists first. Each chosen photo is compressed, previewed and uploaded, and the returned
 * file id is stored in fileID against the slot whose local path matches. Submit is allowed only
 * when every visible slot has an id. Sample images, the company type list, the city picker result
 * (via EventBus) and an email document request fill in the rest.
 */
package com.tordavex.car.authentication.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.function.SimpalViewFunction;
import com.tordavex.car.authentication.model.ModelSamplePic;
import com.tordavex.car.authentication.popup.ConpanyTypePupup;
import com.tordavex.car.authentication.popup.IsHaveCompany;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.adapter.CompanyNameAdapter;
import com.tordavex.car.home.model.ModelCompanyName;
import com.tordavex.car.home.model.ModelCompanyType;
import com.tordavex.car.home.popup.PopupWindowCompanyInput;
import com.tordavex.car.home.ui.MultiImageSelectorActivity;
import com.tordavex.car.jurisdiction.JurisdictionManager;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.warehouseFinance.popup.TopEmailPupup;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.nordato.pointslife.commonutils.KeyBoardUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.utils.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements the input popup's confirm callback (handled by onPopupSure) and the EasyPermissions
 * callbacks used when the camera permission is requested from choosePhoto.
 */
public class CAuthenticationActivity extends BaseActivity implements PopupWindowCompanyInput.OnPopupSureListener, EasyPermissions.PermissionCallbacks{

    /**
     * Holds, for each of the four upload slots, the local path of the last chosen image and the
     * server id returned for it; an empty or null id means that slot cannot be submitted yet.
     */
    private FileIdBen fileID;
    /**
     * Set to this activity in onCreate and passed as the context to popups, pickers, the image
     * loader and the city screen.
     */
    Activity aty;

    @BindView(R.id.pop_view)
    View pop_view;

    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.rl_yingye_df)
    RelativeLayout rl_yingye_df;

    @BindView(R.id.rl_zuzhi_df)
    RelativeLayout rl_zuzhi_df;

    @BindView(R.id.rl_shui_df)
    RelativeLayout rl_shui_df;

    @BindView(R.id.rl_job_df)
    RelativeLayout rl_job_df;

    @BindView(R.id.rl_type)
    RelativeLayout rl_type;

    @BindView(R.id.ima_yingye)
    ImageView ima_yingye;

    @BindView(R.id.ima_zuzhi)
    ImageView ima_zuzhi;

    @BindView(R.id.ima_shui)
    ImageView ima_shui;

    @BindView(R.id.ima_job)
    ImageView ima_job;


    @BindView(R.id.ima_example_yingye)
    ImageView ima_example_yingye;

    @BindView(R.id.ima_example_zhuzhi)
    ImageView ima_example_zhuzhi;

    @BindView(R.id.ima_example_shui)
    ImageView ima_example_shui;

    @BindView(R.id.ima_example_job)
    ImageView ima_example_job;


    /**
     * Sample-picture response from getSamplePic; it stays null until that request succeeds, so the
     * example-image click handlers check it before use.
     */
    ModelSamplePic model;

    @BindView(R.id.ly_yingye)
    LinearLayout ly_yingye;

    @BindView(R.id.ly_zuzhi)
    LinearLayout ly_zuzhi;

    @BindView(R.id.ly_shui)
    LinearLayout ly_shui;

    @BindView(R.id.ly_job)
    LinearLayout ly_job;

    @BindView(R.id.company_name)
    EditText company_name;

    @BindView(R.id.tv_city)
    TextView tv_city;
    ConpanyTypePupup conpanyTypePupup;
    TopEmailPupup mtopEmailPupup;
    ApplySuccessPopup applySuccessPopup;
    IsHaveCompany isHaveCompany;
    /**
     * True while an existing company picked from search is selected. In this mode the city and
     * type fields ignore taps, the licence-type row is hidden, only the employment certificate is
     * shown, and submit sends type 3.
     */
    boolean isAddCompany = false;

    @BindView(R.id.company_type)
    TextView company_type;

    /**
     * The two licence-type choices shown by conpanyTypePupup; their ids 0 and 1 become the type
     * field when one is picked.
     */
    List<CompanyType> list=new ArrayList<>();
    /**
     * Company type names in server order; the picker index plus one is the value sent as
     * company_type.
     */
    private ArrayList<String> opoTyps = new ArrayList<>();
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.listview)
    ListView listview;
    /**
     * Feeds the suggestion panel; its contents are replaced on each search response in
     * getCompanyname.
     */
    private CompanyNameAdapter cnAdapter;

    /**
     * Created only when a non-company row of the suggestion list is tapped; the confirm handlers
     * in isAddCompany dismiss it, so they rely on it having been created by that path.
     */
    PopupWindowCompanyInput input;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_company_type)
    TextView tv_company_type;

    @BindView(R.id.tv_title)
    TextView tv_title;

    SmallDialog smallDialog;
    /**
     * Licence layout for a new company: 1 means multi-in-one (licence plus employment certificate)
     * and 0 means separate licences (all four certificates). It starts at 1, and it is reset to 1
     * whenever existing-company mode is left.
     */
    int type=1;
    /**
     * Company type code sent on submit: either the picker index plus one or the code taken from an
     * existing company record.
     */
    String currentType;
    /**
     * City id sent as company_area. It is set by the city event or by an existing company record,
     * and cleared to an empty string when a new name is entered.
     */
    private String mArea_id;
    /**
     * Temporary output file for the system camera, created in showCameraAction just before the
     * camera is launched.
     */
    private File mTmpFile;



    /**
     * Starts this screen for a result. The caller's request code is returned with RESULT_OK in
     * onActivityResult after a successful submit.
     */
    public static void startActivity(Activity aty, int RequestCode) {

        Intent intent = new Intent(aty, CAuthenticationActivity.class);

        aty.startActivityForResult(intent, RequestCode);

    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.activity_c_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        aty=this;

        // Registered here and unregistered in onDestroy, so onMessage receives the city chosen in
        // AreaActivity while this screen exists.
        EventBus.getDefault().register(this);

        initView();

    }

    /**
     * 初始化 view
     */
    private void initView()
    {


        tv_title.setText("企业认证");


        smallDialog = new SmallDialog(aty);

        // The ids here are the values the popup hands back as type; they decide which upload
        // sections are shown and which submit branch runs.
        list.add(new CompanyType("单独营业执照",0));

        list.add(new CompanyType("多证合一",1));


        conpanyTypePupup = new ConpanyTypePupup(aty, list,"营业执照类型");
        // Picking a licence type stores it in type and shows the matching upload sections. With 0
        // all four are visible; with 1 the organization code and tax sections are hidden.
        conpanyTypePupup.setOnConfirmclickListener(new ConpanyTypePupup.onConfirmclickListener()
        {
            @Override
            public void onSaleOnclick(String content,int type)
            {

                company_type.setText(content);

                CAuthenticationActivity.this.type=type;

                if (type == 0)
                {
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.VISIBLE);
                    ly_shui.setVisibility(View.VISIBLE);
                    ly_job.setVisibility(View.VISIBLE);
                }
                else if (type == 1)
                {
                    ly_yingye.setVisibility(View.VISIBLE);
                    ly_zuzhi.setVisibility(View.GONE);
                    ly_shui.setVisibility(View.GONE);
                    ly_job.setVisibility(View.VISIBLE);
                }

            }

        });

        mtopEmailPupup = new TopEmailPupup(aty);
        mtopEmailPupup.setOnConfirmclickListener(new TopEmailPupup.onConfirmclickListenerEmail()
        {

            @Override
            public void onConfirmOnclick(String content)
            {
                requestService(content);
            }


        });

        // Shown by both the back key and the back text; only its confirm button actually finishes
        // the activity.
        applySuccessPopup = new ApplySuccessPopup(aty, "温馨提示", "退出编辑将会丢失您当前输入的内容，是否退出？");
        applySuccessPopup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener()
        {
            @Override
            public void onConfirmOnclick()
            {
                finish();
            }
        });


        // Created before any photo can be chosen, so onActivityResult and the upload callback
        // always have a holder to write into.
        fileID = new FileIdBen();
        cnAdapter = new CompanyNameAdapter(this);

        listview.setAdapter(cnAdapter);
        // A row that is a company record fills the form from that record and enters
        // existing-company mode. Any other row opens the popup for typing a new company name.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Object item = parent.getItemAtPosition(position);

                if (item instanceof ModelCompanyName.CompanyName)
                {
                    // The watcher is detached while the text is set programmatically. If it stayed
                    // attached, afterTextChanged would see isAddCompany and reset the mode, and it
                    // would start a new search for the picked name.
                    company_name.removeTextChangedListener(mTextWatcher);
                    ModelCompanyName.CompanyName itemData = (ModelCompanyName.CompanyName) item;
                    company_name.setText(itemData.getCompany_name());
                    tv_city.setText(itemData.getCompany_area_name());
                    mArea_id = itemData.getCompany_area();
                    currentType =itemData.getCompany_type();
                    tv_company_type.setText(itemData.getCompany_type_name());
                    company_name.addTextChangedListener(mTextWatcher);

                    // Existing company: the licence-type row is hidden, and of the uploads only
                    // the employment certificate stays visible. The submit check for this mode
                    // matches, since it tests only currentJob.
                    rl_type.setVisibility(View.GONE);
                    isAddCompany = true;
                    ly_yingye.setVisibility(View.GONE);
                    ly_zuzhi.setVisibility(View.GONE);
                    ly_shui.setVisibility(View.GONE);
                    ly_job.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The popup's sure button calls onPopupSure, which checks the typed name
                    // against the server in isAddCompany.
                    input = new PopupWindowCompanyInput(aty, getWindow().getDecorView());
                    input.setOnPopupSureListener(CAuthenticationActivity.this);
                }

                ll_content.setVisibility(View.GONE);
            }
        });
        // Giving the panel a click listener makes it clickable, so taps on its empty area are
        // consumed instead of reaching the views beneath it.
        ll_content.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });


        // Attached after setup so the initial layout does not trigger a search; from here on, each
        // edit of the name runs mTextWatcher.
        company_name.addTextChangedListener(mTextWatcher);

        // Both requests call smallDialog.shows on the same dialog, so whichever finishes first
        // hides it.
        getCompanyType();
        getSamplePic();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.c_authentication_submit, R.id.download, R.id.ima_yingye, R.id.ima_zuzhi, R.id.ima_shui, R.id.ima_job,
            R.id.ima_example_yingye, R.id.ima_example_zhuzhi, R.id.ima_example_shui, R.id.ima_example_job, R.id.rl_yingye_df, R.id.rl_zuzhi_df,
            R.id.rl_job_df, R.id.rl_shui_df, R.id.tv_back, R.id.tv_city, R.id.company_type, R.id.tv_company_type
    })
    public void onClick(View view) {

        // Both the thumbnail and its placeholder row of a slot open the same picker with the same
        // request code (1 licence, 2 organization code, 3 tax, 4 employment). That code is how
        // onActivityResult knows which slot the image is for.
        switch (view.getId())
        {

            case R.id.company_type:
                conpanyTypePupup.show(view);
                break;

            case R.id.tv_back:

                exitHint();

                break;

            case R.id.tv_city:

                // In existing-company mode the city comes from the company record, so the picker
                // does not open.
                if (isAddCompany)
                {
                    return;
                }

                AreaActivity.startActivity(aty, "所在城市");
                break;

            case R.id.tv_company_type:
                if (isAddCompany)
                {
                    return;
                }

                // opoTyps is filled by getCompanyType; until that load returns, the picker does
                // not open, and a tap while it is empty loads it again.
                if (opoTyps.size() == 0)
                {
                    getCompanyType();
                    return;
                }

                // The picker returns a zero-based index. For example, picking the third name gives
                // options1 = 2, so currentType becomes "3".
                OptionsPicker.setOptionPickerViewIndex(aty, opoTyps, null, new OptionsPicker.PickerSelectListener()
                {
                    @Override
                    public void onSelected(int options1, String content)
                    {
                        currentType = options1 + 1 + "";
                        tv_company_type.setText(content);
                    }
                });

                break;

            case R.id.download:
                // Places the email popup from the top of pop_view down to the bottom of the
                // screen. For example, with a 1920-pixel screen and pop_view at y = 300, the popup
                // is 1620 pixels tall and shown at y = 300.
                int[] location = new int[2];
                pop_view.getLocationInWindow(location);
                int height = DisplayUtil.getScreenHeight() - location[1];
                mtopEmailPupup.setHeight(height);
                mtopEmailPupup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, location[1]);
                break;

            case R.id.c_authentication_submit:

                // Checks run in on-screen order and stop at the first gap, so the user sees only
                // one message at a time.
                if (StringUtil.isEmpty(company_name.getText().toString().trim()))
                {
                    ToastUtils.showToast("请输入公司名称");
                    return;
                }

                if (StringUtil.isEmpty(tv_city.getText().toString().trim()))
                {
                    ToastUtils.showToast("请选择所在城市");
                    return;
                }

                if (StringUtil.isEmpty(tv_company_type.getText().toString().trim()))
                {
                    ToastUtils.showToast("请选择公司类型");
                    return;
                }

                // An existing company needs only the employment certificate id and is submitted as
                // type 3, whatever the licence type is set to.
                if (isAddCompany)
                {
                    if (StringUtil.isEmpty(fileID.currentJob))
                    {
                        ToastUtils.showToast("请上传在职证明");
                        return;
                    }
                    submitCompanyINfo(3);
                    return;
                }


                // A screen type of 1 (multi-in-one) is submitted as type 2 with licence and
                // employment ids. A screen type of 0 (separate licences) is submitted as type 1
                // with all four ids.
                if (type == 1)
                {

                    if (StringUtil.isEmpty(fileID.currentYingye))
                    {
                        ToastUtils.showToast("请上传营业执照");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentJob))
                    {
                        ToastUtils.showToast("请上传在职证明");
                        return;
                    }
                    submitCompanyINfo(2);


                }
                else if (type == 0)
                {

                    if (StringUtil.isEmpty(fileID.currentYingye))
                    {
                        ToastUtils.showToast("请上传营业执照");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentZuzhi))
                    {
                        ToastUtils.showToast("请上传组织机构代码证");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentShui))
                    {
                        ToastUtils.showToast("请上传税务登记证");
                        return;
                    }
                    if (StringUtil.isEmpty(fileID.currentJob))
                    {
                        ToastUtils.showToast("请上传在职证明");
                        return;
                    }
                    submitCompanyINfo(1);

                }

                break;

            // Each example image opens the full sample URL from model, if the sample request has
            // returned.
            case R.id.ima_example_yingye:

                if (model != null && model.getData() != null)
                {
                    SimpalViewFunction.viewImage(aty, model.getData().getBusiness_licence());
                }
                break;

            case R.id.ima_example_zhuzhi:

                if (model != null && model.getData() != null)
                {
                    SimpalViewFunction.viewImage(aty, model.getData().getOrganization_code_certificate());
                }

                break;

            case R.id.ima_example_shui:

                if (model != null && model.getData() != null)
                {
                    SimpalViewFunction.viewImage(aty, model.getData().getTax_registration_certificate());
                }
                break;

            case R.id.ima_example_job:
                if (model != null && model.getData() != null)
                {
                    SimpalViewFunction.viewImage(aty, model.getData().getJob());
                }
                break;

            // The keyboard is hidden first, so it does not stay over the image picker.
            case R.id.ima_yingye:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(1);
                break;

            case R.id.ima_zuzhi:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(2);
                break;

            case R.id.ima_shui:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(3);
                break;

            case R.id.ima_job:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(4);
                break;

            case R.id.rl_yingye_df:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(1);
                break;

            case R.id.rl_zuzhi_df:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(2);
                break;

            case R.id.rl_shui_df:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(3);
                break;

            case R.id.rl_job_df:
                KeyBoardUtil.hideSoftKeyboard(aty,company_name);
                choosePhoto(4);
                break;
        }


    }


    private void getCompanyType()
    {
        smallDialog.shows();

        // Fills opoTyps with every returned name in response order; this order decides the value
        // sent for company_type. It is called from initView, and again from the type picker
        // while opoTyps is empty.
        OkHttpHelper.getInstance().get("https://app.vehicle-service.example/index.php/api/Authentication/companyType", null, new OkCallback()
        {
            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception
            {

                // Only a response whose status is 1 yields the list; anything else yields null,
                // and onResponse then leaves opoTyps unchanged.
                if (StringUtil.isNotEmpty(json))
                {

                    Gson gson = new Gson();

                    ModelCompanyType obj = gson.fromJson(json, ModelCompanyType.class);

                    if (obj.getStatus() == 1)
                    {
                        return obj.getData();
                    }

                }

                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id)
            {
                smallDialog.dismiss();
                if (response != null)
                {
                    // The old names are cleared before adding, so a repeated load does not
                    // duplicate entries or shift the index-to-code mapping.
                    ArrayList<ModelCompanyType.CompanyTYpe> list = (ArrayList<ModelCompanyType.CompanyTYpe>) response;
                    opoTyps.clear();
                    for (ModelCompanyType.CompanyTYpe itemData : list)
                    {
                        opoTyps.add(itemData.getName());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. Any exception in this block, including a missing result
        // extra or a compression failure, is logged and no upload starts.
        if (resultCode == RESULT_OK)
        {
            try
            {
                // Only the first selected image is used, which matches the single-pick limit set
                // in choosePhoto.
                List<Image> mResults = (List<Image>) data.getSerializableExtra("select_service_result");

                if (mResults == null || mResults.size() == 0)
                {
                    return;
                }

                // The chosen image is compressed into a new file under the app's file path, named
                // by the current millisecond time, so each pick gets its own path.
                File file = ImageUtils.compressImageFileByLimitSize(mResults.get(0).getPath(), 500, StaticInApp.FILEPATH, System.currentTimeMillis() + ".jpg");

                // Each slot hides its placeholder, records the new local path, clears the old id,
                // and shows the preview. Clearing the id blocks submit until this upload's id
                // arrives.
                if (requestCode == 1)
                {
                    rl_yingye_df.setVisibility(View.GONE);
                    fileID.currentYingyePath = file.getAbsolutePath();
                    fileID.currentYingye = "";
                    GlideUtils.createGlideImpl(file, aty).into(ima_yingye);
                }
                else if (requestCode == 2)
                {
                    rl_zuzhi_df.setVisibility(View.GONE);
                    fileID.currentZuzhiPath = file.getAbsolutePath();
                    fileID.currentZuzhi = "";
                    GlideUtils.createGlideImpl(file, this).into(ima_zuzhi);
                }
                else if (requestCode == 3)
                {
                    rl_shui_df.setVisibility(View.GONE);
                    fileID.currentShuiPath = file.getAbsolutePath();
                    fileID.currentShui = "";
                    GlideUtils.createGlideImpl(file, this).into(ima_shui);
                }
                else if (requestCode == 4)
                {
                    rl_job_df.setVisibility(View.GONE);
                    fileID.currentJobPath = file.getAbsolutePath();
                    fileID.currentJob = "";
                    GlideUtils.createGlideImpl(file.getAbsolutePath(), aty).into(ima_job);
                }

                // The upload response finds its slot by matching its request tag against these
                // stored paths, so the path must be recorded before the upload starts.
                uploadImage(file);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list)
    {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list)
    {
        // Nothing else happens on denial; the picker can be reached again only by tapping a slot.
        ToastUtils.showLongToast("获取权限失败，请去打开权限");
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void choosePhoto(int requestCode)
    {

        // With the camera permissions granted, the picker opens at once. Otherwise they are
        // requested with code 1001; a grant leaves the picker closed until the slot is tapped
        // again, since onPermissionsGranted does nothing.
        if (EasyPermissions.hasPermissions(this, JurisdictionManager.getJurisdictionManagerInst().getCameraPars()))
        {
            // The picker opens with the camera option, a single-image limit and no preselected
            // paths; the request code tells onActivityResult which slot to fill.
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);

            // whether show camera
            boolean showCamera = true;

            int selectMode = 0;

            // max number of images to select
            int maxSelectNum = 1;

            // default select image paths
            ArrayList<String> defaultList = null;

            intent.putExtra("show_camera", showCamera);
            intent.putExtra("max_select_count", maxSelectNum);
            intent.putExtra("select_count_mode", selectMode);
            intent.putStringArrayListExtra("default_list", defaultList);
            intent.putExtra("is_audit", true);

            startActivityForResult(intent, requestCode);

        }
        else
        {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1001,
                    JurisdictionManager.getJurisdictionManagerInst().getCameraPars()).setNegativeButtonText(R.string.pickerview_cancel).setPositiveButtonText("确定").setRationale("获取设备信息").setTheme(5).build());
        }
    }

    /**
     * 上传图片，并按本地路径记录返回的文件 id
     */
    private void uploadImage(final File file)
    {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        // The third argument passed to postImage below is the file path; the callback reads the
        // request tag back as a path to find the slot.
        params.put("type", "3");
        OkHttpHelper.getInstance().postImage("https://app.vehicle-service.example/index.php/api/Avatar/upload", params, file.getPath(), file, new com.zhy.http.okhttp.callback.Callback<String>()
        {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception
            {

                // Runs before onResponse. The body is read here, and the slot's id is set here, so
                // it is stored before the dialog is dismissed.
                String json = response.body().string();

                JSONObject object = new JSONObject(json);

                if (object.has("data"))
                {
                    String fileid = object.getString("data");
                    // The tag is matched against the four stored paths in turn, and the first
                    // match gets the id. A path replaced by a newer pick for that slot no longer
                    // matches, so the older id is dropped.
                    String url = (String) response.request().tag();


                    // The compressed copy is deleted once the server has returned data for it; the
                    // preview is already loaded.
                    new File(url).delete();


                    if (url.equals(fileID.currentYingyePath))
                    {
                        fileID.currentYingye = fileid;
                    }
                    else if (url.equals(fileID.currentZuzhiPath))
                    {
                        fileID.currentZuzhi = fileid;
                    }
                    else if (url.equals(fileID.currentShuiPath))
                    {
                        fileID.currentShui = fileid;
                    }
                    else if (url.equals(fileID.currentJobPath))
                    {
                        fileID.currentJob = fileid;
                    }

                }
                return null;
            }

            // A failed upload leaves the slot's id empty, so submit keeps reporting that
            // certificate as missing until another image is chosen.
            @Override
            public void onError(Call call, Exception e, int id)
            {
                e.printStackTrace();
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id)
            {
                smallDialog.dismiss();
            }
        });
    }








    /**
     * Called when the name input popup is confirmed; it checks the name on the server before any
     * form state changes.
     */
    @Override
    public void onPopupSure(String content)
    {
        isAddCompany(content);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity city)
    {
        // The city event carries both the id sent on submit and the province and city names shown
        // to the user.
        mArea_id = city.getCityId();
        tv_city.setText(city.getPrivenceName() + " " + city.getCityName());
    }

    private void showCameraAction(int type)
    {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only if some app can handle the capture intent; otherwise a
        // no-camera message is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null)
        {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try
            {
                // If creating the temporary file throws, mTmpFile keeps its earlier value. The
                // existence check below then decides whether the camera starts.
                mTmpFile = FileUtils.createTmpFile(this);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if (mTmpFile != null && mTmpFile.exists())
            {
                // The file is passed as a provider URI so the camera app can write to it; the type
                // argument is the request code returned to onActivityResult.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FielProviderUtils.getProviderUri(context, mTmpFile));
                startActivityForResult(cameraIntent, type);
            }
            else
            {
                Toast.makeText(this, "图片错误", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The type argument selects which certificate ids are sent: 3 sends only employment, 2 adds
     * the business licence, and 1 adds the organization code and tax ids too.
     */
    private void submitCompanyINfo(int type)
    {


        Map<String, String> params = new HashMap<>();

        params.put("company_name", company_name.getText().toString().trim());
        // Name, area and company type are sent in every branch; they come either from the fields
        // and pickers or from the chosen existing company.
        params.put("company_area", mArea_id);
        params.put("company_type", currentType);


        if (type == 3)
        {
            params.put("type", type + "");
            params.put("incumbency_certification", fileID.currentJob);
        }
        else if (type == 2)
        {
            params.put("type", type + "");
            params.put("business_licence", fileID.currentYingye);
            params.put("incumbency_certification", fileID.currentJob);
        }
        else if (type == 1)
        {
            params.put("type", type + "");
            params.put("business_licence", fileID.currentYingye);
            params.put("organization_code_certificate", fileID.currentZuzhi);
            params.put("tax_registration_certificate", fileID.currentShui);
            params.put("incumbency_certification", fileID.currentJob);

        }


        // No loading dialog is shown for this request; the result is handled in
        // parseNetworkResponses.
        OkHttpHelper.getInstance().post("https://app.vehicle-service.example/index.php/api/Authentication/companyAuthenticationNew", params, new OkCallback()
        {
            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception
            {

                if (StringUtil.isNotEmpty(json))
                {
                    Gson gson = new Gson();

                    ModelBasic obj = gson.fromJson(json, ModelBasic.class);

                    if (obj.getStatus() == 1)
                    {
                        // On status 1 the caller receives RESULT_OK and the screen closes. The
                        // server message is shown as a toast whether or not the status is 1.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    ToastUtils.showToastBottom(obj.getMsg());

                }

                return null;
            }

            @Override
            public void onResponse(Object response, int id)
            {

            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                // Only transport failures reach here; a rejected submission shows the server's own
                // message from the parse step.
                ToastUtils.showToast("提交失败，请稍后重试");
            }
        });

    }


    /**
     * Sends the email entered in the top popup to the document download endpoint; the popup closes
     * only when the status is 1.
     */
    public void requestService(String content)
    {
        smallDialog.shows();

        Map<String, String> params = new HashMap<>();
        // The empty-string prefix turns a null content into the text "null" rather than a null map
        // value.
        params.put("email", "" + content);
        params.put("download_type", "1");

        OkHttpHelper.getInstance().post("https://app.vehicle-service.example/index.php/api/Common/doc_download_apply", params, new OkCallback()
        {

            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception
            {

                // The dialog is hidden as soon as a body arrives. onResponse then parses the raw
                // JSON for its status.
                smallDialog.dismiss();

                if (StringUtil.isNotEmpty(json))
                {
                    return json;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id)
            {

                if (response == null)
                {
                    return;
                }

                JSONObject obj;

                try
                {
                    obj = new JSONObject(response.toString());

                    if (obj.optInt("status") == 1)
                    {
                        ToastUtils.showLongToast("下载成功");
                        mtopEmailPupup.dismiss();
                    }
                    else
                    {
                        ToastUtils.showLongToast("下载失败");
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Label and id pair for one licence-type choice in conpanyTypePupup; the id is what ends up in
     * the activity's type field.
     */
    public static class CompanyType
    {
        String type;
        int typeId;

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public int getTypeId()
        {
            return typeId;
        }

        public void setTypeId(int typeId)
        {
            this.typeId = typeId;
        }

        public CompanyType(String type, int typeId)
        {

            this.type = type;
            this.typeId = typeId;
        }

    }

    /**
     * One id field and one local path field per upload slot. The path ties an upload response back
     * to its slot, and the id is what submit sends.
     */
    public class FileIdBen
    {
        /**
         * Server file ids: set to an empty string when a new image is chosen, and filled when its
         * upload returns data.
         */
        public String currentYingye;
        public String currentZuzhi;
        public String currentShui;
        public String currentJob;

        /**
         * Absolute paths of the compressed files, compared against the upload request tag to route
         * each returned id.
         */
        public String currentYingyePath;
        public String currentZuzhiPath;
        public String currentShuiPath;
        public String currentJobPath;

    }

    /**
     * Loads the sample images shown beside each upload slot, and keeps the response in model for
     * the full-size viewers.
     */
    public void getSamplePic()
    {
        smallDialog.shows();

        Map<String, String> params = new HashMap<>();
        // The type value selects the company sample set, as its own comment says.
        params.put("type", "2");//type=2 企业示例图

        OkHttpHelper.getInstance().post("https://app.vehicle-service.example/index.php/api/Authentication/getSamplePic", params, new OkCallback()
        {
            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception
            {

                smallDialog.dismiss();

                if (StringUtil.isNotEmpty(json))
                {
                    return json;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {

            }

            @Override
            public void onResponse(Object response, int id)
            {
                if (response == null)
                {
                    return;
                }

                // model is set before the images load, so the example click handlers can use it
                // even if image loading below throws.
                model = new Gson().fromJson(response.toString(), ModelSamplePic.class);

                // If the data part is missing, the exception is logged and the example views stay
                // blank.
                try
                {
                    GlideUtils.createGlideImpl(model.getData().getBusiness_licence(), aty).into(ima_example_yingye);
                    GlideUtils.createGlideImpl(model.getData().getOrganization_code_certificate(), aty).into(ima_example_zhuzhi);
                    GlideUtils.createGlideImpl(model.getData().getTax_registration_certificate(), aty).into(ima_example_shui);
                    GlideUtils.createGlideImpl(model.getData().getJob(), aty).into(ima_example_job);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Back is consumed here and the confirm popup is shown, so input is not lost by accident.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

            exitHint();
            // the popup decides whether to leave
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    private void exitHint()
    {
        // Shared by the back key and the back text, so both go through the same confirmation.
        applySuccessPopup.show();
    }


    /**
     * @param company 请求判断是否已有此公司
     */
    private void isAddCompany(final String company)
    {
        // Uses the same search endpoint as the suggestion list, with the exact name typed in the
        // popup.
        Map<String, String> params = new HashMap<>();
        params.put("name", company);
        OkHttpHelper.getInstance().post("https://app.vehicle-service.example/index.php/api/Search/companyname", params, new OkCallback<ArrayList<ModelCompanyName.CompanyName>>()
        {
            @Override
            public ArrayList<ModelCompanyName.CompanyName> parseNetworkResponses(String json, int id) throws Exception
            {

                if (StringUtil.isNotEmpty(json))
                {
                    Gson gson = new Gson();
                    ModelCompanyName model = gson.fromJson(json, ModelCompanyName.class);
                    return model.getData();
                }
                return null;
            }

            @Override
            public void onResponse(final ArrayList<ModelCompanyName.CompanyName> response, int id)
            {

                // An empty or null result, or a first result whose name differs, is treated as a
                // new company; only an exact match on the first result offers the existing one.
                if (response != null && response.size() > 0)
                {

                    // isCompany compares only the first result; a match further down the list is
                    // not detected here.
                    if (isCompany(response, company))
                    {

                        isHaveCompany = new IsHaveCompany(aty, "已有此企业公司", company, new IsHaveCompany.onConfirmclickListener()
                        {
                            @Override
                            public void onConfirmOnclick()
                            {
                                // Every result whose name equals the typed name is applied in
                                // turn, with the watcher detached as on a list pick, so the last
                                // such record wins.
                                for (ModelCompanyName.CompanyName itemData : response)
                                {
                                    if (itemData.getCompany_name().equals(company))
                                    {
                                        company_name.removeTextChangedListener(mTextWatcher);
                                        company_name.setText(itemData.getCompany_name());
                                        tv_city.setText(itemData.getCompany_area_name());
                                        mArea_id = itemData.getCompany_area();
                                        currentType =itemData.getCompany_type();
                                        tv_company_type.setText(itemData.getCompany_type_name());
                                        company_name.addTextChangedListener(mTextWatcher);

                                        rl_type.setVisibility(View.GONE);
                                        isAddCompany = true;
                                        ly_yingye.setVisibility(View.GONE);
                                        ly_zuzhi.setVisibility(View.GONE);
                                        ly_shui.setVisibility(View.GONE);
                                        ly_job.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Both the confirmation dialog and the name input popup close
                                // after the existing company is applied.
                                isHaveCompany.dismiss();
                                input.dismiss();
                            }
                        });

                        isHaveCompany.show();
                    }
                    else
                    {
                        // newCompany is set before setText, so the watcher sees the same name,
                        // skips the search, and the just-confirmed name does not reopen the list.
                        newCompany = company;
                        // When leaving existing-company mode, the licence sections hidden by that
                        // mode reappear and the layout returns to multi-in-one.
                        if (isAddCompany)
                        {
                            type = 1;
                            ly_yingye.setVisibility(View.VISIBLE);
                            ly_job.setVisibility(View.VISIBLE);
                        }
                        isAddCompany = false;
                        tv_city.setText("");
                        mArea_id = "";
                        currentType = "";
                        tv_company_type.setText("");
                        company_name.setText(company);
                        rl_type.setVisibility(View.VISIBLE);
                        input.dismiss();
                        ll_content.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // An empty or null result resets the form to new-company mode in the same way
                    // as a first result that does not match.
                    newCompany = company;
                    if (isAddCompany)
                    {
                        type = 1;
                        ly_yingye.setVisibility(View.VISIBLE);
                        ly_job.setVisibility(View.VISIBLE);
                    }
                    isAddCompany = false;
                    tv_city.setText("");
                    mArea_id = "";
                    currentType = "";
                    tv_company_type.setText("");
                    company_name.setText(company);
                    rl_type.setVisibility(View.VISIBLE);
                    input.dismiss();
                    ll_content.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(Call call, Exception e, int id)
            {

            }
        });
    }

    /**
     * Returns true only if the list is non-empty and its first entry's name equals key exactly;
     * for example, "ABC" does not match "abc".
     */
    public boolean isCompany(ArrayList<ModelCompanyName.CompanyName> list, String key)
    {

        if (list.size() > 0)
        {
            // key comes first in the comparison, so a null company name in the first entry gives
            // false, not an exception.
            if (key.equals(list.get(0).getCompany_name()))
            {
                return true;
            }
            return false;

        }
        else
        {
            return false;
        }
    }

    /**
     * Last name confirmed through the input popup; the watcher does not search for text equal to
     * it. It starts as "1", so a name of "1" would not be searched.
     */
    String newCompany="1";
    /**
     * Drives the live search on every edit of company_name. Changes made while it is detached, on
     * picking an existing company, do not reach it.
     */
    private TextWatcher mTextWatcher = new TextWatcher()
    {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // A user edit leaves existing-company mode, as when a new name is confirmed.
            if (isAddCompany)
            {
                isAddCompany = false;
                type = 1;
                ly_yingye.setVisibility(View.VISIBLE);
                ly_job.setVisibility(View.VISIBLE);
                rl_type.setVisibility(View.VISIBLE);
                tv_city.setText("");
                mArea_id = "";
                currentType = "";
                tv_company_type.setText("");
            }

            // Empty text stops here after any mode reset, leaving the suggestion panel as it was.
            if (s == null || !StringUtil.isNotEmpty(s.toString()))
            {
                return;
            }

            String company = s.toString();

            // Searching starts at three characters. For example, "abc" sends a query, while "ab"
            // only hides the suggestion panel.
            if (company.length() > 2)
            {
                // Text equal to the last confirmed new name is not searched again.
                if (!company.equals(newCompany))
                {
                    getCompanyname(company);
                }

            }else {
                ll_content.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Each response for the text still entered replaces the adapter contents and shows the panel;
     * an empty list still shows it. A null result, an older query and errors leave it as it was.
     */
    private void getCompanyname(final String query)
    {

        // Each edit starts its own request; responses can arrive in any order, and the check in
        // onResponse keeps only the one matching the current text.
        Map<String, String> params = new HashMap<>();
        params.put("name", query);
        OkHttpHelper.getInstance().post("https://app.vehicle-service.example/index.php/api/Search/companyname", params, new OkCallback<ArrayList<ModelCompanyName.CompanyName>>()
        {
            @Override
            public ArrayList<ModelCompanyName.CompanyName> parseNetworkResponses(String json, int id) throws Exception
            {
                if (StringUtil.isNotEmpty(json))
                {
                    Gson gson = new Gson();
                    ModelCompanyName model = gson.fromJson(json, ModelCompanyName.class);
                    return model.getData();
                }
                return null;
            }

            @Override
            public void onResponse(ArrayList<ModelCompanyName.CompanyName> response, int id)
            {
                // Compares the query with the field's current text, so a reply for "abcd" arriving
                // after the user typed "abcde" is ignored.
                if (response != null && query.equals(company_name.getText().toString()))
                {
                    cnAdapter.setCompanyList(response);
                    ll_content.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {

            }
        });
    }
}
