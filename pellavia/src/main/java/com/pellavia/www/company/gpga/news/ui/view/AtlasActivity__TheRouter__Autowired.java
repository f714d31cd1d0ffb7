/*
 * Copies an int routing value named "ID" into AtlasActivity.contentId by asking each parser
 * registered with TheRouter to parse it; a target of any other type is ignored.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class AtlasActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.AtlasActivity) {
            com.pellavia.www.company.gpga.news.ui.view.AtlasActivity atlascontentId = (com.pellavia.www.company.gpga.news.ui.view.AtlasActivity) target;
            // Every parser is tried with no break, so a later non-null result overwrites an
            // earlier one; if all return null, the field keeps its prior value.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer contentIdValue = (Integer) parser.parse("int", atlascontentId, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.gpga.news.ui.view.AtlasActivity", "contentId", false, "No desc."));
                if (contentIdValue != null) {
                    atlascontentId.contentId = contentIdValue;
                }
            }
        }
    }

}
