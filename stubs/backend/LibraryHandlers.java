/*
 * Stand-in for the app's own backend (see BackendServer): library endpoints. The shelf (what was
 * added comes back, in the order of last reading), reading history and progress, the daily sign
 * state, "guess you like" lists and the continue-reading row.
 */
package backend;

import static backend.Handlers.BAD_REQUEST;
import static backend.Handlers.BOOK_GONE;
import static backend.Handlers.NOT_FOUND;
import static backend.Handlers.auth;
import static backend.Handlers.fail;
import static backend.Handlers.num;
import static backend.Handlers.obj;
import static backend.Handlers.ok;

import backend.BackendServer.Request;
import backend.BackendState.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LibraryHandlers {

  private LibraryHandlers() {
  }

  static void register(BackendServer s) {
    s.on("getLibrary", auth((r, st, u) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject entry : u.shelf.values()) {
        JsonObject book = st.book(num(entry, "bookId"));
        if (book != null) {
          items.add(libraryItem(r, st, u, book, entry));
        }
      }
      items.sort(Comparator.comparingLong((JsonObject i) -> -Math.max(i.get("lastReadTime").getAsLong(),
          u.shelf.get(num(i, "bookId")).get("addedAt").getAsLong())));
      List<JsonObject> banners = AccountHandlers.banners(r, st, "library");
      JsonObject data = obj("items", items);
      if (!banners.isEmpty()) {
        data.add("banner", banners.get(0));
      }
      return ok(data);
    }));
    s.on("addToLibrary", auth((r, st, u) -> {
      int bookId = Handlers.intOf(r.param("bookId"), 0);
      JsonObject book = st.book(bookId);
      if (book == null || !Handlers.books(st).contains(book)) {
        return fail(BOOK_GONE, "This book is no longer available");
      }
      if (!u.shelf.containsKey(bookId)) {
        u.shelf.put(bookId, obj("libraryId", st.nextId(), "bookId", bookId, "addedAt", Handlers.now()));
      }
      return ok(obj("awardAmount", 0));
    }));
    s.on("removeFromLibrary", auth((r, st, u) -> {
      JsonObject body = r.json();
      int removed = 0;
      if (body.has("bookId") && !body.get("bookId").isJsonNull()) {
        removed += u.shelf.remove(Handlers.intOf(body.get("bookId").getAsString(), 0)) == null ? 0 : 1;
      }
      if (body.has("delVOs") && body.get("delVOs").isJsonArray()) {
        for (JsonElement e : body.getAsJsonArray("delVOs")) {
          int libraryId = num(e.getAsJsonObject(), "libraryId");
          int before = u.shelf.size();
          u.shelf.values().removeIf(entry -> num(entry, "libraryId") == libraryId);
          removed += before - u.shelf.size();
        }
      }
      return removed == 0 ? fail(NOT_FOUND, "This book is not in your library") : ok(null);
    }));
    s.on("getDailySignTask", auth((r, st, u) -> {
      String today = LocalDate.now().toString();
      boolean running = today.equals(u.signDay) || LocalDate.now().minusDays(1).toString().equals(u.signDay);
      return ok(obj("continuousSignIn", running ? u.signDays : 0, "signedToday", today.equals(u.signDay)));
    }));
    s.on("getGuessBooks", (r, st) -> {
      User u = st.user(r);
      int type = r.intParam("type", 1);
      List<JsonObject> books;
      if (type == 2) {
        books = Handlers.sorted(st, Handlers.books(st), "score");
      } else {
        books = new ArrayList<>();
        for (JsonObject b : Handlers.sorted(st, Handlers.books(st), "reads")) {
          if (u == null || !u.shelf.containsKey(num(b, "bookId"))) {
            books.add(b);
          }
        }
        if (u != null) {
          books.sort(Comparator.comparingInt(b -> -preferenceHits(u, b)));
        }
      }
      return ok(Handlers.items(Handlers.views(r, st, u, books, "bookId", "bookName", "cover", "intro",
          "nowReadCount", "score", "state", "stateName", "types", "authorName")));
    });
    s.on("getReadHistory", auth((r, st, u) -> {
      List<JsonObject> all = newestFirst(u);
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject h : Handlers.page(all, r.intParam("offset", 0), r.intParam("limit", 20))) {
        JsonObject item = Handlers.pick(h, "id", "bookId", "progress", "percent");
        JsonObject book = Handlers.bookView(r, st, u, st.book(num(h, "bookId")));
        item.add("bookName", book.get("bookName"));
        item.add("cover", book.get("cover"));
        items.add(item);
      }
      return ok(Handlers.items(items));
    }));
    s.on("deleteReadHistory", auth((r, st, u) -> {
      int id = r.intParam("id", 0);
      return u.history.remove(id) == null ? fail(NOT_FOUND, "No such history") : ok(null);
    }));
    s.on("clearReadHistory", auth((r, st, u) -> {
      u.history.clear();
      return ok(null);
    }));
    s.on("getHomeRecommend", (r, st) -> {
      User u = st.user(r);
      List<JsonObject> items = new ArrayList<>();
      List<Integer> seen = new ArrayList<>();
      for (JsonObject h : u == null ? new ArrayList<JsonObject>() : newestFirst(u)) {
        JsonObject book = st.book(num(h, "bookId"));
        if (book != null && items.size() < 3) {
          items.add(homeItem(r, st, u, book, num(h, "progress"), false));
          seen.add(num(book, "bookId"));
        }
      }
      for (JsonObject book : Handlers.sorted(st, Handlers.books(st), "score")) {
        if (items.size() < 3 && !seen.contains(num(book, "bookId"))) {
          items.add(homeItem(r, st, u, book, 0, true));
        }
      }
      return ok(Handlers.items(items));
    });
    s.on("reportRead", (r, st) -> {
      int bookId = r.intParam("bookId", 0);
      if (st.book(bookId) == null) {
        return fail(BAD_REQUEST, "No such book");
      }
      st.reads.merge(bookId, 1, Integer::sum);
      User u = st.user(r);
      if (u != null) {
        touch(u, bookId);
      }
      return ok(null);
    });
    s.on("reportReadProgress", auth((r, st, u) -> {
      int bookId = r.intParam("bookId", 0);
      int chapter = r.intParam("chapter", 0);
      JsonObject book = st.book(bookId);
      if (book == null || chapter < 1 || chapter > book.getAsJsonArray("chapters").size()) {
        return fail(BAD_REQUEST, "No such chapter");
      }
      JsonObject h = touch(u, bookId);
      h.addProperty("progress", chapter);
      h.addProperty("percent", 0.0);
      return ok(obj("bookId", bookId, "progress", chapter));
    }));
  }

  /** The user's history entry of a book, made if missing and moved to the newest place. */
  static JsonObject touch(User u, int bookId) {
    JsonObject h = u.history.remove(bookId);
    if (h == null) {
      h = obj("id", bookId, "bookId", bookId, "progress", 1, "percent", 0.0);
    }
    h.addProperty("readAt", Handlers.now());
    u.history.put(bookId, h);
    return h;
  }

  static List<JsonObject> newestFirst(User u) {
    List<JsonObject> all = new ArrayList<>(u.history.values());
    java.util.Collections.reverse(all);
    return all;
  }

  static int preferenceHits(User u, JsonObject book) {
    int hits = 0;
    for (JsonElement id : book.getAsJsonArray("tagIds")) {
      hits += u.preferenceTags.contains(id.getAsInt()) ? 1 : 0;
    }
    return hits;
  }

  static JsonObject libraryItem(Request r, BackendState st, User u, JsonObject book, JsonObject entry) {
    JsonObject v = Handlers.bookView(r, st, u, book);
    JsonObject h = u.history.get(num(book, "bookId"));
    int total = num(v, "chapterTotal");
    int progress = h == null ? 0 : num(h, "progress");
    JsonObject item = Handlers.pick(v, "bookName", "cover", "bookId", "score", "intro", "types", "type", "state",
        "stateName", "chapterTotal");
    item.addProperty("libraryId", num(entry, "libraryId"));
    item.addProperty("nowReadCount", Handlers.reads(st, book));
    item.addProperty("progress", progress);
    item.addProperty("percent", h == null ? 0.0 : h.get("percent").getAsDouble());
    item.addProperty("lastReadTime", h == null ? 0L : h.get("readAt").getAsLong());
    item.addProperty("updateTime", st.startedAt - num(book, "updatedDays") * Handlers.DAY);
    item.addProperty("hasUpdate", h != null && num(book, "state") != 0 && progress < total);
    item.addProperty("recommend", 0);
    item.addProperty("isSelect", false);
    item.addProperty("isEditMode", false);
    item.addProperty("comicLastChapterPages", 0);
    item.addProperty("margin", 0);
    return item;
  }

  static JsonObject homeItem(Request r, BackendState st, User u, JsonObject book, int chapter, boolean recommend) {
    JsonObject item = Handlers.pick(Handlers.bookView(r, st, u, book), "bookId", "bookName", "cover", "types");
    item.addProperty("chapter", Math.max(chapter, 1));
    item.addProperty("progress", chapter);
    item.addProperty("isRecommend", recommend);
    return item;
  }
}
