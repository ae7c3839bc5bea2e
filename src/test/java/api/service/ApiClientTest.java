/*
 * Calls the app's real MangaApi service, taken from ApiManager, against a local BackendServer that
 * holds seeded BackendState. One server is started before all tests and stopped after them, so the
 * accounts and shelves it keeps carry over from one test to the next. Each test signs in as a
 * guest and saves the login the way the app does, then checks the server's replies. One test also
 * checks what the server received (the raw query) or kept (the profile), which shows how the app
 * encoded its request.
 */
package api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.library.bean.LibraryItem;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.search.bean.SearchBookBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiClient and MangaApi against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  private static BackendServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // A single server for the whole class, so its state is shared by every test in it.
    server = new BackendServer(BackendState.seeded()).start(BackendServer.configuredPort());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  private static MangaApi api() {
    return ApiManager.getInstance().getService();
  }

  @Test
  public void guestLoginThenShelfKeepsWhatWasAdded() {
    // blockingFirst waits for the first emission, so every call in these tests finishes before the
    // next line runs.
    HttpResponse<LoginResultBean> login = api().guestLogin().blockingFirst();
    assertEquals(0, login.getCode());
    assertNotNull(login.getData().getToken());
    // The login is saved before the shelf calls; without it, they would go out with no account
    // behind them.
    ApiClient.getInstance().saveAccountInfo(login.getData(), false);

    // The book id is read from the server's own seeded list, so the test follows whatever books
    // the seed holds.
    int bookId = BackendState.current().list("books").get(0).getAsJsonObject().get("bookId").getAsInt();
    JsonObject body = new JsonObject();
    body.addProperty("bookId", bookId);
    assertEquals(0, api().addToLibrary(body).blockingFirst().getCode());

    LibraryData library = api().getLibrary().blockingFirst().getData();
    boolean listed = false;
    for (LibraryItem item : library.getItems()) {
      // The flags are ORed over every item, so the book passes at any place on the shelf and among
      // books an earlier test may have added.
      listed |= item.bookId == bookId;
    }
    assertTrue(listed);
  }

  @Test
  public void searchTravelsEncryptedAndFiltersByKeyword() {
    String name = BackendState.current().list("books").get(1).getAsJsonObject().get("bookName").getAsString();
    // Takes the first word of the second seeded title as the keyword: a title "Harrow Isle", say,
    // gives "Harrow".
    String keyword = name.split(" ")[0];
    HttpResponse<CommonBeanWrapper<SearchBookBean>> found = api().searchBooks(keyword, 0, 20, 0).blockingFirst();
    assertEquals(0, found.getCode());
    // The server saw the query string only as lowercase hex, so the search parameters were
    // encrypted before they left the app.
    assertTrue(server.lastRawQuery.matches("[0-9a-f]+"));
    assertFalse(found.getData().items.isEmpty());
    for (SearchBookBean book : found.getData().items) {
      assertTrue(book.getBookName().toLowerCase().contains(keyword.toLowerCase()));
    }
    // A keyword that matches no title still gets a reply with data, and its item list is empty.
    assertTrue(api().searchBooks("zzzz-no-such-book", 0, 20, 0).blockingFirst().getData().items.isEmpty());
  }

  @Test
  public void jsonPostKeepsPlusAndPercentEscapesVerbatim() {
    HttpResponse<LoginResultBean> login = api().guestLogin().blockingFirst();
    ApiClient.getInstance().saveAccountInfo(login.getData(), false);

    // A plus sign and a percent escape would change if the JSON body were form- or URL-decoded on
    // either side; the read-back below requires them to come through unchanged.
    String nickname = "a+b %41 c";
    JsonObject body = new JsonObject();
    body.addProperty("nickname", nickname);
    assertEquals(0, api().updateProfile(body).blockingFirst().getCode());

    HttpResponse<ProfileBean> profile = api().getProfile().blockingFirst();
    assertEquals(0, profile.getCode());
    assertEquals(nickname, profile.getData().getNickname());
  }
}
