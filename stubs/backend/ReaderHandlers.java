/*
 * Stand-in for the app's own backend (see BackendServer): reader endpoints. Book details and
 * catalogues as the caller's account sees them, chapter content (a ZipUrlBean encrypted with the
 * config sign, pointing at chapters/<bookId>/<chapter>.zip on this server: the chapter text deflated
 * and encrypted in the app's own EncryptUtils scheme, exactly as BookCacheManager undoes it),
 * unlocking by coins, bonus, coins plus bonus, pass card or watched ad (each spends real balance
 * and fails with 5003012 when it is short), batch unlock, auto-unlock, recommendations, authors.
 */
package backend;

import static backend.Handlers.BAD_REQUEST;
import static backend.Handlers.BOOK_GONE;
import static backend.Handlers.LOCKED;
import static backend.Handlers.NOT_FOUND;
import static backend.Handlers.SHORT;
import static backend.Handlers.auth;
import static backend.Handlers.fail;
import static backend.Handlers.num;
import static backend.Handlers.obj;
import static backend.Handlers.ok;
import static backend.Handlers.str;
import static backend.Handlers.url;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendState.ChapterFile;
import backend.BackendState.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavik.manga.base.common.EncryptUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;

final class ReaderHandlers {

  private ReaderHandlers() {
  }

