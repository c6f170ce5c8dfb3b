/*
 * Backs a ListView of offers, inflating its row layouts and finding each view by resource name at
 * run time. The settings' type chooses the row kind: above 2 it is the premium row with a list
 * image, otherwise the plain row. Every row click reports the offer together with the current list
 * through onOfferSelectedInList. The reward tag either shows the reward in the theme color and
 * takes no clicks, or, for any status but "0", becomes a filled install-check button that reports
 * through onOfferSelected. One Volley ImageLoader, made in the constructor, serves all images.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.model.Offer;
import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.loader.RequestSender;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;

/**
 * One offer per row, for the list (layout "layout_eltetec_offerwall_list_row") and the premium
 * list ("layout_eltetec_offerwall_premium_row", with the offer's list image). The row opens the
 * offer; the reward tag of an offer already joined ("1") asks for the install check instead.
 */
public class OfferAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final, because setOffers swaps it. Row click handlers read the field when clicked, so
     * they see the list that is current at that moment.
     */
    private ArrayList<Offer> offers;
    private final PopupInfo settings;
    private final OnOfferClickListener listener;
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    public OfferAdapter(Context context, ArrayList<Offer> offers, PopupInfo settings, OnOfferClickListener listener) {
        this.context = context;
        this.offers = offers;
        this.settings = settings;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        imageLoader = new RequestSender(context, null).getNetworkHelper(context);
    }

    /**
     * A null list keeps the current one.
     */
    public void setOffers(ArrayList<Offer> offers) {
        if (offers != null) {
            this.offers = offers;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return offers == null ? 0 : offers.size();
    }

    @Override
    public Object getItem(int position) {
        return offers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int id(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 3 gives premium rows, and types 1 and 2 give plain ones. convertView is reused
        // without checking its kind, so the choice holds only while the type stays the same.
        boolean premium = settings.getType() > 2;
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(id(premium ? "layout_eltetec_offerwall_premium_row" : "layout_eltetec_offerwall_list_row", "layout"), parent, false);
        }
        final Offer offer = offers.get(position);
        // Replaced on each bind, since a recycled row would otherwise still open the offer it
        // showed before.
        v.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                listener.onOfferSelectedInList(offer, offers);
            }
        });
        ((TextView) v.findViewById(id("text_eltetec_offerwall_title", "id"))).setText(offer.getTitle());
        ((TextView) v.findViewById(id("text_eltetec_offerwall_sub_title", "id"))).setText(offer.getSubTitle());
        EltetecCornerNetImageView icon = v.findViewById(id("image_offerwall_icon", "id"));
        // Icons get a corner radius of 5, while the premium list image gets none.
        icon.setRound(5);
        icon.setImageUrl(offer.getIconUrl(), imageLoader);
        if (premium) {
            EltetecCornerNetImageView image = v.findViewById(id("image_offerwall_list_image", "id"));
            image.setRound(0);
            // Both an empty and a null image string reach the view as null.
            image.setImageUrl(TextUtils.isEmpty(offer.getListImage()) ? null : offer.getListImage(), imageLoader);
        }
        bindReward((TextView) v.findViewById(id("text_eltetec_offerwall_reward", "id")), offer);
        return v;
    }

    private void bindReward(TextView view, final Offer offer) {
        // Kept unfocusable, so the tag does not take focus away from its row.
        view.setFocusable(false);
        // Only status "0" shows the reward. Any other value, null included, shows the install
        // check.
        if ("0".equals(offer.getStatus())) {
            view.setText(offer.getRewardText());
            view.setTextColor(settings.getThemeColor());
            view.setBackgroundResource(id("selector_eltetec_offerwall_reward", "drawable"));
            ((GradientDrawable) view.getBackground()).setStroke(3, settings.getThemeColor());
            // setOnClickListener makes a view clickable again, so setClickable(false) must come
            // after it. Both undo the install-check listener a recycled tag may still carry, and a
            // tap then falls through to the row.
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            view.setText(id("eltetec_offerwall_install_check", "string"));
            view.setTextColor(context.getResources().getColor(id("eltetec_default_white", "color")));
            view.setBackgroundResource(id("selector_eltetec_offerwall_confirm", "drawable"));
            ((GradientDrawable) view.getBackground()).setColor(settings.getThemeColor());
            view.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onOfferSelected(offer);
                }
            });
        }
    }
}
