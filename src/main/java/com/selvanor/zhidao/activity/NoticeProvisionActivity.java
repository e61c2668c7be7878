/*
 * Shows three clauses and an agreement checkbox. Tapping a clause opens the shared description
 * route with TYPE 0, 1 or 2. The next button opens the cooperation application only while the box
 * is checked. NoticeProvisionActivity_ViewBinding fills the annotated fields and sends the four
 * clicks into onViewClicked.
 */
package com.selvanor.zhidao.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.selvanor.zhidao.R;

/**
 * Description: 条款说明页，同意后进入合作申请
 */
@Route(path = "/app/route/notice/provision")
public class NoticeProvisionActivity extends BaseActivity {
    @BindView(R.id.check_box)
    CheckBox checkBox;                          //复选框
    @BindView(R.id.tv_provision_fist)
    TextView tvProvisionFirst;
    @BindView(R.id.tv_provision_second)
    TextView tvProvisionSecond;
    @BindView(R.id.tv_provision_third)
    TextView tvProvisionThird;
    @BindView(R.id.rt_next)
    RTextView rtNext;                           //下一步

    /**
     * No presenter is used; the page loads no data.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Alpha only dims the next button: at 0.4 it still takes clicks, so onViewClicked checks
        // the box again. How the button looks before the first toggle comes from the layout.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rtNext.setAlpha(1.0f);
                } else {
                    rtNext.setAlpha(0.4f);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_notice_provision;
    }

    @Override
    public Resources getResources() {
        // Applies the same 1080-unit width scaling to every resource lookup on this page.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @OnClick({R.id.tv_provision_fist, R.id.tv_provision_second, R.id.tv_provision_third, R.id.rt_next})
    public void onViewClicked(View view) {
        // The three clause links differ only in TYPE (first 0, second 1, third 2), which the
        // description page receives as an int extra.
        switch (view.getId()) {
            case R.id.tv_provision_fist:
                ARouter.getInstance().build("/app/route/service/description")
                        .withInt("TYPE", 0)
                        .navigation();
                break;
            case R.id.tv_provision_second:
                ARouter.getInstance().build("/app/route/service/description")
                        .withInt("TYPE", 1)
                        .navigation();
                break;
            case R.id.tv_provision_third:
                ARouter.getInstance().build("/app/route/service/description")
                        .withInt("TYPE", 2)
                        .navigation();
                break;
            case R.id.rt_next:
                // While unchecked, the tap only shows a short toast asking the user to agree first
                // and stays on the page.
                if (checkBox.isChecked()) {
                    ARouter.getInstance().build("/app/route/want/cooperation")
                            .navigation();
                } else {
                    ToastUtils.showShort("请先同意说明");
                }
                break;
        }
    }
}
