/*
 * Stand-in for the app's own backend (see BackendServer): discover endpoints. Tabs and their
 * sections, homepages with columns (books, reading lists, genres), rankings, genres and tags,
 * completed books, reading lists, first-login recommendations and search (hints, results filtered
 * by the keyword, hot searches ranked by what searches found). All lists come from the seed's
 * catalogue sorted and filtered per request; shelf flags come from the caller's account.
 */
package backend;

import static backend.Handlers.NOT_FOUND;
import static backend.Handlers.fail;
import static backend.Handlers.num;
import static backend.Handlers.obj;
import static backend.Handlers.ok;
import static backend.Handlers.str;
import static backend.Handlers.url;

import backend.BackendServer.Request;
import backend.BackendState.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class DiscoverHandlers {

  private DiscoverHandlers() {
  }

  static void register(BackendServer s) {
    s.on("getDiscoverTabs", (r, st) -> {
      List<JsonObject> tabs = new ArrayList<>();
      for (JsonObject t : Handlers.objects(st.list("discoverTabs"))) {
        tabs.add(Handlers.pick(t, "typeId", "typeName"));
      }
      return ok(tabs);
    });
    s.on("getDiscoverIndex", (r, st) -> {
      JsonObject tab = Handlers.byId(st.list("discoverTabs"), "typeId", r.intParam("typeId", 0));
      List<JsonObject> groups = new ArrayList<>();
      if (tab != null) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject sec : Handlers.objects(tab.getAsJsonArray("sections"))) {
          List<JsonObject> books = Handlers.page(sectionBooks(st, tab, sec), 0, 2);
          sections.add(obj("typeId", num(sec, "typeId"), "typeName", str(sec, "typeName"), "banners", new ArrayList<>(),
              "items", Handlers.views(r, st, st.user(r), books, Handlers.DISCOVER_ITEM)));
        }
        groups.add(obj("banners", bannersById(r, st, tab), "items", sections));
      }
      return ok(obj("items", groups));
    });
    s.on("getTypeBooks", (r, st) -> {
      JsonObject tab = Handlers.byId(st.list("discoverTabs"), "typeId", r.intParam("typeId", 0));
      JsonObject sec = tab == null ? null : Handlers.byId(tab.getAsJsonArray("sections"), "typeId", r.intParam("innerTypeId", 0));
      if (sec == null) {
        return fail(NOT_FOUND, "No such section");
      }
      List<JsonObject> books = Handlers.page(sectionBooks(st, tab, sec), r.intParam("offset", 0), r.intParam("limit", 10));
      return ok(Handlers.items(Handlers.views(r, st, st.user(r), books, Handlers.DISCOVER_ITEM)));
    });
    // One path, three names: CommonBeanWrapper<CategoryTagBean>, <GenresTagBean> and GenresTagsModel.
    BackendServer.Handler genreTags = (r, st) -> ok(Handlers.items(genresAndTags(r, st)));
    s.on("getCategoryTags", genreTags);
    s.on("getGenreTags", genreTags);
    s.on("getGenres", genreTags);
    s.on("getGenreTagsList", genreTags);
    s.on("getReadFree", (r, st) -> {
      User u = st.user(r);
      List<JsonObject> limited = new ArrayList<>();
      List<JsonObject> free = new ArrayList<>();
      long until = 0;
      for (JsonObject b : Handlers.books(st)) {
        JsonObject item = obj("bookId", num(b, "bookId"), "bookName", str(b, "bookName"), "cover", url(r, str(b, "cover")),
            "intro", str(b, "intro"), "score", str(b, "score"), "onLibrary", u != null && u.shelf.containsKey(num(b, "bookId")));
        boolean allFree = true;
        for (int n = 1; n <= b.getAsJsonArray("chapters").size(); n++) {
          allFree &= ReaderHandlers.cost(b, n) == 0;
        }
        if (Handlers.freeUntil(st, b) > Handlers.now()) {
          limited.add(item);
          until = Math.max(until, Handlers.freeUntil(st, b));
        } else if (allFree) {
          free.add(item);
        }
      }
      return ok(obj("limitFreeBookList", limited, "freeBookList", free, "freeExpiredTime", until / 1000));
    });
    s.on("getClassifyBooks", (r, st) -> {
      List<JsonObject> books = Handlers.sorted(st, byGenreOrTag(st, r.intParam("cid", 0), r.intParam("type", 0)), "reads");
      books = Handlers.page(books, r.intParam("offset", 0), r.intParam("limit", 10));
      return ok(Handlers.items(Handlers.views(r, st, st.user(r), books, Handlers.DISCOVER_ITEM)));
    });
    s.on("getCategoryBooks", (r, st) -> {
      st.report("categoryClick", obj("cid", r.param("cid"), "type", r.param("type")));
      return ok(null);
    });
    s.on("getBannerDetail", (r, st) -> {
      if (Handlers.byId(st.list("banners"), "id", r.intParam("id", 0)) == null) {
        return fail(NOT_FOUND, "No such banner");
      }
      st.report("bannerClick", obj("id", r.param("id")));
      return ok(null);
    });
    s.on("getBookList", (r, st) -> {
      int cid = r.intParam("cid", 0);
      List<JsonObject> completed = new ArrayList<>();
      for (JsonObject b : cid == 0 ? Handlers.books(st) : byGenreOrTag(st, cid, r.intParam("type", 1))) {
        if (num(b, "state") == 0) {
          completed.add(b);
        }
      }
      List<JsonObject> books = Handlers.sorted(st, completed, r.intParam("field", 0) == 1 ? "reads" : "score");
      books = Handlers.page(books, r.intParam("offset", 0), r.intParam("limit", 10));
      return ok(Handlers.items(Handlers.views(r, st, st.user(r), books, "bookId", "bookName", "authorName", "cover",
          "intro", "score", "nowReadCount", "typesString")));
    });
    s.on("getSpecialList", (r, st) -> {
      List<JsonObject> lists = new ArrayList<>();
      for (JsonObject l : Handlers.objects(st.list("readingLists"))) {
        lists.add(topic(r, l));
      }
      return ok(Handlers.page(lists, r.intParam("offset", 0), r.intParam("limit", 10)));
    });
    s.on("getTopicBooks", (r, st) -> {
      JsonObject list = Handlers.byId(st.list("readingLists"), "id", r.intParam("topicId", 0));
      if (list == null) {
        return fail(NOT_FOUND, "No such reading list");
      }
      List<JsonObject> books = Handlers.page(booksOf(st, list.getAsJsonArray("bookIds")), r.intParam("offset", 0),
          r.intParam("limit", 10));
      return ok(Handlers.views(r, st, st.user(r), books, "authorName", "bookId", "bookName", "cover", "hotCount",
          "intro", "nowReadCount", "onLibrary", "score", "state", "stateName", "type", "types", "watchCount"));
    });
    s.on("getRecommend", (r, st) -> {
      User u = st.user(r);
      List<JsonObject> books = Handlers.sorted(st, Handlers.books(st), "score");
      if (u != null) {
        books.sort(Comparator.comparingInt(b -> -LibraryHandlers.preferenceHits(u, b)));
      }
      return ok(Handlers.items(Handlers.views(r, st, u, books, Handlers.DISCOVER_ITEM)));
    });
    s.on("getDiscoverHomepages", (r, st) -> {
      List<JsonObject> pages = new ArrayList<>();
      for (JsonObject h : Handlers.objects(st.list("homepages"))) {
        pages.add(Handlers.pick(h, "homepageCode", "homepageName"));
      }
      return ok(pages);
    });
    s.on("requestDiscoverColumns", (r, st) -> {
      JsonObject home = Handlers.byId(st.list("homepages"), "homepageCode", r.intParam("homePageCode", 0));
      if (home == null) {
        return fail(NOT_FOUND, "No such homepage");
      }
      List<JsonObject> columns = new ArrayList<>();
      for (JsonObject c : Handlers.objects(home.getAsJsonArray("columns"))) {
        columns.add(column(home, c));
      }
      return ok(obj("banners", bannersById(r, st, home), "list", columns));
    });
    s.on("queryColumnDetails", (r, st) -> {
      JsonObject home = Handlers.byId(st.list("homepages"), "homepageCode", r.intParam("homepageCode", 0));
      JsonObject c = home == null ? null : Handlers.byId(home.getAsJsonArray("columns"), "placeCode", r.intParam("placeCode", 0));
      if (c == null) {
        return fail(NOT_FOUND, "No such column");
      }
      JsonObject d = column(home, c);
      List<JsonObject> books = Handlers.page(columnBooks(st, c), 0, 6);
      List<JsonObject> topics = new ArrayList<>();
      List<JsonObject> genres = new ArrayList<>();
      int type = num(c, "columnType");
      for (JsonObject l : type == 2 ? Handlers.objects(st.list("readingLists")) : new ArrayList<JsonObject>()) {
        topics.add(topic(r, l));
      }
      for (JsonObject g : type == 3 ? Handlers.objects(st.list("genres")) : new ArrayList<JsonObject>()) {
        genres.add(obj("cid", num(g, "cid"), "cover", url(r, str(g, "cover")), "name", str(g, "name"), "type", 1));
      }
      d.addProperty("offset", (double) books.size());
      d.add("bannerBeans", Handlers.arr(bannersById(r, st, home)));
      d.add("bookInfoItems", Handlers.arr(type == 1 ? Handlers.views(r, st, st.user(r), books, Handlers.INNER_ITEM)
          : new ArrayList<>()));
      d.add("topicList", Handlers.arr(topics));
      d.add("genresList", Handlers.arr(genres));
      return ok(d);
    });
    s.on("getColumnBooks", (r, st) -> {
      JsonObject home = Handlers.byId(st.list("homepages"), "homepageCode", r.intParam("homepageCode", 0));
      JsonObject c = home == null ? null : Handlers.byId(home.getAsJsonArray("columns"), "placeCode", r.intParam("placeCode", 0));
      if (c == null) {
        return fail(NOT_FOUND, "No such column");
      }
      int from = r.intParam("offset", 0);
      List<JsonObject> books = Handlers.page(columnBooks(st, c), from, r.intParam("limit", 30));
      return ok(obj("bookInfoItems", Handlers.views(r, st, st.user(r), books, "bookId", "bookName", "authorName",
          "category", "cover", "intro", "nowReadCount", "score", "state"), "offset", (double) (from + books.size())));
    });
    s.on("getSearchHot", (r, st) -> ok(obj("items", searchColumn(r, st, "Hot Searches", hot(st)))));
    s.on("getSearchRecommend", (r, st) -> {
      List<JsonObject> hot = hot(st);
      List<JsonObject> others = new ArrayList<>();
      for (JsonObject b : Handlers.sorted(st, Handlers.books(st), "score")) {
        if (!hot.contains(b)) {
          others.add(b);
        }
      }
      return ok(obj("items", searchColumn(r, st, "Recommended", others.isEmpty() ? hot : others)));
    });
    s.on("getSearchHint", (r, st) -> {
      String kw = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase(Locale.ROOT);
      List<JsonObject> hints = new ArrayList<>();
      if (!kw.isEmpty()) {
        for (JsonObject g : Handlers.objects(st.list("genres"))) {
          addHint(hints, str(g, "name"), kw, 1);
        }
        for (JsonObject t : Handlers.objects(st.list("tags"))) {
          addHint(hints, str(t, "tagName"), kw, 2);
        }
        for (JsonObject b : Handlers.books(st)) {
          addHint(hints, str(b, "bookName"), kw, 3);
        }
        for (JsonObject a : Handlers.objects(st.list("authors"))) {
          addHint(hints, str(a, "authorName"), kw, 0);
        }
      }
      return ok(Handlers.items(hints));
    });
    s.on("searchBooks", (r, st) -> {
      List<JsonObject> found = search(st, r.param("keyword"), r.intParam("type", 0));
      int offset = r.intParam("offset", 0);
      if (offset == 0) {
        for (JsonObject b : found) {
          st.searchHits.merge(num(b, "bookId"), 1, Integer::sum);
        }
      }
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject b : Handlers.page(found, offset, r.intParam("limit", 20))) {
        JsonObject v = Handlers.pick(Handlers.bookView(r, st, st.user(r), b), "bookId", "bookName", "cover", "intro",
            "stateName", "nowReadCount", "types");
        List<JsonObject> tags = new ArrayList<>();
        for (String t : Handlers.tagNames(st, b)) {
          tags.add(obj("tagName", t));
        }
        v.add("tags", Handlers.arr(tags));
        items.add(v);
      }
      return ok(Handlers.items(items));
    });
  }

  /**
   * The books a search finds. A leading "#" or types 1, 2 and 4 search genre and tag names; the
   * other types search titles and author names. Case does not matter.
   */
  static List<JsonObject> search(BackendState st, String keyword, int type) {
    String kw = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
    boolean labels = kw.startsWith("#") || type == 1 || type == 2 || type == 4;
    kw = kw.replaceFirst("^#", "").trim();
    List<JsonObject> out = new ArrayList<>();
    if (kw.isEmpty()) {
      return out;
    }
    for (JsonObject b : Handlers.sorted(st, Handlers.books(st), "reads")) {
      List<String> names = new ArrayList<>();
      if (labels) {
        names.add(Handlers.genreName(st, num(b, "cid")));
        names.addAll(Handlers.tagNames(st, b));
      } else {
        names.add(str(b, "bookName"));
        JsonObject a = Handlers.author(st, num(b, "authorId"));
        names.add(a == null ? "" : str(a, "authorName"));
      }
      for (String n : names) {
        if (n.toLowerCase(Locale.ROOT).contains(kw)) {
          out.add(b);
          break;
        }
      }
    }
    return out;
  }

  static void addHint(List<JsonObject> hints, String name, String kw, int type) {
    if (name.toLowerCase(Locale.ROOT).contains(kw)) {
      hints.add(obj("keyWord", name, "type", type));
    }
  }

  /** The seed's hot-search books, ranked by how often searches found them. */
  static List<JsonObject> hot(BackendState st) {
    List<JsonObject> out = booksOf(st, st.list("hotSearch"));
    List<JsonObject> seedOrder = new ArrayList<>(out);
    out.sort(Comparator.comparingInt((JsonObject b) -> -st.searchHits.getOrDefault(num(b, "bookId"), 0))
        .thenComparingInt(seedOrder::indexOf));
    return out;
  }

  static JsonObject searchColumn(Request r, BackendState st, String name, List<JsonObject> books) {
    return obj("name", name, "columnType", 1, "layoutType", 0, "placeCode", 0, "homepageCode", 0,
        "offset", (double) books.size(), "banners", new ArrayList<>(), "topicList", new ArrayList<>(),
        "genresList", new ArrayList<>(), "bookInfoItems", Handlers.views(r, st, st.user(r), books, Handlers.INNER_ITEM));
  }

  static List<JsonObject> genresAndTags(Request r, BackendState st) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject g : Handlers.objects(st.list("genres"))) {
      out.add(obj("cid", num(g, "cid"), "name", str(g, "name"), "cover", url(r, str(g, "cover")), "type", 1,
          "isChoose", false));
    }
    for (JsonObject t : Handlers.objects(st.list("tags"))) {
      out.add(obj("cid", num(t, "id"), "name", str(t, "tagName"), "cover", "", "type", 2, "isChoose", false));
    }
    return out;
  }

  /** Books of a genre (type 1) or a tag (type 2, cid is the tag id). */
  static List<JsonObject> byGenreOrTag(BackendState st, int cid, int type) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject b : Handlers.books(st)) {
      boolean tagged = false;
      for (JsonElement id : b.getAsJsonArray("tagIds")) {
        tagged |= id.getAsInt() == cid;
      }
      if (type == 2 ? tagged : num(b, "cid") == cid) {
        out.add(b);
      }
    }
    return out;
  }

  static List<JsonObject> sectionBooks(BackendState st, JsonObject tab, JsonObject sec) {
    List<JsonObject> books = new ArrayList<>();
    for (JsonObject b : Handlers.books(st)) {
      if (num(tab, "audience") == 0 || num(tab, "audience") == num(b, "audience")) {
        books.add(b);
      }
    }
    return Handlers.sorted(st, books, str(sec, "sort"));
  }

  static List<JsonObject> columnBooks(BackendState st, JsonObject column) {
    List<JsonObject> books = new ArrayList<>();
    for (JsonObject b : num(column, "columnType") == 1 ? Handlers.books(st) : new ArrayList<JsonObject>()) {
      if (!"free".equals(str(column, "filter")) || Handlers.freeUntil(st, b) > Handlers.now()) {
        books.add(b);
      }
    }
    return Handlers.sorted(st, books, str(column, "sort"));
  }

  static JsonObject column(JsonObject home, JsonObject c) {
    return obj("name", str(c, "name"), "columnType", num(c, "columnType"), "layoutType", num(c, "layoutType"),
        "placeCode", num(c, "placeCode"), "homepageCode", num(home, "homepageCode"));
  }

  static JsonObject topic(Request r, JsonObject list) {
    return obj("id", num(list, "id"), "name", str(list, "name"), "cover", url(r, str(list, "cover")), "desc",
        str(list, "desc"));
  }

  static List<JsonObject> bannersById(Request r, BackendState st, JsonObject owner) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject b : AccountHandlers.banners(r, st, null)) {
      for (JsonElement id : owner.getAsJsonArray("banners")) {
        if (id.getAsInt() == num(b, "id")) {
          out.add(b);
        }
      }
    }
    return out;
  }

  static List<JsonObject> booksOf(BackendState st, com.google.gson.JsonArray ids) {
    List<JsonObject> out = new ArrayList<>();
    List<JsonObject> onSale = Handlers.books(st);
    for (JsonElement id : ids) {
      JsonObject b = st.book(id.getAsInt());
      if (b != null && onSale.contains(b)) {
        out.add(b);
      }
    }
    return out;
  }
}
