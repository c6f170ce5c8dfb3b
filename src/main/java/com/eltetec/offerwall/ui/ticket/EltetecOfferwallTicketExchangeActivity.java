/*
 * Lists coupons in a plain ArrayAdapter, one text row each with brand, name and ticket price,
 * under a count of the tickets held. Null entries and those for which isMore is true are dropped,
 * and products keeps the rest in row order, so a clicked position picks its coupon directly. A
 * coupon opens the detail screen for a result. A RESULT_OK from it is set on this screen too
 * before it closes, so the screen that opened this one learns that a coupon was sent.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.model.ticket.TicketProduct;
import com.eltetec.offerwall.ui.BaseActivity2;

import java.util.ArrayList;

/**
 * Every coupon the tickets can buy (extras "userInfo", "product" = the coupon list, "ticket" =
 * tickets held). A coupon opens its exchange screen; once a coupon is sent this screen closes
 * too, passing RESULT_OK on.
 */
public class EltetecOfferwallTicketExchangeActivity extends BaseActivity2 {
    /**
     * Tags the detail request so onActivityResult can tell its answer apart.
     */
    private static final int REQUEST_EXCHANGE = 90;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UserInfo2 userInfo = (UserInfo2) getIntent().getSerializableExtra("userInfo");
        ArrayList<TicketProduct> all = (ArrayList<TicketProduct>) getIntent().getSerializableExtra("product");
        // A missing ticket extra counts as 0 tickets.
        int tickets = getIntent().getIntExtra("ticket", 0);
        if (userInfo == null || all == null) {
            finish();
            return;
        }
        setUserInfo(userInfo);

        final ArrayList<TicketProduct> products = new ArrayList<>();
        ArrayList<String> rows = new ArrayList<>();
        for (TicketProduct product : all) {
            // Filtering here keeps rows and products the same length and order. The list is built
            // from rows, while a click reads from products.
            if (product != null && !product.isMore()) {
                products.add(product);
                // A price of 1500, for example, shows as "1,500" through formatNumber.
                rows.add(product.getBrand() + " " + product.getName() + "\n티켓 " + formatNumber(product.getPrice()) + "장");
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView count = new TextView(this);
        count.setPadding(padding, padding, padding, padding);
        count.setText("보유 티켓 " + formatNumber(tickets) + "장");
        root.addView(count);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EltetecOfferwallTicketExchangeActivity.this,
                        EltetecOfferwallTicketExchangeDetailActivity.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("product", products.get(position));
                startActivityForResult(intent, REQUEST_EXCHANGE);
            }
        });
        // Height 0 with weight 1 lets the list fill the space under the ticket count.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as RESULT_CANCELED when the user backs out of the detail, leaves
        // this screen open.
        if (requestCode == REQUEST_EXCHANGE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
