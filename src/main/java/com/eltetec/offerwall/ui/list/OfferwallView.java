/*
 * Builds and drives an offerwall screen inside a host context. createView inflates one of three
 * layouts chosen by the popup type (above 2 premium list, below 2 plain list, exactly 2 grid),
 * binds optional tab views, and then either runs the permission checker or opens the permission
 * activity. Once permission holds, refresh asks OfferwallLoader for settings; that reply may show
 * a targeting popup whose answers are submitted before offers are fetched. Every loader request
 * reports to the single loadCallback, which hides the loading dialog and then fills the list,
 * opens a URL or app, or shows an error. Tabbed screens keep the full result in offers, so a tab
 * switch re-filters it without a new request.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.EltetecPermissionActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.picker.TargetPopup;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.ui.ticket.TicketPointDialog;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.permission.PermissionChecker;
import com.eltetec.offerwall.utils.pref.Prefs;
import com.eltetec.offerwall.utils.check.NetworkChecker;
import com.eltetec.offerwall.utils.check.PermissionCallback;
import com.eltetec.offerwall.utils.loader.OfferwallLoader;
import com.eltetec.offerwall.utils.view.alert.AlertCallback;
import com.eltetec.offerwall.utils.view.alert.AlertDialog2;
import com.eltetec.offerwall.utils.view.loading.LoadingDialog;

import java.util.ArrayList;

public class OfferwallView {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "b";
    /**
     * popupShowing, once true, makes refreshOfferwall skip the settings request and fetch offers
     * directly. It is set while the targeting popup is open and also when settings say no popup is
     * needed. ticketRequested limits the ticket dialog to one attempt per instance.
     */
    private boolean showHeader, popupShowing, ticketRequested;
    /**
     * Created lazily by showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Replaced from the EltetecOfferwall singleton in refreshOfferwall; its popup info is swapped
     * in onSettingsLoaded.
     */
    private UserInfo2 userInfo;
    private Context context;
    private ListView listView;
    /**
     * listAdapter serves types other than 2, and gridAdapter serves type 2. Each stays null until
     * the first updateLayout for that type, and that call is the only one that adds header and
     * footer views.
     */
    private OfferAdapter listAdapter;
    private OfferAdapter2 gridAdapter;
    private EltetecOfferwallReqCloseListener closeListener;
    /**
     * Bound in bindViews; tabLayout is looked up for every type, the tab views only when tabbed,
     * and gapLayout only for the grid layout.
     */
    private LinearLayout tabLayout, tab3Layout, tab5Layout, tabLineLayout, spareLayout, gapLayout;
    private TextView headerTitle, tab1Text, tab2Text, tab3Text, tab4Text, tab5Text, spareText;
    /**
     * Index 0 to 4 of the highlighted tab; applyTabFilter maps 2 to premium, 1 to featured and any
     * other value to offers that are neither.
     */
    private int selectedTab;
    /**
     * Full, unfiltered offer list of the last fetch in tabbed mode; reset to empty in createView.
     */
    private ArrayList<Offer> offers;
    /**
     * Created on first use in showTargetPopup and shown again on later calls.
     */
    private TargetPopup targetPopup;

    /**
     * Shared receiver for every OfferwallLoader request made here; each handler hides the loading
     * dialog before acting.
     */
    private OfferwallLoader.OfferwallCallback loadCallback = new OfferwallLoader.OfferwallCallback() {
        // Handles the settings reply requested by requestPopup.
        @Override
        public void onSettingsLoaded(boolean isPopup, PopupInfo popupInfo) {
            Logger.info(TAG, "onReceivePopup : " + isPopup);
            hideLoading();
            // The new popup info replaces the stored one but keeps the original type. The layout
            // inflated in createView was chosen by that type, and the views it bound must keep
            // matching it.
            if (popupInfo != null) {
                Logger.debug(TAG, "onReceivePopup : viewInfo=" + popupInfo.toString());
                Logger.error(TAG, "onReceivePopup : origin viewInfo=" + userInfo.getPopupInfo().toString());
                popupInfo.setType(userInfo.getPopupInfo().getType());
                userInfo.setPopupInfo(popupInfo);
                EltetecOfferwall.getInstance().setuserInfo(userInfo);
                // Recolors the header and tab line with the new popup color; needs the views bound
                // by createView.
                applyTheme();
            }
            // Without a popup, popupShowing is set so that later refreshes go straight to the
            // offer list instead of asking for settings again.
            if (isPopup) {
                showTargetPopup();
            } else {
                popupShowing = true;
                getOfferwallList(true);
            }
        }

        @Override
        public void onTargetSaved() {
            Logger.info(TAG, "onSuccessTarget");
            hideLoading();
            getOfferwallList(true);
        }

        // A null list is ignored entirely, including the ticket check below.
        @Override
        public void onOffersLoaded(ArrayList<Offer> list, String point, boolean hasMore) {
            Logger.info(TAG, "onReceiveOfferwall");
            hideLoading();
            if (list != null) {
                Logger.info(TAG, "onReceiveOfferwall : size=" + list.size());
                EltetecOfferwall offerwall = EltetecOfferwall.getInstance();
                // The singleton's popup info is updated only when the whole chain exists, so a
                // missing user or popup info there does not stop the list update.
                if (offerwall != null && offerwall.getUserInfo() != null && offerwall.getUserInfo().getPopupInfo() != null) {
                    EltetecOfferwall.getInstance().getUserInfo().getPopupInfo().setHasMore(hasMore);
                }
                // Tabbed screens copy the result into offers and show only the current tab's
                // slice; untabbed screens show the list as received.
                if (userInfo.getPopupInfo().isTabbed()) {
                    offers = new ArrayList<>();
                    offers.addAll(list);
                    userInfo.getPopupInfo().setHasMore(hasMore);
                    applyTabFilter(true, point);
                } else {
                    updateLayout(list, true, point);
                }
                // The flag is set before parsing, so a point that fails to parse or is zero also
                // prevents any later attempt. Only digits are kept: "1,200P" becomes 1200 and
                // opens the dialog, "0" returns early, and "P" leaves "" so Integer.valueOf throws
                // and the method returns.
                if (userInfo.getPopupInfo().isTicketEnabled() && !ticketRequested && !TextUtils.isEmpty(point)) {
                    ticketRequested = true;
                    String numberHack = point.replaceAll("[^0-9]", "");
                    int pointInt = 0;
                    try {
                        pointInt = Integer.valueOf(numberHack);
                        if (pointInt <= 0) {
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    TicketPointDialog pointDialog = new TicketPointDialog(context, pointInt);
                    pointDialog.show();
                }
            }
        }

        // Only closes the loading dialog; no screen change follows.
        @Override
        public void onUserKeyReady() {
            Logger.info(TAG, "onAlreadyPackage");
            hideLoading();
        }

        // Result of requestAttp. Only http and https URLs are opened, through an ACTION_VIEW
        // intent; any other value just ends the loading state.
        @Override
        public void onCustomUrl(String url) {
            Logger.info(TAG, "onSuccessAttp : url=" + url);
            hideLoading();
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://")
                    || url.startsWith("https://"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        }

        // Result of requestComp. The message, when present, is toasted first.
        @Override
        public void onCompleted(Offer offer, String message) {
            Logger.info(TAG, "onSuccessComp : message=" + message);
            hideLoading();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            // An offer with a package name launches that app through its launch intent, and any
            // exception from that launch is printed and ignored. Otherwise the list is fetched
            // again to reflect the completion.
            if (offer != null && !TextUtils.isEmpty(offer.getPackageName())) {
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(offer.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getOfferwallList(true);
            }
        }

        // Three outcomes by code. 11, 21, 22 and 23 reload the list and toast the server message.
        // 9999 shows a one-button alert whose confirm asks the host to close. Any other code is
        // toasted as the text ErrorMessages picks for it.
        @Override
        public void onError(int i, String errorMsg) {
            hideLoading();
            Logger.error(TAG, "onError : code=" + i + ", message=" + errorMsg);
            if (i == 11 || i == 21 || i == 22 || i == 23) {
                getOfferwallList(true);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            } else if (i == 9999) {
                try {
                    AlertCallback callback = new AlertCallback() {
                        @Override
                        public void onPositive() {
                            if (closeListener != null) {
                                closeListener.onReqClose();
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    };
                    AlertDialog2 alert = new AlertDialog2(context, callback);
                    // Passing a single button label gives the alert only a confirm action;
                    // onNegative above does nothing.
                    alert.show(null, errorMsg, context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ErrorMessages errorMessages = new ErrorMessages(context);
                String message = errorMessages.getMessage(i, errorMsg);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Receives the targeting popup's result. Both paths clear popupShowing, so the next refresh
     * asks for settings again.
     */
    private TargetPopup.TargetPopupCallback popupCallback = new TargetPopup.TargetPopupCallback() {
        @Override
        public void onComplete(String region, int gender, String age) {
            // Submits the chosen values; onTargetSaved then fetches the offers.
            Logger.error(TAG, "onPositive : telecom=" + region + ", sex=" + gender + ", age=" + age);
            updateTarget(region, gender, age);
            popupShowing = false;
        }

        @Override
        public void onExit() {
            Logger.error(TAG, "onNagative");
            // Closing without answering stores the current time under offerwall_popup_date before
            // the offers are loaded.
            Prefs.getInstance().putLong(context, "offerwall_popup_date", System.currentTimeMillis());
            getOfferwallList(true);
            popupShowing = false;
        }
    };

    /**
     * Handles taps from either adapter.
     */
    private OnOfferClickListener itemListener = new OnOfferClickListener() {

        // A premium type (above 2) opens the detail activity with the offer and user info. Other
        // types need a non-empty app key and go through confirmOffer.
        @Override
        public void onOfferSelectedInList(Offer offer, ArrayList<Offer> list) {
            if (offer != null) {
                if (userInfo.getPopupInfo().getType() > 2) {
                    Intent intent = new Intent(context, EltetecPremiumDetailActivity.class);
                    intent.putExtra("offerwall", offer);
                    intent.putExtra("userInfo", userInfo);
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(offer.getAppKey())) {
                    Logger.info(TAG, "onRequestAttp : appKey=" + offer.getAppKey());
                    confirmOffer(offer);
                }
            }
        }

        // Requests completion only for offers with a non-empty app key.
        @Override
        public void onOfferSelected(Offer offer) {
            if (offer != null) {
                Logger.info(TAG, "onRequestComp : appKey=" + offer.getAppKey());
                if (!TextUtils.isEmpty(offer.getAppKey())) {
                    requestComp(offer);
                }
            }
        }
    };

    /**
     * Only stores state; no views exist and no request is made until createView. userInfo must
     * carry popup info, since it is read immediately for logging.
     */
    public OfferwallView(Context context, UserInfo2 userInfo, boolean showHeader) {
        this.context = context;
        this.userInfo = userInfo;
        this.showHeader = showHeader;
        this.popupShowing = false;
        this.ticketRequested = false;
        this.selectedTab = 0;
        Logger.info(TAG, "new offerwall list : " + userInfo.getPopupInfo().toString());
    }

    /**
     * 새로고침을 받았을 때
     */
    private void refreshOfferwall() {
        Logger.error(TAG, "refreshOfferwall - offerwallList");
        // On API 23 and above the runtime permissions decide; below that, the stored terms
        // agreement decides instead.
        boolean checkPermission = true;
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionChecker permissionChecker = new PermissionChecker(context, null);
            checkPermission = permissionChecker.isGranted();
        } else {
            checkPermission = Prefs.getInstance().getBoolean(context, "offerwall_terms_agree_key", false);
        }
        Logger.error(TAG, "refresh : checked=" + checkPermission);
        // When the settings phase is not finished, userInfo is reloaded from the singleton before
        // settings are requested, picking up anything stored there since construction.
        if (checkPermission) {
            if (!popupShowing) {
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                requestPopup();
            } else {
                getOfferwallList(true);
            }
        } else {
            // A denial toasts a message and asks the host to close the offerwall.
            Logger.error(TAG, "onReqClose");
            Toast.makeText(context,
                    context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()),
                    Toast.LENGTH_SHORT).show();
            closeListener.onReqClose();
        }
    }

    public void refresh() {
        // Checks runtime permissions before refreshOfferwall, which checks again. Below API 23
        // both checks and the stored terms agreement must pass.
        Logger.debug(TAG, "refresh");
        PermissionChecker permissionChecker = new PermissionChecker(context, null);
        boolean checkPermission = permissionChecker.isGranted();
        if (checkPermission) {
            refreshOfferwall();
        } else {
            Logger.error(TAG, "onReqClose");
            Toast.makeText(context,
                    context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()),
                    Toast.LENGTH_SHORT).show();
            closeListener.onReqClose();
        }
    }

    /**
     * 로딩화면
     */
    private void showLoading() {
        //로딩화면표시
        if (userInfo != null && userInfo.getPopupInfo() != null && !userInfo.getPopupInfo().isLoadingEnabled()) {
            // Popup info that disables loading suppresses the dialog. A null userInfo or popup
            // info still shows it.
            return;
        }
        // Failures while showing are printed and swallowed, so the request that follows still
        // runs.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same enable check as showLoading; a dismiss failure is printed and ignored.
     */
    private void hideLoading() {
        //로딩화면종료
        if (userInfo != null && userInfo.getPopupInfo() != null && !userInfo.getPopupInfo().isLoadingEnabled()) {
            return;
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 오퍼월 뷰 생성
     *
     * @param closeListener
     * @return view
     */
    public View createView(EltetecOfferwallReqCloseListener closeListener) {
        View view;
        // A close listener is required because denial, errors and blocked access all call
        // onReqClose; without one no view is built and null is returned.
        if (closeListener == null) {
            System.out.println("EltetecOfferwallReqCloseListener null");
            return null;
        } else {
            this.closeListener = closeListener;
        }
        offers = new ArrayList<>();
        // Layout by type: 3 or more uses the premium list, 0 or 1 the plain list, and exactly 2
        // the grid, which also binds the gap view shown later for tabs.
        if (userInfo.getPopupInfo().getType() > 2) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium", "layout", context.getPackageName()), null, false);
            bindViews(view);
        } else if (userInfo.getPopupInfo().getType() < 2) {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall", "layout", context.getPackageName()), null, false);
            bindViews(view);
        } else {
            view = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid", "layout", context.getPackageName()), null, false);
            bindViews(view);
            gapLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_gap", "id", context.getPackageName()));
        }

        // The list and the top button are looked up by the same ids in all three layouts.
        listView = (ListView) view.findViewById(context.getResources().getIdentifier("listview_eltetec_offerwall", "id", context.getPackageName()));
        final LinearLayout moveTopButton = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_move_top", "id", context.getPackageName()));
        // The top button starts hidden and is only wired when popup info enables it. It appears
        // while scrolling is idle and not flinging, and is hidden otherwise.
        moveTopButton.setVisibility(View.GONE);
        if (userInfo.getPopupInfo().isTopButtonEnabled()) {
            moveTopButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listView.setSelection(0);
                }
            });

            listView.setOnScrollListener(new ScrollListener() {
                @Override
                public void onScroll(ScrollState state) {
                    if (state.isIdle() && !state.isFling()) {
                        if (state.isIdle()) {
                            moveTopButton.setVisibility(View.VISIBLE);
                        } else {
                            moveTopButton.setVisibility(View.GONE);
                        }
                    } else {
                        moveTopButton.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Seeds the singleton with this user when it holds none, so refreshOfferwall can read it
        // back later.
        if (EltetecOfferwall.getInstance().getUserInfo() == null && userInfo != null) {
            EltetecOfferwall.getInstance().setuserInfo(userInfo);
        }
        // When terms are not required, agreement is stored as given, so the check below depends on
        // permissions alone.
        if (!userInfo.getPopupInfo().isTermsRequired()) {
            Prefs.getInstance().putBoolean(context, "offerwall_terms_agree_key", true);
        }
        PermissionCallback callBack = new PermissionCallback() {
            @Override
            public void onGranted() {
                Logger.info(TAG, "permission success");
                refresh();
            }

            @Override
            public void onDenied() {
                Toast.makeText(context,
                        context.getResources().getIdentifier("not_found_user_info", "string", context.getPackageName()),
                        Toast.LENGTH_SHORT).show();
                OfferwallView.this.closeListener.onReqClose();
            }
        };

        // With permissions and terms both satisfied, proceed runs on a checker holding callBack,
        // whose onGranted calls refresh. Otherwise the permission activity is started with
        // userInfo. The view is returned in both cases and stays empty until offers arrive.
        PermissionChecker permissionChecker = new PermissionChecker(context, callBack);
        boolean isTermsChecked = Prefs.getInstance().getBoolean(context, "offerwall_terms_agree_key", false);
        boolean checkPermission = permissionChecker.isGranted() && isTermsChecked;
        if (checkPermission) {
            permissionChecker.proceed();
        } else {
            Intent permissionIntent = new Intent(context, EltetecPermissionActivity.class);
            permissionIntent.putExtra("userInfo", userInfo);
            context.startActivity(permissionIntent);
        }
        return view;
    }

    /**
     * Used only for untabbed screens. Type below 2 gets the list header and any other type the
     * grid header. Inflating against listView without attaching gives the header list-sized layout
     * params.
     */
    private View createHeaderView() {
        View headerView;
        if (userInfo.getPopupInfo().getType() < 2) {
            headerView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_header", "layout", context.getPackageName()), listView, false);
        } else {
            headerView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_header", "layout", context.getPackageName()), listView, false);
        }
        TextView headerTitle = (TextView) headerView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_header_title", "id", context.getPackageName()));
        headerTitle.setBackgroundColor(userInfo.getPopupInfo().getColor());
        headerTitle.setText(userInfo.getPopupInfo().getTitle());
        return headerView;
    }

    /**
     * Only type 2 uses the grid footer; premium and plain lists share the list footer. The
     * background uses the popup color, the logo opens the footer URL, and the question area opens
     * the contact screen.
     */
    private View createFooterView() {
        View footerView;
        int footerLayout = userInfo.getPopupInfo().getType() != 2
                ? context.getResources().getIdentifier("layout_eltetec_offerwall_footer", "layout", context.getPackageName())
                : context.getResources().getIdentifier("layout_eltetec_offerwall_grid_footer", "layout", context.getPackageName());
        footerView = LayoutInflater.from(context).inflate(footerLayout, listView, false);
        RelativeLayout footerContainer = (RelativeLayout) footerView.findViewById(context.getResources().getIdentifier("layout_eltetec_footer_container", "id", context.getPackageName()));
        footerContainer.setBackgroundColor(userInfo.getPopupInfo().getColor());
        LinearLayout eltetec_footer_logo = (LinearLayout) footerView.findViewById(context.getResources().getIdentifier("layout_eltetec_footer_logo", "id", context.getPackageName()));
        eltetec_footer_logo.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Logger.info(TAG, "bottom title");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userInfo.getPopupInfo().getFooterUrl()));
                context.startActivity(intent);
            }
        });
        TextView eltetec_footer_title = (TextView) footerView.findViewById(context.getResources().getIdentifier("text_eltetec_footer_title", "id", context.getPackageName()));
        eltetec_footer_title.setText(userInfo.getPopupInfo().getFooterTitle());

        LinearLayout eltetec_footer_contact = (LinearLayout) footerView.findViewById(context.getResources().getIdentifier("layout_eltetec_footer_question", "id", context.getPackageName()));
        eltetec_footer_contact.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openContact();
            }
        });
        return footerView;
    }

    /**
     * Starts the contact activity with the current user info; public so the host can open it too.
     */
    public void openContact() {
        Logger.info(TAG, "contact start");
        Intent intent = new Intent(context, EltetecContactActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    private void bindViews(View view) {
        // Does nothing without popup info. headerTitle is bound only for types below 3, matching
        // the checks in applyTheme.
        if (view != null && userInfo.getPopupInfo() != null) {
            tabLayout = view.findViewById(context.getResources().getIdentifier("layout_eltetec_tab", "id", context.getPackageName()));
            if (userInfo.getPopupInfo().getType() < 3) {
                headerTitle = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_header_title", "id", context.getPackageName()));
            }
            // Only tabbed screens bind tabs. Tabs 4 and 5 are always hidden here, so tab4Layout is
            // not kept; tab 3 stays visible unless updateLayout hides it.
            if (userInfo.getPopupInfo().isTabbed()) {
                tab1Text = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_tab1", "id", context.getPackageName()));
                tab1Text.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        selectTab(0);
                    }
                });
                tab2Text = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_tab2", "id", context.getPackageName()));
                tab2Text.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        selectTab(1);
                    }
                });
                tab3Layout = view.findViewById(context.getResources().getIdentifier("layout_tab3", "id", context.getPackageName()));
                tab3Text = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_tab3", "id", context.getPackageName()));
                tab3Text.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        selectTab(2);
                    }
                });
                LinearLayout tab4Layout = view.findViewById(context.getResources().getIdentifier("layout_tab4", "id", context.getPackageName()));
                tab4Text = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_tab4", "id", context.getPackageName()));
                tab4Text.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        selectTab(3);
                    }
                });
                tab5Layout = view.findViewById(context.getResources().getIdentifier("layout_tab5", "id", context.getPackageName()));
                tab5Text = (TextView) view.findViewById(context.getResources().getIdentifier("text_eltetec_tab5", "id", context.getPackageName()));
                tab5Text.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        selectTab(4);
                    }
                });
                tab1Text.setText(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tab1", "string", context.getPackageName())));
                tab2Text.setText(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tab2", "string", context.getPackageName())));
                tab3Text.setText(context.getString(context.getResources().getIdentifier("eltetec_offerwall_tab3", "string", context.getPackageName())));
                tab4Layout.setVisibility(View.GONE);
                tab5Layout.setVisibility(View.GONE);
                tabLineLayout = view.findViewById(context.getResources().getIdentifier("layout_eltetec_tab_line", "id", context.getPackageName()));
            }
        }
    }

    private void applyTheme() {
        // Relies on bindViews having run under the same type and tab conditions, since headerTitle
        // and tabLineLayout are only bound then. Only tab 1's text gets the color, matching the
        // default selection.
        if (userInfo != null && userInfo.getPopupInfo() != null) {
            if (userInfo.getPopupInfo().getType() < 3) {
                headerTitle.setBackgroundColor(userInfo.getPopupInfo().getColor());
                headerTitle.setText(userInfo.getPopupInfo().getTitle());
            }
            if (userInfo.getPopupInfo().isTabbed()) {
                tab1Text.setTextColor(userInfo.getPopupInfo().getColor());
                tabLineLayout.setBackgroundColor(userInfo.getPopupInfo().getColor());
            }
        }
    }

    /**
     * 탭을 선택했을 때
     *
     * @param pos
     */
    private void selectTab(int pos) {
        // Re-tapping the current tab does nothing. Otherwise all five tabs are reset to the
        // unselected look, and the chosen one gets the selected drawable and popup color. The
        // cached offers are then re-filtered without a network request. Any position other than 0
        // to 3 is treated as tab 5.
        if (selectedTab != pos) {
            selectedTab = pos;
            tab1Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "drawable", context.getPackageName()));
            tab2Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "drawable", context.getPackageName()));
            tab3Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "drawable", context.getPackageName()));
            tab4Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "drawable", context.getPackageName()));
            tab5Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "drawable", context.getPackageName()));
            tab1Text.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            tab2Text.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            tab3Text.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            tab4Text.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            tab5Text.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", context.getPackageName())));
            if (pos == 0) {
                tab1Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_selected", "drawable", context.getPackageName()));
                tab1Text.setTextColor(userInfo.getPopupInfo().getColor());
                applyTabFilter(false, null);
            } else if (pos == 1) {
                tab2Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_selected", "drawable", context.getPackageName()));
                tab2Text.setTextColor(userInfo.getPopupInfo().getColor());
                applyTabFilter(false, null);
            } else if (pos == 2) {
                tab3Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_selected", "drawable", context.getPackageName()));
                tab3Text.setTextColor(userInfo.getPopupInfo().getColor());
                applyTabFilter(false, null);
            } else if (pos == 3) {
                tab4Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_selected", "drawable", context.getPackageName()));
                tab4Text.setTextColor(userInfo.getPopupInfo().getColor());
                applyTabFilter(false, null);
            } else {
                tab5Text.setBackgroundResource(context.getResources().getIdentifier("eltetec_offerwall_tab_text_selected", "drawable", context.getPackageName()));
                tab5Text.setTextColor(userInfo.getPopupInfo().getColor());
                applyTabFilter(false, null);
            }
        }
    }

    /**
     * 탭 필터 적용
     */
    private void applyTabFilter(boolean forceBed, String point) {
        // One pass over offers per tab. An offer marked both premium and featured appears under
        // tab 2 and tab 1 but never in the default tab. Tabs 3 and 4 use the same rule as tab 0.
        ArrayList<Offer> filtered = new ArrayList<>();
        if (selectedTab == 2) {
            for (Offer data : offers) {
                if (data.isPremium()) {
                    filtered.add(data);
                }
            }
        } else if (selectedTab == 1) {
            for (Offer data : offers) {
                if (data.isFeatured()) {
                    filtered.add(data);
                }
            }
        } else {
            for (Offer data : offers) {
                if (!data.isPremium() && !data.isFeatured()) {
                    filtered.add(data);
                }
            }
        }
        updateLayout(filtered, forceBed, point);
    }

    /**
     * 팝업정보에 따라서 적합한 오퍼월을 그린다.
     *
     * @param data
     * @param forceBed
     */
    private void updateLayout(ArrayList<Offer> data, boolean forceBed, String point) {
        if (userInfo.getPopupInfo() == null) {
            Logger.error(TAG, "updateLayout : viewInfo null");
        } else {
            Logger.debug(TAG, "updateLayout : viewInfo=" + userInfo.getPopupInfo().toString());
        }
        // Popup info is read here without a null check, so callers must ensure it exists.
        int type = userInfo.getPopupInfo().getType();
        boolean isTabbed = userInfo.getPopupInfo().isTabbed();

        // Tab 3 is hidden here, when offers first arrive, rather than in bindViews.
        if (isTabbed && userInfo.getPopupInfo().isTab3Hidden()) {
            tab3Layout.setVisibility(View.GONE);
        }

        // Each branch builds its adapter once. That first pass shows the tab bar, adds the header
        // and footer, then calls setAdapter; header and footer go in before setAdapter, as older
        // ListView versions require. Later calls only swap the adapter's data.
        if (type > 2) {
            if (listAdapter == null) {
                listAdapter = new OfferAdapter(context, data, userInfo.getPopupInfo(), itemListener);
                if (isTabbed) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                listView.addFooterView(createFooterView(), null, false);
                listView.setAdapter(listAdapter);
            } else {
                // On a tab switch (forceBed false) the list scrolls back to the first row after
                // headers. The scroll is posted so it runs after the new data is set below.
                if (isTabbed && !forceBed) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                listAdapter.setOffers(data);
            }
        } else if (type < 2) {
            if (listAdapter == null) {
                listAdapter = new OfferAdapter(context, data, userInfo.getPopupInfo(), itemListener);
                // A tabbed plain list shows the title bound in the layout above the tabs. An
                // untabbed list instead adds a list header, when the constructor flag or popup
                // info asks for one.
                if (isTabbed) {
                    tabLayout.setVisibility(View.VISIBLE);
                    if (showHeader || userInfo.getPopupInfo().isHeaderShown()) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
                if (!isTabbed && (showHeader || userInfo.getPopupInfo().isHeaderShown())) {
                    listView.addHeaderView(createHeaderView(), null, false);
                }
                listView.addFooterView(createFooterView(), null, false);
                listView.setAdapter(listAdapter);
            } else {
                if (isTabbed && !forceBed) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                listAdapter.setOffers(data);
            }
        } else {
            // The grid follows the same rules as the plain list, and in tabbed mode also shows the
            // gap layout between the tabs and the grid.
            if (gridAdapter == null) {
                gridAdapter = new OfferAdapter2(context, data, userInfo.getPopupInfo(), itemListener);
                if (!isTabbed) {
                    if (showHeader) {
                        listView.addHeaderView(createHeaderView(), null, false);
                    } else if (userInfo.getPopupInfo().isHeaderShown()) {
                        listView.addHeaderView(createHeaderView(), null, false);
                    }
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    gapLayout.setVisibility(View.VISIBLE);
                    if (showHeader || userInfo.getPopupInfo().isHeaderShown()) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
                listView.addFooterView(createFooterView(), null, false);
                listView.setAdapter(gridAdapter);
            } else {
                if (isTabbed && !forceBed) {
                    listView.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelectionAfterHeaderView();
                        }
                    });
                }
                gridAdapter.setOffers(data);
            }
        }
    }

    /**
     * 타겟팅 요청
     */
    private void showTargetPopup() {
        // The popup is created once and reshown. Marking popupShowing makes refreshOfferwall fetch
        // offers instead of requesting settings while it is open.
        Logger.info(TAG, "showTargetPopup");
        if (targetPopup == null) {
            targetPopup = new TargetPopup(context, userInfo, popupCallback);
        }
        targetPopup.show();
        popupShowing = true;
    }

    /**
     * 설정요청
     */
    private void requestPopup() {
        // A new loader is made per request, but all share loadCallback; the reply lands in
        // onSettingsLoaded.
        Logger.info(TAG, "requestPopup");
        OfferwallLoader loader = new OfferwallLoader(context, loadCallback);
        loader.fetchSettings(userInfo);
    }

    private void placeholder(String msg){}

    /**
     * 타겟팅 업데이트
     *
     * @param area
     * @param gender
     * @param birthday
     */
    private void updateTarget(String area, int gender, String birthday) {
        // The result arrives in onTargetSaved, which hides loading and fetches the offers.
        Logger.info(TAG, "updateTarget");
        showLoading();
        OfferwallLoader loader = new OfferwallLoader(context, loadCallback);
        loader.submitTarget(userInfo, area, gender, birthday);
    }

    /**
     * 오퍼월 목록 가져오기
     *
     * @param forceBed
     */
    private void getOfferwallList(boolean forceBed) {
        Logger.info(TAG, "getOfferwallList");
        // A tabbed screen with cached offers and forceBed false only re-filters locally. Every
        // call in this class passes true, so each of them goes to the network.
        if (userInfo.getPopupInfo().isTabbed() && offers != null && offers.size() > 0 && !forceBed) {
            applyTabFilter(false, null);
            return;
        }

        NetworkChecker networkChecker = new NetworkChecker();
        // When NetworkChecker refuses this user and context, no request is made. An alert shows
        // the eltetec_abusing_user text, and its confirm asks the host to close.
        if (networkChecker.isAllowed(context, userInfo)) {
            showLoading();
            OfferwallLoader loader = new OfferwallLoader(context, loadCallback);
            loader.fetchOffers(userInfo);
        } else {
            AlertCallback callback = new AlertCallback() {
                @Override
                public void onPositive() {
                    closeListener.onReqClose();
                }

                @Override
                public void onNegative() {

                }
            };
            AlertDialog2 alert = new AlertDialog2(context, callback);
            String message = context.getString(context.getResources().getIdentifier("eltetec_abusing_user", "string", context.getPackageName()));
            String confirm = context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName()));
            alert.show(null, message, confirm);
        }
    }

    /**
     * 상세내용 요청전에 컨펌을 요청한다.
     *
     * @param offer
     */
    private void confirmOffer(Offer offer) {
        Logger.info(TAG, "checkAttp");
        // The reward type must be non-null, since equals is called on it. Offers that are not CPI
        // need the user to accept the offer's confirm message before requestAttp runs; cancel only
        // logs.
        if (!offer.getRewardType().equals("CPI")) {
            AlertCallback callback = new AlertCallback() {
                @Override
                public void onPositive() {
                    Logger.info(TAG, "onPositive");
                    requestAttp(offer);
                }

                @Override
                public void onNegative() {
                    Logger.info(TAG, "onNegative");
                }
            };
            AlertDialog2 alert = new AlertDialog2(context, callback);
            String message = offer.getConfirmMessage();
            String confirm = context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName()));
            String cancel = context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName()));
            alert.show(null, message, confirm, cancel);
        } else {
            // A CPI offer whose package is already installed only shows a toast. An uninstalled
            // one goes to requestAttp without a dialog.
            if (offer.getRewardType().equals("CPI") && isPackageInstalled(offer.getPackageName())) {
                Toast.makeText(context,
                        context.getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()),
                        Toast.LENGTH_SHORT).show();
            } else {
                requestAttp(offer);
            }
        }
    }

    private void requestAttp(Offer offer) {
        // The reply arrives in onCustomUrl, which opens the returned web URL.
        showLoading();
        OfferwallLoader loader = new OfferwallLoader(context, loadCallback);
        loader.fetchCustomUrl(userInfo, offer.getAppKey());
    }

    private void requestComp(Offer offer) {
        Logger.info(TAG, "requestComp");
        if (offer == null) {
            return;
        }
        // A CPI offer whose app is not installed cannot complete yet. It shows a toast and falls
        // back to requestAttp. Any other offer requests completion, handled in onCompleted.
        if (offer.getRewardType().equals("CPI") && !isPackageInstalled(offer.getPackageName())) {
            Toast.makeText(context,
                    context.getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()),
                    Toast.LENGTH_SHORT).show();
            requestAttp(offer);
        } else {
            showLoading();
            OfferwallLoader loader = new OfferwallLoader(context, loadCallback);
            loader.fetchComplete(userInfo, offer);
        }
    }

    /**
     * 패키지설치여부조회
     *
     * @param packageName
     */
    private boolean isPackageInstalled(String packageName) {
        // An empty or null name counts as not installed. Otherwise a successful package lookup
        // means installed, and NameNotFoundException means not.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
