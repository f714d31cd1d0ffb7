/*
 * Sets a SearchListFragment's type and searchText from the values that TheRouter's parsers resolve
 * for "TYPE" and "DATA", through autowiredInject. Any other target, null included, is left alone.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SearchListFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SearchListFragment) {
      com.pellavia.www.company.gpga.news.ui.view.SearchListFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SearchListFragment) target);
      // For each parser, type is resolved before searchText, and every later parser retries both.
      // The final value of each field therefore comes from the last parser that returns non-null
      // for it.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Integer value0 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SearchListFragment", "type", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.type = value0;
          }
        java.lang.String value1 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SearchListFragment", "searchText", false, "No desc."));
          if(value1 != null) {
            autowiredTarget.searchText = value1;
          }
      }
    }
  }
}
