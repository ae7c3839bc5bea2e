/*
 * Attributes an install to a web landing page and reports later events against it. start runs
 * initialize on an RxJava IO thread. Unless a lead was already reported, initialize first tries
 * AES/CBC-encrypted clipboard data, and otherwise sends two encrypted device fingerprints to the
 * server for matching. Either source ends in saveWeb2App, which stores the bean as JSON under the
 * "web2App" preference key and passes its link to PendingLinkHolder. reportLeadIfPending and
 * reportPurchaseAsync later reload that JSON, fill in event fields and post it on an IO thread,
 * and the "leadSingleReport" flag limits the lead event to one send.
 */
package app.attribution;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.web2App.bean.ContentsItem;
import com.teltavik.manga.base.web2App.bean.Web2AppBean;
import com.teltavik.manga.base.web2App.bean.Web2AppEventType;
import com.teltavik.manga.base.web2App.bean.Web2AppUuid;
import com.teltavik.manga.page.mine.bean.AccountBean;

import com.blankj.utilcode.util.ConvertUtils;
import app.common.SpUtils;
import api.service.ApiManager;

import e.w.b.h.g.account.AccountManager;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * Web2App 营销追踪单例
 * <p>
 * 核心流程：
 * 1. start() → 异步初始化
 *    → 读取剪切板中的落地页信息，或请求服务端匹配落地页信息，并保存到本地
 * 2. reportLeadIfPending() → 读取本地落地页信息，上报注册事件
 * 3. reportPurchaseAsync(...) → 读取本地落地页信息，上报购买事件
 * <p>
 * 落地页信息通过 SharedPreferences 持久化。
 */
public class Web2AppTracker {

    /**
     * Created eagerly. The class has no fields, so all of its state lives in SharedPreferences and
     * PendingLinkHolder.
     */
    public static final Web2AppTracker instance = new Web2AppTracker();

    public static Web2AppTracker getInstance() {
        return instance;
    }

    /**
     * 核心 Web2App 初始化流程：
     * <ol>
     *   <li>检查 SharedPreferences 是否已上报过注册事件（leadSingleReport 标志）</li>
     *   <li>检查剪切板是否存在可解密的 Web2App 数据</li>
     *   <li>调用服务端获取 IP，拼接设备信息后 AES 加密，请求匹配落地页信息</li>
     *   <li>保存服务端返回的落地页信息</li>
     * </ol>
     */
    private void initialize() throws Exception {

        // Any exception, such as a network failure or a null response body, is swallowed here, so
        // the Completable from start completes normally. When nothing is stored, the next start
        // call runs the whole flow again.
        try {

            // 如果注册事件已上报过（leadSingleReport=true），跳过初始化
            boolean leadReported = checkLeadReported(false);
            // Passing false only reads the flag. Once a lead has been sent, the stored attribution
            // is never replaced.
            if (leadReported) return;

            // 如果剪切板携带 Web2App 数据，解密后保存
            Boolean clipboardHandled = checkClipboard();
            // Clipboard data takes priority and skips both network calls below. checkClipboard
            // returns only true or false, so the unboxing here cannot meet null.
            if (clipboardHandled) return;

            // ─── 调用服务端获取 IP ────────────────
            HttpResponse<String> initResponse = ApiManager.getInstance().getService().getClientIp().blockingFirst();

            // Both 0 and 200 count as success here, the same as in fetchUserId.
            if (initResponse.getCode() == 0 || initResponse.getCode() == 200) {
                String serverIp = initResponse.getData();

                String deviceModel = DeviceUtils.getModel();
                String pixelRatio = getPixelRatio();
                // This is the default locale's ISO language code in upper case, so "en" becomes
                // "EN".
                String language = Locale.getDefault().getLanguage().toUpperCase();
                String osVersion = "Android " + DeviceUtils.getSDKVersionName();
                // A query-string style fingerprint. The key names (including the spelling
                // devicePixelRadio) and their order are part of the encrypted text, so changing
                // either one changes the ciphertext that is sent.
                String fullUuid =
                        "deviceModel=" + deviceModel +
                                "&devicePixelRadio=" + pixelRatio +
                                "&ip=" + serverIp +
                                "&language=" + language +
                                "&osVersion=" + osVersion;

                // The same fingerprint without deviceModel, which gives a second candidate that
                // does not depend on the model string.
                String simpleUuid =
                        "devicePixelRadio=" + pixelRatio +
                                "&ip=" + serverIp +
                                "&language=" + language +
                                "&osVersion=" + osVersion;

                // ─── AES 加密拼接字符串后请求服务端匹配 ────
                String encryptedFullUuid = encryptUuid(fullUuid);
                String encryptedSimpleUuid = encryptUuid(simpleUuid);
                // The full fingerprint is listed first and the simplified one second.
                HttpResponse<Web2AppBean> uuidResponse = ApiManager.getInstance().getService().matchWeb2App(
                        new Web2AppUuid(Arrays.asList(encryptedFullUuid, encryptedSimpleUuid))).blockingFirst();

                if (uuidResponse.getCode() == 0 || uuidResponse.getCode() == 200) {
                    Web2AppBean web2AppBean = uuidResponse.getData();
                    // A match without eventJson is not stored, because both report methods write
                    // into eventJson.
                    if (web2AppBean.getEventJson() != null) {
                        saveWeb2App(web2AppBean);
                    }
                }
            }
        } catch (Exception e) {
            // 静默失败
        }
    }

