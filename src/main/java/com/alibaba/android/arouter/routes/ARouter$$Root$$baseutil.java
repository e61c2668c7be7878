package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the base library's routes: group "baseutil" is loaded from ARouter$$Group$$baseutil.
 */
public class ARouter$$Root$$baseutil implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("baseutil", ARouter$$Group$$baseutil.class);
  }
}
