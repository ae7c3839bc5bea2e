/*
 * Declares the app's backend HTTP calls as a Retrofit interface, so Retrofit builds the
 * implementation at runtime and each method becomes one GET, POST or multipart request. Relative
 * paths resolve against the base URL of the Retrofit instance that creates the interface. Each
 * @Query, @QueryMap or @Path argument is written into the URL, and each @Body object is serialized
 * by the configured converter. Almost every method returns an RxJava Observable of HttpResponse
 * holding the typed payload; getOrderState and postLike are the only ones that decode a different
 * top-level shape. Because many calls pass several int arguments positionally, the annotation on
 * each parameter, not its Java position, decides which query key a value lands in.
 */
package api.service;

import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.beans.ConfigBean;
import com.teltavik.manga.base.beans.ListModel;
import com.teltavik.manga.base.billing.SkuTypeBean;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.web2App.bean.Web2AppBean;
import com.teltavik.manga.base.web2App.bean.Web2AppUuid;
import com.teltavik.manga.data.bean.AuthorDetail;
import com.teltavik.manga.data.bean.CommResponse;
import com.teltavik.manga.data.bean.ReadFree;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.BookChapterBean;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.ColumnBookInfo;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemV3Bean;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.discover.bean.DiscoverTabBean;
import com.teltavik.manga.page.discover.bean.DiscoverTabNameBean;
import com.teltavik.manga.page.discover.bean.EmailRecalledAward;
import com.teltavik.manga.page.discover.bean.GenresTagsModel;
import com.teltavik.manga.page.discover.completed.bean.BookItemModel;
import com.teltavik.manga.page.discover.readinglist.model.ReadListItemModel;
import com.teltavik.manga.page.discover.readinglist.model.TopicModel;
import com.teltavik.manga.page.genres.bean.GenresTagBean;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.GuessBean;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.main.datasource.PopBean;
import com.teltavik.manga.page.main.datasource.PreferenceTagListModels;
import com.teltavik.manga.page.main.preferences.PreferenceTagsModel;
import com.teltavik.manga.page.mine.bean.AccountBean;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;
import com.teltavik.manga.page.mine.bean.AutoUnlockConfigBean;
import com.teltavik.manga.page.mine.bean.BikiniBottomBean;
import com.teltavik.manga.page.mine.bean.DayCoinsModel;
import com.teltavik.manga.page.mine.bean.InboxEvent;
import com.teltavik.manga.page.mine.bean.IncomeRule;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.mine.bean.OrderStateData;
import com.teltavik.manga.page.mine.bean.ProductData;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.mine.bean.PurchaseHistoryBean;
import com.teltavik.manga.page.mine.bean.VIPInfoListModel;
import com.teltavik.manga.page.newauthor.bean.AccountInfo;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageEdit;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.bean.BookCategoryInfo;
import com.teltavik.manga.page.newauthor.bean.BookTagInfo;
import com.teltavik.manga.page.newauthor.bean.ContractApplyInfo;
import com.teltavik.manga.page.newauthor.bean.ContractApplySend;
import com.teltavik.manga.page.newauthor.bean.ContractConfirmInfo;
import com.teltavik.manga.page.newauthor.bean.ContractUrl;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;
import com.teltavik.manga.page.newauthor.bean.IncomeInfo;
import com.teltavik.manga.page.newauthor.bean.PageInfo;
import com.teltavik.manga.page.newauthor.bean.WithdrawInfo;
import com.teltavik.manga.page.newauthor.bean.WithdrawResultInfo;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;
import com.teltavik.manga.page.newauthor.bean.WorkChapterCount;
import com.teltavik.manga.page.newauthor.bean.WriteContestInfo;
import com.teltavik.manga.page.newauthor.bean.WritingCompetition;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.BookProductBean;
import com.teltavik.manga.page.novel.bean.BookUnlockBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;
import com.teltavik.manga.page.novel.bean.PassCard;
import com.teltavik.manga.page.novel.bean.ReadStatisticBean;
import com.teltavik.manga.page.novel.bean.ReadTaskBean;
import com.teltavik.manga.page.novel.bean.RemoveBean;
import com.teltavik.manga.page.novel.bean.UnlockConsume;
import com.teltavik.manga.page.novel.bean.VideoRewardBean;
import com.teltavik.manga.page.search.bean.SearchBookBean;
import com.teltavik.manga.page.search.bean.SearchHintBean;
import com.teltavik.manga.page.search.bean.SearchHotV2Bean;
import com.teltavik.manga.ui.mine.model.PassCardHistoryModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Backend HTTP endpoints of the app.
 */
public interface MangaApi {

    /**
     * Takes no arguments, so every call asks for the same resource. The List element type tells
     * the converter to read the payload as a JSON array of tabs.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a4ccd3400ea1e9719539fb5192af82719")
    Observable<HttpResponse<List<DiscoverTabBean>>> getDiscoverTabs();

    @GET("d6b627c6ca616d56e1ae71311d2e2afc3a605034ca511a527fede5031303e14b29aa3256f8ac1c3dba076d5e7e8154a9")
    Observable<HttpResponse<BookCategoryInfo>> getBookCategory();

    /**
     * A POST with no parameters, so Retrofit sends an empty request body. It decodes into the same
     * AddBookshelf type as addBookshelfAll, addBookshelfBatch and addToLibrary.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef9646ee9e9ef1e8302e1913cc73002a7932c00be7f7406a92a5726c1f8911f602")
    Observable<HttpResponse<AddBookshelf>> shareReport();

    @GET("3d4ad81b9485c54152087550d4615d6ac015d67bda40b8191425337016545a89")
    Observable<HttpResponse<ReadFree>> getReadFree();

    /**
     * The Web2AppUuid payload is serialized as the JSON body. The Web2AppBean it yields is the
     * same type that reportWeb2AppEvent takes as its body, so a matched result can be passed
     * straight on.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef389224a8a27d4ef001d854b628c79af518a60b4e05f5b5e42fcda3dcbafb1ff4")
    Observable<HttpResponse<Web2AppBean>> matchWeb2App(@Body Web2AppUuid payload);

    /**
     * A primitive int query is always sent, even when it is zero. For example, paymentType 2
     * produces the query string paymentType=2.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef79710aa18d334bb1bcaa52423983905cbce07656bf414fe88283404f17fad5de")
    Observable<HttpResponse<List<SkuTypeBean>>> getSkuTypes(@Query("paymentType") int paymentType);

    /**
     * The JsonObject is sent exactly as the caller built it, so the field names the server expects
     * must be set by the caller. The payload decodes to a single Boolean.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfefe1594ab845ae5052f768967a4afa2684a0415c00751ce9ffb7ef6745b37fbfb5")
    Observable<HttpResponse<Boolean>> verifyPatrick(@Body JsonObject params);

    /**
     * Raw HttpResponse leaves the payload type unspecified, so callers can only rely on the
     * wrapper's own fields. This call takes a body, while clearReadHistory takes no arguments at
     * all.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a3d6e79527cd7027a314b5325712e0e0a9d159d74017d0c2b9904ecb20bcf98da")
    Observable<HttpResponse> deleteReadHistory(@Body JsonObject params);

    /**
     * typeId is always present in the URL because it is a primitive; passing 0 sends typeId=0
     * rather than leaving the key out.
     */
    @GET("3d4ad81b9485c54152087550d4615d6aa840abd4b1b98ea15b1591b9a0e48150")
    Observable<HttpResponse<DiscoverIndexBean>> getDiscoverIndex(@Query("typeId") int typeId);

