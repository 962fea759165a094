// Stand-in for the update-check library (com.allenliu.versionchecklib); own code written from its callers in this app.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
