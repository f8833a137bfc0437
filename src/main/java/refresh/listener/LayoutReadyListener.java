package refresh.listener;

import refresh.RefreshLayout;
import annotation.NonNull;

/**
 * Callback that receives the refresh layout when it reports being initialized.
 */
public interface LayoutReadyListener {
    void onInitialized(@NonNull RefreshLayout refreshLayout);
}
