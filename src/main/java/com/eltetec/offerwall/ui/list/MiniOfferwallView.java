/*
 * Shows a compact list of three offers inside a host-supplied view and reports each outcome to an
 * EltetecMiniOfferwallListener. createView inflates the layout by resource name and starts
 * checkPermissionAndLoad, which checks the phone-state permission, runs a PermissionTask and
 * validates the user before requestOfferwallList picks either the cached list or a server fetch.
 * Parsed offers land in the shared offers field, updateLayout selects three for OfferAdapter, and
 * row clicks go through onOfferClick to install, completion or confirmation requests. Every server
 * response returns through the single loadCallback, which updates the cache, the offers list and
 * the views, and often starts a fresh list request.
 */
package com.eltetec.offerwall.ui.list;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecMiniOfferwallListener;
import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.device.NetworkChecker;
import com.eltetec.offerwall.utils.device.PermissionCallback;
import com.eltetec.offerwall.utils.device.PermissionTask;
import com.eltetec.offerwall.utils.loader.OfferApiLoader;
import com.eltetec.offerwall.utils.loader.OfferwallLoader;
import com.eltetec.offerwall.utils.loader.RequestSender;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.pref.Prefs;
import com.eltetec.offerwall.utils.view.dialog.AlertCallback;
import com.eltetec.offerwall.utils.view.dialog.AlertDialog2;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The views, loader and listener are assigned only in createView, so refresh and every callback
 * below assume createView has already run.
 */
public class MiniOfferwallView {
    private static final String TAG = "f";
    private Context context;
    private ListView listView;
    private TextView errorText;
    /**
     * Created on the first successful updateLayout and reused afterwards, so later renders only
     * swap its list through setOffers.
     */
    private OfferAdapter adapter;
    /**
     * Starts as the constructor argument but is replaced in the permission success path; every
     * offer request below sends whatever value it holds at that moment.
     */
    private UserInfo2 userInfo;
    /**
     * Full offer list shared by caching, rendering and click handling; it is filled from the parse
     * callback or set to an empty list when no cached JSON exists, and it is changed in place by
     * removeOffer and onCustomUrl before being saved again.
     */
    private ArrayList<Offer> offers;
    /**
     * Created in createView with a null second argument and used to parse JSON, save the list and
     * check which packages are installed.
     */
    private OfferwallLoader loader;
    private ProgressBar progressBar;
    private EltetecMiniOfferwallListener listener;

    public MiniOfferwallView(Context context, UserInfo2 userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    /**
     * Layout and view ids are looked up by name at runtime through getIdentifier, so the host app
     * must ship resources with these names; loading starts before the view is returned to the
     * caller.
     */
    public View createView(EltetecMiniOfferwallListener listener) {
        this.listener = listener;
        this.loader = new OfferwallLoader(context, null);

        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier("layout_mini_eltetec_offerwall", "layout", context.getPackageName()), null, false
        );

        listView = rootView.findViewById(context.getResources().getIdentifier("listview_eltetec_offerwall_mini", "id", context.getPackageName()));
        errorText = rootView.findViewById(context.getResources().getIdentifier("text_offerwall_mini_error", "id", context.getPackageName()));
        progressBar = rootView.findViewById(context.getResources().getIdentifier("progress_offerwall_mini", "id", context.getPackageName()));

        checkPermissionAndLoad();

        return rootView;
    }

