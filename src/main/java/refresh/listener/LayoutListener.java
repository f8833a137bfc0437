/*
 * Single callback for the refresh layout's spinner-style changes, reporting the old and new
 * SpinnerStyle. RestrictTo limits intended callers to the library, its group and subclasses.
 */
package refresh.listener;

import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface LayoutListener {

    /**
     * Changed the state of Refresh Layout
     * 状态改变事件
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull SpinnerStyle oldStyle, @NonNull SpinnerStyle newStyle);
}
