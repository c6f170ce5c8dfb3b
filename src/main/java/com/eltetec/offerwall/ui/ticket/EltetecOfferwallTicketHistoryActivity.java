/*
 * Shows the user's ticket history as a list, or an empty-state layout when there is none. onCreate
 * takes the UserInfo from saved state or the launching intent, and closes the screen with a toast
 * if it is missing. Otherwise setupViews builds the screen and loadHistory asks OfferwallApi for
 * the history. A successful reply replaces the histories field, and updateList then chooses
 * between the list and the empty layout. The list adapter reads the same histories field. Every
 * layout, view, string and colour is looked up by name with getIdentifier in the running app's
 * package, which returns 0 for a name that does not exist.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.UserInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.model.ticket.TicketHistory;
import com.eltetec.offerwall.ui.BaseActivity;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.loader.OfferwallApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EltetecOfferwallTicketHistoryActivity extends BaseActivity {
    private static final String TAG = EltetecOfferwallTicketHistoryActivity.class.getSimpleName();

    /**
     * Must be present for the screen to stay open. loadHistory casts it to UserInfo2, so any other
     * runtime type throws ClassCastException there.
     */
    private UserInfo userInfo;

    private ListView listView;
    private LinearLayout emptyLayout;
    private TicketHistoryAdapter historyAdapter;

    /**
     * Filled from saved state or replaced on each successful load. The adapter reads this field
     * directly instead of keeping its own copy.
     */
    private ArrayList<TicketHistory> histories;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only non-null values are written. On restore, a missing key gives a null userInfo, which
        // closes the screen.
        if (userInfo != null)
            outState.putSerializable("userInfo", userInfo);

        if (histories != null)
            outState.putSerializable("histories", histories);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = null;
        // Starts as an empty list so restoring can add to it and the adapter never sees null
        // before the first load.
        histories = new ArrayList<>();

        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");

            // The value is read as a plain Serializable and only TicketHistory elements are
            // copied. A different type or a stray element is dropped instead of causing a
            // ClassCastException.
            Serializable serializable = savedInstanceState.getSerializable("histories");

            if (serializable instanceof List) {

                for (Object object : (List<?>) serializable) {

                    if (object instanceof TicketHistory) {
                        histories.add((TicketHistory) object);
                    }
                }
            }
        } else {
            Intent intent = getIntent();

            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // Finishes before setContentView, so setupViews never runs with a null userInfo.
        if (userInfo == null) {
            showToast(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()),
                    Toast.LENGTH_SHORT);

            finish();
        } else {
            setContentView(getResources().getIdentifier("activity_eltetec_ticket_main_history",
                "layout", getPackageName()));

            setupViews();
        }
    }

    private void setupViews() {
        setTitleBar(userInfo.getTheme().getMainColor(), getString(getResources().getIdentifier("eltetec_ticket_history_title",
                "string", getPackageName())));

        listView = findViewById(getResources().getIdentifier("listview_ticket", "id",
                getPackageName()));
        emptyLayout = findViewById(getResources().getIdentifier(
                "layout_ticket_history_not_found", "id", getPackageName()));

        // The empty layout shows while loading and stays on screen if the request fails, because
        // only a successful reply calls updateList.
        emptyLayout.setVisibility(View.VISIBLE);

        // A fresh request runs even after a restore, so restored histories are replaced once the
        // reply arrives.
        loadHistory();
    }

    private void updateList() {

        // Null or empty histories show the empty layout and hide the list.
        if (histories != null && histories.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // The adapter is created once. Later loads replace the histories field, and
            // notifyDataSetChanged makes the adapter read the new list.
            if (historyAdapter == null) {
                historyAdapter = new TicketHistoryAdapter();
                listView.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadHistory() {
        showLoading();

        new OfferwallApi(this, new OfferwallApi.ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();

                // Each success starts a new list. Data that is not a List leaves it empty, so the
                // empty layout is shown.
                histories = new ArrayList<>();

                if (data instanceof List) {

                    for (Object object : (List<?>) data) {

                        if (object instanceof TicketHistory) {
                            histories.add((TicketHistory) object);
                        }
                    }
                }

                updateList();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();

                // An error only shows a toast. The current histories and view state are left
                // unchanged.
                String error = new ErrorMessages(EltetecOfferwallTicketHistoryActivity.this).
                        getMessage(code, message);

                showToast(error, Toast.LENGTH_SHORT);
            }

            @Override
            public void onResult(Object data, Object extra) {
                hideLoading();
            }
        }).requestOfferHistory((UserInfo2) userInfo);
    }

    private class TicketHistoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        TicketHistoryAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            return histories != null ? histories.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryViewHolder holder;

            // A new row is inflated and its four text views are cached in the tag. A recycled row
            // reuses the cached holder and skips both the inflation and the lookups.
            if (convertView == null) {
                holder = new HistoryViewHolder();
                convertView = inflater.inflate(getResources().getIdentifier(
                                "activity_eltetec_ticket_main_history_item", "layout", getPackageName()),
                        parent, false);

                holder.dateText = convertView.findViewById(getResources().getIdentifier(
                        "text_ticket_history_date", "id", getPackageName()));
                holder.detailText = convertView.findViewById(getResources().getIdentifier(
                        "text_ticket_history_detail", "id", getPackageName()));
                holder.categoryText = convertView.findViewById(getResources().getIdentifier(
                        "text_ticket_history_category", "id", getPackageName()));
                holder.ticketText = convertView.findViewById(getResources().getIdentifier(
                        "text_ticket_history_ticket", "id", getPackageName()));

                convertView.setTag(holder);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }

            final TicketHistory history = histories.get(position);

            if (history != null) {
                holder.dateText.setText(history.getDate());
                holder.detailText.setText(history.getDetail());
                holder.categoryText.setText(history.getCategory());
                holder.ticketText.setText(history.getTicket());

                // 차감된 티켓(음수)은 강조 색상으로 표시
                if (history.getTicket().startsWith("-")) {
                    holder.ticketText.setTextColor(getResources().
                            getColor(getResources().getIdentifier(
                                    "eltetec_offerwall_premium_reward", "color", getPackageName())));
                } else {
                    // The colour is set in both branches because rows are recycled. For example,
                    // "-3" gets the premium_reward colour and a later "10" in the same row goes
                    // back to the content colour.
                    holder.ticketText.setTextColor(getResources().
                            getColor(getResources().getIdentifier(
                                    "eltetec_ticket_content", "color", getPackageName())));
                }
            }

            return convertView;
        }

        private class HistoryViewHolder {
            private TextView dateText;
            private TextView detailText;
            private TextView categoryText;
            private TextView ticketText;
        }
    }
}
