/*
 * Forwards alias changes to JPush through one shared, stateless instance. handleAction reads a
 * TagAliasBean and calls the JPush setter or remover, passing sequence through so the matching
 * JPush result can be recognized. Only alias beans with action 2 or 3 lead to a call; anything
 * else returns without effect.
 */
package com.base.util.other;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名的设置与删除（极光推送）。
 */
public class TagAliasOperatorHelper {

    /**
     * 设置别名
     */
    private static final int ACTION_SET = 2;
    /**
     * 删除别名
     */
    private static final int ACTION_DELETE = 3;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 执行 tagAliasBean 中的别名操作；sequence 用来对应操作结果。
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                // Removal needs no name, so the bean's alias is not read here.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                break;
        }
    }

    public static class TagAliasBean {
        int action;
        String alias;
        boolean isAliasAction;

        public TagAliasBean(int action, Set<String> tags, String alias, boolean isAliasAction) {
            this.action = action;
            this.alias = alias;
            this.isAliasAction = isAliasAction;
        }
    }
}
