/*
 * Puts the scanner screen into the route map ARouter passes in, keyed by its full path under the
 * group "commonutil". ARouter$$Root$$commonutil maps that group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.common.util.scan.ScanActivity;

import java.util.Map;

/**
 * Registers the screens of the "commonutil" route group (the common library's scanner).
 */
public class ARouter$$Group$$commonutil implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path argument are the same string, and lookups go by the key, so a
    // change to one must change the other.
    atlas.put("/commonutil/router/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/commonutil/router/scan", "commonutil", null, -1, Integer.MIN_VALUE));
  }
}