    /**
     * Parameters are written in annotation order. getTopicBooks(7, 20, 40) requests
     * topicId=7&limit=20&offset=40, and swapping limit and offset still compiles, so positions
     * must be checked by hand.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a1b888e76c2e7936a42b1e7ff0ae549f0a9095c4f19a4d03590fff87cb3cfda52")
    Observable<HttpResponse<List<TopicModel>>> getTopicBooks(@Query("topicId") int topicId,
                                                     @Query("limit") int limit,
                                                     @Query("offset") int offset);

    /**
     * Despite being a POST, bookId travels in the URL query and the body is empty. For example,
     * bookId 5 gives ?bookId=5 with a zero-length body.
     */
    @POST("3d4ad81b9485c54152087550d4615d6ad8cafca77cf84c440d22e2b5a6295bb4e8c56c7800a4830c82a193abb69730a3")
    Observable<HttpResponse<Boolean>> getBonusUnlockState(@Query("bookId") int bookId);

    /**
     * The Java parameter type is sent under the key chargeType. The int values are always present,
     * while a null vo is left out of the URL because Retrofit skips null query values.
     * createOrder(1, 2, "x", 3, 0) sends
     * chargeType=1&productType=2&vo=x&paymentType=3&bikiniBottomType=0.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef963113c256558aba7cc13efec9ef6346")
    Observable<HttpResponse> createOrder(@Query("chargeType") int type,
                                                @Query("productType") int productType,
                                                @Query("vo") String vo,
                                          @Query("paymentType") int paymentType,
                                                @Query("bikiniBottomType") int bikiniBottomType);

    /**
     * No argument selects the account, so the server must identify it from something other than
     * this call's parameters. The empty POST body and raw HttpResponse mean only the wrapper's
     * status can be inspected.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfefcc8be60593f2922ab7c321e445538f146a4bb0b65572faed402c2e5ea52bdc64")
    Observable<HttpResponse> deleteAccount();

    /**
     * Returns the author's messages wrapped in CommonBeanWrapper. deleteMessages and
     * updateMessageStatus act on them through AuthorMessageEdit bodies, not through this type.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc55558a6f11aeb60524f47c0c0d0a95a8")
    Observable<HttpResponse<CommonBeanWrapper<AuthorMessageBean>>> getAuthorMessage(@Body JsonObject params);

    /**
     * Takes no arguments and sends an empty POST body. It shares its result type with
     * addBookshelfBatch, so callers can handle both replies the same way.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfefb38515ef3dde53c0b63c0643b7c7123e8b7c98df6278c5f88f254bd10fb0fd5d")
    Observable<HttpResponse<AddBookshelf>> addBookshelfAll();

    /**
     * The result type is the nested ColumnDetails rather than DiscoverColumnBean itself. The key
     * here is homepageCode, while requestDiscoverColumns uses homePageCode; keys are sent with the
     * exact case written.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a26ee5c03fa990125b058eead673db2e7d1e3cb34edcb80b7cfffd7b34a11b935e03cfd881471c55c3d00a8427169e8b5")
    Observable<HttpResponse<DiscoverColumnBean.ColumnDetails>> queryColumnDetails(@Query("homepageCode") int homepageCode,
                                                                       @Query("placeCode") int placeCode);

    /**
     * Shares LoginResultBean with login, loginByToken, resetPasswordLogin and guestLogin, so every
     * sign-in path can feed the same result handling.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef87ca0e5292e9fba9c50051a37e5a3fdf4de973256dc96adb7b70c17c075b03e6")
    Observable<HttpResponse<LoginResultBean>> register(@Body JsonObject params);

    /**
     * All three ints go into the query of a POST with no body. unlockChapter(12, 3, 1) sends
     * bookId=12&chapter=3&type=1. JsonElement leaves the payload as an untyped tree that the
     * caller must inspect.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a392cab85a8924ff59e6b5f41adf86a19")
    Observable<HttpResponse<JsonElement>> unlockChapter(@Query("bookId") int bookId,
                                                      @Query("chapter") int chapter,
                                                      @Query("type") int type);

    @GET("d6b627c6ca616d56e1ae71311d2e2afc9d7ff4218fa96a90fb884bbaa5b494975010bfcea2cc930eaaadac3e419f59b7")
    Observable<HttpResponse<ContractApplyInfo>> getContractApplyInfo(@Query("bookId") int bookId);

    /**
     * Identical in shape to addBookshelfAll; the only difference on the wire is the path.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfeff29e1c69366970b628e02587a15f2c4c")
    Observable<HttpResponse<AddBookshelf>> addBookshelfBatch();

    /**
     * The int flag is always written, e.g. thirdPartyPayment=0, so the server always receives an
     * explicit value.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefa91d9f0aaa7585909dc98f338f032819")
    Observable<HttpResponse<ProductData>> getProductList(@Query("thirdPartyPayment") int thirdPartyPayment);

    /**
     * cid is an int here, while getCategoryBooks sends cid as a String through a POST, so the two
     * calls are not interchangeable.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a8f4b6ff89207e46f9cb3f62d650fdfd76e4007f8090e23898e77b03ab36dff6f")
    Observable<HttpResponse<CommonBeanWrapper<DiscoverItemBean>>> getClassifyBooks(@Query("cid") int cid,
                                                                            @Query("type") int type,
                                                                            @Query("limit") int limit,
                                                                            @Query("offset") int offset);

    /**
     * The payload decodes into a list of WritingCompetition entries, so the method name says
     * nothing about the shape the caller receives.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afcd905eeccfc35ebeead3864bebf22cead75c77c93e321eb79a364cbc56c04ccbf")
    Observable<HttpResponse<List<WritingCompetition>>> getDiscoverList();

    /**
     * Decodes into the same SearchHotV2Bean as getSearchRecommend, so one renderer can display
     * either reply.
     */
    @GET("3d4ad81b9485c54152087550d4615d6aabb4d208b105a73e61d5cf7ea8c83f65")
    Observable<HttpResponse<SearchHotV2Bean>> getSearchHot();

