/*
 * Sets LiveActivity.url from the String routing value named "URL" by passing an item of type
 * java.lang.String to each parser registered with TheRouter.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LiveActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.LiveActivity) {
            com.pellavia.www.company.gpga.news.ui.view.LiveActivity liveActivityurl = (com.pellavia.www.company.gpga.news.ui.view.LiveActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                String urlValue = (String) parser.parse("java.lang.String", liveActivityurl, new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.www.company.gpga.news.ui.view.LiveActivity", "url", false, "No desc."));
                // A null parse result keeps the current url; among non-null results, the last
                // parser's wins because the loop does not stop early.
                if (urlValue != null) {
                    liveActivityurl.url = urlValue;
                }
            }
        }
    }

}
