package com.example.innovation.network;

import static org.junit.Assert.assertEquals;

import com.example.innovation.utils.smUtil.SmUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class MyHeadInterceptorTest {

    /**
     * The server signs its answer with whole numbers written without ".0"; the app's client checks
     * the signature of a body that writes them with it, also at the end of a list or an object.
     */
    @Test
    public void aSignedAnswerWithWholeNumbersEndingAListOrAnObjectPassesTheCheck() throws Exception {
        OkHttpClient app = OkHttpUtils.getInstance().getOkHttpClient();
        // MyApplication puts the signing interceptor first
        MyHeadInterceptor signing = (MyHeadInterceptor) app.interceptors().get(0);
        Field key = MyHeadInterceptor.class.getDeclaredField("rawKey");
        key.setAccessible(true);
        String body = "{\"code\":10000,\"msg\":\"\",\"data\":{\"scores\":[90.0,85.0],\"total\":175.0}}";
        String signed = "{\"code\":10000,\"msg\":\"\",\"data\":{\"scores\":[90,85],\"total\":175}}";
        OkHttpClient client = app.newBuilder().addInterceptor(chain -> {
            String stamp = "1765000000000&abcdefghij";
            String sign;
            try {
                sign = SmUtils.SM4Sign(stamp + "&" + signed, (String) key.get(signing));
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("sign", stamp + "&" + sign)
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build();

        Request request = new Request.Builder().url("https://www.foodsafety-app.example/zsacom/app/score?id=1").build();
        assertEquals(body, client.newCall(request).execute().body().string());
    }
}
