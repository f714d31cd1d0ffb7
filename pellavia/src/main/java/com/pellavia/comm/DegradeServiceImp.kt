package com.pellavia.comm

import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback
import com.therouter.router.Navigator

class DegradeServiceImp : NavigationCallback() {

    override fun onLost(navigator: Navigator) {
        super.onLost(navigator)
        // A null URL matches neither check and goes to the error page.
        val normalUrl = navigator.normalUrl
        // 网页或登录地址交给内置网页打开，其余跳转错误页
        if ((normalUrl?.isHttp() == true)|| normalUrl?.startsWith("login://") == true){
            // Copy the lost route's extras so the web page receives the same parameters.
            TheRouter.build("/comm/simpleWeb")
                .fillParams { bundle ->
                    bundle.putAll(navigator.extras)
                }
                .withString("URL", normalUrl)
                .navigation()
        }else{
            TheRouter.build("/comm/error").navigation()
        }
    }
}
