/*
 * Builds and shows three optional prompts for a PermissionRequest: the denied dialog before the
 * system prompt, and the rationale and settings dialogs after a refusal. On the denied and
 * rationale dialogs, the positive button relaunches the request through its hidden fragment; on
 * the settings dialog, it opens this app's system details page. Negative buttons run the caller's
 * callback, or for the denied dialog report the current grant state. Every dialog is
 * non-cancelable, so one of its two buttons always decides.
 */
package com.evvito.permissionx;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 请求对话框
 */
class RequestDialogs<I, O>
{
    private final PermissionRequest<I, O> request;

    /**
     * Filled by the PermissionRequest setters. The settings and rationale dialogs need both their
     * message and callback, while the denied dialog needs only its message, and the caller checks
     * that before showing it.
     */
    public CharSequence settingsMessage;
    public Runnable settingsCallback;

    public CharSequence rationaleMessage;
    public Runnable rationaleCallback;

    public CharSequence deniedMessage;

    /**
     * 构造函数
     *
     * @param request 请求
     */
    public RequestDialogs(PermissionRequest<I, O> request)
    {
        this.request = request;
    }

    private void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens the settings screen on this app's own page, for example
        // package:com.example.app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    private void onSettingsPositive(DialogInterface dialog, int which)
    {
        openAppSettings(request.activity);
    }

    private void onSettingsNegative(DialogInterface dialog, int which)
    {
        settingsCallback.run();
    }

    private void onRationalePositive(DialogInterface dialog, int which)
    {
        request.getInvisibleFragment().requestPermissions(request);
    }

    private void onRationaleNegative(DialogInterface dialog, int which)
    {
        rationaleCallback.run();
    }

    private void onDeniedPositive(DialogInterface dialog, int which)
    {
        request.getInvisibleFragment().requestPermissions(request);
    }

    private void onDeniedNegative(DialogInterface dialog, int which)
    {
        // Cancelling skips the prompt and reports the current state through onResult, which may
        // then show the rationale or settings dialog.
        request.computeResult();
    }

    private void showDialog(AlertDialog dialog)
    {
        dialog.show();
        // Places the window using the shared options gravity, which is Gravity.CENTER unless
        // changed.
        dialog.getWindow().setGravity(PermissionX.getOptions().getGravity());
    }

    public boolean hasSettingsDialog()
    {
        return settingsMessage != null && settingsCallback != null;
    }

    public boolean hasRationaleDialog()
    {
        return rationaleMessage != null && rationaleCallback != null;
    }

    public boolean hasDeniedDialog()
    {
        return deniedMessage != null;
    }

    public void showSettingsDialog()
    {
        if (!hasSettingsDialog())
        {
            return;
        }

        // The options mode is passed as the dialog's theme resource.
        AlertDialog dialog = new AlertDialog.Builder(request.activity, PermissionX.getOptions().getMode())
                .setCancelable(false)
                .setMessage(settingsMessage)
                .setPositiveButton(android.R.string.ok, this::onSettingsPositive)
                .setNegativeButton(android.R.string.cancel, this::onSettingsNegative)
                .create();

        showDialog(dialog);
    }

    public void showRationaleDialog()
    {
        if (!hasRationaleDialog())
        {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(request.activity, PermissionX.getOptions().getMode())
                .setCancelable(false)
                .setMessage(rationaleMessage)
                .setPositiveButton(android.R.string.ok, this::onRationalePositive)
                .setNegativeButton(android.R.string.cancel, this::onRationaleNegative)
                .create();

        showDialog(dialog);
    }

    public void showDeniedDialog()
    {
        AlertDialog dialog = new AlertDialog.Builder(request.activity, PermissionX.getOptions().getMode())
                .setCancelable(false)
                .setMessage(deniedMessage)
                .setPositiveButton(android.R.string.ok, this::onDeniedPositive)
                .setNegativeButton(android.R.string.cancel, this::onDeniedNegative)
                .create();

        showDialog(dialog);
    }
}
