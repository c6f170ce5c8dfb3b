/*
 * Builds ready-made visual configurations for an offer-wall screen. Each of the sixteen public
 * static methods creates a new TnkLayout, stores resource constants, parsed colours and text
 * formats into the nested objects it holds, and returns it. There are no branches or loops: every
 * method is a straight run of field stores, written partly through local aliases and partly
 * through full paths, and both reach the same nested objects. The only shared state is four
 * private colour strings, which are read and never written, so the methods are independent and can
 * be called in any order. The blue and red families differ in their wall, header, detail and
 * action-item layouts and in their tag colours; within each family the numbered variants pair one
 * of four icon-row shapes with either a square or a button feed row.
 */
package com.tnkfactory.ad;

import android.graphics.Color;

import com.tnkfactory.ad.rwd.TnkAdCampaignLayout;
import com.tnkfactory.ad.rwd.TnkAdDetailItemLayout;
import com.tnkfactory.ad.rwd.TnkAdDetailLayout;
import com.tnkfactory.ad.rwd.TnkAdHeaderLayout;
import com.tnkfactory.ad.rwd.TnkAdItemLayout;
import com.tnkfactory.ad.rwd.TnkAdTagLayout;
import com.tnkfactory.ad.rwd.TnkAdWallLayout;

/**
 * The class has no instance fields and only static methods, so it is used without creating an
 * instance. Each method allocates its own TnkLayout with new, so two calls never return the same
 * top-level object, and a caller may change the returned layout without affecting later calls at
 * that level.
 */
public class TemplateLayoutUtils {

