/*
 * Copies four routing values into NewsDetailsActivity: booleans named "BOOLEAN" and "TYPE" go into
 * isVideo and isNeedAutoPlay, and ints named "DATA" and "ID" go into commentId and contentId. For
 * every parser registered with TheRouter, all four are parsed in that order, and each non-null
 * result is assigned.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsDetailsActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity) {
            com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity newsDetailsActivity = (com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity) target;
            // Fields are set per parser. With two parsers, the second one's non-null values
            // replace the first's field by field, while any field the second returns null for
            // keeps the first parser's value.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Each field is checked on its own, so a null for isVideo does not stop the other
                // three from being set.
                Boolean isVideoValue = (Boolean) parser.parse("boolean", newsDetailsActivity, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity", "isVideo", false, "No desc."));
                if (isVideoValue != null) {
                    newsDetailsActivity.isVideo = isVideoValue;
                }
                Boolean isNeedAutoPlayValue = (Boolean) parser.parse("boolean", newsDetailsActivity, new AutowiredItem("boolean", "TYPE", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity", "isNeedAutoPlay", false, "No desc."));
                if (isNeedAutoPlayValue != null) {
                    newsDetailsActivity.isNeedAutoPlay = isNeedAutoPlayValue;
                }
                // commentId is read under the name "DATA" and contentId under "ID", so the two
                // ints come from different names even though both are ints.
                Integer commentIdValue = (Integer) parser.parse("int", newsDetailsActivity, new AutowiredItem("int", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity", "commentId", false, "No desc."));
                if (commentIdValue != null) {
                    newsDetailsActivity.commentId = commentIdValue;
                }
                Integer contentIdValue = (Integer) parser.parse("int", newsDetailsActivity, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsDetailsActivity", "contentId", false, "No desc."));
                if (contentIdValue != null) {
                    newsDetailsActivity.contentId = contentIdValue;
                }
            }
        }
    }

}
