/*
 * Injects channelId and type into a MediaTvActivity using TheRouter's registered parsers. For each
 * parser the two fields are requested in a fixed order, each through an AutowiredItem with type
 * "int", its key ("ID" or "TYPE"), the activity's class name and the field name.
 */
package com.pellavia.www.company.gpga.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MediaTvActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * Runs only for a MediaTvActivity target. channelId and type are set independently, so one
     * field can change while the other stays as it was. Each parser's null result is skipped.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MediaTvActivity) {
            MediaTvActivity obj = (MediaTvActivity) target;
            // An empty parser list makes the call a no-op.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Casting to Integer fails with ClassCastException if a parser returns another
                // type.
                Integer channelId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "ID",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.MediaTvActivity",
                    "channelId",
                    false,
                    "No desc."
                ));
                // Unboxing happens only after the null check, so a parser returning null cannot
                // throw here.
                if (channelId != null) {
                    obj.channelId = channelId;
                }
                // Example: if parsers return 2, then 5, then null for type, type is set to 5.
                Integer type = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "TYPE",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.MediaTvActivity",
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
