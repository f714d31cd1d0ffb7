/*
 * Fills a VideoFragment's currentIndex and modelId from the values that TheRouter's parsers
 * resolve for "index" and "ID", through autowiredInject. Targets of any other type, and null, are
 * ignored.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class VideoFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof VideoFragment) {
      com.pellavia.www.company.gpga.news.ui.view.VideoFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.VideoFragment) target);
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // For each parser, currentIndex is resolved first and then modelId; a null result for
        // either skips only that field.
        java.lang.Integer value0 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "index", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoFragment", "currentIndex", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.currentIndex = value0;
          }
        // Here the name "ID" is requested as a String, whereas SpecialActivity and
        // SpecialListActivity request "ID" as an int.
        java.lang.String value1 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.VideoFragment", "modelId", false, "No desc."));
          if(value1 != null) {
            autowiredTarget.modelId = value1;
          }
      }
    }
  }
}
