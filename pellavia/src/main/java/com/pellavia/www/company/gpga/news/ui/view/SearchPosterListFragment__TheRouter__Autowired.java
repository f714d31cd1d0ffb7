/*
 * Copies the string that TheRouter's parsers resolve for "DATA" into a SearchPosterListFragment's
 * searchText through autowiredInject, which does nothing for null or targets of other types.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SearchPosterListFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SearchPosterListFragment) {
      com.pellavia.www.company.gpga.news.ui.view.SearchPosterListFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SearchPosterListFragment) target);
      // Every parser is asked in list order and null answers are skipped. searchText keeps its
      // prior value unless some parser returns a string, and the last such string is the one kept.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.String value0 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SearchPosterListFragment", "searchText", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.searchText = value0;
          }
      }
    }
  }
}
