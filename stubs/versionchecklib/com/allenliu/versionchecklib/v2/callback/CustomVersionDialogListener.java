// Stand-in for the update-check library (com.allenliu.versionchecklib); own code written from its callers in this app.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * The dialog's button with id versionchecklib_version_dialog_commit starts the download.
 */
public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
