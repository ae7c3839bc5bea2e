/*
 * Stand-in for the app's own backend (see BackendServer): author studio endpoints. Becoming an
 * author and the author profile, works and their chapters (drafts, review, publishing), categories,
 * tags and cover templates, writing contests, contracts (apply, confirm, sign page, completion),
 * income, account records, withdraw ways and withdrawals, for both the new studio and the old one.
 */
package backend;

import static backend.Handlers.BAD_REQUEST;
import static backend.Handlers.CONTRACT_TIP;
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
import backend.BackendState.Author;
import backend.BackendState.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class AuthorHandlers {

  private static final String[] WAY_NAMES = {"", "Payoneer", "PayPal", "Bank card"};

  private AuthorHandlers() {
  }

  /** A handler that needs the caller to be an author. */
  interface AuthorHandler {
    Reply handle(Request request, BackendState state, User user, Author author) throws Exception;
  }

  static BackendServer.Handler author(AuthorHandler h) {
    return auth((r, st, u) -> u.author == null ? fail(NOT_FOUND, "You are not an author yet") : h.handle(r, st, u, u.author));
  }

  static void register(BackendServer s) {
    s.on("registerAuthor", auth((r, st, u) -> {
      if (u.author != null) {
        return fail(BAD_REQUEST, "You are already an author");
      }
      String name = r.param("authorName") == null ? "" : r.param("authorName").trim();
      if (name.isEmpty()) {
        return fail(BAD_REQUEST, "Please enter a pen name");
      }
      st.newAuthor(u, obj("authorName", name, "authorRealName", "", "avatar", str(r.json(), "avatar"),
          "desc", str(r.json(), "desc"), "email", str(r.json(), "email"), "gender", r.intParam("gender", 0),
          "isUpdateName", 0, "emailUpdateTimes", 0, "emailVerify", 0), 0);
      return ok(null);
    }));
    s.on("getAuthorProfile", author((r, st, u, a) -> ok(profile(r, st, a))));
    s.on("updateAuthorProfile", author((r, st, u, a) -> {
      JsonObject body = r.json();
      JsonObject p = a.profile;
      if (body.has("authorName") && !str(body, "authorName").equals(str(p, "authorName"))) {
        if (str(body, "authorName").trim().isEmpty()) {
          return fail(BAD_REQUEST, "Please enter a pen name");
        }
        p.addProperty("isUpdateName", num(p, "isUpdateName") + 1);
      }
      if (body.has("email") && !str(body, "email").equals(str(p, "email"))) {
        p.addProperty("emailUpdateTimes", num(p, "emailUpdateTimes") + 1);
        p.addProperty("emailVerify", 0);
      }
      for (String k : new String[] {"authorName", "authorRealName", "avatar", "desc", "email", "gender"}) {
        if (body.has(k) && !body.get(k).isJsonNull()) {
          p.add(k, body.get(k));
        }
      }
      return ok(profile(r, st, a));
    }));
    s.on("getVipStatus", auth((r, st, u) -> ok(u.author == null)));
    s.on("getAuthorWorks", author((r, st, u, a) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject w : Handlers.page(a.works, r.intParam("offset", 0), r.intParam("limit", 20))) {
        items.add(workItem(r, st, a, w));
      }
      return ok(Handlers.items(items));
    }));
    s.on("getWorkDetails", author((r, st, u, a) -> {
      JsonObject w = work(a, r.intParam("bookId", 0));
      return w == null ? fail(NOT_FOUND, "No such work") : ok(workItem(r, st, a, w));
    }));
    s.on("createNovel", author((r, st, u, a) -> {
      JsonObject body = r.json();
      Reply bad = checkWork(st, body);
      if (bad != null) {
        return bad;
      }
      int bookId = 0;
      for (JsonObject b : Handlers.objects(st.list("books"))) {
        bookId = Math.max(bookId, num(b, "bookId"));
      }
      for (Author x : st.authors.values()) {
        for (JsonObject w : x.works) {
          bookId = Math.max(bookId, num(w, "bookId"));
        }
      }
      JsonObject w = obj("bookId", bookId + 1, "auditState", 0, "auditFailCause", "", "state", 1, "stateName", "Ongoing",
          "online", 1, "favorites", 0, "signApplyMaxAmount", 0, "signApplyRemark", "", "signApplyState", 0,
          "contractSignState", 0, "applyContractNum", 0, "endState", 0, "createAt", Handlers.now(),
          "activityMark", body.has("activityMark") ? num(body, "activityMark") : 0);
      fillWork(st, w, body);
      a.works.add(0, w);
      a.chapters.put(bookId + 1, new ArrayList<>());
      return ok(bookId + 1);
    }));
    s.on("updateNovel", author((r, st, u, a) -> {
      JsonObject body = r.json();
      JsonObject w = work(a, num(body, "bookId"));
      if (w == null) {
        return fail(NOT_FOUND, "No such work");
      }
      Reply bad = checkWork(st, body);
      if (bad != null) {
        return bad;
      }
      fillWork(st, w, body);
      return ok(null);
    }));
    s.on("getBookCategory", (r, st) -> {
      List<JsonObject> female = new ArrayList<>();
      List<JsonObject> male = new ArrayList<>();
      for (JsonObject g : Handlers.objects(st.list("genres"))) {
        (num(g, "audience") == 1 ? male : female).add(obj("categoryName", str(g, "name"), "cid", num(g, "cid")));
      }
      return ok(obj("female", female, "male", male));
    });
    s.on("getCoverTempList", (r, st) -> {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject t : Handlers.objects(st.list("coverTemplates"))) {
        out.add(obj("selected", false, "id", num(t, "id"), "serialNum", num(t, "serialNum"), "picUrl", url(r, str(t, "picUrl"))));
      }
      return ok(out);
    });
    s.on("getBookTags", (r, st) -> {
      List<JsonObject> groups = new ArrayList<>();
      for (JsonObject g : Handlers.objects(st.list("tagGroups"))) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject t : Handlers.objects(st.list("tags"))) {
          if (num(t, "group") == num(g, "id")) {
            tags.add(obj("id", num(t, "id"), "tagName", str(t, "tagName"), "selected", false));
          }
        }
        groups.add(obj("id", num(g, "id"), "tagGroupName", str(g, "tagGroupName"), "tags", tags, "updateTime", st.startedAt));
      }
      return ok(groups);
    });
    s.on("getChapter", author((r, st, u, a) -> {
      JsonObject c = chapter(a, r.intParam("bookId", 0), r.intParam("id", 0));
      return c == null ? fail(NOT_FOUND, "No such chapter") : ok(chapterItem(c));
    }));
    s.on("getAuthorChapter", author((r, st, u, a) -> {
      int bookId = r.intParam("bookId", 0);
      JsonObject c = chapter(a, bookId, r.intParam("chapterId", 0));
      return c == null ? fail(NOT_FOUND, "No such chapter")
          : ok(obj("id", num(c, "id"), "bookId", bookId, "index", num(c, "chapterIndex"), "state", num(c, "state"),
              "title", str(c, "title"), "content", str(c, "content")));
    }));
    s.on("editChapter", author((r, st, u, a) -> {
      JsonObject body = r.json();
      List<JsonObject> chapters = a.chapters.get(num(body, "bookId"));
      if (chapters == null) {
        return fail(NOT_FOUND, "No such work");
      }
      if (str(body, "title").trim().isEmpty()) {
        return fail(BAD_REQUEST, "Please enter a chapter title");
      }
      JsonObject c = num(body, "id") == 0 ? null : chapter(a, num(body, "bookId"), num(body, "id"));
      if (c == null) {
        if (num(body, "id") != 0) {
          return fail(NOT_FOUND, "No such chapter");
        }
        c = obj("id", st.nextId() + 100, "chapterIndex", chapters.size() + 1, "rejectRemark", "");
        chapters.add(c);
      }
      int state = num(body, "state");
      c.addProperty("title", str(body, "title"));
      c.addProperty("content", str(body, "content"));
      c.addProperty("state", state);
      c.addProperty("updateAt", Handlers.now());
      return ok(true);
    }));
    s.on("publish", author((r, st, u, a) -> {
      JsonObject c = chapter(a, r.intParam("bookId", 0), r.intParam("id", 0));
      if (c == null) {
        return fail(NOT_FOUND, "No such chapter");
      }
      c.addProperty("state", 1);
      c.addProperty("updateAt", Handlers.now());
      return ok(true);
    }));
    s.on("deleteWork", author((r, st, u, a) -> {
      JsonObject w = work(a, r.intParam("bookId", 0));
      if (w == null) {
        return fail(NOT_FOUND, "No such work");
      }
      a.works.remove(w);
      a.chapters.remove(num(w, "bookId"));
      return ok("");
    }));
    s.on("getWorkChapterCount", author((r, st, u, a) -> {
      int drafts = 0;
      int listed = 0;
      int recycled = 0;
      for (JsonObject c : a.chapters.getOrDefault(r.intParam("bookId", 0), new ArrayList<>())) {
        if (num(c, "state") == 4) {
          drafts++;
        } else if (num(c, "state") == 5) {
          recycled++;
        } else {
          listed++;
        }
      }
      return ok(obj("draft", drafts, "list", listed, "recycle", recycled));
    }));
    // WorkChaptersFragment's tabs: 0 the listed chapters (states 0 to 3), 1 the drafts (4), 2 the
    // recycle bin (5, where ChapterEditActivity's Delete puts a draft).
    s.on("getWorkChapters", author((r, st, u, a) -> {
      JsonObject w = work(a, r.intParam("bookId", 0));
      if (w == null) {
        return fail(NOT_FOUND, "No such work");
      }
      int type = r.intParam("type", 0);
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject c : a.chapters.get(num(w, "bookId"))) {
        int state = num(c, "state");
        if (type == 1 ? state == 4 : type == 2 ? state == 5 : state < 4) {
          items.add(chapterItem(c));
        }
      }
      return ok(obj("count", items.size(), "list", Handlers.page(items, r.intParam("offset", 0), r.intParam("limit", 20))));
    }));
    s.on("deleteChapter", author((r, st, u, a) -> {
      int bookId = r.intParam("bookId", 0);
      JsonObject c = chapter(a, bookId, r.intParam("id", 0));
      if (c == null) {
        return fail(NOT_FOUND, "No such chapter");
      }
      List<JsonObject> chapters = a.chapters.get(bookId);
      chapters.remove(c);
      for (int i = 0; i < chapters.size(); i++) {
        chapters.get(i).addProperty("chapterIndex", i + 1);
      }
      return ok(true);
    }));
    // The old studio (AuthorWritingActivity) sends its page size as "state" and the number of rows
    // it holds as "page".
    s.on("getAuthorBooks", author((r, st, u, a) -> {
      int size = r.intParam("state", 10);
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject w : a.works) {
        JsonObject item = workItem(r, st, a, w);
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement t : item.getAsJsonArray("bookTags")) {
          tags.add(obj("tagId", num(t.getAsJsonObject(), "id"), "tagName", str(t.getAsJsonObject(), "tagName")));
        }
        items.add(obj("bookId", num(w, "bookId"), "bookName", str(w, "bookName"), "cover", url(r, str(w, "cover")),
            "intro", str(w, "summary"), "stateName", str(w, "stateName"), "tags", tags,
            "type", obj("categoryId", num(w, "cid"), "categoryName", Handlers.genreName(st, num(w, "cid"))),
            "wordSize", num(item, "wordSize")));
      }
      return ok(Handlers.items(Handlers.page(items, r.intParam("page", 0), size > 0 ? size : 10)));
    }));
    s.on("getIncomeRule", (r, st) -> ok(Handlers.items(Handlers.objects(st.list("incomeRules")))));
    s.on("getIncomeInfo", author((r, st, u, a) -> ok(obj("authorId", a.id(), "userId", u.id,
        "settledIncome", a.settled, "totalIncome", a.totalIncome, "withdrawable", a.withdrawable))));
    // AccountListFragment sends its page number (0, 1, 2...) under "offset".
    s.on("getAccountList", author((r, st, u, a) -> {
      List<JsonObject> items = new ArrayList<>();
      int limit = r.intParam("limit", 20);
      for (JsonObject rec : Handlers.page(a.records, r.intParam("offset", 0) * limit, limit)) {
        JsonObject item = BackendState.copy(rec);
        item.addProperty("authorId", a.id());
        items.add(item);
      }
      return ok(obj("count", a.records.size(), "items", items));
    }));
    // WithdrawListFragment (Cashout Breakdown) sends its page number under "offset"; a withdrawal is
    // paid out at once here (withdraw moves it to the settled income), so each one is completed.
    s.on("getWithdrawPage", author((r, st, u, a) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject rec : a.records) {
        if (num(rec, "recordType") == 2) {
          items.add(obj("id", num(rec, "id"), "authorId", a.id(), "createAt", rec.get("createAt").getAsLong(),
              "income", rec.get("money").getAsDouble(), "state", 1, "stateName", "Completed", "rejectType", 0,
              "rejectTypeName", ""));
        }
      }
      int limit = r.intParam("limit", 20);
      return ok(obj("count", items.size(), "items", Handlers.page(items, r.intParam("offset", 0) * limit, limit)));
    }));
    s.on("getWithdrawWays", author((r, st, u, a) -> {
      List<JsonObject> ways = new ArrayList<>();
      for (int type = 1; type <= 3; type++) {
        JsonObject w = a.withdrawWays.get(type);
        if (w != null) {
          ways.add(w);
        }
      }
      return ok(ways);
    }));
    s.on("addWithdrawWay", author((r, st, u, a) -> saveWay(r, a, r.intParam("wayType", 0), true)));
    s.on("updateWithdrawWay", author((r, st, u, a) -> saveWay(r, a, r.intParam("id", 0), false)));
    s.on("withdraw", author((r, st, u, a) -> {
      double income;
      try {
        income = Double.parseDouble(r.param("income"));
      } catch (RuntimeException e) {
        return fail(BAD_REQUEST, "Please enter an amount");
      }
      JsonObject way = a.withdrawWays.get(r.intParam("wayId", 0));
      int limit = num(st.seed.getAsJsonObject("config").getAsJsonObject("config"), "withdrawalLimit");
      if (way == null) {
        return fail(NOT_FOUND, "Please add a withdraw way first");
      }
      if (income < limit) {
        return fail(BAD_REQUEST, "The least you can withdraw is " + limit);
      }
      if (income > a.withdrawable) {
        return fail(SHORT, "Not enough withdrawable income");
      }
      a.withdrawable -= income;
      a.settled += income;
      a.profile.addProperty("cashOut", a.settled);
      a.records.add(0, obj("id", st.nextId() + 100, "addMinus", 0, "matterName", "Withdrawal", "money", income,
          "moneyRemaining", a.withdrawable, "recordType", 2, "recordTypeName", "Withdrawal", "createAt", Handlers.now()));
      int type = num(way, "wayType");
      String account = type == 3 ? str(way.getAsJsonObject("wayBankCard"), "bankAccount") : str(way, "account");
      return ok(obj("account", account, "accountName", str(way, "accountName"), "withdrawalWayName", WAY_NAMES[type],
          "income", income));
    }));
    s.on("getContractApplyInfo", author((r, st, u, a) -> {
      JsonObject w = work(a, r.intParam("bookId", 0));
      if (w == null) {
        return fail(NOT_FOUND, "No such work");
      }
      JsonObject c = a.contracts.get(num(w, "bookId"));
      return ok(c != null ? c : obj("authorId", a.id(), "authorName", str(a.profile, "authorName"),
          "authorRealName", str(a.profile, "authorRealName"), "bookId", num(w, "bookId"), "bookName", str(w, "bookName"),
          "email", str(a.profile, "email"), "contractState", 0, "signCheckState", 0, "applyContractNum", 0));
    }));
    s.on("submitApply", author((r, st, u, a) -> {
      JsonObject body = r.json();
      JsonObject w = work(a, num(body, "bookId"));
      if (w == null) {
        return fail(NOT_FOUND, "No such work");
      }
      int words = wordSize(a, num(w, "bookId"));
      int min = st.seed.get("contractMinWords").getAsInt();
      if (words < min) {
        return fail(CONTRACT_TIP, "Your work needs at least " + min + " words before you can apply for a contract");
      }
      JsonObject old = a.contracts.get(num(w, "bookId"));
      if (old != null && num(old, "contractState") == 1 && num(old, "signCheckState") == 1) {
        return fail(CONTRACT_TIP, "Your application is being reviewed");
      }
      JsonObject c = Handlers.pick(body, "ageState", "authorName", "authorRealName", "bookId", "bookName",
          "contractType", "countryName", "detailAddress", "email", "planLength", "positiveIdCard", "reverseIdCard",
          "isPublication", "publicationUrl");
      List<String> credentials = new ArrayList<>();
      for (JsonElement e : body.has("credentialsList") && body.get("credentialsList").isJsonArray()
          ? body.getAsJsonArray("credentialsList") : new com.google.gson.JsonArray()) {
        credentials.add(e.getAsString());
      }
      int count = old == null ? 1 : num(old, "applyContractNum") + 1;
      c.addProperty("id", (long) st.nextId());
      c.addProperty("authorId", a.id());
      c.addProperty("credentials", String.join(",", credentials));
      c.addProperty("contractState", 1);
      c.addProperty("signCheckState", 1);
      c.addProperty("signCheckDesc", "");
      c.addProperty("applyContractNum", count);
      c.addProperty("createTime", java.time.LocalDateTime.now().toString());
      c.addProperty("updateTime", java.time.LocalDateTime.now().toString());
      a.contracts.put(num(w, "bookId"), c);
      w.addProperty("signApplyState", 1);
      w.addProperty("applyContractNum", count);
      return ok(true);
    }));
    s.on("getContractConfirmInfo", author((r, st, u, a) -> {
      JsonObject c = a.contracts.get(r.intParam("bookId", 0));
      if (c == null) {
        return fail(NOT_FOUND, "No contract application for this work");
      }
      return ok(obj("authorId", a.id(), "authorName", str(c, "authorName"), "authorRealName", str(c, "authorRealName"),
          "bookId", num(c, "bookId"), "bookName", str(c, "bookName"), "contractType", num(c, "contractType"),
          "id", c.get("id").getAsLong(), "signProfitRate", st.seed.get("contractProfitRate").getAsDouble()));
    }));
    s.on("getContractUrl", author((r, st, u, a) -> {
      int bookId = r.intParam("bookId", 0);
      if (!a.contracts.containsKey(bookId)) {
        return fail(NOT_FOUND, "No contract application for this work");
      }
      return ok(obj("clientId", "author-" + a.id(), "signUrl", r.baseUrl + "contracts/" + a.id() + "/" + bookId));
    }));
    s.onRaw("contracts/", (path, base, st) -> {
      String[] p = path.split("/");
      Author a = p.length == 2 ? st.authors.get(Handlers.intOf(p[0], 0)) : null;
      JsonObject c = a == null ? null : a.contracts.get(Handlers.intOf(p[1], 0));
      return c == null ? null : new BackendServer.RawReply("text/html; charset=utf-8", ("<html><body><h3>Contract for "
          + str(c, "bookName") + "</h3><p>Author: " + str(c, "authorName") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    });
    s.on("applyContract", author((r, st, u, a) -> {
      JsonObject w = work(a, r.intParam("bookId", 0));
      if (w == null) {
        return fail(NOT_FOUND, "No such work");
      }
      if (num(w, "endState") != 0) {
        return fail(BAD_REQUEST, "Completion was already requested");
      }
      w.addProperty("endState", 1);
      return ok("Completion requested for " + str(w, "bookName"));
    }));
    s.on("getContestList", (r, st) -> {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject c : contests(r, st)) {
        if (!"1".equals(r.param("state")) || num(c, "status") == 1) {
          c.addProperty("selected", false);
          out.add(c);
        }
      }
      return ok(out);
    });
    s.on("getDiscoverList", (r, st) -> ok(contests(r, st)));
  }

  static JsonObject profile(Request r, BackendState st, Author a) {
    JsonObject p = BackendState.copy(a.profile);
    int readers = 0;
    for (JsonObject b : Handlers.books(st)) {
      readers += num(b, "authorId") == a.id() ? Handlers.reads(st, b) : 0;
    }
    p.addProperty("avatar", url(r, str(p, "avatar")));
    p.addProperty("totalReader", String.valueOf(readers));
    p.addProperty("totalIncome", a.totalIncome);
    p.addProperty("cashOut", a.settled);
    return p;
  }

  static JsonObject work(Author a, int bookId) {
    for (JsonObject w : a.works) {
      if (num(w, "bookId") == bookId) {
        return w;
      }
    }
    return null;
  }

  static JsonObject chapter(Author a, int bookId, int id) {
    for (JsonObject c : a.chapters.getOrDefault(bookId, new ArrayList<>())) {
      if (num(c, "id") == id) {
        return c;
      }
    }
    return null;
  }

  static int words(String text) {
    String t = text == null ? "" : text.trim();
    return t.isEmpty() ? 0 : t.split("\\s+").length;
  }

  static int wordSize(Author a, int bookId) {
    int n = 0;
    for (JsonObject c : a.chapters.getOrDefault(bookId, new ArrayList<>())) {
      n += words(str(c, "content"));
    }
    return n;
  }

  static JsonObject chapterItem(JsonObject c) {
    JsonObject item = Handlers.pick(c, "id", "chapterIndex", "content", "rejectRemark", "state", "title", "updateAt");
    item.addProperty("num", words(str(c, "content")));
    return item;
  }

  static Reply checkWork(BackendState st, JsonObject body) {
    if (str(body, "bookName").trim().isEmpty()) {
      return fail(BAD_REQUEST, "Please enter a title");
    }
    return Handlers.byId(st.list("genres"), "cid", num(body, "cid")) == null ? fail(BAD_REQUEST, "Please choose a category") : null;
  }

  static void fillWork(BackendState st, JsonObject w, JsonObject body) {
    w.addProperty("bookName", str(body, "bookName").trim());
    w.addProperty("cid", num(body, "cid"));
    w.addProperty("cidName", Handlers.genreName(st, num(body, "cid")));
    w.addProperty("cover", str(body, "cover"));
    w.addProperty("coverTempId", num(body, "coverTempId"));
    w.addProperty("email", str(body, "email"));
    w.addProperty("summary", str(body, "summary"));
    w.addProperty("targetReader", num(body, "targetReader"));
    w.add("tagIds", body.has("tagIds") && body.get("tagIds").isJsonArray() ? body.get("tagIds") : new com.google.gson.JsonArray());
    w.addProperty("updateTime", Handlers.now());
  }

  /** AuthorWorks.Item of a work, with its counts computed from the chapters and the shelves. */
  static JsonObject workItem(Request r, BackendState st, Author a, JsonObject w) {
    int bookId = num(w, "bookId");
    JsonObject item = Handlers.pick(w, "bookId", "bookName", "auditState", "auditFailCause", "state", "stateName",
        "createAt", "online", "targetReader", "cid", "cidName", "summary", "email", "signApplyMaxAmount",
        "signApplyRemark", "signApplyState", "contractSignState", "applyContractNum", "endState", "coverTempId");
    item.addProperty("authorId", a.id());
    item.addProperty("cover", url(r, str(w, "cover")));
    item.addProperty("updateTime", w.has("updateTime") ? w.get("updateTime").getAsLong() : w.get("createAt").getAsLong());
    List<JsonObject> tags = new ArrayList<>();
    for (JsonElement id : w.has("tagIds") ? w.getAsJsonArray("tagIds") : new com.google.gson.JsonArray()) {
      JsonObject t = Handlers.byId(st.list("tags"), "id", id.getAsInt());
      tags.add(obj("id", id.getAsInt(), "tagName", t == null ? "" : str(t, "tagName"), "selected", true));
    }
    item.add("bookTags", Handlers.arr(tags));
    int favorites = 0;
    for (User u : st.users.values()) {
      favorites += u.shelf.containsKey(bookId) ? 1 : 0;
    }
    JsonObject book = st.book(bookId);
    item.addProperty("favorites", favorites);
    item.addProperty("nowReadCount", book == null ? "0" : String.valueOf(Handlers.reads(st, book)));
    item.addProperty("score", book == null ? "" : str(book, "score"));
    item.addProperty("chapterSize", a.chapters.getOrDefault(bookId, new ArrayList<>()).size());
    item.addProperty("wordSize", wordSize(a, bookId));
    int chars = 0;
    for (JsonObject c : a.chapters.getOrDefault(bookId, new ArrayList<>())) {
      chars += str(c, "content").length();
    }
    item.addProperty("txtSize", chars);
    for (JsonObject c : Handlers.objects(st.list("contests"))) {
      if (num(c, "mark") == num(w, "activityMark")) {
        item.add("activityInfo", Handlers.pick(c, "activityDesc", "activityName", "award", "mark"));
      }
    }
    return item;
  }

  static Reply saveWay(Request r, Author a, int type, boolean add) {
    if (type < 1 || type > 3) {
      return fail(BAD_REQUEST, "No such withdraw way");
    }
    JsonObject body = r.json();
    JsonObject card = body.has("withdrawalWayBankCard") && body.get("withdrawalWayBankCard").isJsonObject()
        ? body.getAsJsonObject("withdrawalWayBankCard") : null;
    if (type == 3 ? card == null || str(card, "bankAccount").trim().isEmpty() : str(body, "account").trim().isEmpty()) {
      return fail(BAD_REQUEST, "Please fill in the account");
    }
    if (!add && !a.withdrawWays.containsKey(type)) {
      return fail(NOT_FOUND, "This withdraw way was not added");
    }
    JsonObject way = obj("id", type, "wayType", type, "authorId", a.id(), "added", true,
        "selected", a.withdrawWays.isEmpty() || a.withdrawWays.containsKey(type) && a.withdrawWays.get(type).get("selected").getAsBoolean(),
        "account", type == 3 ? str(card, "bankAccount") : str(body, "account"),
        "accountName", type == 3 ? (str(card, "firstName") + " " + str(card, "lastName")).trim() : str(body, "accountName"),
        "createAt", Handlers.now());
    if (card != null) {
      way.add("wayBankCard", Handlers.pick(card, "bankAccount", "bankAddress", "bankCity", "bankCountry", "bankName",
          "bankProvince", "bankUserName", "branchCode", "firstName", "lastName", "postalCode", "swiftCode"));
    }
    a.withdrawWays.put(type, way);
    return ok(true);
  }

  /** The seed's contests with their times and status (1 running, 2 ended, 0 not started). */
  static List<JsonObject> contests(Request r, BackendState st) {
    List<JsonObject> out = new ArrayList<>();
    long now = Handlers.now();
    for (JsonObject c : Handlers.objects(st.list("contests"))) {
      long start = st.startedAt + num(c, "startDays") * Handlers.DAY;
      long end = st.startedAt + num(c, "endDays") * Handlers.DAY;
      JsonObject o = Handlers.pick(c, "activityDesc", "activityName", "award", "mark", "online", "postUrl", "priority");
      o.addProperty("bigPostImg", url(r, str(c, "bigPostImg")));
      o.addProperty("postImg", url(r, str(c, "postImg")));
      o.addProperty("startTime", start);
      o.addProperty("endTime", end);
      o.addProperty("status", now < start ? 0 : now <= end ? 1 : 2);
      out.add(o);
    }
    return out;
  }
}
