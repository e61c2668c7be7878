/*
 * Runs the merchant home screen. It shows the merchant name, the takings and order count for a
 * chosen date range, an unread-message badge and a settlement notice, and it links to the app's
 * other screens. Each refresh (on resume, on pull-down or from a type-2 push) asks MainPresenter
 * for card status, notice info and finance data, and the presenter answers through the IMainView
 * callbacks. onGetCardStatus can route the user away or show blocking bank-card dialogs, and only
 * then chains to the update check. Push notices reach the screen through a local broadcast
 * receiver that lives from onCreate to onDestroy. Scanning goes to a scanner screen with request
 * code 100, whose result comes back in onActivityResult.
 */
package com.selvanor.zhidao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.view.ColorfulText;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.baseui.widget.view.RaiseNumberAnimTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.AppUtils;
import com.base.util.utilcode.util.BarUtils;
import com.base.util.utilcode.util.GsonUtils;
import com.base.util.utilcode.util.NotificationsUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvanor.zhidao.MyApplication;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.bean.BankStatusBean;
import com.selvanor.zhidao.bean.FinanceAboutBean;
import com.selvanor.zhidao.bean.JpushInfoBean;
import com.selvanor.zhidao.bean.ScanGoodsInfoBean;
import com.selvanor.zhidao.bean.UpdateBean;
import com.selvanor.zhidao.presenter.IMainPresenter;
import com.selvanor.zhidao.presenterimpl.MainPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.CommodityOperateDialogFragment;
import com.selvanor.zhidao.view.TipsDialogFragment;
import com.yanzhenjie.permission.AndPermission;

