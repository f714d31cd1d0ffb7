/*
 * Fills a SearchListActivity's searchText with the string that TheRouter's parsers resolve for
 * "DATA". autowiredInject returns without effect for any other target, null included.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SearchListActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SearchListActivity) {
      com.pellavia.www.company.gpga.news.ui.view.SearchListActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SearchListActivity) target);
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // The cast expects each parser to return a String or null for the type "java.lang.String";
        // null skips the assignment and keeps searchText unchanged.
        java.lang.String value0 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SearchListActivity", "searchText", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.searchText = value0;
          }
      }
    }
  }
}