  static void register(BackendServer s) {
    s.on("getBookDetail", (r, st) -> {
      JsonObject book = onSale(st, Handlers.intOf(r.param("bookId"), 0));
      if (book == null) {
        return fail(BOOK_GONE, "This book has been taken down");
      }
      return ok(detail(r, st, st.user(r), book));
    });
    s.on("getBookCatalog", (r, st) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      if (book == null) {
        return fail(BOOK_GONE, "This book has been taken down");
      }
      List<JsonObject> catalogues = catalogues(st, st.user(r), book, false);
      List<JsonObject> groups = new ArrayList<>();
      for (int start = 1; start <= catalogues.size(); start += 50) {
        groups.add(obj("startIndex", start, "endIndex", Math.min(start + 49, catalogues.size()), "isSelect", start == 1));
      }
      return ok(obj("catalogues", catalogues, "catalogueStatusS", groups));
    });
    s.on("getCataloguePreviews", (r, st) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      if (book == null) {
        return fail(BOOK_GONE, "This book has been taken down");
      }
      return ok(Handlers.page(catalogues(st, st.user(r), book, true), Math.max(r.intParam("minChapter", 0) - 1, 0), 100));
    });
    s.on("getChapterContent", (r, st) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      int n = r.intParam("chapter", 0);
      if (book == null) {
        return fail(BOOK_GONE, "This book has been taken down");
      }
      if (chapter(book, n) == null) {
        return fail(NOT_FOUND, "No such chapter");
      }
      User u = st.user(r);
      if (!readable(st, u, book, n)) {
        if (u == null || !u.autoUnlock.contains(num(book, "bookId"))) {
          return fail(LOCKED, "This chapter is locked");
        }
        Reply short_ = spend(st, u, book, n, autoType(u, book, n));
        if (short_ != null) {
          return short_;
        }
      }
      return ok(Handlers.sealText(zipUrl(r, st, book, n).toString(), st.sign));
    });
    s.onRaw("chapters/", (path, base, st) -> {
      String[] p = path.replaceFirst("\\.zip$", "").split("/");
      JsonObject book = p.length == 2 ? st.book(Handlers.intOf(p[0], 0)) : null;
      int n = p.length == 2 ? Handlers.intOf(p[1], 0) : 0;
      return book == null || chapter(book, n) == null ? null
          : new BackendServer.RawReply("application/zip", file(st, book, n).bytes);
    });
    s.onRaw("covers/", (path, base, st) -> new BackendServer.RawReply("image/png", cover(path)));
    s.on("unlockChapter", auth((r, st, u) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      int n = r.intParam("chapter", 0);
      if (book == null || chapter(book, n) == null) {
        return fail(BAD_REQUEST, "No such chapter");
      }
      int type = r.intParam("type", 0);
      Reply short_ = readable(st, u, book, n) ? null : spend(st, u, book, n, type);
      return short_ != null ? short_
          : ok(obj("bookId", num(book, "bookId"), "chapter", n, "unlockType", type, "coin", u.coins, "bonus", u.bonus));
    }));
    s.on("unlockByVideoReward", auth((r, st, u) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      int n = r.intParam("chapter", 0);
      if (book == null || chapter(book, n) == null) {
        return fail(BAD_REQUEST, "No such chapter");
      }
      String key = Handlers.today() + ":" + num(book, "bookId");
      int used = u.adUnlocks.getOrDefault(key, 0);
      if (!readable(st, u, book, n)) {
        if (used >= st.seed.get("adTimesPerDay").getAsInt()) {
          return fail(SHORT, "No more ad unlocks today");
        }
        u.adUnlocks.put(key, ++used);
        unlock(u, book, n, "ad", 0, 0);
      }
      return ok(obj("countAdUnlocked", used));
    }));
    s.on("getBatchUnlockList", auth((r, st, u) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      if (book == null) {
        return fail(BOOK_GONE, "This book has been taken down");
      }
      List<JsonObject> options = new ArrayList<>();
      for (JsonObject o : Handlers.objects(st.list("batchOptions"))) {
        JsonObject c = batch(st, u, book, r.intParam("startChapterIndex", 1), o);
        if (num(c, "chapterNum") > 0) {
          options.add(c);
        }
      }
      return ok(options);
    }));
    s.on("batchUnlock", auth((r, st, u) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      JsonObject option = Handlers.byId(st.list("batchOptions"), "unlockType", r.intParam("unlockType", -1));
      if (book == null || option == null) {
        return fail(BAD_REQUEST, "No such book or option");
      }
      int start = r.intParam("startChapterIndex", 1);
      JsonObject c = batch(st, u, book, start, option);
      if (num(c, "chapterNum") == 0) {
        return fail(BAD_REQUEST, "Nothing left to unlock");
      }
      int cost = num(c, "coinConsume");
      if (u.coins < cost) {
        return fail(SHORT, "Not enough coins");
      }
      u.coins -= cost;
      List<JsonObject> files = new ArrayList<>();
      for (int n : locked(st, u, book, start, num(c, "chapterNum"))) {
        unlock(u, book, n, "batch", 0, 0);
        files.add(zipUrl(r, st, book, n));
      }
      u.purchases.add(obj("kind", "unlock", "title", str(book, "bookName") + ": " + files.size() + " chapters",
          "coin", cost, "bonus", 0, "createTime", Handlers.now(), "day", Handlers.today()));
      return ok(Handlers.sealText(Handlers.arr(files).toString(), st.sign));
    }));
    s.on("getBatchUnlockButton", (r, st) -> {
      JsonObject book = onSale(st, r.intParam("bookId", 0));
      if (book == null) {
        return fail(BOOK_GONE, "This book has been taken down");
      }
      User u = st.user(r);
      int discount = 0;
      for (JsonObject o : Handlers.objects(st.list("batchOptions"))) {
        discount = Math.max(discount, num(o, "discount"));
      }
      boolean any = !locked(st, u, book, 1, -1).isEmpty();
      return ok(obj("discount", discount, "isShowOff", any && discount > 0, "isShowDownload", any));
    });
    s.on("getUnlockInfo", auth((r, st, u) -> ok(obj("isAutoUnlock", u.autoUnlock.contains(r.intParam("bookId", 0))))));
    s.on("switchAutoUnlock", auth((r, st, u) -> {
      int bookId = r.intParam("bookId", 0);
      if (st.book(bookId) == null) {
        return fail(NOT_FOUND, "No such book");
      }
      if (r.intParam("switchOn", 0) == 1) {
        u.autoUnlock.add(bookId);
      } else {
        u.autoUnlock.remove(bookId);
      }
      return ok(null);
    }));
    s.on("getUnlockList", auth((r, st, u) -> {
      List<JsonObject> items = new ArrayList<>();
      for (int bookId : u.autoUnlock) {
        items.add(obj("bookId", bookId, "bookName", str(st.book(bookId), "bookName")));
      }
      return ok(Handlers.items(Handlers.page(items, r.intParam("offset", 0), r.intParam("limit", 20))));
    }));
    s.on("getBonusUnlockState", (r, st) -> {
      JsonObject book = st.book(r.intParam("bookId", 0));
      return book == null ? fail(NOT_FOUND, "No such book") : ok(book.get("bonusUnlock").getAsBoolean());
    });
    s.on("getFreePassCard", auth((r, st, u) -> {
      int bookId = r.intParam("bookId", 0);
      return ok(obj("general", PayHandlers.validPassCards(u, 0).size(),
          "special", bookId == 0 ? 0 : PayHandlers.validPassCards(u, bookId).size()));
    }));
    // The reading-time task bar (ReadTaskManager): the steps, each a day's reading time in seconds
    // and its bonus (award type 1); the time read is counted by the app itself.
    s.on("getReadTasks", (r, st) -> {
      List<JsonObject> steps = new ArrayList<>();
      for (JsonObject t : Handlers.objects(st.list("readTasks"))) {
        steps.add(obj("needTime", num(t, "needTime"), "awards", Handlers.arr(java.util.Collections.singletonList(
            obj("awardType", 1, "awardAmount", num(t, "bonus"))))));
      }
      return ok(Handlers.items(steps));
    });
    // The reader's image backgrounds (BookBackgroundManager), served from covers/ like the covers.
    s.on("getBackgroundImages", (r, st) -> {
      List<JsonObject> images = new ArrayList<>();
      for (JsonObject b : Handlers.objects(st.list("backgroundImages"))) {
        images.add(obj("id", num(b, "id"), "bgImg", url(r, str(b, "bgImg")), "bgSmImg", url(r, str(b, "bgSmImg")),
            "bgTextColor", str(b, "bgTextColor")));
      }
      return ok(images);
    });
    s.on("getBookRecommend", (r, st) -> ok(recommend(r, st, Handlers.intOf(r.param("bookId"), 0), true)));
    s.on("getLastReadRecommend", (r, st) -> ok(recommend(r, st, r.intParam("bookId", 0), true)));
    s.on("getNotFoundRecommend", (r, st) -> ok(recommend(r, st, Handlers.intOf(r.param("bookId"), 0), false)));
    s.on("getInnerItems", (r, st) -> {
      // the reader's exit recommendation: the same books as getBookRecommend, as a plain list
      List<JsonObject> books = Handlers.sorted(st, Handlers.books(st), "score");
      books.remove(st.book(Handlers.intOf(r.param("bookId"), 0)));
      return ok(Handlers.views(r, st, st.user(r), Handlers.page(books, 0, 6), Handlers.INNER_ITEM));
    });
    s.on("submitChapterFeedback", (r, st) -> {
      st.report("chapterFeedback", r.json());
      return ok(null);
    });
    s.on("getAuthorDetail", (r, st) -> {
      int authorId = r.intParam("authorId", 0);
      JsonObject a = Handlers.author(st, authorId);
      BackendState.Author studio = st.authors.get(authorId);
      if (a == null && studio == null) {
        return fail(NOT_FOUND, "No such author");
      }
      JsonObject profile = a != null ? a : studio.profile;
      List<JsonObject> books = new ArrayList<>();
      int readers = 0;
      for (JsonObject b : Handlers.books(st)) {
        if (num(b, "authorId") == authorId) {
          books.add(b);
          readers += Handlers.reads(st, b);
        }
      }
      User u = st.user(r);
      java.util.Set<Integer> likes = st.likes.computeIfAbsent(authorId, k -> new java.util.LinkedHashSet<>());
      return ok(obj("authorId", authorId, "liked", u != null && likes.contains(u.id), "likes", likes.size(),
          "stories", books.size(), "totalReader", readers, "authorName", str(profile, "authorName"),
          "avatar", url(r, str(profile, "avatar")), "desc", str(profile, "desc"),
          "bookInfoVOS", Handlers.views(r, st, u, books, "authorAvatar", "authorName", "bookId", "bookName", "cover",
              "intro", "score", "state", "stateName", "types")));
    });
    s.on("postLike", auth((r, st, u) -> {
      int authorId = r.intParam("authorId", 0);
      if (Handlers.author(st, authorId) == null && !st.authors.containsKey(authorId)) {
        return fail(NOT_FOUND, "No such author");
      }
      java.util.Set<Integer> likes = st.likes.computeIfAbsent(authorId, k -> new java.util.LinkedHashSet<>());
      if (Boolean.parseBoolean(r.param("liked"))) {
        likes.add(u.id);
      } else {
        likes.remove(u.id);
      }
      return ok(String.valueOf(likes.size()));
    }));
  }

  static JsonObject onSale(BackendState st, int bookId) {
    JsonObject book = st.book(bookId);
    return book != null && Handlers.books(st).contains(book) ? book : null;
  }

  /** Chapter n (1-based) of the book, or null. */
  static JsonObject chapter(JsonObject book, int n) {
    List<JsonObject> chapters = Handlers.objects(book.getAsJsonArray("chapters"));
    return n >= 1 && n <= chapters.size() ? chapters.get(n - 1) : null;
  }

  static int cost(JsonObject book, int n) {
    return num(chapter(book, n), "coins");
  }

  static String key(JsonObject book, int n) {
    return num(book, "bookId") + ":" + n;
  }

  /** Whether the user may read chapter n now: free, limited-free book, unlocked, or VIP. */
  static boolean readable(BackendState st, User u, JsonObject book, int n) {
    return cost(book, n) == 0 || Handlers.freeUntil(st, book) > Handlers.now()
        || u != null && (u.unlocked.contains(key(book, n)) || u.isVip(Handlers.now()));
  }

  /** The unlock type auto-unlock uses, chosen as ChapterUnlockView.computeUnlockType chooses it. */
  static int autoType(User u, JsonObject book, int n) {
    int cost = cost(book, n);
    boolean bonusOk = book.get("bonusUnlock").getAsBoolean();
    return u.coins >= cost ? 0 : u.coins > 0 && u.coins + u.bonus >= cost && bonusOk ? 3
        : u.bonus >= cost && bonusOk ? 1 : -1;
  }

  /**
   * Unlocks chapter n by type (0 coins, 1 bonus, 3 coins then bonus, 2 or 4 a pass card), taking
   * the price from the user's balance; null when done, else the "not enough" reply.
   */
  static Reply spend(BackendState st, User u, JsonObject book, int n, int type) {
    int cost = cost(book, n);
    boolean bonusOk = book.get("bonusUnlock").getAsBoolean();
    if (type == 0 && u.coins >= cost) {
      u.coins -= cost;
      unlock(u, book, n, "coins", cost, 0);
    } else if (type == 1 && bonusOk && u.bonus >= cost) {
      u.bonus -= cost;
      unlock(u, book, n, "bonus", 0, cost);
    } else if (type == 3 && bonusOk && u.coins > 0 && u.coins + u.bonus >= cost) {
      int fromBonus = cost - Math.min(u.coins, cost);
      unlock(u, book, n, "coins+bonus", cost - fromBonus, fromBonus);
      u.bonus -= fromBonus;
      u.coins -= cost - fromBonus;
    } else if ((type == 2 || type == 4) && PayHandlers.usePassCard(u, num(book, "bookId"))) {
      unlock(u, book, n, "pass card", 0, 0);
    } else {
      return fail(SHORT, type == 2 || type == 4 ? "No pass card left" : type == 1 ? "Not enough bonus" : "Not enough coins");
    }
    return null;
  }

  static void unlock(User u, JsonObject book, int n, String how, int coin, int bonus) {
    if (u.unlocked.add(key(book, n)) && !"batch".equals(how)) {
      u.purchases.add(obj("kind", "unlock", "title", str(book, "bookName") + ": " + str(chapter(book, n), "name"),
          "detail", how, "coin", coin, "bonus", bonus, "createTime", Handlers.now(), "day", Handlers.today()));
    }
  }

  /** Chapter numbers from start on that the user cannot read yet, at most max of them (-1: all). */
  static List<Integer> locked(BackendState st, User u, JsonObject book, int start, int max) {
    List<Integer> out = new ArrayList<>();
    int total = book.getAsJsonArray("chapters").size();
    for (int n = Math.max(start, 1); n <= total && (max < 0 || out.size() < max); n++) {
      if (!readable(st, u, book, n)) {
        out.add(n);
      }
    }
    return out;
  }

  /** One batch-unlock option (UnlockConsume) for the chapters still locked from start on. */
  static JsonObject batch(BackendState st, User u, JsonObject book, int start, JsonObject option) {
    List<Integer> chapters = locked(st, u, book, start, num(option, "chapters"));
    int sum = 0;
    for (int n : chapters) {
      sum += cost(book, n);
    }
    int discount = num(option, "discount");
    int want = num(option, "chapters");
    return obj("unlockType", num(option, "unlockType"), "unlockChapterNum", want, "chapterNum", chapters.size(),
        "coinConsume", sum * (100 - discount) / 100, "discount", discount,
        "unlockTypeDes", want < 0 ? "All remaining chapters" : "Next " + want + " chapters");
  }

  static List<JsonObject> catalogues(BackendState st, User u, JsonObject book, boolean previews) {
    List<JsonObject> out = new ArrayList<>();
    List<JsonObject> chapters = Handlers.objects(book.getAsJsonArray("chapters"));
    for (int n = 1; n <= chapters.size(); n++) {
      JsonObject c = chapters.get(n - 1);
      int cost = cost(book, n);
      String text = str(c, "text");
      out.add(obj("bookId", num(book, "bookId"), "chapter", n, "name", str(c, "name"),
          "isFree", cost == 0 || Handlers.freeUntil(st, book) > Handlers.now() || u != null && u.unlocked.contains(key(book, n)),
          "isChecked", false, "isFreeChapter", cost == 0, "needCoin", cost, "needBonus", cost,
          "needPassCard", cost == 0 ? 0 : 1, "unlockType", 0,
          "previewContent", previews ? text.split("\n")[0] : ""));
    }
    return out;
  }

  /** BookDetailsBean of the book as the user sees it (u may be null). */
  static JsonObject detail(Request r, BackendState st, User u, JsonObject book) {
    int bookId = num(book, "bookId");
    JsonObject d = Handlers.pick(Handlers.bookView(r, st, u, book), "bookId", "bookName", "cover", "intro",
        "authorId", "authorName", "authorAvatar", "cid", "types", "stateName", "score", "nowReadCount");
    List<JsonObject> tags = new ArrayList<>();
    for (JsonElement id : book.getAsJsonArray("tagIds")) {
      JsonObject t = Handlers.byId(st.list("tags"), "id", id.getAsInt());
      tags.add(obj("tagId", id.getAsInt(), "tagName", t == null ? "" : str(t, "tagName")));
    }
    List<JsonObject> sameGenre = Handlers.sorted(st, DiscoverHandlers.byGenreOrTag(st, num(book, "cid"), 1), "reads");
    int rank = sameGenre.indexOf(book) + 1;
    List<JsonObject> catalogues = catalogues(st, u, book, false);
    int free = 0;
    for (JsonObject c : catalogues) {
      free += c.get("isFreeChapter").getAsBoolean() ? 1 : 0;
    }
    JsonObject h = u == null ? null : u.history.get(bookId);
    boolean coinUnlocked = false;
    for (JsonObject p : u == null ? new ArrayList<JsonObject>() : u.purchases) {
      if (str(p, "title").startsWith(str(book, "bookName") + ":")) {
        coinUnlocked = num(p, "coin") > 0;
      }
    }
    d.add("tags", Handlers.arr(tags));
    d.addProperty("nowChapter", catalogues.size());
    d.addProperty("rank", rank);
    d.addProperty("rankCidName", Handlers.genreName(st, num(book, "cid")));
    d.addProperty("rankPercent", "Top " + (rank * 100 / Math.max(sameGenre.size(), 1)) + "%");
    d.addProperty("copyrightName", str(book, "copyright"));
    d.addProperty("freeChapter", free);
    d.addProperty("isFree", Handlers.freeUntil(st, book) > Handlers.now());
    d.addProperty("adTimesPerday", st.seed.get("adTimesPerDay").getAsInt());
    d.addProperty("countAdUnlocked", u == null ? 0 : u.adUnlocks.getOrDefault(Handlers.today() + ":" + bookId, 0));
    d.addProperty("isCoinUnlocked", coinUnlocked);
    d.addProperty("isOnBookshelf", u != null && u.shelf.containsKey(bookId));
    d.addProperty("progress", h == null ? 0 : num(h, "progress"));
    d.addProperty("percent", h == null ? 0.0 : h.get("percent").getAsDouble());
    d.add("catalogues", Handlers.arr(catalogues));
    return d;
  }

  /** Other books for a reader of bookId: same genre first (sameGenreFirst), then by score. */
  static JsonObject recommend(Request r, BackendState st, int bookId, boolean sameGenreFirst) {
    JsonObject book = st.book(bookId);
    List<JsonObject> books = Handlers.sorted(st, Handlers.books(st), sameGenreFirst ? "score" : "reads");
    books.remove(book);
    if (sameGenreFirst && book != null) {
      books.sort(Comparator.comparingInt(b -> num(b, "cid") == num(book, "cid") ? 0 : 1));
    }
    return Handlers.items(Handlers.views(r, st, st.user(r), Handlers.page(books, 0, 6), Handlers.RECOMMEND_ITEM));
  }

  /** The ZipUrlBean of chapter n: where its file is and how to open it. */
  static JsonObject zipUrl(Request r, BackendState st, JsonObject book, int n) {
    ChapterFile f = file(st, book, n);
    return obj("chapter", n, "name", str(chapter(book, n), "name"),
        "url", r.baseUrl + "chapters/" + num(book, "bookId") + "/" + n + ".zip", "unzipCode", f.unzipCode,
        "crc", f.crc, "encryptVersion", f.encryptVersion);
  }

  /**
   * The chapter file, made once per chapter: the text deflated (zlib, as BookCacheManager.decompress
   * inflates it) and sealed with a code of its own (undone by EncryptUtils.decryptBytes); the code
   * travels as unzipCode, sealed with the app key of the book's encryptVersion (EncryptUtils.decryptKey).
   */
  static ChapterFile file(BackendState st, JsonObject book, int n) {
    return st.chapterFiles.computeIfAbsent(key(book, n), k -> {
      String code = UUID.randomUUID().toString().replace("-", "");
      int version = num(book, "encryptVersion");
      String unzipCode;
      byte[] bytes;
      Deflater deflater = new Deflater();
      deflater.setInput(str(chapter(book, n), "text").getBytes(StandardCharsets.UTF_8));
      deflater.finish();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      while (!deflater.finished()) {
        out.write(buf, 0, deflater.deflate(buf));
      }
      deflater.end();
      try {
        unzipCode = Handlers.sealText(code, version == 1 ? "UNZIP_KEY_V1_PLACEHOLDER" : "UNZIP_KEY_PLACEHOLDER");
        bytes = Handlers.seal(code, out.toByteArray());
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
      return new ChapterFile(bytes, unzipCode, EncryptUtils.crc(bytes), version);
    });
  }

  /** A plain cover image for any covers/ path: one colour from the name, with a darker band. */
  static byte[] cover(String name) throws Exception {
    BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
    g.setColor(c);
    g.fillRect(0, 0, 120, 160);
    g.setColor(c.darker());
    g.fillRect(0, 110, 120, 50);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return out.toByteArray();
  }
}