    /**
     * 上报注册事件
     */
    private void reportLead(Web2AppBean web2AppBean) throws Exception {

        // 如果缓存中拿不到用户的id，就去接口里拿一次
        int userId = AccountManager.getInstance().getUserId();
        // A zero id means the account cache has no user, so fetchUserId asks the server and caches
        // the account. If the id is still zero, the method returns before the lead flag is
        // touched, so a later call can try again.
        if (userId == 0) {
            userId = fetchUserId();
        }
        // 如果数据还是为0，则不继续走上报流程
        if (userId == 0L) return;

        // 已上报过则不再上报，同时标记为已上报
        boolean leadReported = checkLeadReported(true);
        // The flag is written before the request goes out. If the request throws, later calls
        // still stop here and the lead is not resent.
        if (leadReported) return;

        // The bean loaded from preferences is changed in place and sent whole. These changes are
        // never saved back, so the stored JSON keeps the original match.
        web2AppBean.setMetaEventType(Web2AppEventType.LEAD.getEventType());
        web2AppBean.getEventJson().setEventName(Web2AppEventType.LEAD.getEventName());
        // Event time is in whole seconds: 1234567890123 ms becomes 1234567890.
        web2AppBean.getEventJson().setEventTime(System.currentTimeMillis() / 1000L);
        web2AppBean.getEventJson().setActionSource("app");
        web2AppBean.getEventJson().setEventId(generateEventId());
        // The user id is sent both as a single external id and as a one-element list, and the
        // contact email is handled the same way.
        web2AppBean.getEventJson().getUserData().setExternalIds(Collections.singletonList(String.valueOf(userId)));
        web2AppBean.getEventJson().getUserData().setExternalId(String.valueOf(userId));
        web2AppBean.getEventJson().getUserData().setEm(AccountManager.getInstance().getContactEmail());
        web2AppBean.getEventJson().getUserData().setEmails(Collections.singletonList(AccountManager.getInstance().getContactEmail()));
        web2AppBean.getEventJson().getCustomData().setContentName("register");
        web2AppBean.getEventJson().getCustomData().setContentCategory("user");
        web2AppBean.getEventJson().getCustomData().setContentIds(Collections.singletonList(String.valueOf(userId)));
        web2AppBean.getEventJson().getCustomData().setStatus("finish");

        // Sends the whole bean, including the matched landing-page fields, as the event body, and
        // blocks until the server replies.
        HttpResponse<Object> response = ApiManager.getInstance().getService().reportWeb2AppEvent(web2AppBean).blockingFirst();
        if (response.getCode() != 0) {
            response.getCode();
        }
    }

    /**
     * 上报购买事件
     */
    private void reportPurchase(Web2AppBean web2AppBean, String purchaseType, String money, String orderNo, String productName) throws Exception {

        // Unlike reportLead there is no fallback fetch here, so a zero id from the cache is sent
        // as "0".
        int userId = AccountManager.getInstance().getUserId();

        // Fields are filled the same way as for the lead, plus purchase details. The money text
        // goes both into value and into the single contents item.
        web2AppBean.setMetaEventType(Web2AppEventType.PURCHASE.getEventType());
        web2AppBean.getEventJson().setEventName(Web2AppEventType.PURCHASE.getEventName());
        web2AppBean.getEventJson().setEventTime(System.currentTimeMillis() / 1000L);
        web2AppBean.getEventJson().setActionSource("app");
        web2AppBean.getEventJson().setEventId(generateEventId());
        web2AppBean.getEventJson().getUserData().setExternalIds(Collections.singletonList(String.valueOf(userId)));
        web2AppBean.getEventJson().getUserData().setExternalId(String.valueOf(userId));
        web2AppBean.getEventJson().getUserData().setEm(AccountManager.getInstance().getContactEmail());
        web2AppBean.getEventJson().getUserData().setEmails(Collections.singletonList(AccountManager.getInstance().getContactEmail()));
        web2AppBean.getEventJson().getCustomData().setContentName(purchaseType);
        web2AppBean.getEventJson().getCustomData().setContentIds(Collections.singletonList(String.valueOf(userId)));
        web2AppBean.getEventJson().getCustomData().setContentType("product");
        // The currency is always USD, whatever amount text the caller passes.
        web2AppBean.getEventJson().getCustomData().setCurrency("USD");
        web2AppBean.getEventJson().getCustomData().setValue(money);
        web2AppBean.getEventJson().getCustomData().setContentCategory("book");
        web2AppBean.getEventJson().getCustomData().setOrderId(orderNo);
        web2AppBean.getEventJson().getCustomData().setNumItems(1);
        web2AppBean.getEventJson().getCustomData().setStatus("finish");
        web2AppBean.getEventJson().getCustomData().setContents(Collections.singletonList(new ContentsItem(1, "book", money, productName)));

        HttpResponse<Object> response = ApiManager.getInstance().getService().reportWeb2AppEvent(web2AppBean).blockingFirst();
        if (response.getCode() != 0) {
            response.getCode();
        }
    }

