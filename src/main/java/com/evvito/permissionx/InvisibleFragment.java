/*
 * Runs a permission request through the activity-result API for a PermissionRequest.
 * requestPermissions stores the request, locks orientation and picks the single or multiple
 * launcher by the runtime type of its permissions. The shared onPermissionResult then passes the
 * result back, removes this fragment and unlocks orientation.
 */
package com.evvito.permissionx;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * 隐仿碎片
 */
public class InvisibleFragment extends Fragment
{
    public static final String TAG = "InvisibleFragment";

    private PermissionRequest request;

    /**
     * Both launchers are registered while fields initialize, before the fragment is created, as
     * registerForActivityResult requires, and both feed the same callback.
     */
    private final ActivityResultLauncher<String> launcherSingle =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    private final ActivityResultLauncher<String[]> launcherMultiple =
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

    private <O> void onPermissionResult(O result)
    {
        // The request field is not saved with the fragment, so a result arriving after recreation
        // finds it null and is dropped.
        if (request != null)
        {
            request.onResult(result);
            request.removeInvisibleFragment();
            request.unlockOrientation();
        }
    }

    @SuppressWarnings("unchecked")
    public <I, O> void requestPermissions(PermissionRequest<I, O> request)
    {
        this.request = request;
        request.lockOrientation();

        // Any value that is not a String is cast to String[], so only these two shapes can be
        // launched.
        if (request.getPermissions() instanceof String)
        {
            launcherSingle.launch((String) request.getPermissions());
        } else
        {
            launcherMultiple.launch((String[]) request.getPermissions());
        }
    }
}
