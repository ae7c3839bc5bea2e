package api.service;

/**
 * Hands out the app's one MangaApi service, created from ApiClient's retrofit on first use.
 */
public class ApiManager {

  private static final ApiManager INSTANCE = new ApiManager();
  private volatile MangaApi service;

  public static ApiManager getInstance() {
    return INSTANCE;
  }

  public MangaApi getService() {
    if (service == null) {
      synchronized (this) {
        if (service == null) {
          service = ApiClient.getInstance().getRetrofit().create(MangaApi.class);
        }
      }
    }
    return service;
  }
}
