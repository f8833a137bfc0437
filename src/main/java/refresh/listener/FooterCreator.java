package refresh.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

/**
 * 刷新底部分创建器
 */
public interface FooterCreator {
    /**
     * 创建刷新尾
     * @param context 上下文
     * @param layout  刷新布局
     */
    @NonNull RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
