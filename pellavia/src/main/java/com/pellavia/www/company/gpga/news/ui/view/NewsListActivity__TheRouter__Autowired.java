/*
 * Copies up to four values into a NewsListActivity's fields channelId, type, title and modelId by
 * asking each parser that TheRouter.getParserList returns to resolve them. autowiredInject is the
 * only entry point. It accepts any object but acts only on a NewsListActivity, so a null or
 * unrelated target is left untouched.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class NewsListActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof NewsListActivity) {
      com.pellavia.www.company.gpga.news.ui.view.NewsListActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.NewsListActivity) target);
      // Every parser is tried for every field in list order, so when several parsers return a
      // non-null value for the same field, the last one wins.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Integer value0 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListActivity", "channelId", false, "No desc."));
          // A null result leaves the field at whatever value it already held; for example,
          // channelId keeps its prior value if no parser resolves "ID".
          if(value0 != null) {
            autowiredTarget.channelId = value0;
          }
        java.lang.Integer value1 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListActivity", "type", false, "No desc."));
          if(value1 != null) {
            autowiredTarget.type = value1;
          }
        java.lang.String value2 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "TITLE", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListActivity", "title", false, "No desc."));
          if(value2 != null) {
            autowiredTarget.title = value2;
          }
        java.lang.String value3 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListActivity", "modelId", false, "No desc."));
          if(value3 != null) {
            autowiredTarget.modelId = value3;
          }
      }
    }
  }
}
