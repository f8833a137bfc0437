/*
 * Implements every RefreshEventListener callback with an empty body, including the layout-state,
 * initialization and refresh-start ones it inherits. It can be registered wherever a listener is
 * required, or subclassed to override only the events of interest.
 */
package impl;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import refresh.listener.RefreshEventListener;

public class NoOpRefreshEventListener implements RefreshEventListener {

    @Override
    public void onHeaderStart(RefreshHeader header, int headerContentHeight, int extendHeight) {

    }

    @Override
    public void onFooterStart(RefreshHeader footer, int footerContentHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshFooter footer, boolean success, float dragRate, int successDelayed, int headerContentHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshHeader footer, boolean success, float dragRate, int successDelayed, int footerContentHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader footer, boolean success) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onHeaderMoved(RefreshFooter heder, int headerOffset, int headerPullDistance) {

    }

    @Override
    public void onFooterMoved(RefreshFooter footer, int footerOffset, int footerPullDistance) {

    }

    /**
     * This method and the two below it come through the interfaces RefreshEventListener extends.
     * Their empty bodies leave the layout's behaviour untouched.
     */
    @Override
    public void onInitialized(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull SpinnerStyle oldStyle, @NonNull SpinnerStyle newStyle) {

    }

    @Override
    public void onRefreshStart(@NonNull RefreshLayout refreshLayout) {

    }
}
