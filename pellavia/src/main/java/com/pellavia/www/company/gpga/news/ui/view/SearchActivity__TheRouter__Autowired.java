/*
 * Fills a SearchActivity's searchContent from the string that TheRouter's parsers resolve for
 * "DATA", via autowiredInject, which ignores null and targets of any other type.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SearchActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SearchActivity) {
      com.pellavia.www.company.gpga.news.ui.view.SearchActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SearchActivity) target);
      // Each parser is queried once and a non-null string overwrites searchContent, so if two
      // parsers both answer, the second parser's value is the one left.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.String value0 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SearchActivity", "searchContent", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.searchContent = value0;
          }
      }
    }
  }
}
