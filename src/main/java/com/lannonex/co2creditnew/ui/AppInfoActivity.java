/*
 * Shows a software-download screen and saves a bundled image to the device. The save button asks
 * for storage permission through PermissionManager. Its Observer decodes the app_download drawable
 * and hands it to saveMyBitmap, which writes a PNG on a background thread. The path is then posted
 * to handler on the main thread, which triggers a media scan and shows a toast with the path.
 */
package com.lannonex.co2creditnew.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.permission.PermissionManager;
import com.lannonex.co2creditnew.utils.MyBaseActivity;
import com.lannonex.co2creditnew.utils.TintBar;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

public class AppInfoActivity extends MyBaseActivity {


    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleText)
    TextView titleText;
        @BindView(R.id.right)
    TextView right;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.erMImg1)
    ImageView erMImg1;
    @BindView(R.id.saveErImg)
    TextView saveErImg;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        ButterKnife.bind(this);
        TintBar.fitTitleBar(this,topLayout);
        TintBar.setStatusBarLightMode(this,false);
        titleText.setText(R.string.softwareDownload);
    }

    @OnClick({R.id.backImg,R.id.saveErImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.saveErImg:
                // The decode and save run inside the Observer, so nothing is done until
                // PermissionManager calls update.
                PermissionManager.requestPermission_STORAGE(this, new Observer() {
                    @Override
                    public void update(Observable o, Object obj) {
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_download);
                        // The name has no extension; saveMyBitmap appends ".png", so every save
                        // targets the same file name.
                        saveMyBitmap("Co2Credit_Download", bmp);
                    }
                }, null, true);
                break;
        }
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and can
     * show a toast.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the saved file's path as a String, set by saveMyBitmap.
            String path = (String) msg.obj;
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+path)));
            ToastUtils.showToast(AppInfoActivity.this,getString(R.string.picture_save_success)+"\n"+path);
        }
    };
    public void saveMyBitmap(final String bitName, final Bitmap mBmOriginalForView) {
        // File work runs on a new thread to keep disk I/O off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = Utils.getDCIMCameraPath();
                File storageDirectory = new File(path);
                if (!storageDirectory.exists() || !storageDirectory.isDirectory()) {
                    // mkdirs also creates any missing parent directories.
                    storageDirectory.mkdirs();
                }
                // The target is the DCIM camera path plus the name and ".png", for example
                // ".../Co2Credit_Download.png".
                File f = Utils.saveBitmap(storageDirectory.getAbsolutePath() + "/" + bitName + ".png", mBmOriginalForView);
                try {
                    f.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(f);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    mBmOriginalForView.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    // Message.obtain reuses a pooled message; the path travels in obj to the
                    // handler.
                    Message message = Message.obtain();
                    message.obj = f.getPath();
                    handler.sendMessage(message);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
