/*
 * Carries one runtime permission request from its start to the caller's callback.
 * requestPermissions reports success at once when everything is already granted. Otherwise it
 * either shows the optional denied dialog, when a rationale is due, or hands itself to a hidden
 * InvisibleFragment that launches the system prompt. The fragment returns the result through
 * onResult, which calls the callback and then, if something is still denied, shows the rationale
 * or settings dialog. The permissions value is a String or a String[], and each branch chooses by
 * that runtime type.
 */
package com.evvito.permissionx;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.CheckResult;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 权限申请
 */
public abstract class PermissionRequest<I, O>
{
    @NonNull
    public FragmentActivity activity;
    @Nullable
    public Fragment fragment;
    public OrientationLocker orientationLocker;

    public static class SinglePermissionRequest extends PermissionRequest<String, Boolean>
    {
        public SinglePermissionRequest(@NonNull FragmentActivity activity, @Nullable Fragment fragment,
                                       String permission)
        {
            super(activity, fragment, permission);
        }
    }

    public static class MultiplePermissionRequest extends PermissionRequest<String[], Map<String, Boolean>>
    {
        public MultiplePermissionRequest(@NonNull FragmentActivity activity, @Nullable Fragment fragment,
                                         String... permissions)
        {
            super(activity, fragment, permissions);
        }
    }

    /**
     * Set only by requestPermissions and invoked by onResult, so onResult and computeResult depend
     * on requestPermissions having run first.
     */
    private ActivityResultCallback<O> callback;
    private final I permissions;

    public final RequestDialogs<I, O> dialogs = new RequestDialogs<>(this);

    /**
     * 构造函数
     *
     * @param activity 活动
     * @param fragment 碎片
     */
    public PermissionRequest(@NonNull FragmentActivity activity, @Nullable Fragment fragment,
                             I permissions)
    {
        this.activity = activity;
        this.fragment = fragment;
        this.orientationLocker = new OrientationLocker(activity);
        this.permissions = permissions;
    }

    /**
     * Returns the first permission not yet granted, in array order, or null when all are granted
     * or the array is empty.
     */
    @Nullable
    private String findFirstDenied(String[] permissions)
    {
        for (String permission : permissions)
        {
            if (!PermissionX.isGranted(activity, permission))
            {
                return permission;
            }
        }

        return null;
    }

