package refresh.listener;

import refresh.RefreshLayout;
import annotation.NonNull;

/**
 * 刷新监听器
 */
public interface RefreshStartListener {
    /**
     * 刷新开始
     */
    void onRefreshStart(@NonNull RefreshLayout refreshLayout);
}
