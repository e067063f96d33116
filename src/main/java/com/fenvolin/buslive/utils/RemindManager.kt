/*
 * Polls every 10 seconds for the collected lines returned by getRemindLines and asks the API for
 * their real-time arrival data. For each line within mRemindAhead stops, it posts a notification,
 * plays a ring for 10 seconds, and writes remind status 2 back to the database. Nothing runs until
 * startRemindTask is called; stop cancels the polling, and updateRemindAhead reloads the threshold
 * from CacheDataUtil. The single instance owns the scheduler thread, the MediaPlayer, the cached
 * NotificationManager and the notification counter that every alert shares.
 */
package com.fenvolin.buslive.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.extension.e
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.buslive.R
import com.fenvolin.buslive.activity.LineDetailActivity
import com.fenvolin.buslive.api.IBusLiveApi
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.FavoriteLine
import com.fenvolin.buslive.model.FavoriteLinesRealTimeDataRequest

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The constructor is private; callers reach the one instance through instance or getInstance.
 */
class RemindManager private constructor() {

    companion object {
        private const val CHANNEL_NAME = "公交线路提醒"
        private const val CHANNEL_ID = "channel_id_station_notification"
        private const val ACTION_REFRESH = "action_refresh"
        private var sRemindManager: RemindManager? = null
        val instance: RemindManager
            /**
             * The instance is created lazily on first access. The second null check inside the
             * lock stops a thread that waited for the lock from creating another instance.
             */
            @JvmName("instanceValue") get() {
                if (sRemindManager == null) {
                    synchronized(RemindManager::class.java) {
                        if (sRemindManager == null) {
                            sRemindManager = RemindManager()
                        }
                    }
                }
                return sRemindManager!!
            }

        // The same singleton by call, as RemindManager.getInstance().
        fun getInstance(): RemindManager? = instance
    }

    /**
     * Rebuilt from the database rows on every poll result before it is sent to the API.
     */
    private val mRemindLines = mutableListOf<FavoriteLine>()

    /**
     * Holds the handle of the current periodic poll, so startRemindTask can replace it and stop
     * can cancel it.
     */
    private var mFuture: ScheduledFuture<*>? = null
    /**
     * One thread runs both the periodic poll and the remind-status update, so those tasks never
     * overlap each other.
     */
    private val mExecutor = Executors.newSingleThreadScheduledExecutor()
    private val mContext = BaseApp.getAppContext()
    private var mManager: NotificationManager? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper 10 seconds after a ring starts, so each alert sound is cut off at
     * that length.
     */
    private val mStopPlayRunnable = Runnable { stopPlayer() }
    /**
     * Increments before each notify, and the PendingIntent request code uses mNotifyId + 1, so
     * both get the same number. For the first alert both are 1. Distinct request codes keep
     * FLAG_UPDATE_CURRENT from overwriting the extras of earlier alerts.
     */
    private var mNotifyId = 0
    private var mApi: IBusLiveApi = ApiClient.instance!!.get(IBusLiveApi::class)
    /**
     * Read once at construction; later changes to the setting take effect only after
     * updateRemindAhead is called.
     */
    private var mRemindAhead = CacheDataUtil.getRemindAhead()
    private val mMediaPlayer: MediaPlayer

    fun updateRemindAhead() {
        mRemindAhead = CacheDataUtil.getRemindAhead()
    }

    init {
        mMediaPlayer = MediaPlayer()
    }