    /**
     * A generic JSON body-in, JSON-tree-out POST. Neither side is typed, so both the field names
     * and the shape of the reply are the caller's responsibility.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfefe84ac87f748f101510d3f9eecc774e6be358467ade8e20a9096804a5318c2d69")
    Observable<HttpResponse<JsonElement>> postRequest(@Body JsonObject params);

    @GET("b5c8aae7134b700b56ae5f1026fecfeff1f9441c71ae21acfb44a9b5d114703d5c9adf7e8af1ca38cd68b3493c0bb031")
    Observable<HttpResponse<CommonBeanWrapper<ReadTaskBean>>> getReadTasks();

    @GET("3d4ad81b9485c54152087550d4615d6a3b8138686972534a30807eac517cdff21407647cc4a5255b82c4de651b1fcfa7")
    Observable<HttpResponse<GuessBean>> getGuessBooks(@Query("type") int type);

    /**
     * Fetches one book's catalogue as a single bean. getCataloguePreviews instead returns a list
     * and narrows it with minChapter.
     */
    @GET("3d4ad81b9485c54152087550d4615d6ad7e90ebc5e1b39a3763763cafefa729a9b9b2d7454029383f6ad2fd60af691f3")
    Observable<HttpResponse<BookDetailCataloguesBean>> getBookCatalog(@Query("bookId") int bookId);

    /**
     * switchOn is sent as the number given, such as switchOn=1. This state change is made with
     * GET, so the call carries no body.
     */
    @GET("3d4ad81b9485c54152087550d4615d6afb75025ad3dd009b088bd6e0428317e034a68ec9a163fb4015137bc2e0a13890")
    Observable<HttpResponse> switchAutoUnlock(@Query("bookId") int bookId, @Query("switchOn") int switchOn);

    /**
     * homePageCode is a String, so passing null drops the key from the URL instead of sending an
     * empty value.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a26ee5c03fa990125b058eead673db2e79328451d8c48c263a46956311933f22d")
    Observable<HttpResponse<DiscoverColumnBean>> requestDiscoverColumns(@Query("homePageCode") String homePageCode);

    /**
     * The payload is a bare Integer. updateInboxState writes the related state back as a String
     * under the key showInbox.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef7e31cf1067ce863f1f40cd966bed904872d470364755a37d83c62020738b59ec")
    Observable<HttpResponse<Integer>> getInboxState();

    /**
     * The body type matches what getSelectedPreferenceTags returns, so a fetched selection can be
     * changed and posted back without conversion.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef96fe6522afdb381b129f5d267de49bc7743107421a618e232fdba12ab0a99f3d")
    Observable<HttpResponse> savePreferenceTags(@Body PreferenceTagListModels payload);

    @GET("3d4ad81b9485c54152087550d4615d6a567a3de0a69ae4a3f0994327f2f9d5cad5c82e512b7b74808bae875a01ebb80c")
    Observable<HttpResponse<CommonBeanWrapper<DiscoverItemBean>>> getRecommend();

    /**
     * A POST whose only input is the id query, e.g. id=abc. The body is empty and the result is
     * untyped.
     */
    @POST("3d4ad81b9485c54152087550d4615d6adfdb0a030509e5539a58cdeccd622af6d3d5bec41fd8c5b4dde3571376a1f4a1")
    Observable<HttpResponse> getBannerDetail(@Query("id") String id);

    /**
     * The payload is an Integer. updateNovel later sends a JsonObject body and decodes its reply
     * as a plain Object.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc587de946c931741adcbd996430e0e7c6")
    Observable<HttpResponse<Integer>> createNovel(@Body JsonObject params);

    /**
     * A POST with an empty body. Entries are then added or changed through addWithdrawWay and
     * updateWithdrawWay, which both answer with a Boolean.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc4964af9341425eea2896b90a0926bdd8878ba3617ce8a53f9c106c88c1dcb6e1")
    Observable<HttpResponse<List<WithdrawWayInfo>>> getWithdrawWays();

    /**
     * The payload is decoded as AccountCancellationInfo, whatever the method name suggests, so
     * callers receive that type.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefadd4898a456ca3e5b5987fb87e71673e432bb37a15c910ef55c215e57cd3283e38ca92ab0958350fa9d58e6721ed90a4")
    Observable<HttpResponse<AccountCancellationInfo>> getUserInfo();

    @POST("d6b627c6ca616d56e1ae71311d2e2afcc6d54a8c55c715fe3c19d6bae3529cb27eb53bcbd40a55bf5be4c4eb10ede4a2")
    Observable<HttpResponse<Boolean>> publish(@Body JsonObject params);

    /**
     * Both ints are always sent. getCataloguePreviews(9, 20) requests bookId=9&minChapter=20.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a3f5928423b8c0aa121950ccc69cc834895232367744a1625b6001ad8cca8e7a5")
    Observable<HttpResponse<List<CataloguesBean>>> getCataloguePreviews(@Query("bookId") int bookId,
                                                          @Query("minChapter") int minChapter);

    /**
     * PageInfo is generic, so the same paging wrapper also serves getAccountList with AccountInfo
     * elements. The JsonObject body carries the paging fields the caller sets.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc40c24d329bbbd5ef4e9fab89f10cfbf39ef882899a64b927ed7a5dd890263b7c")
    Observable<HttpResponse<PageInfo<WithdrawInfo>>> getWithdrawPage(@Body JsonObject params);

    /**
     * Returns a single AuthorWorks.Item, the element type that appears inside getAuthorWorks
     * results.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afc3f0835ba73863d12bf9120715a4eed22")
    Observable<HttpResponse<AuthorWorks.Item>> getWorkDetails(@Query("bookId") int bookId);

    /**
     * bookId is a String here while most book calls take an int; a null value drops the key from
     * the URL.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a49f904c18c924c620c0f69d4a9ccddb7")
    Observable<HttpResponse<BookDetailsBean>> getBookDetail(@Query("bookId") String bookId);

    @Multipart
    @POST("vendor-service/storage/upload/ncImg")
    Observable<HttpResponse<FilePathBean>> uploadImage(@Part MultipartBody.Part file);

    /**
     * The credentials are whatever fields the caller puts into the JsonObject; the method adds
     * nothing to them.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef5ff00207bef3d4de6928e398c73ada0527adfebd238fcf356572bf4ffd6cc302")
    Observable<HttpResponse<LoginResultBean>> login(@Body JsonObject params);

    /**
     * The address travels in the URL query, where Retrofit percent-encodes it, not in a request
     * body.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef4448a0940c11d117382a54b2c48a65d64ddf28151280adc9747f92b74b7155e1")
    Observable<HttpResponse> sendResetEmail(@Query("email") String email);

    @GET("3d4ad81b9485c54152087550d4615d6ae7a14137520f2b31e5856197556b95213ab79397e9003023082e2079480e0b5e")
    Observable<HttpResponse<List<BookBackgroundBean.BackgroundImage>>> getBackgroundImages();

    /**
     * Takes an int bookId, while getBookRecommend and getNotFoundRecommend take a String; all
     * three decode into LastReadRecommend.
     */
    @GET("3d4ad81b9485c54152087550d4615d6ab0240f564709f0bf7d363706fcc72b5d0acdd443b36da5531492fedc9d9bd60ef6f8276c5fd80f5361d2992deb229483")
    Observable<HttpResponse<LastReadRecommend>> getLastReadRecommend(@Query("bookId") int bookId);

