/*
 * Wraps every OkHttp call so that client headers, a request signature, stored tokens and a session
 * cookie go out with it, and the reply comes back with listed fields decrypted and its signature
 * checked. intercept gets a key from SmUtils.SM4Key(). addSign signs the request parameters with
 * that key and sends the key through SmUtils.SM2Encrypt. checkResponseSign and replaceValue use
 * the same key on the reply. The key sits in the shared rawKey field, so the lock keeps it tied to
 * one call until the reply is processed.
 */
package com.example.innovation.network;

import android.text.TextUtils;
import android.util.Log;

import cn.hutool.core.net.URLDecoder;

import com.example.innovation.MyApplication;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.utils.ApkVersionUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.smUtil.SmUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * desc   : OkHttp 的请求头拦截器，用于添加请求头
 */

public class MyHeadInterceptor implements Interceptor {
	private final static Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Replaced on each intercept call; replaceValue reads it during decryption, so it must still
	 * hold the key of the current request.
	 */
	private String rawKey = "";
	/**
	 * Serializes intercept so concurrent calls cannot overwrite rawKey or cookie while another
	 * request is in flight.
	 */
	private final Lock lock = new ReentrantLock();
	/**
	 * Stays null until the first successful reply carrying Set-Cookie; after that it is never
	 * cleared for this instance.
	 */
	private String cookie = null;

	public MyHeadInterceptor() {
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		// The lock is held across chain.proceed, so requests through this interceptor run one at a
		// time.
		lock.lock();
		try {
			Request request = chain.request();
			Request.Builder builder = request.newBuilder();
			//添加版本号请求头
			builder.addHeader("versionCode", ApkVersionUtil.getVersionCode(MyApplication.getInstance()) + "");
			builder.addHeader("systemType", "android");
			builder.addHeader("allotType", "2");

			// Generated before addSign and reused by checkResponseSign, so request signing and
			// reply checking share one key.
			rawKey = SmUtils.SM4Key();
			//添加签名和加密请求头
			addSign(chain, builder,rawKey);
			//添加tokenArray请求头
			addTokenArray(builder, request);
			//添加Cookie请求头
			setCookie(builder);
			Request build = builder.build();
			Response proceed = chain.proceed(build);
			//解密和验签返回结果
			Response response = checkResponseSign(proceed, rawKey);

			getCookie(response);
			return response;
		} finally {
			lock.unlock();
		}
	}
	private void addTokenArray(Request.Builder builder, Request request) {
		String tokenArray = SharedPrefUtils.getString(MyApplication.getInstance(), "tokenArray", "");
		// Gson returns null for the empty default string, so having no stored tokens skips the
		// loop below.
		List<NewTokenBean> newTokenBeans = new Gson().fromJson(tokenArray, new TypeToken<List<NewTokenBean>>() {
		}.getType());

		if (newTokenBeans != null && newTokenBeans.size() > 0) {
			for (NewTokenBean bean : newTokenBeans) {
				if (bean != null) {
					String tokenName = bean.getTokenName();
					String token = bean.getTokenValue();
					if (tokenName != null && !tokenName.equals("")) {
						String path = request.url().toString();
						// Token headers are added only for URLs containing one of these four
						// substrings; other URLs get none.
						if (path.contains("zsacom") || path.contains("zsaCom") ||
								path.contains("zsagov") || path.contains("zsaGov")) {
							builder.addHeader(tokenName, token);
						}

					}
				}
			}
		}

	}
	private void getCookie(Response response) {
		//保存Cookie
		if ((cookie == null) && response.isSuccessful()) {
			// Only the first Set-Cookie value is considered.
			List values = response.headers().values("Set-Cookie");
			if (values.size() > 0) {
				String setCookie = (String) values.get(0);
				if (!TextUtils.isEmpty(setCookie)) {
					int length = setCookie.length();
					int i = setCookie.indexOf(";");
					// Keeps the part before the first ';', e.g. "SESSION=abc; Path=/" becomes
					// "SESSION=abc"; a value with no ';' is not stored.
					if (i < length && i >= 0) {
						cookie = setCookie.substring(0, i);
					}
				}
			}
		}
	}

	private void setCookie(Request.Builder builder) {
		//当前请求有Cookie，就动态填入进来
		if (cookie != null) {
			builder.addHeader("Cookie", cookie);
		}
	}

