/*
 * Populates LeaderInfoActivity.leaderId from the routing value named "ID", read as an int by
 * whichever of TheRouter's parsers return non-null.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderInfoActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.LeaderInfoActivity) {
            com.pellavia.www.company.gpga.news.ui.view.LeaderInfoActivity leaderInfoActivityleaderId = (com.pellavia.www.company.gpga.news.ui.view.LeaderInfoActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The result is cast to Integer before the null check, so a parser that returns
                // another type throws ClassCastException here.
                Integer leaderIdValue = (Integer) parser.parse("int", leaderInfoActivityleaderId, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.LeaderInfoActivity", "leaderId", false, "No desc."));
                // A null result is skipped rather than assigned, and the last non-null result
                // across the loop is the one kept.
                if (leaderIdValue != null) {
                    leaderInfoActivityleaderId.leaderId = leaderIdValue;
                }
            }
        }
    }

}
