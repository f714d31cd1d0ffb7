/*
 * Fills a HeaderQrCodeFragment's info field from the routing extra "DATA" by asking every parser
 * that TheRouter has registered; the one static method keeps no state between calls.
 */
package com.pellavia.www.company.gpga.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderQrCodeFragment__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.1.4-rc4.";
    /**
     * This is the same version string that TAG carries inside its text.
     */
    public static final String THEROUTER_APT_VERSION = "1.1.4-rc4";

    /**
     * Only a HeaderQrCodeFragment target is touched. Extra "DATA" is parsed as a HeaderEntity. The
     * last parser returning non-null wins, and info is left unchanged if none does.
     */
    public static void autowiredInject(Object target) {
        // A null target also fails this test, so the call does nothing.
        if (target instanceof com.pellavia.www.company.gpga.news.ui.view.HeaderQrCodeFragment) {
            com.pellavia.www.company.gpga.news.ui.view.HeaderQrCodeFragment headerQrCodeFragmentinfo = (com.pellavia.www.company.gpga.news.ui.view.HeaderQrCodeFragment) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // If a parser returns an object that is not a HeaderEntity, this cast throws
                // ClassCastException and the loop ends before later parsers run.
                com.pellavia.www.company.gpga.news.entity.HeaderEntity infoValue = (com.pellavia.www.company.gpga.news.entity.HeaderEntity) parser.parse("com.pellavia.www.company.gpga.news.entity.HeaderEntity", headerQrCodeFragmentinfo, new AutowiredItem("com.pellavia.www.company.gpga.news.entity.HeaderEntity", "DATA", 0, "", "com.pellavia.www.company.gpga.news.ui.view.HeaderQrCodeFragment", "info", false, "No desc."));
                if (infoValue != null) {
                    headerQrCodeFragmentinfo.info = infoValue;
                }
            }
        }
    }

}