	private Response changeResponseContent(Response resp, String content) {
		// Rebuilds the body from a string with the original content type, since the old body has
		// already been buffered.
		ResponseBody responseBody = okhttp3.ResponseBody.create(resp.body().contentType(), content);
		Response re = resp.newBuilder().body(responseBody).build();
		return re;
	}

	private Response checkResponseSign(Response response, String key) throws IOException {
		Headers headers = response.headers();
		String body = "";
		ResponseBody responseBody = response.body();

		BufferedSource source = responseBody.source();
		// Reading a cloned buffer leaves the source intact; the signature below is checked against
		// this raw text, not the decrypted one.
		source.request(Long.MAX_VALUE); // Buffer the entire body.
		Buffer buffer = source.buffer();
		body = buffer.clone().readString(UTF8);
		String temp = headers.get("encode-fields");

		if (temp != null && !"".equals(temp)) {
			// encode-fields lists '&'-separated field names whose values are decrypted before the
			// body is replaced.
			String data = parserAndDecodeParams(body,temp);
			response = changeResponseContent(response, data);
		}

		temp = headers.get("sign");
		if (temp == null || "".equals(temp)) {
			temp = headers.get("yq");
		}
		if (temp == null || "".equals(temp)) {
			return response;
		}
		// Expects "part0&part1&signature"; the signature is recomputed over "part0&part1&body"
		// with the request key.
		String[] split = temp.split("&");
		String sign = split[0]+"&"+split[1];
		String sourSign = split[2];
		sign = sign + "&" + body;
		// Strips ".0" or ".00" before ',', ']' or '}', e.g. "[1.0,2.00]" becomes "[1,2]", before
		// signing.
		sign = sign.replace(".0,", ",").replace(".00,", ",").replace(".0]", "]").replace(".00]", "]").replace(".0}", "}").replace(".00}", "}");
        String signStr = SmUtils.SM4Sign(sign,key);

		if (!signStr.equals(sourSign)) {
			// On mismatch the body becomes a JSON error with code 40008, whose message says
			// signature verification failed; the HTTP status is unchanged.
			String json = String.format("{\"code\":40008,\"msg\":\"%s\",\"data\":\"\",\"success\":true}", "验签失败");
			response = changeResponseContent(response, json);
		}
		return response;
	}
	//解密返回数据
	private String parserAndDecodeParams(String json,String encodeFields) {
		Gson gson = new Gson();
		JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        String []strings = encodeFields.split("&");
        for (int i = 0;i<strings.length;i++){
            // A plain substring test on the raw JSON skips names that never appear in the text.
            if(json.contains(strings[i])){
                replaceValue(jsonObject, strings[i]);
            }
        }
		return gson.toJson(jsonObject);
	}

	/**
	 * 添加签名和加密请求头
	 */
	private void addSign(Chain chain, Request.Builder builder,String sourKey) {
		Request mRequest = chain.request();
		// Upload URLs get neither the yq nor the qy header.
		if(HttpUrl.UPLOAD_FILE.equals(mRequest.url().toString())||
				HttpUrl.UPLOAD_FILE_NEW.equals(mRequest.url().toString())){
			return;
		}
		String skey = SmUtils.SM2Encrypt(sourKey);
		//根据GET请求URL上和POST请求体中的参数，拼接成key=value&key=value...的形式
		String params = paramToString(mRequest);
		params = sortByParamKey(params, mRequest);

		String timeStamp = System.currentTimeMillis() + "";

		String appNonce = SmUtils.getRandomNickname(10);
		// yq is "timestamp&nonce&sig", where sig is computed over "timestamp&nonce&params" with
		// the request key.
		String yq = timeStamp+"&"+appNonce+"&"+SmUtils.SM4Sign(timeStamp + "&" + appNonce+"&" +params,sourKey);
		builder.addHeader("yq", yq).build();
		builder.addHeader("qy", skey).build();
	}