    /**
     * limit comes before offset here, but getReadHistory, getUnlockList and getPurchaseHistory
     * take offset first. getInboxEvents(10, 0) sends limit=10&offset=0.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefe978ec7d74ece4c265f9bc8c339cd35cdffc5109b02a159766d09852437dfea3")
    Observable<HttpResponse<ListModel<InboxEvent>>> getInboxEvents(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * The chapter body is delivered as a single String payload.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a64832ea865129aae284e9888129b559d5c7e28c2cc76553373ebf86032b0c5d0")
    Observable<HttpResponse<String>> getChapterContent(@Query("bookId") int bookId, @Query("chapter") int chapter);

    /**
     * The state is URL-encoded into the path segment, so "open" requests
     * nc-author-service/writing/activity/list/open and a space would become %20.
     */
    @GET("nc-author-service/writing/activity/list/{state}")
    Observable<HttpResponse<List<WriteContestInfo>>> getContestList(@Path("state") String state);

    /**
     * The int replaces {bookId} in the path, so deleteWork(42) posts to
     * nc-author-service/work/book/delete/42 with an empty body.
     */
    @POST("nc-author-service/work/book/delete/{bookId}")
    Observable<HttpResponse<String>> deleteWork(@Path("bookId") int bookId);

    /**
     * Uses the same path as getGenreTags and getGenres. Each method decodes the one reply into a
     * different type, so a change to the reply's shape affects all three.
     */
    @GET("3d4ad81b9485c54152087550d4615d6adad82f4701df040084448670e26d99f29fbd057df77f43a1a4a60c18d283def6")
    Observable<HttpResponse<CommonBeanWrapper<CategoryTagBean>>> getCategoryTags();

    @POST("b5c8aae7134b700b56ae5f1026fecfef127124d8d66e6fbc718a92048db2b15eec035899b021b871aa04ec1299c986c5")
    Observable<HttpResponse> registerAuthor(@Body JsonObject params);

    /**
     * The payload is a list of the nested type DiscoverModel.Items.InnerItems, keyed by a String
     * bookId.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a7fb8c080e4803b9b574b46a7b30fd3724a3272dafe91238d73655a451c7b10bc")
    Observable<HttpResponse<List<DiscoverModel.Items.InnerItems>>> getInnerItems(@Query("bookId") String bookId);

    /**
     * Reports progress with a GET and the same three query keys as unlockChapter. The reply is an
     * untyped JsonElement.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef5036e21d2fdd81403c5da7ba8edd7710")
    Observable<HttpResponse<JsonElement>> reportReadProgress(@Query("bookId") int bookId,
                                                  @Query("chapter") int chapter,
                                                  @Query("type") int type);

    /**
     * The payload stays a JsonObject, so any lookup by key is done by the caller.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefe5a1003285cd1cc97844d6de151f8630269eddcadc213cef55b09b3042e00410")
    Observable<HttpResponse<JsonObject>> getSettings();

    /**
     * Object as the payload type means the reply body is decoded but not mapped to any bean.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef987cf2ea6ad3c6d0f075984a8fccee757b6adbfeff69e3fbaf9123c5c8ed9cdf")
    Observable<HttpResponse<Object>> reportWeb2AppEvent(@Body Web2AppBean payload);

    /**
     * timeStamp is a long, so values wider than an int go out unchanged. getMessageList(1,
     * 1700000L, 20, 0) sends pushMessageType=1&timeStamp=1700000&limit=20&offset=0.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef6e9b1240b014dd24186550d03bdf8c8e")
    Observable<HttpResponse<CommonBeanWrapper<MessageBean>>> getMessageList(@Query("pushMessageType") int pushMessageType,
                                                                              @Query("timeStamp") long timeStamp,
                                                                              @Query("limit") int limit,
                                                                              @Query("offset") int offset);

    /**
     * Returns per-book unlock details. getBatchUnlockButton and getBatchUnlockList cover the batch
     * variant for the same bookId.
     */
    @GET("3d4ad81b9485c54152087550d4615d6afb75025ad3dd009b088bd6e0428317e0048a109b4841eee68fbe87b72e311561")
    Observable<HttpResponse<BookUnlockBean>> getUnlockInfo(@Query("bookId") int bookId);

    @POST("d6b627c6ca616d56e1ae71311d2e2afc4964af9341425eea2896b90a0926bdd821bd4179c6c9d326248a08db68abf95c")
    Observable<HttpResponse<Boolean>> addWithdrawWay(@Body JsonObject params);

    @GET("d6b627c6ca616d56e1ae71311d2e2afc2a1c432322496aa23574c2828aface13e4347fa56ba34e2747a9aa0c95b56dbf")
    Observable<HttpResponse<List<CoverTempInfo>>> getCoverTempList();

