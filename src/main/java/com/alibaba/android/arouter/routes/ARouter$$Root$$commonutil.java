package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the common library's routes: group "commonutil" is loaded from ARouter$$Group$$commonutil.
 */
public class ARouter$$Root$$commonutil implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("commonutil", ARouter$$Group$$commonutil.class);
  }
}
