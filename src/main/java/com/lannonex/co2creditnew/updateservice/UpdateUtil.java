/*
 * Runs an in-app APK update through AllenVersionChecker in downloadOnly mode, using the UIData
 * built by crateUIData. Two custom dialogs built on BaseDialog replace the library's own: a prompt
 * that shows the update text, and a download dialog with a progress bar. isMustUpdate is captured
 * by both listeners; it hides the prompt's cancel button and makes the download dialog ignore the
 * back key. The static progress views are set when the download dialog is created and read by
 * updateUI, so progress updates depend on that dialog having been built first.
 */
package com.lannonex.co2creditnew.updateservice;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.lannonex.co2creditnew.MyApplication;
import com.lannonex.co2creditnew.R;

import java.io.File;

public class UpdateUtil {

    /**
     * Static and overwritten by each new download dialog, so only the most recently created
     * dialog's views are updated.
     */
    private static ProgressBar progressBar;
    private static TextView tvProgress;
    private static AllenVersionChecker verChecker;
    public static void toUpdate(final Context context, UIData data, final boolean isMustUpdate) {
        verChecker = AllenVersionChecker
                .getInstance();
        // The chained setters must all come before executeMission, which starts the check with the
        // collected settings.
        verChecker
                .downloadOnly(
                       data
                )
                .setForceRedownload(false)
                .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                        final BaseDialog baseDialog = new BaseDialog(context, R.style.dialog, R.layout.custom_dialog_two_layout);
                        // The prompt is never closed by the back key; for an optional update the
                        // cancel button is the only way out.
                        baseDialog.setCanDis(false);
                        TextView textView = baseDialog.findViewById(R.id.tv_msg);
                        textView.setText(versionBundle.getContent());
                        // Lets long update text scroll inside the fixed dialog.
                        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                        Button cancelBtn=baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                        // For a forced update no cancel control is shown, so the user can only go
                        // ahead with the update.
                        if(isMustUpdate){
                            cancelBtn.setVisibility(View.GONE);
                        }else{
                            cancelBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseDialog.dismiss();
                                }
                            });
                        }
                        LinearLayout mainLayout=baseDialog.findViewById(R.id.mainLayout);
                        // Width is four fifths of MyApplication.localwidthPixels; for example 1080
                        // gives 864 pixels, while height wraps the content.
                        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(MyApplication.localwidthPixels*4/5,FrameLayout.LayoutParams.WRAP_CONTENT);
                        mainLayout.setLayoutParams(layoutParams);
                        return baseDialog;
                    }
                })
                .setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
                    @Override
                    public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                        BaseDialog baseDialog = new BaseDialog(context, R.style.dialog, R.layout.custom_download_layout);

                        progressBar = baseDialog.findViewById(R.id.pb);
                        tvProgress = baseDialog.findViewById(R.id.tv_progress);
                        // An optional update lets back close the download dialog; a forced one
                        // ignores back.
                        baseDialog.setCanDis(!isMustUpdate);
                        return baseDialog;
                    }

                    @Override
                    public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                        progressBar.setProgress(progress);
                        // Fills the versionchecklib_progress format with the current progress
                        // value, for example 42.
                        tvProgress.setText(context.getString(R.string.versionchecklib_progress, progress));
                    }
                }).setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadSuccess(File file) {

            }

            @Override
            public void onDownloadFail() {

            }
        })
                .executeMission(context);
    }
    /**
     * Packs the title, APK URL and content text into the UIData that toUpdate reads; the content
     * is what the prompt dialog shows.
     */
    public static UIData crateUIData(String titleStr,String content,String apkURL){
        UIData uiData = UIData.create();
        uiData.setTitle(titleStr);
        uiData.setDownloadUrl(apkURL);
        uiData.setContent(content);


        return uiData;
    }
}
