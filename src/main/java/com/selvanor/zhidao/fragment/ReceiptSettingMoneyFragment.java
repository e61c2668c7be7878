/*
 * Collects a receipt amount and validates it when Next is tapped. A valid amount is routed to the
 * product-code screen as a string extra. A text watcher limits input to two digits after the dot
 * and puts a 0 in front of a leading dot. The screen has no presenter.
 */
package com.selvanor.zhidao.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseFragment;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.RegexUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;

import java.math.BigDecimal;

public class ReceiptSettingMoneyFragment extends BaseFragment {

    private EditText mEtMoney;
    private RTextView mRTNext;

    public static ReceiptSettingMoneyFragment getInstance() {
        return new ReceiptSettingMoneyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_money, container, false);
    }

    @Override
    protected void findViews(View view) {
        mRTNext = view.findViewById(R.id.rt_next);
        mEtMoney = view.findViewById(R.id.et_money);
        mRTNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then RegexUtils.isNumber, then a BigDecimal sign
                // test. The sign test compares numerically, so zero written with decimals, such as
                // 0.00, is rejected as well as 0.
                String money = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入金额");
                    return;
                }
                if (!RegexUtils.isNumber(money)) {
                    ToastUtils.showShort("输入的金额不正确");
                    return;
                }
                if (new BigDecimal(money).signum() == 0) {
                    ToastUtils.showShort("输入的金额不能为0");
                    return;
                }

                // The trimmed text is sent exactly as typed, not the parsed BigDecimal.
                ARouter.getInstance().build("/app/route/main/receipt/product/code")
                        .withString("MONEY_NUM", money).navigation(activity);
            }
        });

        mEtMoney.addTextChangedListener(new TextWatcher() {
            // Carries the decision made in onTextChanged to afterTextChanged for the same edit. It
            // is only updated while the text contains a dot.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Length minus the index of the last dot equals one plus the number of digits
                    // after it, so 4 or more means three decimals. For example, "12.345" gives 6 -
                    // 2 = 4, so the last character is cut, keeping two decimals.
                    deleteLastChar = (s.length() - s.toString().lastIndexOf(".")) >= 4;//后面限制几位
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null)
                    return;

                if (deleteLastChar) {
                    // Cuts the final character, not necessarily the one just typed. setText runs
                    // this watcher again before returning, and the cursor is then moved back to
                    // the end.
                    mEtMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    mEtMoney.setSelection(mEtMoney.getText().length());
                }
                // A leading dot is prefixed with 0, so ".5" becomes "0.5".
                if (s.toString().startsWith(".")) {
                    mEtMoney.setText("0" + s);
                    mEtMoney.setSelection(mEtMoney.getText().length());
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the screen never calls a presenter.
        return null;
    }
}
