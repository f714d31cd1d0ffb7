/*
 * Injects the int routing value named "ID" into LeaderDetailsActivity.leaderId, trying each parser
 * TheRouter holds and storing any non-null value it returns.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderDetailsActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.LeaderDetailsActivity) {
            com.pellavia.www.company.gpga.news.ui.view.LeaderDetailsActivity leaderDetailsActivityleaderId = (com.pellavia.www.company.gpga.news.ui.view.LeaderDetailsActivity) target;
            // All parsers run even after one succeeds, so the field ends with the last non-null
            // result; if none returns a value, leaderId keeps its previous value.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer leaderIdValue = (Integer) parser.parse("int", leaderDetailsActivityleaderId, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.LeaderDetailsActivity", "leaderId", false, "No desc."));
                if (leaderIdValue != null) {
                    leaderDetailsActivityleaderId.leaderId = leaderIdValue;
                }
            }
        }
    }

}
