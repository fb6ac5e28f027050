/*
 * Base fragment that places a subclass layout inside a shared container. When isLoadNotDat()
 * returns true, it also stacks no-data, network-error and loading overlays over that layout, each
 * hidden until a show method is called. The built view tree is kept in mRoot and reused when the
 * view is recreated, so the setup hooks run once per fragment instance. Title helpers look up the
 * left, right and centre text views under mRoot and attach click actions. Touches on the content
 * take focus away from input fields and close the keyboard. The show and hide methods do nothing
 * when isLoadNotDat() is false.
 */
package com.tordavex.car.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tordavex.car.R;
import com.tordavex.car.interfacep.OnTitleLinstener;

public abstract class BaseNotDataFragment extends MyBaseFragment implements View.OnTouchListener {
    /**
     * These overlay views exist only if isLoadNotDat() returned true during onCreateView;
     * otherwise they stay null.
     */
    private View netWorkError;
    private View loadData;
    private View notView;
    /**
     * Looked up on the first setNotData call and cached for later calls.
     */
    private ImageView iv_not_data_icon;
    private TextView tv_not_data_text;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("ActivityManage:", getClass().getName());
        // The first call builds the tree. Later calls reuse the cached one.
        if (mRoot == null) {
            // Only the ll_add_content container is kept from the base layout, and the subclass
            // content, with any overlays, is added inside it.
            LinearLayout ll_add_content = (LinearLayout) inflater.inflate(R.layout.base_not_title_layout, container, false).findViewById(R.id.ll_add_content);
            mRoot = inflater.inflate(getLayoutId(), container, false);
            // The touch handler sits on the subclass content, not on the wrapper.
            mRoot.setOnTouchListener(this);
            if (isLoadNotDat()) {
                // In this RelativeLayout, later children draw over earlier ones. Adding content,
                // then no-data, then error, then loading puts the loading view on top of
                // everything.
                RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.load_layout, container, false);
                contentView.addView(mRoot);
                notView = inflater.inflate(R.layout.not_data_layout, container, false);
                notView.setVisibility(View.GONE);
                contentView.addView(notView);
                netWorkError = inflater.inflate(R.layout.network_error_data_layout, container, false);
                netWorkError.setVisibility(View.GONE);
                contentView.addView(netWorkError);
                // Tapping the error overlay calls the inherited onReloadData hook.
                netWorkError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击网络错误重新加载数据
                        onReloadData();
                    }
                });
                loadData  = inflater.inflate(R.layout.data_load_layout, container, false);
                loadData.setVisibility(View.GONE);
                contentView.addView(loadData);
                ll_add_content.addView(contentView);
            } else {
                ll_add_content.addView(mRoot);
            }
            // From here on mRoot is the wrapper, so title lookups and ButterKnife binding search
            // the whole tree, overlays included.
            mRoot = ll_add_content;
            mInflater = inflater;
            // The hooks run in this order: onBindViewBefore sees the tree before injection,
            // ButterKnife fills the bound fields, saved state is restored, and initWidget runs
            // last with views and state ready.
            onBindViewBefore(mRoot);
            ButterKnife.bind(this, mRoot);
            if (savedInstanceState != null)
                onRestartInstance(savedInstanceState);
            initWidget(mRoot);
        } else {
            // A reused tree may still be attached to the previous container. It is detached so the
            // framework can add it again, because a view cannot have two parents.
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
        }
        return mRoot;
    }


    /**
     * 是否要处理无数据及网络异常问题
     *
     * @return true 为处理
     */
    public abstract boolean isLoadNotDat();

    /**
     * 设置无数据显示图片，提示等
     *
     * @param text
     * @param imgResid
     */
    public void setNotData(String text, int imgResid) {
        // Without this check, notView would be null here.
        if (!isLoadNotDat()) {
            return;
        }
        if (iv_not_data_icon == null) {
            iv_not_data_icon = (ImageView) notView.findViewById(R.id.iv_not_data_icon);
        }
        if (tv_not_data_text == null) {
            tv_not_data_text = (TextView) notView.findViewById(R.id.tv_not_data_text);
        }
        // The image is set as the view's background, not as its image source. For example,
        // setNotData("no orders", icon) sets the text and the icon and shows the overlay, which
        // stays visible until hideNotData.
        iv_not_data_icon.setBackgroundResource(imgResid);
        tv_not_data_text.setText(text);
        notView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取当前无数据条是否可见
     * @return true，可见。
     */
    public boolean getNotDataIsVisib(){
        // This reflects only setNotData and hideNotData calls, and it reads notView, which is
        // created only when isLoadNotDat() is true.
        if(notView.getVisibility()==View.VISIBLE){
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Focus is moved first so that any focused input field loses it.
        onMyTouch();
        if (getActivity().getCurrentFocus() != null) {
            // The listener returns the hide result, so the touch is consumed when that call
            // reports true and otherwise passes on to the view.
            return ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 触摸事件处理
     */
    public void onMyTouch() {
        // The wrapper must be focusable in touch mode for requestFocus to succeed while the user
        // is touching the screen.
        mRoot.setFocusable(true);
        mRoot.setFocusableInTouchMode(true);
        mRoot.requestFocus();
    }

    /**
     * 显示头部
     *
     * @param text              主题内容
     * @param mOnTitleLinstener 点击右边事件，外部传入，可为null
     * @param showRight         是否显示右边动作来如果为True.mOnTitleLinstener不为null
     * @param showLeft          是否显示向返回操作
     */
    protected void setHeadText(String text, final OnTitleLinstener mOnTitleLinstener, boolean showRight, boolean showLeft) {
        // All three views are looked up under mRoot, so this works only after onCreateView has
        // built the tree.
        TextView tv_left = (TextView) mRoot.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) mRoot.findViewById(R.id.tv_right);
        TextView tv_conetent = (TextView) mRoot.findViewById(R.id.tv_conetent);
        tv_conetent.setText(text);
        // When showLeft is true, the left view keeps the visibility set in the layout and only
        // gains the back action.
        if (showLeft) {
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            tv_left.setVisibility(View.GONE);
        }
        if (showRight) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked for null, so showRight with a null listener shows a
                    // right view that does nothing.
                    if (mOnTitleLinstener != null)
                        mOnTitleLinstener.OnRightClickLinsener();
                }
            });
        } else {
            tv_right.setVisibility(View.GONE);
        }
    }

    public void setHeadText(String strId) {
        // Shows the title with the back action and hides the right view.
        setHeadText(strId, null, false, true);
    }

    /**
     * 仅显示左边标题，并绑定回调事件
     *
     * @param text              标题内容
     * @param mOnTitleLinstener
     */
    public void setTitleLeft(String text, final OnTitleLinstener mOnTitleLinstener) {
        TextView tv_left = (TextView) mRoot.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) mRoot.findViewById(R.id.tv_right);
        TextView tv_conetent = (TextView) mRoot.findViewById(R.id.tv_conetent);
        tv_right.setVisibility(View.GONE);
        tv_conetent.setText(text);
        // Here the left view calls the listener instead of going back, and its visibility is left
        // unchanged.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleLinstener != null) {
                    mOnTitleLinstener.OnLeftClickLinsener();
                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param rightText
     * @param text
     * @param mOnTitleLinstener
     */
    public void setTitleContent(String text, String rightText, final OnTitleLinstener mOnTitleLinstener) {
        TextView tv_left = (TextView) mRoot.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) mRoot.findViewById(R.id.tv_right);
        TextView tv_conetent = (TextView) mRoot.findViewById(R.id.tv_conetent);
        tv_left.setVisibility(View.GONE);
        tv_right.setText(rightText);
        tv_right.setVisibility(View.VISIBLE);
        // Clearing the compound drawables leaves only rightText on the right view.
        tv_right.setCompoundDrawables(null, null, null, null);
        tv_conetent.setText(text);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleLinstener != null) {
                    mOnTitleLinstener.OnRightClickLinsener();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setNotData(String text) {
        // Uses the default image with the given text.
        setNotData(text, R.mipmap.wudingdan);
    }

    public void setNotData(int imgResid) {
        // Uses the default not-data string with the given image.
        setNotData(getActivity().getResources().getString(R.string.not_data), imgResid);
    }

    public void setNotData() {
        setNotData(getActivity().getResources().getString(R.string.not_data), R.mipmap.wudingdan);
    }

    /**
     * 隐藏掉无数据条目
     */
    public void hideNotData() {
        if (!isLoadNotDat()) {
            return;
        }
        if (notView.getVisibility() == View.VISIBLE) {
            notView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示网络错误提示
     */
    public void setNewWorkError() {
        if (isLoadNotDat()) {
            if(netWorkError.getVisibility()==View.GONE) {
                netWorkError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏网络错误提示
     */
    public void gonNewWorkError() {
        if (isLoadNotDat()) {
            if(netWorkError.getVisibility()==View.VISIBLE) {
                netWorkError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading overlay, which sits on top of the other overlays.
     */
    public void setShowLoadData(){
        if (isLoadNotDat()) {
            loadData.setVisibility(View.VISIBLE);
        }
    }
    public void setHideLoadData(){
        // Hiding the loader also hides the error overlay, so a finished reload clears an earlier
        // error state.
        gonNewWorkError();
        if (isLoadNotDat()) {
            loadData.setVisibility(View.GONE);
        }
    }
}