    /**
     * Unlike addBookshelfAll and addBookshelfBatch, this call carries a JsonObject body, yet it
     * answers with the same AddBookshelf type.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a76ff06a41e09650f66b94feeccc5a757")
    Observable<HttpResponse<AddBookshelf>> addToLibrary(@Body JsonObject params);

    /**
     * The reply payload is a plain String.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef64e4472cfa5b3765baa67ab81dccbaae8e1c336c8d77780c2d16242da8af2410")
    Observable<HttpResponse<String>> getClientIp();

    @POST("d6b627c6ca616d56e1ae71311d2e2afc8b1ee7d7f87bc55450cc1c773e7bacc745f775ffe05d76b701eb069cb1634c62")
    Observable<HttpResponse<Object>> updateNovel(@Body JsonObject params);

    /**
     * Belongs to the contract calls keyed by bookId, together with getContractApplyInfo,
     * getContractUrl, submitApply and applyContract.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afc600f308f05eb64cf4706ab06fa6e00af702adcfb039f7419e8f592317b59d14b08e2a688119cb8424aa90f3df78e606b")
    Observable<HttpResponse<ContractConfirmInfo>> getContractConfirmInfo(@Query("bookId") int bookId);

    /**
     * The token and any other fields travel inside the JsonObject body, and the reply decodes into
     * LoginResultBean like the other sign-in calls.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef3a56bfe2206e90fae5a577b635a6b8e930a420c706cc4b7e543edb7a03a5c643")
    Observable<HttpResponse<LoginResultBean>> loginByToken(@Body JsonObject params);

    @GET("3d4ad81b9485c54152087550d4615d6ad0f8bb2d88fee4124033f0d99ae432a832ae6d72090b54362ed90287339f143a")
    Observable<HttpResponse<LastReadRecommend>> getBookRecommend(@Query("bookId") String bookId);

    @POST("b5c8aae7134b700b56ae5f1026fecfef66c82578c9a00828b6c7a8ffa7b1b1395f34668f8313c840a32a287d7cbe5ff5")
    Observable<HttpResponse<Boolean>> submitFeedback(@Body JsonObject params);

    /**
     * The payload is a list of DiscoverBannerBean, not generic items, so callers receive banner
     * beans.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a7d208885c689a0501bd497a5e65315c5330405984ec79433be73866bed8cc1bf")
    Observable<HttpResponse<List<DiscoverBannerBean>>> getItemList();

    /**
     * bookId is always sent because it is a primitive. The payload is a single PassCard.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefcbc280a3db9a340944fa8efdb7aea107a6efcc968ec0f706859a8d5cec92f360")
    Observable<HttpResponse<PassCard>> getFreePassCard(@Query("bookId") int bookId);

    @GET("3d4ad81b9485c54152087550d4615d6a163556215c2b962dd9bdc741cf412e4f650fb671660061f32fc942873cc2bdcd")
    Observable<HttpResponse<LastReadRecommend>> getNotFoundRecommend(@Query("bookId") String bookId);

    /**
     * offset precedes limit in this signature. getReadHistory(0, 20) sends offset=0&limit=20.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a3d6e79527cd7027a314b5325712e0e0a2330d379ea2d2c2ddd8ca1e76f2b2f0d")
    Observable<HttpResponse<CommonBeanWrapper<ReadHistoryBean>>> getReadHistory(@Query("offset") int offset,
                                                                                 @Query("limit") int limit);

    @GET("b5c8aae7134b700b56ae5f1026fecfef2058a9d13342dd09a96cc1ec9843a75fdcc46943f5a30c53ebffb9ae6aa0bf80")
    Observable<HttpResponse<DayCoinsModel>> getVipDayCoins();

    /**
     * The int fills {bookId} in the path, and the POST body is empty.
     */
    @POST("nc-author-service/work/applyComplete/{bookId}")
    Observable<HttpResponse<String>> applyContract(@Path("bookId") int bookId);

    /**
     * navCode is always written, e.g. navCode=3, and the reply decodes to a PopBean.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefecb56154f1ad1b6fbf532a3d4714520fec7b77544b27f84377c9c9d018cb93f4")
    Observable<HttpResponse<PopBean>> getPopWindow(@Query("navCode") int navCode);

    /**
     * Takes no arguments and sends an empty body, in contrast to deleteReadHistory, which posts a
     * JsonObject.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a3d6e79527cd7027a314b5325712e0e0a32c7be3e823978cfc77100f368f96c75")
    Observable<HttpResponse> clearReadHistory();

    /**
     * The AuthorMessageEdit body is serialized as JSON. updateMessageStatus sends the same type to
     * a different path.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc021f6f8e3d3628fc6967d97364a683a9")
    Observable<HttpResponse<Boolean>> deleteMessages(@Body AuthorMessageEdit message);

    @GET("b5c8aae7134b700b56ae5f1026fecfef3340a65f24cc4fb0045b0b1691629ccca89561a6bc0396637125f92b027dc308")
    Observable<HttpResponse<Boolean>> sendVerifyEmail();

    /**
     * A POST with neither parameters nor body; only the wrapper's status can be read from the
     * reply.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef2e68eb380e8b0c66aefb8ab4da1ae1a763b1cafd4f140c65b17a0525acfffc2e")
    Observable<HttpResponse> triggerTask();

    @POST("b5c8aae7134b700b56ae5f1026fecfefa5903911bebdb19892d641a959e2f01b8f9edbfa19fc758fe0284da6f7bcee89")
    Observable<HttpResponse> submitBody(@Body JsonObject params);

    @GET("b5c8aae7134b700b56ae5f1026fecfefdd48bc9dbe604ef210355a38bf95a5f4658f3118be95c49ee2459a955a94be8f")
    Observable<HttpResponse<BookProductBean>> getBookProduct();

    /**
     * Same path as getProfile. This method decodes the reply as AccountBean and getProfile decodes
     * it as ProfileBean.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefe63ae37f4fc9edf699de6ed56a502c30")
    Observable<HttpResponse<AccountBean>> getAccountInfo();

    @GET("3d4ad81b9485c54152087550d4615d6a557bb02c68132d1db60cc7d787152a36")
    Observable<HttpResponse<AuthorDetail>> getAuthorDetail(@Query("authorId") int authorId);

    @GET("d6b627c6ca616d56e1ae71311d2e2afc52c0357d7d5a7611737b2f115dd770983f85ee0628c7ea5acaed11fc0210501b")
    Observable<HttpResponse<AuthorProfile>> getAuthorProfile();

    /**
     * Unlike most calls, the response is decoded straight into OrderStateData with no HttpResponse
     * wrapper. orderNo is a String, so null omits it.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefafaff7769f23b06f4fe5d949b83d17ab")
    Observable<OrderStateData> getOrderState(@Query("orderNo") String orderNo);

    /**
     * The payload is itself an HttpResponse, so a caller must unwrap two levels to reach its data.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a3d6e79527cd7027a314b5325712e0e0ae6a822b13ce7ed864bfa6ee4fd43acb5")
    Observable<HttpResponse<HttpResponse>> reportRead(@Body JsonObject params);

    /**
     * The id goes in the URL query of an empty-bodied POST.
     */
    @POST("3d4ad81b9485c54152087550d4615d6aaa55805cd24c168c848788cdbae1f1ee")
    Observable<HttpResponse> reportSplash(@Query("id") String id);

