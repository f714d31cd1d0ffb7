/*
 * Gives LeaderNewsListFragment.leaderId the int routing value named "ID". Each parser in
 * TheRouter's list is asked, and each non-null answer is assigned in order.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderNewsListFragment__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        // Any other target type falls through with no parser calls.
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.LeaderNewsListFragment) {
            com.pellavia.www.company.gpga.news.ui.view.LeaderNewsListFragment leaderNewsListFragmentleaderId = (com.pellavia.www.company.gpga.news.ui.view.LeaderNewsListFragment) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer leaderIdValue = (Integer) parser.parse("int", leaderNewsListFragmentleaderId, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.LeaderNewsListFragment", "leaderId", false, "No desc."));
                // Assignments happen inside the loop without a break, so the final value is the
                // last parser's non-null result; if every result is null, leaderId is left
                // untouched.
                if (leaderIdValue != null) {
                    leaderNewsListFragmentleaderId.leaderId = leaderIdValue;
                }
            }
        }
    }

}
