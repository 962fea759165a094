/*
 * Tests two utilities. The first is SharedDataUtil's list of saved logins, which is stored as a
 * JSON array of LoginBean under "_sp_login_account_list_" and read back here with Gson. The second
 * is the ChecKCode singleton, whose code is replaced every time it draws a captcha bitmap.
 * LoginActivity shows that bitmap and redraws it when the image is clicked.
 */
package com.lannonex.co2creditnew.utils;

import static com.lannonex.co2creditnew.TestSupport.click;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.bean.LoginBean;
import com.lannonex.co2creditnew.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** SharedDataUtil's saved-account list and the ChecKCode captcha. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    private static LoginBean bean(int uid, String token, String account) {
        // Only UID and token are set from JSON; the account is set separately and may be null.
        LoginBean b = new Gson().fromJson("{\"UID\":" + uid + ",\"token\":\"" + token + "\"}", LoginBean.class);
        b.setAccount(account);
        return b;
    }

    private static String saved(Context c) {
        StringBuilder s = new StringBuilder();
        for (LoginBean b : new Gson().fromJson(SharedDataUtil.getSharedStringData(c, "_sp_login_account_list_"), LoginBean[].class)) {
            // Each entry is flattened to "uid:token:account:name " in stored order, so one string
            // comparison checks order, replacement and names together.
            s.append(b.getUID()).append(':').append(b.getToken()).append(':').append(b.getAccount()).append(':').append(b.getName()).append(' ');
        }
        return s.toString();
    }

    @Test
    public void savedAccountsKeepOneEntryPerUidAndTheNameGoesToTheCurrentOne() {
        Context c = RuntimeEnvironment.getApplication();
        SharedDataUtil.saveLoginAccountInfo(c, bean(10001, "t1", "10001"));
        SharedDataUtil.saveLoginAccountInfo(c, bean(10002, "t2", "10002"));
        SharedDataUtil.setSharedStringData(c, "__user_UID_", "10002");
        // The name goes to the entry whose uid is stored under "__user_UID_", here 10002.
        SharedDataUtil.saveLoginAccountName(c, "Bob Stone");
        SharedDataUtil.saveLoginAccountInfo(c, bean(10001, "t3", "10001"));
        // Saving 10001 again replaces its token (t3) and keeps its place in the list. Saving 10002
        // with a null account keeps the old account "10002" and the name "Bob Stone".
        SharedDataUtil.saveLoginAccountInfo(c, bean(10002, "t4", null));
        assertEquals("10001:t3:10001:null 10002:t4:10002:Bob Stone ", saved(c));
        SharedDataUtil.setSharedStringData(c, "__user_UID_", "10003");
        // No entry has uid 10003, so the name is dropped and the list stays as it was.
        SharedDataUtil.saveLoginAccountName(c, "Nobody");
        assertEquals("10001:t3:10001:null 10002:t4:10002:Bob Stone ", saved(c));
    }

    @Test
    public void eachCaptchaImageHasANewCodeAndGetCodeIsTheLastDrawn() {
        ChecKCode k = ChecKCode.getInstance();
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            assertNotNull(k.createBitmap());
            String code = k.getCode();
            // Each code is four letters or digits and stays the same across repeated getCode calls
            // until the next draw.
            assertTrue(code, code.matches("[0-9a-zA-Z]{4}") && code.equals(k.getCode()));
            codes.add(code);
        }
        // The codes are random, so one accidental repeat among the 20 draws is tolerated.
        assertTrue(codes.size() >= 19);

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView img = l.findViewById(R.id.codeImg);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // The code read after setup belongs to the bitmap that is currently shown.
        String code = k.getCode();
        click(img);
        // A click must install a new bitmap object and a new code.
        assertNotSame(shown, ((BitmapDrawable) img.getDrawable()).getBitmap());
        assertNotEquals(code, k.getCode());
    }
}
