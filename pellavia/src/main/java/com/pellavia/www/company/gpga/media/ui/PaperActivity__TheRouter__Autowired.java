/*
 * Copies a channel value from the router's registered parsers into a PaperActivity's channelId
 * field. Each parser is asked in turn with an item naming the key ID and that field. A null answer
 * leaves the field as it was, so the last parser that returns a value wins.
 */
package com.pellavia.www.company.gpga.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PaperActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.4-rc4.";
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";
    public static void autowiredInject(Object target) {
        // A target of another class, or null, is skipped with no effect.
        if (target instanceof PaperActivity) {
            PaperActivity obj = (PaperActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Integer channelId = (Integer) parser.parse("int", obj, new AutowiredItem(
                    "int",
                    "ID",
                    0,
                    "",
                    "com.pellavia.www.company.gpga.media.ui.PaperActivity",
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
