/*
 * Fills LocationActivity.modelId with the String routing value named "modelid", which is offered
 * to each of TheRouter's parsers.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LocationActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    public static void autowiredInject(Object target) {
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.LocationActivity) {
            com.pellavia.www.company.gpga.news.ui.view.LocationActivity locationActivitymodelId = (com.pellavia.www.company.gpga.news.ui.view.LocationActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The lookup name "modelid" differs in case from the field modelId; both strings
                // are passed in the item exactly as written.
                String modelIdValue = (String) parser.parse("java.lang.String", locationActivitymodelId, new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.gpga.news.ui.view.LocationActivity", "modelId", false, "No desc."));
                // Non-null results overwrite the field in loop order, so the last one stays; if
                // there are none, modelId is unchanged.
                if (modelIdValue != null) {
                    locationActivitymodelId.modelId = modelIdValue;
                }
            }
        }
    }

}
