/*
 * Builds the help-desk form in code and drives it through CsLoader with one shared callback.
 * onCreate shows the loading dialog and asks for the list of offers. onCsAppList then fills apps
 * and the offer spinner in the same order, so a spinner position indexes apps directly. send
 * checks the input and, when it passes, registers the question. onCsRegistered closes the screen,
 * while onError leaves it open with a message so the user can try again. Every callback path hides
 * the loading dialog first.
 */
package com.eltetec.offerwall.ui.contact;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.model.CsAppInfo;
import com.eltetec.offerwall.model.CsInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.ui.BaseActivity2;
import com.eltetec.offerwall.utils.codes.ErrorMessages;
import com.eltetec.offerwall.utils.loader.CsLoader;

import java.util.ArrayList;

/**
 * The help desk (extra "userInfo"): the user picks the kind of question ("1" a missing reward,
 * "2" anything else) and the offer it is about, leaves a phone number or an e-mail address and
 * the text, and it is sent to "offer_cs_reg".
 */
public class EltetecContactActivity extends BaseActivity2 {
    /**
     * Parallel to CATEGORY_NAMES: the spinner shows the names, and the chosen position picks the
     * code that is sent, so both arrays must keep the same order and length.
     */
    private static final String[] CATEGORY_CODES = {"1", "2"};
    private static final String[] CATEGORY_NAMES = {"적립 누락 문의", "기타 문의"};

    private UserInfo2 userInfo;
    /**
     * Filled only by onCsAppList. Until the list arrives it stays empty, which send reports as no
     * offer chosen.
     */
    private final ArrayList<CsAppInfo> apps = new ArrayList<>();
    private Spinner categorySpinner;
    private Spinner appSpinner;
    private EditText phoneEdit;
    private EditText emailEdit;
    private EditText contentsEdit;

    private final CsLoader.CsCallback callback = new CsLoader.CsCallback() {
        @Override
        public void onCsAppList(ArrayList<CsAppInfo> appList) {
            hideLoading();
            // Entries are replaced rather than added to, so a repeated answer does not duplicate
            // offers.
            apps.clear();
            apps.addAll(appList);
            ArrayList<String> names = new ArrayList<>();
            for (CsAppInfo app : apps) {
                names.add(app.getAppName());
            }
            appSpinner.setAdapter(new ArrayAdapter<>(EltetecContactActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, names));
        }

        @Override
        public void onCsRegistered() {
            hideLoading();
            showToast("문의가 접수되었습니다.", Toast.LENGTH_SHORT);
            finish();
        }

        @Override
        public void onError(int error, String msg) {
            hideLoading();
            showToast(new ErrorMessages(EltetecContactActivity.this).getMessage(error, msg), Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (UserInfo2) getIntent().getSerializableExtra("userInfo");
        // Without user info nothing can be loaded or sent, so the screen closes before building
        // the form.
        if (userInfo == null) {
            finish();
            return;
        }
        setUserInfo(userInfo);

        // 16 dp in pixels, for example 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("고객센터 문의");
        title.setTextSize(18);
        form.addView(title);

        categorySpinner = new Spinner(this);
        categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CATEGORY_NAMES));
        form.addView(categorySpinner);

        appSpinner = new Spinner(this);
        form.addView(appSpinner);

        phoneEdit = field(form, "휴대폰 번호", InputType.TYPE_CLASS_PHONE);
        emailEdit = field(form, "이메일", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        contentsEdit = field(form, "문의 내용", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentsEdit.setMinLines(4);

        Button send = new Button(this);
        send.setText("문의하기");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        form.addView(send);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);

        showLoading();
        // The offer spinner stays empty until this request answers.
        new CsLoader(this, callback).requestCsAppList(userInfo);
    }

    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        form.addView(edit);
        return edit;
    }

    private void send() {
        String phone = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String contents = contentsEdit.getText().toString().trim();
        int app = appSpinner.getSelectedItemPosition();
        // Checks run in order and stop at the first failure: an offer must be chosen, at least one
        // of phone or e-mail given, and the text not empty. Values are trimmed first, so input of
        // only spaces counts as empty.
        if (app < 0 || app >= apps.size()) {
            showToast("문의할 광고를 선택해 주세요.", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            showToast("답변 받으실 연락처를 입력해 주세요.", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(contents)) {
            showToast("문의 내용을 입력해 주세요.", Toast.LENGTH_SHORT);
        } else {
            showLoading();
            // Spinner positions index CATEGORY_CODES and apps directly: category position 0 sends
            // "1" and position 1 sends "2".
            CsInfo csInfo = new CsInfo(CATEGORY_CODES[categorySpinner.getSelectedItemPosition()],
                    apps.get(app).getAppKey(), phone, email, contents);
            new CsLoader(this, callback).requestCsRegister(userInfo, csInfo);
        }
    }
}
