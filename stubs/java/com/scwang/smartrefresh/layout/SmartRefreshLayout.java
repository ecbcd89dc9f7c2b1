// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a layout around one content
// view (e.g. a RecyclerView). Pulling down at the top of the content calls onRefresh; pulling up
// at its end, or scrolling a RecyclerView to its last item, calls onLoadMore while load-more is
// enabled and there is more data. It keeps the refreshing / loading / no-more-data state. With no
// refresh listener a pull still refreshes, and the refresh ends by itself after 3 s.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    /** How far (px) the content must be pulled to trigger. */
    private final float triggerDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    /**
     * This bar is the only indicator drawn, laid over the bottom of the content. The library
     * instead draws its own header and footer views, which move with the pulled content.
     */
    private TextView noMoreFooter;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * Clears the state at once, with none of the library's header-closing animation.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (noMoreFooter != null) {
            noMoreFooter.setVisibility(noMore ? VISIBLE : GONE);
        }
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        noMoreFooter = new TextView(getContext());
        noMoreFooter.setText("没有更多数据了");
        noMoreFooter.setGravity(Gravity.CENTER);
        noMoreFooter.setBackgroundColor(0xFFEEEEEE);
        noMoreFooter.setTextColor(0xFF666666);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        noMoreFooter.setPadding(0, pad, 0, pad);
        noMoreFooter.setVisibility(GONE);
        if (content() instanceof RecyclerView) {
            ((RecyclerView) content()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
        addView(noMoreFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = content();
        return !refreshing && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return onLoadMoreListener != null && enableLoadMore && !noMoreData && !loading && !refreshing
                && (content == null || !content.canScrollVertically(1));
    }

    private void refresh() {
        if (!refreshing) {
            refreshing = true;
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            } else {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh();
                    }
                }, 3000);
            }
        }
    }

    private void loadMore() {
        if (onLoadMoreListener != null && enableLoadMore && !noMoreData && !loading && !refreshing) {
            loading = true;
            onLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                dragging = (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy / 2 >= triggerDistance && canPullDown()) {
                        refresh();
                    } else if (-dy / 2 >= triggerDistance && canPullUp()) {
                        loadMore();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
