package refresh.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

/**
 * 刷新布局初始化器
 */

public interface HeaderInitializer {
    /**
     * 初始化相关内容
     * {@link RefreshLayout}
     */
    void initHeader(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
