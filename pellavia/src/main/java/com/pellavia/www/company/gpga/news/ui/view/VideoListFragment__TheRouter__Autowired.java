/*
 * Fills four fields of a VideoListFragment (isCache, column, initIndex and modelId) from the
 * values that TheRouter's parsers resolve for "BOOLEAN", "DATA", "INDEX" and "modelid".
 * autowiredInject is the sole method. It acts only when the target is a VideoListFragment and does
 * nothing for null or other types.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.ColumnEntity;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class VideoListFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof VideoListFragment) {
      com.pellavia.www.company.gpga.news.ui.view.VideoListFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.VideoListFragment) target);
      // Within each parser pass the fields are resolved in the order written, and each pass may
      // overwrite what an earlier pass set, so the last non-null result per field is kept.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Boolean value0 = (java.lang.Boolean) parser.parse("boolean", autowiredTarget, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoListFragment", "isCache", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.isCache = value0;
          }
        // The parser gets the entity's full class name as its type string, and the cast expects a
        // ColumnEntity or null back.
        ColumnEntity value1 = (ColumnEntity) parser.parse("com.pellavia.comm.entity.ColumnEntity", autowiredTarget, new AutowiredItem("com.pellavia.comm.entity.ColumnEntity", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoListFragment", "column", false, "No desc."));
          if(value1 != null) {
            autowiredTarget.column = value1;
          }
        java.lang.Integer value2 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "INDEX", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoListFragment", "initIndex", false, "No desc."));
          if(value2 != null) {
            autowiredTarget.initIndex = value2;
          }
        java.lang.String value3 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoListFragment", "modelId", false, "No desc."));
          if(value3 != null) {
            autowiredTarget.modelId = value3;
          }
      }
    }
  }
}