	/**
	 * The four colour strings use the #RRGGBB form, which Color.parseColor turns into an opaque
	 * ARGB int. This one becomes 0xFFFFFFFF, which is -1 as a Java int. No method writes these
	 * fields, so every call parses the same four values. If one were edited into a form parseColor
	 * rejects, each method using it would throw IllegalArgumentException at its first colour store
	 * and return no layout.
	 */
	private static String colorWhite = "#FFFFFF";
	/**
	 * Parses to 0xFFCC003F... no: this one parses to 0xFF28A5FF, which is -14113281 as a signed
	 * int. Every method uses it for the CPI campaign label text on both icon and feed rows, and
	 * the blue family also uses it for the text of normal-state square tags.
	 */
	private static String colorBlue = "#28A5FF";
	/**
	 * Parses to 0xFFCC003F, which is -3407809 as a signed int. Every method uses it for the CPS
	 * campaign label text, including the blue ones. The red family also uses it for the text of
	 * normal-state square tags.
	 */
	private static String colorRed = "#CC003F";
	/**
	 * Parses to 0xFFBDBDBD, which is -4342339 as a signed int. It is used only as tcTagCheck on
	 * square tags. Checked ellipse tags and checked button tags get white text instead.
	 */
	private static String colorGrey = "#BDBDBD";
	
	
	/**
	 * Blue family, with square icon rows and square feed rows. It serves as the reference that the
	 * other blue methods change piece by piece. Every resource value comes from the generated R
	 * class, so renaming or deleting a layout, id or drawable breaks compilation here and not at
	 * run time. View ids are plain ints, though, and nothing checks at compile time that they
	 * belong to the layout stored next to them.
	 */
	public static TnkLayout getBlueStyle_01() {
		TnkLayout tnkLayout = new TnkLayout();
		
		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			// This alias and the later full path tnkLayout.adwall point to the same object, so
			// stores made through either one show up in the returned layout. The code assumes the
			// new TnkLayout already holds non-null nested objects. A null here, or at any nested
			// field read below, would throw NullPointerException before anything is returned.
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// The blue wall layout goes into layout_2, and the red methods store the red wall
			// layout here. The five view ids that follow, and the two list-style drawables, are
			// the same in all sixteen methods.
			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			// One drawable is stored for icon mode and one for feed mode of the list-style
			// control. Both are the same resources in every method, so changing them here affects
			// only this preset.
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			// Every method uses a divider height of 3 for icon rows and 20 for feed rows. The
			// values are stored as given, with no conversion in this class.
			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			// The header layout follows the colour family: blue here, and the red header in the
			// red methods. The amount and unit ids are the same constants in both families.
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// This is the plain square icon row. It has no colour suffix and is used by _01 and
			// _02 in both families. Neither idSubtitle nor idTagPoint is assigned for it, so those
			// fields keep whatever value the new TnkLayout started with.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			// The campn object holds one drawable and one text colour for CPI and one of each for
			// CPS. All sixteen methods store the same four values here for icon rows and for feed
			// rows, so campaign labels look the same across themes.
			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			// This reaches the same object as adCampnIcon, only through the full path. colorRed
			// parses to 0xFFCC003F, so CPS text is red even in this blue preset.
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// In the normal state the square tag gets the blue square drawable and blue text. In
			// the checked state it gets the grey square drawable and grey text, through the store
			// two lines below.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagNormalFormat = "{point}";
			// Both states of the tag use the bare {point} format, and pointUnitFormat carries
			// {unit} followed by a fixed Korean suffix. The strings are stored unchanged, and this
			// class does no substitution.
			adTagIcon.tagCheckFormat = "{point}";
			adTagIcon.pointUnitFormat = "{unit}받기";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// Square feed row. Unlike the square icon row it sets idImage and idSubtitle; like the
			// icon row it leaves idTagPoint unassigned.
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			// Feed campaign labels get exactly the same drawables and colours as the icon campaign
			// labels above.
			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// The feed tags copy the icon tags above field for field: the same square drawables,
			// colour pair and formats. A change to one row's tag look must be repeated on the
			// other for the two to stay matched.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorBlue); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "{point}";
			adTagFeed.tagCheckFormat = "{point}";
			adTagFeed.pointUnitFormat = "{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_blue;

			// All sixteen methods use the same detail view ids. Only the detail layout (set just
			// above) and the action-item layout switch between blue and red.
			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			// These three stores for the app-description area appear in a different order in some
			// methods, such as separator first in _02. The order has no effect, because each store
			// writes a different field.
			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;

			// This id marks the container in the detail layout that holds the action entries,
			// which are styled by the separate actionItem object configured next.
			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The actionItem object under detail gets its own colour-family layout and three view
			// ids: description, point and unit. The ids are the same in every method.
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			// confirmText is the same fixed Korean label in every method. It matches the text the
			// button feed variants show on their tags.
			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Blue family with square icon rows as in _01, but the feed rows switch to the button layout.
	 * Everything outside the feed row, including the wall, header, icon row, tags and detail, ends
	 * up with the same values as _01.
	 */
	public static TnkLayout getBlueStyle_02() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// These wall, header and list settings repeat _01 exactly. A change meant for every
			// blue preset has to be made in each blue method, since no method calls another.
			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// Same square icon row and ids as _01, still without idTagPoint.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			adTagIcon.pointUnitFormat = "{unit}받기";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The blue button feed layout replaces the square feed layout. The button variants
			// (_02, _04, _06 and _08 of each family) are the only feed rows that also set
			// idTagPoint.
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_button_blue; // 참여하기버튼 레이아웃

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			// This store is the difference between this feed id list and the square one. It is set
			// only where the feed layout is the button variant.
			adItemFeed.idTagPoint = R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			// The campaign label settings do not depend on the feed shape and match every other
			// method.
			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Button drawables replace the square ones, blue for normal and grey for checked. Both
			// text colours are white (-1 as an int), unlike the blue and grey text on square tags.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_button_blue; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_button_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorWhite); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "코인받기";
			// Both states show the same fixed Korean label in place of {point}. pointUnitFormat is
			// not assigned for this feed tag, so it keeps the value it started with and not the
			// {unit}-plus-suffix string the square feed variants store.
			adTagFeed.tagCheckFormat = "코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_blue;

			// The detail ids repeat _01. The separator-before-description order a few lines down
			// has no effect, because each line writes its own field.
			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;
			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;

			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			// This is the same confirm label as in _01.
			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////

		return tnkLayout;
	}
	
