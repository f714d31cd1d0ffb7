/*
 * Sets a NewsWebFragment's url field from the string that TheRouter's parsers resolve for the name
 * "URL", through autowiredInject. Any other target, null included, is ignored.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class NewsWebFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof NewsWebFragment) {
      com.pellavia.www.company.gpga.news.ui.view.NewsWebFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.NewsWebFragment) target);
      // Parsers run in list order and a later non-null string replaces an earlier one, while a
      // null leaves url as it was.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.String value0 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsWebFragment", "url", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.url = value0;
          }
      }
    }
  }
}
