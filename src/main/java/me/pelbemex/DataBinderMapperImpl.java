/*
 * Resolves layout resource ids and root-view tags to the generated binding classes of this package
 * for the data binding runtime. A static SparseIntArray turns each of 84 layout resource ids into
 * a dense local index from 1 to 84. getDataBinder switches on that index, checks that the root
 * view's tag is the exact string expected for that layout, and constructs the matching
 * BindingImpl. getLayoutId works in the opposite direction: it takes such a tag string back to the
 * resource id through the HashMap in InnerLayoutIdLookup. convertBrIdToString reads
 * bindable-variable names from the SparseArray in InnerBrLookup. All tables are filled once in
 * static initializers and are only read afterwards, and collectDependencies names two further
 * mappers from libraries.
 */
package me.pelbemex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.pelbemex.databinding.ActivityOfferwallBindingImpl;
import me.pelbemex.databinding.ActivitySignInBindingImpl;
import me.pelbemex.databinding.DialogEpisodePaymentBindingImpl;
import me.pelbemex.databinding.DialogLiveBanBindingImpl;
import me.pelbemex.databinding.DialogLiveCloseBindingImpl;
import me.pelbemex.databinding.DialogLiveDonationBindingImpl;
import me.pelbemex.databinding.DialogLiveExitBindingImpl;
import me.pelbemex.databinding.DialogLiveReportBindingImpl;
import me.pelbemex.databinding.DialogLiveRouletteBindingImpl;
import me.pelbemex.databinding.DialogLiveRouletteSettingBindingImpl;
import me.pelbemex.databinding.DialogLiveRouletteViewerBindingImpl;
import me.pelbemex.databinding.DialogLiveUserDonationBindingImpl;
import me.pelbemex.databinding.DialogNoticeSettingBindingImpl;
import me.pelbemex.databinding.FragmentAccountSettingsBindingImpl;
import me.pelbemex.databinding.FragmentEmailPasswordSettingBindingImpl;
import me.pelbemex.databinding.FragmentEmailRegistrationGuideBindingImpl;
import me.pelbemex.databinding.FragmentEmailSettingBindingImpl;
import me.pelbemex.databinding.FragmentEmailSignInBindingImpl;
import me.pelbemex.databinding.FragmentEmailSignUpBindingImpl;
import me.pelbemex.databinding.FragmentEmailVerifyBindingImpl;
import me.pelbemex.databinding.FragmentEpisodePaymentBindingImpl;
import me.pelbemex.databinding.FragmentForgotAccountBindingImpl;
import me.pelbemex.databinding.FragmentHomeBindingImpl;
import me.pelbemex.databinding.FragmentInitialTabBindingImpl;
import me.pelbemex.databinding.FragmentIntroduceChangeBindingImpl;
import me.pelbemex.databinding.FragmentMyCommunityBindingImpl;
import me.pelbemex.databinding.FragmentMyPageBindingImpl;
import me.pelbemex.databinding.FragmentMyStoryBindingImpl;
import me.pelbemex.databinding.FragmentNicknameChangeBindingImpl;
import me.pelbemex.databinding.FragmentOfferwallBindingImpl;
import me.pelbemex.databinding.FragmentOpenChatBindingImpl;
import me.pelbemex.databinding.FragmentPasswordResetBindingImpl;
import me.pelbemex.databinding.FragmentPasswordSettingBindingImpl;
import me.pelbemex.databinding.FragmentPaymentBindingImpl;
import me.pelbemex.databinding.FragmentPaymentFailBindingImpl;
import me.pelbemex.databinding.FragmentPaymentHistoryBindingImpl;
import me.pelbemex.databinding.FragmentPaymentItemBindingImpl;
import me.pelbemex.databinding.FragmentPaymentSuccessBindingImpl;
import me.pelbemex.databinding.FragmentPushPauseBindingImpl;
import me.pelbemex.databinding.FragmentRecommendationBindingImpl;
import me.pelbemex.databinding.FragmentSettingAccountBindingImpl;
import me.pelbemex.databinding.FragmentSettingBindingImpl;
import me.pelbemex.databinding.FragmentSettingInformationBindingImpl;
import me.pelbemex.databinding.FragmentSettingNotificationBindingImpl;
import me.pelbemex.databinding.FragmentSettingNotificationDetailBindingImpl;
import me.pelbemex.databinding.FragmentSocialConnectBindingImpl;
import me.pelbemex.databinding.FragmentSocialSignUpBindingImpl;
import me.pelbemex.databinding.FragmentStoryListBindingImpl;
import me.pelbemex.databinding.FragmentUnregisterBindingImpl;
import me.pelbemex.databinding.ItemBannerBindingImpl;
import me.pelbemex.databinding.ItemLiveLuBindingImpl;
import me.pelbemex.databinding.ItemPaymentDiscountHeaderBindingImpl;
import me.pelbemex.databinding.ItemPaymentDiscountItemBindingImpl;
import me.pelbemex.databinding.ItemPaymentHistoryBindingImpl;
import me.pelbemex.databinding.ItemPaymentNormalItemBindingImpl;
import me.pelbemex.databinding.ItemSettingNotificationBindingImpl;
import me.pelbemex.databinding.ItemSpeechBubbleLeftBindingImpl;
import me.pelbemex.databinding.ItemSpeechBubbleRightBindingImpl;
import me.pelbemex.databinding.ItemStoryCpBindingImpl;
import me.pelbemex.databinding.ItemStoryListBannerBindingImpl;
import me.pelbemex.databinding.ItemStoryListBindingImpl;
import me.pelbemex.databinding.ItemStoryRrBindingImpl;
import me.pelbemex.databinding.ItemStoryRrMoreBindingImpl;
import me.pelbemex.databinding.ItemStoryRsBindingImpl;
import me.pelbemex.databinding.ItemStorySrBindingImpl;
import me.pelbemex.databinding.ItemStoryWfBindingImpl;
import me.pelbemex.databinding.ItemUserUrNormalBindingImpl;
import me.pelbemex.databinding.ItemUserUrRankBindingImpl;
import me.pelbemex.databinding.VhAdminMessageBindingImpl;
import me.pelbemex.databinding.VhDonationMessageBindingImpl;
import me.pelbemex.databinding.VhLoadingBindingImpl;
import me.pelbemex.databinding.VhMyCommunityListBindingImpl;
import me.pelbemex.databinding.VhMyPageHeaderBindingImpl;
import me.pelbemex.databinding.VhMyStoryEmptyBindingImpl;
import me.pelbemex.databinding.VhMyStoryListBindingImpl;
import me.pelbemex.databinding.VhNormalUserMessageBindingImpl;
import me.pelbemex.databinding.VhNoticeMessageBindingImpl;
import me.pelbemex.databinding.VhRouletteStopMessageBindingImpl;
import me.pelbemex.databinding.ViewCurationNormalBindingImpl;
import me.pelbemex.databinding.ViewCurationScrollBindingImpl;
import me.pelbemex.databinding.ViewCurationSectionBindingImpl;
import me.pelbemex.databinding.ViewRouletteOptionEditTextBindingImpl;
import me.pelbemex.databinding.ViewSignInButtonBindingImpl;
import me.pelbemex.databinding.ViewSocialConnectItemBindingImpl;

