// Stand-in for the JPush SDK's JPushMessageService, which no registry here serves: the service
// that hands push events to the app, with only the member the app overrides.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
