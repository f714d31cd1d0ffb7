/*
 * Sets HeaderDetailsActivity.info to a HeaderEntity taken from routing data under the name "DATA".
 * Each parser registered with TheRouter is asked in turn, and each non-null result is assigned.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderDetailsActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.HeaderDetailsActivity) {
            com.pellavia.www.company.gpga.news.ui.view.HeaderDetailsActivity headerDetailsActivityinfo = (com.pellavia.www.company.gpga.news.ui.view.HeaderDetailsActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The result is cast to HeaderEntity, so a parser that returns another type makes
                // this line throw ClassCastException.
                com.pellavia.www.company.gpga.news.entity.HeaderEntity infoValue = (com.pellavia.www.company.gpga.news.entity.HeaderEntity) parser.parse("com.pellavia.www.company.gpga.news.entity.HeaderEntity", headerDetailsActivityinfo, new AutowiredItem("com.pellavia.www.company.gpga.news.entity.HeaderEntity", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.HeaderDetailsActivity", "info", false, "No desc."));
                // A null result leaves info as it was; when several parsers return non-null
                // results, the last parser's value stays.
                if (infoValue != null) {
                    headerDetailsActivityinfo.info = infoValue;
                }
            }
        }
    }

}
