package refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

/**
 * 刷新监听器
 */
public interface RefreshStartListener {
    /**
     * 刷新开始
     */
    void onRefreshStart(@NonNull RefreshLayout refreshLayout);
}
