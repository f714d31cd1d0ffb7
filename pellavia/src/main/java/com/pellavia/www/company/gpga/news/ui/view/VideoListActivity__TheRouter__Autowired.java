/*
 * Sets a VideoListActivity's isCache and initIndex from the boolean and int that TheRouter's
 * parsers resolve for "BOOLEAN" and "INDEX". autowiredInject leaves null and other targets
 * untouched.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class VideoListActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof VideoListActivity) {
      com.pellavia.www.company.gpga.news.ui.view.VideoListActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.VideoListActivity) target);
      // Every parser is asked for both fields in turn, so the last parser returning non-null for a
      // field decides its value. With an empty parser list, both fields keep their existing
      // values.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Boolean value0 = (java.lang.Boolean) parser.parse("boolean", autowiredTarget, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoListActivity", "isCache", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.isCache = value0;
          }
        java.lang.Integer value1 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "INDEX", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoListActivity", "initIndex", false, "No desc."));
          if(value1 != null) {
            autowiredTarget.initIndex = value1;
          }
      }
    }
  }
}