    /**
     * The JsonObject body describes the batch to unlock, and the reply payload is a String.
     */
    @POST("3d4ad81b9485c54152087550d4615d6aa05afbfadb02e24fb8bbc033dd3ac7ddac611d9e334d0152d61edebbeb180a77")
    Observable<HttpResponse<String>> batchUnlock(@Body JsonObject params);

    /**
     * Both ints are always sent. getBatchUnlockList(8, 15) requests bookId=8&startChapterIndex=15.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a19034891efd3dae8425775d8ebb993e9359f58852f8b6206061d0a401a7398da")
    Observable<HttpResponse<List<UnlockConsume>>> getBatchUnlockList(
            @Query("bookId") int bookId, @Query("startChapterIndex") int startChapterIndex
    );

    @GET("b5c8aae7134b700b56ae5f1026fecfef18a1c278dbb2dce8f519c2f593156987a22e310f8cdbb6b48cf03cf45aea7aee")
    Observable<HttpResponse<DailySignTaskInfo>> getDailySignTask();

    /**
     * Decodes into LoginResultBean, so a successful reset also yields sign-in data.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfeff4bcb1b592f0420034608543186711922630cb287780586c337c1e6f9e9bc8a6")
    Observable<HttpResponse<LoginResultBean>> resetPasswordLogin(@Body JsonObject params);

    @GET("3d4ad81b9485c54152087550d4615d6a6a213cede963ccfdd65cf60c49a73d826b69855b01bedde6cf877682e75eddcb")
    Observable<HttpResponse<HomeRecommendData>> getHomeRecommend();

    @GET("3d4ad81b9485c54152087550d4615d6adad82f4701df040084448670e26d99f29fbd057df77f43a1a4a60c18d283def6")
    Observable<HttpResponse<CommonBeanWrapper<GenresTagBean>>> getGenreTags();

    /**
     * Reads the same path as getCategoryTags and getGenreTags, but decodes it into GenresTagsModel
     * instead of a wrapped list.
     */
    @GET("3d4ad81b9485c54152087550d4615d6adad82f4701df040084448670e26d99f29fbd057df77f43a1a4a60c18d283def6")
    Observable<HttpResponse<GenresTagsModel>> getGenres();

    /**
     * Its result type is the body type of savePreferenceTags.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefbf1ca50ffc6e19ea37481f47a58d82c26c831c343903df923fae3a0c04ebf357")
    Observable<HttpResponse<PreferenceTagListModels>> getSelectedPreferenceTags();

    /**
     * The chapter key here is id. getAuthorChapter uses chapterId for a similar lookup, so the two
     * cannot share a query builder.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afc0f65a8d00f9e9b7498a9c801d0b98d52c1244c8657747372482e6c77f35201bb")
    Observable<HttpResponse<WorkChapter.Item>> getChapter(@Query("bookId") int bookId,
                                                                   @Query("id") int id);

    /**
     * Shares the path of getAccountInfo; only the decoded type differs.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefe63ae37f4fc9edf699de6ed56a502c30")
    Observable<HttpResponse<ProfileBean>> getProfile();

    @POST("d6b627c6ca616d56e1ae71311d2e2afc4964af9341425eea2896b90a0926bdd8bc57bcdc29b74ceaa0e29660b38eece9")
    Observable<HttpResponse<Boolean>> updateWithdrawWay(@Body JsonObject params);

    @POST("b5c8aae7134b700b56ae5f1026fecfefe3b82db9c753eb5c43fd6e10cfbf791da1c126929f43b5b9fd7fb8f6a2b10c01")
    Observable<HttpResponse> updateProfile(@Body JsonObject params);

    @GET("d6b627c6ca616d56e1ae71311d2e2afcf2b1a5cfa5f010d7c02d945859e742e1")
    Observable<HttpResponse<IncomeInfo>> getIncomeInfo();

    /**
     * Posts to a different path from withdraw and returns a raw HttpResponse instead of
     * WithdrawResultInfo.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef3506708b93130a193b33d76a0344ee6d")
    Observable<HttpResponse> submitWithdraw(@Body JsonObject params);

    @GET("3d4ad81b9485c54152087550d4615d6a26ee5c03fa990125b058eead673db2e7dcd532decd620c52375aed72fbd30510")
    Observable<HttpResponse<List<DiscoverTabNameBean>>> getDiscoverHomepages();

    /**
     * Takes no arguments and decodes the reply into ConfigBean.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef9c71b082b0688a98090765b259a117da")
    Observable<HttpResponse<ConfigBean>> init();

    @GET("3d4ad81b9485c54152087550d4615d6a217e6b6697515075f13e5f0ca8ecbd587002880ebc269145ad3f5832b58c5f47")
    Observable<HttpResponse<SearchHotV2Bean>> getSearchRecommend();

    @POST("b5c8aae7134b700b56ae5f1026fecfefe658d4737cb71a7fd1414a2e0eca2086")
    Observable<HttpResponse> submitComment(@Body JsonObject params);

    /**
     * Uses the same three query keys as unlockChapter, but as a GET, and decodes into
     * VideoRewardBean.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef2a35173248be094c4a1af60ade977c1f")
    Observable<HttpResponse<VideoRewardBean>> unlockByVideoReward(
            @Query("bookId") int bookId,
            @Query("chapter") int chapter,
            @Query("type") int type);

    /**
     * Decodes into BikiniBottomBean; createOrder separately sends a bikiniBottomType int.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef2a0be3981b924ccbb6c0a5fa6fe04b56cfe77dcc52f06e6e96469ae3fe46305a")
    Observable<HttpResponse<BikiniBottomBean>> getPaymentInfo();

    @GET("d6b627c6ca616d56e1ae71311d2e2afc9d8df136ff2d5894371dff300107850e9515cbdbf5fd8f8b1e5a4f7974b89b81")
    Observable<HttpResponse<WorkChapterCount>> getWorkChapterCount(@Query("bookId") int bookId);

    /**
     * Has the same result type as getGenreTags but a different path, so the two can be rendered
     * alike while coming from separate resources.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a8f4b6ff89207e46f9cb3f62d650fdfd7c7548d2b70cd94f38d6f83c1f5f9e589")
    Observable<HttpResponse<CommonBeanWrapper<GenresTagBean>>> getGenreTagsList();

    @GET("d6b627c6ca616d56e1ae71311d2e2afc1fc8f7d78c1d121d13cf01df82898221e405f4281bf246bf181de91c07678703")
    Observable<HttpResponse<List<BookTagInfo>>> getBookTags();

    /**
     * The body carries the withdrawal request, and the reply is a typed WithdrawResultInfo.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc8967fc61939fae5e7a4b48b327b98e308c228b7614691164c03b4ae40232d606")
    Observable<HttpResponse<WithdrawResultInfo>> withdraw(@Body JsonObject params);

    /**
     * limit precedes offset, matching getInboxEvents rather than getReadHistory.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a1b888e76c2e7936a42b1e7ff0ae549f054a52e09960d01c0d4eac0dd962f5270")
    Observable<HttpResponse<List<ReadListItemModel>>> getSpecialList(
            @Query("limit") int limit, @Query("offset") int offset);

    /**
     * ContractApplySend is serialized as the body. It is a separate type from the
     * ContractApplyInfo that getContractApplyInfo returns.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afcc26ea9d3b28dcab319f5659c2f79365d3c7fe73421f8f3dc0cb6d8c94dcef797")
    Observable<HttpResponse<Boolean>> submitApply(@Body ContractApplySend payload);

    /**
     * The RemoveBean body is serialized as JSON, and the reply nests an HttpResponse inside the
     * payload.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a7d0e3687244766e9b58069cf4865f13f")
    Observable<HttpResponse<HttpResponse>> removeFromLibrary(@Body RemoveBean removeBean);

    /**
     * Three ints, always sent. getPassCardHistory(1, 20, 40) requests type=1&limit=20&offset=40.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfefa1f2d100391c75a88e68f4e120dc7ed30e8158f18af33f0c5f52ce624309b4ab")
    Observable<HttpResponse<List<PassCardHistoryModel>>> getPassCardHistory(
            @Query("type") int type,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("b5c8aae7134b700b56ae5f1026fecfefdb84f06e3d914789d9c3c6548a5cbb7dd362a0ee6bcb5483fa336b50cbc6f890")
    Observable<HttpResponse<CommonBeanWrapper<VIPInfoListModel>>> getMembershipProducts();

    /**
     * offset comes first; getUnlockList(20, 20) sends offset=20&limit=20.
     */
    @GET("3d4ad81b9485c54152087550d4615d6afb75025ad3dd009b088bd6e0428317e0902ade62bceddfc50d69c64f5bb29f2b")
    Observable<HttpResponse<CommonBeanWrapper<AutoUnlockConfigBean>>> getUnlockList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * A POST whose inputs are all query values. cid is a String here and is omitted when null.
     */
    @POST("3d4ad81b9485c54152087550d4615d6ac0f5a2ff829cff25c56b8abe5925dfc5472cd1fcbbd6d6a5e0b585d1659b318e")
    Observable<HttpResponse> getCategoryBooks(@Query("cid") String cid, @Query("type") int type);

