/*
 * Wraps the system notification service. It creates a notification channel when one is missing,
 * and it starts notification builders with the app's small icon, accent colour and public
 * lock-screen visibility.
 */
package app.video.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.project100pi.video.downloader.videodownloader.R

class NotificationHelper(private val context: Context) {

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel(channelID: String, importance: Int = NotificationManager.IMPORTANCE_LOW) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel = notificationManager.getNotificationChannel(channelID)

            // On API 26+, a channel is created only if none exists under that ID. A later call
            // with a different importance therefore leaves the existing channel as it is.
            if (notificationChannel == null) {
                notificationChannel = NotificationChannel(channelID, "PiVideoDownloader", importance)
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    fun createBuilder(channelID: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context.applicationContext, channelID)
            .setSmallIcon(R.drawable.ic_notification_smallicon_white)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(context.resources.getColor(R.color.colorAccent))
    }
}
