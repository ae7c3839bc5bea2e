/*
 * Stand-in for the app's own backend (see BackendServer): inbox endpoints. Push messages by type and
 * time (the seed's messages and those posted to everyone go to every account, the rest to one
 * account; BackendState.postMessage posts one), and the author studio's station messages (read
 * marks, deletion).
 */
package backend;

import static backend.Handlers.BAD_REQUEST;
import static backend.Handlers.num;
import static backend.Handlers.obj;
import static backend.Handlers.ok;
import static backend.Handlers.str;

import backend.BackendState.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class InboxHandlers {

  private InboxHandlers() {
  }

  static void register(BackendServer s) {
    // The app's web pages (AppConstants.WEB_BASE_URL + "#/<page>"): one plain page that names the page
    // from the link's fragment, which never reaches a server.
    s.onRaw("h5/", (path, base, st) -> new BackendServer.RawReply("text/html; charset=utf-8",
        ("<html><head><title>Manga</title></head><body><h3 id=\"page\"></h3><script>"
            + "document.getElementById('page').textContent = location.hash.replace(/^#\\/?/, '') || 'home';"
            + "</script></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    s.on("getMessageList", (r, st) -> {
      User u = st.user(r);
      int type = r.intParam("pushMessageType", 0);
      long since;
      try {
        since = Long.parseLong(r.param("timeStamp"));
      } catch (NumberFormatException e) {
        since = 0;
      }
      List<JsonObject> all = new ArrayList<>();
      for (JsonObject m : Handlers.objects(st.list("messages"))) {
        JsonObject copy = BackendState.copy(m);
        copy.remove("ageHours");
        copy.addProperty("notifyTime", st.startedAt - num(m, "ageHours") * 3600_000L);
        all.add(copy);
      }
      all.addAll(st.broadcast);
      if (u != null) {
        all.addAll(u.messages);
      }
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject m : all) {
        if (num(m, "pushMessageType") == type && m.get("notifyTime").getAsLong() > since
            && (u == null || !u.deletedMessages.contains(num(m, "id")))) {
          JsonObject item = BackendState.copy(m);
          item.addProperty("cover", Handlers.url(r, str(m, "cover")));
          item.addProperty("hasRead", false);
          item.addProperty("isSelected", false);
          out.add(item);
        }
      }
      out.sort(Comparator.comparingLong((JsonObject m) -> -m.get("notifyTime").getAsLong()));
      return ok(Handlers.items(Handlers.page(out, r.intParam("offset", 0), r.intParam("limit", 100))));
    });
    // The Events tab: the seed's events by priority, each with its dates and status (0 not
    // started, 1 running, 2 ended) from the days the seed gives relative to the server's start.
    s.on("getInboxEvents", (r, st) -> {
      List<JsonObject> out = new ArrayList<>();
      long now = Handlers.now();
      for (JsonObject e : Handlers.objects(st.list("events"))) {
        long start = st.startedAt + num(e, "startDays") * Handlers.DAY;
        long end = st.startedAt + num(e, "endDays") * Handlers.DAY;
        out.add(obj("id", num(e, "id"), "theme", str(e, "theme"), "post_img", Handlers.url(r, str(e, "postImg")),
            "post_url", str(e, "postUrl"), "priority", num(e, "priority"), "startTime", start, "endTime", end,
            "status", now < start ? 0 : now <= end ? 1 : 2));
      }
      out.sort(Comparator.comparingInt((JsonObject e) -> num(e, "priority")));
      return ok(obj("count", out.size(), "items", Handlers.page(out, r.intParam("offset", 0), r.intParam("limit", 20))));
    });
    s.on("getAuthorMessage", AuthorHandlers.author((r, st, u, a) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject m : Handlers.page(a.messages, r.intParam("offset", 0), r.intParam("limit", 100))) {
        JsonObject item = BackendState.copy(m);
        item.addProperty("authorId", (long) a.id());
        item.addProperty("isSelected", false);
        items.add(item);
      }
      return ok(Handlers.items(items));
    }));
    s.on("deleteMessages", AuthorHandlers.author((r, st, u, a) -> {
      Set<Integer> ids = ids(r.json());
      if (ids.isEmpty()) {
        return Handlers.fail(BAD_REQUEST, "No messages chosen");
      }
      a.messages.removeIf(m -> ids.contains(num(m, "id")));
      return ok(true);
    }));
    s.on("updateMessageStatus", AuthorHandlers.author((r, st, u, a) -> {
      Set<Integer> ids = ids(r.json());
      for (JsonObject m : a.messages) {
        if (ids.isEmpty() || ids.contains(num(m, "id"))) {
          m.addProperty("isRead", 1);
        }
      }
      return ok(true);
    }));
  }

  static Set<Integer> ids(JsonObject body) {
    Set<Integer> ids = new HashSet<>();
    JsonElement list = body.get("messageIdList");
    if (list != null && list.isJsonArray()) {
      for (JsonElement e : list.getAsJsonArray()) {
        ids.add(e.getAsInt());
      }
    }
    return ids;
  }

  /** Posts a MessageBean-shaped message to one account, or (userId 0) to every account. */
  static void post(BackendState st, int userId, int type, String title, String content, String link) {
    JsonObject m = obj("id", st.nextId() + 1000, "pushMessageType", type, "notifyTitle", title, "notifyContent", content,
        "cover", "", "link", link == null ? "" : link, "notifyTime", Handlers.now());
    if (userId == 0) {
      st.broadcast.add(m);
    } else {
      st.users.get(userId).messages.add(m);
    }
  }
}
