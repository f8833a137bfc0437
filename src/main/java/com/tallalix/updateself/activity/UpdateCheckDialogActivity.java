package com.tallalix.updateself.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tallalix.updateself.R;
import com.tallalix.updateself.helper.FileManager;

/** Asks before a downloaded update is installed; the install opens the system installer. */
public class UpdateCheckDialogActivity extends Activity {
    public static final String EXTRA_VERSION = "apk_version";

    public static void launch(Context context, String apkVersion) {
        Intent intent = new Intent(context, UpdateCheckDialogActivity.class);
        intent.putExtra(EXTRA_VERSION, apkVersion);
        // Needed because context may be a service or application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = getIntent().getStringExtra(EXTRA_VERSION);
        // A missing version shows as an empty string in the message.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.update_check_message, version == null ? "" : version))
                .setPositiveButton(R.string.update_check_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FileManager.launchVisibleInstall(UpdateCheckDialogActivity.this);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // The activity exists only for this dialog. Any dismissal ends it, whether by
                    // Cancel, by back, or after Install.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
