/*
 * Runs the main ticket screen: it shows the ticket count, opens the history, help and offerwall
 * screens, and shows a grid of at most six exchange products. onCreate restores or receives the
 * UserInfo and closes the screen if there is none. setupViews wires the buttons and then, on API
 * 23 and later, needs READ_PHONE_STATE before loadUserInfo runs. When UserInfoTask succeeds,
 * userInfo is replaced by the one held by EltetecOfferwall and NetworkChecker decides whether the
 * count and product requests run or a blocking dialog appears. After the first successful count
 * load, ticketsLoaded makes each onResume fetch the count again.
 */
package com.eltetec.offerwall.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.model.UserInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.model.ticket.TicketProduct;
import com.eltetec.offerwall.ui.BaseActivity;
import com.eltetec.offerwall.utils.ThrottledClickListener;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.log.Logger;
import com.eltetec.offerwall.utils.permission.PermissionChecker;
import com.eltetec.offerwall.utils.permission.PermissionRequestCallback;
import com.eltetec.offerwall.utils.user.NetworkChecker;
import com.eltetec.offerwall.utils.user.PermissionCallback;
import com.eltetec.offerwall.utils.user.UserInfoTask;
import com.eltetec.offerwall.utils.loader.OfferwallApi;
import com.eltetec.offerwall.utils.loader.RequestSender;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.dialog.AlertCallback;
import com.eltetec.offerwall.utils.view.dialog.ConfirmDialog;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;
import java.util.List;

public class EltetecOfferwallTicketMainActivity extends BaseActivity {
    private static final String TAG = EltetecOfferwallTicketMainActivity.class.getSimpleName();

    /**
     * Starts from the extra or from saved state and is replaced once UserInfoTask succeeds. Every
     * button and grid cell sends whatever value is current when it is clicked.
     */
    private UserInfo userInfo;
    private TextView ticketCountText;

    private GridView productGrid;
    private ProductGridAdapter productAdapter;

    /**
     * The last non-negative count received. It is shown in the header and passed to the exchange
     * screen.
     */
    private int ticketCount;
    /**
     * Stays false until a count request succeeds. This way the onResume that follows onCreate does
     * not start a second load while setupViews is already running the permission and user-info
     * flow.
     */
    private boolean ticketsLoaded;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only userInfo survives recreation. ticketCount and ticketsLoaded go back to their
        // defaults and are loaded again.
        if (userInfo != null)
            outState.putSerializable("userInfo", userInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = null;
        ticketsLoaded = false;
        ticketCount = 0;

        if (savedInstanceState != null)
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        else {
            Intent intent = getIntent();

            if (intent != null)
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        }

        // Finishes before any view is set up, so the methods below can assume userInfo is
        // non-null.
        if (userInfo == null) {
            showToast(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()),
                    Toast.LENGTH_SHORT);

            finish();
        } else {
            setContentView(getResources().getIdentifier("activity_eltetec_ticket_main",
                    "layout", getPackageName()));

            setupViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e(TAG, "onResume");

        // Before the first successful count nothing happens here. After that, each return to this
        // screen (for example from the exchange screen) checks the permission again and reloads
        // the count.
        if (ticketsLoaded) {

            // Below API 23, permissions are granted at install time, so only API 23 and later
            // needs the runtime check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && hasPhonePermission())) {
                loadTicketCount();
            } else {
                // If the permission has been revoked, the grant path runs the whole loadUserInfo
                // flow again, not just the count request.
                requestPhonePermission();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e(TAG, "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {
        setTitleBar(userInfo.getTheme().getMainColor(), getString(getResources().getIdentifier(
                "eltetec_ticket_main_title", "string", getPackageName())));

        RelativeLayout infoLayout = findViewById(getResources().getIdentifier(
                "layout_ticket_main_top", "id", getPackageName()));

        infoLayout.setBackgroundColor(userInfo.getTheme().getMainColor());

        LinearLayout historyBtn = findViewById(getResources().getIdentifier(
                "layout_ticket_main_history", "id", getPackageName()));
        historyBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this,
                        EltetecOfferwallTicketHistoryActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        LinearLayout helpBtn = findViewById(getResources().getIdentifier(
                "layout_ticket_main_help", "id", getPackageName()));
        helpBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this,
                        EltetecOfferwallTicketHelpActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        ticketCountText = findViewById(getResources().getIdentifier(
                "text_ticket_count", "id", getPackageName()));

        // Shows the initial count of 0 until the server value arrives.
        updateTicketCount(ticketCount);

        TextView startBtn = findViewById(getResources().getIdentifier(
                "text_start_offerwall", "id", getPackageName()));
        startBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this,
                        EltetecOfferwallTicketActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        final TextView exchangeText = findViewById(getResources().getIdentifier(
                "text_ticket_reward_ticket", "id", getPackageName()));

        exchangeText.setTextColor(userInfo.getTheme().getMainColor());

        productGrid = findViewById(getResources().getIdentifier("gridview_ticket",
                "id", getPackageName()));
        productGrid.setFocusable(false);

        applyUserInfo(userInfo);

        // Same permission gate as onResume. Without the permission, nothing is loaded until the
        // user grants it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        hasPhonePermission())) {
            loadUserInfo();
        } else {
            requestPhonePermission();
        }
    }

    private void requestPhonePermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);