	/**
	 * Blue family with ellipse icon rows and square feed rows. The ellipse icon row adds
	 * idTagPoint and uses a tag setup different from the square one. The feed row and the detail
	 * section end up the same as in _01.
	 */
	public static TnkLayout getBlueStyle_03() {
		TnkLayout tnkLayout = new TnkLayout();
		
		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// Wall and header settings are the same as _01 and _02.
			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The ellipse icon layout has a colour suffix, so the red methods store the red
			// ellipse layout here. The square and tall-square icon layouts are shared by both
			// families.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_ellipse_blue; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			// Ellipse icon rows (_03, _04, _07, _08) all set idTagPoint. So does the tall-square
			// row of _06.
			adItemIcon.idTagPoint = R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			// These campaign label values are the same as in every other method.
			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);
			// For the ellipse tag only the checked background is set, to the grey ellipse
			// drawable. bgTagNoraml and tagNormalFormat are never assigned in this method, so the
			// normal state uses whatever values the new TnkLayout already held.
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;

			// Both ellipse tag text colours are white (-1), in normal and in checked state, unlike
			// the blue-and-grey pair on square tags.
			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagCheckFormat = "{unit}받기";
			
			// Here pointUnitFormat is the single letter "C", and the checked format carries the
			// {unit} suffix string. Square tags do the reverse: {point} in the tag formats and the
			// suffix in pointUnitFormat.
			adTagIcon.pointUnitFormat = "C";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// This is the same square feed row as _01, so the icon row is the only part that
			// differs from _01.
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Square feed tags get the same blue and grey drawables, colours and {point} formats
			// as in _01.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorBlue); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "{point}";
			adTagFeed.tagCheckFormat = "{point}";
			adTagFeed.pointUnitFormat = "{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_blue;