    /**
     * Uses the same PageInfo wrapper as getWithdrawPage, here with AccountInfo elements.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc0eddcff5a7f1a1b5c31bd5d3a2f317e5a138c16fc08e45d21827dd9bce638847")
    Observable<HttpResponse<PageInfo<AccountInfo>>> getAccountList(@Body JsonObject params);

    /**
     * Returns the same AuthorProfile type as getAuthorProfile, so the updated profile can replace
     * the cached one directly.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc728f398bfb092a0b63f598c37a262ac497980a35c2f02668227c17e1cc6494df")
    Observable<HttpResponse<AuthorProfile>> updateAuthorProfile(@Body JsonObject params);

    /**
     * All five ints are written. getBookList(2, 1, 20, 0, 3) requests
     * cid=2&field=1&limit=20&offset=0&type=3.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a8254f93889f7b8dba7b5b2c6d5cc2ac4")
    Observable<HttpResponse<BookItemModel>> getBookList(@Query("cid") int cid,
                                                   @Query("field") int field,
                                                   @Query("limit") int limit,
                                                   @Query("offset") int offset,
                                                   @Query("type") int type);

    /**
     * Pages by limit and offset, while getAuthorBooks pages by a page number.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afc7bc93586b1945b41061322e5f514a470")
    Observable<HttpResponse<AuthorWorks>> getAuthorWorks(@Query("limit") int limit,
                                                @Query("offset") int offset);

    /**
     * Each map entry becomes one query pair, so an entry "bookId" to 3 adds bookId=3. Retrofit
     * rejects a null key or value with IllegalArgumentException.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afcfaa41ddb53922d17d5289e5c3c26b6b8")
    Observable<HttpResponse<WorkChapter>> getWorkChapters(@QueryMap Map<String, Integer> params);

    /**
     * The JsonObject body goes out as built, and the reply payload is a single String.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef3010607d9fb597c2544a5d8d19522ae46af14a65c393319fc9f89813df344a83")
    Observable<HttpResponse<String>> getPatrickUrl(@Body JsonObject params);

    /**
     * keyword is percent-encoded into the query; a null keyword drops the key.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a3fe38e961b2cf1d80e991068af7f5baf73866a85eb9796f50eb47026807e37b9")
    Observable<HttpResponse<CommonBeanWrapper<SearchHintBean>>> getSearchHint(@Query("keyword") String keyword);

    /**
     * Reports an event with a caller-built body and maps the reply to a plain Object.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef2c4713c3219b056182b72c8b1f27b2b1")
    Observable<HttpResponse<Object>> reportPushClickEvent(@Body JsonObject params);

    /**
     * getTypeBooks(4, 2, 20, 0) requests typeId=4&innerTypeId=2&limit=20&offset=0.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a87d0fa15146c1b42beb9955503df8cf6")
    Observable<HttpResponse<CommonBeanWrapper<DiscoverItemBean>>> getTypeBooks(
            @Query("typeId") int typeId, @Query("innerTypeId") int innerTypeId,
            @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Like reportRead and removeFromLibrary, the payload is a nested HttpResponse.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfefe36fa0b027d68cc9be1096c566ec82b19abeea6aea06e123e35c39ac1b661fd1")
    Observable<HttpResponse<HttpResponse>> submitHttpRequest(@Body JsonObject params);

    /**
     * String-valued map entries each become a query pair, and null keys or values throw as in
     * getWorkChapters.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a10c704e7493081d563dcc9400ee14bf8a9a2efd23d2ecc4f87de96c0348138ff")
    Observable<HttpResponse<ColumnBookInfo>> getColumnBooks(@QueryMap Map<String, String> params);

    @GET("3d4ad81b9485c54152087550d4615d6a19034891efd3dae8425775d8ebb993e9739ce47cb1af405177bc8fe0ae420303")
    Observable<HttpResponse<BatchUnlockButton>> getBatchUnlockButton(@Query("bookId") int bookId);

    /**
     * The value is sent as a String, whereas getInboxState reads it back as an Integer.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef25da27d85827aa30bbb3e7a45e4559922b2ecd93d378838f5b5b612bc6f5086a")
    Observable<HttpResponse> updateInboxState(@Query("showInbox") String showInbox);

    /**
     * offset comes before limit, as in getReadHistory.
     */
    @GET("b5c8aae7134b700b56ae5f1026fecfef96022da95b1c0802c1d15b443a51d545ed24f98ecd126092e33e86dc439c8842")
    Observable<HttpResponse<CommonBeanWrapper<PurchaseHistoryBean>>> getPurchaseHistory(
            @Query("offset") int offset,
            @Query("limit") int limit);