@Route(path = "/app/route/main")
public class MainActivity extends BaseActivity<MainPresenter> implements IMainPresenter.IMainView {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.voice_check)
    CheckBox voiceCheck;
    @BindView(R.id.rt_message_num)
    RTextView rtMessageNum;
    @BindView(R.id.tv_money)
    RaiseNumberAnimTextView tvMoney;
    @BindView(R.id.tv_business_num)
    RaiseNumberAnimTextView tvBusinessNum;
    @BindView(R.id.rt_order)
    RTextView rtOrder;
    @BindView(R.id.rt_card)
    RTextView rtCard;
    @BindView(R.id.rt_shop)
    RTextView rtShop;
    @BindView(R.id.rt_commodity)
    RTextView rtCommodity;
    @BindView(R.id.rt_receipt)
    RTextView rtReceipt;
    @BindView(R.id.rg_bill)
    RadioGroup rgBill;
    @BindView(R.id.rb_tomorrow)
    RadioButton rbTomorrow;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_recent)
    RadioButton rbRecent;
    @BindView(R.id.rt_all_bill)
    RTextView rtAllBill;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_notice_content)
    ColorfulText tvNoticeContent;
    @BindView(R.id.rt_setting)
    RTextView rtSetting;
    @BindView(R.id.rt_scan)
    RTextView rtScan;
    @BindView(R.id.rt_communicate)
    RTextView rtCommunicate;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so pushes are shown for the whole life of
        // the activity, even while it is paused.
        registerMessageReceiver();
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The status bar is made transparent, so the top view gets a top margin as tall as the
        // status bar to keep its content from being drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.top_view));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        // No granted or denied callbacks are attached, so the outcome of this request is not acted
        // on here. The scan button asks for the camera again on its own.
        AndPermission.with(this).runtime()
                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION")
                .start();
    }

    @Override
    protected void initView() {
        // The checkbox is set from the stored preference before the listener below is attached.
        // Otherwise this initial setChecked would write the same value back.
        if (SpUserInfo.getVoiceStatus()) {
            voiceCheck.setChecked(true);
        } else {
            voiceCheck.setChecked(false);
        }

        voiceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUserInfo.setVoiceStatus(isChecked);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is ended after a fixed 2000 ms delay, whether or not the
                // requests started by refreshData have answered.
                refreshlayout.finishRefresh(2000);
                refreshData();
            }
        });

        // Trims the amount to at most two decimals. For "12.345": length 6 minus the last dot
        // index 2 gives 4, which is at least 4, so the last character is dropped to give "12.34".
        // Setting that text runs the watcher again, and 5 minus 2 gives 3, so it stops there.
        tvMoney.addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The flag changes only when the text contains a dot. Text without a dot
                    // leaves the previous value in place.
                    deleteLastChar = (s.length() - s.toString().lastIndexOf(".") >= 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {
                    tvMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        initNotification();
    }

    private void initNotification() {
        // The dialog appears only when the notification setting check fails. Otherwise the screen
        // opens without a prompt.
        if (!NotificationsUtils.checkNotifySetting(this)) {
            TipsDialogFragment dialogFragment = new TipsDialogFragment();
            dialogFragment.setTitle("温馨提示").setContent("还没有开启通知权限，点击去开启").setConfirmClick("现在去 >",
                    new OnPositiveClickListener() {

                        @Override
                        public void onPositiveClick(View view, String content) {
                            requestPermission();
                        }
                    });

            dialogFragment.show(getSupportFragmentManager(), "");
        }

    }

    protected void requestPermission() {

        // The first intent opens the app's notification settings page and carries package and uid
        // extras under several keys. If starting it throws, the catch opens the app details
        // settings page instead.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * Static and public; it is true only between onResume and onPause of this activity.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        // Called after super.onResume, so data is reloaded every time the screen comes back into
        // view.
        refreshData();
    }

    /**
     * Card status and notice requests go out on every refresh. The finance range follows the
     * checked radio button, and with no button checked no finance request is made.
     */
    private void refreshData() {
        presenter.getCardStatus();
        presenter.mainNoticeInfo();
        switch (rgBill.getCheckedRadioButtonId()) {
            case R.id.rb_tomorrow:
                // rb_tomorrow asks for a range that starts and ends on the date from
                // getYesterdayYMDString.
                presenter.getFinance(StringUtil.getYesterdayYMDString(), StringUtil.getYesterdayYMDString());
                break;
            case R.id.rb_today:
                presenter.getFinance(StringUtil.getYMDString(), StringUtil.getYMDString());
                break;
            case R.id.rb_recent:
                // The recent range runs from StringUtil.getPastDate(6) to today's date string.
                presenter.getFinance(StringUtil.getPastDate(6), StringUtil.getYMDString());
                break;
        }
    }

    @Override
    public void onGetUpdate(UpdateBean updateBean) {
        if (updateBean == null) {
            return;
        }

        // An exact string match with the installed version name ends the check before any parsing.
        if (AppUtils.getAppVersionName().equals(updateBean.getVersion())) {
            return;
        }
        String version = StringUtil.getVersionString(updateBean.getVersion());
        String appVersion = StringUtil.getVersionString(AppUtils.getAppVersionName());

        // Both versions go through StringUtil.getVersionString and are compared as integers, and
        // an empty result from either side skips the check.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(appVersion)) {
            return;
        }

        if (Integer.parseInt(version) > Integer.parseInt(appVersion)) {
            // A higher server version gets a dialog that Back cannot dismiss. Another version of the
            // same major gets a dismissible dialog with a cancel button, and a lower one none.
            TipsDialogFragment dialogFragment = new TipsDialogFragment();
            dialogFragment.setTitle("更新提示").setContent("您的版本过低，\n需要更新到最新版本V" + updateBean.getVersion()).setConfirmClick("现在去 >",
                    new OnPositiveClickListener() {

                        @Override
                        public void onPositiveClick(View view, String content) {

                            // An empty download URL makes the confirm button do nothing. Otherwise
                            // the URL is opened with ACTION_VIEW in whatever app handles it.
                            if (TextUtils.isEmpty(updateBean.getDownloadUrl())) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(updateBean.getDownloadUrl()));
                            startActivity(intent);
                        }
                    });

            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "");
        } else if (Integer.parseInt(version) == Integer.parseInt(appVersion)) {
            // When the two integers are equal, a CommodityOperateDialogFragment is shown instead,
            // with a cancel button and no setCancelable call. A server value below the installed
            // one shows nothing.
            CommodityOperateDialogFragment dialogFragment = new CommodityOperateDialogFragment();
            dialogFragment.setContent("您的版本过低，\n需要更新到最新版本V" + updateBean.getVersion()).setCancelClick("取消", null)
                    .setConfirmClick("确定", new OnPositiveClickListener() {

                        @Override
                        public void onPositiveClick(View view, String content) {

                            if (TextUtils.isEmpty(updateBean.getDownloadUrl())) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(updateBean.getDownloadUrl()));
                            startActivity(intent);
                        }
                    });

            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onGetCardStatus(BankStatusBean bankStatusBean) {

        if (bankStatusBean == null) {
            return;
        }
        // The name is shown before the status switch, so it appears even when the user is routed
        // away.
        String merchantName = bankStatusBean.getMerchantName();
        tvMerchantName.setText(merchantName);

        int merchantStatus = bankStatusBean.getMerchantStatus();
        // Statuses 0 and 2 both open the application record screen, 3 opens the provision notice,
        // and 1 stays on this screen. Any other value routes nowhere.
        switch (merchantStatus) {
            case 0:
                ARouter.getInstance().build("/app/route/application/record").navigation();
                break;
            case 1:
                break;
            case 2:
                ARouter.getInstance().build("/app/route/application/record").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/app/route/notice/provision").navigation();
                break;
        }

        // bank card dialogs and the update check only run for status 1
        switch (merchantStatus) {
            case 1:
                int bankStatus = bankStatusBean.getBankStatus();

                // 银行卡 2.失败 3.未绑定
                switch (bankStatus) {
                    case 2:
                        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
                        tipsDialogFragment.setTitle("温馨提示").setContent("银行卡信息审核失败，重新绑定自动提现到账的银行卡才能正常使用。")
                                .setConfirmClick("确定", new OnPositiveClickListener() {

                                    @Override
                                    public void onPositiveClick(View view, String content) {
                                        ARouter.getInstance().build("/app/route/main/card/change/band/card")
                                                .withInt("BAND_CARD_TIME", 0).navigation();
                                    }
                                });

                        tipsDialogFragment.setCancelable(false);
                        tipsDialogFragment.show(getSupportFragmentManager(), "");
                        break;

                    case 3:
                        TipsDialogFragment dialogFragment = new TipsDialogFragment();
                        dialogFragment.setTitle("温馨提示").setContent("需要完成最后一步，绑定自动提现到账的银行卡信息后再使用。").setConfirmClick("现在去 >",
                                new OnPositiveClickListener() {

                                    @Override
                                    public void onPositiveClick(View view, String content) {
                                        ARouter.getInstance().build("/app/route/main/card/change/band/card")
                                                .withInt("BAND_CARD_TIME", 0).navigation();
                                    }
                                });

                        dialogFragment.setCancelable(false);
                        dialogFragment.show(getSupportFragmentManager(), "");
                        break;
                }
                break;
            default:
                return;
        }

        // The answer comes back through onGetUpdate. Because this runs after the bank-card dialogs
        // are shown, an update dialog can open on top of them.
        presenter.getUpdate();
    }

    @Override
    public void onMainNoticeInfo(JpushInfoBean jpushInfoBean) {
        if (jpushInfoBean == null) {
            return;
        }

        // The notice fetched on refresh goes through the same setJpushInfo path as a broadcast
        // push.
        setJpushInfo(jpushInfoBean);
    }

    @Override
    public void onGetFinance(FinanceAboutBean financeAboutBean) {
        if (financeAboutBean == null) {
            return;
        }
        // The amount goes through StringUtil.getTwoZeroString before Float.parseFloat, and the
        // count is parsed with Integer.parseInt. Both values then animate up to their new numbers.
        tvMoney.setNumberWithAnim(Float.parseFloat(StringUtil.getTwoZeroString(financeAboutBean.getInMoney())));
        tvBusinessNum.setNumberWithAnim(Integer.parseInt(financeAboutBean.getInCount()));
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R.id.iv_message, R.id.rb_tomorrow, R.id.rb_today, R.id.rb_recent, R.id.rt_order, R.id.rt_card,
            R.id.rt_shop, R.id.rt_commodity, R.id.rt_receipt, R.id.rt_all_bill, R.id.rt_setting, R.id.rt_scan,
            R.id.rt_communicate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                ARouter.getInstance().build("/app/route/main/message").navigation();
                break;
            // Clicking a date button fetches its range directly, using the same ranges as
            // refreshData, so the totals change without a full refresh.
            case R.id.rb_tomorrow:
                presenter.getFinance(StringUtil.getYesterdayYMDString(), StringUtil.getYesterdayYMDString());
                break;
            case R.id.rb_today:
                presenter.getFinance(StringUtil.getYMDString(), StringUtil.getYMDString());
                break;
            case R.id.rb_recent:
                presenter.getFinance(StringUtil.getPastDate(6), StringUtil.getYMDString());
                break;
            case R.id.rt_order:
                ARouter.getInstance().build("/app/route/main/order").navigation();
                break;
            case R.id.rt_card:
                ARouter.getInstance().build("/app/route/main/card").navigation();
                break;
            case R.id.rt_shop:
                ARouter.getInstance().build("/app/route/main/shop").navigation();
                break;
            case R.id.rt_commodity:
                ARouter.getInstance().build("/app/route/main/commodity").navigation();
                break;
            case R.id.rt_receipt:
                ARouter.getInstance().build("/app/route/main/receipt").navigation();
                break;
            case R.id.rt_all_bill:
                ARouter.getInstance().build("/app/route/finance/detail").navigation();
                break;
            case R.id.rt_setting:
                ARouter.getInstance().build("/app/route/main/setting").navigation();
                break;
            case R.id.rt_scan:
                // The lambda captures the activity so the scanner is started with a request code.
                // Its result then returns to onActivityResult under code 100.
                MainActivity activity = this;
                AndPermission.with(this).runtime().permission("android.permission.CAMERA")
                        .onGranted(per -> ARouter.getInstance().build("/commonutil/router/scan").navigation(activity,
                                100))
                        .onDenied(per -> ToastUtils.showShort("请确定打开相机权限！")).start();

                break;
            case R.id.rt_communicate:
                ARouter.getInstance().build("/app/route/customer/service").navigation();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100 from the scan button is handled. The
        // scanned text is read from the SCAN_DATA extra and passed through
        // StringUtil.deleteString, and an empty value is ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String code = data.getStringExtra("SCAN_DATA");
            if (!TextUtils.isEmpty(code)) {
                presenter.scanCode(StringUtil.deleteString(code));
            }
        }
    }

    @Override
    public void onScanCode(BaseBean result) {
        // 2001：扫码已过期
        int state = result.getCODE();
        // A result code of 2001 goes to the expired-code screen, and the message body is not
        // parsed.
        if (state == 2001) {
            ARouter.getInstance().build("/app/route/main/scan/code/expired").navigation();
            return;
        }
        // MSG is turned into JSON and back to convert the loosely typed payload into a
        // ScanGoodsInfoBean. The bean is passed on as a Serializable extra only if parsing gives a
        // non-null object.
        String json = GsonUtils.toJson(result.getMSG());
        ScanGoodsInfoBean scanGoodsInfoBean = GsonUtils.fromJson(json, ScanGoodsInfoBean.class);
        if (scanGoodsInfoBean != null) {
            ARouter.getInstance().build("/app/route/main/scan/receive/detail").withSerializable("SCAN_CODE_INFO",
                    scanGoodsInfoBean).navigation();
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup is passed through AdaptScreenUtils.adaptWidth with 1080, so
        // layouts are measured against a design width of 1080 units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }


    /**
     * Holds the time of the last Back press that showed the exit toast. It starts at 0, so the
     * first press always gives a gap over 2000 ms and shows the toast.
     */
    private long firstTime = 0;

    /**
     * 监听返回按钮事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // A second Back press within 2000 ms of the toast finishes every activity through
            // MyApplication and exits the process. A slower press shows the toast again and
            // restarts the window.
            if (secondTime - firstTime > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                MyApplication.application.finishAllActivities();
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
    //for receive customer msg
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The filter matches only MESSAGE_RECEIVED_ACTION, and it is registered with
        // LocalBroadcastManager, so it receives only broadcasts sent inside this app's process.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    private void setJpushInfo(JpushInfoBean jpushInfoBean) {
        int unReadCount = jpushInfoBean.getUnReadCount();
        // The badge hides at 0 or below, shows the exact count from 1 to 9, and caps at "9+" above
        // that. For example, 12 unread shows "9+".
        if (unReadCount < 1) {
            rtMessageNum.setVisibility(View.GONE);
        } else if (unReadCount <= 9) {
            rtMessageNum.setVisibility(View.VISIBLE);
            rtMessageNum.setText(String.valueOf(unReadCount));
        } else {
            rtMessageNum.setVisibility(View.VISIBLE);
            rtMessageNum.setText("9+");
        }

        // Type 1 rebuilds the notice as three 12-size segments, with the amount in the red colour
        // between two grey ones. Type 2 triggers a full refreshData. Any other type only updates
        // the badge.
        if (jpushInfoBean.getType() == 1) {
            tvNoticeContent.clearString();
            tvNoticeContent.appendText("截止：" + jpushInfoBean.getTime() + "\n交易结算金额", getResources().getColor(R.color
                    .color_333333), 12)
                    .appendText("¥" + jpushInfoBean.getMoney(), getResources().getColor(R.color.color_d80c18), 12)
                    .appendText("已自动提现到账", getResources().getColor(R.color.color_333333), 12);
        } else if (jpushInfoBean.getType() == 2) {
            refreshData();
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender must put a Serializable JpushInfoBean under KEY_MESSAGE. A missing extra
            // gives null, and that push is skipped.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                JpushInfoBean jpushInfoBean = (JpushInfoBean) intent.getSerializableExtra(KEY_MESSAGE);
                if (jpushInfoBean != null) {
                    setJpushInfo(jpushInfoBean);
                }
            }
        }
    }
}
