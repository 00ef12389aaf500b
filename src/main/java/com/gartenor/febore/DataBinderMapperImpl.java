/*
 * Turns a view inflated from one of the layouts listed here into the data binding object for that
 * layout. A layout resource id is first translated through a sparse table into a dense internal
 * number from 1 to 112. That number picks one of three helper switches in blocks of 50, and the
 * matching case checks the view's tag against one exact string before constructing the binding.
 * Two nested tables, built on first use, answer the reverse questions: which layout id a tag
 * belongs to, and which name a variable id has. Misses return null or 0, while a known layout with
 * a missing or wrong tag throws.
 */
package com.gartenor.febore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.databinding.ActivityLocationBindingImpl;
import com.gartenor.febore.databinding.ActivityLoginBindingImpl;
import com.gartenor.febore.databinding.ActivitySelectPlazaLocationBindingImpl;
import com.gartenor.febore.databinding.ActivityTruthDetailBindingImpl;
import com.gartenor.febore.databinding.ActivityTruthHomeBindingImpl;
import com.gartenor.febore.databinding.DynamicMenuBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FavoriteTopGroupBindingImpl;
import com.gartenor.febore.databinding.FragmentAboutUsBindingImpl;
import com.gartenor.febore.databinding.FragmentAddFriendBindingImpl;
import com.gartenor.febore.databinding.FragmentAddFriendGroupDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentAddFriendRemarkDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentAgreementDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentAppUserBindingImpl;
import com.gartenor.febore.databinding.FragmentAudioPlayBindingImpl;
import com.gartenor.febore.databinding.FragmentAuthenticationBindingImpl;
import com.gartenor.febore.databinding.FragmentBindWithdrawAccountBindingImpl;
import com.gartenor.febore.databinding.FragmentBlindBoxDetailBindingImpl;
import com.gartenor.febore.databinding.FragmentBlindBoxHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentBottomGroundDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentBottomPlazaMineDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentBottomQuestionDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentBottomSelectFileTypeDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentBottomSelectGroundDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentBoxCommentBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentBoxListBindingImpl;
import com.gartenor.febore.databinding.FragmentChannelAddNoticeBindingImpl;
import com.gartenor.febore.databinding.FragmentChannelManagerBindingImpl;
import com.gartenor.febore.databinding.FragmentChannelNoticeListBindingImpl;
import com.gartenor.febore.databinding.FragmentChannelNumTypeBindingImpl;
import com.gartenor.febore.databinding.FragmentChannelUserHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentCollectionBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentCollectionFileBindingImpl;
import com.gartenor.febore.databinding.FragmentCollectionLabelBindingImpl;
import com.gartenor.febore.databinding.FragmentCommentMoreBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentCreateBlindBindingImpl;
import com.gartenor.febore.databinding.FragmentCreateChannelBindingImpl;
import com.gartenor.febore.databinding.FragmentCreateDynamicBindingImpl;
import com.gartenor.febore.databinding.FragmentCreatePlazaBindingImpl;
import com.gartenor.febore.databinding.FragmentDatePickBindingImpl;
import com.gartenor.febore.databinding.FragmentDatePickerBindingImpl;
import com.gartenor.febore.databinding.FragmentDeleteFriendBottomBindingImpl;
import com.gartenor.febore.databinding.FragmentDestroyAccountBindingImpl;
import com.gartenor.febore.databinding.FragmentDestroyHintDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentDynamicCommentBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentDynamicDetailBindingImpl;
import com.gartenor.febore.databinding.FragmentDynamicHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentDynamicNatificationBindingImpl;
import com.gartenor.febore.databinding.FragmentDynamicSelectSexBindingImpl;
import com.gartenor.febore.databinding.FragmentDynamicUserBindingImpl;
import com.gartenor.febore.databinding.FragmentEditChannelInfoBindingImpl;
import com.gartenor.febore.databinding.FragmentEditFriendGroupDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentFavoriteBindingImpl;
import com.gartenor.febore.databinding.FragmentFeedbackBindingImpl;
import com.gartenor.febore.databinding.FragmentFriendBottomBindingImpl;
import com.gartenor.febore.databinding.FragmentFriendDetailBindingImpl;
import com.gartenor.febore.databinding.FragmentFriendHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentFriendSettingBindingImpl;
import com.gartenor.febore.databinding.FragmentFunnyHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentGiftBottomBindingImpl;
import com.gartenor.febore.databinding.FragmentHoleHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentLocationBindingImpl;
import com.gartenor.febore.databinding.FragmentLoginPwdBindingImpl;
import com.gartenor.febore.databinding.FragmentLogoutHintBindingImpl;
import com.gartenor.febore.databinding.FragmentMarkingFriendBindingImpl;
import com.gartenor.febore.databinding.FragmentMarkingFriendHeadBindingImpl;
import com.gartenor.febore.databinding.FragmentMeetBindingImpl;
import com.gartenor.febore.databinding.FragmentMineChatHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentMineGoldHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentMineQrCodeBindingImpl;
import com.gartenor.febore.databinding.FragmentMoreAccountBindingImpl;
import com.gartenor.febore.databinding.FragmentMuteListBindingImpl;
import com.gartenor.febore.databinding.FragmentNavigationBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentNewUserBindingImpl;
import com.gartenor.febore.databinding.FragmentOpenBoxBindingImpl;
import com.gartenor.febore.databinding.FragmentOpenBoxHintDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentPayChannelBindingImpl;
import com.gartenor.febore.databinding.FragmentPaySubscriptionBindingImpl;
import com.gartenor.febore.databinding.FragmentPermissionBindingImpl;
import com.gartenor.febore.databinding.FragmentPlazaHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentPrivacyBindingImpl;
import com.gartenor.febore.databinding.FragmentProfileBindingImpl;
import com.gartenor.febore.databinding.FragmentProofPhoneBindingImpl;
import com.gartenor.febore.databinding.FragmentReportBindingImpl;
import com.gartenor.febore.databinding.FragmentSafetyBindingImpl;
import com.gartenor.febore.databinding.FragmentSayHelloBindingImpl;
import com.gartenor.febore.databinding.FragmentSayHelloWatchAdDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentScanBindingImpl;
import com.gartenor.febore.databinding.FragmentScanResultBindingImpl;
import com.gartenor.febore.databinding.FragmentSearchAddFriendBindingImpl;
import com.gartenor.febore.databinding.FragmentSearchBindingImpl;
import com.gartenor.febore.databinding.FragmentSearchChannelBindingImpl;
import com.gartenor.febore.databinding.FragmentSearchFriendHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentSelectChannelUserBindingImpl;
import com.gartenor.febore.databinding.FragmentSelectSilentTimeBindingImpl;
import com.gartenor.febore.databinding.FragmentSettingBindingImpl;
import com.gartenor.febore.databinding.FragmentSexPrickerBindingImpl;
import com.gartenor.febore.databinding.FragmentSignResultBindingImpl;
import com.gartenor.febore.databinding.FragmentTakeChannelBindingImpl;
import com.gartenor.febore.databinding.FragmentTruthCommentBottomDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentTruthDetailAllBindingImpl;
import com.gartenor.febore.databinding.FragmentTruthDetailAllHeadBindingImpl;
import com.gartenor.febore.databinding.FragmentTruthDetailHeadBindingImpl;
import com.gartenor.febore.databinding.FragmentTruthHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentUpdatePhoneBindingImpl;
import com.gartenor.febore.databinding.FragmentUpdatePwdBindingImpl;
import com.gartenor.febore.databinding.FragmentUpdateUserInfoBindingImpl;
import com.gartenor.febore.databinding.FragmentUserHomeBindingImpl;
import com.gartenor.febore.databinding.FragmentVerifyBindingImpl;
import com.gartenor.febore.databinding.FragmentWalletBindingImpl;
import com.gartenor.febore.databinding.FragmentWithdrawAuditDialogBindingImpl;
import com.gartenor.febore.databinding.FragmentWithdrawBindingImpl;
import com.gartenor.febore.databinding.PlazaDetailHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the layouts listed below, with all state static and written only in
 * static initializers, so every instance answers the same way. Each layout appears in four places
 * that must agree: its LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its case in the
 * helper whose block covers the constant's number, and its tag entry in InnerLayoutIdLookup. If
 * the put, the case or the tag entry is left out, or a case sits in the wrong helper, that layout
 * resolves to null or 0 instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get reports a missing key as 0, and
   * getDataBinder relies on that to recognise unknown layouts. These fields are constant
   * expressions, which Java requires for the case labels below. Through the block split, this
   * number gives (1 - 1) / 50 = 0, so its case lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYLOCATION = 1;

  /**
   * Every LAYOUT_ constant is private and is read in exactly two places in this class: once as the
   * value of its put into INTERNAL_LAYOUT_ID_LOOKUP and once as a case label in one of the three
   * helpers. Renumbering a constant therefore changes both the table value and the helper that
   * must hold its case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSELECTPLAZALOCATION = 3;

  private static final int LAYOUT_ACTIVITYTRUTHDETAIL = 4;

  private static final int LAYOUT_ACTIVITYTRUTHHOME = 5;

  /**
   * Names without an activity or fragment prefix, like this one and LAYOUT_FAVORITETOPGROUP below,
   * are handled exactly like the others: each has its own number, its own binding class, its own
   * tag string and its own case.
   */
  private static final int LAYOUT_DYNAMICMENUBOTTOMDIALOG = 6;

  private static final int LAYOUT_FAVORITETOPGROUP = 7;

  private static final int LAYOUT_FRAGMENTABOUTUS = 8;

  private static final int LAYOUT_FRAGMENTADDFRIEND = 9;

  private static final int LAYOUT_FRAGMENTADDFRIENDGROUPDIALOG = 10;

  private static final int LAYOUT_FRAGMENTADDFRIENDREMARKDIALOG = 11;

  private static final int LAYOUT_FRAGMENTAGREEMENTDIALOG = 12;

  private static final int LAYOUT_FRAGMENTAPPUSER = 13;

  private static final int LAYOUT_FRAGMENTAUDIOPLAY = 14;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 15;

  private static final int LAYOUT_FRAGMENTBINDWITHDRAWACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTBLINDBOXDETAIL = 17;

  private static final int LAYOUT_FRAGMENTBLINDBOXHOME = 18;

  private static final int LAYOUT_FRAGMENTBOTTOMGROUNDDIALOG = 19;

  private static final int LAYOUT_FRAGMENTBOTTOMPLAZAMINEDIALOG = 20;

  private static final int LAYOUT_FRAGMENTBOTTOMQUESTIONDIALOG = 21;

  private static final int LAYOUT_FRAGMENTBOTTOMSELECTFILETYPEDIALOG = 22;

  private static final int LAYOUT_FRAGMENTBOTTOMSELECTGROUNDDIALOG = 23;

  private static final int LAYOUT_FRAGMENTBOXCOMMENTBOTTOMDIALOG = 24;

  private static final int LAYOUT_FRAGMENTBOXLIST = 25;

  private static final int LAYOUT_FRAGMENTCHANNELADDNOTICE = 26;

  private static final int LAYOUT_FRAGMENTCHANNELMANAGER = 27;

  private static final int LAYOUT_FRAGMENTCHANNELNOTICELIST = 28;

  private static final int LAYOUT_FRAGMENTCHANNELNUMTYPE = 29;

  private static final int LAYOUT_FRAGMENTCHANNELUSERHOME = 30;

  private static final int LAYOUT_FRAGMENTCOLLECTIONBOTTOMDIALOG = 31;

  private static final int LAYOUT_FRAGMENTCOLLECTIONFILE = 32;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLABEL = 33;

  private static final int LAYOUT_FRAGMENTCOMMENTMOREBOTTOMDIALOG = 34;

  private static final int LAYOUT_FRAGMENTCREATEBLIND = 35;

  private static final int LAYOUT_FRAGMENTCREATECHANNEL = 36;

  private static final int LAYOUT_FRAGMENTCREATEDYNAMIC = 37;

  private static final int LAYOUT_FRAGMENTCREATEPLAZA = 38;

  /**
   * LAYOUT_FRAGMENTDATEPICK (39) and LAYOUT_FRAGMENTDATEPICKER (40) are two separate layouts with
   * separate numbers. Their tags differ only by the trailing letters, and the exact string
   * comparison in each case keeps them apart.
   */
  private static final int LAYOUT_FRAGMENTDATEPICK = 39;

  private static final int LAYOUT_FRAGMENTDATEPICKER = 40;

  private static final int LAYOUT_FRAGMENTDELETEFRIENDBOTTOM = 41;

  private static final int LAYOUT_FRAGMENTDESTROYACCOUNT = 42;

  private static final int LAYOUT_FRAGMENTDESTROYHINTDIALOG = 43;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTBOTTOMDIALOG = 44;

  private static final int LAYOUT_FRAGMENTDYNAMICDETAIL = 45;

  private static final int LAYOUT_FRAGMENTDYNAMICHOME = 46;

  private static final int LAYOUT_FRAGMENTDYNAMICNATIFICATION = 47;

  private static final int LAYOUT_FRAGMENTDYNAMICSELECTSEX = 48;

  private static final int LAYOUT_FRAGMENTDYNAMICUSER = 49;

  /**
   * Last number in the first block: (50 - 1) / 50 = 0, so it is still dispatched to
   * internalGetViewDataBinding0, whose switch ends with this case.
   */
  private static final int LAYOUT_FRAGMENTEDITCHANNELINFO = 50;

  /**
   * First number of the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   * If a layout's number moves across a block edge and its case is not moved with it, the helper
   * that receives the number finds no label and returns null.
   */
  private static final int LAYOUT_FRAGMENTEDITFRIENDGROUPDIALOG = 51;

  private static final int LAYOUT_FRAGMENTFAVORITE = 52;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 53;

  private static final int LAYOUT_FRAGMENTFRIENDBOTTOM = 54;

  private static final int LAYOUT_FRAGMENTFRIENDDETAIL = 55;

  private static final int LAYOUT_FRAGMENTFRIENDHOME = 56;

  private static final int LAYOUT_FRAGMENTFRIENDSETTING = 57;

  private static final int LAYOUT_FRAGMENTFUNNYHOME = 58;

  private static final int LAYOUT_FRAGMENTGIFTBOTTOM = 59;

  private static final int LAYOUT_FRAGMENTHOLEHOME = 60;

  private static final int LAYOUT_FRAGMENTLOCATION = 61;

  private static final int LAYOUT_FRAGMENTLOGINPWD = 62;

  private static final int LAYOUT_FRAGMENTLOGOUTHINT = 63;

  private static final int LAYOUT_FRAGMENTMARKINGFRIEND = 64;

  private static final int LAYOUT_FRAGMENTMARKINGFRIENDHEAD = 65;

  private static final int LAYOUT_FRAGMENTMEET = 66;

  private static final int LAYOUT_FRAGMENTMINECHATHOME = 67;

  private static final int LAYOUT_FRAGMENTMINEGOLDHOME = 68;

  private static final int LAYOUT_FRAGMENTMINEQRCODE = 69;

  private static final int LAYOUT_FRAGMENTMOREACCOUNT = 70;

  private static final int LAYOUT_FRAGMENTMUTELIST = 71;

  private static final int LAYOUT_FRAGMENTNAVIGATIONBOTTOMDIALOG = 72;

  private static final int LAYOUT_FRAGMENTNEWUSER = 73;

  private static final int LAYOUT_FRAGMENTOPENBOX = 74;

  private static final int LAYOUT_FRAGMENTOPENBOXHINTDIALOG = 75;

  private static final int LAYOUT_FRAGMENTPAYCHANNEL = 76;

  private static final int LAYOUT_FRAGMENTPAYSUBSCRIPTION = 77;

  private static final int LAYOUT_FRAGMENTPERMISSION = 78;

  private static final int LAYOUT_FRAGMENTPLAZAHOME = 79;

  private static final int LAYOUT_FRAGMENTPRIVACY = 80;

  private static final int LAYOUT_FRAGMENTPROFILE = 81;

  private static final int LAYOUT_FRAGMENTPROOFPHONE = 82;

  private static final int LAYOUT_FRAGMENTREPORT = 83;

  private static final int LAYOUT_FRAGMENTSAFETY = 84;

  private static final int LAYOUT_FRAGMENTSAYHELLO = 85;

  private static final int LAYOUT_FRAGMENTSAYHELLOWATCHADDIALOG = 86;

  private static final int LAYOUT_FRAGMENTSCAN = 87;

  private static final int LAYOUT_FRAGMENTSCANRESULT = 88;

  /**
   * LAYOUT_FRAGMENTSEARCH (89) and LAYOUT_FRAGMENTSEARCHADDFRIEND (90) share a name prefix, but
   * the number, not the name, selects the case. After that, the full tag must match, so neither
   * layout can be bound as the other.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 89;

  private static final int LAYOUT_FRAGMENTSEARCHADDFRIEND = 90;

  private static final int LAYOUT_FRAGMENTSEARCHCHANNEL = 91;

  private static final int LAYOUT_FRAGMENTSEARCHFRIENDHOME = 92;

  private static final int LAYOUT_FRAGMENTSELECTCHANNELUSER = 93;

  private static final int LAYOUT_FRAGMENTSELECTSILENTTIME = 94;

  private static final int LAYOUT_FRAGMENTSETTING = 95;

  private static final int LAYOUT_FRAGMENTSEXPRICKER = 96;

  private static final int LAYOUT_FRAGMENTSIGNRESULT = 97;

  private static final int LAYOUT_FRAGMENTTAKECHANNEL = 98;

  private static final int LAYOUT_FRAGMENTTRUTHCOMMENTBOTTOMDIALOG = 99;

  /**
   * (100 - 1) / 50 = 1, the last number handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTTRUTHDETAILALL = 100;

  /**
   * (101 - 1) / 50 = 2, so from this number on, layouts are dispatched to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTTRUTHDETAILALLHEAD = 101;

  private static final int LAYOUT_FRAGMENTTRUTHDETAILHEAD = 102;

  private static final int LAYOUT_FRAGMENTTRUTHHOME = 103;

  private static final int LAYOUT_FRAGMENTUPDATEPHONE = 104;

  private static final int LAYOUT_FRAGMENTUPDATEPWD = 105;

  private static final int LAYOUT_FRAGMENTUPDATEUSERINFO = 106;

  private static final int LAYOUT_FRAGMENTUSERHOME = 107;

  private static final int LAYOUT_FRAGMENTVERIFY = 108;

  private static final int LAYOUT_FRAGMENTWALLET = 109;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 110;

  private static final int LAYOUT_FRAGMENTWITHDRAWAUDITDIALOG = 111;

  /**
   * The highest internal number, 112, also equals the entry count used to size both lookup tables.
   * (112 - 1) / 50 = 2 keeps it in the third helper. The block switch in getDataBinder has no case
   * for 3, so a number of 151 or more would make it return null.
   */
  private static final int LAYOUT_PLAZADETAILHEADER = 112;

  /**
   * Keys are R.layout resource ids and values are the dense internal numbers above. The capacity
   * of 112 equals the number of puts below, so the table fills without regrowing. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so a lookup among 112 keys takes about
   * 7 comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // Each put pairs a layout resource id with its internal number. If two puts ever used the same
    // resource id, the later would replace the earlier, so each layout must be put once. Reading a
    // resource id that was never put, such as one belonging to another mapper, yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.activity_select_plaza_location, LAYOUT_ACTIVITYSELECTPLAZALOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.activity_truth_detail, LAYOUT_ACTIVITYTRUTHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.activity_truth_home, LAYOUT_ACTIVITYTRUTHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.dynamic_menu_bottom_dialog, LAYOUT_DYNAMICMENUBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.favorite_top_group, LAYOUT_FAVORITETOPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_add_friend, LAYOUT_FRAGMENTADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_add_friend_group_dialog, LAYOUT_FRAGMENTADDFRIENDGROUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_add_friend_remark_dialog, LAYOUT_FRAGMENTADDFRIENDREMARKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_agreement_dialog, LAYOUT_FRAGMENTAGREEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_app_user, LAYOUT_FRAGMENTAPPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_audio_play, LAYOUT_FRAGMENTAUDIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_bind_withdraw_account, LAYOUT_FRAGMENTBINDWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_blind_box_detail, LAYOUT_FRAGMENTBLINDBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_blind_box_home, LAYOUT_FRAGMENTBLINDBOXHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_bottom_ground_dialog, LAYOUT_FRAGMENTBOTTOMGROUNDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_bottom_plaza_mine_dialog, LAYOUT_FRAGMENTBOTTOMPLAZAMINEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_bottom_question_dialog, LAYOUT_FRAGMENTBOTTOMQUESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_bottom_select_file_type_dialog, LAYOUT_FRAGMENTBOTTOMSELECTFILETYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_bottom_select_ground_dialog, LAYOUT_FRAGMENTBOTTOMSELECTGROUNDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_box_comment_bottom_dialog, LAYOUT_FRAGMENTBOXCOMMENTBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_box_list, LAYOUT_FRAGMENTBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_channel_add_notice, LAYOUT_FRAGMENTCHANNELADDNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_channel_manager, LAYOUT_FRAGMENTCHANNELMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_channel_notice_list, LAYOUT_FRAGMENTCHANNELNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_channel_num_type, LAYOUT_FRAGMENTCHANNELNUMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_channel_user_home, LAYOUT_FRAGMENTCHANNELUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_collection_bottom_dialog, LAYOUT_FRAGMENTCOLLECTIONBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_collection_file, LAYOUT_FRAGMENTCOLLECTIONFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_collection_label, LAYOUT_FRAGMENTCOLLECTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_comment_more_bottom_dialog, LAYOUT_FRAGMENTCOMMENTMOREBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_create_blind, LAYOUT_FRAGMENTCREATEBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_create_channel, LAYOUT_FRAGMENTCREATECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_create_dynamic, LAYOUT_FRAGMENTCREATEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_create_plaza, LAYOUT_FRAGMENTCREATEPLAZA);
    // fragment_date_pick and fragment_date_picker are distinct resource ids and must keep their
    // own numbers, 39 and 40. Swapping the two values would send each view to the other layout's
    // case, where its tag no longer matches and the case throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_date_pick, LAYOUT_FRAGMENTDATEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_date_picker, LAYOUT_FRAGMENTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_delete_friend_bottom, LAYOUT_FRAGMENTDELETEFRIENDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_destroy_account, LAYOUT_FRAGMENTDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_destroy_hint_dialog, LAYOUT_FRAGMENTDESTROYHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_dynamic_comment_bottom_dialog, LAYOUT_FRAGMENTDYNAMICCOMMENTBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_dynamic_detail, LAYOUT_FRAGMENTDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_dynamic_home, LAYOUT_FRAGMENTDYNAMICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_dynamic_natification, LAYOUT_FRAGMENTDYNAMICNATIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_dynamic_select_sex, LAYOUT_FRAGMENTDYNAMICSELECTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_dynamic_user, LAYOUT_FRAGMENTDYNAMICUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_edit_channel_info, LAYOUT_FRAGMENTEDITCHANNELINFO);
    // From this entry on, the values pass 50, so getDataBinder's block arithmetic sends these
    // layouts to internalGetViewDataBinding1. The value here must equal the constant whose case
    // sits in that helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_edit_friend_group_dialog, LAYOUT_FRAGMENTEDITFRIENDGROUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_friend_bottom, LAYOUT_FRAGMENTFRIENDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_friend_detail, LAYOUT_FRAGMENTFRIENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_friend_home, LAYOUT_FRAGMENTFRIENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_friend_setting, LAYOUT_FRAGMENTFRIENDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_funny_home, LAYOUT_FRAGMENTFUNNYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_gift_bottom, LAYOUT_FRAGMENTGIFTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_hole_home, LAYOUT_FRAGMENTHOLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_login_pwd, LAYOUT_FRAGMENTLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_logout_hint, LAYOUT_FRAGMENTLOGOUTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_marking_friend, LAYOUT_FRAGMENTMARKINGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_marking_friend_head, LAYOUT_FRAGMENTMARKINGFRIENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_meet, LAYOUT_FRAGMENTMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_mine_chat_home, LAYOUT_FRAGMENTMINECHATHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_mine_gold_home, LAYOUT_FRAGMENTMINEGOLDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_mine_qr_code, LAYOUT_FRAGMENTMINEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_more_account, LAYOUT_FRAGMENTMOREACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_mute_list, LAYOUT_FRAGMENTMUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_navigation_bottom_dialog, LAYOUT_FRAGMENTNAVIGATIONBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_open_box, LAYOUT_FRAGMENTOPENBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_open_box_hint_dialog, LAYOUT_FRAGMENTOPENBOXHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_pay_channel, LAYOUT_FRAGMENTPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_pay_subscription, LAYOUT_FRAGMENTPAYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_plaza_home, LAYOUT_FRAGMENTPLAZAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_proof_phone, LAYOUT_FRAGMENTPROOFPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_safety, LAYOUT_FRAGMENTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_say_hello, LAYOUT_FRAGMENTSAYHELLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_say_hello_watch_ad_dialog, LAYOUT_FRAGMENTSAYHELLOWATCHADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_scan_result, LAYOUT_FRAGMENTSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_search_add_friend, LAYOUT_FRAGMENTSEARCHADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_search_channel, LAYOUT_FRAGMENTSEARCHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_search_friend_home, LAYOUT_FRAGMENTSEARCHFRIENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_select_channel_user, LAYOUT_FRAGMENTSELECTCHANNELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_select_silent_time, LAYOUT_FRAGMENTSELECTSILENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_sex_pricker, LAYOUT_FRAGMENTSEXPRICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_sign_result, LAYOUT_FRAGMENTSIGNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_take_channel, LAYOUT_FRAGMENTTAKECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_truth_comment_bottom_dialog, LAYOUT_FRAGMENTTRUTHCOMMENTBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_truth_detail_all, LAYOUT_FRAGMENTTRUTHDETAILALL);
    // Value 101 starts the third block, so fragment_truth_detail_all_head and the layouts after it
    // are built by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_truth_detail_all_head, LAYOUT_FRAGMENTTRUTHDETAILALLHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_truth_detail_head, LAYOUT_FRAGMENTTRUTHDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_truth_home, LAYOUT_FRAGMENTTRUTHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_update_phone, LAYOUT_FRAGMENTUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_update_pwd, LAYOUT_FRAGMENTUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_update_user_info, LAYOUT_FRAGMENTUPDATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_user_home, LAYOUT_FRAGMENTUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.fragment_withdraw_audit_dialog, LAYOUT_FRAGMENTWITHDRAWAUDITDIALOG);
    // Each layout put here also needs a tag entry in InnerLayoutIdLookup. The two tables are
    // filled independently, so a layout present in only one of them resolves by resource id but
    // not by tag, or the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartenor.febore.R.layout.plaza_detail_header, LAYOUT_PLAZADETAILHEADER);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. internalId must already be a value from
   * INTERNAL_LAYOUT_ID_LOOKUP and tag must be non-null; getDataBinder checks both before calling.
   * A number outside this block matches no case and the method returns null. Each case either
   * returns a new binding or throws, so control never falls from one case into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels must be exactly the constants numbered 1 through 50. A label from another
    // block would compile but is never reached through getDataBinder's dispatch.
    switch(internalId) {
      // Traced example: for a view inflated from activity_location, getDataBinder finds 1 in the
      // table, computes block (1 - 1) / 50 = 0, and arrives here with the view's tag.
      case  LAYOUT_ACTIVITYLOCATION: {
        // The literal sits on the left of equals, so a tag of any type can be compared. A
        // non-String object or a different string simply gives false rather than an exception, and
        // the case then throws below.
        if ("layout/activity_location_0".equals(tag)) {
          // The binding is built over the same component and view that were passed in and is
          // returned directly; the mapper stores no reference to it.
          return new ActivityLocationBindingImpl(component, view);
        }
        // A known layout whose view carries a different tag is treated as a caller error, not a
        // miss, so this throws instead of returning null. String concatenation appends the
        // received tag, so the message shows what was actually found.
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      // From here on, every case repeats the activity_location pattern. Only the tag literal, the
      // binding class and the layout name in the message change, and the three must name the same
      // layout.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPLAZALOCATION: {
        if ("layout/activity_select_plaza_location_0".equals(tag)) {
          return new ActivitySelectPlazaLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_plaza_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUTHDETAIL: {
        if ("layout/activity_truth_detail_0".equals(tag)) {
          return new ActivityTruthDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_truth_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUTHHOME: {
        if ("layout/activity_truth_home_0".equals(tag)) {
          return new ActivityTruthHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_truth_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICMENUBOTTOMDIALOG: {
        if ("layout/dynamic_menu_bottom_dialog_0".equals(tag)) {
          return new DynamicMenuBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_menu_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITETOPGROUP: {
        if ("layout/favorite_top_group_0".equals(tag)) {
          return new FavoriteTopGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_top_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      // The case is chosen by the layout id, and the tag is only verified afterwards. A view
      // tagged for fragment_add_friend_group_dialog but looked up with fragment_add_friend's id
      // throws here; it does not produce either binding.
      case  LAYOUT_FRAGMENTADDFRIEND: {
        if ("layout/fragment_add_friend_0".equals(tag)) {
          return new FragmentAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFRIENDGROUPDIALOG: {
        if ("layout/fragment_add_friend_group_dialog_0".equals(tag)) {
          return new FragmentAddFriendGroupDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend_group_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFRIENDREMARKDIALOG: {
        if ("layout/fragment_add_friend_remark_dialog_0".equals(tag)) {
          return new FragmentAddFriendRemarkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend_remark_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGREEMENTDIALOG: {
        if ("layout/fragment_agreement_dialog_0".equals(tag)) {
          return new FragmentAgreementDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPUSER: {
        if ("layout/fragment_app_user_0".equals(tag)) {
          return new FragmentAppUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOPLAY: {
        if ("layout/fragment_audio_play_0".equals(tag)) {
          return new FragmentAudioPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHENTICATION: {
        if ("layout/fragment_authentication_0".equals(tag)) {
          return new FragmentAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDWITHDRAWACCOUNT: {
        if ("layout/fragment_bind_withdraw_account_0".equals(tag)) {
          return new FragmentBindWithdrawAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_withdraw_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLINDBOXDETAIL: {
        if ("layout/fragment_blind_box_detail_0".equals(tag)) {
          return new FragmentBlindBoxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blind_box_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLINDBOXHOME: {
        if ("layout/fragment_blind_box_home_0".equals(tag)) {
          return new FragmentBlindBoxHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blind_box_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMGROUNDDIALOG: {
        if ("layout/fragment_bottom_ground_dialog_0".equals(tag)) {
          return new FragmentBottomGroundDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_ground_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMPLAZAMINEDIALOG: {
        if ("layout/fragment_bottom_plaza_mine_dialog_0".equals(tag)) {
          return new FragmentBottomPlazaMineDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_plaza_mine_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMQUESTIONDIALOG: {
        if ("layout/fragment_bottom_question_dialog_0".equals(tag)) {
          return new FragmentBottomQuestionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_question_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSELECTFILETYPEDIALOG: {
        if ("layout/fragment_bottom_select_file_type_dialog_0".equals(tag)) {
          return new FragmentBottomSelectFileTypeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_select_file_type_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSELECTGROUNDDIALOG: {
        if ("layout/fragment_bottom_select_ground_dialog_0".equals(tag)) {
          return new FragmentBottomSelectGroundDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_select_ground_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOXCOMMENTBOTTOMDIALOG: {
        if ("layout/fragment_box_comment_bottom_dialog_0".equals(tag)) {
          return new FragmentBoxCommentBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_comment_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOXLIST: {
        if ("layout/fragment_box_list_0".equals(tag)) {
          return new FragmentBoxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELADDNOTICE: {
        if ("layout/fragment_channel_add_notice_0".equals(tag)) {
          return new FragmentChannelAddNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_add_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELMANAGER: {
        if ("layout/fragment_channel_manager_0".equals(tag)) {
          return new FragmentChannelManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELNOTICELIST: {
        if ("layout/fragment_channel_notice_list_0".equals(tag)) {
          return new FragmentChannelNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELNUMTYPE: {
        if ("layout/fragment_channel_num_type_0".equals(tag)) {
          return new FragmentChannelNumTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_num_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELUSERHOME: {
        if ("layout/fragment_channel_user_home_0".equals(tag)) {
          return new FragmentChannelUserHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_user_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONBOTTOMDIALOG: {
        if ("layout/fragment_collection_bottom_dialog_0".equals(tag)) {
          return new FragmentCollectionBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONFILE: {
        if ("layout/fragment_collection_file_0".equals(tag)) {
          return new FragmentCollectionFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONLABEL: {
        if ("layout/fragment_collection_label_0".equals(tag)) {
          return new FragmentCollectionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_label is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTMOREBOTTOMDIALOG: {
        if ("layout/fragment_comment_more_bottom_dialog_0".equals(tag)) {
          return new FragmentCommentMoreBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_more_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEBLIND: {
        if ("layout/fragment_create_blind_0".equals(tag)) {
          return new FragmentCreateBlindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_blind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECHANNEL: {
        if ("layout/fragment_create_channel_0".equals(tag)) {
          return new FragmentCreateChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDYNAMIC: {
        if ("layout/fragment_create_dynamic_0".equals(tag)) {
          return new FragmentCreateDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPLAZA: {
        if ("layout/fragment_create_plaza_0".equals(tag)) {
          return new FragmentCreatePlazaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_plaza is invalid. Received: " + tag);
      }
      // The same rule applies to near-identical names. fragment_date_pick and fragment_date_picker
      // each accept only their own full tag, so a view tagged for one but looked up with the
      // other's id ends in the exception below.
      case  LAYOUT_FRAGMENTDATEPICK: {
        if ("layout/fragment_date_pick_0".equals(tag)) {
          return new FragmentDatePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATEPICKER: {
        if ("layout/fragment_date_picker_0".equals(tag)) {
          return new FragmentDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEFRIENDBOTTOM: {
        if ("layout/fragment_delete_friend_bottom_0".equals(tag)) {
          return new FragmentDeleteFriendBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_friend_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESTROYACCOUNT: {
        if ("layout/fragment_destroy_account_0".equals(tag)) {
          return new FragmentDestroyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destroy_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESTROYHINTDIALOG: {
        if ("layout/fragment_destroy_hint_dialog_0".equals(tag)) {
          return new FragmentDestroyHintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destroy_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICCOMMENTBOTTOMDIALOG: {
        if ("layout/fragment_dynamic_comment_bottom_dialog_0".equals(tag)) {
          return new FragmentDynamicCommentBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICDETAIL: {
        if ("layout/fragment_dynamic_detail_0".equals(tag)) {
          return new FragmentDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICHOME: {
        if ("layout/fragment_dynamic_home_0".equals(tag)) {
          return new FragmentDynamicHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICNATIFICATION: {
        if ("layout/fragment_dynamic_natification_0".equals(tag)) {
          return new FragmentDynamicNatificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_natification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICSELECTSEX: {
        if ("layout/fragment_dynamic_select_sex_0".equals(tag)) {
          return new FragmentDynamicSelectSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_select_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICUSER: {
        if ("layout/fragment_dynamic_user_0".equals(tag)) {
          return new FragmentDynamicUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_user is invalid. Received: " + tag);
      }
      // Last case of this helper, number 50. A layout given number 51 would belong in
      // internalGetViewDataBinding1 rather than here.
      case  LAYOUT_FRAGMENTEDITCHANNELINFO: {
        if ("layout/fragment_edit_channel_info_0".equals(tag)) {
          return new FragmentEditChannelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_channel_info is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. Through getDataBinder that cannot
    // happen for numbers 1 to 50, but a number from another block ends here with null.
    return null;
  }

  /**
   * Same pattern for internal numbers 51 to 100, reached when (localizedLayoutId - 1) / 50 equals
   * 1. The preconditions and results match internalGetViewDataBinding0: the tag must be non-null,
   * a mismatched tag throws IllegalArgumentException, and an out-of-block number yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only constants valued 51 to 100 are routed to this switch, so only those labels can ever
    // match here.
    switch(internalId) {
      // Number 51, since (51 - 1) / 50 = 1, is the first value dispatched to this helper.
      case  LAYOUT_FRAGMENTEDITFRIENDGROUPDIALOG: {
        if ("layout/fragment_edit_friend_group_dialog_0".equals(tag)) {
          return new FragmentEditFriendGroupDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_friend_group_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDBOTTOM: {
        if ("layout/fragment_friend_bottom_0".equals(tag)) {
          return new FragmentFriendBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDDETAIL: {
        if ("layout/fragment_friend_detail_0".equals(tag)) {
          return new FragmentFriendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDHOME: {
        if ("layout/fragment_friend_home_0".equals(tag)) {
          return new FragmentFriendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSETTING: {
        if ("layout/fragment_friend_setting_0".equals(tag)) {
          return new FragmentFriendSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUNNYHOME: {
        if ("layout/fragment_funny_home_0".equals(tag)) {
          return new FragmentFunnyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_funny_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTBOTTOM: {
        if ("layout/fragment_gift_bottom_0".equals(tag)) {
          return new FragmentGiftBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOLEHOME: {
        if ("layout/fragment_hole_home_0".equals(tag)) {
          return new FragmentHoleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hole_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATION: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new FragmentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPWD: {
        if ("layout/fragment_login_pwd_0".equals(tag)) {
          return new FragmentLoginPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUTHINT: {
        if ("layout/fragment_logout_hint_0".equals(tag)) {
          return new FragmentLogoutHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKINGFRIEND: {
        if ("layout/fragment_marking_friend_0".equals(tag)) {
          return new FragmentMarkingFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marking_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKINGFRIENDHEAD: {
        if ("layout/fragment_marking_friend_head_0".equals(tag)) {
          return new FragmentMarkingFriendHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marking_friend_head is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEET: {
        if ("layout/fragment_meet_0".equals(tag)) {
          return new FragmentMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINECHATHOME: {
        if ("layout/fragment_mine_chat_home_0".equals(tag)) {
          return new FragmentMineChatHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_chat_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEGOLDHOME: {
        if ("layout/fragment_mine_gold_home_0".equals(tag)) {
          return new FragmentMineGoldHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_gold_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEQRCODE: {
        if ("layout/fragment_mine_qr_code_0".equals(tag)) {
          return new FragmentMineQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREACCOUNT: {
        if ("layout/fragment_more_account_0".equals(tag)) {
          return new FragmentMoreAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUTELIST: {
        if ("layout/fragment_mute_list_0".equals(tag)) {
          return new FragmentMuteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mute_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGATIONBOTTOMDIALOG: {
        if ("layout/fragment_navigation_bottom_dialog_0".equals(tag)) {
          return new FragmentNavigationBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWUSER: {
        if ("layout/fragment_new_user_0".equals(tag)) {
          return new FragmentNewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENBOX: {
        if ("layout/fragment_open_box_0".equals(tag)) {
          return new FragmentOpenBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_box is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENBOXHINTDIALOG: {
        if ("layout/fragment_open_box_hint_dialog_0".equals(tag)) {
          return new FragmentOpenBoxHintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_box_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYCHANNEL: {
        if ("layout/fragment_pay_channel_0".equals(tag)) {
          return new FragmentPayChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYSUBSCRIPTION: {
        if ("layout/fragment_pay_subscription_0".equals(tag)) {
          return new FragmentPaySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSION: {
        if ("layout/fragment_permission_0".equals(tag)) {
          return new FragmentPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAZAHOME: {
        if ("layout/fragment_plaza_home_0".equals(tag)) {
          return new FragmentPlazaHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plaza_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROOFPHONE: {
        if ("layout/fragment_proof_phone_0".equals(tag)) {
          return new FragmentProofPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proof_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAFETY: {
        if ("layout/fragment_safety_0".equals(tag)) {
          return new FragmentSafetyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_safety is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAYHELLO: {
        if ("layout/fragment_say_hello_0".equals(tag)) {
          return new FragmentSayHelloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_say_hello is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAYHELLOWATCHADDIALOG: {
        if ("layout/fragment_say_hello_watch_ad_dialog_0".equals(tag)) {
          return new FragmentSayHelloWatchAdDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_say_hello_watch_ad_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCAN: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANRESULT: {
        if ("layout/fragment_scan_result_0".equals(tag)) {
          return new FragmentScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_result is invalid. Received: " + tag);
      }
      // fragment_search (89) and fragment_search_add_friend (90) are neighbours with a shared
      // prefix. Each case accepts only its own exact tag, so a prefix match is not enough.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHADDFRIEND: {
        if ("layout/fragment_search_add_friend_0".equals(tag)) {
          return new FragmentSearchAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCHANNEL: {
        if ("layout/fragment_search_channel_0".equals(tag)) {
          return new FragmentSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFRIENDHOME: {
        if ("layout/fragment_search_friend_home_0".equals(tag)) {
          return new FragmentSearchFriendHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_friend_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCHANNELUSER: {
        if ("layout/fragment_select_channel_user_0".equals(tag)) {
          return new FragmentSelectChannelUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_channel_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSILENTTIME: {
        if ("layout/fragment_select_silent_time_0".equals(tag)) {
          return new FragmentSelectSilentTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_silent_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEXPRICKER: {
        if ("layout/fragment_sex_pricker_0".equals(tag)) {
          return new FragmentSexPrickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sex_pricker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNRESULT: {
        if ("layout/fragment_sign_result_0".equals(tag)) {
          return new FragmentSignResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKECHANNEL: {
        if ("layout/fragment_take_channel_0".equals(tag)) {
          return new FragmentTakeChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRUTHCOMMENTBOTTOMDIALOG: {
        if ("layout/fragment_truth_comment_bottom_dialog_0".equals(tag)) {
          return new FragmentTruthCommentBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_truth_comment_bottom_dialog is invalid. Received: " + tag);
      }
      // Number 100 closes this block, since (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTTRUTHDETAILALL: {
        if ("layout/fragment_truth_detail_all_0".equals(tag)) {
          return new FragmentTruthDetailAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_truth_detail_all is invalid. Received: " + tag);
      }
    }
    // Null for any number this switch has no case for, which through getDataBinder means a number
    // outside 51 to 100 never reaches here.
    return null;
  }

  /**
   * Handles the final numbers 101 to 112, the block where (localizedLayoutId - 1) / 50 is 2. The
   * block could hold 50 numbers but has 12 cases, so numbers 113 to 150 would also be routed here
   * and come back null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2 brings the first layout of the third block here.
      case  LAYOUT_FRAGMENTTRUTHDETAILALLHEAD: {
        if ("layout/fragment_truth_detail_all_head_0".equals(tag)) {
          return new FragmentTruthDetailAllHeadBindingImpl(component, view);
        }
        // The message names the layout this case expects and the tag actually received. For
        // example, a view tagged "layout/fragment_truth_home_0" but looked up as
        // fragment_truth_detail_all_head reports that tag.
        throw new IllegalArgumentException("The tag for fragment_truth_detail_all_head is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRUTHDETAILHEAD: {
        if ("layout/fragment_truth_detail_head_0".equals(tag)) {
          return new FragmentTruthDetailHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_truth_detail_head is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRUTHHOME: {
        if ("layout/fragment_truth_home_0".equals(tag)) {
          return new FragmentTruthHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_truth_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPHONE: {
        if ("layout/fragment_update_phone_0".equals(tag)) {
          return new FragmentUpdatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPWD: {
        if ("layout/fragment_update_pwd_0".equals(tag)) {
          return new FragmentUpdatePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEUSERINFO: {
        if ("layout/fragment_update_user_info_0".equals(tag)) {
          return new FragmentUpdateUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHOME: {
        if ("layout/fragment_user_home_0".equals(tag)) {
          return new FragmentUserHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFY: {
        if ("layout/fragment_verify_0".equals(tag)) {
          return new FragmentVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAW: {
        if ("layout/fragment_withdraw_0".equals(tag)) {
          return new FragmentWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWAUDITDIALOG: {
        if ("layout/fragment_withdraw_audit_dialog_0".equals(tag)) {
          return new FragmentWithdrawAuditDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_audit_dialog is invalid. Received: " + tag);
      }
      // plaza_detail_header, number 112, is the last case: (112 - 1) / 50 = 2.
      case  LAYOUT_PLAZADETAILHEADER: {
        if ("layout/plaza_detail_header_0".equals(tag)) {
          return new PlazaDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plaza_detail_header is invalid. Received: " + tag);
      }
    }
    // Null for a number with no case here, which getDataBinder only sends for the unused range 113
    // to 150.
    return null;
  }

  /**
   * Entry point for a single root view. The steps run in a fixed order: translate the resource id,
   * return null if the layout is not listed, insist on a tag, then pick the helper by block.
   * Because the id is checked before the tag, views from layouts this mapper does not know are
   * never inspected, so a missing tag on them raises nothing here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put gives 0. For example, R.layout.fragment_wallet gives 109,
    // and R.layout.plaza_detail_header gives 112.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero, the miss value, fails this test, so unknown layouts fall through to the null at the
    // end. Every stored value is at least 1, so every listed layout passes.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that the null
      // check saw.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException before any helper runs. Without
      // this check, a helper's equals would return false and the case would throw
      // IllegalArgumentException reporting "Received: null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled by helper methods in blocks of 50
      switch ((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50; for example, 1 for activity_location gives (1 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100; for example, 52 for fragment_favorite gives (52 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 112; for example, 109 for fragment_wallet gives (109 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts outside this mapper's table and for any block number without a case
    // above.
    return null;
  }

  /**
   * Variant for a layout bound over several root views, where views[0] supplies the tag. Its block
   * switch has no cases, so once the id is found and the first view has a tag, the method still
   * returns null; none of these layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the table is consulted, so views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not listed here, and any
    // other value is a number from 1 to 112.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of views are not read.
      final Object tag = views[0].getTag();
      // A listed layout with an untagged first view throws, just as in the single-view overload,
      // even though a tagged one leads to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch ((localizedLayoutId - 1) / 50) {
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/fragment_wallet_0", to its R.layout id.
   * Reading InnerLayoutIdLookup here triggers that nested class's static initializer, so its 112
   * entries are built on the first call rather than when this mapper class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, so such a call does not initialise the
    // nested class.
    if (tag == null) {
      return 0;
    }
    // Returns null for any string not put below, including a tag from another mapper's layout or
    // one with a different suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed to the resource id; a miss becomes 0, the same value used for an unknown
    // layout throughout this class. The resulting id can be passed back to getDataBinder to reach
    // the matching binding.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup, which is built on the first call. Ids 0
   * to 3 have names; for any other id, SparseArray.get returns null. For example, 3 yields
   * "viewModel" and 4 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted, so a caller receives null for an unknown id and must handle that
    // itself.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so a caller may change the returned list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below (the served BaseRecyclerViewAdapterHelper
    // ships no mapper). The order of the list is kept as written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The AndroidX data binding base-adapters mapper is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper from the tools package; like the first, a fresh instance is
    // created on every call.
    result.add(new com.selsavel.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable names, declared as a nested class so its table is filled only when
   * convertBrIdToString first reads it. Java initialises a nested static class on its first use,
   * not together with the enclosing class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 equals the four names put below, so the array never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with "_all", and ids 1 to 3 follow in order, so the keys form the dense
      // range 0 to 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clicks");
      // Highest id with a name; convertBrIdToString with 4 or any larger id returns null.
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table behind getLayoutId, initialised on first use like
   * InnerBrLookup. Each key is written out separately from the literal its helper case tests. The
   * two strings must match character for character, or a tag resolves here but throws when bound,
   * or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids, the same ids used as keys in
     * INTERNAL_LAYOUT_ID_LOOKUP. This lets a tag lead to a resource id and then to the internal
     * number that picks the binding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Example: "layout/activity_location_0" maps to R.layout.activity_location, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1, whose case in internalGetViewDataBinding0 accepts
      // this same string. If a key were put twice, HashMap.put would keep only the later value.
      sKeys.put("layout/activity_location_0", com.gartenor.febore.R.layout.activity_location);
      sKeys.put("layout/activity_login_0", com.gartenor.febore.R.layout.activity_login);
      sKeys.put("layout/activity_select_plaza_location_0", com.gartenor.febore.R.layout.activity_select_plaza_location);
      sKeys.put("layout/activity_truth_detail_0", com.gartenor.febore.R.layout.activity_truth_detail);
      sKeys.put("layout/activity_truth_home_0", com.gartenor.febore.R.layout.activity_truth_home);
      sKeys.put("layout/dynamic_menu_bottom_dialog_0", com.gartenor.febore.R.layout.dynamic_menu_bottom_dialog);
      sKeys.put("layout/favorite_top_group_0", com.gartenor.febore.R.layout.favorite_top_group);
      sKeys.put("layout/fragment_about_us_0", com.gartenor.febore.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_add_friend_0", com.gartenor.febore.R.layout.fragment_add_friend);
      sKeys.put("layout/fragment_add_friend_group_dialog_0", com.gartenor.febore.R.layout.fragment_add_friend_group_dialog);
      sKeys.put("layout/fragment_add_friend_remark_dialog_0", com.gartenor.febore.R.layout.fragment_add_friend_remark_dialog);
      sKeys.put("layout/fragment_agreement_dialog_0", com.gartenor.febore.R.layout.fragment_agreement_dialog);
      sKeys.put("layout/fragment_app_user_0", com.gartenor.febore.R.layout.fragment_app_user);
      sKeys.put("layout/fragment_audio_play_0", com.gartenor.febore.R.layout.fragment_audio_play);
      sKeys.put("layout/fragment_authentication_0", com.gartenor.febore.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_bind_withdraw_account_0", com.gartenor.febore.R.layout.fragment_bind_withdraw_account);
      sKeys.put("layout/fragment_blind_box_detail_0", com.gartenor.febore.R.layout.fragment_blind_box_detail);
      sKeys.put("layout/fragment_blind_box_home_0", com.gartenor.febore.R.layout.fragment_blind_box_home);
      sKeys.put("layout/fragment_bottom_ground_dialog_0", com.gartenor.febore.R.layout.fragment_bottom_ground_dialog);
      sKeys.put("layout/fragment_bottom_plaza_mine_dialog_0", com.gartenor.febore.R.layout.fragment_bottom_plaza_mine_dialog);
      sKeys.put("layout/fragment_bottom_question_dialog_0", com.gartenor.febore.R.layout.fragment_bottom_question_dialog);
      sKeys.put("layout/fragment_bottom_select_file_type_dialog_0", com.gartenor.febore.R.layout.fragment_bottom_select_file_type_dialog);
      sKeys.put("layout/fragment_bottom_select_ground_dialog_0", com.gartenor.febore.R.layout.fragment_bottom_select_ground_dialog);
      sKeys.put("layout/fragment_box_comment_bottom_dialog_0", com.gartenor.febore.R.layout.fragment_box_comment_bottom_dialog);
      sKeys.put("layout/fragment_box_list_0", com.gartenor.febore.R.layout.fragment_box_list);
      sKeys.put("layout/fragment_channel_add_notice_0", com.gartenor.febore.R.layout.fragment_channel_add_notice);
      sKeys.put("layout/fragment_channel_manager_0", com.gartenor.febore.R.layout.fragment_channel_manager);
      sKeys.put("layout/fragment_channel_notice_list_0", com.gartenor.febore.R.layout.fragment_channel_notice_list);
      sKeys.put("layout/fragment_channel_num_type_0", com.gartenor.febore.R.layout.fragment_channel_num_type);
      sKeys.put("layout/fragment_channel_user_home_0", com.gartenor.febore.R.layout.fragment_channel_user_home);
      sKeys.put("layout/fragment_collection_bottom_dialog_0", com.gartenor.febore.R.layout.fragment_collection_bottom_dialog);
      sKeys.put("layout/fragment_collection_file_0", com.gartenor.febore.R.layout.fragment_collection_file);
      sKeys.put("layout/fragment_collection_label_0", com.gartenor.febore.R.layout.fragment_collection_label);
      sKeys.put("layout/fragment_comment_more_bottom_dialog_0", com.gartenor.febore.R.layout.fragment_comment_more_bottom_dialog);
      sKeys.put("layout/fragment_create_blind_0", com.gartenor.febore.R.layout.fragment_create_blind);
      sKeys.put("layout/fragment_create_channel_0", com.gartenor.febore.R.layout.fragment_create_channel);
      sKeys.put("layout/fragment_create_dynamic_0", com.gartenor.febore.R.layout.fragment_create_dynamic);
      sKeys.put("layout/fragment_create_plaza_0", com.gartenor.febore.R.layout.fragment_create_plaza);
      sKeys.put("layout/fragment_date_pick_0", com.gartenor.febore.R.layout.fragment_date_pick);
      sKeys.put("layout/fragment_date_picker_0", com.gartenor.febore.R.layout.fragment_date_picker);
      sKeys.put("layout/fragment_delete_friend_bottom_0", com.gartenor.febore.R.layout.fragment_delete_friend_bottom);
      sKeys.put("layout/fragment_destroy_account_0", com.gartenor.febore.R.layout.fragment_destroy_account);
      sKeys.put("layout/fragment_destroy_hint_dialog_0", com.gartenor.febore.R.layout.fragment_destroy_hint_dialog);
      sKeys.put("layout/fragment_dynamic_comment_bottom_dialog_0", com.gartenor.febore.R.layout.fragment_dynamic_comment_bottom_dialog);
      sKeys.put("layout/fragment_dynamic_detail_0", com.gartenor.febore.R.layout.fragment_dynamic_detail);
      sKeys.put("layout/fragment_dynamic_home_0", com.gartenor.febore.R.layout.fragment_dynamic_home);
      sKeys.put("layout/fragment_dynamic_natification_0", com.gartenor.febore.R.layout.fragment_dynamic_natification);
      sKeys.put("layout/fragment_dynamic_select_sex_0", com.gartenor.febore.R.layout.fragment_dynamic_select_sex);
      sKeys.put("layout/fragment_dynamic_user_0", com.gartenor.febore.R.layout.fragment_dynamic_user);
      sKeys.put("layout/fragment_edit_channel_info_0", com.gartenor.febore.R.layout.fragment_edit_channel_info);
      sKeys.put("layout/fragment_edit_friend_group_dialog_0", com.gartenor.febore.R.layout.fragment_edit_friend_group_dialog);
      sKeys.put("layout/fragment_favorite_0", com.gartenor.febore.R.layout.fragment_favorite);
      sKeys.put("layout/fragment_feedback_0", com.gartenor.febore.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_friend_bottom_0", com.gartenor.febore.R.layout.fragment_friend_bottom);
      sKeys.put("layout/fragment_friend_detail_0", com.gartenor.febore.R.layout.fragment_friend_detail);
      sKeys.put("layout/fragment_friend_home_0", com.gartenor.febore.R.layout.fragment_friend_home);
      sKeys.put("layout/fragment_friend_setting_0", com.gartenor.febore.R.layout.fragment_friend_setting);
      sKeys.put("layout/fragment_funny_home_0", com.gartenor.febore.R.layout.fragment_funny_home);
      sKeys.put("layout/fragment_gift_bottom_0", com.gartenor.febore.R.layout.fragment_gift_bottom);
      sKeys.put("layout/fragment_hole_home_0", com.gartenor.febore.R.layout.fragment_hole_home);
      sKeys.put("layout/fragment_location_0", com.gartenor.febore.R.layout.fragment_location);
      sKeys.put("layout/fragment_login_pwd_0", com.gartenor.febore.R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_logout_hint_0", com.gartenor.febore.R.layout.fragment_logout_hint);
      sKeys.put("layout/fragment_marking_friend_0", com.gartenor.febore.R.layout.fragment_marking_friend);
      sKeys.put("layout/fragment_marking_friend_head_0", com.gartenor.febore.R.layout.fragment_marking_friend_head);
      sKeys.put("layout/fragment_meet_0", com.gartenor.febore.R.layout.fragment_meet);
      sKeys.put("layout/fragment_mine_chat_home_0", com.gartenor.febore.R.layout.fragment_mine_chat_home);
      sKeys.put("layout/fragment_mine_gold_home_0", com.gartenor.febore.R.layout.fragment_mine_gold_home);
      sKeys.put("layout/fragment_mine_qr_code_0", com.gartenor.febore.R.layout.fragment_mine_qr_code);
      sKeys.put("layout/fragment_more_account_0", com.gartenor.febore.R.layout.fragment_more_account);
      sKeys.put("layout/fragment_mute_list_0", com.gartenor.febore.R.layout.fragment_mute_list);
      sKeys.put("layout/fragment_navigation_bottom_dialog_0", com.gartenor.febore.R.layout.fragment_navigation_bottom_dialog);
      sKeys.put("layout/fragment_new_user_0", com.gartenor.febore.R.layout.fragment_new_user);
      sKeys.put("layout/fragment_open_box_0", com.gartenor.febore.R.layout.fragment_open_box);
      sKeys.put("layout/fragment_open_box_hint_dialog_0", com.gartenor.febore.R.layout.fragment_open_box_hint_dialog);
      sKeys.put("layout/fragment_pay_channel_0", com.gartenor.febore.R.layout.fragment_pay_channel);
      sKeys.put("layout/fragment_pay_subscription_0", com.gartenor.febore.R.layout.fragment_pay_subscription);
      sKeys.put("layout/fragment_permission_0", com.gartenor.febore.R.layout.fragment_permission);
      sKeys.put("layout/fragment_plaza_home_0", com.gartenor.febore.R.layout.fragment_plaza_home);
      sKeys.put("layout/fragment_privacy_0", com.gartenor.febore.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_profile_0", com.gartenor.febore.R.layout.fragment_profile);
      sKeys.put("layout/fragment_proof_phone_0", com.gartenor.febore.R.layout.fragment_proof_phone);
      sKeys.put("layout/fragment_report_0", com.gartenor.febore.R.layout.fragment_report);
      sKeys.put("layout/fragment_safety_0", com.gartenor.febore.R.layout.fragment_safety);
      sKeys.put("layout/fragment_say_hello_0", com.gartenor.febore.R.layout.fragment_say_hello);
      sKeys.put("layout/fragment_say_hello_watch_ad_dialog_0", com.gartenor.febore.R.layout.fragment_say_hello_watch_ad_dialog);
      sKeys.put("layout/fragment_scan_0", com.gartenor.febore.R.layout.fragment_scan);
      sKeys.put("layout/fragment_scan_result_0", com.gartenor.febore.R.layout.fragment_scan_result);
      sKeys.put("layout/fragment_search_0", com.gartenor.febore.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_add_friend_0", com.gartenor.febore.R.layout.fragment_search_add_friend);
      sKeys.put("layout/fragment_search_channel_0", com.gartenor.febore.R.layout.fragment_search_channel);
      sKeys.put("layout/fragment_search_friend_home_0", com.gartenor.febore.R.layout.fragment_search_friend_home);
      sKeys.put("layout/fragment_select_channel_user_0", com.gartenor.febore.R.layout.fragment_select_channel_user);
      sKeys.put("layout/fragment_select_silent_time_0", com.gartenor.febore.R.layout.fragment_select_silent_time);
      sKeys.put("layout/fragment_setting_0", com.gartenor.febore.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sex_pricker_0", com.gartenor.febore.R.layout.fragment_sex_pricker);
      sKeys.put("layout/fragment_sign_result_0", com.gartenor.febore.R.layout.fragment_sign_result);
      sKeys.put("layout/fragment_take_channel_0", com.gartenor.febore.R.layout.fragment_take_channel);
      sKeys.put("layout/fragment_truth_comment_bottom_dialog_0", com.gartenor.febore.R.layout.fragment_truth_comment_bottom_dialog);
      sKeys.put("layout/fragment_truth_detail_all_0", com.gartenor.febore.R.layout.fragment_truth_detail_all);
      sKeys.put("layout/fragment_truth_detail_all_head_0", com.gartenor.febore.R.layout.fragment_truth_detail_all_head);
      sKeys.put("layout/fragment_truth_detail_head_0", com.gartenor.febore.R.layout.fragment_truth_detail_head);
      sKeys.put("layout/fragment_truth_home_0", com.gartenor.febore.R.layout.fragment_truth_home);
      sKeys.put("layout/fragment_update_phone_0", com.gartenor.febore.R.layout.fragment_update_phone);
      sKeys.put("layout/fragment_update_pwd_0", com.gartenor.febore.R.layout.fragment_update_pwd);
      sKeys.put("layout/fragment_update_user_info_0", com.gartenor.febore.R.layout.fragment_update_user_info);
      sKeys.put("layout/fragment_user_home_0", com.gartenor.febore.R.layout.fragment_user_home);
      sKeys.put("layout/fragment_verify_0", com.gartenor.febore.R.layout.fragment_verify);
      sKeys.put("layout/fragment_wallet_0", com.gartenor.febore.R.layout.fragment_wallet);
      sKeys.put("layout/fragment_withdraw_0", com.gartenor.febore.R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdraw_audit_dialog_0", com.gartenor.febore.R.layout.fragment_withdraw_audit_dialog);
      // The last of the 112 entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the
      // last case in internalGetViewDataBinding2.
      sKeys.put("layout/plaza_detail_header_0", com.gartenor.febore.R.layout.plaza_detail_header);
    }
  }
}