        // Denial closes the screen after a toast. Granting continues with loadUserInfo.
        checkPermissions(permissions, new PermissionRequestCallback() {
            @Override
            public void onGranted() {
                loadUserInfo();
            }

            @Override
            public void onDenied() {
                showToast(getResources().getIdentifier("eltetec_ticket_permssion_denied", "string",
                        getPackageName()), Toast.LENGTH_SHORT);

                finish();
            }
        });
    }

    private boolean hasPhonePermission() {
        return new PermissionChecker(this, null).isGranted();
    }

    private void loadUserInfo() {
        new UserInfoTask(this, new
                PermissionCallback() {
            @Override
            public void onSuccess() {
                // From here on, requests and intents use the UserInfo held by EltetecOfferwall
                // instead of the one passed in the extra.
                userInfo = EltetecOfferwall.getInstance().getUserInfo();

                NetworkChecker networkChecker = new NetworkChecker();
                // When the check passes, the count and the product list are requested separately.
                // Only the count request shows the loading indicator.
                if (networkChecker.isAllowed(EltetecOfferwallTicketMainActivity.this, userInfo)) {
                    loadTicketCount();
                    loadProducts();       // Add Product List
                } else {
                    // abusing user dialog show
                    ConfirmDialog alertDialog = new ConfirmDialog(EltetecOfferwallTicketMainActivity.this, new AlertCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    alertDialog.show(null, getString(getResources().getIdentifier("eltetec_abusing_user", "string", getPackageName())),
                            getString(getResources().getIdentifier("eltetec_offerwall_confirm", "string", getPackageName())));
                }
            }

            @Override
            public void onFailure() {
                showToast(getResources().getIdentifier("eltetec_ticket_info_not_found", "string",
                        getPackageName()), Toast.LENGTH_SHORT);

                finish();
            }
        }).execute();
    }

    private void updateTicketCount(int ticketCount) {

        // Negative values are ignored and keep the previous count and text. For example, -1
        // changes nothing, while 0 is stored and shown as a formatted 0.
        if (ticketCount > -1) {
            this.ticketCount = ticketCount;

            ticketCountText.setText(String.format(getString(getResources().getIdentifier(
                            "eltetec_ticket_main_count", "string", getPackageName())),
                    formatNumber(this.ticketCount)));
        }
    }

    /**
     * A null list is ignored. The first non-null list creates and attaches the adapter, and later
     * lists replace the adapter's data.
     */
    private void setProducts(ArrayList<TicketProduct> products) {

        if (products != null) {

            if (productAdapter == null) {
                productAdapter = new ProductGridAdapter(products);
                productGrid.setAdapter(productAdapter);
            } else {
                productAdapter.setProducts(products);
            }
        }
    }

    /**
     * Keeps its own reference to the product list. getCount limits how many cells are shown, but
     * the full list is still kept.
     */
    private class ProductGridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<TicketProduct> products;
        private ImageLoader imageLoader;

        ProductGridAdapter(ArrayList<TicketProduct> products) {
            // A null list leaves the field null, and getCount then returns 0.
            if (products != null)
                this.products = products;

            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            RequestSender sender = new RequestSender(EltetecOfferwallTicketMainActivity
                    .this, null);
            // This ImageLoader, taken from a RequestSender, is shared by every product cell for
            // loading images.
            imageLoader = sender.getNetworkHelper(EltetecOfferwallTicketMainActivity.this);
        }

        public void setProducts(ArrayList<TicketProduct> products) {

            if (products != null) {
                this.products = products;

                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {

            // For example, 10 products give 6 cells and 4 products give 4.
            if (products != null) {

                // 최대 노출 상품 개수 6개까지
                if (products.size() > 6)
                    return 6;
                else
                    return products.size();
            }

            return 0;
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
            ProductViewHolder holder;

            if (convertView == null) {
                holder = new ProductViewHolder();
                convertView = inflater.inflate(getResources().getIdentifier(
                        "activity_eltetec_ticket_main_griditem", "layout",
                        getPackageName()), parent, false);

                holder.productLayout = convertView.findViewById(getResources().
                        getIdentifier("layout_ticket_product", "id", getPackageName()));
                holder.useText = convertView.findViewById(getResources().
                        getIdentifier("text_ticket_use", "id", getPackageName()));
                holder.productImage = convertView.findViewById(getResources().
                        getIdentifier("image_product", "id", getPackageName()));
                holder.productNameText = convertView.findViewById(getResources().
                        getIdentifier("text_product_name", "id", getPackageName()));
                holder.priceText = convertView.findViewById(getResources().
                        getIdentifier("text_product_price", "id", getPackageName()));

                convertView.setTag(holder);
            } else {
                holder = (ProductViewHolder) convertView.getTag();
            }

            final TicketProduct product = products.get(position);

            if (product != null) {

                // The price colour follows the theme on every bind, because cells are recycled.
                holder.priceText.setTextColor(userInfo.getTheme().getMainColor());

                // A "more" entry hides the image, shows the use label and opens the exchange list
                // instead of a single product's details.
                if (product.isMore()) {
                    holder.useText.setVisibility(View.VISIBLE);
                    holder.productImage.setVisibility(View.GONE);
                    holder.productLayout.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Intent intent = new Intent(EltetecOfferwallTicketMainActivity
                                    .this, EltetecOfferwallTicketExchangeActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            // Sends the whole product list, including entries past the six that
                            // are shown, together with the ticket count at the moment of the
                            // click.
                            intent.putExtra("product", products);
                            intent.putExtra("ticket", ticketCount);
                            startActivity(intent);
                        }
                    });
                    // 더보기 전용 상품
                    holder.productNameText.setText(getString(getResources().getIdentifier(
                            "eltetec_ticket_product_more_content", "string",
                            getPackageName())));
                    holder.priceText.setText(getString(getResources().getIdentifier(
                            "eltetec_ticket_product_more", "string",
                            getPackageName())));

                } else {
                    // INVISIBLE, unlike GONE, keeps the label's space in the layout, so normal
                    // cells keep the same shape as "more" cells.
                    holder.useText.setVisibility(View.INVISIBLE);
                    holder.productImage.setVisibility(View.VISIBLE);
                    // The listener is set again on every bind because the cell may be recycled. It
                    // captures this position's product.
                    holder.productLayout.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Intent intent = new Intent(EltetecOfferwallTicketMainActivity
                                    .this, EltetecOfferwallTicketExchangeDetailActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("product", product);
                            startActivity(intent);
                        }
                    });
                    // 일반 상품
                    if (!TextUtils.isEmpty(product.getImageUrl()) && (product.getImageUrl().startsWith("https://") ||
                            product.getImageUrl().startsWith("http://"))) {
                        holder.productImage.setRound(0);
                        holder.productImage.loadImage(product.getImageUrl(), imageLoader);
                    } else {
                        holder.productImage.setImageDrawable(null);
                    }

                    holder.productNameText.setText(product.getName());
                    // The price is formatted with formatNumber and placed into the localized price
                    // string.
                    holder.priceText.setText(String.format(getString(getResources().getIdentifier(
                            "eltetec_ticket_product_price", "string",
                            getPackageName())), formatNumber(product.getPrice())));
                }
            }

            return convertView;
        }

        private class ProductViewHolder {
            private RelativeLayout productLayout;
            private TextView useText;
            private EltetecCornerNetImageView productImage;
            private TextView productNameText;
            private TextView priceText;
        }
    }

    private void loadTicketCount() {
        showLoading();

        new OfferwallApi(this, new OfferwallApi.ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // This is set only on success. If every count request fails, onResume never
                // refreshes the count.
                ticketsLoaded = true;

                // A reply that is not an Integer leaves the count unchanged. A negative Integer is
                // ignored by updateTicketCount.
                if (data instanceof Integer)
                    updateTicketCount((int) data);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();

                String error = new ErrorMessages(EltetecOfferwallTicketMainActivity.this)
                        .getMessage(code, message);

                showToast(error, Toast.LENGTH_SHORT);
            }

            @Override
            public void onResult(Object data, Object extra) {
                hideLoading();
            }
        }).requestTotalPoint((UserInfo2) userInfo);
    }

    private void loadProducts() {

        // No loading indicator is shown for this request. onError still calls hideLoading, and
        // onResult does nothing.
        new OfferwallApi(this, new OfferwallApi.ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                if (data instanceof List) {

                    List<?> list = (List<?>) data;
                    ArrayList<TicketProduct> products = new ArrayList<>();

                    for (Object object : list) {

                        if (object instanceof TicketProduct)
                            products.add((TicketProduct) object);
                    }

                    // An empty result is still passed on. On the first call it creates an adapter
                    // with no cells, which leaves the grid empty.
                    setProducts(products);
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();

                String error = new ErrorMessages(EltetecOfferwallTicketMainActivity.this).
                        getMessage(code, message);

                showToast(error, Toast.LENGTH_SHORT);
            }

            @Override
            public void onResult(Object data, Object extra) {

            }
        }).requestProductList((UserInfo2) userInfo);
    }
}
