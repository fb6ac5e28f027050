// Stand-in for com.mylhyl:crlayout (not served): a SwipeRefreshLayout around a list view, with
// load-more. When the user scrolls to the last row, loading starts and OnListLoadListener is
// called; the caller ends it with setLoading(false), and setLoadCompleted(true) says there is
// nothing more to load (until the next pull-to-refresh). As in the library, setRefreshing(true)
// called by the app also calls the OnRefreshListener at once, so a screen reloads by calling it.
package com.mylhyl.crlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public abstract class SwipeRefreshAdapterView<T extends AbsListView> extends SwipeRefreshLayout {

    public interface OnListLoadListener {
        void onListLoad();
    }

    protected final T mScrollView;
    private final FrameLayout mContent;
    private View mEmptyView;
    private OnListLoadListener mLoadListener;
    private OnRefreshListener mRefreshListener;
    private AbsListView.OnScrollListener mOutScrollListener;
    private boolean mLoading;
    private boolean mLoadCompleted;
    private boolean mEnabledLoad = true;
    private boolean mLoadAnimator;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public SwipeRefreshAdapterView(Context context) {
        this(context, null);
    }

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = createScrollView(context);
        mContent = new FrameLayout(context);
        mContent.addView(mScrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState != SCROLL_STATE_IDLE) {
                    checkLoad(view);
                }
                if (mOutScrollListener != null) {
                    mOutScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 只在用户滑动时判断是否到底，布局时不触发加载
                if (mScrollState != SCROLL_STATE_IDLE) {
                    checkLoad(view);
                }
                if (mOutScrollListener != null) {
                    mOutScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    protected abstract T createScrollView(Context context);

    /** 按状态显示底部的加载中 / 加载完毕 */
    protected abstract void updateFooter(boolean loading, boolean completed, boolean animator);

    public T getScrollView() {
        return mScrollView;
    }

    private void checkLoad(AbsListView view) {
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        if (mLoadListener == null || !mEnabledLoad || mLoading || mLoadCompleted || isRefreshing()
                || adapter == null || adapter.isEmpty()) {
            return;
        }
        if (view.getLastVisiblePosition() >= view.getCount() - 1) {
            setLoading(true);
            mLoadListener.onListLoad();
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollView.getVisibility() == View.VISIBLE) {
            return mScrollView.canScrollVertically(-1);
        }
        return mEmptyView != null && mEmptyView.canScrollVertically(-1);
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        mRefreshListener = listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新从第一页重新开始，可以再加载更多
                setLoadCompleted(false);
                listener.onRefresh();
            }
        };
        super.setOnRefreshListener(mRefreshListener);
    }

    /** 手动调用 setRefreshing(true) 时同下拉一样回调刷新（在调用者的线程上，立即） */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        mScrollView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mScrollView.setOnItemClickListener(listener);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        mLoadListener = listener;
    }

    public void setOnOutScrollListener(AbsListView.OnScrollListener listener) {
        mOutScrollListener = listener;
    }

    /** 列表为空时显示；view 还没有父布局时放进列表所在的位置 */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != null && mEmptyView != emptyView && mEmptyView.getParent() == mContent) {
            mContent.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView == null) {
            mScrollView.setEmptyView(null);
            mScrollView.setVisibility(View.VISIBLE);
            return;
        }
        if (emptyView.getParent() == null) {
            mContent.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mScrollView.setEmptyView(emptyView);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        updateFooter(mLoading, mLoadCompleted, mLoadAnimator);
    }

    /** true：没有更多数据，不再加载 */
    public void setLoadCompleted(boolean completed) {
        mLoadCompleted = completed;
        updateFooter(mLoading, mLoadCompleted, mLoadAnimator);
    }

    public void setEnabledLoad(boolean enabled) {
        mEnabledLoad = enabled;
        if (!enabled) {
            mLoading = false;
        }
        updateFooter(mLoading, mLoadCompleted && enabled, mLoadAnimator);
    }

    /** 加载时在底部显示转圈动画 */
    public void setLoadAnimator(boolean animator) {
        mLoadAnimator = animator;
        updateFooter(mLoading, mLoadCompleted, mLoadAnimator);
    }
}
