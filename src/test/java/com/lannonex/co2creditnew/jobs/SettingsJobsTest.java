/*
 * Robolectric tests that drive the settings screens against the stub server. Each test logs in and
 * opens the Mine tab through mine(), and most go on through settings() to one settings row:
 * language, emptying the cache, about, or software download. settings() always logs in as 10001,
 * so every test that uses it runs as that member. Steps that take effect later are awaited with
 * waitFor or awaitToast before anything is asserted.
 */
package com.lannonex.co2creditnew.jobs;

import static com.lannonex.co2creditnew.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.RadioButton;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.fragment.MineFragment;
import com.lannonex.co2creditnew.ui.AboutActivity;
import com.lannonex.co2creditnew.ui.AppInfoActivity;
import com.lannonex.co2creditnew.ui.LanguageSettingsActivity;
import com.lannonex.co2creditnew.ui.MainActivity;
import com.lannonex.co2creditnew.ui.SettingActivity;
import com.lannonex.co2creditnew.utils.SharedDataUtil;
import com.lannonex.co2creditnew.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** Mine page, language, clear cache, about, software download. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void setUp() {
        // Every test starts with a login, so the stub server has to be running before each one.
        startServer();
    }

    /** Logs in and opens the Mine tab; returns the Mine page's view once the I14 name is shown. */
    private static View mine(String account, String password) {
        View page = page(login(account, password), R.id.tv_me, MineFragment.class);
        // Waiting for the welcome text keeps callers from reading the page while the name is still
        // missing; the expected name comes from the stub server's record for that account.
        waitFor(() -> text(page, R.id.nameText).equals(string(R.string.welcomeS, StubServer.name(account))));
        return page;
    }

    private static SettingActivity settings() {
        // The row id is spelled setingText in the layout, and the code uses it as it stands.
        mine("10001", "login123").findViewById(R.id.setingText).performClick();
        return next(SettingActivity.class);
    }

    /** Mine page for an unverified member: the verification row stays (a verified one: RecordsJobsTest). */
    @Test
    public void mineTabShowsNameCodeAndVerificationRow() {
        View page = mine("10002", "login456");
        // The member code line shows the account number, here 10002.
        assertEquals(string(R.string.memberCodeS, "10002"), text(page, R.id.noText));
        assertTrue(page.findViewById(R.id.renzhengText).isShown());
    }

    @Test
    public void chineseChosenInLanguageSettingsRestartsMainInChinese() {
        SettingActivity set = settings();
        // a new install keeps following the system language
        assertEquals("followSystem", SharedDataUtil.getSharedStringData(set, "_sp_language_settings"));
        set.findViewById(R.id.languageSettingsText).performClick();
        LanguageSettingsActivity back = next(LanguageSettingsActivity.class);
        // The stored value "followSystem" shows up as the follow button being checked.
        assertTrue(((RadioButton) back.findViewById(R.id.followBtn)).isChecked());
        back.findViewById(R.id.koreanBtn).performClick();
        back.findViewById(R.id.backImg).performClick(); // back leaves without saving
        waitFor(back::isFinishing);
        // Only the value stored in shared data is checked, so the Korean choice must not have been
        // written by the back button.
        assertNotEquals("ko-rKR", SharedDataUtil.getSharedStringData(back, "_sp_language_settings"));

        set.findViewById(R.id.languageSettingsText).performClick();
        LanguageSettingsActivity lang = next(LanguageSettingsActivity.class);
        lang.findViewById(R.id.chineseBtn).performClick();
        // Confirming stores "zh", finishes both the settings and language screens, and opens a
        // fresh MainActivity. The home tab label then proves that the new activity uses Chinese
        // resources.
        lang.findViewById(R.id.right).performClick();
        assertEquals("zh", SharedDataUtil.getSharedStringData(lang, "_sp_language_settings"));
        assertTrue(set.isFinishing() && lang.isFinishing());
        MainActivity main = next(MainActivity.class);
        assertEquals("首页", text(main, R.id.tv_home));
    }

    @Test
    public void emptyingTheCacheShowsItsSizeThenZero() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File sub = new File(cache, "sub");
        sub.mkdirs();
        // The two files total 12000 + 595 = 12595 bytes, and 12595 / 1024 ≈ 12.30 gives "12.3KB".
        // Without the file in sub, the size would be 12000 / 1024 ≈ 11.72, shown as "11.7KB", so
        // the expected text proves that subfolders are counted.
        write(new File(cache, "a.bin"), 12000);
        write(new File(sub, "b.bin"), 595);
        SettingActivity set = settings();
        assertEquals("12.3KB", text(set, R.id.cacheText));
        set.findViewById(R.id.emptyTheCacheLayout).performClick();
        // After emptying, the size reads as zero bytes with one decimal place.
        assertEquals("0.0B", text(set, R.id.cacheText));
        // The cache directory itself must survive, with both the file and the subfolder gone from
        // it.
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.list().length);
    }

    private static void write(File f, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The bytes are all zero; only the length matters for the size shown.
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void aboutUsOpensTheAboutScreen() {
        settings().findViewById(R.id.aboutUsText).performClick();
        AboutActivity about = next(AboutActivity.class);
        assertEquals(string(R.string.aboutUs), text(about, R.id.titleText));
        about.findViewById(R.id.backImg).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void softwareDownloadSavesTheImageUnderDcimCamera() {
        // Storage permissions are granted up front because the save writes into the DCIM camera
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings().findViewById(R.id.softwareDownloadText).performClick();
        AppInfoActivity info = next(AppInfoActivity.class);
        assertEquals(string(R.string.softwareDownload), text(info, R.id.titleText));
        info.findViewById(R.id.saveErImg).performClick();
        File saved = new File(Utils.getDCIMCameraPath(), "Co2Credit_Download.png");
        // The expected toast is the success text and the saved path, separated by a newline.
        String toast = string(R.string.picture_save_success) + "\n" + saved.getPath();
        awaitToast(toast);
        // File.length() returns 0 for a missing file, so this check proves the image was written
        // and is not empty.
        assertTrue(saved.length() > 0);
    }
}