    /**
     * Stops only a playing ring; any exception from the player's state is logged, not thrown.
     */
    private fun stopPlayer() {
        try {
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.stop()
            }
        } catch (e: Exception) {
            e.localizedMessage.e()
        }
    }

    private fun startPlay() {
        try {

            // Reset returns the player to its idle state, so a new data source can be set after a
            // previous ring.
            mMediaPlayer.reset()
            // A null setting makes this throw; the catch below logs it and no sound plays.
            val remindRing = CacheDataUtil.getRemindRing()!!
            // An empty setting falls back to the bundled raw sound.
            if (TextUtils.isEmpty(remindRing)) {
                val assetFileDescriptor =
                    mContext.applicationContext.resources.openRawResourceFd(R.raw.ms)
                if (assetFileDescriptor != null) {
                    mMediaPlayer.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    assetFileDescriptor.close()
                }
            } else {
                // the stored ring is "name,path"; the second part is the file to play
                val split = remindRing.split(",".toRegex()).toTypedArray()
                // With fewer than two parts no source is set, so prepare fails, the error is
                // logged, and no sound plays.
                if (split.size >= 2) {
                    val value = remindRing.split(",".toRegex()).toTypedArray()
                    mMediaPlayer.setDataSource(value[1])

                }
            }

            // prepare loads the source synchronously on the calling thread before playback starts.
            mMediaPlayer.prepare()
            mMediaPlayer.start()
        } catch (e: Exception) {
            e.localizedMessage.e()
        }
    }

    fun startRemindTask() {
        // Cancels any earlier schedule so that only one periodic poll exists at a time.
        if (mFuture != null) {
            mFuture!!.cancel(true)
        }
        mFuture = mExecutor.scheduleAtFixedRate(
            {
                // The exception is caught so that one failing run does not stop the scheduler from
                // running later ones.
                try {
                    runTask()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 0, 10, TimeUnit.SECONDS)
        mRemindLines.clear()
    }

    /**
     * Maps each returned row to a FavoriteLine carrying its lineId and collectionStationId. The
     * API is called only when at least one line remains.
     */
    private fun runTask() {
        val single = CollectedLineDatabase.getInstance(mContext).collectedLineDao()
            .getRemindLines("D95E84561C89C6BA")
            .compose(NetworkScheduler.composeSingle<List<CollectedLine>>())
        subscribeData(single, { list ->
            mRemindLines.clear()
            if (list!!.isNotEmpty()) {
                for (line in list) {
                    if (line != null) {
                        val favoriteLine = FavoriteLine()
                        favoriteLine.lineId = line.lineId
                        favoriteLine.stationId = line.collectionStationId
                        mRemindLines.add(favoriteLine)
                    }
                }
            }
            if (mRemindLines.size > 0) {
                remindIfNeeded(mRemindLines)
            }
        })

    }

    private fun remindIfNeeded(remindLines: List<FavoriteLine>) {
        val requestData = FavoriteLinesRealTimeDataRequest(remindLines)
        val observable = mApi.favoriteRealTimeData(requestData)
            .compose(NetworkScheduler.compose())
        subscribeData(observable, {
            if (!it.isNullOrEmpty()) {
                for (data in it) {
                    val stopsFromCurrentStation = data.stopsFromCurrentStation
                    // -1 means the bus is about to arrive
                    if (stopsFromCurrentStation in 0..mRemindAhead || stopsFromCurrentStation == -1) {
                        // Notification channels exist only from Android O on, so the channel is
                        // created or updated before each alert there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createNotificationChannel(
                                CHANNEL_ID, CHANNEL_NAME,
                                NotificationManager.IMPORTANCE_HIGH
                            )
                        }
                        // These extras tell LineDetailActivity which line and station to open, and
                        // that it was launched from this alert.
                        val intent = Intent(mContext, LineDetailActivity::class.java)
                        intent.putExtra("line_id", data.lineId)
                        intent.putExtra("station_id", data.stationId)
                        intent.putExtra("line_name", data.lineName)
                        intent.putExtra("from_notification", true)

                        val pendingIntent = PendingIntent.getActivity(
                            mContext,
                            mNotifyId + 1,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // If the name already contains "路", the template does not append it again.
                        // Both "5" and "5路" produce "5路离…", followed by the station name and the
                        // stop count.
                        val isGuiJinLine = if (!TextUtils.isEmpty(data.lineName)) {
                            data.lineName!!.contains("路")
                        } else {
                            false
                        }

                        val messageText = String.format(

                            if (isGuiJinLine) "%s离%s还有%s站" else "%s路离%s还有%s站",
                            data.lineName,
                            data.stationName,
                            stopsFromCurrentStation
                        )

                        // This text is the default for stop counts of 1 or more; -1 and 0 replace
                        // it with the arriving and arrived wording below.
                        var notification =
                            createNotification(pendingIntent, "到站提醒", messageText)
                        when {
                            stopsFromCurrentStation == -1 -> {
                                val nearMessageText = String.format(
                                    if (isGuiJinLine) "%s即将到达%s站" else "%s路即将到达%s站", data.lineName,
                                    data.stationName
                                )
                                notification =
                                    createNotification(pendingIntent, "到站提醒", nearMessageText)
                            }
                            stopsFromCurrentStation == 0 -> {
                                val currentMessageText = String.format(
                                    if (isGuiJinLine) "%s已到达%s站" else "%s路已到达%s站", data.lineName,
                                    data.stationName
                                )
                                notification =
                                    createNotification(pendingIntent, "到站提醒", currentMessageText)
                            }
                        }
                        // Restarts the ring and the 10-second stop timer for each alert, so
                        // several alerts in one response leave the sound stopping 10 seconds after
                        // the last one.
                        stopPlayer()
                        startPlay()
                        mHandler.removeCallbacks(mStopPlayRunnable)
                        mHandler.postDelayed(mStopPlayRunnable, 10 * 1000.toLong())
                        // The pre-increment makes this id equal to the request code of this
                        // alert's PendingIntent.
                        getManager()!!.notify(
                            ++mNotifyId,
                            notification
                        )

                        // Sets remind status 2 for this line and station, using the same key as
                        // the query in runTask. Room refuses the main thread, so it runs on the
                        // poll executor.
                        mExecutor.execute {
                        CollectedLineDatabase.getInstance(mContext).collectedLineDao()
                            .updateRemind(
                                data.lineId,
                                data.stationId,
                                2,
                                "D95E84561C89C6BA"
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Cancels polling only; a playing ring, posted notifications and the executor remain, and
     * startRemindTask can schedule polling again.
     */
    fun stop() {
        if (mFuture != null) {
            mFuture!!.cancel(true)
        }
    }


    /**
     * Called only on Android O or later, where NotificationChannel exists.
     */
    private fun createNotificationChannel(id: String, name: String, importance: Int) {
        val notificationChannel = NotificationChannel(id, name, importance)
        notificationChannel.lightColor = Color.GRAY
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        getManager()!!.createNotificationChannel(notificationChannel)
    }

    /**
     * The system service is looked up on first use and cached in mManager for later calls.
     */
    private fun getManager(): NotificationManager? {
        if (mManager == null) {
            mManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return mManager
    }

    /**
     * On Android O and later the framework builder attaches CHANNEL_ID, while older versions use
     * NotificationCompat without a channel. Either way, tapping the notification opens the intent
     * and dismisses it.
     */
    private fun createNotification(pendingIntent: PendingIntent, title: String, text: String):
            Notification {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(mContext).setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setChannelId(CHANNEL_ID)
                .setTicker("到站提醒")
                .setSmallIcon(
                    mContext.applicationInfo.icon
                )
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        mContext.resources,
                        R.drawable.ic_launcher_background
                    )
                )
                .setAutoCancel(true)
                .build()
        } else {
            NotificationCompat.Builder(mContext)
                .setContentIntent(pendingIntent)
                .setSmallIcon(
                    mContext.applicationInfo.icon
                )
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        mContext.resources, R.drawable.ic_launcher_background
                    )
                )
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setTicker("到站提醒")
                .setContentTitle(title)
                .setContentText(text)
                .build()
        }
    }
}
