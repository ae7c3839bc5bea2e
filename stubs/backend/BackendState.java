/*
 * Stand-in for the app's own backend (see BackendServer): its state. Seeded from one small data file,
 * stubs/backend/seed.json (books with chapters, genres, tags, columns, banners, rankings, reading
 * lists, hot searches, products, an author); accounts, tokens, balances and every user's shelf,
 * history, unlocks, orders and messages live here and change only through the requests.
 * The static methods at the end are the tests' own hooks (paying an order, reading a mail code...).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendState {

  /** One account: a guest (device id, no email) or an email account. */
  public static final class User {
    public final int id;
    public String device;
    public String email;
    public String password;
    public boolean emailVerified;
    public boolean emailRegistered;
    public String nickname;
    public String avatar = "";
    public int gender;
    public String birthday = "";
    public int coins;
    public int bonus;
    public long vipExpire;
    public String vipProductId;
    /** Until when the account is a coin VIP (a paid membership whose product gives daily coins). */
    public long coinVipExpire;
    public String vipCoinsDay = "";
    public int inboxState;
    /** Pass cards, PassCardHistoryModel-shaped plus id and bookId (0: general card). */
    public final List<JsonObject> passCards = new ArrayList<>();
    /** bookId -> shelf entry {libraryId, bookId, addedAt}, in the order added. */
    public final LinkedHashMap<Integer, JsonObject> shelf = new LinkedHashMap<>();
    /** bookId -> {id, bookId, progress, percent, readAt}, newest last. */
    public final LinkedHashMap<Integer, JsonObject> history = new LinkedHashMap<>();
    /** "bookId:chapter" of every chapter this user unlocked. */
    public final Set<String> unlocked = new LinkedHashSet<>();
    public final Set<Integer> autoUnlock = new LinkedHashSet<>();
    public final List<JsonObject> orders = new ArrayList<>();
    /** What the user spent and bought, newest last (purchase history). */
    public final List<JsonObject> purchases = new ArrayList<>();
    /** MessageBean-shaped messages for this user only (the seed's messages go to everyone). */
    public final List<JsonObject> messages = new ArrayList<>();
    public final Set<Integer> deletedMessages = new LinkedHashSet<>();
    public final Set<Integer> preferenceTags = new LinkedHashSet<>();
    /** "day:bookId" -> chapters unlocked by a watched ad that day. */
    public final Map<String, Integer> adUnlocks = new HashMap<>();
    public final Set<String> redeemed = new LinkedHashSet<>();
    public final Set<Integer> shownPopups = new LinkedHashSet<>();
    public final List<JsonObject> recallAwards = new ArrayList<>();
    /** The welfare page's reported tasks, "action" or "action:taskId". */
    public final Set<String> tasksDone = new LinkedHashSet<>();
    public String shareDay = "";
    public int signDays;
    public String signDay = "";
    public Author author;
    public boolean deleted;

    User(int id) {
      this.id = id;
      this.nickname = "Reader" + id;
    }

    public boolean isVip(long now) {
      return vipExpire > now;
    }
  }

  /** A user's author studio: the profile (AuthorProfile-shaped) and everything it owns. */
  public static final class Author {
    public final JsonObject profile;
    /** AuthorWorks.Item-shaped works, newest first. */
    public final List<JsonObject> works = new ArrayList<>();
    /** bookId -> WorkChapter.Item-shaped chapters. */
    public final Map<Integer, List<JsonObject>> chapters = new HashMap<>();
    /** bookId -> the ContractApplyInfo of its application. */
    public final Map<Integer, JsonObject> contracts = new HashMap<>();
    /** wayType -> WithdrawWayInfo of the ways added. */
    public final Map<Integer, JsonObject> withdrawWays = new LinkedHashMap<>();
    /** AccountInfo-shaped income and withdrawal records, newest first. */
    public final List<JsonObject> records = new ArrayList<>();
    /** AuthorMessageBean-shaped station messages. */
    public final List<JsonObject> messages = new ArrayList<>();
    public double withdrawable;
    public double settled;
    public double totalIncome;

    Author(JsonObject profile) {
      this.profile = profile;
    }

    public int id() {
      return profile.get("authorId").getAsInt();
    }
  }

  /** The chapter file made for one chapter: served bytes and the ZipUrlBean fields. */
  public static final class ChapterFile {
    public final byte[] bytes;
    public final String unzipCode;
    public final long crc;
    public final int encryptVersion;

    ChapterFile(byte[] bytes, String unzipCode, long crc, int encryptVersion) {
      this.bytes = bytes;
      this.unzipCode = unzipCode;
      this.crc = crc;
      this.encryptVersion = encryptVersion;
    }
  }

  /** The state the running server uses, for the tests' static hooks below. */
  private static volatile BackendState current;

  public final JsonObject seed;
  public final long startedAt = System.currentTimeMillis();
  /** The payload key that init() hands out (encrypted) as config.sign. */
  public final String sign;
  public final Map<Integer, User> users = new LinkedHashMap<>();
  public final Map<String, User> tokens = new HashMap<>();
  public final Map<String, User> guests = new HashMap<>();
  public final Map<String, String> mailCodes = new HashMap<>();
  /** Third-party sign-ins a test handed in: "source:code" -> {email, name}. */
  public final Map<String, JsonObject> social = new HashMap<>();
  public final Map<Integer, Author> authors = new LinkedHashMap<>();
  public final Map<String, ChapterFile> chapterFiles = new HashMap<>();
  public final Map<String, byte[]> uploads = new HashMap<>();
  /** What the app reported: clicks, feedback, read events, web-to-app events... by kind. */
  public final Map<String, List<JsonObject>> reports = new LinkedHashMap<>();
  /** Landing-page visits: uuid (as the app encrypts it) -> Web2AppBean. */
  public final Map<String, JsonObject> landingVisits = new HashMap<>();
  /** Extra reads per book (reportRead), added to the seed's read counts. */
  public final Map<Integer, Integer> reads = new HashMap<>();
  /** authorId -> ids of the users who like the author. */
  public final Map<Integer, Set<Integer>> likes = new HashMap<>();
  /** Messages posted to every user (MessageBean-shaped), besides the seed's. */
  public final List<JsonObject> broadcast = new ArrayList<>();
  /** How often searches found each book (ranks the hot searches). */
  public final Map<Integer, Integer> searchHits = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private int nextUserId = 1001;
  private int nextId = 1;

  public BackendState(JsonObject seed) {
    this.seed = seed;
    this.sign = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    for (JsonElement e : list("accounts")) {
      JsonObject a = e.getAsJsonObject();
      User u = newUser();
      u.email = a.get("email").getAsString();
      u.password = a.get("password").getAsString();
      u.emailRegistered = true;
      u.emailVerified = true;
      u.nickname = a.get("nickname").getAsString();
      u.coins = a.has("coins") ? a.get("coins").getAsInt() : 0;
      u.bonus = a.has("bonus") ? a.get("bonus").getAsInt() : 0;
      if (a.has("author")) {
        JsonObject au = a.getAsJsonObject("author");
        Author author = newAuthor(u, copy(au.getAsJsonObject("profile")), au.get("authorId").getAsInt());
        author.withdrawable = au.get("withdrawable").getAsDouble();
        author.settled = au.get("settled").getAsDouble();
        author.totalIncome = au.get("totalIncome").getAsDouble();
        for (JsonElement w : au.getAsJsonArray("works")) {
          JsonObject work = copy(w.getAsJsonObject());
          List<JsonObject> chapters = new ArrayList<>();
          for (JsonElement c : work.remove("chapters").getAsJsonArray()) {
            chapters.add(c.getAsJsonObject());
          }
          author.works.add(work);
          author.chapters.put(work.get("bookId").getAsInt(), chapters);
        }
        for (JsonElement r : au.getAsJsonArray("records")) {
          author.records.add(copy(r.getAsJsonObject()));
        }
        for (JsonElement m : au.getAsJsonArray("messages")) {
          author.messages.add(copy(m.getAsJsonObject()));
        }
      }
    }
    current = this;
  }

  /** The state seeded from stubs/backend/seed.json (setting manga.backend.seed names another file). */
  public static BackendState seeded() throws IOException {
    String path = System.getProperty("manga.backend.seed", "stubs/backend/seed.json");
    String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    return new BackendState(JsonParser.parseString(text).getAsJsonObject());
  }

  public int nextId() {
    return nextId++;
  }

  /** A random decimal code of the given length (mail codes). */
  public String code(int digits) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < digits; i++) {
      sb.append(random.nextInt(10));
    }
    return sb.toString();
  }

  public User newUser() {
    User u = new User(nextUserId++);
    users.put(u.id, u);
    return u;
  }

  /** Makes the user an author, with the given author id or (0) the next free one. */
  public Author newAuthor(User u, JsonObject profile, int authorId) {
    if (authorId <= 0) {
      int max = 0;
      for (JsonElement e : list("authors")) {
        max = Math.max(max, e.getAsJsonObject().get("authorId").getAsInt());
      }
      for (int id : authors.keySet()) {
        max = Math.max(max, id);
      }
      authorId = max + 1;
    }
    profile.addProperty("authorId", authorId);
    profile.addProperty("userId", u.id);
    u.author = new Author(profile);
    authors.put(authorId, u.author);
    return u.author;
  }

  /** A new token for the user; older tokens stay valid until the account is deleted. */
  public String login(User u) {
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, u);
    return token;
  }

  /** The user behind the request's token, or null. */
  public User user(BackendServer.Request request) {
    User u = request.token == null ? null : tokens.get(request.token);
    return u == null || u.deleted ? null : u;
  }

  public User byEmail(String email) {
    for (User u : users.values()) {
      if (!u.deleted && email != null && email.equalsIgnoreCase(u.email)) {
        return u;
      }
    }
    return null;
  }

  public JsonArray list(String name) {
    JsonElement e = seed.get(name);
    return e == null ? new JsonArray() : e.getAsJsonArray();
  }

  public JsonObject book(int bookId) {
    for (JsonElement e : list("books")) {
      if (e.getAsJsonObject().get("bookId").getAsInt() == bookId) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** Records one report of the given kind (a click, a feedback, an event). */
  public void report(String kind, JsonObject what) {
    what.addProperty("at", System.currentTimeMillis());
    reports.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
  }

  /** A copy of the seed object, so a reply never lets a handler change the seed by accident. */
  public static JsonObject copy(JsonObject o) {
    return new Gson().fromJson(o, JsonObject.class);
  }

  // ---- the tests' own hooks ----------------------------------------------------------------

  /** The state of the server started last. */
  public static BackendState current() {
    return current;
  }

  /**
   * Marks an unpaid order paid and credits it: coins and bonus of a coin product, VIP days and
   * the once-coins of a VIP product. False when there is no such unpaid order.
   */
  public static boolean payOrder(String orderNo) {
    BackendState s = current;
    synchronized (s) {
      for (User u : s.users.values()) {
        for (JsonObject o : u.orders) {
          if (o.get("orderNo").getAsString().equals(orderNo) && o.get("state").getAsInt() == 0) {
            PayHandlers.credit(s, u, o);
            return true;
          }
        }
      }
      return false;
    }
  }

  /** The last mail code sent to the address (sendResetEmail / sendVerifyEmail), or null. */
  public static String mailCode(String email) {
    synchronized (current) {
      return current.mailCodes.get(email == null ? null : email.toLowerCase());
    }
  }

  /** The account with this email, or null. */
  public static User account(String email) {
    synchronized (current) {
      return current.byEmail(email);
    }
  }

  /**
   * Hands in a Google (source 4) or Facebook (source 2) sign-in: loginByToken with this code then
   * logs in (or creates) the account of this email.
   */
  public static void socialIdentity(int source, String code, String email, String name) {
    synchronized (current) {
      JsonObject id = new JsonObject();
      id.addProperty("email", email);
      id.addProperty("name", name);
      current.social.put(source + ":" + code, id);
    }
  }

  /** Gives the user a pass card (bookId 0: general) valid for the given days. */
  public static void grantPassCard(int userId, int bookId, int days, String title) {
    synchronized (current) {
      PayHandlers.addPassCard(current, current.users.get(userId), bookId, days, title);
    }
  }

  /** Posts a message (pushMessageType 0 notification, 1 message) to a user, or to all (userId 0). */
  public static void postMessage(int userId, int type, String title, String content, String link) {
    synchronized (current) {
      InboxHandlers.post(current, userId, type, title, content, link);
    }
  }

  /** Leaves an e-mail recall award (type 0 bonus, 1 pass cards, 2 special pass cards for bookId). */
  public static void addRecallAward(int userId, int type, int amount, int bookId) {
    synchronized (current) {
      JsonObject a = new JsonObject();
      a.addProperty("awardType", type);
      a.addProperty("awardAmount", amount);
      a.addProperty("freePassBookId", bookId);
      a.addProperty("emailRecordId", current.nextId());
      current.users.get(userId).recallAwards.add(a);
    }
  }

  /** Records a landing-page visit that matchWeb2App will find by the app's encrypted uuid. */
  public static void recordLandingVisit(String encryptedUuid, String link) {
    synchronized (current) {
      JsonObject bean = new JsonObject();
      bean.addProperty("link", link);
      bean.addProperty("metaEventType", 0);
      JsonObject event = new JsonObject();
      event.addProperty("eventName", "Lead");
      event.addProperty("eventTime", System.currentTimeMillis() / 1000L);
      event.addProperty("eventId", UUID.randomUUID().toString());
      event.addProperty("actionSource", "website");
      event.add("userData", new JsonObject());
      event.add("customData", new JsonObject());
      bean.add("eventJson", event);
      current.landingVisits.put(encryptedUuid, bean);
    }
  }
}
