// Stand-in for the JPush SDK's NotificationMessage, which no registry here serves: a tapped
// notification, with only the member the app reads (its extras, a JSON string).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
