/*
 * Sets a SubscribeActivity's modelId from the string that TheRouter's parsers resolve for
 * "modelid". autowiredInject has no effect on null or on targets of other types.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SubscribeActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SubscribeActivity) {
      com.pellavia.www.company.gpga.news.ui.view.SubscribeActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SubscribeActivity) target);
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // The item's name is all lower case while the field is modelId. Each parser's non-null
        // string replaces the field, and a null leaves it as it was.
        java.lang.String value0 = (java.lang.String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SubscribeActivity", "modelId", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.modelId = value0;
          }
      }
    }
  }
}
