/*
 * Builds the shared OkHttp client and Retrofit instance and passes each call through three
 * interceptors in the order added: headers, request encryption, response decryption. Online
 * requests get token, device, locale and carrier headers. The query string and, for POST, the body
 * are then replaced with CryptoUtils.encrypt output. On the way back a response body is decrypted
 * unless it contains the text data, code or msg. URLs matched by isExcludedUrl skip encryption and
 * decryption, offline requests are forced to the 50 MiB disk cache, and the constructor must build
 * httpClient before initRetrofit reads it.
 */
package api.service;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.account.LoginResultBean;

import com.blankj.utilcode.util.LogUtils;
import app.account.AccountHelper;
import app.account.AccountService;
import app.config.AppConstants;
import app.setup.AdjustTracker;
import app.common.CarrierUtils;
import app.common.SpUtils;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.CacheControl;

import retrofit2.Retrofit;

public class ApiClient implements AccountService {

  /**
   * Listed hosts fail the hostname check in initHttpClient; the verifier reads this field at each
   * check, so later additions take effect.
   */
  public static String[] blockedHosts = new String[0];
  public Retrofit retrofit = null;
  public OkHttpClient httpClient = null;
  /**
   * Read only by initRetrofit, so changing it after construction has no effect.
   */
  public String baseUrl = AppConstants.BASE_URL;
  /**
   * Read by addHeaders on each online request, so a change applies to the next call.
   */
  public String appInfo = "2.6.2/iStory/android";

  /**
   * The class loader creates instance once, on the first getInstance call.
   */
  public static class SingletonHolder {
    public static final ApiClient instance = new ApiClient();
  }

  public static ApiClient getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * httpClient must exist before initRetrofit hands it to Retrofit.
   */
  public ApiClient() {
    initHttpClient();
    initRetrofit();
  }


  /**
   * POST encrypts the body and the query; every other method encrypts only the query. Excluded
   * URLs, a null result or any exception other than an IOException fall back to chain.proceed
   * with the original request.
   */
  private Response interceptRequest(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    String url = request.url().toString();
    String httpMode = request.method().toLowerCase().trim();
    try {
      if (isExcludedUrl(url)) {
        return chain.proceed(request);
      }
      Response response = null;
      if ("post".equalsIgnoreCase(httpMode)) {
        response = encodeBody(chain);
      } else {
        response = encodeQuery(chain);
      }
      return response != null ? response : chain.proceed(request);
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      return chain.proceed(request);
    }
  }

