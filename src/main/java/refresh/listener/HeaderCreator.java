package refresh.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

/**
 * 刷新头部分创建器
 */
public interface HeaderCreator {
    /**
     * 创建刷新头
     * @param context 上下文
     * @param layout  刷新布局
     */
    @NonNull RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