    private FragmentManager getFragmentManager()
    {
        // A fragment-based request adds the hidden fragment to that fragment's child manager, so
        // it follows that fragment's lifecycle; otherwise the activity's manager is used.
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    /**
     * The first element is passed both alone and inside the array, so it is checked twice. A value
     * that is neither a String nor a String[] counts as granted.
     */
    private <T> boolean isGranted(Context context, T permissions)
    {
        if (permissions instanceof String)
        {
            return PermissionX.isGranted(context, (String) permissions);
        } else if (permissions instanceof String[])
        {
            String[] array = (String[]) permissions;
            return PermissionX.isAllGranted(context, array[0], array);
        }

        return true;
    }

    /**
     * For several permissions, only the first denied one decides. For example, with CAMERA granted
     * and RECORD_AUDIO refused in [CAMERA, RECORD_AUDIO], the answer comes from RECORD_AUDIO.
     */
    private boolean shouldShowRationale()
    {
        String permission;
        if (permissions instanceof String)
        {
            permission = (String) permissions;
        } else
        {
            permission = findFirstDenied((String[]) permissions);
        }

        return permission != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Reuses a hidden fragment already registered under its tag, so repeated requests from one
     * host share a single instance.
     */
    public InvisibleFragment getInvisibleFragment()
    {
        Fragment fragmentByTag = getFragmentManager().findFragmentByTag(InvisibleFragment.TAG);

        final InvisibleFragment invisibleFragment;
        if (fragmentByTag instanceof InvisibleFragment)
        {
            invisibleFragment = (InvisibleFragment) fragmentByTag;
        } else
        {
            invisibleFragment = new InvisibleFragment();
            // Allowing state loss lets the request start even after onSaveInstanceState; the
            // commit runs now, so the fragment is created before it launches the request.
            getFragmentManager().beginTransaction().add(invisibleFragment, InvisibleFragment.TAG).commitNowAllowingStateLoss();
        }

        return invisibleFragment;
    }

    public I getPermissions()
    {
        return permissions;
    }

    /**
     * The callback gets the raw result first. Dialogs follow only if a fresh check of the grant
     * state still finds a denial: the rationale dialog if a rationale is due, otherwise the
     * settings dialog, each shown only when configured.
     */
    public void onResult(O result)
    {
        callback.onActivityResult(result);

        if (!isGranted(activity, permissions))
        {
            if (shouldShowRationale())
            {
                dialogs.showRationaleDialog();
            } else
            {
                dialogs.showSettingsDialog();
            }
        }
    }

    public void lockOrientation()
    {
        orientationLocker.lockOrientation();
    }

    @SuppressWarnings("unchecked")
    public void computeResult()
    {
        O result;
        if (permissions instanceof String)
        {
            result = (O) Boolean.valueOf(PermissionX.isGranted(activity, (String) permissions));
        } else
        {
            Map<String, Boolean> map = new LinkedHashMap<>();
            for (String permission : (String[]) permissions)
            {
                map.put(permission, PermissionX.isGranted(activity, permission));
            }

            result = (O) map;
        }

        onResult(result);
    }

    @CheckResult
    public PermissionRequest<I, O> setSettingsDialogRes(@StringRes int id, @NonNull Runnable cancelCallback)
    {
        return setSettingsDialog(activity.getText(id), cancelCallback);
    }

    @CheckResult
    public PermissionRequest<I, O> setSettingsDialog(@NonNull CharSequence message, @NonNull Runnable cancelCallback)
    {
        // Both values are needed, because the settings dialog stays hidden unless the message and
        // the cancel callback are both set.
        dialogs.settingsMessage = message;
        dialogs.settingsCallback = cancelCallback;
        return this;
    }

    @CheckResult
    public PermissionRequest<I, O> setRationaleDialogRes(@StringRes int id, @NonNull Runnable cancelCallback)
    {
        return setRationaleDialog(activity.getText(id), cancelCallback);
    }

    @CheckResult
    public PermissionRequest<I, O> setRationaleDialog(@NonNull CharSequence message, @NonNull Runnable cancelCallback)
    {
        dialogs.rationaleMessage = message;
        dialogs.rationaleCallback = cancelCallback;
        return this;
    }

    @CheckResult
    public PermissionRequest<I, O> setDeniedMessageRes(@StringRes int id)
    {
        return setDeniedMessage(activity.getText(id));
    }

    @CheckResult
    public PermissionRequest<I, O> setDeniedMessage(@NonNull CharSequence message)
    {
        // Setting this makes requestPermissions show the denied dialog before prompting whenever a
        // rationale is due.
        dialogs.deniedMessage = message;
        return this;
    }

    public void removeInvisibleFragment()
    {
        Fragment fragmentByTag = getFragmentManager().findFragmentByTag(InvisibleFragment.TAG);
        if (fragmentByTag != null)
        {
            getFragmentManager().beginTransaction().remove(fragmentByTag).commit();
        }
    }

    @SuppressWarnings("unchecked")
    public void requestPermissions(@NonNull ActivityResultCallback<O> callback)
    {
        this.callback = callback;

        // Already granted permissions skip the system prompt, and a multiple request gets each key
        // mapped to true, in request order.
        if (isGranted(activity, permissions))
        {
            if (permissions instanceof String)
            {
                callback.onActivityResult((O) Boolean.TRUE);
            } else
            {
                Map<String, Boolean> map = new LinkedHashMap<>();
                for (String permission : (String[]) permissions)
                {
                    map.put(permission, true);
                }

                callback.onActivityResult((O) map);
            }
        } else
        {
            // The denied dialog needs both a due rationale and a message; in every other case the
            // system prompt launches straight away.
            if (shouldShowRationale() && dialogs.hasDeniedDialog())
            {
                dialogs.showDeniedDialog();
            } else
            {
                getInvisibleFragment().requestPermissions(this);
            }
        }
    }

    public void unlockOrientation()
    {
        orientationLocker.unlockOrientation();
    }
}
