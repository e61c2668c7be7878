package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.base.util.baseui.clip.ClipImageActivity;

import java.util.Map;

/**
 * Registers the screens of the "baseutil" route group (the base library's crop screen).
 */
public class ARouter$$Group$$baseutil implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/baseutil/router/clip/image", RouteMeta.build(RouteType.ACTIVITY, ClipImageActivity.class, "/baseutil/router/clip/image", "baseutil", null, -1, Integer.MIN_VALUE));
  }
}
