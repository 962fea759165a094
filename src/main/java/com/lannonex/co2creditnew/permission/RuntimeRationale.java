/*
 * Acts as the rationale hook for the runtime-permission library. When a request needs explaining,
 * it shows a GeneralDialog built from readable permission names and waits for the user. Each
 * button dismisses the dialog and then answers the RequestExecutor exactly once.
 */
package com.lannonex.co2creditnew.permission;

import android.content.Context;
import android.view.View;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.views.GeneralDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.text.MessageFormat;
import java.util.List;

/**
 * Explains the requested permissions before asking again: confirm continues the request,
 * cancel ends it.
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns permission constants into readable names for the message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        // {0} is the permission name list
        String message = MessageFormat.format(context.getString(R.string.rb_permission_rationale_content), permissionNames);
        final GeneralDialog generalDialog = new GeneralDialog(context);
        generalDialog.setCanDis(false);
        generalDialog.setCancelable(false);
        generalDialog.setTitle(context.getString(R.string.rb_permission_rationale_title));
        generalDialog.setMessage(message);
        generalDialog.setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before the library acts on the answer.
                generalDialog.dismiss();
                // Ends the request without asking again.
                executor.cancel();
            }
        });
        generalDialog.setPositiveButton(context.getString(R.string.determine), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalDialog.dismiss();
                // Hands control back to the library, which goes on with the request.
                executor.execute();
            }
        });
        generalDialog.show();
    }
}
