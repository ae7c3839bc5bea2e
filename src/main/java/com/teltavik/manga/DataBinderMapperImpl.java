/*
 * Turns layout resource ids and view tags into binding objects that wrap inflated views for the 80
 * layouts registered here. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into
 * a local number from 1 to 80. That number selects one of two switch methods, in blocks of 50, and
 * each case checks the root view's tag before constructing its binding class. Two nested static
 * tables work in the other direction: one maps tag strings back to layout ids, the other maps
 * small integer ids to property names. Layouts not registered here give null or 0, and
 * collectDependencies supplies four further mappers.
 */
package com.teltavik.manga;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AccountFormBinding;
import app.databinding.ActivityAddPayonnerBindingImpl;
import app.databinding.ActivityAuthorInformationImplBinding;
import app.databinding.ActivityChapterCompleteBindingImpl;
import app.databinding.ActivityCashoutBindingImpl;
import app.databinding.ActivityContestListBindingImpl;
import app.databinding.ActivityCoverTempNewBindingImpl;
import app.databinding.ActivityPublishBindingImpl;
import app.databinding.ActivityReadLastBindingImpl;
import app.databinding.ActivityRedeemCodeBindingImpl;
import app.databinding.ActivityTabBinding;
import app.databinding.AddBindWayBinding;
import app.databinding.AuthorDetailBinding2;
import app.databinding.AuthorHomeActivityBindingImpl;
import app.databinding.BankFormBinding;
import app.databinding.BannerBookSectionBindingImpl;
import app.databinding.BannerBookSectionVariantBindingImpl;
import app.databinding.BookDetailBinding;
import app.databinding.BookInfoBinding;
import app.databinding.BookListBinding;
import app.databinding.BookSectionBinding;
import app.databinding.BookTypeItemBindingImpl;
import app.databinding.ContractApplyBinding;
import app.databinding.ContractConfirmBinding;
import app.databinding.ContractProcedureBinding;
import app.databinding.CountrySelectBinding;
import app.databinding.CoverTempBindingImpl;
import app.databinding.DeleteAccountBindingImpl;
import app.databinding.DialogGlossaryBindingImpl;
import app.databinding.DialogH5GameTopUpBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.DialogOrderVerifyFailBindingImpl;
import app.databinding.DialogPassCardTipsBindingImpl;
import app.databinding.DialogWorkDeleteHintBindingImpl;
import app.databinding.DialogWorkEditBinding;
import app.databinding.DiscoverItemTypeBindingImpl;
import app.databinding.EditDialogBinding;
import app.databinding.FragmentAccountListBindingImpl;
import app.databinding.AuthorDiscoverBinding;
import app.databinding.CashOutBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.FragmentBookDetailBinding;
import app.databinding.EventListBinding;
import app.databinding.FragmentRefreshListBindingImpl;
import app.databinding.FragmentForceLoginBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.ChapterListBindingImpl;
import app.databinding.ItemBookCountBinding;
import app.databinding.ItemBookCountBinding2;
import app.databinding.SearchBannerBindingImpl;
import app.databinding.BookListBinding2;
import app.databinding.ItemCoverBindingImpl;
import app.databinding.ItemCoverStrokeBindingImpl;
import app.databinding.DailySignItemBinding;
import app.databinding.DailySignDialogBinding;
import app.databinding.DetailsSurplusBinding;
import app.databinding.InboxItemBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.NewAuthorFormBinding;
import app.databinding.PayDialogBindingImpl;
import app.databinding.RecommendDialogBinding;
import app.databinding.RedeemSuccessDialogBinding;
import app.databinding.SaveRecyclerBaseBinding;
import app.databinding.SearchBarBindingImpl;
import app.databinding.TaskRewardDialogBinding;
import app.databinding.TipsBinding;
import app.databinding.ViewAuthorHomeTabBindingImpl;
import app.databinding.ViewOtherPlatformsBinding;
import app.databinding.RadioListBindingImpl;
import app.databinding.ItemAwardBinding;
import app.databinding.HomeHeaderBinding;
import app.databinding.FreeLimitBindingImpl;
import app.databinding.CountdownBinding;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.ViewNewContentBindingImpl;
import app.databinding.NewRecommendBannerBinding;
import app.databinding.BestSellerBinding;
import app.databinding.TitleRecyclerBinding;
import app.databinding.ItemPhotoBindingImpl;
import app.databinding.WithdrawBinding;
import app.databinding.WithdrawResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance behaves the same. All lookup state lives in static
 * tables that are filled once, when the class and its nested classes are initialised. Each nested
 * table is initialised on its own first use, as Java class initialisation works, rather than when
 * this outer class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run consecutively from 1 to 80 in the order the layouts are registered in the static
   * block. They are positions within this class, not resource ids. Zero is never used because
   * SparseIntArray.get reports a missing key as 0, and getDataBinder relies on that to recognise
   * layouts it does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDBANKACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADDBINDWAY = 2;

  private static final int LAYOUT_ACTIVITYADDPAYONNER = 3;

  private static final int LAYOUT_ACTIVITYADDPAYPAL = 4;

  private static final int LAYOUT_ACTIVITYAUTHORDETAIL = 5;

  private static final int LAYOUT_ACTIVITYAUTHORHOME = 6;

  private static final int LAYOUT_ACTIVITYAUTHORINFORMATIONNEW = 7;

  private static final int LAYOUT_ACTIVITYBINDRESULT = 8;

  private static final int LAYOUT_ACTIVITYCASHOUT = 9;

  private static final int LAYOUT_ACTIVITYCHAPTERCOMPLETE = 10;

  private static final int LAYOUT_ACTIVITYCHAPTERCREATE = 11;

  private static final int LAYOUT_ACTIVITYCONTESTLIST = 12;

  private static final int LAYOUT_ACTIVITYCONTRACTAPPLY = 13;

  private static final int LAYOUT_ACTIVITYCONTRACTCHECK = 14;

  private static final int LAYOUT_ACTIVITYCONTRACTSIGN = 15;

  private static final int LAYOUT_ACTIVITYCOVERTEMP = 16;

  private static final int LAYOUT_ACTIVITYCOVERTEMPNEW = 17;

  private static final int LAYOUT_ACTIVITYCREATENOVEL = 18;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 19;

  private static final int LAYOUT_ACTIVITYNOTFOUNDBOOK = 20;

  private static final int LAYOUT_ACTIVITYPASSCARD = 21;

  private static final int LAYOUT_ACTIVITYREADLAST = 22;

  private static final int LAYOUT_ACTIVITYREADINGPREFERENCE = 23;

  private static final int LAYOUT_ACTIVITYREDEEM = 24;

  private static final int LAYOUT_ACTIVITYSELECTTAG = 25;

  private static final int LAYOUT_ACTIVITYWITHDRAWRESULT = 26;

  private static final int LAYOUT_ACTIVITYWORKDETAILS = 27;

  private static final int LAYOUT_AUTHORDETAILLISTITEM = 28;

  private static final int LAYOUT_DIALOGBOOKGLOSSARY = 29;

  private static final int LAYOUT_DIALOGCONTRACTAPPLYAGAIN = 30;

  private static final int LAYOUT_DIALOGCOUNTRYSELECT = 31;

  private static final int LAYOUT_DIALOGFORCELOGIN = 32;

  private static final int LAYOUT_DIALOGH5GAMEFULLSCREEN = 33;

  /**
   * A single local id covers both the default and the layout-land variant of this layout. The
   * matching case in createFirstBlockBinding tells the two apart only by the tag on the inflated
   * view.
   */
  private static final int LAYOUT_DIALOGH5GAMETOPUP = 34;

  private static final int LAYOUT_DIALOGMODIFYINFORMATION = 35;

  private static final int LAYOUT_DIALOGORDERVERIFYFAIL = 36;

  private static final int LAYOUT_DIALOGPASSCARDTIPS = 37;

  private static final int LAYOUT_DIALOGREADBACKCONFIRM = 38;

  private static final int LAYOUT_DIALOGREADREWARDEXPLAIN = 39;

  private static final int LAYOUT_DIALOGRECOMMENDBOOK = 40;

  private static final int LAYOUT_DIALOGREDEEMSUCCESS = 41;

  private static final int LAYOUT_DIALOGWORKDELETEHINT = 42;

  private static final int LAYOUT_DIALOGWORKDETAILSMORE = 43;

  private static final int LAYOUT_DISCOVERITEMTYPE1 = 44;

  private static final int LAYOUT_DISCOVERITEMTYPE2 = 45;

  private static final int LAYOUT_DISCOVERITEMTYPE3 = 46;

  private static final int LAYOUT_DISCOVERITEMTYPE4 = 47;

  private static final int LAYOUT_DISCOVERITEMTYPE5 = 48;

  /**
   * Numbers follow registration order, so this layout takes 49 right after 48 whatever digit
   * appears in its name.
   */
  private static final int LAYOUT_DISCOVERITEMTYPE7 = 49;

  /**
   * This is the last id of the first block, because (50 - 1) / 50 = 0 sends it to
   * createFirstBlockBinding. Renumbering it above 50 without moving its case would make
   * getDataBinder route it to the second block, where no case matches and null comes back.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLIST = 50;

  /**
   * (51 - 1) / 50 = 1, so this id and every later one are built by createSecondBlockBinding.
   */
  private static final int LAYOUT_FRAGMENTAUTHORDISCOVER = 51;

  private static final int LAYOUT_FRAGMENTAUTHORPROFILE = 52;

  private static final int LAYOUT_FRAGMENTAUTHORWRITE = 53;

  private static final int LAYOUT_FRAGMENTINBOXEVENT = 54;

  private static final int LAYOUT_FRAGMENTPASSCARDHISTORY = 55;

  private static final int LAYOUT_FRAGMENTREWARDS = 56;

  private static final int LAYOUT_FRAGMENTWORKCHAPTERS = 57;

  private static final int LAYOUT_ITEMLIMITEDTIME = 58;

  private static final int LAYOUT_ITEMNEWFREE = 59;

  private static final int LAYOUT_ITEMVIEWLIBRARYHEAD = 60;

  /**
   * This is the only local id that the View[] overload of getDataBinder also handles. Its binding
   * is built from an array of views in both overloads.
   */
  private static final int LAYOUT_LAYOUTBOOKPAGESTYLESELECTOR = 61;

  private static final int LAYOUT_LAYOUTCOVERTEMP13 = 62;

  private static final int LAYOUT_LAYOUTCOVERTEMP14 = 63;

  private static final int LAYOUT_LAYOUTDAILYITEMINFO = 64;

  private static final int LAYOUT_LAYOUTDAILYSIGN = 65;

  private static final int LAYOUT_LAYOUTEXPANDABLETEXTVIEW = 66;

  private static final int LAYOUT_LAYOUTINBOXEVENTITEM = 67;

  private static final int LAYOUT_VIEWAUTHORHOMETAB = 68;

  private static final int LAYOUT_VIEWCONTRACTAPPLYOTHERPLATFORMSLINK = 69;

  private static final int LAYOUT_VIEWCONTRACTAPPLYRADIO = 70;

  private static final int LAYOUT_VIEWDIRECTIONALRECALL = 71;

  private static final int LAYOUT_VIEWDISCOVERHEAD = 72;

  private static final int LAYOUT_VIEWFREELIMIT = 73;

  private static final int LAYOUT_VIEWFREELIMITCOUNTDOWN = 74;

  private static final int LAYOUT_VIEWMAINTAB = 75;

  private static final int LAYOUT_VIEWNEWCONTENT = 76;

  private static final int LAYOUT_VIEWNEWRECOMMENDBANNER = 77;

  private static final int LAYOUT_VIEWRANKBESTSELLER = 78;

  private static final int LAYOUT_VIEWRANKCONTENT = 79;

  /**
   * This is the highest local id. It equals the capacity passed to the SparseIntArray below, and
   * (80 - 1) / 50 = 1 places it in the second block.
   */
  private static final int LAYOUT_VIEWSCREENSHOTSEMPTY = 80;

  /**
   * Keys are R.layout resource ids and values are the local constants above. A lookup for a layout
   * that was never put returns 0, and both getDataBinder overloads read that as not handled here.
   * The capacity of 80 matches the number of entries put in the static block, so the array does
   * not have to grow while that block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Each line ties one resource id to one local constant. A layout needs an entry here, a
    // constant, a case in the block method its number selects, and a tag key in
    // InnerLayoutIdLookup. Without an entry here, getDataBinder returns null for that layout even
    // if a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_account, LAYOUT_ACTIVITYADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bind_way, LAYOUT_ACTIVITYADDBINDWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_payonner, LAYOUT_ACTIVITYADDPAYONNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_paypal, LAYOUT_ACTIVITYADDPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_detail, LAYOUT_ACTIVITYAUTHORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_home, LAYOUT_ACTIVITYAUTHORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_information_new, LAYOUT_ACTIVITYAUTHORINFORMATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_result, LAYOUT_ACTIVITYBINDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashout, LAYOUT_ACTIVITYCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_complete, LAYOUT_ACTIVITYCHAPTERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_create, LAYOUT_ACTIVITYCHAPTERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest_list, LAYOUT_ACTIVITYCONTESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_apply, LAYOUT_ACTIVITYCONTRACTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_check, LAYOUT_ACTIVITYCONTRACTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_sign, LAYOUT_ACTIVITYCONTRACTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_temp, LAYOUT_ACTIVITYCOVERTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_temp_new, LAYOUT_ACTIVITYCOVERTEMPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_novel, LAYOUT_ACTIVITYCREATENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_found_book, LAYOUT_ACTIVITYNOTFOUNDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_card, LAYOUT_ACTIVITYPASSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_last, LAYOUT_ACTIVITYREADLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_preference, LAYOUT_ACTIVITYREADINGPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem, LAYOUT_ACTIVITYREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_tag, LAYOUT_ACTIVITYSELECTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_result, LAYOUT_ACTIVITYWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_details, LAYOUT_ACTIVITYWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_detail_list_item, LAYOUT_AUTHORDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_book_glossary, LAYOUT_DIALOGBOOKGLOSSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contract_apply_again, LAYOUT_DIALOGCONTRACTAPPLYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_select, LAYOUT_DIALOGCOUNTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_login, LAYOUT_DIALOGFORCELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_h5_game_full_screen, LAYOUT_DIALOGH5GAMEFULLSCREEN);
    // Registered once even though two tag variants of this layout exist. Both the default and the
    // landscape view arrive at local id 34 and are separated later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_h5_game_top_up, LAYOUT_DIALOGH5GAMETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_information, LAYOUT_DIALOGMODIFYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_verify_fail, LAYOUT_DIALOGORDERVERIFYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_card_tips, LAYOUT_DIALOGPASSCARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_back_confirm, LAYOUT_DIALOGREADBACKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_reward_explain, LAYOUT_DIALOGREADREWARDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_book, LAYOUT_DIALOGRECOMMENDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem_success, LAYOUT_DIALOGREDEEMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_delete_hint, LAYOUT_DIALOGWORKDELETEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_details_more, LAYOUT_DIALOGWORKDETAILSMORE);
    // The discover item layouts take consecutive numbers 44 to 49. Which binding class each one
    // gets is decided only by its own case, not by the digit in its name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_type_1, LAYOUT_DISCOVERITEMTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_type_2, LAYOUT_DISCOVERITEMTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_type_3, LAYOUT_DISCOVERITEMTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_type_4, LAYOUT_DISCOVERITEMTYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_type_5, LAYOUT_DISCOVERITEMTYPE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_type_7, LAYOUT_DISCOVERITEMTYPE7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_list, LAYOUT_FRAGMENTACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_discover, LAYOUT_FRAGMENTAUTHORDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_profile, LAYOUT_FRAGMENTAUTHORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_write, LAYOUT_FRAGMENTAUTHORWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_event, LAYOUT_FRAGMENTINBOXEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_card_history, LAYOUT_FRAGMENTPASSCARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_chapters, LAYOUT_FRAGMENTWORKCHAPTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limited_time, LAYOUT_ITEMLIMITEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_free, LAYOUT_ITEMNEWFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_library_head, LAYOUT_ITEMVIEWLIBRARYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_page_style_selector, LAYOUT_LAYOUTBOOKPAGESTYLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cover_temp_13, LAYOUT_LAYOUTCOVERTEMP13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cover_temp_14, LAYOUT_LAYOUTCOVERTEMP14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_item_info, LAYOUT_LAYOUTDAILYITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_sign, LAYOUT_LAYOUTDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expandable_text_view, LAYOUT_LAYOUTEXPANDABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_event_item, LAYOUT_LAYOUTINBOXEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_author_home_tab, LAYOUT_VIEWAUTHORHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contract_apply_other_platforms_link, LAYOUT_VIEWCONTRACTAPPLYOTHERPLATFORMSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contract_apply_radio, LAYOUT_VIEWCONTRACTAPPLYRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_directional_recall, LAYOUT_VIEWDIRECTIONALRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discover_head, LAYOUT_VIEWDISCOVERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_limit, LAYOUT_VIEWFREELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_limit_count_down, LAYOUT_VIEWFREELIMITCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_tab, LAYOUT_VIEWMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_content, LAYOUT_VIEWNEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_recommend_banner, LAYOUT_VIEWNEWRECOMMENDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rank_best_seller, LAYOUT_VIEWRANKBESTSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rank_content, LAYOUT_VIEWRANKCONTENT);
    // This is the eightieth and last put, which fills the array to the capacity it was created
    // with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_screenshots_empty, LAYOUT_VIEWSCREENSHOTSEMPTY);
  }

  /**
   * Returns four further DataBinderMapper instances: the base adapters mapper from androidx data
   * binding and three mappers from other packages. Each call builds a new list with newly created
   * instances; nothing is cached in this class. The list capacity of 4 matches the four adds, so
   * the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.landerel.cover.template.DataBinderMapperImpl());
    result.add(new com.teltavik.lib_basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates layoutId into a local id, reads the root view's tag and passes both to the block
   * method that the local id selects. Example: R.layout.fragment_author_write maps to 53, and (53
   * - 1) / 50 = 1, so createSecondBlockBinding builds a RecyclerRefreshBinding when the tag is
   * "layout/fragment_author_write_0". An unregistered layout id returns null without reading the
   * view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the static block comes back as 0, so the test on the
    // next line rejects it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. It is then passed on, so
      // the case compares against this one value instead of reading the view again.
      final Object tag = view.getTag();
      // A missing tag raises RuntimeException here, while a tag that is present but wrong raises
      // IllegalArgumentException inside the block methods. The two failures therefore stay
      // distinguishable.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are handled in blocks of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values for the division above: local id 1 gives 0 / 50 = 0, local id 50 gives 49 /
      // 50 = 0, local id 51 gives 50 / 50 = 1, and local id 80 gives 79 / 50 = 1.
      if(methodIndex == 0) {
        return createFirstBlockBinding(component, view, localizedLayoutId, tag);
      }
      // Only indexes 0 and 1 have a branch. A local id of 101 or more would give index 2 and fall
      // through to the null return below.
      if(methodIndex == 1) {
        return createSecondBlockBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids this mapper does not register. Returning null instead of throwing
    // marks the layout as not handled by this class.
    return null;
  }

  /**
   * Serves layouts whose binding wraps more than one root view. Null or empty input returns null
   * before any lookup, and the tag of the first view alone decides whether the views are accepted.
   * Only local id 61, layout_book_page_style_selector, has a case here; every other registered
   * layout returns null from this overload, even though the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Accepts the same tag string as the single-view case for this layout, so both overloads
        // accept views inflated from the same resource.
        case  LAYOUT_LAYOUTBOOKPAGESTYLESELECTOR: {
          if ("layout/layout_book_page_style_selector_0".equals(tag)) {
            return new BookListBinding2(component, views);
          }
          // A registered layout that carries a foreign tag is treated as an error, not a miss. It
          // throws instead of returning null.
          throw new IllegalArgumentException("The tag for layout_book_page_style_selector is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when the local id is nonzero but has no case in the switch above, which covers
    // 79 of the 80 registered layouts.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup. Null and
   * unknown tags both give 0, the same value SparseIntArray uses for a missing key. Both tags of
   * dialog_h5_game_top_up return the same resource id, so the variant cannot be recovered from the
   * result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integer values. A missing key gives null, and unboxing null would throw
    // NullPointerException, which is why the next line tests for null before converting to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id from 0 to 11 to its name through InnerBrLookup. Any other id returns null,
   * since SparseArray.get returns null for a missing key. The first call of this method triggers
   * initialisation of the nested table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case accepts one tag string, formed as
   * "layout/", then the layout name, then "_0". Any other tag raises IllegalArgumentException
   * naming the layout and the tag received. The dialog_h5_game_top_up case is the only one in
   * either block that accepts two tags. The method is public, so a direct caller must pass a local
   * id; a resource id matches no case and null is returned.
   */
  public final ViewDataBinding createFirstBlockBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.activity_add_bank_account maps to local id 1, (1 - 1) / 50 = 0 routes
      // the call here, and the tag "layout/activity_add_bank_account_0" produces a
      // BankFormBinding.
      case  LAYOUT_ACTIVITYADDBANKACCOUNT: {
        // The comparison is written as literal.equals(tag), so a null tag passed by a direct
        // caller fails the test and reaches the IllegalArgumentException instead of causing
        // NullPointerException.
        if ("layout/activity_add_bank_account_0".equals(tag)) {
          return new BankFormBinding(component, view);
        }
        // The message includes the received tag, so a view inflated from a different resource than
        // the requested layout shows up directly in the exception text.
        throw new IllegalArgumentException("The tag for activity_add_bank_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBINDWAY: {
        if ("layout/activity_add_bind_way_0".equals(tag)) {
          return new AddBindWayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bind_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPAYONNER: {
        if ("layout/activity_add_payonner_0".equals(tag)) {
          return new ActivityAddPayonnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_payonner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPAYPAL: {
        if ("layout/activity_add_paypal_0".equals(tag)) {
          return new AccountFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_paypal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORDETAIL: {
        if ("layout/activity_author_detail_0".equals(tag)) {
          return new AuthorDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORHOME: {
        if ("layout/activity_author_home_0".equals(tag)) {
          return new AuthorHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORINFORMATIONNEW: {
        if ("layout/activity_author_information_new_0".equals(tag)) {
          return new ActivityAuthorInformationImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_information_new is invalid. Received: " + tag);
      }
      // The binding class is chosen per case and does not have to share its layout's name.
      // Changing which class a layout uses means editing only the constructor call inside its
      // case.
      case  LAYOUT_ACTIVITYBINDRESULT: {
        if ("layout/activity_bind_result_0".equals(tag)) {
          return new WithdrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHOUT: {
        if ("layout/activity_cashout_0".equals(tag)) {
          return new ActivityCashoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cashout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTERCOMPLETE: {
        if ("layout/activity_chapter_complete_0".equals(tag)) {
          return new ActivityChapterCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTERCREATE: {
        if ("layout/activity_chapter_create_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTESTLIST: {
        if ("layout/activity_contest_list_0".equals(tag)) {
          return new ActivityContestListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contest_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTAPPLY: {
        if ("layout/activity_contract_apply_0".equals(tag)) {
          return new ContractApplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTCHECK: {
        if ("layout/activity_contract_check_0".equals(tag)) {
          return new ContractProcedureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTSIGN: {
        if ("layout/activity_contract_sign_0".equals(tag)) {
          return new ContractConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOVERTEMP: {
        if ("layout/activity_cover_temp_0".equals(tag)) {
          return new CoverTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cover_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOVERTEMPNEW: {
        if ("layout/activity_cover_temp_new_0".equals(tag)) {
          return new ActivityCoverTempNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cover_temp_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATENOVEL: {
        if ("layout/activity_create_novel_0".equals(tag)) {
          return new NewAuthorFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_novel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new DeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      // Like every case, this one returns a new binding object for each call and keeps no
      // reference to it.
      case  LAYOUT_ACTIVITYNOTFOUNDBOOK: {
        if ("layout/activity_not_found_book_0".equals(tag)) {
          return new FragmentBookDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_found_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSCARD: {
        if ("layout/activity_pass_card_0".equals(tag)) {
          return new ActivityTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pass_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADLAST: {
        if ("layout/activity_read_last_0".equals(tag)) {
          return new ActivityReadLastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_last is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADINGPREFERENCE: {
        if ("layout/activity_reading_preference_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDEEM: {
        if ("layout/activity_redeem_0".equals(tag)) {
          return new ActivityRedeemCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTAG: {
        if ("layout/activity_select_tag_0".equals(tag)) {
          return new SaveRecyclerBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWRESULT: {
        if ("layout/activity_withdraw_result_0".equals(tag)) {
          return new WithdrawResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKDETAILS: {
        if ("layout/activity_work_details_0".equals(tag)) {
          return new BookDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_details is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHORDETAILLISTITEM: {
        if ("layout/author_detail_list_item_0".equals(tag)) {
          return new BookInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for author_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOOKGLOSSARY: {
        if ("layout/dialog_book_glossary_0".equals(tag)) {
          return new DialogGlossaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_glossary is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTRACTAPPLYAGAIN: {
        if ("layout/dialog_contract_apply_again_0".equals(tag)) {
          return new DialogMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contract_apply_again is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUNTRYSELECT: {
        if ("layout/dialog_country_select_0".equals(tag)) {
          return new CountrySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_country_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORCELOGIN: {
        if ("layout/dialog_force_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGH5GAMEFULLSCREEN: {
        if ("layout/dialog_h5_game_full_screen_0".equals(tag)) {
          return new FragmentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_h5_game_full_screen is invalid. Received: " + tag);
      }
      // The landscape tag is tested first. Each variant has its own binding class: a view inflated
      // from the layout-land resource gets PayDialogBindingImpl, and the default one gets
      // DialogH5GameTopUpBinding.
      case  LAYOUT_DIALOGH5GAMETOPUP: {
        if ("layout-land/dialog_h5_game_top_up_0".equals(tag)) {
          return new PayDialogBindingImpl(component, view);
        }
        // The two tag strings cannot both match, so the order of the two tests does not change the
        // result. A tag that matches neither still reaches the throw below.
        if ("layout/dialog_h5_game_top_up_0".equals(tag)) {
          return new DialogH5GameTopUpBinding(component, view);
        }
        // The message names only the base layout, not which of the two accepted variants was
        // expected.
        throw new IllegalArgumentException("The tag for dialog_h5_game_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYINFORMATION: {
        if ("layout/dialog_modify_information_0".equals(tag)) {
          return new EditDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERVERIFYFAIL: {
        if ("layout/dialog_order_verify_fail_0".equals(tag)) {
          return new DialogOrderVerifyFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_verify_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSCARDTIPS: {
        if ("layout/dialog_pass_card_tips_0".equals(tag)) {
          return new DialogPassCardTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pass_card_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREADBACKCONFIRM: {
        if ("layout/dialog_read_back_confirm_0".equals(tag)) {
          return new TipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_read_back_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREADREWARDEXPLAIN: {
        if ("layout/dialog_read_reward_explain_0".equals(tag)) {
          return new TaskRewardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_read_reward_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDBOOK: {
        if ("layout/dialog_recommend_book_0".equals(tag)) {
          return new RecommendDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_book is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDEEMSUCCESS: {
        if ("layout/dialog_redeem_success_0".equals(tag)) {
          return new RedeemSuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_redeem_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWORKDELETEHINT: {
        if ("layout/dialog_work_delete_hint_0".equals(tag)) {
          return new DialogWorkDeleteHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_work_delete_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWORKDETAILSMORE: {
        if ("layout/dialog_work_details_more_0".equals(tag)) {
          return new DialogWorkEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_work_details_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTYPE1: {
        if ("layout/discover_item_type_1_0".equals(tag)) {
          return new BannerBookSectionVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_type_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTYPE2: {
        if ("layout/discover_item_type_2_0".equals(tag)) {
          return new BannerBookSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_type_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTYPE3: {
        if ("layout/discover_item_type_3_0".equals(tag)) {
          return new BookListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_type_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTYPE4: {
        if ("layout/discover_item_type_4_0".equals(tag)) {
          return new BookTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_type_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTYPE5: {
        if ("layout/discover_item_type_5_0".equals(tag)) {
          return new BookSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_type_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTYPE7: {
        if ("layout/discover_item_type_7_0".equals(tag)) {
          return new DiscoverItemTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_type_7 is invalid. Received: " + tag);
      }
      // This is the last case of the first block. It must stay here for as long as its local id is
      // 50, because the routing in getDataBinder depends only on the number.
      case  LAYOUT_FRAGMENTACCOUNTLIST: {
        if ("layout/fragment_account_list_0".equals(tag)) {
          return new FragmentAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_list is invalid. Received: " + tag);
      }
    }
    // Reached only by direct calls with a local id that has no case here, such as 0 or any number
    // above 50.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 80, with the same rule of one tag per case as the first
   * block. Example: local id 74, from view_free_limit_count_down with tag
   * "layout/view_free_limit_count_down_0", gives a CountdownBinding. The same id with any other
   * tag throws IllegalArgumentException.
   */
  public final ViewDataBinding createSecondBlockBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the block; local id 51 lands here because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTAUTHORDISCOVER: {
        if ("layout/fragment_author_discover_0".equals(tag)) {
          return new AuthorDiscoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORPROFILE: {
        if ("layout/fragment_author_profile_0".equals(tag)) {
          return new CashOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHORWRITE: {
        if ("layout/fragment_author_write_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author_write is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBOXEVENT: {
        if ("layout/fragment_inbox_event_0".equals(tag)) {
          return new EventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSCARDHISTORY: {
        if ("layout/fragment_pass_card_history_0".equals(tag)) {
          return new FragmentRefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pass_card_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentForceLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKCHAPTERS: {
        if ("layout/fragment_work_chapters_0".equals(tag)) {
          return new ChapterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_chapters is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITEDTIME: {
        if ("layout/item_limited_time_0".equals(tag)) {
          return new ItemBookCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFREE: {
        if ("layout/item_new_free_0".equals(tag)) {
          return new ItemBookCountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_free is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWLIBRARYHEAD: {
        if ("layout/item_view_library_head_0".equals(tag)) {
          return new SearchBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_library_head is invalid. Received: " + tag);
      }
      // Local id 61 also has a case in the View[] overload of getDataBinder. Both paths construct
      // the same binding class from an array of views.
      case  LAYOUT_LAYOUTBOOKPAGESTYLESELECTOR: {
        if ("layout/layout_book_page_style_selector_0".equals(tag)) {
          // The single view is wrapped in a one-element array because this binding is constructed
          // from a View array. The call then matches what the multi-view overload passes.
          return new BookListBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_book_page_style_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOVERTEMP13: {
        if ("layout/layout_cover_temp_13_0".equals(tag)) {
          return new ItemCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cover_temp_13 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOVERTEMP14: {
        if ("layout/layout_cover_temp_14_0".equals(tag)) {
          return new ItemCoverStrokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cover_temp_14 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYITEMINFO: {
        if ("layout/layout_daily_item_info_0".equals(tag)) {
          return new DailySignItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYSIGN: {
        if ("layout/layout_daily_sign_0".equals(tag)) {
          return new DailySignDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPANDABLETEXTVIEW: {
        if ("layout/layout_expandable_text_view_0".equals(tag)) {
          return new DetailsSurplusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expandable_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINBOXEVENTITEM: {
        if ("layout/layout_inbox_event_item_0".equals(tag)) {
          return new InboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inbox_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAUTHORHOMETAB: {
        if ("layout/view_author_home_tab_0".equals(tag)) {
          return new ViewAuthorHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_author_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONTRACTAPPLYOTHERPLATFORMSLINK: {
        if ("layout/view_contract_apply_other_platforms_link_0".equals(tag)) {
          return new ViewOtherPlatformsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contract_apply_other_platforms_link is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONTRACTAPPLYRADIO: {
        if ("layout/view_contract_apply_radio_0".equals(tag)) {
          return new RadioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contract_apply_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIRECTIONALRECALL: {
        if ("layout/view_directional_recall_0".equals(tag)) {
          return new ItemAwardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_directional_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISCOVERHEAD: {
        if ("layout/view_discover_head_0".equals(tag)) {
          return new HomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_discover_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFREELIMIT: {
        if ("layout/view_free_limit_0".equals(tag)) {
          return new FreeLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_free_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFREELIMITCOUNTDOWN: {
        if ("layout/view_free_limit_count_down_0".equals(tag)) {
          return new CountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_free_limit_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAINTAB: {
        if ("layout/view_main_tab_0".equals(tag)) {
          return new MineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWCONTENT: {
        if ("layout/view_new_content_0".equals(tag)) {
          return new ViewNewContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWRECOMMENDBANNER: {
        if ("layout/view_new_recommend_banner_0".equals(tag)) {
          return new NewRecommendBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_recommend_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRANKBESTSELLER: {
        if ("layout/view_rank_best_seller_0".equals(tag)) {
          return new BestSellerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rank_best_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRANKCONTENT: {
        if ("layout/view_rank_content_0".equals(tag)) {
          return new TitleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rank_content is invalid. Received: " + tag);
      }
      // Local id 80 is the last registered layout. Its case closes the range that this method's
      // routing covers.
      case  LAYOUT_VIEWSCREENSHOTSEMPTY: {
        if ("layout/view_screenshots_empty_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screenshots_empty is invalid. Received: " + tag);
      }
    }
    // Reached only by direct calls with local ids outside 51 to 80.
    return null;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. Because it is a separate nested class,
   * its static block runs on the first access to sKeys, not when the outer class loads. The ids 0
   * to 11 are consecutive, and the names are in sorted order, with _all sorting first because of
   * its underscore.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 12 matches the twelve puts below, so the array never grows.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(12);

    static {
      // Id 0 takes the name _all. It is the only entry that does not name a single field.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "dailySignItem");
      sKeys.put(4, "inboxEvent");
      sKeys.put(5, "itemClickListener");
      sKeys.put(6, "longClickHandler");
      sKeys.put(7, "pojo");
      sKeys.put(8, "selected");
      sKeys.put(9, "sign");
      sKeys.put(10, "signed");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Reverse table from tag strings to R.layout ids, read by getLayoutId. It has 81 entries for 80
   * layouts because dialog_h5_game_top_up appears under both its layout and layout-land tags. The
   * keys are the same strings the block methods accept as tags, so a tag accepted there resolves
   * here to the resource id of its layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 81 is the entry count. HashMap rounds the table up to 128 buckets, and with the default load
     * factor of 0.75 the resize threshold is 96, which 81 entries never reach.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is a resource folder, a slash, the layout name and an index suffix. Every key
      // here uses index 0.
      sKeys.put("layout/activity_add_bank_account_0", R.layout.activity_add_bank_account);
      sKeys.put("layout/activity_add_bind_way_0", R.layout.activity_add_bind_way);
      sKeys.put("layout/activity_add_payonner_0", R.layout.activity_add_payonner);
      sKeys.put("layout/activity_add_paypal_0", R.layout.activity_add_paypal);
      sKeys.put("layout/activity_author_detail_0", R.layout.activity_author_detail);
      sKeys.put("layout/activity_author_home_0", R.layout.activity_author_home);
      sKeys.put("layout/activity_author_information_new_0", R.layout.activity_author_information_new);
      sKeys.put("layout/activity_bind_result_0", R.layout.activity_bind_result);
      sKeys.put("layout/activity_cashout_0", R.layout.activity_cashout);
      sKeys.put("layout/activity_chapter_complete_0", R.layout.activity_chapter_complete);
      sKeys.put("layout/activity_chapter_create_0", R.layout.activity_chapter_create);
      sKeys.put("layout/activity_contest_list_0", R.layout.activity_contest_list);
      sKeys.put("layout/activity_contract_apply_0", R.layout.activity_contract_apply);
      sKeys.put("layout/activity_contract_check_0", R.layout.activity_contract_check);
      sKeys.put("layout/activity_contract_sign_0", R.layout.activity_contract_sign);
      sKeys.put("layout/activity_cover_temp_0", R.layout.activity_cover_temp);
      sKeys.put("layout/activity_cover_temp_new_0", R.layout.activity_cover_temp_new);
      sKeys.put("layout/activity_create_novel_0", R.layout.activity_create_novel);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_not_found_book_0", R.layout.activity_not_found_book);
      sKeys.put("layout/activity_pass_card_0", R.layout.activity_pass_card);
      sKeys.put("layout/activity_read_last_0", R.layout.activity_read_last);
      sKeys.put("layout/activity_reading_preference_0", R.layout.activity_reading_preference);
      sKeys.put("layout/activity_redeem_0", R.layout.activity_redeem);
      sKeys.put("layout/activity_select_tag_0", R.layout.activity_select_tag);
      sKeys.put("layout/activity_withdraw_result_0", R.layout.activity_withdraw_result);
      sKeys.put("layout/activity_work_details_0", R.layout.activity_work_details);
      sKeys.put("layout/author_detail_list_item_0", R.layout.author_detail_list_item);
      sKeys.put("layout/dialog_book_glossary_0", R.layout.dialog_book_glossary);
      sKeys.put("layout/dialog_contract_apply_again_0", R.layout.dialog_contract_apply_again);
      sKeys.put("layout/dialog_country_select_0", R.layout.dialog_country_select);
      sKeys.put("layout/dialog_force_login_0", R.layout.dialog_force_login);
      sKeys.put("layout/dialog_h5_game_full_screen_0", R.layout.dialog_h5_game_full_screen);
      // Landscape variant. It maps to the same resource id as the next entry, so getLayoutId
      // returns R.layout.dialog_h5_game_top_up for either tag.
      sKeys.put("layout-land/dialog_h5_game_top_up_0", R.layout.dialog_h5_game_top_up);
      sKeys.put("layout/dialog_h5_game_top_up_0", R.layout.dialog_h5_game_top_up);
      sKeys.put("layout/dialog_modify_information_0", R.layout.dialog_modify_information);
      sKeys.put("layout/dialog_order_verify_fail_0", R.layout.dialog_order_verify_fail);
      sKeys.put("layout/dialog_pass_card_tips_0", R.layout.dialog_pass_card_tips);
      sKeys.put("layout/dialog_read_back_confirm_0", R.layout.dialog_read_back_confirm);
      sKeys.put("layout/dialog_read_reward_explain_0", R.layout.dialog_read_reward_explain);
      sKeys.put("layout/dialog_recommend_book_0", R.layout.dialog_recommend_book);
      sKeys.put("layout/dialog_redeem_success_0", R.layout.dialog_redeem_success);
      sKeys.put("layout/dialog_work_delete_hint_0", R.layout.dialog_work_delete_hint);
      sKeys.put("layout/dialog_work_details_more_0", R.layout.dialog_work_details_more);
      sKeys.put("layout/discover_item_type_1_0", R.layout.discover_item_type_1);
      sKeys.put("layout/discover_item_type_2_0", R.layout.discover_item_type_2);
      sKeys.put("layout/discover_item_type_3_0", R.layout.discover_item_type_3);
      sKeys.put("layout/discover_item_type_4_0", R.layout.discover_item_type_4);
      sKeys.put("layout/discover_item_type_5_0", R.layout.discover_item_type_5);
      sKeys.put("layout/discover_item_type_7_0", R.layout.discover_item_type_7);
      sKeys.put("layout/fragment_account_list_0", R.layout.fragment_account_list);
      sKeys.put("layout/fragment_author_discover_0", R.layout.fragment_author_discover);
      sKeys.put("layout/fragment_author_profile_0", R.layout.fragment_author_profile);
      sKeys.put("layout/fragment_author_write_0", R.layout.fragment_author_write);
      sKeys.put("layout/fragment_inbox_event_0", R.layout.fragment_inbox_event);
      sKeys.put("layout/fragment_pass_card_history_0", R.layout.fragment_pass_card_history);
      sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
      sKeys.put("layout/fragment_work_chapters_0", R.layout.fragment_work_chapters);
      sKeys.put("layout/item_limited_time_0", R.layout.item_limited_time);
      sKeys.put("layout/item_new_free_0", R.layout.item_new_free);
      sKeys.put("layout/item_view_library_head_0", R.layout.item_view_library_head);
      // This key is accepted as a tag by both getDataBinder overloads, through the case for local
      // id 61.
      sKeys.put("layout/layout_book_page_style_selector_0", R.layout.layout_book_page_style_selector);
      sKeys.put("layout/layout_cover_temp_13_0", R.layout.layout_cover_temp_13);
      sKeys.put("layout/layout_cover_temp_14_0", R.layout.layout_cover_temp_14);
      sKeys.put("layout/layout_daily_item_info_0", R.layout.layout_daily_item_info);
      sKeys.put("layout/layout_daily_sign_0", R.layout.layout_daily_sign);
      sKeys.put("layout/layout_expandable_text_view_0", R.layout.layout_expandable_text_view);
      sKeys.put("layout/layout_inbox_event_item_0", R.layout.layout_inbox_event_item);
      sKeys.put("layout/view_author_home_tab_0", R.layout.view_author_home_tab);
      sKeys.put("layout/view_contract_apply_other_platforms_link_0", R.layout.view_contract_apply_other_platforms_link);
      sKeys.put("layout/view_contract_apply_radio_0", R.layout.view_contract_apply_radio);
      sKeys.put("layout/view_directional_recall_0", R.layout.view_directional_recall);
      sKeys.put("layout/view_discover_head_0", R.layout.view_discover_head);
      sKeys.put("layout/view_free_limit_0", R.layout.view_free_limit);
      sKeys.put("layout/view_free_limit_count_down_0", R.layout.view_free_limit_count_down);
      sKeys.put("layout/view_main_tab_0", R.layout.view_main_tab);
      sKeys.put("layout/view_new_content_0", R.layout.view_new_content);
      sKeys.put("layout/view_new_recommend_banner_0", R.layout.view_new_recommend_banner);
      sKeys.put("layout/view_rank_best_seller_0", R.layout.view_rank_best_seller);
      sKeys.put("layout/view_rank_content_0", R.layout.view_rank_content);
      // This is the last of the 81 puts, which brings the map to the count its capacity was sized
      // for.
      sKeys.put("layout/view_screenshots_empty_0", R.layout.view_screenshots_empty);
    }
  }
}