    /**
     * 读取剪切板中的加密落地页数据，解密并解析成功则保存到本地
     *
     * @return true=剪切板中的数据已保存
     */
    public final Boolean checkClipboard() {
        // Boxed Boolean, but every path returns true or false and never null.
        Boolean flag = false;
        try {
            // Only the first clip item is read, as text.
            String clipb = readClipboard();

            // An empty clipboard returns false without attempting decryption.
            if (TextUtils.isEmpty(clipb)) return false;

            // 解密剪切板中的信息，AES/CBC解密
            byte[] decrypt_aes = EncryptUtils.decryptHexStringAES(
                    clipb,
                    "YOUR_AES_KEY_16B".getBytes("UTF-8"),
                    "AES/CBC/PKCS5Padding",
                    "5873087691895047".getBytes("UTF-8"));
            String clipText = ConvertUtils.bytes2String(decrypt_aes);

            // Clipboard text that does not decrypt or parse ends with false, either through the
            // catch below or because the parse gives null. Ordinary copied text therefore has no
            // effect.
            Web2AppBean clipWeb2AppBean = GsonUtils.fromJson(clipText, Web2AppBean.class);
            if (clipWeb2AppBean != null) {
                // Saving also places the bean's link in PendingLinkHolder for one-time use.
                saveWeb2App(clipWeb2AppBean);
                flag = true;
            }
        } catch (Exception e) {
            // 静默失败
        }
        return flag;
    }

