/*
 * Fills CollectionListFragment.type from routing data. Each of TheRouter's parsers is given an
 * item with the type "int", the name "TYPE" and the field type, and each non-null result is
 * stored.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class CollectionListFragment__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        // A target of any other class returns without changes.
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.CollectionListFragment) {
            com.pellavia.www.company.gpga.news.ui.view.CollectionListFragment collectionListFragmenttype = (com.pellavia.www.company.gpga.news.ui.view.CollectionListFragment) target;
            // No parser ends the loop early, so the last non-null result wins, and the field is
            // left unchanged when none yields a value.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer typeValue = (Integer) parser.parse("int", collectionListFragmenttype, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.gpga.news.ui.view.CollectionListFragment", "type", false, "No desc."));
                if (typeValue != null) {
                    collectionListFragmenttype.type = typeValue;
                }
            }
        }
    }

}
