package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.food.H5WebViewActivit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewWebViewActivityTest {

    /**
     * setClass() rewrites the intent it is given, so an intent recorded from a real start can be
     * replayed here with its extras intact.
     */
    private static Activity open(Class<? extends Activity> cls, Intent extras) {
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Only the most recent load is kept, so a second load or a redirect would replace the URL
     * being checked.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void eachWebPageLoadsTheUrlItsCallerPassesUnderItsTitle() {
        String privacy = "https://www.provider.example/statusweb/h5/agreement/privacy.html";
        // The pages read the extras "title_text" and "url". The title goes into tv_title and the
        // bar stays visible.
        Activity page = open(NewWebViewActivity.class, new Intent().putExtra("title_text", "隐私政策").putExtra("url", privacy));
        assertEquals(privacy, loaded(page));
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rltitle).getVisibility());

        Activity agreement = open(NativeWebViewActivity.class, new Intent().putExtra("title_text", "用户协议").putExtra("url", "https://www.app-vendor.example/statusweb/h5/agreement/index.html"));
        assertEquals("https://www.app-vendor.example/statusweb/h5/agreement/index.html", loaded(agreement));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());

        // The home grid opens these two full screen, without the title bar.
        for (Class<? extends Activity> cls : java.util.Arrays.asList(EduTrainWebViewActivity.class, WebSPViewActivity.class)) {
            // "isHidTitle" set to true removes the title bar entirely (GONE), not just hides it
            // (INVISIBLE).
            Activity full = open(cls, new Intent().putExtra("isHidTitle", true).putExtra("url", "https://www.platform.example/statusweb/h5/index.html"));
            assertEquals("https://www.platform.example/statusweb/h5/index.html", loaded(full));
            assertEquals(View.GONE, full.findViewById(R.id.rltitle).getVisibility());
        }
    }

    @Test
    public void anH5PageIsStartedWithItsUrlAndTakesTheTitleOfThePage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code has to come back unchanged on the recorded intent, because the caller's
        // result handling keys on it.
        H5WebViewActivit.startForResult(caller, "https://cloud.platform.example/ningboBillboard/#/smartEye/index?", 10002);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(10002, started.requestCode);
        Activity page = open(H5WebViewActivit.class, started.intent);
        assertEquals("https://cloud.platform.example/ningboBillboard/#/smartEye/index?", loaded(page));

        WebView webView = page.findViewById(R.id.web_view);
        // Calling the chrome client directly stands in for the page reporting its title. The bar
        // then shows that title instead of a fixed one.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "智慧眼");
        assertEquals("智慧眼", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