    @POST("d6b627c6ca616d56e1ae71311d2e2afcb8411505c6e5a984860e3e504e020f27")
    Observable<HttpResponse<Boolean>> updateMessageStatus(@Body AuthorMessageEdit message);

    /**
     * Takes no arguments and sends an empty POST body, yet still decodes into LoginResultBean.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef1aefacb99de9116036fa59d4b17c4c29ba06dec27cc32355d0ef306301d207a4")
    Observable<HttpResponse<LoginResultBean>> guestLogin();

    /**
     * The boolean is written with its text form, so postLike(5, true) sends authorId=5&liked=true.
     * The reply decodes into CommResponse with no HttpResponse wrapper.
     */
    @GET("3d4ad81b9485c54152087550d4615d6ac65088a5afafa2194b822f99001b892a")
    Observable<CommResponse> postLike(@Query("authorId") int authorId, @Query("liked") boolean liked);

    @GET("3d4ad81b9485c54152087550d4615d6a8f4b6ff89207e46f9cb3f62d650fdfd77fb8f3c50e0436bc24d1de73ce1c9ba6")
    Observable<HttpResponse<CommonBeanWrapper<PreferenceTagsModel>>> getPreferenceTags();

    /**
     * Returns a ContractUrl bean for the given bookId.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afca1b140188062a7352f4961306391a449ba782ec1c52c9e0887003fc162b7808dcba40f410cc2d975b6fb1e074f369661")
    Observable<HttpResponse<ContractUrl>> getContractUrl(@Query("bookId") int bookId);

    /**
     * Follows the same body-in, String-out shape as getPatrickUrl.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfeff6b45e78e78423f1d73e460264b776b32f44f516db2a1ba098192fd6fa10eae8")
    Observable<HttpResponse<String>> getSpongeBobUrl(@Body JsonObject params);

    /**
     * Posts a JsonObject body and returns a raw HttpResponse.
     */
    @POST("3d4ad81b9485c54152087550d4615d6a0e5ee3bba67911aa9eccc554ef2f88c1679e9716754b5756660e6630a013617a14c4207d784e4727257becb23c70850b")
    Observable<HttpResponse> submitChapterFeedback(@Body JsonObject params);

    /**
     * Every map entry is a String, so numeric filters must be converted by the caller before the
     * call.
     */
    @GET("3d4ad81b9485c54152087550d4615d6a8f4b6ff89207e46f9cb3f62d650fdfd7eab60633b07f8c8d1a78e7a345f98e48")
    Observable<HttpResponse<DiscoverItemV3Bean>> getDiscoverItemsV3(@QueryMap Map<String, String> params);

    /**
     * The payload is a Boolean.
     */
    @POST("d6b627c6ca616d56e1ae71311d2e2afc5a34905d892f701e9ae3bd731a03b207a78ddb99f7fc0b4c825f46efbbdbde95")
    Observable<HttpResponse<Boolean>> editChapter(@Body JsonObject params);

    /**
     * Takes no arguments and returns a Boolean payload.
     */
    @GET("d6b627c6ca616d56e1ae71311d2e2afc86422546045e65159cfc6fdf3b128ada0c19f838609c45981949ea5d452808ef")
    Observable<HttpResponse<Boolean>> getVipStatus();

    @GET("b5c8aae7134b700b56ae5f1026fecfefd2ab57d9c95700247abbb7c76b8ffa7a55dee42af6b4ba0a913739c12ef47157")
    Observable<HttpResponse<ReadStatisticBean>> getReadStatistic();

    @GET("b5c8aae7134b700b56ae5f1026fecfefa674837bad4763e5306cd7fe43ebbae5f6d897aa9df1d1fa20053c4a83facead")
    Observable<HttpResponse<EmailRecalledAward>> getEmailRecalledAward();

    /**
     * A caller-built body with an untyped reply.
     */
    @POST("b5c8aae7134b700b56ae5f1026fecfef39222874350ea33c868f8fd92b516fc1")
    Observable<HttpResponse> submitLog(@Body JsonObject params);

    @GET("3d4ad81b9485c54152087550d4615d6a09fa00b16b9584750fbf89b647cf4b3e720fba591e76d7c49706725035f5f821")
    Observable<HttpResponse<LibraryData>> getLibrary();

    /**
     * keyword is a nullable String, while the three ints are always sent. searchBooks("a", 0, 20,
     * 0) requests keyword=a&type=0&limit=20&offset=0.
     */
    @GET("3d4ad81b9485c54152087550d4615d6adac92f7279d252e712cddd1d772bdeb5")
    Observable<HttpResponse<CommonBeanWrapper<SearchBookBean>>> searchBooks(@Query("keyword") String keyword,
                                                                   @Query("type") int type,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") int offset);

    /**
     * Decodes into IncomeRule, which is separate from the IncomeInfo returned by getIncomeInfo.
     */
    @GET("nc-author-service/income/rule")
    Observable<HttpResponse<IncomeRule>> getIncomeRule();

    /**
     * Pages by page number, not offset. getAuthorBooks(1, 2) sends state=1&page=2.
     */
    @GET("nc-author-service/work/book/list")
    Observable<HttpResponse<AuthorBook>> getAuthorBooks(@Query("state") int state,
                                                        @Query("page") int page);

    /**
     * The chapter key is chapterId, unlike the id key used by getChapter.
     */
    @GET("nc-author-service/work/chapter/detail")
    Observable<HttpResponse<BookChapterBean>> getAuthorChapter(@Query("bookId") int bookId,
                                                               @Query("chapterId") int chapterId);

    /**
     * The chapter to delete is named inside the JsonObject body, not in the path as deleteWork
     * does with a book.
     */
    @POST("nc-author-service/work/chapter/delete")
    Observable<HttpResponse<Boolean>> deleteChapter(@Body JsonObject params);
}
