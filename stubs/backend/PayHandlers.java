/*
 * Stand-in for the app's own backend (see BackendServer): payment endpoints. Coin and VIP products,
 * orders (always made unpaid; only a test's own BackendState.payOrder marks one paid and credits
 * it), the web payment pages of the Patrick and SpongeBob channels (pay/<orderNo>: they show the
 * order, they take no payment), VIP daily coins, pass cards and their history, redeem codes and the
 * purchase history.
 */
package backend;

import static backend.Handlers.BAD_REQUEST;
import static backend.Handlers.NOT_FOUND;
import static backend.Handlers.auth;
import static backend.Handlers.fail;
import static backend.Handlers.num;
import static backend.Handlers.obj;
import static backend.Handlers.ok;
import static backend.Handlers.str;

import backend.BackendState.User;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PayHandlers {

  private PayHandlers() {
  }

  static void register(BackendServer s) {
    s.on("getProductList", auth((r, st, u) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject p : Handlers.objects(st.list("coinProducts"))) {
        items.add(Handlers.pick(p, "productId", "type", "typeName", "price"));
      }
      return ok(obj("items", items, "isFirstBuy", !paidCoinOrder(st, u)));
    }));
    s.on("getMembershipProducts", (r, st) -> {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject p : Handlers.objects(st.list("vipProducts"))) {
        JsonObject v = Handlers.pick(p, "productId", "type", "typeName", "price");
        v.addProperty("onceCoinValue", String.valueOf(num(p, "onceCoins")));
        items.add(v);
      }
      return ok(Handlers.items(items));
    });
    s.on("createOrder", auth((r, st, u) -> {
      JsonObject product = product(st, r.param("vo"));
      if (product == null) {
        return fail(NOT_FOUND, "No such product");
      }
      String orderNo = "M" + Handlers.today().replace("-", "") + String.format("%05d", st.nextId());
      u.orders.add(obj("orderNo", orderNo, "productId", str(product, "productId"), "price", str(product, "price"),
          "chargeType", r.intParam("chargeType", 0), "productType", r.intParam("productType", 0),
          "paymentType", r.intParam("paymentType", 0), "channel", r.intParam("bikiniBottomType", 0), "state", 0,
          "createTime", Handlers.now()));
      return ok(orderNo);
    }));
    s.on("getPatrickUrl", auth((r, st, u) -> payUrl(r, u)));
    s.on("getSpongeBobUrl", auth((r, st, u) -> payUrl(r, u)));
    s.on("verifyPatrick", auth((r, st, u) -> {
      JsonObject o = order(u, r.param("orderId"));
      return o == null ? fail(NOT_FOUND, "No such order") : ok(num(o, "state") == 1);
    }));
    s.on("getOrderState", auth((r, st, u) -> {
      JsonObject o = order(u, r.param("orderNo"));
      return o == null ? fail(NOT_FOUND, "No such order") : ok(num(o, "state"));
    }));
    s.onRaw("pay/", (path, base, st) -> {
      for (User u : st.users.values()) {
        JsonObject o = order(u, path);
        if (o != null) {
          String html = "<html><body><h3>Order " + str(o, "orderNo") + "</h3><p>" + str(o, "productId") + " "
              + str(o, "price") + "</p><p>" + (num(o, "state") == 1 ? "Paid" : "Awaiting payment") + "</p></body></html>";
          return new BackendServer.RawReply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
      }
      return null;
    });
    s.on("getPaymentInfo", (r, st) -> ok(BackendState.copy(st.seed.getAsJsonObject("payment"))));
    s.on("getBookProduct", (r, st) -> {
      JsonObject p = product(st, st.seed.get("readerProduct").getAsString());
      JsonObject v = Handlers.pick(p, "productId", "type", "typeName", "price");
      v.addProperty("baseCoins", num(p, "coins"));
      v.addProperty("handselCoins", String.valueOf(num(p, "bonus")));
      v.addProperty("bonusValue", num(p, "bonus"));
      return ok(v);
    });
    s.on("getVipDayCoins", auth((r, st, u) -> {
      int coins = 0;
      if (u.isVip(Handlers.now()) && !Handlers.today().equals(u.vipCoinsDay)) {
        coins = num(product(st, u.vipProductId), "dayCoins");
        u.coins += coins;
        u.vipCoinsDay = Handlers.today();
        u.purchases.add(obj("kind", "vip", "title", "VIP daily coins", "coin", coins, "bonus", 0,
            "createTime", Handlers.now(), "day", Handlers.today()));
      }
      return ok(obj("coinsValue", coins));
    }));
    s.on("getPurchaseHistory", auth((r, st, u) -> {
      List<JsonObject> all = new ArrayList<>();
      for (JsonObject p : u.purchases) {
        JsonObject item = Handlers.pick(p, "kind", "title", "detail", "coin", "bonus", "createTime");
        for (JsonObject o : u.orders) {
          if (o.get("orderNo").equals(p.get("detail"))) {
            item.add("price", o.get("price"));
          }
        }
        all.add(item);
      }
      Collections.reverse(all);
      return ok(Handlers.items(Handlers.page(all, r.intParam("offset", 0), r.intParam("limit", 20))));
    }));
    s.on("getPassCardHistory", auth((r, st, u) -> {
      int type = r.intParam("type", 0);
      long now = Handlers.now();
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject c : u.passCards) {
        boolean used = c.get("useTime").getAsLong() > 0;
        boolean expired = !used && c.get("expireTime").getAsLong() <= now;
        if (type == 0 || type == 1 && used || type == 2 && expired) {
          out.add(Handlers.pick(c, "type", "title", "detail", "createTime", "useTime", "expireTime"));
        }
      }
      Collections.reverse(out);
      return ok(Handlers.page(out, r.intParam("offset", 0), r.intParam("limit", 20)));
    }));
    s.on("postRequest", auth((r, st, u) -> {
      String code = r.param("code");
      JsonObject c = null;
      for (JsonObject x : Handlers.objects(st.list("redeemCodes"))) {
        c = str(x, "code").equals(code) ? x : c;
      }
      if (c == null) {
        return fail(NOT_FOUND, "This code is not valid");
      }
      if (!u.redeemed.add(code)) {
        return fail(BAD_REQUEST, "You have already used this code");
      }
      u.bonus += num(c, "bonus");
      return ok(obj("bonus", num(c, "bonus")));
    }));
  }

  static BackendServer.Reply payUrl(BackendServer.Request r, User u) {
    JsonObject o = order(u, r.param("orderId"));
    if (o == null) {
      return fail(NOT_FOUND, "No such order");
    }
    return num(o, "state") == 1 ? fail(BAD_REQUEST, "This order is already paid") : ok(r.baseUrl + "pay/" + str(o, "orderNo"));
  }

  static JsonObject order(User u, String orderNo) {
    for (JsonObject o : u.orders) {
      if (str(o, "orderNo").equals(orderNo)) {
        return o;
      }
    }
    return null;
  }

  static JsonObject product(BackendState st, String productId) {
    for (String list : new String[] {"coinProducts", "vipProducts"}) {
      for (JsonObject p : Handlers.objects(st.list(list))) {
        if (str(p, "productId").equals(productId)) {
          return p;
        }
      }
    }
    return null;
  }

  static boolean paidCoinOrder(BackendState st, User u) {
    for (JsonObject o : u.orders) {
      JsonObject p = product(st, str(o, "productId"));
      if (num(o, "state") == 1 && p != null && !p.has("days")) {
        return true;
      }
    }
    return false;
  }

  /** Pays the order (the tests' BackendState.payOrder): credits coins and bonus, or VIP days and coins. */
  static void credit(BackendState st, User u, JsonObject order) {
    JsonObject p = product(st, str(order, "productId"));
    long now = Handlers.now();
    if (p.has("days")) {
      u.vipExpire = Math.max(now, u.vipExpire) + num(p, "days") * Handlers.DAY;
      u.vipProductId = str(p, "productId");
      u.coins += num(p, "onceCoins");
      if (num(p, "dayCoins") > 0) {
        u.coinVipExpire = u.vipExpire;
      }
    } else {
      u.bonus += num(p, "bonus") + (paidCoinOrder(st, u) ? 0 : num(p, "firstBuyBonus"));
      u.coins += num(p, "coins");
    }
    order.addProperty("state", 1);
    order.addProperty("paidAt", now);
    u.purchases.add(obj("kind", "order", "title", str(p, "typeName"), "detail", str(order, "orderNo"),
        "coin", num(p, p.has("days") ? "onceCoins" : "coins"), "bonus", num(p, "bonus"), "createTime", now,
        "day", Handlers.today()));
  }

  static void addPassCard(BackendState st, User u, int bookId, int days, String title) {
    JsonObject book = bookId == 0 ? null : st.book(bookId);
    long now = Handlers.now();
    u.passCards.add(obj("id", st.nextId(), "type", bookId == 0 ? 0 : 1, "bookId", bookId, "title", title,
        "detail", book == null ? "Unlocks one chapter of any book" : "Unlocks one chapter of " + str(book, "bookName"),
        "createTime", now, "useTime", 0L, "expireTime", now + days * Handlers.DAY));
  }

  /** Unused, unexpired pass cards: which -1 all, 0 general ones, a book id that book's own. */
  static List<JsonObject> validPassCards(User u, int which) {
    List<JsonObject> out = new ArrayList<>();
    long now = Handlers.now();
    for (JsonObject c : u.passCards) {
      if (c.get("useTime").getAsLong() == 0 && c.get("expireTime").getAsLong() > now
          && (which < 0 || num(c, "bookId") == which)) {
        out.add(c);
      }
    }
    return out;
  }

  /** Uses the book's own pass card, else a general one; false when there is none. */
  static boolean usePassCard(User u, int bookId) {
    List<JsonObject> cards = validPassCards(u, bookId);
    cards.addAll(validPassCards(u, 0));
    if (cards.isEmpty()) {
      return false;
    }
    cards.get(0).addProperty("useTime", Handlers.now());
    return true;
  }
}
