/*
 * Lays out a list of offers as rows of an adapter-backed view, two offers per row in portrait and
 * three in landscape, using the orientation flag and theme colour from the PopupInfo settings.
 * getCount turns the offer count into a row count, and getView turns a row position back into
 * offer indices. getView inflates a layout found by name in the host app's package, caches its
 * child views in a ViewHolder, and refreshes every cell's text, icon, reward view and click
 * handler on each bind. bindReward makes the reward view either a passive label or a button. Taps
 * reach the OnOfferClickListener through ThrottledClickListener wrappers.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.loader.RequestSender;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;

public class OfferAdapter2 extends BaseAdapter {
    private static final String TAG = OfferAdapter2.class.getSimpleName();

    private Context context;
    /**
     * May be null, in which case getCount reports no rows; click handlers read this field at tap
     * time, so they use whatever list setOffers last installed.
     */
    private ArrayList<Offer> offers;
    private PopupInfo settings;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private OnOfferClickListener listener;

    public OfferAdapter2(Context context, ArrayList<Offer> offers, PopupInfo settings, OnOfferClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.settings = settings;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One Volley ImageLoader, obtained from RequestSender, is shared by every icon in every
        // row.
        imageLoader = new RequestSender(context, null).getNetworkHelper(context);
    }

    /**
     * A null argument is ignored and the current list stays; otherwise the new list replaces it
     * and the rows are redrawn.
     */
    public void setOffers(ArrayList<Offer> offers) {
        if (offers != null) {
            this.offers = offers;
            notifyDataSetChanged();
        }
    }

    // Each row holds two offers in portrait and three in landscape.
    @Override
    public int getCount() {
        if (offers == null) {
            return 0;
        } else {
            // Math.round rounds a .5 up, so 5 offers in portrait give round(2.5) = 3 rows, the
            // same as a ceiling; in landscape 7 offers give ceil(2.33) = 3 rows.
            if (settings.isPortrait()) {
                return (int) Math.round(offers.size() / 2.0);
            } else {
                return (int) Math.ceil(offers.size() / 3.0);
            }
        }
    }

    /**
     * A row holds several offers, so no single item or stable id is exposed; getView's click
     * handlers carry the offers instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;

        // Inflation and the view lookups run only for a new row; a recycled row gets its cached
        // holder back from its tag.
        if (v == null) {
            holder = new ViewHolder();
            if (settings.isPortrait()) {
                v = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_item", "layout", context.getPackageName()), parent, false);
            } else {
                v = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_item_landscape", "layout", context.getPackageName()), parent, false);
            }

            holder.leftItem = v.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item", "id", context.getPackageName()));
            holder.leftSubtitle = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_sub_title", "id", context.getPackageName()));
            holder.leftIcon = v.findViewById(context.getResources().getIdentifier("image_offerwall_icon", "id", context.getPackageName()));
            holder.leftTitle = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title", "id", context.getPackageName()));
            holder.leftReward = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward", "id", context.getPackageName()));

            // Only the landscape layout has a center column, so in portrait the center fields stay
            // null and getView never touches them.
            if (!settings.isPortrait()) {
                holder.centerItem = v.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item_center", "id", context.getPackageName()));
                holder.centerSubtitle = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_sub_title_center", "id", context.getPackageName()));
                holder.centerIcon = v.findViewById(context.getResources().getIdentifier("image_offerwall_icon_center", "id", context.getPackageName()));
                holder.centerTitle = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title_center", "id", context.getPackageName()));
                holder.centerReward = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward_center", "id", context.getPackageName()));
            }

            holder.rightItem = v.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item_right", "id", context.getPackageName()));
            holder.rightSubtitle = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_sub_title_right", "id", context.getPackageName()));
            holder.rightIcon = v.findViewById(context.getResources().getIdentifier("image_offerwall_icon_right", "id", context.getPackageName()));
            holder.rightTitle = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title_right", "id", context.getPackageName()));
            holder.rightReward = v.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward_right", "id", context.getPackageName()));

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // item2index is the center column (landscape only), item3index the right column.
        int item1index;
        int item2index;
        int item3index;

        // Example: portrait row 2 uses offers 4 and 5, and item2index is unused; landscape row 1
        // uses offers 3, 4 and 5.
        if (settings.isPortrait()) {
            item1index = position * 2;
            item2index = 0;
            item3index = item1index + 1;
        } else {
            item1index = position * 3;
            item2index = item1index + 1;
            item3index = item1index + 2;
        }

        // Handlers are set again on every bind, or a recycled row would report the offer it showed
        // before. Given getCount's row count, the left index is always below offers.size(), so the
        // left cell is never hidden.
        holder.leftItem.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onOfferSelectedInList(offers.get(item1index), offers);
            }
        });
        holder.leftSubtitle.setText(offers.get(item1index).getSubTitle());
        holder.leftTitle.setText(offers.get(item1index).getTitle());

        bindReward(holder.leftReward, item1index, offers.get(item1index).getStatus());

        holder.leftIcon.setRound(5);
        holder.leftIcon.setImageUrl(offers.get(item1index).getIconUrl(), imageLoader);

        if (!settings.isPortrait()) {
            // With 4 offers in landscape, row 1 has center index 4 and right index 5, both past
            // the end, so only the left cell shows. INVISIBLE keeps the cell's space in the
            // layout, and the else branch restores VISIBLE because a recycled row may come back
            // hidden.
            if (offers.size() <= item2index) {
                holder.centerItem.setVisibility(View.INVISIBLE);
            } else {
                holder.centerItem.setVisibility(View.VISIBLE);
                holder.centerItem.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        listener.onOfferSelectedInList(offers.get(item2index), offers);
                    }
                });
                holder.centerSubtitle.setText(offers.get(item2index).getSubTitle());
                holder.centerTitle.setText(offers.get(item2index).getTitle());

                bindReward(holder.centerReward, item2index, offers.get(item2index).getStatus());

                holder.centerIcon.setRound(5);
                holder.centerIcon.setImageUrl(offers.get(item2index).getIconUrl(), imageLoader);
            }
        }

        // In portrait, 5 offers put index 5 in row 2's right cell, which is past the end, so that
        // cell is hidden.
        if (offers.size() <= item3index) {
            holder.rightItem.setVisibility(View.INVISIBLE);
        } else {
            holder.rightItem.setVisibility(View.VISIBLE);
            holder.rightItem.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onOfferSelectedInList(offers.get(item3index), offers);
                }
            });
            holder.rightSubtitle.setText(offers.get(item3index).getSubTitle());
            holder.rightTitle.setText(offers.get(item3index).getTitle());

            bindReward(holder.rightReward, item3index, offers.get(item3index).getStatus());

            holder.rightIcon.setRound(5);
            holder.rightIcon.setImageUrl(offers.get(item3index).getIconUrl(), imageLoader);
        }

        return v;
    }

    // Status "0" shows the reward; any other status shows an install-check button.
    private void bindReward(TextView view, int position, String step) {
        // The status must not be null, since equals is called on it.
        if (step.equals("0")) {
            view.setText(offers.get(position).getRewardText());
            view.setTextColor(settings.getThemeColor());
            view.setBackgroundResource(
                    context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
            // The cast needs the drawable resource to inflate as a GradientDrawable, or it throws
            // ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
            gradientDrawable.setStroke(3, settings.getThemeColor());
            view.setFocusable(false);
            // setOnClickListener marks a view clickable even when given null, so
            // setClickable(false) has to come after it for the label to stay passive.
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            // The int overload of setText loads the string resource with this id.
            view.setText(context.getResources().getIdentifier("eltetec_offerwall_install_check", "string", context.getPackageName()));
            view.setTextColor(context.getResources().getColor(context.getResources().getIdentifier("eltetec_default_white", "color", context.getPackageName())));
            view.setBackgroundResource(
                    context.getResources().getIdentifier("selector_eltetec_offerwall_confirm", "drawable", context.getPackageName()));
            ((GradientDrawable) view.getBackground()).setColor(settings.getThemeColor());
            view.setFocusable(false);
            // A tap on this button reports just the offer through onOfferSelected, unlike a tap on
            // the cell, which also passes the whole list.
            view.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onOfferSelected(offers.get(position));
                }
            });
        }
    }

    /**
     * Cached child views of one row, one set per column; the center set is filled only for the
     * landscape layout.
     */
    private class ViewHolder {
        private LinearLayout leftItem;
        private TextView leftSubtitle;
        private EltetecCornerNetImageView leftIcon;
        private TextView leftTitle;
        private TextView leftReward;

        private LinearLayout centerItem;
        private TextView centerSubtitle;
        private EltetecCornerNetImageView centerIcon;
        private TextView centerTitle;
        private TextView centerReward;

        private LinearLayout rightItem;
        private TextView rightSubtitle;
        private EltetecCornerNetImageView rightIcon;
        private TextView rightTitle;
        private TextView rightReward;
    }
}
