/*
 * Assigns HeaderNewsListFragment.headerId from the int routing value named "ID" by running every
 * parser from TheRouter.getParserList over the target.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderNewsListFragment__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        // Does nothing when target is not a HeaderNewsListFragment.
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.HeaderNewsListFragment) {
            com.pellavia.www.company.gpga.news.ui.view.HeaderNewsListFragment headerNewsListFragmentheaderId = (com.pellavia.www.company.gpga.news.ui.view.HeaderNewsListFragment) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer headerIdValue = (Integer) parser.parse("int", headerNewsListFragmentheaderId, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.HeaderNewsListFragment", "headerId", false, "No desc."));
                // Only non-null results are written, and because the loop never stops early, a
                // later parser's value replaces an earlier one.
                if (headerIdValue != null) {
                    headerNewsListFragmentheaderId.headerId = headerIdValue;
                }
            }
        }
    }

}
