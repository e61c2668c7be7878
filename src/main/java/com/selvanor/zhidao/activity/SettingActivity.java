/*
 * Shows the settings screen: the masked stored phone number, the size of the picture cache and the
 * app version, with rows to change phone or password, clear the cache, check for an update and log
 * out. Update checks and logout go through SettingPresenter, which reports back through
 * onGetUpdate and onLoginOut, while the show and hide progress and error callbacks drive the
 * loading dialog and toasts. Clearing the cache deletes files, then asks the media scanner to drop
 * the deleted paths and wipes WebView cookies, and the cache label is measured again right after.
 */
package com.selvanor.zhidao.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.util.TokenSp;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.listener.OnPositiveClickListener;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.bean.BaseBean;
import com.base.util.other.TagAliasOperatorHelper;
import com.base.util.utilcode.constant.PathConstants;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.AppUtils;
import com.base.util.utilcode.util.FileUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.base.util.utilcode.util.Utils;
import com.selvanor.zhidao.MyApplication;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.bean.UpdateBean;
import com.selvanor.zhidao.presenter.ISettingPresenter;
import com.selvanor.zhidao.presenterimpl.SettingPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.CommodityOperateDialogFragment;
import com.selvanor.zhidao.view.TipsDialogFragment;

import java.io.File;
import java.util.List;

/**
 * Other screens reach this activity through this ARouter path string, so renaming it breaks every
 * navigation that uses the old path.
 */
