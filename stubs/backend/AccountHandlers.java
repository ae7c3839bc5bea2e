/*
 * Stand-in for the app's own backend (see BackendServer): account endpoints. Start-up config, guest
 * login by device id, email register / login / reset with mail codes kept in the state (no mail is
 * sent; BackendState.mailCode reads them), third-party login for identities a test handed in,
 * profile, avatar upload, account deletion, inbox switch, pop-ups, banners, recall awards, reports.
 */
package backend;

import static backend.Handlers.BAD_CODE;
import static backend.Handlers.BAD_EMAIL;
import static backend.Handlers.BAD_PASSWORD;
import static backend.Handlers.BAD_REQUEST;
import static backend.Handlers.NOT_FOUND;
import static backend.Handlers.NO_EMAIL;
import static backend.Handlers.WRONG_PASSWORD;
import static backend.Handlers.auth;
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class AccountHandlers {

  private AccountHandlers() {
  }

  static void register(BackendServer s) {
    s.on("init", (r, st) -> {
      JsonObject config = BackendState.copy(st.seed.getAsJsonObject("config"));
      User u = st.user(r);
      JsonObject c = config.getAsJsonObject("config");
      c.addProperty("sign", Handlers.sealText(st.sign, "AES_KEY_PLACEHOLDER"));
      c.addProperty("signedIn", u != null && Handlers.today().equals(u.signDay));
      JsonObject splash = config.getAsJsonObject("splash");
      splash.addProperty("img", url(r, str(splash, "img")));
      return ok(config);
    });
    s.on("guestLogin", (r, st) -> {
      if (r.device == null || r.device.trim().isEmpty()) {
        return fail(BAD_REQUEST, "No device id");
      }
      User u = st.guests.get(r.device);
      boolean fresh = u == null || u.deleted || u.email != null;
      if (fresh) {
        u = newAccount(st);
        u.device = r.device;
        st.guests.put(r.device, u);
      }
      return ok(loginResult(st, u, fresh, fresh ? num(st.seed.getAsJsonObject("newUser"), "bonus") : 0));
    });
    s.on("login", (r, st) -> {
      String email = trim(r.param("email"));
      String password = trim(r.param("password"));
      String code = trim(r.param("emailCode"));
      if (!validEmail(email)) {
        return fail(BAD_EMAIL, "Please enter a valid email address");
      }
      User u = st.byEmail(email);
      if (u == null) {
        return fail(BAD_EMAIL, "This email is not registered");
      }
      if (password.isEmpty() && !code.isEmpty()) {
        if (!code.equals(st.mailCodes.get(email.toLowerCase()))) {
          return fail(BAD_CODE, "The verification code is incorrect");
        }
        st.mailCodes.remove(email.toLowerCase());
      } else if (password.length() < 6) {
        return fail(BAD_PASSWORD, "The password must have at least 6 characters");
      } else if (!password.equals(u.password)) {
        return fail(WRONG_PASSWORD, "Wrong password");
      }
      return ok(loginResult(st, u, false, 0));
    });
    s.on("register", (r, st) -> {
      String email = trim(r.param("email"));
      String password = trim(r.param("password"));
      String code = trim(r.param("emailCode"));
      if (!validEmail(email)) {
        return fail(BAD_EMAIL, "Please enter a valid email address");
      }
      if (st.byEmail(email) != null) {
        return fail(BAD_EMAIL, "This email is already registered");
      }
      if (password.length() < 6 || password.length() > 20) {
        return fail(BAD_PASSWORD, "The password must have 6 to 20 characters");
      }
      if (!code.isEmpty() && !code.equals(st.mailCodes.get(email.toLowerCase()))) {
        return fail(BAD_CODE, "The verification code is incorrect");
      }
      // A guest who registers keeps the guest account (and its balances, shelf and unlocks).
      User u = st.user(r);
      if (u == null || u.email != null) {
        u = newAccount(st);
      } else if (u.device != null) {
        st.guests.remove(u.device);
      }
      u.email = email;
      u.password = password;
      u.emailRegistered = true;
      int award = st.seed.get("registerBonus").getAsInt();
      u.bonus += award;
      return ok(loginResult(st, u, true, award));
    });
    s.on("loginByToken", (r, st) -> {
      String key = trim(r.param("source")) + ":" + trim(r.param("code"));
      JsonObject identity = st.social.get(key);
      if (identity == null) {
        return fail(BAD_REQUEST, "Sign-in could not be verified");
      }
      User u = st.byEmail(str(identity, "email"));
      boolean fresh = u == null;
      if (fresh) {
        u = newAccount(st);
        u.email = str(identity, "email");
        u.nickname = str(identity, "name").isEmpty() ? u.nickname : str(identity, "name");
        u.emailVerified = true;
      }
      return ok(loginResult(st, u, fresh, fresh ? num(st.seed.getAsJsonObject("newUser"), "bonus") : 0));
    });
    s.on("sendResetEmail", (r, st) -> {
      String email = trim(r.param("email"));
      if (!validEmail(email) || st.byEmail(email) == null) {
        return fail(BAD_EMAIL, "This email is not registered");
      }
      st.mailCodes.put(email.toLowerCase(), st.code(6));
      st.report("mail", obj("to", email, "kind", "reset"));
      return ok(null);
    });
    s.on("resetPasswordLogin", (r, st) -> {
      String email = trim(r.param("email"));
      String password = trim(r.param("password"));
      User u = validEmail(email) ? st.byEmail(email) : null;
      if (u == null) {
        return fail(BAD_EMAIL, "This email is not registered");
      }
      if (!trim(r.param("emailCode")).equals(st.mailCodes.get(email.toLowerCase()))) {
        return fail(BAD_CODE, "The verification code is incorrect");
      }
      if (password.length() < 6 || password.length() > 20) {
        return fail(BAD_PASSWORD, "The password must have 6 to 20 characters");
      }
      st.mailCodes.remove(email.toLowerCase());
      u.password = password;
      return ok(loginResult(st, u, false, 0));
    });
    s.on("sendVerifyEmail", auth((r, st, u) -> {
      if (u.email == null || u.email.isEmpty()) {
        return fail(NO_EMAIL, "Please add an email address first");
      }
      String code = st.code(6);
      st.mailCodes.put(u.email.toLowerCase(), code);
      st.report("mail", obj("to", u.email, "kind", "verify", "link", r.baseUrl + "verify/" + u.email + "/" + code));
      return ok(true);
    }));
    // Both names share one path; the reply has the fields of AccountBean and ProfileBean.
    BackendServer.Handler account = auth((r, st, u) -> ok(account(r, st, u)));
    s.on("getAccountInfo", account);
    s.on("getProfile", account);
    s.on("updateProfile", auth((r, st, u) -> {
      String nickname = trim(r.param("nickname"));
      String email = trim(r.param("email"));
      if (nickname.isEmpty()) {
        return fail(BAD_REQUEST, "Please enter a nickname");
      }
      if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
        if (!validEmail(email)) {
          return fail(BAD_EMAIL, "Please enter a valid email address");
        }
        if (st.byEmail(email) != null) {
          return fail(BAD_EMAIL, "This email is already used by another account");
        }
        u.email = email;
        u.emailVerified = false;
      }
      u.nickname = nickname;
      u.avatar = trim(r.param("avatar"));
      u.gender = r.intParam("gender", u.gender);
      u.birthday = trim(r.param("birthday"));
      return ok(null);
    }));
    s.on("uploadImage", auth((r, st, u) -> {
      byte[] image = part(r, "image");
      if (image == null || image.length == 0) {
        return fail(BAD_REQUEST, "No image");
      }
      String name = "u" + u.id + "-" + st.nextId() + ".img";
      st.uploads.put(name, image);
      return ok(obj("fullPath", r.baseUrl + "images/" + name));
    }));
    s.onRaw("images/", (path, base, st) -> {
      byte[] b = st.uploads.get(path);
      return b == null ? null : new BackendServer.RawReply(sniff(b), b);
    });
    // The link of the verification mail: GET verify/<email>/<code> (the code from mailCode).
    s.onRaw("verify/", (path, base, st) -> {
      String[] p = java.net.URLDecoder.decode(path, "UTF-8").split("/", 2);
      User u = st.byEmail(p[0]);
      boolean done = u != null && p.length == 2 && p[1].equals(st.mailCodes.get(p[0].toLowerCase()));
      if (done) {
        u.emailVerified = true;
        st.mailCodes.remove(p[0].toLowerCase());
      }
      return new BackendServer.RawReply("text/plain; charset=utf-8",
          (done ? "Email verified" : "Invalid link").getBytes(StandardCharsets.UTF_8));
    });
    s.on("getUserInfo", auth((r, st, u) -> {
      List<Integer> books = new ArrayList<>();
      for (String key : u.unlocked) {
        int bookId = Integer.parseInt(key.split(":")[0]);
        if (!books.contains(bookId)) {
          books.add(bookId);
        }
      }
      return ok(obj("coin", u.coins, "bonus", u.bonus, "point", 0, "freePassCount", PayHandlers.validPassCards(u, -1).size(),
          "unlockedBooks", books.size()));
    }));
    s.on("deleteAccount", auth((r, st, u) -> {
      u.deleted = true;
      st.tokens.values().removeIf(x -> x == u);
      if (u.device != null) {
        st.guests.remove(u.device);
      }
      return ok(null);
    }));
    s.on("getInboxState", (r, st) -> {
      User u = st.user(r);
      return ok(u == null ? 0 : u.inboxState);
    });
    s.on("updateInboxState", auth((r, st, u) -> {
      u.inboxState = Handlers.intOf(r.param("showInbox"), 0) == 0 ? 0 : 1;
      return ok(null);
    }));
    s.on("getPopWindow", auth((r, st, u) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject p : Handlers.objects(st.list("popups"))) {
        if (num(p, "navCode") == r.intParam("navCode", 0) && u.shownPopups.add(num(p, "id"))) {
          items.add(obj("cmd", str(p, "cmd"), "cover", url(r, str(p, "cover")), "styleCode", num(p, "styleCode")));
        }
      }
      return ok(Handlers.items(items));
    }));
    s.on("getItemList", (r, st) -> ok(banners(r, st, "mine")));
    s.on("getEmailRecalledAward", auth((r, st, u) -> {
      if (u.recallAwards.isEmpty()) {
        return ok(null);
      }
      JsonObject a = u.recallAwards.remove(0);
      int type = num(a, "awardType");
      for (int i = 0; type != 0 && i < num(a, "awardAmount"); i++) {
        PayHandlers.addPassCard(st, u, type == 2 ? num(a, "freePassBookId") : 0, 7, "E-mail award pass card");
      }
      u.bonus += type == 0 ? num(a, "awardAmount") : 0;
      return ok(a);
    }));
    s.on("reportPushClickEvent", (r, st) -> {
      st.report("pushClick", r.json());
      return ok(null);
    });
    s.on("reportSplash", (r, st) -> {
      st.report("splashClick", obj("id", r.param("id")));
      return ok(null);
    });
    s.on("getClientIp", (r, st) -> ok(r.remoteIp));
    s.on("matchWeb2App", (r, st) -> {
      JsonElement uuids = r.json().get("uuids");
      if (uuids != null && uuids.isJsonArray()) {
        for (JsonElement id : uuids.getAsJsonArray()) {
          JsonObject visit = st.landingVisits.remove(id.getAsString());
          if (visit != null) {
            return ok(visit);
          }
        }
      }
      return ok(new JsonObject());
    });
    s.on("reportWeb2AppEvent", (r, st) -> {
      st.report("web2app", r.json());
      return ok(null);
    });
    s.on("shareReport", auth((r, st, u) -> {
      int award = Handlers.today().equals(u.shareDay) ? 0 : st.seed.get("shareBonus").getAsInt();
      u.shareDay = Handlers.today();
      u.bonus += award;
      return ok(obj("awardAmount", award));
    }));
    s.on("submitBody", auth((r, st, u) -> {
      // the welfare page's task reports (H5Presenter): {action, data: the page's task id}
      JsonObject body = r.json();
      if (str(body, "action").isEmpty()) {
        return fail(BAD_REQUEST, "No action");
      }
      u.tasksDone.add(str(body, "action") + (body.has("data") ? ":" + body.get("data").getAsString() : ""));
      return ok(null);
    }));
    s.on("submitFeedback", (r, st) -> {
      User u = st.user(r);
      JsonObject f = r.json();
      f.addProperty("userId", u == null ? 0 : u.id);
      st.report("feedback", f);
      return ok(true);
    });
    s.on("getPreferenceTags", (r, st) -> {
      List<JsonObject> tags = new ArrayList<>();
      for (JsonObject t : Handlers.objects(st.list("tags"))) {
        tags.add(Handlers.pick(t, "id", "tagName"));
      }
      return ok(Handlers.items(tags));
    });
    s.on("getSelectedPreferenceTags", auth((r, st, u) -> ok(obj("tagIdList", u.preferenceTags))));
    s.on("savePreferenceTags", auth((r, st, u) -> {
      JsonElement ids = r.json().get("tagIdList");
      if (ids == null || !ids.isJsonArray()) {
        return fail(BAD_REQUEST, "No tags");
      }
      u.preferenceTags.clear();
      for (JsonElement id : ids.getAsJsonArray()) {
        if (Handlers.byId(st.list("tags"), "id", id.getAsInt()) == null) {
          return fail(NOT_FOUND, "No such tag: " + id);
        }
        u.preferenceTags.add(id.getAsInt());
      }
      return ok(null);
    }));
  }

  /** A new account with the seed's welcome gifts (newUser: coins, bonus, pass cards). */
  static User newAccount(BackendState st) {
    User u = st.newUser();
    JsonObject gift = st.seed.getAsJsonObject("newUser");
    u.coins = num(gift, "coins");
    u.bonus = num(gift, "bonus");
    for (JsonObject card : Handlers.objects(gift.getAsJsonArray("passCards"))) {
      PayHandlers.addPassCard(st, u, num(card, "bookId"), num(card, "days"), str(card, "title"));
    }
    return u;
  }

  static JsonObject loginResult(BackendState st, User u, boolean isRegister, int awardBonus) {
    return obj("userId", u.id, "avatar", u.avatar, "nickname", u.nickname, "awardBonus", awardBonus,
        "isRegister", isRegister, "token", st.login(u));
  }

  /** The fields of AccountBean and of ProfileBean (one path serves both). */
  static JsonObject account(Request r, BackendState st, User u) {
    long now = Handlers.now();
    String today = Handlers.today();
    int todayUnlocks = 0;
    for (JsonObject p : u.purchases) {
      todayUnlocks += today.equals(str(p, "day")) && "unlock".equals(str(p, "kind")) ? 1 : 0;
    }
    return obj("userId", u.id, "avatar", url(r, u.avatar), "nickname", u.nickname, "gender", u.gender,
        "birthday", u.birthday, "email", u.email == null ? "" : u.email,
        "contactEmail", u.email == null ? "" : u.email, "isEmailRegister", u.emailRegistered, "phone", "",
        "vip", u.isVip(now), "vipExpireAt", u.vipExpire, "coinVip", u.coinVipExpire > now, "coinVipExpireAt", u.coinVipExpire,
        "coin", u.coins, "bonus", u.bonus, "freePass", PayHandlers.validPassCards(u, -1).size(),
        "todayTotal", todayUnlocks, "isAuthor", u.author != null,
        "authorId", u.author == null ? 0 : u.author.id(),
        "authorName", u.author == null ? "" : str(u.author.profile, "authorName"));
  }

  static List<JsonObject> banners(Request r, BackendState st, String place) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject b : Handlers.objects(st.list("banners"))) {
      if (place == null || place.equals(str(b, "place"))) {
        out.add(obj("id", num(b, "id"), "title", str(b, "title"), "cover", url(r, str(b, "cover")), "cmd", str(b, "cmd")));
      }
    }
    return out;
  }

  static boolean validEmail(String email) {
    return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  }

  static String trim(String s) {
    return s == null ? "" : s.trim();
  }

  /** The bytes of the named part of a multipart/form-data body, or null. */
  static byte[] part(Request r, String name) {
    int b = r.contentType.indexOf("boundary=");
    if (b < 0) {
      return null;
    }
    byte[] boundary = ("--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
        .getBytes(StandardCharsets.ISO_8859_1);
    String body = new String(r.rawBody, StandardCharsets.ISO_8859_1);
    String sep = new String(boundary, StandardCharsets.ISO_8859_1);
    for (String section : body.split(java.util.regex.Pattern.quote(sep))) {
      int head = section.indexOf("\r\n\r\n");
      if (head > 0 && section.substring(0, head).contains("name=\"" + name + "\"")) {
        String content = section.substring(head + 4);
        content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
        return content.getBytes(StandardCharsets.ISO_8859_1);
      }
    }
    return null;
  }

  static String sniff(byte[] b) {
    if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
      return "image/png";
    }
    return b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg" : "application/octet-stream";
  }
}
