/*
 * Shows the status of the merchant's cooperation application. On every resume the presenter is
 * asked for merchant info with the stored phone and password, and it answers through
 * onGetMerchantInfo. That callback styles the banner and status label for the pending or rejected
 * state, fills in the merchant details and caches the info and status. Tapping the detail row
 * opens the cooperation form with the cached values. Both the header's back icon and the hardware
 * back key close every activity and open the cooperation login instead of returning.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.MyApplication;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.bean.LoginInfoBean;
import com.selvanor.zhidao.presenter.IApplicationRecordPresenter;
import com.selvanor.zhidao.presenterimpl.ApplicationRecordPresenter;

@Route(path = "/app/route/application/record")
public class ApplicationRecordActivity extends BaseActivity<ApplicationRecordPresenter>
        implements IApplicationRecordPresenter.IApplicationRecordView{
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_record_state)
    TextView tvRecordState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.linear_state_detail)
    LinearLayout linearStateDetail;
    @BindView(R.id.rt_state)
    RTextView rtState;

    /**
     * Cached from the latest response for onViewClicked; it stays null until a response with
     * merchant info arrives.
     */
    private LoginInfoBean.MerchantInfoBean mMerchantInfoBean;
    /**
     * Merchant status from the latest response; it defaults to 0 before any response.
     */
    private int mState;
    @Override
    protected ApplicationRecordPresenter createPresenter() {
        return new ApplicationRecordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_application_record;
    }

    @Override
    protected void initView() {
        mHeadView.setLeftIconClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole activity stack so that the login screen becomes the only
                // screen.
                MyApplication.application.finishAllActivities();
                ARouter.getInstance()
                        .build("/app/route/login/cooperation")
                        .navigation();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than once, so returning from the edit form shows the refreshed
        // status.
        presenter.getMerchantInfo(SpUserInfo.getSpUserPhone(),
                SpUserInfo.getSpUserPass());
    }

    @Override
    public void onGetMerchantInfo(LoginInfoBean loginInfoBean) {
        // A missing response or missing merchant info leaves both the screen and the cached fields
        // unchanged.
        if (loginInfoBean == null || loginInfoBean.getMerchantInfo() == null) {
            return;
        }

        mMerchantInfoBean = loginInfoBean.getMerchantInfo();
        mState = loginInfoBean.getMerchantStatus();
        // Only 0 (pending) and 2 (rejected) are styled. Any other status, for example 1, keeps
        // whatever text and colours the layout or an earlier response left, but the details below
        // are still filled in.
        switch (mState) {
            case 0:
                tvRecordState.setText("您的合作申请已提交审核，审核中不能修改信息,\n请耐心等待...");
                tvRecordState.setTextColor(getResources().getColor(R.color.color_ff9c00));
                tvRecordState.setBackgroundColor(getResources().getColor(R.color.color_fff2dd));
                rtState.setText("审核中");
                rtState.setTextColor(getResources().getColor(R.color.color_ff9c00));
                break;
            case 2:
                // With an empty reason, the banner keeps its previous text and only gets the red
                // colours.
                if (!TextUtils.isEmpty(loginInfoBean.getReason())) {
                    tvRecordState.setText(String.format("您的申请不通过，不通过原因：%s",
                            loginInfoBean.getReason()));
                }
                tvRecordState.setTextColor(getResources().getColor(R.color.color_d80c18));
                tvRecordState.setBackgroundColor(getResources().getColor(R.color.color_ffe4e6));
                rtState.setText("驳回修改");
                rtState.setTextColor(getResources().getColor(R.color.color_d80c18));
                break;
        }
        // The details are filled in for every status, including ones the switch skips.
        String name = mMerchantInfoBean.getName();
        tvName.setText(name);
        tvUserName.setText(String.format("商家联系人：%s（%s）",
                mMerchantInfoBean.getConnectPerson(),
                mMerchantInfoBean.getPhoneConnect()));
        tvTime.setText(String.format("申请时间：%s",
                mMerchantInfoBean.getCreateTime()));

    }

    @OnClick(R.id.linear_state_detail)
    public void onViewClicked() {
        // If tapped before any response, the form receives status 0 and null merchant info.
        ARouter.getInstance()
                .build("/app/route/want/cooperation")
                .withInt("MERCHANT_STATUS", mState)
                .withSerializable("MERCHANT_STATUS_INFO", mMerchantInfoBean)
                .navigation();
    }

    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    /**
     * Presenter callbacks for loading state and errors; error text is shown as a short toast.
     */
    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String info) {
        ToastUtils.showShort(info);
    }

    /**
     * Returns true for every key, so all key-up events are consumed. Back leads to the login
     * screen and never simply pops this activity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.application.finishAllActivities();
            ARouter.getInstance()
                    .build("/app/route/login/cooperation")
                    .navigation();
        }

        return true;
    }
}
