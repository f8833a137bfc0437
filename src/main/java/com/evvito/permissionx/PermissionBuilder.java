/*
 * Starts building requests by holding the host activity and, when built from a fragment, that
 * fragment as well. It passes both to a single- or multiple-permission PermissionRequest, and that
 * fragment later decides which fragment manager hosts the hidden request fragment.
 */
package com.evvito.permissionx;

import androidx.annotation.CheckResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 权限请求器
 */
public class PermissionBuilder
{
    private final FragmentActivity activity;
    // 可空的
    private Fragment fragment;

    /**
     * 构造函数
     *
     * @param activity 活动
     */
    public PermissionBuilder(FragmentActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 构造函数
     *
     * @param fragment 碎片
     */
    public PermissionBuilder(Fragment fragment)
    {
        this.fragment = fragment;
        // requireActivity throws if the fragment is not attached, so the builder must be created
        // after attachment.
        this.activity = fragment.requireActivity();
    }

    @CheckResult
    public PermissionRequest<String, Boolean> permission(
        @NonNull String permission)
    {
        return new PermissionRequest.SinglePermissionRequest(activity, fragment, permission);
    }

    @CheckResult
    public PermissionRequest<String[], Map<String, Boolean>> permissions(
        @NonNull String... permissions)
    {
        return new PermissionRequest.MultiplePermissionRequest(activity, fragment, permissions);
    }
}
