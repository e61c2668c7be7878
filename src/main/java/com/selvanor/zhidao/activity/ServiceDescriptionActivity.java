/*
 * Shows one of three text documents read from the assets folder, chosen by the integer TYPE extra,
 * and sets the header title to match. No presenter is used.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.base.BasePresenter;
import com.base.util.baseui.widget.view.HeadView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.ResourceUtils;
import com.selvanor.zhidao.R;

/**
 * 商家服务协议、免责声明、隐私政策
 */

@Route(path = "/app/route/service/description")
public class ServiceDescriptionActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * 0, 1 and 2 select a.txt, b.txt and c.txt.
     */
    public static final String TYPE = "TYPE";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra gives -1, which matches no case, so the title is unchanged and text
        // stays empty.
        int type = intent.getIntExtra(TYPE, -1);
        String text = "";
        switch (type) {
            case 0:
                mHeadView.setMiddleString("商家服务协议");
                text = ResourceUtils.readAssets2String("a.txt", "utf-8");
                break;
            case 1:
                mHeadView.setMiddleString("隐私政策");
                text = ResourceUtils.readAssets2String("b.txt", "utf-8");
                break;
            case 2:
                mHeadView.setMiddleString("免责声明（吱到）");
                text = ResourceUtils.readAssets2String("c.txt", "utf-8");
                break;
        }
        // Empty or unread text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(text)) {
            tvText.setText(text);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_service_description;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public Resources getResources() {
        // Scales resources to a 1080-wide design.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
