/*
 * Single callback that receives the RefreshLayout once it is initialized.
 */
package refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

public interface LayoutReadyListener {
    void onInitialized(@NonNull RefreshLayout refreshLayout);
}
