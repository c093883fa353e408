package unnamed

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import com.bumptech.glide.request.target.NotificationTarget

/** Glide's notification target, under the name and named parameters NotificationHelper calls it with. */
class NotificationImageTarget(
    context: Context,
    targetViewId: Int,
    remoteViews: RemoteViews,
    notification: Notification,
    notificationId: Int
) : NotificationTarget(context, targetViewId, remoteViews, notification, notificationId)
