/*
 * Fills a NewsListFragment's showHeader, column and modelId from the values that TheRouter's
 * registered parsers resolve, through the single static method autowiredInject. Targets of any
 * other type, including null, pass through with no effect.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.ColumnEntity;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class NewsListFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof NewsListFragment) {
      com.pellavia.www.company.gpga.news.ui.view.NewsListFragment autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.NewsListFragment) target);
      // Each parser in turn is asked for all three fields, and a later non-null answer overwrites
      // an earlier one for the same field.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        java.lang.Boolean value0 = (java.lang.Boolean) parser.parse("boolean", autowiredTarget, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListFragment", "showHeader", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.showHeader = value0;
          }
        // The parser receives the entity's full class name as its type string, and the cast
        // expects it to return a ColumnEntity or null.
        ColumnEntity value1 = (ColumnEntity) parser.parse("com.pellavia.comm.entity.ColumnEntity", autowiredTarget, new AutowiredItem("com.pellavia.comm.entity.ColumnEntity", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListFragment", "column", false, "No desc."));
          // When this parser returns null for "DATA", column is not written and keeps its existing
          // value.
          if(value1 != null) {
            autowiredTarget.column = value1;
          }
        java.lang.String value2 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsListFragment", "modelId", false, "No desc."));
          if(value2 != null) {
            autowiredTarget.modelId = value2;
          }
      }
    }
  }
}