/**
 * Each layout is registered in four places that must stay in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a put into
 * InnerLayoutIdLookup. If a layout is added to only some of them, its lookup returns 0, its switch
 * falls through to null, or getLayoutId cannot resolve its tag. The class holds no instance
 * fields, so every instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not one of this table's layouts", so no real layout may use
   * it. The values are private and read only inside this class, so renumbering them touches
   * nothing outside it.
   */
  private static final int LAYOUT_ACTIVITYOFFERWALL = 1;

  private static final int LAYOUT_ACTIVITYSIGNIN = 2;

  /**
   * The numbers follow the layout file names in alphabetical order, one apart. Indices 3 to 13 are
   * the eleven dialog_ layouts. A new layout slotted in by name shifts every later value by one,
   * which is harmless as long as its put and its case use the same constant.
   */
  private static final int LAYOUT_DIALOGEPISODEPAYMENT = 3;

  private static final int LAYOUT_DIALOGLIVEBAN = 4;

  private static final int LAYOUT_DIALOGLIVECLOSE = 5;

  private static final int LAYOUT_DIALOGLIVEDONATION = 6;

  private static final int LAYOUT_DIALOGLIVEEXIT = 7;

  private static final int LAYOUT_DIALOGLIVEREPORT = 8;

  private static final int LAYOUT_DIALOGLIVEROULETTE = 9;

  private static final int LAYOUT_DIALOGLIVEROULETTESETTING = 10;

  private static final int LAYOUT_DIALOGLIVEROULETTEVIEWER = 11;

  private static final int LAYOUT_DIALOGLIVEUSERDONATION = 12;

  private static final int LAYOUT_DIALOGNOTICESETTING = 13;

  /**
   * Indices 14 to 49 are the thirty-six fragment_ layouts. fragment_account_settings here and
   * fragment_setting_account at index 42 are separate layouts with separate binding classes, and
   * each has its own constant, put, case and tag.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 14;

  private static final int LAYOUT_FRAGMENTEMAILPASSWORDSETTING = 15;

  private static final int LAYOUT_FRAGMENTEMAILREGISTRATIONGUIDE = 16;

  private static final int LAYOUT_FRAGMENTEMAILSETTING = 17;

  private static final int LAYOUT_FRAGMENTEMAILSIGNIN = 18;

  private static final int LAYOUT_FRAGMENTEMAILSIGNUP = 19;

  private static final int LAYOUT_FRAGMENTEMAILVERIFY = 20;

  private static final int LAYOUT_FRAGMENTEPISODEPAYMENT = 21;

  private static final int LAYOUT_FRAGMENTFORGOTACCOUNT = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTINITIALTAB = 24;

  private static final int LAYOUT_FRAGMENTINTRODUCECHANGE = 25;

  private static final int LAYOUT_FRAGMENTMYCOMMUNITY = 26;

  private static final int LAYOUT_FRAGMENTMYPAGE = 27;

  private static final int LAYOUT_FRAGMENTMYSTORY = 28;

  private static final int LAYOUT_FRAGMENTNICKNAMECHANGE = 29;

  private static final int LAYOUT_FRAGMENTOFFERWALL = 30;

  private static final int LAYOUT_FRAGMENTOPENCHAT = 31;

  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 32;

  private static final int LAYOUT_FRAGMENTPASSWORDSETTING = 33;

  private static final int LAYOUT_FRAGMENTPAYMENT = 34;

  private static final int LAYOUT_FRAGMENTPAYMENTFAIL = 35;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORY = 36;

  private static final int LAYOUT_FRAGMENTPAYMENTITEM = 37;

  private static final int LAYOUT_FRAGMENTPAYMENTSUCCESS = 38;

  private static final int LAYOUT_FRAGMENTPUSHPAUSE = 39;

  private static final int LAYOUT_FRAGMENTRECOMMENDATION = 40;

  private static final int LAYOUT_FRAGMENTSETTING = 41;

  private static final int LAYOUT_FRAGMENTSETTINGACCOUNT = 42;

  private static final int LAYOUT_FRAGMENTSETTINGINFORMATION = 43;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATION = 44;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATIONDETAIL = 45;

  private static final int LAYOUT_FRAGMENTSOCIALCONNECT = 46;

  private static final int LAYOUT_FRAGMENTSOCIALSIGNUP = 47;

  private static final int LAYOUT_FRAGMENTSTORYLIST = 48;

  private static final int LAYOUT_FRAGMENTUNREGISTER = 49;

  /**
   * Indices 50 to 68 are the nineteen item_ layouts. They are handled exactly like the activity,
   * dialog and fragment ones, and nothing in this class treats a layout differently by the prefix
   * of its name.
   */
  private static final int LAYOUT_ITEMBANNER = 50;

  private static final int LAYOUT_ITEMLIVELU = 51;

  private static final int LAYOUT_ITEMPAYMENTDISCOUNTHEADER = 52;

  private static final int LAYOUT_ITEMPAYMENTDISCOUNTITEM = 53;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 54;

  private static final int LAYOUT_ITEMPAYMENTNORMALITEM = 55;

  private static final int LAYOUT_ITEMSETTINGNOTIFICATION = 56;

  private static final int LAYOUT_ITEMSPEECHBUBBLELEFT = 57;

  private static final int LAYOUT_ITEMSPEECHBUBBLERIGHT = 58;

  private static final int LAYOUT_ITEMSTORYCP = 59;

  private static final int LAYOUT_ITEMSTORYLIST = 60;

  private static final int LAYOUT_ITEMSTORYLISTBANNER = 61;

  private static final int LAYOUT_ITEMSTORYRR = 62;

  private static final int LAYOUT_ITEMSTORYRRMORE = 63;

  private static final int LAYOUT_ITEMSTORYRS = 64;

  private static final int LAYOUT_ITEMSTORYSR = 65;

  private static final int LAYOUT_ITEMSTORYWF = 66;

  private static final int LAYOUT_ITEMUSERURNORMAL = 67;

  private static final int LAYOUT_ITEMUSERURRANK = 68;

  /**
   * Indices 69 to 78 belong to the ten vh_ layouts; these group boundaries come only from the
   * alphabetical order of the names.
   */
  private static final int LAYOUT_VHADMINMESSAGE = 69;

  private static final int LAYOUT_VHDONATIONMESSAGE = 70;

  private static final int LAYOUT_VHLOADING = 71;

  private static final int LAYOUT_VHMYCOMMUNITYLIST = 72;

  private static final int LAYOUT_VHMYPAGEHEADER = 73;

  private static final int LAYOUT_VHMYSTORYEMPTY = 74;

  private static final int LAYOUT_VHMYSTORYLIST = 75;

  private static final int LAYOUT_VHNORMALUSERMESSAGE = 76;

  private static final int LAYOUT_VHNOTICEMESSAGE = 77;

  private static final int LAYOUT_VHROULETTESTOPMESSAGE = 78;

  /**
   * Indices 79 to 84 cover the six view_ layouts, the last group in the order.
   */
  private static final int LAYOUT_VIEWCURATIONNORMAL = 79;

  private static final int LAYOUT_VIEWCURATIONSCROLL = 80;

  private static final int LAYOUT_VIEWCURATIONSECTION = 81;

  private static final int LAYOUT_VIEWROULETTEOPTIONEDITTEXT = 82;

  private static final int LAYOUT_VIEWSIGNINBUTTON = 83;

  /**
   * 84 is the highest index and equals the number of layouts. It is also the initial capacity
   * passed to both layout tables. A layout appended after this one would take 85.
   */
  private static final int LAYOUT_VIEWSOCIALCONNECTITEM = 84;

  // Maps layout resource ids to the local binding indices above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // The keys are resource ids from the R class of me.pelbemex.PhoneShortsVideo, not from this
    // class's own package. A second put with the same resource id would overwrite the first, so
    // each layout appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.activity_offerwall, LAYOUT_ACTIVITYOFFERWALL);
    // Each put pairs one layout resource id with its index. For example, this entry makes
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_sign_in) return 2, which selects the
    // LAYOUT_ACTIVITYSIGNIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_episode_payment, LAYOUT_DIALOGEPISODEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_ban, LAYOUT_DIALOGLIVEBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_close, LAYOUT_DIALOGLIVECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_donation, LAYOUT_DIALOGLIVEDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_exit, LAYOUT_DIALOGLIVEEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_report, LAYOUT_DIALOGLIVEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_roulette, LAYOUT_DIALOGLIVEROULETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_roulette_setting, LAYOUT_DIALOGLIVEROULETTESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_roulette_viewer, LAYOUT_DIALOGLIVEROULETTEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_user_donation, LAYOUT_DIALOGLIVEUSERDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.dialog_notice_setting, LAYOUT_DIALOGNOTICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_password_setting, LAYOUT_FRAGMENTEMAILPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_registration_guide, LAYOUT_FRAGMENTEMAILREGISTRATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_setting, LAYOUT_FRAGMENTEMAILSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_sign_in, LAYOUT_FRAGMENTEMAILSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_sign_up, LAYOUT_FRAGMENTEMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_verify, LAYOUT_FRAGMENTEMAILVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_episode_payment, LAYOUT_FRAGMENTEPISODEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_forgot_account, LAYOUT_FRAGMENTFORGOTACCOUNT);
    // fragment_home maps to 23. Inflating that layout therefore reaches the case that checks for
    // the tag layout/fragment_home_0 and builds FragmentHomeBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_initial_tab, LAYOUT_FRAGMENTINITIALTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_introduce_change, LAYOUT_FRAGMENTINTRODUCECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_my_community, LAYOUT_FRAGMENTMYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_my_story, LAYOUT_FRAGMENTMYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_nickname_change, LAYOUT_FRAGMENTNICKNAMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_offerwall, LAYOUT_FRAGMENTOFFERWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_open_chat, LAYOUT_FRAGMENTOPENCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_password_setting, LAYOUT_FRAGMENTPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_fail, LAYOUT_FRAGMENTPAYMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_history, LAYOUT_FRAGMENTPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_item, LAYOUT_FRAGMENTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_success, LAYOUT_FRAGMENTPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_push_pause, LAYOUT_FRAGMENTPUSHPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_recommendation, LAYOUT_FRAGMENTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_account, LAYOUT_FRAGMENTSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_information, LAYOUT_FRAGMENTSETTINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_notification, LAYOUT_FRAGMENTSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_notification_detail, LAYOUT_FRAGMENTSETTINGNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_social_connect, LAYOUT_FRAGMENTSOCIALCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_social_sign_up, LAYOUT_FRAGMENTSOCIALSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_story_list, LAYOUT_FRAGMENTSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.fragment_unregister, LAYOUT_FRAGMENTUNREGISTER);
    // The item_ entries start at 50. SparseIntArray keeps its keys sorted by resource id
    // internally, so the order of these puts has no effect on lookups, only on readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_live_lu, LAYOUT_ITEMLIVELU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_payment_discount_header, LAYOUT_ITEMPAYMENTDISCOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_payment_discount_item, LAYOUT_ITEMPAYMENTDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_payment_normal_item, LAYOUT_ITEMPAYMENTNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_setting_notification, LAYOUT_ITEMSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_speech_bubble_left, LAYOUT_ITEMSPEECHBUBBLELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_speech_bubble_right, LAYOUT_ITEMSPEECHBUBBLERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_cp, LAYOUT_ITEMSTORYCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_list, LAYOUT_ITEMSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_list_banner, LAYOUT_ITEMSTORYLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_rr, LAYOUT_ITEMSTORYRR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_rr_more, LAYOUT_ITEMSTORYRRMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_rs, LAYOUT_ITEMSTORYRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_sr, LAYOUT_ITEMSTORYSR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_story_wf, LAYOUT_ITEMSTORYWF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_user_ur_normal, LAYOUT_ITEMUSERURNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.item_user_ur_rank, LAYOUT_ITEMUSERURRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_admin_message, LAYOUT_VHADMINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_donation_message, LAYOUT_VHDONATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_loading, LAYOUT_VHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_my_community_list, LAYOUT_VHMYCOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_my_page_header, LAYOUT_VHMYPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_my_story_empty, LAYOUT_VHMYSTORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_my_story_list, LAYOUT_VHMYSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_normal_user_message, LAYOUT_VHNORMALUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_notice_message, LAYOUT_VHNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.vh_roulette_stop_message, LAYOUT_VHROULETTESTOPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.view_curation_normal, LAYOUT_VIEWCURATIONNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.view_curation_scroll, LAYOUT_VIEWCURATIONSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.view_curation_section, LAYOUT_VIEWCURATIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.view_roulette_option_edit_text, LAYOUT_VIEWROULETTEOPTIONEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.view_sign_in_button, LAYOUT_VIEWSIGNINBUTTON);
    // This is the last of the 84 puts. With it the table holds as many entries as there are
    // LAYOUT_ constants and switch cases, and get yields 0 for any resource id outside these.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.pelbemex.PhoneShortsVideo.R.layout.view_social_connect_item, LAYOUT_VIEWSOCIALCONNECTITEM);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null when
   * layoutId is not one of this table's layouts. It throws when the layout is known but the root
   * tag is missing or differs from the expected one. On success it constructs a fresh BindingImpl
   * from component and view on every call; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the global resource id to the local index. For example, R.layout.item_banner
    // gives 50, and any id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is "greater than zero" rather than "not zero". All stored values lie between 1 and
    // 84, so both forms behave the same for this table.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. For a known layout, a null tag is a hard error raised
      // before any per-layout check, so the message is the same for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException used for a wrong
        // tag, so a caller that catches only IllegalArgumentException does not catch a missing
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value above 0 that the lookup can return has a case, and
      // each case either returns a binding or throws. Control could leave the switch without a
      // result only if a value with no case were added to the lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOFFERWALL: {
          // The literal sits on the left of equals, so a tag of any type is compared without a
          // cast; a non-String tag is simply unequal and reaches the throw. Trace: a root tagged
          // layout/activity_offerwall_0 with layoutId R.layout.activity_offerwall gives index 1,
          // enters this case, matches, and returns a new ActivityOfferwallBindingImpl.
          if ("layout/activity_offerwall_0".equals(tag)) {
            return new ActivityOfferwallBindingImpl(component, view);
          }
          // The received tag is appended through string concatenation, which uses its toString. A
          // mismatched tag such as layout/activity_offerwall_1 therefore appears in the message
          // exactly as received.
          throw new IllegalArgumentException("The tag for activity_offerwall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEPISODEPAYMENT: {
          // The same pattern repeats for every dialog_ case: an exact tag match returns a new
          // binding, and anything else throws an IllegalArgumentException naming the layout.
          if ("layout/dialog_episode_payment_0".equals(tag)) {
            return new DialogEpisodePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_episode_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEBAN: {
          if ("layout/dialog_live_ban_0".equals(tag)) {
            return new DialogLiveBanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_ban is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECLOSE: {
          if ("layout/dialog_live_close_0".equals(tag)) {
            return new DialogLiveCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_close is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEDONATION: {
          if ("layout/dialog_live_donation_0".equals(tag)) {
            return new DialogLiveDonationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEXIT: {
          if ("layout/dialog_live_exit_0".equals(tag)) {
            return new DialogLiveExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEREPORT: {
          if ("layout/dialog_live_report_0".equals(tag)) {
            return new DialogLiveReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEROULETTE: {
          // dialog_live_roulette, dialog_live_roulette_setting and dialog_live_roulette_viewer are
          // three layouts. This case accepts only layout/dialog_live_roulette_0, so a tag of
          // either longer name is rejected here.
          if ("layout/dialog_live_roulette_0".equals(tag)) {
            return new DialogLiveRouletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_roulette is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEROULETTESETTING: {
          if ("layout/dialog_live_roulette_setting_0".equals(tag)) {
            return new DialogLiveRouletteSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_roulette_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEROULETTEVIEWER: {
          if ("layout/dialog_live_roulette_viewer_0".equals(tag)) {
            return new DialogLiveRouletteViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_roulette_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEUSERDONATION: {
          if ("layout/dialog_live_user_donation_0".equals(tag)) {
            return new DialogLiveUserDonationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_user_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICESETTING: {
          if ("layout/dialog_notice_setting_0".equals(tag)) {
            return new DialogNoticeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          // A tag belonging to a different layout fails here even though it is valid elsewhere.
          // For example, layout/fragment_setting_account_0 on a view passed with the id of
          // fragment_account_settings throws, because the check is tied to the case, not to the
          // tag map.
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new FragmentAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILPASSWORDSETTING: {
          if ("layout/fragment_email_password_setting_0".equals(tag)) {
            return new FragmentEmailPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILREGISTRATIONGUIDE: {
          if ("layout/fragment_email_registration_guide_0".equals(tag)) {
            return new FragmentEmailRegistrationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_registration_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSETTING: {
          if ("layout/fragment_email_setting_0".equals(tag)) {
            return new FragmentEmailSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSIGNIN: {
          if ("layout/fragment_email_sign_in_0".equals(tag)) {
            return new FragmentEmailSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSIGNUP: {
          if ("layout/fragment_email_sign_up_0".equals(tag)) {
            return new FragmentEmailSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILVERIFY: {
          if ("layout/fragment_email_verify_0".equals(tag)) {
            return new FragmentEmailVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODEPAYMENT: {
          if ("layout/fragment_episode_payment_0".equals(tag)) {
            return new FragmentEpisodePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTACCOUNT: {
          if ("layout/fragment_forgot_account_0".equals(tag)) {
            return new FragmentForgotAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Trace for fragment_home: layoutId R.layout.fragment_home gives 23, the root tag
          // layout/fragment_home_0 matches, and a new FragmentHomeBindingImpl(component, view) is
          // returned. getLayoutId on that same tag would give back R.layout.fragment_home.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALTAB: {
          if ("layout/fragment_initial_tab_0".equals(tag)) {
            return new FragmentInitialTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODUCECHANGE: {
          if ("layout/fragment_introduce_change_0".equals(tag)) {
            return new FragmentIntroduceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduce_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMUNITY: {
          if ("layout/fragment_my_community_0".equals(tag)) {
            return new FragmentMyCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new FragmentMyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSTORY: {
          if ("layout/fragment_my_story_0".equals(tag)) {
            return new FragmentMyStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICKNAMECHANGE: {
          if ("layout/fragment_nickname_change_0".equals(tag)) {
            return new FragmentNicknameChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nickname_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERWALL: {
          if ("layout/fragment_offerwall_0".equals(tag)) {
            return new FragmentOfferwallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offerwall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENCHAT: {
          if ("layout/fragment_open_chat_0".equals(tag)) {
            return new FragmentOpenChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRESET: {
          if ("layout/fragment_password_reset_0".equals(tag)) {
            return new FragmentPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDSETTING: {
          if ("layout/fragment_password_setting_0".equals(tag)) {
            return new FragmentPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          // fragment_payment and the four fragment_payment_ layouts after it are matched by
          // whole-string equality. A tag that only starts with layout/fragment_payment, such as
          // layout/fragment_payment_fail_0, does not match this case.
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTFAIL: {
          if ("layout/fragment_payment_fail_0".equals(tag)) {
            return new FragmentPaymentFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTHISTORY: {
          if ("layout/fragment_payment_history_0".equals(tag)) {
            return new FragmentPaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTITEM: {
          if ("layout/fragment_payment_item_0".equals(tag)) {
            return new FragmentPaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSUCCESS: {
          if ("layout/fragment_payment_success_0".equals(tag)) {
            return new FragmentPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHPAUSE: {
          if ("layout/fragment_push_pause_0".equals(tag)) {
            return new FragmentPushPauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_pause is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATION: {
          if ("layout/fragment_recommendation_0".equals(tag)) {
            return new FragmentRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          // The order of the cases mirrors the order of the constants and has no effect on which
          // case runs, since the switch selects by value.
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGACCOUNT: {
          if ("layout/fragment_setting_account_0".equals(tag)) {
            return new FragmentSettingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGINFORMATION: {
          if ("layout/fragment_setting_information_0".equals(tag)) {
            return new FragmentSettingInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTIFICATION: {
          if ("layout/fragment_setting_notification_0".equals(tag)) {
            return new FragmentSettingNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTIFICATIONDETAIL: {
          if ("layout/fragment_setting_notification_detail_0".equals(tag)) {
            return new FragmentSettingNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALCONNECT: {
          if ("layout/fragment_social_connect_0".equals(tag)) {
            return new FragmentSocialConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALSIGNUP: {
          if ("layout/fragment_social_sign_up_0".equals(tag)) {
            return new FragmentSocialSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYLIST: {
          if ("layout/fragment_story_list_0".equals(tag)) {
            return new FragmentStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTER: {
          if ("layout/fragment_unregister_0".equals(tag)) {
            return new FragmentUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          // Item layouts follow the same rule. item_banner, at index 50, is the first of them and
          // needs the tag layout/item_banner_0.
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELU: {
          if ("layout/item_live_lu_0".equals(tag)) {
            return new ItemLiveLuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_lu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTDISCOUNTHEADER: {
          if ("layout/item_payment_discount_header_0".equals(tag)) {
            return new ItemPaymentDiscountHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_discount_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTDISCOUNTITEM: {
          if ("layout/item_payment_discount_item_0".equals(tag)) {
            return new ItemPaymentDiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTHISTORY: {
          if ("layout/item_payment_history_0".equals(tag)) {
            return new ItemPaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTNORMALITEM: {
          if ("layout/item_payment_normal_item_0".equals(tag)) {
            return new ItemPaymentNormalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGNOTIFICATION: {
          if ("layout/item_setting_notification_0".equals(tag)) {
            return new ItemSettingNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEECHBUBBLELEFT: {
          // item_speech_bubble_left and item_speech_bubble_right are distinct layouts with
          // distinct tags. A view tagged for one but passed with the other's id throws here
          // instead of binding the wrong class.
          if ("layout/item_speech_bubble_left_0".equals(tag)) {
            return new ItemSpeechBubbleLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speech_bubble_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEECHBUBBLERIGHT: {
          if ("layout/item_speech_bubble_right_0".equals(tag)) {
            return new ItemSpeechBubbleRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speech_bubble_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYCP: {
          if ("layout/item_story_cp_0".equals(tag)) {
            return new ItemStoryCpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLIST: {
          if ("layout/item_story_list_0".equals(tag)) {
            return new ItemStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYLISTBANNER: {
          if ("layout/item_story_list_banner_0".equals(tag)) {
            return new ItemStoryListBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_list_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYRR: {
          if ("layout/item_story_rr_0".equals(tag)) {
            return new ItemStoryRrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_rr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYRRMORE: {
          // item_story_rr and item_story_rr_more map to indices 62 and 63 and to different binding
          // classes. A root tagged layout/item_story_rr_more_0 but passed with the id of
          // item_story_rr throws in the case above, not here.
          if ("layout/item_story_rr_more_0".equals(tag)) {
            return new ItemStoryRrMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_rr_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYRS: {
          if ("layout/item_story_rs_0".equals(tag)) {
            return new ItemStoryRsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_rs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYSR: {
          if ("layout/item_story_sr_0".equals(tag)) {
            return new ItemStorySrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_sr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYWF: {
          if ("layout/item_story_wf_0".equals(tag)) {
            return new ItemStoryWfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_wf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERURNORMAL: {
          if ("layout/item_user_ur_normal_0".equals(tag)) {
            return new ItemUserUrNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_ur_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERURRANK: {
          if ("layout/item_user_ur_rank_0".equals(tag)) {
            return new ItemUserUrRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_ur_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_VHADMINMESSAGE: {
          // The vh_ layouts start here at index 69 and go through this same single-view path with
          // no extra handling.
          if ("layout/vh_admin_message_0".equals(tag)) {
            return new VhAdminMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_admin_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VHDONATIONMESSAGE: {
          if ("layout/vh_donation_message_0".equals(tag)) {
            return new VhDonationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_donation_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VHLOADING: {
          if ("layout/vh_loading_0".equals(tag)) {
            return new VhLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VHMYCOMMUNITYLIST: {
          if ("layout/vh_my_community_list_0".equals(tag)) {
            return new VhMyCommunityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_my_community_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VHMYPAGEHEADER: {
          if ("layout/vh_my_page_header_0".equals(tag)) {
            return new VhMyPageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_my_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VHMYSTORYEMPTY: {
          if ("layout/vh_my_story_empty_0".equals(tag)) {
            return new VhMyStoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_my_story_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VHMYSTORYLIST: {
          if ("layout/vh_my_story_list_0".equals(tag)) {
            return new VhMyStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_my_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VHNORMALUSERMESSAGE: {
          if ("layout/vh_normal_user_message_0".equals(tag)) {
            return new VhNormalUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_normal_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VHNOTICEMESSAGE: {
          if ("layout/vh_notice_message_0".equals(tag)) {
            return new VhNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VHROULETTESTOPMESSAGE: {
          if ("layout/vh_roulette_stop_message_0".equals(tag)) {
            return new VhRouletteStopMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_roulette_stop_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCURATIONNORMAL: {
          // view_curation_normal, view_curation_scroll and view_curation_section each get their
          // own binding class despite the shared prefix; only the exact tag decides.
          if ("layout/view_curation_normal_0".equals(tag)) {
            return new ViewCurationNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_curation_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCURATIONSCROLL: {
          if ("layout/view_curation_scroll_0".equals(tag)) {
            return new ViewCurationScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_curation_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCURATIONSECTION: {
          if ("layout/view_curation_section_0".equals(tag)) {
            return new ViewCurationSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_curation_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROULETTEOPTIONEDITTEXT: {
          if ("layout/view_roulette_option_edit_text_0".equals(tag)) {
            return new ViewRouletteOptionEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_roulette_option_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNINBUTTON: {
          if ("layout/view_sign_in_button_0".equals(tag)) {
            return new ViewSignInButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sign_in_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOCIALCONNECTITEM: {
          // This is the last case, index 84. Like every other case, it throws on a mismatch
          // instead of falling out to the return below.
          if ("layout/view_social_connect_item_0".equals(tag)) {
            return new ViewSocialConnectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_social_connect_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0, that is, when layoutId is not among the 84
    // layouts. No tag is read on that path, so an untagged view of an unknown layout returns null
    // instead of throwing.
    return null;
  }

  /**
   * Multi-root variant that takes the views of one inflation. It checks its input and the first
   * view's tag, and for every layoutId it ends by returning null; no binding is constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for any id outside the table, and 1 to 84
    // for a known layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the later views in the array are not read.
      final Object tag = views[0].getTag();
      // For a known layout a missing tag still throws, so this method can fail even though its
      // normal result is null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, for known and unknown layouts alike.
    return null;
  }

  /**
   * Maps a root-view tag string back to the layout resource id. It returns 0 both for null and for
   * any tag not in the table, the same "absent" value the SparseIntArray gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key but none is stored here, so get(null) would also lead to 0;
    // returning early simply skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first call to getLayoutId loads InnerLayoutIdLookup and runs its static block. get
    // returns a boxed Integer or null: layout/vh_loading_0 gives R.layout.vh_loading, while
    // layout/vh_loading_1 gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null is turned into 0 rather than unboxed, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold. Callers therefore get null, not an
    // exception, for an id that is not in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For example, 22 gives item, 45 gives vm and 0 gives _all.
    return tmpVal;
  }

  /**
   * Lists the other data binding mappers this one is combined with, creating a new instance of
   * each on every call. The first comes from the data binding library's base adapters and the
   * second from Epoxy's data binding support; this class itself never calls into either.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // A new mutable ArrayList is returned on each call, so a caller that changes it does not
    // affect later calls.
    return result;
  }

  /**
   * Maps bindable-variable ids to their names, those of BR. Id 0, "_all", is the data binding id
   * meaning every property. The first call to convertBrIdToString loads this class and fills the
   * table.
   */
  private static class InnerBrLookup {
    /**
     * An initial capacity of 46 matches the 46 entries below: ids 0 to 14 and 16 to 46.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      sKeys.put(0, "_all");
      // After _all, the names are in alphabetical order with ids rising by one, except for the
      // single gap noted below.
      sKeys.put(1, "activity");
      sKeys.put(2, "balloon");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "curationType");
      sKeys.put(5, "currentBalloon");
      sKeys.put(6, "data");
      sKeys.put(7, "dialog");
      sKeys.put(8, "discountPercentage");
      sKeys.put(9, "dotClickListener");
      sKeys.put(10, "emailTimeStampViewModel");
      sKeys.put(11, "fragment");
      sKeys.put(12, "hasChildren");
      sKeys.put(13, "idx");
      sKeys.put(14, "imageResource");
      // No id 15 is stored, so the jump from 14 to 16 means convertBrIdToString(15) returns null.
      sKeys.put(16, "introduce");
      sKeys.put(17, "isConnected");
      sKeys.put(18, "isFirst");
      sKeys.put(19, "isLast");
      sKeys.put(20, "isRecent");
      sKeys.put(21, "isStoryAd");
      sKeys.put(22, "item");
      sKeys.put(23, "likeClickListener");
      sKeys.put(24, "live");
      sKeys.put(25, "message");
      sKeys.put(26, "name");
      sKeys.put(27, "nickname");
      sKeys.put(28, "notice");
      sKeys.put(29, "radius");
      sKeys.put(30, "rank");
      sKeys.put(31, "rank1");
      sKeys.put(32, "rank2");
      sKeys.put(33, "recentEpisodeCount");
      sKeys.put(34, "rentalDuration");
      sKeys.put(35, "rouletteBalloon");
      sKeys.put(36, "showMore");
      sKeys.put(37, "text");
      sKeys.put(38, "thumbnailType");
      sKeys.put(39, "user");
      sKeys.put(40, "user1");
      sKeys.put(41, "user2");
      sKeys.put(42, "user3");
      sKeys.put(43, "userCount");
      sKeys.put(44, "view");
      sKeys.put(45, "vm");
      // 46 is the highest id. Any id above it, or any negative id, is absent and yields null.
      sKeys.put(46, "waitfreeDuration");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Because it is a separate nested class, its
   * static block runs on the first read of sKeys, not when DataBinderMapperImpl is loaded, so only
   * a call to getLayoutId fills it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 84 is an initial capacity, not a limit; the map grows as needed and holds all 84 puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // The keys are the same tag literals the switch in getDataBinder checks, so getLayoutId and
      // getDataBinder agree. This key resolves to R.layout.activity_offerwall, whose local index 1
      // selects the case that accepts exactly this tag.
      sKeys.put("layout/activity_offerwall_0", me.pelbemex.PhoneShortsVideo.R.layout.activity_offerwall);
      sKeys.put("layout/activity_sign_in_0", me.pelbemex.PhoneShortsVideo.R.layout.activity_sign_in);
      sKeys.put("layout/dialog_episode_payment_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_episode_payment);
      sKeys.put("layout/dialog_live_ban_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_ban);
      sKeys.put("layout/dialog_live_close_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_close);
      sKeys.put("layout/dialog_live_donation_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_donation);
      sKeys.put("layout/dialog_live_exit_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_exit);
      sKeys.put("layout/dialog_live_report_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_report);
      sKeys.put("layout/dialog_live_roulette_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_roulette);
      sKeys.put("layout/dialog_live_roulette_setting_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_roulette_setting);
      sKeys.put("layout/dialog_live_roulette_viewer_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_roulette_viewer);
      sKeys.put("layout/dialog_live_user_donation_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_live_user_donation);
      sKeys.put("layout/dialog_notice_setting_0", me.pelbemex.PhoneShortsVideo.R.layout.dialog_notice_setting);
      sKeys.put("layout/fragment_account_settings_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_email_password_setting_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_password_setting);
      sKeys.put("layout/fragment_email_registration_guide_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_registration_guide);
      sKeys.put("layout/fragment_email_setting_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_setting);
      sKeys.put("layout/fragment_email_sign_in_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_sign_in);
      sKeys.put("layout/fragment_email_sign_up_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_sign_up);
      sKeys.put("layout/fragment_email_verify_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_email_verify);
      sKeys.put("layout/fragment_episode_payment_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_episode_payment);
      sKeys.put("layout/fragment_forgot_account_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_forgot_account);
      // A key added here without a matching put and case for getDataBinder would let getLayoutId
      // resolve a tag for which getDataBinder then returns null.
      sKeys.put("layout/fragment_home_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_home);
      sKeys.put("layout/fragment_initial_tab_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_initial_tab);
      sKeys.put("layout/fragment_introduce_change_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_introduce_change);
      sKeys.put("layout/fragment_my_community_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_my_community);
      sKeys.put("layout/fragment_my_page_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_my_page);
      sKeys.put("layout/fragment_my_story_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_my_story);
      sKeys.put("layout/fragment_nickname_change_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_nickname_change);
      sKeys.put("layout/fragment_offerwall_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_offerwall);
      sKeys.put("layout/fragment_open_chat_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_open_chat);
      sKeys.put("layout/fragment_password_reset_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_password_reset);
      sKeys.put("layout/fragment_password_setting_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_password_setting);
      sKeys.put("layout/fragment_payment_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_fail_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_fail);
      sKeys.put("layout/fragment_payment_history_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_payment_item_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_item);
      sKeys.put("layout/fragment_payment_success_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_payment_success);
      sKeys.put("layout/fragment_push_pause_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_push_pause);
      sKeys.put("layout/fragment_recommendation_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_recommendation);
      sKeys.put("layout/fragment_setting_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_account_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_account);
      sKeys.put("layout/fragment_setting_information_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_information);
      sKeys.put("layout/fragment_setting_notification_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_notification);
      sKeys.put("layout/fragment_setting_notification_detail_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_setting_notification_detail);
      sKeys.put("layout/fragment_social_connect_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_social_connect);
      sKeys.put("layout/fragment_social_sign_up_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_social_sign_up);
      sKeys.put("layout/fragment_story_list_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_story_list);
      sKeys.put("layout/fragment_unregister_0", me.pelbemex.PhoneShortsVideo.R.layout.fragment_unregister);
      sKeys.put("layout/item_banner_0", me.pelbemex.PhoneShortsVideo.R.layout.item_banner);
      sKeys.put("layout/item_live_lu_0", me.pelbemex.PhoneShortsVideo.R.layout.item_live_lu);
      sKeys.put("layout/item_payment_discount_header_0", me.pelbemex.PhoneShortsVideo.R.layout.item_payment_discount_header);
      sKeys.put("layout/item_payment_discount_item_0", me.pelbemex.PhoneShortsVideo.R.layout.item_payment_discount_item);
      sKeys.put("layout/item_payment_history_0", me.pelbemex.PhoneShortsVideo.R.layout.item_payment_history);
      sKeys.put("layout/item_payment_normal_item_0", me.pelbemex.PhoneShortsVideo.R.layout.item_payment_normal_item);
      sKeys.put("layout/item_setting_notification_0", me.pelbemex.PhoneShortsVideo.R.layout.item_setting_notification);
      sKeys.put("layout/item_speech_bubble_left_0", me.pelbemex.PhoneShortsVideo.R.layout.item_speech_bubble_left);
      sKeys.put("layout/item_speech_bubble_right_0", me.pelbemex.PhoneShortsVideo.R.layout.item_speech_bubble_right);
      sKeys.put("layout/item_story_cp_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_cp);
      // item_story_list and item_story_list_banner are separate keys. HashMap matches whole
      // strings, so neither shadows the other.
      sKeys.put("layout/item_story_list_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_list);
      sKeys.put("layout/item_story_list_banner_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_list_banner);
      sKeys.put("layout/item_story_rr_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_rr);
      sKeys.put("layout/item_story_rr_more_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_rr_more);
      sKeys.put("layout/item_story_rs_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_rs);
      sKeys.put("layout/item_story_sr_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_sr);
      sKeys.put("layout/item_story_wf_0", me.pelbemex.PhoneShortsVideo.R.layout.item_story_wf);
      sKeys.put("layout/item_user_ur_normal_0", me.pelbemex.PhoneShortsVideo.R.layout.item_user_ur_normal);
      sKeys.put("layout/item_user_ur_rank_0", me.pelbemex.PhoneShortsVideo.R.layout.item_user_ur_rank);
      // The vh_ tags here correspond one to one with the vh_ cases, indices 69 to 78, in the same
      // alphabetical order.
      sKeys.put("layout/vh_admin_message_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_admin_message);
      sKeys.put("layout/vh_donation_message_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_donation_message);
      sKeys.put("layout/vh_loading_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_loading);
      sKeys.put("layout/vh_my_community_list_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_my_community_list);
      sKeys.put("layout/vh_my_page_header_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_my_page_header);
      sKeys.put("layout/vh_my_story_empty_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_my_story_empty);
      sKeys.put("layout/vh_my_story_list_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_my_story_list);
      sKeys.put("layout/vh_normal_user_message_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_normal_user_message);
      sKeys.put("layout/vh_notice_message_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_notice_message);
      sKeys.put("layout/vh_roulette_stop_message_0", me.pelbemex.PhoneShortsVideo.R.layout.vh_roulette_stop_message);
      sKeys.put("layout/view_curation_normal_0", me.pelbemex.PhoneShortsVideo.R.layout.view_curation_normal);
      sKeys.put("layout/view_curation_scroll_0", me.pelbemex.PhoneShortsVideo.R.layout.view_curation_scroll);
      sKeys.put("layout/view_curation_section_0", me.pelbemex.PhoneShortsVideo.R.layout.view_curation_section);
      sKeys.put("layout/view_roulette_option_edit_text_0", me.pelbemex.PhoneShortsVideo.R.layout.view_roulette_option_edit_text);
      sKeys.put("layout/view_sign_in_button_0", me.pelbemex.PhoneShortsVideo.R.layout.view_sign_in_button);
      // This is the last entry. With it the map holds the same 84 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, one key per layout.
      sKeys.put("layout/view_social_connect_item_0", me.pelbemex.PhoneShortsVideo.R.layout.view_social_connect_item);
    }
  }
}
