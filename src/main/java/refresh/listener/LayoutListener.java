package refresh.listener;

import androidx.annotation.RestrictTo;

import refresh.RefreshLayout;
import annotation.NonNull;
import style.SpinnerStyle;

/**
 * Receives spinner style changes; the callback is restricted to library, library group and
 * subclass use.
 */
public interface LayoutListener {

    /**
     * Changed the state of Refresh Layout
     * 状态改变事件
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull SpinnerStyle oldStyle, @NonNull SpinnerStyle newStyle);
}
