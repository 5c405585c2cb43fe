/*
 * Watches the accelerometer and calls PlaybackController.next when the total acceleration passes a
 * threshold. registerSensorEventListener must run first: it stores the manager and sensor, and
 * arms running only if registration succeeds. The running flag is the gate: onSensorChanged clears
 * it on a shake, and run sets it again once a manager is held. Holder gives one detector for the
 * app.
 */
package remix.myplayer.helper

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import remix.myplayer.App
import remix.myplayer.service.playback.PlaybackController
import kotlin.math.sqrt

/**
 * Skips to the next song when the phone is shaken, while registered. After a shake it waits a second
 * ([run] ends the wait) so one shake skips once.
 */
class ShakeDetector : SensorEventListener, Runnable {
    var running = false
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    val handler = Handler(Looper.getMainLooper())

    fun registerSensorEventListener() {
        val manager = App.context.getSystemService(SensorManager::class.java)!!
        sensorManager = manager
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // running is true only when registerListener reports success.
        running = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // Example: the threshold is 2.5 × 9.81 ≈ 24.5 m/s², while a phone at rest reads about 9.8,
        // well below it.
        if (!running || sqrt(x * x + y * y + z * z) < SHAKE_FORCE * SensorManager.GRAVITY_EARTH) return
        running = false
        PlaybackController.next()
        handler.postDelayed(this, 1000)
    }

    override fun run() {
        // Re-arms only if a manager was stored by registration.
        running = sensorManager != null
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    object Holder {
        /**
         * Built lazily, on the first getInstance call.
         */
        private val detector by lazy { ShakeDetector() }

        fun getInstance() = detector
    }

    private companion object {
        /** A shake: the acceleration at least this many times gravity. */
        const val SHAKE_FORCE = 2.5f
    }
}
