/*
 * Sets a VideoPageFragment's isCache and entity from the boolean and NewsEntity that TheRouter's
 * parsers resolve for "BOOLEAN" and "DATA", through autowiredInject. Other targets and null are
 * ignored.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.NewsEntity;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class VideoPageFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof VideoPageFragment) {
      com.pellavia.www.company.gpga.news.ui.view.VideoPageFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.VideoPageFragment) target);
      // Each parser is asked for both fields. A null skips only that field, and a later parser's
      // non-null value replaces an earlier one.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Boolean value0 = (java.lang.Boolean) parser.parse("boolean", autowiredTarget, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoPageFragment", "isCache", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.isCache = value0;
          }
        // The type string passed is the entity's full class name, and the cast expects a
        // NewsEntity or null in return.
        NewsEntity value1 = (NewsEntity) parser.parse("com.pellavia.comm.entity.NewsEntity", autowiredTarget, new AutowiredItem("com.pellavia.comm.entity.NewsEntity", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoPageFragment", "entity", false, "No desc."));
          if(value1 != null) {
            autowiredTarget.entity = value1;
          }
      }
    }
  }
}
