/*
 * Handles JPush broadcasts: it logs each one, speaks type-2 payloads aloud when voice is enabled,
 * and hands payloads on to foreground screens. onReceive dispatches on the intent action. Custom
 * messages go to processCustomMessage and notifications to processNoticeMessage; both parse the
 * payload into a JpushInfoBean with Gson. Screens are reached by reading each activity's static
 * isForeground flag: a local broadcast goes to MainActivity, and PayOverActivity is launched over
 * the payment-code screens. The whole dispatch sits in one try/catch, so any failure is logged and
 * the broadcast is dropped.
 */
package com.selvanor.zhidao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.base.util.utilcode.util.GsonUtils;
import com.base.util.utilcode.util.LogUtils;
import com.common.util.speech.SpeechUtil;
import com.selvanor.zhidao.SpUserInfo;
import com.selvanor.zhidao.activity.MainActivity;
import com.selvanor.zhidao.activity.PayOverActivity;
import com.selvanor.zhidao.activity.ProducePayCodeActivity;
import com.selvanor.zhidao.activity.ReceiptActivity;
import com.selvanor.zhidao.bean.JpushInfoBean;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Logs the extras first for every action, then branches on the action string; unknown actions
     * are only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before any branch, so an exception from reading the extras stops
            // handling of this broadcast and lands in the catch below.
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing ID is logged as 0.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                processNoticeMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // FLAG_ACTIVITY_NEW_TASK is required because the receiver's Context is not an
                // Activity; without it startActivity throws.
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//关键的一句，将新的Activity置为栈顶
                context.startActivity(mainIntent);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read from the intent rather than the bundle, defaulting to false when the extra
                // is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catches everything, including a Gson parse failure or a null extras bundle, so a bad
            // push never crashes the receiver process.
            LogUtils.e(TAG, "[MyReceiver] " + intent.getAction() + " failed: " + e);
        }

    }

    /**
     * Builds one "key:..., value:..." line per extra, reading the typed keys with their typed
     * getters so they print as numbers or booleans.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is skipped with an info log instead of being passed to the JSON
                // parser.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line; a parse failure logs an error
                    // and adds nothing for this key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Bundle.get returns the raw object, so every other key prints through its
                // toString.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * 处理自定义消息
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // An absent or empty message does nothing; otherwise the text must be JSON matching
        // JpushInfoBean.
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        if (!TextUtils.isEmpty(message)) {
            JpushInfoBean jpushInfoBean = GsonUtils.fromJson(message, JpushInfoBean.class);

            // Only type 2 is spoken, and only when the stored voice setting is on; init runs
            // before every utterance.
            if (jpushInfoBean.getType() == 2) {
                if (SpUserInfo.getVoiceStatus()) {
                    SpeechUtil.getInstance().init(context);
                    SpeechUtil.getInstance().speechString(jpushInfoBean.getMsg());
                }
            }
            // MainActivity receives the bean only while its isForeground flag is set, through the
            // in-process "MESSAGE_RECEIVED_ACTION" broadcast.
            if (MainActivity.isForeground) {
                Intent msgIntent = new Intent("MESSAGE_RECEIVED_ACTION");
                msgIntent.putExtra("message", jpushInfoBean);
                LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
            }

        }
    }

    /**
     * 处理通知消息
     */
    private void processNoticeMessage(Context context, Bundle bundle) {
        // The payload is the string field "extJson" nested inside the EXTRA JSON; if EXTRA is
        // empty, the field is absent or the JSON is malformed, extJson stays "" and nothing
        // further happens.
        String message = bundle.getString("cn.jpush.android.EXTRA");
        String extJson = "";
        if (TextUtils.isEmpty(message)) return;

        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("extJson")) {
                extJson = jsonObject.getString("extJson");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(extJson)) {
            JpushInfoBean jpushInfoBean = GsonUtils.fromJson(extJson, JpushInfoBean.class);
            // Type 2 is spoken, as in processCustomMessage, and additionally opens PayOverActivity
            // with the bean when a payment-code or receipt screen is in front.
            if (jpushInfoBean.getType() == 2) {
                if (SpUserInfo.getVoiceStatus()) {
                    SpeechUtil.getInstance().init(context);
                    SpeechUtil.getInstance().speechString(jpushInfoBean.getMsg());
                }

                //活跃在支付码、收款码页面
                if (ProducePayCodeActivity.isForeground || ReceiptActivity.isForeground) {
                    Intent payOverIntent = new Intent(context, PayOverActivity.class);
                    payOverIntent.putExtra("message", jpushInfoBean);
                    payOverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//关键的一句，将新的Activity置为栈顶
                    context.startActivity(payOverIntent);
                }
                // When PayOverActivity is already in front, it is started again with the new bean;
                // CLEAR_TOP brings the existing instance to the top.
                if (PayOverActivity.isForeground) {
                    Intent payOverIntent = new Intent(context, PayOverActivity.class);
                    payOverIntent.putExtra("message", jpushInfoBean);
                    payOverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//关键的一句，将新的Activity置为栈顶
                    context.startActivity(payOverIntent);
                }
            }
            // MainActivity gets every parsed notification regardless of type, through the same
            // local broadcast used for custom messages.
            if (MainActivity.isForeground) {
                Intent msgIntent = new Intent("MESSAGE_RECEIVED_ACTION");
                msgIntent.putExtra("message", jpushInfoBean);
                LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
            }
        }

    }


}
