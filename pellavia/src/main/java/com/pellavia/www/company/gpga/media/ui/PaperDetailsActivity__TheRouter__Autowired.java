/*
 * Fills a PaperDetailsActivity's paperId and contentId fields from the router's registered
 * parsers. Each parser is asked for both fields: paperId under the key DATA and contentId under
 * ID. A null result keeps the current value, so for each field the last parser giving a value
 * decides it.
 */
package com.pellavia.www.company.gpga.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PaperDetailsActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    public static void autowiredInject(Object target) {
        if (target instanceof PaperDetailsActivity) {
            PaperDetailsActivity obj = (PaperDetailsActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The cast assumes the parser returns an Integer for type int; any other type
                // would throw ClassCastException here.
                Integer paperId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "DATA",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.PaperDetailsActivity",
                    "paperId",
                    false,
                    "No desc."
                ));
                if (paperId != null) {
                    obj.paperId = paperId;
                }
                // Handled separately from paperId, so one field can be set while the other keeps
                // its earlier value.
                Integer contentId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "ID",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.PaperDetailsActivity",
                    "contentId",
                    false,
                    "No desc."
                ));
                if (contentId != null) {
                    obj.contentId = contentId;
                }
            }
        }
    }
}
