package com.tallalix.updateself.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.tallalix.updateself.R;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.UpdatePrefs;
import com.tallalix.updateself.update.UpdateMonitor;

import updateself.UpdateActions;

/**
 * The update module's prompts, one per type: 2 not on WiFi, 3 network error, 4 downloading,
 * 5 update available, 6 download failed. Closed by the CANCEL_DIALOG broadcast.
 */
public class UpdateDialogActivity extends Activity {
    public static final String EXTRA_TYPE = "dialog_type";
    public static final String EXTRA_MESSAGE = "dialog_message";

    /**
     * Lets other components close the prompt by sending CANCEL_DIALOG.
     */
    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static void startDialog(Context context, int type, String message) {
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(UpdateActions.ACTION_CANCEL_DIALOG);
        // From API 33 a receiver can declare itself not exported, which keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, filter);
        }

        // A missing type falls to 5, the update-available prompt in the default branch.
        final int type = getIntent().getIntExtra(EXTRA_TYPE, 5);
        // May be null. The default branch then shows a generic title and an empty message.
        HttpManager.UpdateInfo info = UpdatePrefs.getUpdateInfo(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Used by types 2, 6 and the default; only type 2 passes true.
        DialogInterface.OnClickListener download = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type 2 asked whether to go on over mobile data.
                UpdateMonitor.startDownloadNow(getApplicationContext(), type == 2);
            }
        };
        switch (type) {
            case 2:
                builder.setTitle(R.string.update_dialog_wifi_title).setMessage(R.string.update_dialog_wifi_message)
                        .setPositiveButton(R.string.update_dialog_continue, download).setNegativeButton(R.string.cancel, null);
                break;
            case 3:
                builder.setMessage(R.string.network_error).setPositiveButton(R.string.ok, null);
                break;
            case 4:
                builder.setMessage(R.string.update_dialog_downloading).setPositiveButton(R.string.update_dialog_background, null);
                break;
            case 6:
                builder.setMessage(R.string.update_dialog_failed)
                        .setPositiveButton(R.string.update_dialog_retry, download).setNegativeButton(R.string.cancel, null);
                break;
            default:
                builder.setTitle(info != null ? info.title : getString(R.string.update_dialog_new_version))
                        .setMessage(info != null ? info.content : "")
                        .setPositiveButton(R.string.update_dialog_update_now, download).setNegativeButton(R.string.update_dialog_later, null);
                break;
        }
        // A passed message replaces the one chosen for the type, whatever the type.
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (message != null) {
            builder.setMessage(message);
        }
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored so other components can tell whether a prompt is on screen; onPause clears it.
        UpdatePrefs.setDialogVisible(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UpdatePrefs.setDialogVisible(this, false);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; an unregistered receiver would leak with the
        // activity.
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }
}
