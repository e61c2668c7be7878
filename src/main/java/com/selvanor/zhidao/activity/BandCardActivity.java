/*
 * Shows the user's bound bank card and the review state of a card change. On load the activity
 * asks its BandCardStagePresenter for card info. The presenter answers through onGetCardListInfo,
 * which switches on the status code to set several things: whether the card panel, top message and
 * bottom message are visible, whether the change button is enabled, and whether a dialog that
 * cannot be dismissed sends the user to the bind-card route. Tapping the change button routes to
 * the phone-confirmation screen. Progress and error callbacks map to the base activity's loading
 * dialog and a short toast, and every resource lookup goes through width-adapted Resources.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.GlideUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.BandCardListInfo;
import com.selvanor.zhidao.presenter.IBandCardStagePresenter;
import com.selvanor.zhidao.presenterimpl.BandCardStagePresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.TipsDialogFragment;

/**
 * 已绑定银行卡页面
 */

@Route(path = "/app/route/main/card")
public class BandCardActivity extends BaseActivity<BandCardStagePresenter>
        implements IBandCardStagePresenter.IBandCardStageView {
    /**
     * The view fields below are assigned by BandCardActivity_ViewBinding when the views are bound;
     * they are null before binding and after unbind.
     */
    @BindView(R.id.relative_card)
    RelativeLayout relativeCard;
    @BindView(R.id.tv_show_message)
    TextView tvMessage;
    @BindView(R.id.tv_card_type)
    ImageView tvCardType;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_show_message_bottom)
    TextView tvMessageBottom;
    @BindView(R.id.rt_next)
    RTextView rtNext;

    /**
     * The returned presenter becomes the presenter field that loadData calls into.
     */
    @Override
    protected BandCardStagePresenter createPresenter() {
        return new BandCardStagePresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Starts the only request this screen makes; the result arrives in onGetCardListInfo, and
     * failures arrive through showError.
     */
    @Override
    protected void loadData() {
        presenter.getCardListInfo();
    }

    @Override
    public void onGetCardListInfo(BandCardListInfo info) {
        // A null result leaves the layout as inflated, with no panel or message changed.
        if (info == null)
            return;
        // Statuses 1, 4 and 5 show the card panel; 0, 2 and 3 hide it and show the top message
        // instead; any other value changes nothing.
        switch (info.getStatus()) {
            case 0:
                relativeCard.setVisibility(View.INVISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                break;
            case 1:
                relativeCard.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.INVISIBLE);
                // Statuses 1 and 5 enable the change button and give it a white background with
                // dark text; status 4 leaves the button as the layout defines it.
                rtNext.setEnabled(true);
                rtNext.setClickable(true);
                rtNext.setBackgroundColorNormal(getResources().getColor(R.color.color_ffffff));
                rtNext.setTextColor(getResources().getColor(R.color.color_333333));

                // Card details may be absent even when the panel is shown; without them the logo
                // and number keep their layout defaults.
                if (null != info.getCardInfo()) {
                    int bankRes = StringUtil.getBankRes(info.getCardInfo().getBankCode());
                    // A zero from getBankRes means no drawable matches that bank code, so the logo
                    // view keeps its current image instead of loading resource 0.
                    if (bankRes != 0) {
                        // 14 is the corner radius handed to the rounded-corner loader.
                        GlideUtils.loadImageRoundCorner(this, bankRes, tvCardType, 14);
                    }
                    tvCardNum.setText(StringUtil.hideCardNo(info.getCardInfo().getBankNo()));
                }
                break;
            case 2:
                relativeCard.setVisibility(View.INVISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                // The server's reason fills the %s slot; String.format writes a null reason as the
                // text "null".
                tvMessage.setText(String.format("换绑银行卡审核不通过，不通过原因：%s",info.getReason()));
                tvMessage.setTextColor(getResources().getColor(R.color.color_d80c18));
                break;
            case 3:
                relativeCard.setVisibility(View.INVISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("未绑定银行卡");
                tvMessage.setTextColor(getResources().getColor(R.color.color_d80c18));
                // Status 3 also opens a dialog; setCancelable(false) stops back presses and
                // outside taps from closing it, so only its confirm action leads away.
                TipsDialogFragment bankDialogFragment = new TipsDialogFragment();
                bankDialogFragment.setTitle("温馨提示").setContent("需要完成最后一步，绑定自动提现到账的银行卡信息后再使用。")
                        .setConfirmClick("现在去 >", (v, content) -> {
                            ARouter.getInstance()
                                    .build("/app/route/main/card/change/band/card")
                                    .withInt("BAND_CARD_TIME", 0).navigation();
                        });
                bankDialogFragment.setCancelable(false);
                bankDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case 4:
                relativeCard.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.INVISIBLE);
                if (null != info.getCardInfo()) {
                    int bankRes = StringUtil.getBankRes(info.getCardInfo().getBankCode());
                    if (bankRes != 0) {
                        GlideUtils.loadImageRoundCorner(this, bankRes, tvCardType, 14);
                    }
                    tvCardNum.setText(StringUtil.hideCardNo(info.getCardInfo().getBankNo()));
                }
                // Status 4 shows the bottom message with the text from the layout; status 5 below
                // replaces that text with the rejection reason in red.
                tvMessageBottom.setVisibility(View.VISIBLE);
                break;
            case 5:
                relativeCard.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.INVISIBLE);
                rtNext.setEnabled(true);
                rtNext.setClickable(true);
                rtNext.setBackgroundColorNormal(getResources().getColor(R.color.color_ffffff));
                rtNext.setTextColor(getResources().getColor(R.color.color_333333));
                if (null != info.getCardInfo()) {
                    int bankRes = StringUtil.getBankRes(info.getCardInfo().getBankCode());
                    if (bankRes != 0) {
                        GlideUtils.loadImageRoundCorner(this, bankRes, tvCardType, 14);
                    }
                    tvCardNum.setText(StringUtil.hideCardNo(info.getCardInfo().getBankNo()));
                }
                tvMessageBottom.setText(String.format("换绑银行卡审核不通过，不通过原因：%s",info.getReason()));
                tvMessageBottom.setTextColor(getResources().getColor(R.color.color_d80c18));
                tvMessageBottom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The verification-code callbacks belong to the shared view interface and do nothing on this
     * screen.
     */
    @Override
    public void onChangeCardVerifyCode(BaseBean baseBean) {

    }

    @Override
    public void onChangeCardSendVerifyCode(BaseBean baseBean) {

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
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    /**
     * 修改按钮
     */
    @OnClick(R.id.rt_next)
    public void onViewClicked() {
        ARouter.getInstance().build("/app/route/main/card/confirm/phone")
                .navigation();
    }


    /**
     * Scales resources to a 1080-unit design width; every getColor call in this class goes through
     * this override.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
