/*
 * Fills a MediaFmActivity's channelId and type fields from the parsers that TheRouter holds. Each
 * parser is asked about each field through an AutowiredItem, which carries the value type, a key
 * ("ID" or "TYPE"), the target class name and the field name.
 */
package com.pellavia.www.company.gpga.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MediaFmActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    /**
     * Does nothing unless target is a MediaFmActivity. Every parser runs in list order. A null
     * result leaves the field unchanged, and a later non-null result overwrites an earlier one.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MediaFmActivity) {
            MediaFmActivity obj = (MediaFmActivity) target;
            // With an empty parser list the loop body never runs and both fields keep their
            // values.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // The (Integer) cast throws ClassCastException if a parser returns a non-Integer.
                Integer channelId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "ID",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.MediaFmActivity",
                    "channelId",
                    false,
                    "No desc."
                ));
                // The null check must come before the assignment, because unboxing a null Integer
                // into the int field would throw NullPointerException.
                if (channelId != null) {
                    obj.channelId = channelId;
                }
                // Example: if the first parser returns 3 and the second returns null, type ends as
                // 3; if the second returns 8, it ends as 8.
                Integer type = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "TYPE",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.MediaFmActivity",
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
