/*
 * Sets a SpecialActivity's id from the int that TheRouter's parsers resolve for "ID".
 * autowiredInject leaves null and any target of another type untouched.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep public class SpecialActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4-rc4.";

  public static void autowiredInject(Object target) {
    if (target instanceof SpecialActivity) {
      com.pellavia.www.company.gpga.news.ui.view.SpecialActivity autowiredTarget = ((com.pellavia.www.company.gpga.news.ui.view.SpecialActivity) target);
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // The parser is given the type string "int" and its result is cast to Integer; a null
        // result means that parser does not write id.
        java.lang.Integer value0 = (java.lang.Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.SpecialActivity", "id", false, "No desc."));
          if(value0 != null) {
            autowiredTarget.id = value0;
          }
      }
    }
  }
}
