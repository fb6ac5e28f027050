/*
 * Base fragment that builds its view like BaseNotDataFragment but starts from base_load_layout.
 * The subclass layout goes into ll_add_content, and when isLoadNotDat() returns true it sits in a
 * RelativeLayout under no-data, network-error and loading overlays. The tree is cached in mRoot
 * and reused when the view is recreated, so the setup hooks run once. Title helpers find the left,
 * right and centre text views under mRoot, and setTitleRigth builds on setHeadText(String) before
 * showing the right view again. Here the error overlay gets no click handler, and hiding the
 * loader leaves the error overlay as it is.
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

/**
 * 抽取包含标题栏的无数据
 */
public abstract class BaseTitleAndNotDataFragment extends MyBaseFragment implements View.OnTouchListener {
    /**
     * These overlay views are null unless isLoadNotDat() returned true when the view was built.
     */
    private View netWorkError;
    private View loadData;
    private View notView;
    /**
     * Found on the first setNotData call and then reused.
     */
    private ImageView iv_not_data_icon;
    private TextView tv_not_data_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("ActivityManage:", getClass().getName());
        // The tree is built only once; a non-null mRoot means the cached tree is returned.
        if (mRoot == null) {
            // Only the ll_add_content container is taken from base_load_layout, and everything
            // else is nested inside it.
            LinearLayout ll_add_content = (LinearLayout) inflater.inflate(R.layout.base_load_layout, container, false).findViewById(R.id.ll_add_content);
            mRoot = inflater.inflate(getLayoutId(), container, false);
            // The touch listener is attached to the subclass content.
            mRoot.setOnTouchListener(this);
            if (isLoadNotDat()) {
                RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.load_layout, container, false);
                // Inflated before the content is added, but added after notView, so the drawing
                // order is content, no-data, error, loading.
                netWorkError = inflater.inflate(R.layout.network_error_data_layout, container, false);
                contentView.addView(mRoot);
                notView = inflater.inflate(R.layout.not_data_layout, container, false);
                notView.setVisibility(View.GONE);
                contentView.addView(notView);
                netWorkError.setVisibility(View.GONE);
                contentView.addView(netWorkError);
                loadData  = inflater.inflate(R.layout.data_load_layout, container, false);
                loadData.setVisibility(View.GONE);
                contentView.addView(loadData);
                // The overlays are attached only in this branch, which is why the overlay fields
                // stay null otherwise.
                ll_add_content.addView(contentView);
            } else {
                ll_add_content.addView(mRoot);
            }
            // mRoot now refers to the wrapper, so later findViewById calls also reach the overlays
            // and the title views.
            mRoot = ll_add_content;
            mInflater = inflater;
            // onBindViewBefore runs before ButterKnife injection, and initWidget runs after
            // injection and state restore, so it sees bound views.
            onBindViewBefore(mRoot);
            ButterKnife.bind(this, mRoot);
            if (savedInstanceState != null)
                onRestartInstance(savedInstanceState);
            initWidget(mRoot);
        } else {
            // A reused tree is removed from its old parent so it can be attached to the new
            // container.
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
        // This check keeps notView from being used when no overlays were built.
        if (!isLoadNotDat()) {
            return;
        }
        if (iv_not_data_icon == null) {
            iv_not_data_icon = (ImageView) notView.findViewById(R.id.iv_not_data_icon);
        }
        if (tv_not_data_text == null) {
            tv_not_data_text = (TextView) notView.findViewById(R.id.tv_not_data_text);
        }
        // The icon is applied as the background drawable. The overlay stays shown until
        // hideNotData is called.
        iv_not_data_icon.setBackgroundResource(imgResid);
        tv_not_data_text.setText(text);
        notView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏掉无数据条目
     */
    public void hideNotData() {
        if (!isLoadNotDat()) {
            return;
        }
        // The overlay is hidden without first checking whether it is visible.
        notView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Focus moves to the wrapper before the keyboard is dismissed, so input fields lose focus.
        onMyTouch();
        if (getActivity().getCurrentFocus() != null) {
            // The touch is consumed only when hideSoftInputFromWindow reports true.
            return ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 触摸事件处理
     */
    public void onMyTouch() {
        // Focusable in touch mode is needed, or requestFocus does nothing during touch input.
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
        // These lookups need mRoot, so call this only after onCreateView.
        TextView tv_left = (TextView) mRoot.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) mRoot.findViewById(R.id.tv_right);
        TextView tv_conetent = (TextView) mRoot.findViewById(R.id.tv_conetent);
        tv_conetent.setText(text);
        // With showLeft true, the left view's visibility is untouched and a back action is added.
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
        // With showRight true and a null listener, the right view is shown but does nothing.
        if (showRight) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTitleLinstener != null)
                        mOnTitleLinstener.OnRightClickLinsener();
                }
            });
        } else {
            tv_right.setVisibility(View.GONE);
        }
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
        // The left click goes to the listener instead of onBackPressed.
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
     * 控制左边按钮是否显示
     */
    public void setTitleLeft(boolean isShowView) {
        TextView tv_left = (TextView) mRoot.findViewById(R.id.tv_left);
        // Changes only the visibility; any click action set earlier is kept.
        if(isShowView){
            tv_left.setVisibility(View.VISIBLE);
        }else{
            tv_left.setVisibility(View.GONE);
        }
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
        // Removing the compound drawables means only the text is shown on the right.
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

    public void setTitleRigth(String text, String rightText, final OnTitleLinstener mOnTitleLinstener) {
          // setHeadText(text) sets the title, adds the back action and hides tv_right, so the
          // right view must be shown again after it. Reversing the order would leave it hidden.
          setHeadText(text);
          TextView tv_right = (TextView) mRoot.findViewById(R.id.tv_right);
          tv_right.setText(rightText);
          tv_right.setVisibility(View.VISIBLE);
          tv_right.setCompoundDrawables(null, null, null, null);
          tv_right.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (mOnTitleLinstener != null) {
                      mOnTitleLinstener.OnRightClickLinsener();
                  }
              }
          });
    }

    public void setHeadText(String strId) {
        // Title with a back action and no right action.
        setHeadText(strId, null, false, true);
    }

    public void setNotData(String text) {
        setNotData(text, R.mipmap.wudingdan);
    }

    public void setNewWorkError(){
    }
    /**
     * 隐藏网络异常提示
     */
    public void gonNewWorkError(){
        if (!isLoadNotDat()) {
            return;
        }
        // The extra null check covers the case where the overlays were not built.
        if(netWorkError!=null){
            netWorkError.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setNotData(int imgResid) {
        // Pairs the default not-data string with the given image.
        setNotData(getActivity().getResources().getString(R.string.not_data), imgResid);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    public void setNotData() {
        setNotData(getActivity().getResources().getString(R.string.not_data), R.mipmap.wudingdan);
    }

    public void setShowLoadData(){
        if (isLoadNotDat()) {
            // Shows the loading overlay, the top child of the overlay stack.
            loadData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Unlike BaseNotDataFragment, hiding the loader here does not touch the error overlay.
     */
    public void setHideLoadData(){
        if (isLoadNotDat()) {
            loadData.setVisibility(View.GONE);
        }
    }
}
