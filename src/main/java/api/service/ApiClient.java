package api.service;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.account.LoginResultBean;

import e.d.a.a.u;
import app.account.AccountHelper;
import app.account.AccountService;
import app.config.AppConstants;
import app.setup.AdjustTracker;
import app.common.CarrierUtils;
import app.common.SpUtils;
import api.service.converter.GsonConverterFactory;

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

import m.a0;
import m.b0;
import m.d0;
import m.f0;
import m.g0;
import m.h0;
import m.i0;
import m.i_2;

import p.m_2;

/**
 * Singleton holding the shared HTTP client and retrofit. Requests get headers and encrypted
 * queries and bodies; replies are decrypted unless they look plain.
 */
public class ApiClient implements AccountService {

  /**
   * Hosts listed here fail hostname verification. The list is empty by default, so only the
   * platform verifier decides.
   */
  public static String[] blockedHosts = new String[0];
  public m_2 retrofit = null;
  public d0 httpClient = null;
  public String baseUrl = AppConstants.BASE_URL;
  public String appInfo = "2.6.2/iStory/android";

  public static class SingletonHolder {
    public static final ApiClient instance = new ApiClient();
  }

  public static ApiClient getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * The client must be built before initRetrofit reads httpClient. If initHttpClient throws,
   * httpClient stays null.
   */
  public ApiClient() {
    initHttpClient();
    initRetrofit();
  }


  /**
   * POST encrypts the body and the query; every other method encrypts only the query. Excluded
   * URLs, a null result or any exception fall back to chain.b with the original request.
   */
  private h0 interceptRequest(a0.a chain) throws IOException {
    f0 request = chain.request();
    String url = request.i().toString();
    String httpMode = request.g().toLowerCase().trim();
    try {
      if (isExcludedUrl(url)) {
        return chain.b(request);
      }
      h0 response = null;
      if ("post".equalsIgnoreCase(httpMode)) {
        response = encodeBody(chain);
      } else {
        response = encodeQuery(chain);
      }
      return response != null ? response : chain.b(request);
    } catch (Exception e) {
      String message = "request interceptor error = " + e.getMessage();
      return chain.b(request);
    }
  }

  /**
   * A reply containing "data", "code" or "msg" anywhere is kept as plain text; anything else is
   * decrypted. Both paths rebuild the body with the original media type.
   */
  private h0 interceptResponse(a0.a chain) throws IOException {
    f0 request = chain.request();
    h0 response = chain.b(request);
    i0 body = response.b();
    String url = request.i().toString();
    // 以下接口不做解密
    if (isExcludedUrl(url)) {
      return response;
    }
    if (body == null) {
      return response;
    }
    b0 mediaType = body.r();
    String responseContent = body.T();
    if (TextUtils.isEmpty(responseContent)) {
      return response;
    }
    if (responseContent.contains("data") || responseContent.contains("code") || responseContent.contains(
        "msg")) {
      String message = "addResponseInterceptor: responseContent == " + responseContent;
      h0.a b = response.W();
      b.b(i0.t(mediaType, responseContent));
      return b.c();
    }
    // 解密
    String decryptResult = CryptoUtils.decrypt(responseContent);
    String message = "addResponseInterceptor: 解密 = " + decryptResult;
    h0.a builder = response.W();
    builder.b(i0.t(mediaType, decryptResult));
    return builder.c();
  }

