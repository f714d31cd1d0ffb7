/*
 * Sets NewsFragment.currentIndex from the int routing value named "index" and modelId from the
 * String value named "ID", asking each parser registered with TheRouter for both.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsFragment__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.NewsFragment) {
            com.pellavia.www.company.gpga.news.ui.view.NewsFragment newsFragment = (com.pellavia.www.company.gpga.news.ui.view.NewsFragment) target;
            // Both values are parsed per parser and assigned only when non-null, so for each field
            // the last parser that returns a value decides it.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer currentIndexValue = (Integer) parser.parse("int", newsFragment, new AutowiredItem("int", "index", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsFragment", "currentIndex", false, "No desc."));
                if (currentIndexValue != null) {
                    newsFragment.currentIndex = currentIndexValue;
                }
                // modelId here is read as a String under "ID", unlike the int values that the
                // other targets read under that name.
                String modelIdValue = (String) parser.parse("java.lang.String", newsFragment, new AutowiredItem("java.lang.String", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.NewsFragment", "modelId", false, "No desc."));
                if (modelIdValue != null) {
                    newsFragment.modelId = modelIdValue;
                }
            }
        }
    }

}
