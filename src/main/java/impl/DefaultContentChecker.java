/*
 * Decides whether content can refresh or load more. It defers to delegate when one is set.
 * Otherwise it passes the view and the public point, plus the enabled flag for load-more, to b_2's
 * static checks.
 */
package impl;

import android.graphics.PointF;
import android.view.View;

import refresh.listener.ContentChecker;

public class DefaultContentChecker implements ContentChecker {
    public PointF point;
    public ContentChecker delegate;
    public boolean enabled = true;

    @Override
    public boolean canRefresh(View content) {
        return delegate != null ? delegate.canRefresh(content) : com.scwang.smart.refresh.layout.util.b_2.b(content, point);
    }

    @Override
    public boolean canLoadMore(View content) {
        return delegate != null ? delegate.canLoadMore(content) : com.scwang.smart.refresh.layout.util.b_2.a(content, point, enabled);
    }
}
