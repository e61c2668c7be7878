/*
 * Empty FileProvider subclass; all behavior is inherited from FileProvider.
 */
package com.selvanor.zhidao.util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