			// Detail and action-item settings repeat the other blue methods without change.
			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Blue family, ellipse icon rows with button feed rows. The icon part is the same as _03, and
	 * the feed row ends with the same values as _02.
	 */
	public static TnkLayout getBlueStyle_04() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////

		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// Only the spacing of these stores differs from the other blue methods. The wall
			// values themselves are identical.
			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// Same blue ellipse icon row as _03, with idTagPoint set.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_ellipse_blue; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;
			
			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);
			
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// As in _03, only the checked ellipse background is assigned, and the normal
			// background and format keep their starting values.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;
			
			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			// The checked ellipse tag uses the {unit}-suffix string, and pointUnitFormat below is
			// "C", the same pair as in _03.
			adTagIcon.tagCheckFormat ="{unit}받기";
			
			adTagIcon.pointUnitFormat ="C";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// Blue button feed row. Its id list below includes idTagPoint, as every button feed
			// row's does.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_button_blue;

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;
			
			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);
			
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Blue and grey button drawables for the normal and checked states, as in _02. After
			// all the stores in this block, both text colours are white.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_button_blue;
			adTagFeed.tcTagNormal =Color.parseColor(colorBlue);
			
			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_button_grey;
			adTagFeed.tcTagNormal =Color.parseColor(colorWhite);

			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			// Both feed tag states show the fixed Korean label, and pointUnitFormat is left
			// unassigned, as in _02.
			adTagFeed.tagNormalFormat ="코인받기";
			adTagFeed.tagCheckFormat ="코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_blue;

			// The detail ids are the same as in all other methods.
			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;
			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;
			
			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;
			
			// This is the same confirm label as in every other method.
			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Blue family, tall square icon rows with square feed rows. Of the blue presets, this tall
	 * icon row is the first to set idSubtitle. Its tags use the square settings of _01.
	 */
	public static TnkLayout getBlueStyle_05() {
		TnkLayout tnkLayout = new TnkLayout();
		
		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// Wall and header settings are unchanged from the other blue methods.
			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The tall square icon layout has no colour suffix and is used by _05 and _06 in both
			// families.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_tall_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			// The tall icon rows (_05 to _08) set idSubtitle. The two shorter icon shapes never
			// do.
			adItemIcon.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Tall square tags take the full square setup: blue normal and grey checked drawables,
			// with text in matching colours.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			// The formats match _01: {point} for both states and the suffix on pointUnitFormat.
			adTagIcon.pointUnitFormat = "{unit}받기";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// Square feed row, the same as _01, _03 and _07.
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorBlue); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "{point}";
			adTagFeed.tagCheckFormat = "{point}";
			adTagFeed.pointUnitFormat = "{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_blue;

			// The detail ids and the confirm label are the same as in every blue method.
			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Blue family, tall square icon rows with button feed rows. The icon row matches _05 except
	 * that idTagPoint is also set, and the feed row ends with the same values as _02.
	 */
	public static TnkLayout getBlueStyle_06() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////

		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// These wall settings match all other blue methods.
			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// Same tall square icon layout as _05.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_tall_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			// Unlike _05, this tall square row also sets idTagPoint, even though its tag styling
			// stays on the square settings below.
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Square blue and grey tag drawables and text colours, as in _05.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_blue;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			adTagIcon.pointUnitFormat = "{unit}받기";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The blue button feed layout again, with idTagPoint among its ids below.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_button_blue; // 참여하기버튼 레이아웃

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Button drawables with white text in both states, as in _02.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_button_blue;
			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_button_grey;

			adTagFeed.tcTagNormal =Color.parseColor(colorWhite);
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);

			// The fixed Korean label for both states, with pointUnitFormat left unassigned for
			// this feed tag.
			adTagFeed.tagNormalFormat ="코인받기";
			adTagFeed.tagCheckFormat ="코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_blue;

			// The detail ids are unchanged.
			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;
			
			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Blue family, tall ellipse icon rows with square feed rows. The icon row sets both the
	 * subtitle and tag-point ids and uses the ellipse tag settings of _03; the feed row equals
	 * _01's.
	 */
	public static TnkLayout getBlueStyle_07() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// Wall and header settings are the same as in all blue presets.
			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The tall ellipse icon layout has a colour suffix, so _07 and _08 of the red family
			// store its red version here.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_tall_ellipse_blue; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			// Both idSubtitle and idTagPoint are set for this row: the tall shape adds the
			// subtitle and the ellipse shape adds the tag point.
			adItemIcon.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Only the grey ellipse checked background is set, and the normal background and
			// format keep their starting values, as in _03.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);

			// The checked ellipse tag gets the {unit}-suffix string.
			adTagIcon.tagCheckFormat ="{unit}받기";

			// pointUnitFormat "C" matches the other ellipse rows.
			adTagIcon.pointUnitFormat ="C";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// Square feed row with blue and grey square tags, as in _01.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Feed tag drawables, colours and formats are identical to _01's.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_square_blue;
			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_square_grey;

			adTagFeed.tcTagNormal =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.tag.tcTagCheck =Color.parseColor(colorGrey);

			adTagFeed.tagNormalFormat ="{point}";
			adTagFeed.tagCheckFormat ="{point}";
			adTagFeed.pointUnitFormat ="{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_blue;

			// The detail section repeats the shared blue detail settings.
			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		return tnkLayout;
	}
	
	/**
	 * Blue family, tall ellipse icon rows with button feed rows. The icon settings equal _07, and
	 * the feed row ends with the same values as _02 and _04.
	 */
	public static TnkLayout getBlueStyle_08() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////

		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// Wall settings are unchanged.
			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_blue;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_blue;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// Same blue tall ellipse icon layout as _07.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_tall_ellipse_blue; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// The ellipse checked drawable only, as in _03, _04 and _07.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			adTagIcon.tagCheckFormat ="{unit}받기";
			
			adTagIcon.pointUnitFormat ="C";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The blue button feed layout, whose ids below include idTagPoint.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_button_blue;

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Blue and grey button drawables. After every store in this block, both text colours
			// are white, as in _02.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_button_blue;
			adTagFeed.tcTagNormal =Color.parseColor(colorBlue);

			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_button_grey;
			adTagFeed.tcTagNormal =Color.parseColor(colorWhite);

			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			// The fixed Korean label for both states. pointUnitFormat is not assigned.
			adTagFeed.tagNormalFormat ="코인받기";
			adTagFeed.tagCheckFormat ="코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_blue;

			// The detail ids are the same as everywhere else.
			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;
			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;

			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_blue;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;
			
			// This is the same confirm label as in every method.
			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	
	// ------------------------------------[블루 스타일 끝]-------------------------------------------//

	public static TnkLayout getRedStyle_01() {
		// Red counterpart of getBlueStyle_01, with square icon rows and square feed rows. The
		// wall, header, detail and action-item layouts switch to their red versions, and square
		// tags use the red drawable and colorRed text. Campaign labels stay CPI blue and CPS red,
		// exactly as in the blue methods.
		TnkLayout tnkLayout = new TnkLayout();
		
		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// The red wall layout. The view ids below are the same constants the blue methods use
			// with the blue wall layout.
			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			// The red header layout, with the same amount and unit ids as the blue header.
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The same square icon layout the blue family uses, since it has no colour suffix.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			// CPI text stays blue (0xFF28A5FF) even in the red family, because campaign label
			// colours do not follow the theme.
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// The red square drawable and, in the store below, colorRed text (0xFFCC003F) for the
			// normal state. The checked state keeps the same grey drawable and grey text as the
			// blue family.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorRed);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			// The formats are the same as the blue square tags.
			adTagIcon.pointUnitFormat = "{unit}받기";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Feed tags copy the red icon tags: red and grey square drawables, red and grey text.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorRed); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "{point}";
			adTagFeed.tagCheckFormat = "{point}";
			adTagFeed.pointUnitFormat = "{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_red;

			// The detail ids are the same as in the blue methods; only the red detail layout above
			// differs.
			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout, with the same three ids as the blue one.
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			// The confirm label does not change with the colour family.
			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_02, with square icon rows and button feed rows. The only
	 * colour-family changes are the red layouts and the red tag drawables.
	 */
	public static TnkLayout getRedStyle_02() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			// Wall settings are the same as getRedStyle_01.
			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Red square icon tags, as in getRedStyle_01.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorRed);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			adTagIcon.pointUnitFormat = "{unit}받기";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The red button feed layout. Like the blue one, it brings idTagPoint into the feed id
			// list.
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_button_red; // 참여하기버튼 레이아웃

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			// This store is set only for button feed rows.
			adItemFeed.idTagPoint = R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// The red button drawable for the normal state and the grey button drawable for the
			// checked state. Text stays white in both states, as on blue buttons.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_button_red; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_button_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorWhite); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "코인받기";
			// The fixed Korean label for both states, and pointUnitFormat left unassigned.
			adTagFeed.tagCheckFormat = "코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;
			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;

			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout.
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////

		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_03, with ellipse icon rows and square feed rows.
	 */
	public static TnkLayout getRedStyle_03() {
		TnkLayout tnkLayout = new TnkLayout();
		
		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The red ellipse icon layout, which is the colour-specific counterpart of the blue
			// ellipse layout.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_ellipse_red; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint = R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// The grey ellipse checked drawable is shared with the blue family. The normal
			// background and tagNormalFormat are not assigned, as in the blue ellipse methods.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;

			// White text in both ellipse tag states, the same as blue.
			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagCheckFormat = "{unit}받기";

			// pointUnitFormat "C" and a {unit}-suffix checked format, the same ellipse pairing as
			// the blue family.
			adTagIcon.pointUnitFormat = "C";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// Square feed row with red tags, as in getRedStyle_01.
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Red and grey square drawables with red and grey text for the feed tags.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorRed); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "{point}";
			adTagFeed.tagCheckFormat = "{point}";
			adTagFeed.pointUnitFormat = "{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout, shared by every red method.
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_04, with ellipse icon rows and button feed rows. The icon
	 * part equals getRedStyle_03, and the feed row ends with the same values as getRedStyle_02.
	 */
	public static TnkLayout getRedStyle_04() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////

		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// Same red ellipse icon layout as getRedStyle_03.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_ellipse_red; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;
			
			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);
			
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Only the checked ellipse background is set here.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;
			
			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			adTagIcon.tagCheckFormat ="{unit}받기";
			
			adTagIcon.pointUnitFormat ="C";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The red button feed layout, with idTagPoint among its ids.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_button_red;

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;
			
			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);
			
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// The red button drawable for the normal state. After every store in this block, both
			// text colours are white.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_button_red;
			adTagFeed.tcTagNormal =Color.parseColor(colorBlue);
			
			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_button_grey;
			adTagFeed.tcTagNormal =Color.parseColor(colorWhite);

			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			// The fixed Korean label for both states, with no pointUnitFormat assigned for this
			// feed tag.
			adTagFeed.tagNormalFormat ="코인받기";
			adTagFeed.tagCheckFormat ="코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;
			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;
			
			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout.
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;
			
			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_05, with tall square icon rows, a subtitle id and square
	 * feed rows.
	 */
	public static TnkLayout getRedStyle_05() {
		TnkLayout tnkLayout = new TnkLayout();
		
		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			adwall.layout_2 = R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle = R.id.com_tnk_offerwall_layout_title;
			adwall.idList = R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose = R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk = R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle = R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon = R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed = R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout = R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount = R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit = R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The tall square icon layout is shared with the blue family.
			adItemIcon.layout = R.layout.com_tnk_offerwall_item_icon_tall_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon = R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle = R.id.com_tnk_offerwall_item_title;
			// The tall icon rows set idSubtitle. This one leaves idTagPoint unassigned, as
			// getBlueStyle_05 does.
			adItemIcon.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue);
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Red square tags with red normal text and grey checked text.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorRed);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			adTagIcon.pointUnitFormat = "{unit}받기";

			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			adItemFeed.layout = R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage = R.id.com_tnk_offerwall_item_image; // 피드 이미지
			adItemFeed.idTitle = R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle = R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag = R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit = R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType = R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI = R.drawable.com_tnk_campaign_label_cpi; // 피드 CPI/CPS 배경색
			adCampnFeed.bgCampnCPS = R.drawable.com_tnk_campaign_label_cps; // 피드 CPI/CPS 배경색
			adCampnFeed.tcCampnCPI = Color.parseColor(colorBlue); // 피드 CPI/CPS 텍스트 색상
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			///////// Tag Color 포인트월 리스트 내 포인트 태그 색상 (CPI/CPS 제외) 설정
			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Feed tags match the icon tags above.
			adTagFeed.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red; // 피드 CPI/CPS 제외 태그 배경컬러
			adTagFeed.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey; // 피드 CPI/CPS 제외 태그 배경컬러

			adTagFeed.tcTagNormal = Color.parseColor(colorRed); // 피드 CPI/CPS 제외 태그 텍스트 색상
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorGrey);

			////////// Tag Text 포인트월 리스트 내 포인트 태그의 텍스트 설정
			adTagFeed.tagNormalFormat = "{point}";
			adTagFeed.tagCheckFormat = "{point}";
			adTagFeed.pointUnitFormat = "{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout = R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle = R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel = R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage = R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle = R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle = R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm = R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc = R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc = R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton = R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator = R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList = R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout.
			adDetailItem.layout = R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction = R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint = R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit = R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText = "코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_06, with tall square icon rows that include idTagPoint, and
	 * button feed rows.
	 */
	public static TnkLayout getRedStyle_06() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////

		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The same tall square icon layout as getRedStyle_05.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_tall_square; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			// This idTagPoint store separates _06 from _05 in both families.
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Red and grey square tag drawables, with colorRed and colorGrey text.
			adTagIcon.bgTagNoraml = R.drawable.com_tnk_tag_label_square_red;
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_square_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorRed);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorGrey);

			adTagIcon.tagNormalFormat = "{point}";
			adTagIcon.tagCheckFormat = "{point}";
			adTagIcon.pointUnitFormat = "{unit}받기";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The red button feed layout.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_button_red; // 참여하기버튼 레이아웃

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Red and grey button drawables. Both text colours are white.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_button_red;
			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_button_grey;

			adTagFeed.tcTagNormal =Color.parseColor(colorWhite);
			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);

			adTagFeed.tagNormalFormat ="코인받기";
			adTagFeed.tagCheckFormat ="코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout.
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;
			
			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_07, with tall ellipse icon rows and square feed rows.
	 */
	public static TnkLayout getRedStyle_07() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////
		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// The red tall ellipse icon layout. Subtitle and tag-point ids are both set below.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_tall_ellipse_red; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// The ellipse checked drawable only. The normal background and format keep their
			// starting values.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);

			adTagIcon.tagCheckFormat ="{unit}받기";

			adTagIcon.pointUnitFormat ="C";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_square; // 피드 시작

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// Square feed tags in red and grey, as in getRedStyle_01.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_square_red;
			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_square_grey;

			adTagFeed.tcTagNormal =Color.parseColor(colorRed);
			tnkLayout.adwall.itemFeed.tag.tcTagCheck =Color.parseColor(colorGrey);

			adTagFeed.tagNormalFormat ="{point}";
			adTagFeed.tagCheckFormat ="{point}";
			adTagFeed.pointUnitFormat ="{unit}받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;
			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;
			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout.
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;

			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		return tnkLayout;
	}
	
	/**
	 * Red counterpart of getBlueStyle_08, with tall ellipse icon rows and button feed rows. The
	 * icon part equals getRedStyle_07, and the feed row ends with the same values as
	 * getRedStyle_02.
	 */
	public static TnkLayout getRedStyle_08() {
		TnkLayout tnkLayout = new TnkLayout();

		/////////// TnkAdWallLayout 레이아웃 설정 시작 ////////////

		{
			TnkAdWallLayout adwall = tnkLayout.adwall;

			adwall.layout_2 =R.layout.com_tnk_offerwall_layout_red;
			adwall.idTitle =R.id.com_tnk_offerwall_layout_title;
			adwall.idList =R.id.com_tnk_offerwall_layout_adlist;
			adwall.idClose =R.id.com_tnk_offerwall_layout_close;
			adwall.idHelpdesk =R.id.com_tnk_offerwall_layout_help;
			adwall.idListStyle =R.id.com_tnk_offerwall_layout_style;
			adwall.bgListStyleIcon =R.drawable.com_tnk_icon_list;
			adwall.bgListStyleFeed =R.drawable.com_tnk_icon_feed;

			adwall.listDividerHeightIcon = 3;
			adwall.listDividerHeightFeed = 20;

			/////////// TnkAdHeaderLayout 포인트월 헤더 ////////////
			TnkAdHeaderLayout adHeader = adwall.header;
			adHeader.layout =R.layout.com_tnk_offerwall_layout_header_red;
			adHeader.idPointAmount =R.id.com_tnk_offerwall_layout_header_point;
			adHeader.idPointUnit =R.id.com_tnk_offerwall_layout_header_unit;

			/////////// TnkAdItemLayout 아이템 레이아웃 - 아이콘 레이아웃 ////////////
			TnkAdItemLayout adItemIcon = adwall.itemIcon;
			// Same red tall ellipse icon layout as getRedStyle_07.
			adItemIcon.layout =R.layout.com_tnk_offerwall_item_icon_tall_ellipse_red; // 아이콘 시작

			/////////// ID 설정
			adItemIcon.idIcon =R.id.com_tnk_offerwall_item_icon;
			adItemIcon.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemIcon.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemIcon.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemIcon.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemIcon.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemIcon.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnIcon = adItemIcon.campn;
			adCampnIcon.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnIcon.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnIcon.tcCampnCPI = Color.parseColor(colorBlue); // cpi text color
			tnkLayout.adwall.itemIcon.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagIcon = tnkLayout.adwall.itemIcon.tag;
			// Only the grey ellipse checked drawable is assigned for the icon tag.
			adTagIcon.bgTagCheck = R.drawable.com_tnk_tag_label_ellipse_grey;

			adTagIcon.tcTagNormal = Color.parseColor(colorWhite);
			tnkLayout.adwall.itemIcon.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			adTagIcon.tagCheckFormat ="{unit}받기";
			
			adTagIcon.pointUnitFormat ="C";
			/////////// TnkAdItemLayout 아이템 레이아웃 - 피드 레이아웃 ////////////
			TnkAdItemLayout adItemFeed = adwall.itemFeed;
			// The red button feed layout, with idTagPoint in its id list.
			adItemFeed.layout =R.layout.com_tnk_offerwall_item_feed_button_red;

			adItemFeed.idImage =R.id.com_tnk_offerwall_item_image;
			adItemFeed.idTitle =R.id.com_tnk_offerwall_item_title;
			adItemFeed.idSubtitle =R.id.com_tnk_offerwall_item_sub_title;
			adItemFeed.idTag =R.id.com_tnk_offerwall_item_tag;
			adItemFeed.idTagPoint =R.id.com_tnk_offerwall_item_tag_point;
			adItemFeed.idTagUnit =R.id.com_tnk_offerwall_item_tag_unit;
			adItemFeed.idCampnType =R.id.com_tnk_offerwall_item_campaign;

			TnkAdCampaignLayout adCampnFeed = adItemFeed.campn;
			adCampnFeed.bgCampnCPI =R.drawable.com_tnk_campaign_label_cpi;
			adCampnFeed.bgCampnCPS =R.drawable.com_tnk_campaign_label_cps;
			adCampnFeed.tcCampnCPI =Color.parseColor(colorBlue);
			tnkLayout.adwall.itemFeed.campn.tcCampnCPS = Color.parseColor(colorRed);

			TnkAdTagLayout adTagFeed = tnkLayout.adwall.itemFeed.tag;
			// The red button drawable for the normal state. After every store in this block, both
			// text colours are white.
			adTagFeed.bgTagNoraml =R.drawable.com_tnk_tag_label_button_red;
			adTagFeed.tcTagNormal =Color.parseColor(colorBlue);

			adTagFeed.bgTagCheck =R.drawable.com_tnk_tag_label_button_grey;
			adTagFeed.tcTagNormal =Color.parseColor(colorWhite);

			tnkLayout.adwall.itemFeed.tag.tcTagCheck = Color.parseColor(colorWhite);
			
			adTagFeed.tagNormalFormat ="코인받기";
			adTagFeed.tagCheckFormat ="코인받기";

			/////////// TnkAdDetailLayout 아이템 상세팝업 레이아웃 ////////////////
			TnkAdDetailLayout adDetail = adwall.detail;

			/////////// ID 설정
			adDetail.layout =R.layout.com_tnk_offerwall_detail_red;

			adDetail.idHeaderTitle =R.id.com_tnk_offerwall_detail_header_title;
			adDetail.idCancel =R.id.com_tnk_offerwall_detail_close;
			adDetail.idImage =R.id.com_tnk_offerwall_detail_image;
			adDetail.idTitle =R.id.com_tnk_offerwall_detail_title;
			adDetail.idSubtitle =R.id.com_tnk_offerwall_detail_sub_title;
			adDetail.idConfirm =R.id.com_tnk_offerwall_detail_confirm;
			adDetail.idJoinDesc =R.id.com_tnk_offerwall_detail_join_desc;

			adDetail.idAppDescSeparator =R.id.com_tnk_offerwall_detail_separator_2;
			adDetail.idAppDesc =R.id.com_tnk_offerwall_detail_app_desc;

			adDetail.idDescButton =R.id.com_tnk_offerwall_detail_app_desc_button;

			adDetail.idActionList =R.id.com_tnk_offerwall_detail_action_items;

			/////////// ID 설정
			TnkAdDetailItemLayout adDetailItem = tnkLayout.adwall.detail.actionItem;
			// The red action-item layout, as in every red method.
			adDetailItem.layout =R.layout.com_tnk_offerwall_detail_action_item_red;

			adDetailItem.idAction =R.id.com_tnk_offerwall_detail_aciton_item_desc;
			adDetailItem.idTagPoint =R.id.com_tnk_offerwall_detail_aciton_item_point;
			adDetailItem.idTagUnit =R.id.com_tnk_offerwall_detail_aciton_item_unit;
			
			// The same confirm label as in all sixteen methods.
			adDetail.confirmText ="코인받기";
		}
		/////////// TnkAdWallLayout 레이아웃 설정 종료 ////////////
		
		return tnkLayout;
	}
}