  /**
   * Innermost of the three interceptors: it sees the server response first and forwards a request
   * already rewritten by interceptRequest.
   */
  private Response interceptResponse(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);
    ResponseBody body = response.body();
    String url = request.url().toString();
    // 以下接口不做解密
    if (isExcludedUrl(url)) {
      return response;
    }
    if (body == null) {
      return response;
    }
    MediaType mediaType = body.contentType();
    // string() drains and closes the original body, so the two branches below attach a new body
    // built from the text.
    String responseContent = body.string();
    if (TextUtils.isEmpty(responseContent)) {
      return response;
    }
    // Text containing data, code or msg counts as plaintext; for example {"code":0,"msg":"ok"} is
    // never decrypted.
    if (responseContent.contains("data") || responseContent.contains("code") || responseContent.contains(
        "msg")) {
      Response.Builder b = response.newBuilder();
      b.body(ResponseBody.create(mediaType, responseContent));
      return b.build();
    }
    // 解密
    String decryptResult = CryptoUtils.decrypt(responseContent);
    Response.Builder builder = response.newBuilder();
    builder.body(ResponseBody.create(mediaType, decryptResult));
    return builder.build();
  }

  /**
   * Offline requests get only the CacheControl.FORCE_CACHE setting. Excluded URLs get plain-text headers. All others
   * get the token, app info and device encrypted, plus the ENCRYPT headers.
   */
  private Response addHeaders(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    try {
      // The hex text is matched only as a literal URL substring; matching URLs are exempt from the
      // proxy block.
      boolean isUpdateUrl = request.url().toString().contains("b5c8aae7134b700b56ae5f1026fecfef9c71b082b0688a98090765b259a117da");
      // With is_proxy_filter on and a JVM HTTP proxy set, the interceptor returns null rather than
      // proceeding; errors in these checks, such as a non-numeric proxy port, are swallowed.
      if (SpUtils.getBoolean("is_proxy_filter", false)) {
        // add filter
        if (isWifiProxy() && !isUpdateUrl) {
          return null;
        }
      }
    } catch (Exception e) {

    }
    Request newRequest;
    // Offline, the only change is forcing the cached response; no identity headers are added.
    if (!NetworkUtils.isConnected()) {
      Request.Builder noNwBuilder = request.newBuilder();
      noNwBuilder.cacheControl(CacheControl.FORCE_CACHE);
      newRequest = noNwBuilder.build();
    } else if (isExcludedUrl(request.url().toString())) {
      Request.Builder builder0 = request.newBuilder();
      builder0.addHeader("token", getUserToken());
      builder0.addHeader("timeZone", getTimeZoneOffset());
      builder0.addHeader("X-App-Info", appInfo);
      // Prefers the stored gp_device_id; the push-service id is the default and is fetched on
      // every call regardless.
      builder0.addHeader("device", SpUtils.getString(Utils.getApp(), "gp_device_id", PushServiceFactory.getCloudPushService().getDeviceId()));
      builder0.addHeader("User-Agent", "device/" + CarrierUtils.getDeviceInfo());

      // Setting Accept-Encoding turns off OkHttp's transparent gzip, so interceptResponse reads
      // the body exactly as sent.
      builder0.addHeader("Accept-Encoding", "identity");
      builder0.addHeader("push-device", PushServiceFactory.getCloudPushService().getDeviceId());
      builder0.addHeader("gps-adid", AdjustTracker.getInstance().adid);
      builder0.addHeader("carrier-filter", CarrierUtils.getCarrier());
      builder0.addHeader("language-filter", Locale.getDefault().getLanguage());
      builder0.addHeader("country-filter", Locale.getDefault().getCountry());
      builder0.addHeader("tz-filter", TimeZone.getDefault().getID());
      builder0.addHeader("Connection", "close");
      newRequest = builder0.build();
    } else {
      Request.Builder builder = request.newBuilder();
      // Only token, X-App-Info and device are encrypted; the other shared headers carry the same
      // values as in the excluded branch.
      builder.addHeader("token", CryptoUtils.encrypt(getUserToken()));
      builder.addHeader("timeZone", getTimeZoneOffset());
      builder.addHeader("X-App-Info", CryptoUtils.encrypt(appInfo));
      builder.addHeader("device", CryptoUtils.encrypt(SpUtils.getString(Utils.getApp(), "gp_device_id", PushServiceFactory.getCloudPushService().getDeviceId())));
      builder.addHeader("User-Agent", "device/" + CarrierUtils.getDeviceInfo());
      builder.addHeader("Accept-Encoding", "identity");
      builder.addHeader("push-device", PushServiceFactory.getCloudPushService().getDeviceId());
      builder.addHeader("gps-adid", AdjustTracker.getInstance().adid);
      builder.addHeader("carrier-filter", CarrierUtils.getCarrier());
      builder.addHeader("language-filter", Locale.getDefault().getLanguage());
      builder.addHeader("country-filter", Locale.getDefault().getCountry());
      builder.addHeader("tz-filter", TimeZone.getDefault().getID());
      // 添加加解密用的算法叫什么名称
      builder.addHeader("ENCRYPT", "2");
      // 添加加解密用的 key
      builder.addHeader("ENCRYPT-KEY", CryptoUtils.getEncryptKey());
      builder.addHeader("Connection", "close");
      newRequest = builder.build();
    }
    // Connectivity is checked again after the call, so the Cache-Control rewrite can disagree with
    // the request branch taken above.
    Response originalResponse = chain.proceed(newRequest);
    Response.Builder responseBuilder = originalResponse.newBuilder();
    if (NetworkUtils.isConnected()) {
      responseBuilder.header("Cache-Control", "public, max-age=" + 0);
    } else {
      // four weeks
      int maxStale = 60 * 60 * 24 * 28;
      responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
    }
    return responseBuilder.build();
  }

  public final Interceptor requestInterceptor() {
    return chain -> interceptRequest(chain);
  }

  public final Interceptor responseInterceptor() {
    return chain -> interceptResponse(chain);
  }

  public final boolean isExternalStorageMounted() {
    try {
      if (TextUtils.isEmpty(Environment.getExternalStorageState())) {
        return false;
      }
      return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    } catch (Exception e) {
      LogUtils.e(e.getMessage());
    }
    return false;
  }

  /**
   * External cache only when it exists and storage is mounted; otherwise the internal cache dir,
   * where initHttpClient places the HTTP cache.
   */
  public String getCacheDirPath() {
    return (Utils.getApp().getExternalCacheDir() == null
        || !isExternalStorageMounted())
        ? Utils.getApp().getCacheDir().toString() : Utils.getApp().getExternalCacheDir().toString();
  }

  // encode query
  public final Response encodeQuery(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    try {
      String originUrl = request.url().toString();
      if (originUrl.contains("?")) {
        // A URL ending in '?' splits into one element, so index 1 throws and the catch sends the
        // request unchanged.
        String firstPath = originUrl.split("\\?")[0];
        String queryParams = originUrl.split("\\?")[1];
        if (!TextUtils.isEmpty(queryParams)) {
          // The whole query, names and values, becomes one encrypted string: ?page=2&size=20 turns
          // into '?' plus the encrypt output.
          String encryptQueryParams = CryptoUtils.encrypt(queryParams);
          originUrl = firstPath + "?" + encryptQueryParams;
          Request.Builder builder = request.newBuilder();
          builder.url(originUrl);
          return chain.proceed(builder.build());
        }
        return chain.proceed(request);
      }
      return chain.proceed(request);
    } catch (Exception e) {
      // Other failures resend the original request; if that fails too, null makes interceptRequest
      // proceed once more.
      if (e instanceof IOException) {
        throw (IOException) e;
      }
      try {
        return chain.proceed(request);
      } catch (Exception ex) {
        return null;
      }
    }
  }

  @Override
  public String getUserToken() {
    return AccountHelper.getUserToken(this);
  }

  @Override
  public void saveAccountInfo(LoginResultBean loginResultBean, boolean isLogin) {
    AccountHelper.saveAccountInfo(this, loginResultBean, isLogin);
  }

  public Retrofit getRetrofit() {
    return retrofit;
  }

  public String getTimeZoneOffset() {
    // getRawOffset ignores daylight saving and the division truncates toward zero: UTC+5:30
    // (19,800,000 ms) gives "5", UTC-3:30 gives "-3".
    long millis = TimeZone.getDefault().getRawOffset();
    return String.valueOf((int) (millis / (1000 * 60 * 60)));
  }

  public void initHttpClient() {
    try {
      OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
      File cacheDir = new File(getCacheDirPath());
      int MAX_CACHE_SIZE = 100 * 1024 * 1024;
      // Half of the 100 MiB constant: 52,428,800 bytes.
      okhttp3.Cache cache = new okhttp3.Cache(cacheDir, MAX_CACHE_SIZE / 2);
      // Interceptors run in the order added, so headers are set before encryption and decryption
      // sits closest to the network.
      Interceptor addHeaderInterceptor = aa -> addHeaders(aa);
      httpClientBuilder.cache(cache);
      httpClientBuilder.addInterceptor(addHeaderInterceptor);
      // add encode interceptor
      httpClientBuilder.addInterceptor(requestInterceptor());
      // add decode interceptor
      httpClientBuilder.addInterceptor(responseInterceptor());
      httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
      httpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
      httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
      httpClientBuilder.retryOnConnectionFailure(true);
      // Empty host names and blockedHosts entries are rejected before the platform verifier is
      // asked.
      final HostnameVerifier hostnameVerifier = (hostname, session) -> {
        if (TextUtils.isEmpty(hostname)) {
          return false;
        }
        if (Arrays.asList(blockedHosts).contains(hostname)) {
          return false;
        }
        // the certificate must still match the host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
      };
      httpClientBuilder.hostnameVerifier(hostnameVerifier);
      httpClient = httpClientBuilder.build();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void initRetrofit() {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit rejects a base URL whose path does not end in '/'.
    builder.baseUrl(baseUrl);
    builder.client(httpClient);
    // Gson parses bodies after interceptResponse has decrypted them; the RxJava2 adapter lets
    // service methods return Observable or Single.
    builder.addConverterFactory(GsonConverterFactory.create(new com.google.gson.Gson()));
    builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
    retrofit = builder.build();
  }

  /**
   * Substring match on the full URL, query included; addHeaders, interceptRequest and
   * interceptResponse all use it, so this one list controls headers, encryption and decryption.
   */
  public final boolean isExcludedUrl(String
      url) {
    return url.contains("storage/upload/ncImg") || url.contains("writing/activity/list") || url.contains(
        "work/book/delete") || url.contains("work/applyComplete");
  }

  /**
   * Reads JVM system properties: a non-empty host with port "8888" gives true, an absent port
   * counts as -1 and gives false, and a non-numeric port throws NumberFormatException.
   */
  public boolean isWifiProxy() {
    String proxyAddress = System.getProperty("http.proxyHost");
    String portStr = System.getProperty("http.proxyPort");
    int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
    // 是否使用代理
    boolean useProxy = !TextUtils.isEmpty(proxyAddress) && (proxyPort != -1);
    return useProxy;
  }

  // encode body
  public final Response encodeBody(Interceptor.Chain chain) throws IOException {
    // Declared outside the try so the last catch can resend with the same request and URL.
    Request request;
    String url;
    RequestBody body;
    try {
      request = chain.request();
      url = request.url().toString();
      try {
        // Same query encryption as encodeQuery, but a failure here keeps the original URL and the
        // body is still encrypted.
        if (url.contains("?")) {
          String firstPath = url.split("\\?")[0];
          String queryParams = url.split("\\?")[1];
          if (!TextUtils.isEmpty(queryParams)) {
            String encryptQueryParams = CryptoUtils.encrypt(queryParams);
            url = firstPath + "?" + encryptQueryParams;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // 加密 body
      body = request.body();
      if (body == null) {
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return chain.proceed(builder.build());
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    try {
      Charset UTF8 = StandardCharsets.UTF_8;
      MediaType contentType = body.contentType();
      okio.Buffer buffer = new okio.Buffer();
      body.writeTo(buffer);
      String bodyJson = null;
      try {
        // A stray '%' without two hex digits after it becomes %25 so decoding keeps it: "50%"
        // decodes to "50%". If decoding still fails, the raw text is used. JSON bodies are not decoded.
        String raw = buffer.readString(UTF8).trim();
        // Non-JSON bodies are URL-decoded before encryption: a=1&b=x%20y+z is encrypted as a=1&b=x
        // y z.
        String decode = contentType != null && "json".equalsIgnoreCase(contentType.subtype())
            ? raw : URLDecoder.decode(raw.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        bodyJson = decode;
      } catch (Exception e) {
        bodyJson = buffer.readString(UTF8).trim();
      }
      // An empty body goes out unchanged with the new URL; otherwise the encrypted text replaces
      // it under the original content type.
      if (!TextUtils.isEmpty(bodyJson)) {
        String bodyRsaEncrypt = CryptoUtils.encrypt(bodyJson);
        RequestBody newRequestBody = RequestBody.create(contentType, bodyRsaEncrypt);
        Request.Builder builder = request.newBuilder();
        builder.post(newRequestBody);
        builder.url(url);
        request = builder.build();
        return chain.proceed(request);
      } else {
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        request = builder.build();
        return chain.proceed(request);
      }
    } catch (Exception e1) {
      e1.printStackTrace();
      // Other failures resend the original body with the rewritten URL, returning null if that
      // fails too.
      if (e1 instanceof IOException) {
        throw (IOException) e1;
      }
      try {
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return chain.proceed(builder.build());
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      return null;
    }
  }
}
