/*
 * Maps data-binding layouts to their binding classes. A view gets a binding only when both the
 * layout id and the root view's tag agree. Tags also map back to layout ids, and local binding ids
 * map to property names. The base-adapters mapper is reported as the only dependency.
 */
package com.ixvirex.hotshopping;

import android.view.View;

import androidx.databinding.BindingBuildInfo;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutBindingImpl;
import app.databinding.MineBinding;
import app.databinding.MineBinding2;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.PermissionBindingImpl;
import app.databinding.ShareDialogBindingImpl;
import app.databinding.SkuSelectBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.VersionDialogBinding;

/**
 * Mapper of the app's data-binding layouts: the root tag "layout/<name>_0" names the layout, the
 * layout picks its binding class.
 */
@BindingBuildInfo
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Array index is the local binding id: convertBrIdToString(7) gives "version", while 8 and -1
     * give null.
     */
    private static final String[] BR = {"_all", "activity", "appName", "edit", "findSimilar", "granted", "selected", "version"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // An untagged root cannot be matched against any layout, so the lookup fails before any
        // comparison.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both checks must pass: tag "layout/about_0" with layoutId R.layout.mine fails every line
        // here.
        if (layoutId == R.layout.about && "layout/about_0".equals(tag)) return new AboutBindingImpl(component, view);
        if (layoutId == R.layout.mine_header && "layout/mine_header_0".equals(tag)) return new TitleBarBindingImpl(component, view);
        if (layoutId == R.layout.permission && "layout/permission_0".equals(tag)) return new PermissionBindingImpl(component, view);
        if (layoutId == R.layout.mine && "layout/mine_0".equals(tag)) return new MineBinding(component, view);
        if (layoutId == R.layout.fragment_mine && "layout/fragment_mine_0".equals(tag)) return new MineFragmentBindingImpl(component, view);
        if (layoutId == R.layout.auto_download && "layout/auto_download_0".equals(tag)) return new MineBinding2(component, view);
        if (layoutId == R.layout.share_dialog && "layout/share_dialog_0".equals(tag)) return new ShareDialogBindingImpl(component, view);
        if (layoutId == R.layout.tag_dialog && "layout/tag_dialog_0".equals(tag)) return new VersionDialogBinding(component, view);
        if (layoutId == R.layout.boolean_state && "layout/boolean_state_0".equals(tag)) return new SkuSelectBinding(component, view);
        // Reached only when no id and tag pair matched. A known tag therefore means the layout id
        // disagreed, so the example above throws naming "about"; an unknown tag falls through to
        // null.
        for (String name : new String[]{"about", "mine_header", "permission", "mine", "fragment_mine", "auto_download", "share_dialog", "tag_dialog", "boolean_state"}) {
            if (("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * None of these layouts has multiple roots, so this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any unlisted tag both give 0.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/about_0": return R.layout.about;
            case "layout/mine_header_0": return R.layout.mine_header;
            case "layout/permission_0": return R.layout.permission;
            case "layout/mine_0": return R.layout.mine;
            case "layout/fragment_mine_0": return R.layout.fragment_mine;
            case "layout/auto_download_0": return R.layout.auto_download;
            case "layout/share_dialog_0": return R.layout.share_dialog;
            case "layout/tag_dialog_0": return R.layout.tag_dialog;
            case "layout/boolean_state_0": return R.layout.boolean_state;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR.length ? BR[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
