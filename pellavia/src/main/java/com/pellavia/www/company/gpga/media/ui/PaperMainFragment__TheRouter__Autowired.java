/*
 * Sets a PaperMainFragment's isColumn, parentId and channelId fields from the router's registered
 * parsers. Every parser is asked for all three fields in that order, under the keys BOOLEAN, DATA
 * and ID. Each result is applied only when non-null, so a field keeps its earlier value unless
 * some parser supplies one, and the last parser to supply one wins.
 */
package com.pellavia.www.company.gpga.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PaperMainFragment__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    public static void autowiredInject(Object target) {
        // Objects of other classes, and null, fall through with nothing set.
        if (target instanceof PaperMainFragment) {
            PaperMainFragment obj = (PaperMainFragment) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Requested with type boolean, unlike the other two fields; the result must be a
                // Boolean or the cast throws ClassCastException.
                Boolean isColumn = (Boolean) parser.parse("boolean", obj, new AutowiredItem(
                    "boolean",
                    "BOOLEAN",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.PaperMainFragment",
                    "isColumn",
                    false,
                    "No desc."
                ));
                if (isColumn != null) {
                    obj.isColumn = isColumn;
                }
                Integer parentId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "DATA",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.PaperMainFragment",
                    "parentId",
                    false,
                    "No desc."
                ));
                if (parentId != null) {
                    obj.parentId = parentId;
                }
                // The key ID matches the one used for PaperActivity's channelId, while parentId
                // uses DATA like PaperDetailsActivity's paperId.
                Integer channelId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "ID",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.PaperMainFragment",
                    "channelId",
                    false,
                    "No desc."
                ));
                if (channelId != null) {
                    obj.channelId = channelId;
                }
            }
        }
    }
}