    /**
     * Re-runs the whole permission, user check and load sequence; a cached list that is still
     * fresh is reused, so a refresh does not always reach the server.
     */
    public void refresh() {
        Logger.info(TAG, "offerwall mini refresh");
        checkPermissionAndLoad();
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Below API level M the runtime check is skipped and granted stays true, because there the
     * permission is granted at install time.
     */
    private void checkPermissionAndLoad() {
        boolean granted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            granted = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            Logger.info(TAG, "permission granted=" + granted);
        }

        if (granted) {
            // PermissionTask reports through one of two callbacks; each ends either in a list
            // request or in an error that is shown in the view and sent to the listener.
            PermissionTask permissionTask = new PermissionTask(context, new PermissionCallback() {

                @Override
                public void onSuccess() {
                    // This replaces the userInfo given to the constructor with the one held by
                    // EltetecOfferwall.
                    userInfo = EltetecOfferwall.getInstance().getUserInfo();

                    NetworkChecker checker = new NetworkChecker();

                    // The user needs an app key and a user id before anything is requested; a
                    // missing value stops here with code 1002 and the default not-found text.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getAppKey()) || TextUtils.isEmpty(userInfo.getUserId())) {
                        listener.onError(
                                1002,
                                context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName()))
                        );
                        showError(null);

                    } else if (!checker.isUserValid(context, userInfo)) {
                        listener.onError(
                                1003,
                                context.getString(context.getResources().getIdentifier("eltetec_abusing_user", "string", context.getPackageName()))
                        );
                        showError(null);

                    } else {
                        requestOfferwallList();
                    }
                }

                @Override
                public void onFailure() {
                    // Wiping the cached JSON means the next requestOfferwallList finds no cached
                    // list and goes to the server.
                    clearCachedList();

                    listener.onError(
                            1002,
                            context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName()))
                    );
                    showError(null);
                }
            });
            permissionTask.execute();

        } else {
            // When the permission is missing, the denial text is shown in place of the list and is
            // also passed to the listener with code 1006; no request is made.
            showError(context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_status_permission_denied", "string", context.getPackageName())));

            listener.onError(
                    1006,
                    context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_status_permission_denied", "string", context.getPackageName()))
            );
        }
    }

    /**
     * Stores null under the cache key; loadCachedList treats that as empty and starts from an
     * empty list.
     */
    private void clearCachedList() {
        String resultJson = null;
        Prefs.getInstance().save(context, "offerwall_mini_list", resultJson);
    }

    /**
     * Picks three offers for display: first offers with status "1" in list order, then any
     * remaining offers in list order. For A, B, C, D with statuses 0, 1, 0, 1 the first pass takes
     * B and D and the second adds A, giving B, D, A. With fewer than three offers overall it shows
     * the error text and reports code 1004 instead of rendering.
     */
    private void updateLayout() {
        Logger.error(TAG, "updateLayout");
        ArrayList<Offer> list = new ArrayList<>();

        // Only called once offers has been set: from the cached branch, which checks it is
        // non-null, or from the parse callback, which assigns only non-null lists.
        for (Offer offer : offers) {
            if (list.size() == 3) {
                break;
            }
            if (offer.getStatus().equals("1")) {
                list.add(offer);
            }
        }

        //이미 추가된 광고는 채우지 않기 위해 2단계 for문 사용
        for (Offer offer : offers) {
            if (list.size() == 3) {
                break;
            }
            // contains compares with Offer.equals, so an offer already chosen by the first pass is
            // not added a second time.
            if (!list.contains(offer)) {
                list.add(offer);
            }
        }

        if (list.size() < 3) {
            showError(null);
            listener.onError(
                    1004,
                    context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName()))
            );
        } else {
            showListView();
            if (adapter == null) {
                adapter = new OfferAdapter(list);
                listView.setAdapter(adapter);
            } else {
                adapter.setOffers(list);
            }

            // The listener hears onSuccess only once three offers are on screen.
            listener.onSuccess();
        }
    }

    private void showListView() {
        errorText.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty message falls back to the not-found string, so callers pass null to show the
     * default text.
     */
    private void showError(String readMessage) {
        listView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(readMessage)) {
            errorText.setText(
                    context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName()))
            );
        } else {
            errorText.setText(readMessage);
        }
    }

    private void requestOfferwallList() {
        Logger.info(TAG, "requestOfferwallMini");

        long loadedTime = Prefs.getInstance().load(context, "offerwall_loaded_time", 0L);

        // the cached list stays valid for two hours after it was loaded
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(loadedTime);
        // Adding hours through Calendar also rolls the date, so a list loaded at 23:00 stays valid
        // until 01:00 the next day.
        lastCal.add(Calendar.HOUR_OF_DAY, 2);

        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());

        // loadCachedList refreshes offers from the saved JSON, or sets it to an empty list when
        // nothing is saved, before the freshness test below.
        loadCachedList();

        // The cache is used only when a load time exists, the expiry is not before now, and at
        // least four offers are cached. With a load at 10:00, a check at 11:59 or at exactly 12:00
        // uses the cache and one at 12:01 fetches; with three cached offers it always fetches.
        if (loadedTime != 0 && !lastCal.before(currentCal) && offers != null && offers.size() >= 4) {
            //offerwall list from pref data
            Logger.info(TAG, "offerwall list from pref");
            updateLayout();

        } else {
            Logger.info(TAG, "offerwall list from server");
            // The progress bar shown here is hidden again in loadCallback when the server answers.
            showProgress();
            OfferApiLoader offerApiLoader = new OfferApiLoader(context, loadCallback);

            offerApiLoader.fetchOfferList(userInfo);
        }
    }

    private void loadCachedList() {
        String resultJson = Prefs.getInstance().load(context, "offerwall_mini_list", null);

        Logger.debug(TAG, "json from pref = " + resultJson);

        // Parsing with isOnline false marks this as cached data; whether the callback renders
        // depends on the isNeedToRender flag the loader returns.
        if (!TextUtils.isEmpty(resultJson)) {
            parseOfferwallJson(resultJson, false);
        } else {
            offers = new ArrayList<>();
        }
    }

    /**
     * Parsed offers replace the shared field only when they are non-null, and rendering happens
     * only when the loader asks for it.
     */
    private void parseOfferwallJson(String json, boolean isOnline) {
        loader.parse(context, json, isOnline, new OfferwallLoader.ParseCallback() {


            @Override
            public void onSuccess(ArrayList<Offer> offers, boolean isNeedToRender) {
                if (offers != null) {
                    MiniOfferwallView.this.offers = offers;

                    if (isNeedToRender) {
                        updateLayout();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Code 1004 is only forwarded to the listener and leaves the views as they are;
                // any other code shows the loader's message, reports 1005 and sets the load time
                // to zero so the next requestOfferwallList skips the cache.
                if (errorCode == 1004) {
                    listener.onError(
                            1004,
                            context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName()))
                    );
                } else {
                    showError(message);

                    listener.onError(
                            1005,
                            message
                    );
                    Prefs.getInstance().save(context, "offerwall_loaded_time", 0L);
                }
            }
        });
    }

    /**
     * When the loader cannot save the current offers, the cache is cleared instead, so the next
     * requestOfferwallList finds no cached list and fetches from the server.
     */
    private void saveOfferwallList() {
        Logger.info(TAG, "convertJSON");

        boolean isSuccess = loader.saveList(context, offers);

        if (!isSuccess) {
            clearCachedList();
        }
    }

    /**
     * Non-install offers ask for confirmation first and send a request only on Confirm. For
     * install offers the status picks the path: status 0 with the app present is removed with a
     * toast, and status 0 without it requests install. Status 1 with the app present requests
     * completion, and without it shows a toast and requests install again. Any other status does
     * nothing.
     */
    private void onOfferClick(final Offer offer) {
        if (offer != null) {
            // category 1 is a CPI (install) offer
            if (offer.getCategory() != 1) {
                AlertDialog2 alert = new AlertDialog2(context, new AlertCallback() {
                    @Override
                    public void onPositive() {
                        Logger.info(TAG, "onPositive");
                        requestInstall(offer);
                    }

                    @Override
                    public void onNegative() {
                        Logger.info(TAG, "onNegative");
                    }
                });

                alert.show(
                        null,
                        offer.getConfirmMessage(),
                        context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName())),
                        context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName()))
                );

            } else {
                if (offer.getStatus().equals("0")) {
                    boolean isInstalled = loader.isInstalled(context, offer.getPackageName());

                    if (isInstalled) {
                        // makeText is given the string resource id here, found by name, rather
                        // than the text itself.
                        Toast.makeText(context, context.getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                        removeOffer(offer);
                    } else {
                        requestInstall(offer);
                    }
                } else if (offer.getStatus().equals("1")) {
                    boolean isInstalled = loader.isInstalled(context, offer.getPackageName());

                    if (isInstalled) {
                        requestCompletion(offer);
                    } else {
                        Toast.makeText(context, context.getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
                        requestInstall(offer);
                    }
                }
            }
        }
    }

    /**
     * Shares loadCallback with the list request, so its outcome is handled in the same callback
     * object, which also hides the progress bar shown here.
     */
    private void requestInstall(Offer offer) {
        showProgress();
        Logger.info(TAG, "requestAttpMini");
        OfferApiLoader loader = new OfferApiLoader(context, loadCallback);
        loader.fetchAttp(userInfo, offer);
    }

    /**
     * Also relies on loadCallback to hide the progress bar it shows and to act on the server's
     * answer.
     */
    private void requestCompletion(Offer offer) {
        showProgress();
        Logger.info(TAG, "requestCompMini");
        OfferApiLoader offerApiLoader = new OfferApiLoader(context, loadCallback);
        offerApiLoader.fetchComp(userInfo, offer);
    }

    /**
     * Offers that are not in the list are ignored. Otherwise it drops the offer, saves the shorter
     * list and runs requestOfferwallList again; with fewer than four offers left, the cache check
     * fails and a server fetch follows.
     */
    private void removeOffer(Offer offer) {
        if (offer == null || offers == null || !offers.contains(offer)) {
            Logger.error(TAG, "removeOfferwallItem null");
            return;
        }

        offers.remove(offer);
        saveOfferwallList();
        requestOfferwallList();
    }


    /**
     * Adapter over the three offers chosen by updateLayout; its own offers field shadows the outer
     * one, so rows and row clicks use this list.
     */
    private class OfferAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private ArrayList<Offer> offers;
        private ImageLoader imageLoadRequest;

        OfferAdapter(ArrayList<Offer> offers) {
            if (offers != null) {
                this.offers = offers;
            }
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            RequestSender requestSender = new RequestSender(context, null);
            imageLoadRequest = requestSender.getNetworkHelper(context);
        }

        void setOffers(ArrayList<Offer> offers) {
            if (offers != null) {
                this.offers = offers;
                notifyDataSetChanged();
            }
        }

        /**
         * Caps rows at three, so a longer list shows only its first three entries; a null list
         * gives zero rows.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (offers != null) {
                if (offers.size() > 3) {
                    count = 3;
                } else {
                    count = offers.size();
                }
            }
            return count;
        }

        /**
         * getItem and getItemId return fixed values; rows are bound by position in getView
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycled rows reuse the ItemHolder stored in the view tag, so the lookups by name run
         * only when a row is first inflated.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder = null;

            if (convertView == null) {
                holder = new ItemHolder();
                convertView = layoutInflater.inflate(
                        context.getResources().getIdentifier("layout_mini_eltetec_offerwall_item", "layout", context.getPackageName()), parent, false
                );

                holder.itemLayout = convertView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item", "id", context.getPackageName()));
                holder.titleView = convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title", "id", context.getPackageName()));
                holder.subtitleView = convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_subtitle", "id", context.getPackageName()));
                holder.iconView = convertView.findViewById(context.getResources().getIdentifier("image_offerwall_icon", "id", context.getPackageName()));
                holder.rewardLayout = convertView.findViewById(context.getResources().getIdentifier("layout_reward_mini", "id", context.getPackageName()));
                holder.rewardView = convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward", "id", context.getPackageName()));
                holder.installCheckView = convertView.findViewById(context.getResources().getIdentifier("text_install_check", "id", context.getPackageName()));

                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // The click listener is set on every bind, not only on inflate, so a recycled row
            // opens the offer at its current position.
            holder.itemLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onOfferClick(offers.get(position));
                }
            });

            holder.titleView.setText(offers.get(position).getTitle());
            holder.subtitleView.setText(offers.get(position).getSubtitle());
            // Install offers get their own subtitle colour, looked up by resource name.
            if (offers.get(position).getCategory() != 1) {
                holder.subtitleView.setTextColor(
                        context.getResources().getColor(context.getResources().getIdentifier("clip_mini_offerwall_subtitle", "color", context.getPackageName()))
                );
            } else {
                //CPI
                holder.subtitleView.setTextColor(
                        context.getResources().getColor(context.getResources().getIdentifier("clip_mini_offerwall_subtitle_cpi", "color", context.getPackageName()))
                );
            }
            holder.iconView.setRound(5);
            // No icon request is made when the URL is empty.
            if (!TextUtils.isEmpty(offers.get(position).getIconUrl())) {
                holder.iconView.loadImage(offers.get(position).getIconUrl(), imageLoadRequest);
            }

            Logger.info(TAG, "category=" + offers.get(position).getCategory());

            //보상 문구 처리
            if (offers.get(position).getCategory() == 1
                    && offers.get(position).getStatus().equals("1")) {
                //CPI && 참여중
                //reward << gone , installCheck << visible

                holder.rewardLayout.setVisibility(View.GONE);
                holder.installCheckView.setVisibility(View.VISIBLE);

            } else {
                //reward << visible + text , installCheck << gone

                holder.rewardLayout.setVisibility(View.VISIBLE);
                holder.installCheckView.setVisibility(View.GONE);
                holder.rewardView.setText(formatReward(offers.get(position).getReward()));
            }

            return convertView;
        }

        /**
         * Builds the label by appending the number to a plus sign, so a reward of 150 gives
         * "+150".
         */
        private String formatReward(long reward) {
            String rewardText = "+";

            rewardText += String.valueOf(reward);

            return rewardText;
        }

        /**
         * Holds a row's child views, found once for each inflated row.
         */
        private class ItemHolder {
            private RelativeLayout itemLayout;
            private TextView titleView, subtitleView;
            private EltetecCornerNetImageView iconView;
            private RelativeLayout rewardLayout;
            private TextView rewardView;
            private TextView installCheckView;
        }
    }

    /**
     * Single callback object for list fetches, install requests and completion requests; each of
     * its methods hides the progress bar first, so every path that showed it ends with it hidden.
     */
    private OfferApiLoader.OfferApiCallback loadCallback = new OfferApiLoader.OfferApiCallback() {
        @Override
        public void onSuccess(String readMessage) {
            hideProgress();

            Logger.info(TAG, "onReceiveOfferwall : " + readMessage);

            if (!TextUtils.isEmpty(readMessage)) {
                // The load time is saved before parsing, so the freshness window starts when the
                // response arrives even if parsing fails; the parse error path then resets it to
                // zero.
                Prefs.getInstance().save(context, "offerwall_loaded_time", System.currentTimeMillis());

                parseOfferwallJson(readMessage, true);

            } else {
                // An empty response clears the cache, shows the default text and reports code
                // 1004.
                clearCachedList();
                showError(null);

                listener.onError(
                        1004,
                        context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName()))
                );
            }
        }

        @Override
        public void onError(int code, String message) {
            hideProgress();

            Logger.error(TAG, "onError : code=" + code + ", message=" + message);

            // Only code 1001 changes the view and reaches the listener; other codes are only
            // logged, and the current view stays as it is.
            if (code == 1001) {
                showError(null);

                listener.onError(
                        code,
                        context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName()))
                );
            }
        }

        @Override
        public void onCustomUrl(Offer offer, String url) {
            hideProgress();

            // Only http and https URLs are opened; any other URL just hides the progress bar. The
            // list update below runs only for an offer that is still in the list.
            if (!TextUtils.isEmpty(url)
                    && (url.startsWith("http://") || url.startsWith("https://"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);

                // After opening the URL, a non-CPI offer is dropped from the list. A CPI offer is
                // marked status "1" instead, so the next click checks whether the app is installed
                // and asks for completion. In both cases the list is saved and requested again.
                if (offers.contains(offer)) {
                    if (offer.getCategory() != 1) {
                        offers.remove(offer);
                    } else {
                        int index = offers.indexOf(offer);
                        Offer objectFromList = offers.get(index);
                        objectFromList.setStatus("1");
                    }

                    saveOfferwallList();
                    requestOfferwallList();
                }
            }
        }

        @Override
        public void onCompleted(Offer offer, String readMessage) {
            hideProgress();
            if (!TextUtils.isEmpty(readMessage)) {
                Toast.makeText(context, readMessage, Toast.LENGTH_SHORT).show();
            }
            // The app is launched only when the offer names a package; any exception from getting
            // or starting the launch intent is printed and ignored, and the offer is still removed
            // afterwards.
            if (offer != null && !TextUtils.isEmpty(offer.getPackageName())) {
                //start activity
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(offer.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            //refresh // re-request
            removeOffer(offer);
        }

        @Override
        public void onErrorWithOffer(Offer offer, int errorCode, String message) {
            hideProgress();

            // These codes remove the offer and refresh the list as well as showing the server
            // message; 9999 shows the message or a fallback text, and any other code is turned
            // into text by ErrorMessages from the code and the message.
            if (errorCode == 11
                    || errorCode == 21
                    || errorCode == 22
                    || errorCode == 23
                    || errorCode == 88) {
                removeOffer(offer);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else if (errorCode == 9999) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_server_check", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
                }
            } else {
                //toast
                ErrorMessages errorMessages = new ErrorMessages(context);
                String errorMessage = errorMessages.getMessage(errorCode, message);
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    };
}