  /**
   * Offline requests get only the i_2.n setting. Excluded URLs get plain-text headers. All others
   * get the token, app info and device encrypted, plus the ENCRYPT headers.
   */
  private h0 addHeaders(a0.a chain) throws IOException {
    f0 request = chain.request();
    try {
      boolean isUpdateUrl = request.i().toString().contains("b5c8aae7134b700b56ae5f1026fecfef9c71b082b0688a98090765b259a117da");
      // With is_proxy_filter on and a proxy set, this returns null for every URL except the one
      // holding that marker. Any error in the check is ignored.
      if (SpUtils.getBoolean("is_proxy_filter", false)) {
        // add filter
        if (isWifiProxy() && !isUpdateUrl) {
          return null;
        }
      }
    } catch (Exception e) {

    }
    f0 newRequest;
    if (!NetworkUtils.c()) {
      f0.a noNwBuilder = request.h();
      noNwBuilder.c(i_2.n);
      newRequest = noNwBuilder.b();
    } else if (isExcludedUrl(request.i().toString())) {
      f0.a builder0 = request.h();
      builder0.a("token", getUserToken());
      builder0.a("timeZone", getTimeZoneOffset());
      builder0.a("X-App-Info", appInfo);
      // gp_device_id falls back to the push device id when it is unset.
      builder0.a("device", SpUtils.getString(Utils.e(), "gp_device_id", PushServiceFactory.getCloudPushService().getDeviceId()));
      builder0.a("User-Agent", "device/" + CarrierUtils.getDeviceInfo());

      builder0.a("Accept-Encoding", "identity");
      builder0.a("push-device", PushServiceFactory.getCloudPushService().getDeviceId());
      builder0.a("gps-adid", AdjustTracker.getInstance().adid);
      builder0.a("carrier-filter", CarrierUtils.getCarrier());
      builder0.a("language-filter", Locale.getDefault().getLanguage());
      builder0.a("country-filter", Locale.getDefault().getCountry());
      builder0.a("tz-filter", TimeZone.getDefault().getID());
      builder0.a("Connection", "close");
      newRequest = builder0.b();
    } else {
      f0.a builder = request.h();
      builder.a("token", CryptoUtils.encrypt(getUserToken()));
      builder.a("timeZone", getTimeZoneOffset());
      builder.a("X-App-Info", CryptoUtils.encrypt(appInfo));
      builder.a("device", CryptoUtils.encrypt(SpUtils.getString(Utils.e(), "gp_device_id", PushServiceFactory.getCloudPushService().getDeviceId())));
      builder.a("User-Agent", "device/" + CarrierUtils.getDeviceInfo());
      builder.a("Accept-Encoding", "identity");
      builder.a("push-device", PushServiceFactory.getCloudPushService().getDeviceId());
      builder.a("gps-adid", AdjustTracker.getInstance().adid);
      builder.a("carrier-filter", CarrierUtils.getCarrier());
      builder.a("language-filter", Locale.getDefault().getLanguage());
      builder.a("country-filter", Locale.getDefault().getCountry());
      builder.a("tz-filter", TimeZone.getDefault().getID());
      // 添加加解密用的算法叫什么名称
      builder.a("ENCRYPT", "2");
      // 添加加解密用的 key
      builder.a("ENCRYPT-KEY", CryptoUtils.getEncryptKey());
      builder.a("Connection", "close");
      newRequest = builder.b();
    }
    h0 originalResponse = chain.b(newRequest);
    h0.a responseBuilder = originalResponse.W();
    // Online replies get max-age=0. Offline replies accept a cached copy up to 28 days stale:
    // 60*60*24*28 = 2,419,200 s.
    if (NetworkUtils.c()) {
      responseBuilder.i("Cache-Control", "public, max-age=" + 0);
    } else {
      // four weeks
      int maxStale = 60 * 60 * 24 * 28;
      responseBuilder.i("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
    }
    return responseBuilder.c();
  }

  public final a0 requestInterceptor() {
    return chain -> interceptRequest(chain);
  }

  public final a0 responseInterceptor() {
    return chain -> interceptResponse(chain);
  }

  public final boolean isExternalStorageMounted() {
    try {
      if (TextUtils.isEmpty(Environment.getExternalStorageState())) {
        return false;
      }
      return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    } catch (Exception e) {
      u.n(e.getMessage());
    }
    return false;
  }

  /**
   * Uses the internal cache dir unless external storage is mounted and an external cache dir
   * exists.
   */
  public String getCacheDirPath() {
    return (Utils.e().getExternalCacheDir() == null
        || !isExternalStorageMounted())
        ? Utils.e().getCacheDir().toString() : Utils.e().getExternalCacheDir().toString();
  }

  // encode query
  public final h0 encodeQuery(a0.a chain) {
    f0 request = chain.request();
    try {
      String originUrl = request.i().toString();
      if (originUrl.contains("?")) {
        String firstPath = originUrl.split("\\?")[0];
        String queryParams = originUrl.split("\\?")[1];
        if (!TextUtils.isEmpty(queryParams)) {
          String encryptQueryParams = CryptoUtils.encrypt(queryParams);
          originUrl = firstPath + "?" + encryptQueryParams;
          f0.a builder = request.h();
          builder.i(originUrl);
          return chain.b(builder.b());
        }
        return chain.b(request);
      }
      return chain.b(request);
    } catch (Exception e) {
      try {
        return chain.b(request);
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

  public m_2 getRetrofit() {
    return retrofit;
  }

  /**
   * Whole hours of the raw offset, truncated toward zero and ignoring DST: +5:30 gives "5", -3:30
   * gives "-3".
   */
  public String getTimeZoneOffset() {
    long millis = TimeZone.getDefault().getRawOffset();
    return String.valueOf((int) (millis / (1000 * 60 * 60)));
  }

  /**
   * The cache gets half of MAX_CACHE_SIZE: 100 MiB / 2 = 50 MiB. Interceptors run in the order
   * they are added: headers, then encryption, then decryption. Any exception leaves httpClient
   * null.
   */
  public void initHttpClient() {
    try {
      d0.b_2 httpClientBuilder = new d0.b_2();
      File cacheDir = new File(getCacheDirPath());
      int MAX_CACHE_SIZE = 100 * 1024 * 1024;
      m.h_2 cache = new m.h_2(cacheDir, MAX_CACHE_SIZE / 2);
      a0 addHeaderInterceptor = aa -> addHeaders(aa);
      httpClientBuilder.c(cache);
      httpClientBuilder.a(addHeaderInterceptor);
      // add encode interceptor
      httpClientBuilder.a(requestInterceptor());
      // add decode interceptor
      httpClientBuilder.a(responseInterceptor());
      httpClientBuilder.e(15, TimeUnit.SECONDS);
      httpClientBuilder.i(120, TimeUnit.SECONDS);
      httpClientBuilder.l(30, TimeUnit.SECONDS);
      httpClientBuilder.j(true);
      // Empty or blocked hosts fail; every other host must also pass the platform default
      // verifier.
      final HostnameVerifier hostnameVerifier = (hostname, session) -> {
        String message = "verify hostname : " + hostname;
        if (TextUtils.isEmpty(hostname)) {
          return false;
        }
        if (Arrays.asList(blockedHosts).contains(hostname)) {
          return false;
        }
        // the certificate must still match the host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
      };
      httpClientBuilder.h(hostnameVerifier);
      httpClient = httpClientBuilder.b();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void initRetrofit() {
    m_2.b_2 builder = new m_2.b_2();
    builder.c(baseUrl);
    builder.g(httpClient);
    builder.b(GsonConverterFactory.create(new e.m.e.e_2()));
    builder.a(p.p.a.g_2.d());
    retrofit = builder.e();
  }

  /**
   * Substring match, so any URL containing one of these paths skips encryption and decryption and
   * gets plain-text headers.
   */
  public final boolean isExcludedUrl(String
      url) {
    return url.contains("storage/upload/ncImg") || url.contains("writing/activity/list") || url.contains(
        "work/book/delete") || url.contains("work/applyComplete");
  }

  /**
   * Reads JVM proxy properties only; a missing port counts as no proxy. A non-numeric port throws
   * NumberFormatException, which addHeaders swallows.
   */
  public boolean isWifiProxy() {
    String proxyAddress = System.getProperty("http.proxyHost");
    String portStr = System.getProperty("http.proxyPort");
    int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
    String addressMessage = "isWifiProxy: " + proxyAddress;
    String portMessage = "isWifiProxy: port = " + proxyPort;
    // 是否使用代理
    boolean useProxy = !TextUtils.isEmpty(proxyAddress) && (proxyPort != -1);
    return useProxy;
  }

  // encode body
  public final h0 encodeBody(a0.a chain) {
    f0 request;
    String url;
    g0 body;
    try {
      request = chain.request();
      url = request.i().toString();
      try {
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
      body = request.a();
      if (body == null) {
        f0.a builder = request.h();
        builder.i(url);
        return chain.b(builder.b());
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    try {
      Charset UTF8 = StandardCharsets.UTF_8;
      b0 contentType = body.contentType();
      n.c_2 buffer = new n.c_2();
      body.writeTo(buffer);
      String bodyJson = null;
      try {
        // A stray '%' without two hex digits after it becomes %25 so decoding keeps it: "50%"
        // decodes to "50%". If decoding still fails, the raw text is used.
        String decode = URLDecoder.decode(buffer.M0(UTF8)
            .trim().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
        bodyJson = decode;
      } catch (Exception e) {
        bodyJson = buffer.M0(UTF8).trim();
      }
      if (!TextUtils.isEmpty(bodyJson)) {
        String bodyRsaEncrypt = CryptoUtils.encrypt(bodyJson);
        // The encrypted body keeps the original content type. An empty body is left as it was, but
        // the new URL is still applied.
        g0 newRequestBody = g0.create(contentType, bodyRsaEncrypt);
        f0.a builder = request.h();
        builder.g(newRequestBody);
        builder.i(url);
        request = builder.b();
        return chain.b(request);
      } else {
        f0.a builder = request.h();
        builder.i(url);
        request = builder.b();
        return chain.b(request);
      }
    } catch (Exception e1) {
      e1.printStackTrace();
      try {
        f0.a builder = request.h();
        builder.i(url);
        return chain.b(builder.b());
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      return null;
    }
  }
}
