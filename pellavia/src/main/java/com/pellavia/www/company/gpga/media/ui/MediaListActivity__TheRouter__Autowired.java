/*
 * Sets a MediaListActivity's int fields channelId and type from TheRouter's parser list, asking
 * every parser about both fields in turn. Each request names the value type "int", a key ("ID" for
 * channelId, "TYPE" for type), the target class and the field.
 */
package com.pellavia.www.company.gpga.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MediaListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * Any target that is not a MediaListActivity is ignored. Parsers are tried in list order and
     * the last non-null result for each field wins. With no results, channelId and type keep their
     * current values.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MediaListActivity) {
            MediaListActivity obj = (MediaListActivity) target;
            // Both fields are asked about inside the same loop pass, so each parser answers for
            // channelId before type.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer channelId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "ID",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.MediaListActivity",
                    "channelId",
                    false,
                    "No desc."
                ));
                // Skipping null avoids a NullPointerException from unboxing into the int field.
                if (channelId != null) {
                    obj.channelId = channelId;
                }
                // A ClassCastException follows if a parser hands back something other than an
                // Integer.
                Integer type = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "TYPE",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.MediaListActivity",
                    "type",
                    false,
                    "No desc."
                ));
                if (type != null) {
                    obj.type = type;
                }
            }
        }
    }
}
