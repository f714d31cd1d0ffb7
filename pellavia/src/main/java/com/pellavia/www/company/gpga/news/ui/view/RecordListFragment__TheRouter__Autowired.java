/*
 * Sets a RecordListFragment's type field from the int that TheRouter's parsers resolve for "TYPE".
 * autowiredInject does nothing for a null target or one of another class.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class RecordListFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof RecordListFragment) {
      com.pellavia.www.company.gpga.news.ui.view.RecordListFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.RecordListFragment) target);
      // With no parsers registered the loop body never runs and type keeps its existing value;
      // otherwise the last non-null result wins.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Integer value0 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.gpga.news.ui.view.RecordListFragment", "type", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.type = value0;
          }
      }
    }
  }
}