@Route(path = "/app/route/main/setting")
public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingPresenter.ISettingView {

    @BindView(R.id.linear_change_phone)
    LinearLayout    linearChangePhone;   //更换手机
    @BindView(R.id.linear_change_pass)
    LinearLayout    linearChangePass;    //修改密码
    @BindView(R.id.linear_clear_cache)
    LinearLayout    linearClearCache;    //清除缓存
    @BindView(R.id.linear_update_version)
    LinearLayout    linearUpdateVersion; //更新版本
    /**
     * Filled only in initData, and only when a phone number is stored; otherwise it keeps whatever
     * text the layout gives it.
     */
    @BindView(R.id.rv_phone_num)
    RTextView       rtPhoneNum;         //手机号
    /**
     * Set by calculateCacheSize, both when the screen opens and again after each cache clear.
     */
    @BindView(R.id.rt_cache)
    RTextView       rtCache;            //缓存大小
    @BindView(R.id.rt_version)
    RTextView       rtVersion;          //版本号
    @BindView(R.id.rt_login_out)
    RTextView       rtLoginOut;         //退出登录

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing is fetched when the screen opens; the update check runs only when the user taps the
     * version row.
     */
    @Override
    protected void loadData() {

    }

    /*初始参数化数据*/
    @Override
    protected void initData() {
        // The number is masked through StringUtil.hidePhoneNum before display; an empty or null
        // value skips the update entirely.
        String phone = SpUserInfo.getSpUserPhone();
        if (!TextUtils.isEmpty(phone)) {
            rtPhoneNum.setText(StringUtil.hidePhoneNum(phone));
        }
        calculateCacheSize();
    }

    /**
     * The version name gets a "V" prefix, so a version name of "1.2.0" displays as "V1.2.0".
     */
    @Override
    protected void initView() {
        //设置版本号
        rtVersion.setText(String.format("V%s", AppUtils.getAppVersionName()));
    }

    /**
     * All five clickable rows share this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.linear_change_phone, R.id.linear_change_pass, R.id.linear_clear_cache, R.id.linear_update_version, R.id.rt_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_change_phone:
                ARouter.getInstance().build("/app/route/change/phone/confirm/phone").navigation();
                break;
            case R.id.linear_change_pass:
                // Changing the password starts at a phone confirmation route, not at the password
                // screen itself.
                ARouter.getInstance().build("/app/route/setting/confirm/phone").navigation();
                break;
            case R.id.linear_clear_cache://清除缓存
                CommodityOperateDialogFragment deleteDialog = new CommodityOperateDialogFragment();
                deleteDialog.setContent("确定清理缓存吗？")
                        .setCancelClick("取消", null)
                        .setConfirmClick("确定", new OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(View view, String value) {
                                // Clearing comes first so that the size measured next reflects the
                                // emptied directory; in the other order the label would show the
                                // old size.
                                clearCache();
                                calculateCacheSize();
                            }
                        });
                deleteDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.linear_update_version:
                // The presenter fetches the update info and answers through onGetUpdate.
                presenter.getUpdate();
                break;
            case R.id.rt_login_out:
                CommodityOperateDialogFragment loginOutDialog = new CommodityOperateDialogFragment();
                loginOutDialog.setContent("确定退出登录吗？")
                        .setCancelClick("取消", null)
                        .setConfirmClick("确定", new OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(View view, String value) {
                                // Logout runs only after the user confirms; the presenter's reply
                                // arrives in onLoginOut.
                                presenter.loginOut();
                            }
                        });
                loginOutDialog.show(getSupportFragmentManager(), "");
                break;
            default:
        }
    }

    /**
     * 获取版本信息完成
     *
     * @param updateBean
     */
    @Override
    public void onGetUpdate(final UpdateBean updateBean) {
        // A null result shows no dialog at all, so the tap appears to do nothing.
        if (updateBean == null) {
            return;
        }
        // A lower major version on the server (see StringUtil.getVersionString) leaves the app
        // the latest too.
        String version = StringUtil.getVersionString(updateBean.getVersion());
        String appVersion = StringUtil.getVersionString(AppUtils.getAppVersionName());
        // The app counts as current either when the two version strings match exactly, or when
        // both values from getVersionString are non-empty and the server's parses to a smaller
        // integer. For example, if both strings are "2.0.0", the "latest version" tip is shown. In
        // every other case, including when either value is empty, the update dialog appears.
        if (AppUtils.getAppVersionName().equals(updateBean.getVersion()) || (!TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(appVersion) && Integer.parseInt(version) < Integer.parseInt(appVersion))) {
            TipsDialogFragment noUpdateDialog = new TipsDialogFragment();
            noUpdateDialog.setTitle("提示")
                    .setContent("当前已是最新版本")
                    .setConfirmClick("知道了", null);
            noUpdateDialog.show(getSupportFragmentManager(), "");
        } else {
            CommodityOperateDialogFragment updateDialog = new CommodityOperateDialogFragment();
            updateDialog.setContent("您的版本过低，\n需要更新到最新版本V" + updateBean.getVersion())
                    .setCancelClick("取消", null)
                    .setConfirmClick("确定", new OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick(View view, String value) {
                            // Without a download URL, confirming just closes the dialog and
                            // nothing is opened.
                            if (TextUtils.isEmpty(updateBean.getDownloadUrl())) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // ACTION_VIEW with the URL hands the download link to whatever app
                            // handles it, usually a browser.
                            intent.setData(Uri.parse(updateBean.getDownloadUrl()));
                            startActivity(intent);//打开下载地址
                        }
                    });
            updateDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public Resources getResources() {
        // Resources are scaled against a 1080-pixel design width, so layout sizes follow the
        // screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }


    /**
     * 计算总缓存
     */
    private void calculateCacheSize() {
        // Only PIC_PATH is measured; the external cache directory that clearCache also empties is
        // not part of this figure.
        long size = FileUtils.getDirLength(PathConstants.PIC_PATH);
        // A zero or negative length shows a bare "0" with no unit, instead of calling
        // convertFileSize.
        if (size <= 0) {
            rtCache.setText("0");
            return;
        }
        String sizeStr = FileUtils.convertFileSize(size);
        rtCache.setText(sizeStr);
    }

    /**
     * 清理所有缓存
     */
    private void clearCache() {

        // The file list is taken before deleting, because the paths must still be known afterwards
        // to tell the media scanner which entries are gone.
        List<File> fileList = FileUtils.listFilesInDir(PathConstants.PIC_PATH);
        //删除本地文件夹中数据
        boolean isPicDeleted = FileUtils.deleteAllInDir(PathConstants.PIC_PATH);
        boolean isCacheDeleted = FileUtils.deleteAllInDir(Utils.getApp().getExternalCacheDir());
        if (fileList != null) {
            for (File file : fileList) {
                //通知刷新系统本地缓存：通过广播方式
                scanFileAsync(this, file.getAbsolutePath());
                //通知刷新系统本地缓存：通过媒体扫描
                updateFileFromDatabase(this, file);
                updateFileFromDatabase(this, file);
            }
        }
        //清除WebView Cookie
        clearCookies(SettingActivity.this);
        // The success toast appears only when both directory deletions report success; otherwise
        // no message is shown at all.
        if (isPicDeleted && isCacheDeleted) {
            ToastUtils.showShort("清理成功");
        }
    }

    public void clearCookies(Context context) {
        // From API 22 on, cookies are removed asynchronously and flushed to storage. Older
        // versions go through CookieSyncManager, which must be created and started before
        // CookieManager changes and synced afterwards for the removal to persist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    public void scanFileAsync(Context ctx, String filePath) {
        // The scan broadcast names the file's URI, so the media scanner looks at a path that no
        // longer exists and can drop its record.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri contentUri = Uri.fromFile(file);
        scanIntent.setData(contentUri);
        sendBroadcast(scanIntent);
    }

    public void updateFileFromDatabase(Context ctx, File file) {
        // From KitKat on, the whole external storage root and the single file are each passed to
        // MediaScannerConnection with no completion work. Older versions instead broadcast a
        // media-mounted event for the storage root, which makes the whole volume be rescanned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(
                    ctx, new String[]{Environment.getExternalStorageDirectory().toString()}, null,
                    null);

            MediaScannerConnection.scanFile(
                    ctx, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } else {
            ctx.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * Deletes MediaStore image rows whose DATA path starts with dir via a LIKE prefix match; for
     * dir "/sdcard/pic" the pattern is "/sdcard/pic%", matching "/sdcard/pic/a.jpg".
     */
    public static void updateFileFromDatabase(Context context, String dir) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = MediaStore.Images.Media.DATA + " like ?";
        contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{dir + "%"});
    }

    /**
     * 退出登录完成
     *
     * @param bean
     */
    @Override
    public void onLoginOut(BaseBean bean) {
        //关闭所有界面
        MyApplication.application.finishAllActivities();
        //清除token
        TokenSp.setSpToken("");
        //处理推送别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean(3, null, null, true);
        // This runs after the token is emptied and before the login route is opened, so the push
        // alias action happens while the user is already signed out locally.
        TagAliasOperatorHelper.getInstance().handleAction(this, 3, tagAliasBean);
        //跳转到登录页
        ARouter.getInstance().build("/app/route/login/cooperation").navigation();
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
    public void showError(String msg) {
        // Presenter errors are shown only as a short toast; the screen state is left unchanged.
        ToastUtils.showShort(msg);
    }
}
