package com.evvito.permissionx;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.CheckResult;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

/**
 * 权限帮助
 */
public class PermissionX
{
    /**
     * 获取选项
     *
     * @return {@link PermissionOptions}
     */
    public static PermissionOptions getOptions()
    {
        return PermissionOptions.getInstance();
    }

    /**
     * 是否允许
     *
     * @param context    上下文
     * @param permission 许可
     * @return boolean
     */
    public static boolean isGranted(@NonNull Context context, @NonNull String permission)
    {
        // Uses ContextCompat so the check works on every API level; false for any non-granted
        // state.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否全部允许
     *
     * @param context     上下文
     * @param permission  许可
     * @param permissions 许可
     * @return boolean
     */
    public static boolean isAllGranted(@NonNull Context context, @NonNull String permission,
                                       @NonNull String... permissions)
    {
        if (!isGranted(context, permission))
        {
            return false;
        }

        // Stops at the first denial, so later permissions are not queried.
        for (String element : permissions)
        {
            if (!isGranted(context, element))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * 创建一个来自碎片生成器
     *
     * @param fragment 碎片
     * @return {@link PermissionBuilder}
     */
    @CheckResult
    public static PermissionBuilder withFragment(@NonNull Fragment fragment)
    {
        return new PermissionBuilder(fragment);
    }

    /**
     * 创建一个来自活动生成器
     *
     * @param activity 活动
     * @return {@link PermissionBuilder}
     */
    @CheckResult
    public static PermissionBuilder withActivity(@NonNull FragmentActivity activity)
    {
        return new PermissionBuilder(activity);
    }
}
