// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves:
// a layout around one content view. Dragging down while the content is at its top calls
// onRefresh; dragging up while the content is at its end calls onLoadMore (when enabled:
// refresh is on by default, load-more once a load-more listener is set).
// A refresh or load-more runs until finishRefresh / finishLoadMore; no header, footer or animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Acts only when the finger lifts: the content never follows the drag, and finishRefresh and
 * finishLoadMore clear the busy flag at once, where SmartRefreshLayout moves the content with the
 * finger and animates its header or footer back before it counts as finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** Finger travel, in dp, that starts a refresh or a load-more. */
    private static final int TRIGGER_DISTANCE_DP = 50;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy > triggerDistance && canPullDown()) {
                    refreshing = true;
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (dy < -triggerDistance && canPullUp()) {
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean canPullDown() {
        return enableRefresh && !refreshing && !loading && !getContent().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !refreshing && !loading && !getContent().canScrollVertically(1);
    }

    private View getContent() {
        return getChildAt(0);
    }
}
