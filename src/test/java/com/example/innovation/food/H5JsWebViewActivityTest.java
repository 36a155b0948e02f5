package com.example.innovation.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.EmployeeManagementActivity;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smallbuer.jsbridge.core.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5JsWebViewActivityTest {
    private H5JsWebViewActivity activity;
    private BridgeWebView webView;

    @Before
    public void setUp() throws Exception {
        Session.start();
        // A plain caller is enough: start() builds the intent, which Robolectric records instead
        // of launching.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        H5JsWebViewActivity.start(caller, "https://www.foodsafety-app.example/statusweb/h5/grading/index.html");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(H5JsWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.bridgeWebView);
    }

    /** Calls a native handler the way the page does, and returns the answer the page gets. */
    private JsonObject call(String handler, String data) throws Exception {
        // The last evaluated script is remembered so the wait can tell when the answer's callback
        // script has run.
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        ((BridgeWebView.JsInterface) shadowOf(webView).getJavascriptInterface("jsBridgeNative")).send(handler, data, "cb1");
        Session.waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript() != null
                && !shadowOf(webView).getLastEvaluatedJavascript().equals(before));
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The callback script carries the answer as a quoted JSON string after "cb1",. One parse
        // unquotes it and a second parses the JSON. For example, ("cb1","{\"code\":10000}") yields
        // {"code":10000}.
        String quoted = js.substring(js.indexOf("\"cb1\",") + 6, js.lastIndexOf(')'));
        return JsonParser.parseString(JsonParser.parseString(quoted).getAsString()).getAsJsonObject();
    }

    @Test
    public void thePageLoadsAndLearnsWhoIsSignedIn() throws Exception {
        assertEquals("https://www.foodsafety-app.example/statusweb/h5/grading/index.html", shadowOf(webView).getLastLoadedUrl());
        JsonObject user = call("getUserInfo", "");
        assertEquals(10000, user.get("code").getAsInt());
        assertEquals("1", user.getAsJsonObject("data").get("userId").getAsString());
        // The page gets the token the app stored at sign-in, as proToken.
        assertEquals(SharedPrefUtils.getString(activity, "token", ""), user.getAsJsonObject("data").get("proToken").getAsString());
    }

    @Test
    public void tokensComeFromTheServerOnceAndThenFromTheCache() throws Exception {
        // With useCache false the server is asked, and only the requested token type comes back.
        JsonArray fresh = call("getToken", "{\"useCache\":false,\"tokenTypes\":[\"iot\"]}").getAsJsonArray("data");
        assertEquals(1, fresh.size());
        assertEquals("iotToken", fresh.get(0).getAsJsonObject().get("tokenName").getAsString());

        // The cached answer equals the fresh one, even without tokenTypes.
        JsonArray cached = call("getToken", "{\"useCache\":true}").getAsJsonArray("data");
        assertEquals(fresh, cached);
    }

    @Test
    public void thePageOpensNativeScreensAndClosesItself() throws Exception {
        ((BridgeWebView.JsInterface) shadowOf(webView).getJavascriptInterface("jsBridgeNative")).send("skipToPersonInfo", "", "cb2");
        // Bridge handlers run on the main looper, so it must idle before the started screen can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EmployeeManagementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((BridgeWebView.JsInterface) shadowOf(webView).getJavascriptInterface("jsBridgeNative")).send("closeWebView", "", "cb3");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