    /**
     * 读取剪切板内容
     */
    public final String readClipboard() {
        // Uses the application context from Utils, so no Activity is needed. Newer Android
        // releases restrict clipboard reads by apps without input focus. In that case
        // getPrimaryClip gives null and the method returns an empty string.
        ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            // coerceToText turns non-text items such as URIs or intents into text, so any clip
            // yields a string.
            CharSequence text = item.coerceToText(Utils.getApp());
            if (text != null) return text.toString();
        }
        return "";
    }

    /**
     * 按模板生成随机事件 ID：模板中的 x 依次由时间戳数字映射的字符填充，超出时间戳长度的部分随机填充
     */
    public final String generateEventId() {

        StringBuilder eventId = new StringBuilder();
        // UUID-shaped template. Only the x positions are replaced, so the hyphens and the 4 stay
        // in place.
        String baseString = "xxxxxxxx-xxxx-4xxx-xxxx-xxxxxxxxxxxx";
        String currentTimeString = String.valueOf(System.currentTimeMillis());

        // 只取模板的前 35 个字符
        for (int i = 0; i < 35; i++) {
            String result;
            String str = String.valueOf(baseString.charAt(i));
            if (str.equals("x")) {
                char[] char_a_to_z = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
                // Digit n picks the n-th table entry, so 0 to 9 become a to j. With timestamp
                // 1234567890123 the id starts bcdefghi-abcd-4, because the digit under the hyphen
                // at index 8 is skipped. Every x position past the 13 digits is random.
                if (i <= currentTimeString.length() - 1) {
                    char currentTimeChar = currentTimeString.charAt(i);
                    String charStr = String.valueOf(currentTimeChar);
                    int intChar = Integer.parseInt(charStr);
                    result = String.valueOf(char_a_to_z[intChar]);
                } else {
                    // Random positions draw from the same letters-and-digits table.
                    Random rand = new Random();
                    int index = rand.nextInt(char_a_to_z.length - 1);
                    result = String.valueOf(char_a_to_z[index]);
                }
            } else {
                result = str;
            }
            eventId.append(result);
        }

        return eventId.toString();
    }

    /** 获取屏幕像素密度，保留两位小数 */
    public final String getPixelRatio() {
        // The pattern ".00" keeps two decimals and drops a leading zero: density 2.75 gives
        // "2.75", 3 gives "3.00" and 0.75 gives ".75". The decimal separator follows the default
        // locale, and this string becomes part of the fingerprint.
        DecimalFormat df = new DecimalFormat(".00");
        return df.format(ScreenUtils.getScreenDensity());
    }

    /** 从 SharedPreferences 读取本地存储的落地页数据（web2App key） */
    public final Web2AppBean loadWeb2App() {
        Web2AppBean responseBean = null;
        // Each call parses a fresh object, so the in-place edits in reportLead and reportPurchase
        // never touch the stored JSON.
        String web2AppJson = SPUtils.getInstance().getString("web2App", "");

        if (TextUtils.isEmpty(web2AppJson)) return null;

        responseBean = GsonUtils.fromJson(web2AppJson, Web2AppBean.class);

        return responseBean;
    }

    /** 在 IO 线程异步执行初始化流程 */
    public void start() {
        // fromAction runs initialize once per subscription on an IO thread. The bare subscribe
        // call returns to the caller at once.
        io.reactivex.Completable.fromAction(() -> initialize())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * 检查注册事件是否已上报过
     *
     * @param isNewReport true=检查并标记为已上报，false=仅检查不标记
     * @return true=已上报过
     */
    public final Boolean checkLeadReported(boolean isNewReport) {
        // Returns the value read before any write. The first call with true returns false and
        // every later call returns true, and that is what limits reportLead to a single send.
        Boolean leadReported = SPUtils.getInstance().getBoolean("leadSingleReport", false);
        if (isNewReport) {
            SPUtils.getInstance().put("leadSingleReport", true);
        }
        return leadReported;
    }

    /**
     * 独立接口：上报注册事件
     * <p>
     * 本地不存在落地页数据时跳过，否则异步上报
     */
    public void reportLeadIfPending() {
        // Loading and the null check happen on the caller's thread. Only the reporting work moves
        // to the IO scheduler.
        Web2AppBean web2AppBean = loadWeb2App();
        if (web2AppBean == null) return;
        io.reactivex.Completable.fromAction(() -> reportLead(web2AppBean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * 独立接口：上报购买事件
     * <p>
     * 本地不存在落地页数据时跳过，否则异步上报
     */
    public void reportPurchaseAsync(String productName, String orderNo, String money, String purchaseType) {
        // The argument order differs from reportPurchase's parameter order; the lambda below
        // passes each argument by name.
        Web2AppBean web2AppBean = loadWeb2App();
        if (web2AppBean == null) return;
        io.reactivex.Completable.fromAction(() -> reportPurchase(web2AppBean, purchaseType, money, orderNo, productName))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * 接口获取用户信息
     *
     * @return 用户 id，获取失败返回 0
     */
    public final int fetchUserId() {
        // Blocking call, so it must run off the main thread, as it does when reportLead calls it.
        HttpResponse<AccountBean> response = ApiManager.getInstance().getService().getAccountInfo().blockingFirst();
        if (response.getCode() == 0 || response.getCode() == 200) {
            // 获取用户信息成功并缓存用户信息
            SpUtils.saveAccount(response.getData());
            // Any other code returns 0, which reportLead treats as having no user.
            return response.getData().getUserId();
        }
        return 0;
    }

    /**
     * 保存落地页信息到本地存储
     */
    public final void saveWeb2App(Web2AppBean web2AppBeanJson) {

        // The link is held in memory only until getLink consumes it or the process ends, while the
        // full bean persists in preferences.
        PendingLinkHolder.getInstance().setLink(web2AppBeanJson.getLink());
        SPUtils.getInstance().put("web2App", GsonUtils.toJson(web2AppBeanJson));
    }

    /**
     * AES 加密拼接的设备信息字符串
     */
    public final String encryptUuid(String uuid) {
        try {
            // Uses the same key, IV and CBC/PKCS5 settings as the decryption in checkClipboard.
            String encrypt_aes = EncryptUtils.encryptAES2HexString(
                    uuid.getBytes("UTF-8"),
                    "YOUR_AES_KEY_16B".getBytes("UTF-8"),
                    "AES/CBC/PKCS5Padding",
                    "5873087691895047".getBytes("UTF-8"));
            // The hex output is lower-cased. UTF-8 is always available in Java, so the
            // empty-string branch is not reached in practice.
            return encrypt_aes.toLowerCase();
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