	/**
	 * 最终得到的字符串，是按照参数名排过序的
	 *
	 * @param paramPairString 需要进行根据键排序的字符串,形如 key1=value1&key2=value2&key3=value3...的字符串
	 * @return 返回排序后的字符串
	 */
	private String sortByParamKey(String paramPairString, Request request) {
		Log.i("TAG"," before sortByParamKey: "+paramPairString);
		int keyIdx;//索引
		String resultStr = "";

		// A form body gives sorted non-empty pairs, a JSON body is used as is, and anything else
		// gives "". A GET with a query therefore signs only the timestamp and nonce.
		String type = (request.body() != null && request.body().contentType() != null) ? request.body().contentType().toString() : "";
		if (type.contains("application/x-www-form-urlencoded")) {
			String[] paramPairArr = paramPairString.split("&");
			//首先根据参数名排序
			Arrays.sort(paramPairArr);
			//拼接为 key1=value1&key2=value2... 的形式，跳过值为空的参数
			for (String s : paramPairArr) {
				keyIdx = s.indexOf("=");
				if (keyIdx != -1) {
					String[] arrayTemp = s.split("=", 2);
					// E.g. "b=2&a=&c=3" sorts to "a=","b=2","c=3" and yields "b=2&c=3".
					if (arrayTemp.length == 2 && !"".equals(arrayTemp[1])) {
						resultStr += s + "&";
					}
				}
			}
			if (!"".equals(resultStr)) {
				resultStr = resultStr.substring(0, resultStr.length() - 1);
			}
		} else if (type.contains("application/json")) {
			resultStr = paramPairString;
		} else {
			resultStr = "";
		}

		Log.i("TAG", "sortByParamKey: " + resultStr);
		return resultStr;
	}

	/**
	 * 对于GET请求，需要从url里面获取请求参数和对应的值；对于POST请求，需要从RequestBody里面获取参数名和对应的值，并拼接成键值对形式
	 *
	 * @return 返回有参数名+参数值的字符串
	 */
	private String paramToString(Request request) {
		String encodedUrl = request.newBuilder().build().url().toString();
		// Takes the text after the first '?' as the query.
		String[] strings = encodedUrl.split("\\?");
		String urlParams = "";
		if (strings.length >= 2) {
			urlParams = strings[1];
		}
		String bodyParams = bodyToString(request);
		if (urlParams == null || "".equals(urlParams)) {
			urlParams = bodyParams;
		} else if (bodyParams != null && !"".equals(bodyParams)) {
			urlParams += "&" +bodyParams;
		}
		String result="";
		// Decodes with the platform default charset, then drops pairs whose name holds both '['
		// and ']', e.g. "ids[0]=1".
		String[] split = URLDecoder.decode(urlParams, Charset.defaultCharset()).split("&");
		for (int i = 0;i<split.length;i++){
			String filed = split[i].split("=")[0];
			// 跳过数组形式的参数名（同时包含"["和"]"）
			if(!filed.contains("[")||!filed.contains("]")){
				result += split[i] + "&";
			}
		}
		if(!"".equals(result)){
			result = result.substring(0,result.length()-1);
		}
		Log.i("TAG", "url:" + request.url() + "paramToString: " + result);
		return result;
	}

	/**
	 * 从请求体里面获取请求的参数及对应的值，并拼接成字符串
	 *
	 * @param request 请求对象
	 * @return 拼接后的字符串，形如 key1=value1&key2=value2&key3=value3...的形式
	 */
	private String bodyToString(final Request request) {
		try {
			final Request copy = request.newBuilder().build();
			final Buffer buffer = new Buffer();
			// A request without a body contributes an empty string.
			if (copy.body() == null) {
				return "";
			}
			copy.body().writeTo(buffer);
			return buffer.readUtf8();
		} catch (final IOException e) {
			e.printStackTrace();
			Log.i("TAG", "bodyToString: something error when show requestBody.");
			// On failure this message text itself becomes the body parameters and is signed.
			return "something error when show requestBody";
		}
	}

	//解析response，替换需要解密的字段
	private void replaceValue(JsonObject jsonObject, String key) {
		// Recurses into nested objects and into objects inside arrays; primitives inside arrays
		// are not visited.
		Set<String> keys = jsonObject.keySet();
		for (String s : keys) {
			JsonElement jsonElement = jsonObject.get(s);
			if (jsonElement.isJsonObject()) {
				replaceValue(jsonElement.getAsJsonObject(), key);
			}else if (jsonElement.isJsonArray()) {
				JsonArray jsonArray = jsonElement.getAsJsonArray();
				for (JsonElement temp:jsonArray){
					if(temp.isJsonObject()){
						replaceValue(temp.getAsJsonObject(), key);
					}
				}
			} else {
				if (s.equals(key) && !jsonElement.isJsonNull()) {
					String userId = jsonObject.get(key).getAsString();
					// Each non-null primitive with the matching name is replaced by its decrypted
					// value using rawKey; an empty value stays "".
					jsonObject.addProperty(key, !TextUtils.isEmpty(userId)?SmUtils.SM4Decode(userId,rawKey):"");
				}
			}
		}
	}
}
