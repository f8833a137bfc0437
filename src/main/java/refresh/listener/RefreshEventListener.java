/*
 * Combines the state and layout-change listeners with start, finish, release and move callbacks
 * for header and footer. One implementation can therefore follow a refresh from start to finish.
 */
package refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * 刷新事件监听器
 */

public interface RefreshEventListener extends RefreshStateListener, LayoutListener {

    void onHeaderStart(RefreshHeader header, int headerContentHeight, int extendHeight);
    
    void onFooterStart(RefreshHeader footer, int footerContentHeight, int extendHeight);

    /**
     * Finish callbacks receive the success flag plus the drag rate, a success delay, and content
     * and extend heights, like the start callbacks.
     */
    void onHeaderFinish(RefreshFooter footer, boolean success, float dragRate, int successDelayed, int headerContentHeight, int extendHeight);
    void onFooterFinish(RefreshHeader footer, boolean success, float dragRate, int successDelayed, int footerContentHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader footer, boolean success);
    void onFooterReleased(RefreshFooter footer, boolean success);

    /**
     * 移动事件
     */
    void onHeaderMoved(RefreshFooter heder, int headerOffset, int headerPullDistance);
    void onFooterMoved(RefreshFooter footer, int footerOffset, int footerPullDistance);
}
