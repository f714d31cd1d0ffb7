/*
 * Fills a SpecialListActivity's columnId from the int that TheRouter's parsers resolve for the
 * name "ID", via autowiredInject, which ignores null and any other target.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SpecialListActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SpecialListActivity) {
      com.pellavia.www.company.gpga.news.ui.view.SpecialListActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SpecialListActivity) target);
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // The item pairs the name "ID" with the field columnId, so the two names differ. A later
        // non-null result from another parser overwrites an earlier one.
        java.lang.Integer value0 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SpecialListActivity", "columnId", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.columnId = value0;
          }
      }
    }
  }
}
