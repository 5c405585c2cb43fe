/*
 * Drives the app end to end on the Robolectric host through Compose test matchers. Each test first
 * fills the fake media store with WAV songs, builds a database and installs it as the app's
 * instance, then launches the activity and starts the music service. The tests then click, wait
 * for texts, print them and save screenshots. Player time advances through runPlayer and
 * composition frames through frames. While a song plays, the main clock's auto-advance is off, so
 * frames move only when the test asks. Playback is checked through PlaybackStateHolder's state and
 * progress values.
 */
package remix.myplayer

import android.app.Notification
import android.text.format.Formatter
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import android.app.NotificationManager
import app.notification.NotificationBase
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import android.content.Intent
import android.view.View
import org.robolectric.shadows.ShadowSettings
import remix.myplayer.lyric.LyricManager
import remix.myplayer.service.playback.PlaybackController
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import remix.myplayer.ui.activity.LockScreenActivity
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.Lifecycle
import remix.myplayer.repo.querySongs
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackStateHolder
import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import java.io.File

/**
 * The README's start command: gives the device's media store three songs (two albums by two
 * artists in two folders; each a short WAV file) and the app's database a playlist, launches
 * ComposeActivity on the Robolectric Android host and creates the music service that it starts, then
 * prints the texts of the home screen and of each tab and saves pictures of them under target/. Then it
 * taps a song, pauses it and skips to the next one, and starts the music service anew. Surefire leaves
 * it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PacedShadowAudioTrack::class, DetachingShadowParcelFileDescriptor::class], instrumentedPackages = ["androidx.media3"])
class Start {
    /**
     * An empty rule launches no activity of its own; the tests launch and relaunch the activity
     * themselves and use the rule only to find nodes and drive the clock.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // The fake store is installed first so that the songs added next go into it.
        FakeMediaStore.install()
        addWavSong("Morning", "Ann", "Light", "Jazz", 20.0)
        addWavSong("Evening", "Ann", "Light", "Jazz", 20.0)
        addWavSong("Storm", "Bo", "Weather", "Rock", 20.0)
        // The app's own database instance, which its graph then hands out.
        val database = DatabaseBuilder.build(RuntimeEnvironment.getApplication()).also { AppDatabase.instance = it }
        // The playlist is inserted before the app launches, so the Playlists tab finds it on its
        // first load; it lists audio ids 1 and 3.
        runBlocking { database.playListDao().insert(PlayList(0, "Road trip", arrayListOf(1L, 3L), 1)) }

        val scenario = rule.launchApp()
        // `var` because the service is destroyed and replaced by a new one further down.
        var service = startServices()
        rule.waitForText("Morning")
        show("home")
        // Each pair is a tab and one row text that must appear before the screenshot, which is
        // named after the tab in lower case, e.g. "folders".
        for ((tab, row) in listOf("Folders" to "light", "Albums" to "Weather", "Artists" to "Bo", "Genres" to "Rock", "Playlists" to "Road trip")) {
            rule.click(tab)
            rule.waitForText(row)
            show(tab.lowercase())
        }

        // Read once and queried through `.value` at every check, so each check sees the latest
        // playback state.
        val state = PlaybackStateHolder.playbackState
        rule.click("Songs")
        rule.click("Morning")
        // Waits until playback has started, then lets it run for two seconds so the printed
        // position has moved.
        runPlayer { state.value.isPlaying }
        runPlayer(2_000)
        show("playing")
        println("playing: ${state.value.song.title}, ${PlaybackStateHolder.progress.value.position} ms in")
        rule.onNodeWithContentDescription("PlayPause").performClick()
        runPlayer { !state.value.isPlaying }
        println("paused: ${state.value.song.title}, playing ${state.value.isPlaying}")
        // Resumes playback before Next, so the next song is expected to be playing.
        rule.onNodeWithContentDescription("PlayPause").performClick()
        rule.onNodeWithContentDescription("Next").performClick()
        // The condition needs both a new title and active playback, because a title change alone
        // can be seen before the new song starts.
        runPlayer { state.value.song.title != "Morning" && state.value.isPlaying }
        show("next")
        println("next: ${state.value.song.title}, playing ${state.value.isPlaying}")

        // The media-style notification follows the song; its play/pause, next and previous buttons act on the player.
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // These are lambdas, so the notification is fetched again at every call; it is reposted as
        // the song and the play state change.
        val notification = { notifications.getNotification(NotificationBase.ID) }
        val title = { notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        println("notification: ${title()}, buttons ${notification().actions.map { it.title }}")
        // Action 1 toggles play and pause, action 2 skips forward and action 0 goes back, as the
        // waits after each send check.
        notification().actions[1].actionIntent.send()
        runPlayer { !state.value.isPlaying }
        println("notification's play/pause: playing ${state.value.isPlaying}")
        notification().actions[1].actionIntent.send()
        runPlayer { state.value.isPlaying }
        val before = state.value.song.title
        notification().actions[2].actionIntent.send()
        // Also waits for the notification's title to catch up with the player, not just for the
        // song to change.
        runPlayer { state.value.song.title != before && title() == state.value.song.title }
        println("notification's next: ${state.value.song.title} plays, the notification shows ${title()}")
        notification().actions[0].actionIntent.send()
        runPlayer { state.value.song.title == before && title() == before }

        // A new music service prepares the saved queue at the last song.
        runPlayer { runBlocking { database.playQueueDao().getAll().size == 3 } }
        // The old service is destroyed only after the play queue holds all three songs, so the new
        // one has a saved queue to restore.
        service.destroy()
        service = startServices(Intent(RuntimeEnvironment.getApplication(), MusicService::class.java))
        // Taken from the new service, and used from here on to read the queue and the current song
        // directly.
        val playback = service.get().playback
        runPlayer { playback.prepared }
        println("new service: queue ${playback.getSongs().map { it.title }}, at ${playback.getCurrentSong()?.title}, playing ${playback.isPlaying()}")
        // The prepared service does not play by itself; the mini bar's PlayPause resumes it.
        rule.onNodeWithContentDescription("PlayPause").performClick()
        runPlayer { state.value.isPlaying }
        runPlayer(1_000)
        println("played on: ${state.value.song.title}, ${PlaybackStateHolder.progress.value.position} ms in")

        // The album Light's detail screen: its two songs; a tap plays one; back returns home.
        rule.click("Albums")
        rule.click("Light")
        // "Shuffle play" appears only on a detail screen, so it marks the album's screen as
        // loaded.
        rule.waitForText("Shuffle play")
        show("detail")
        rule.click("Evening")
        runPlayer { state.value.song.title == "Evening" && state.value.isPlaying }
        println("detail: playing ${state.value.song.title}, queue ${playback.getSongs().map { it.title }}")
        // The back press goes through the activity's dispatcher, the same path as the system back
        // key.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        show("back")
        // A long press selects an album, a tap another; the close button clears the selection.
        rule.pressLong("Light")
        rule.click("Weather")
        rule.waitForText("2 selected")
        show("selected")
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForIdle()
        println("closed: ${rule.texts()}")

        // The player, opened from the mini bar while the songs tab plays from Evening: its position
        // moves with the frames, which the clock now moves.
        rule.click("Songs")
        rule.click("Evening")
        runPlayer { state.value.isPlaying }
        // From here frames move only through frames(ms). The player's progress keeps the
        // composition busy, so a clock that advanced on its own would not settle while a song
        // plays.
        rule.mainClock.autoAdvance = false
        // The mini bar is found as a node with the Button role that shows the artist's text.
        rule.shown(hasText("Ann") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // Frames first let the player screen open, then the player runs, then frames draw the new
        // position.
        frames(1_000)
        runPlayer(1_000)
        frames(500)
        show("player")
        // Each control gets half a second of frames, half a second of playback and half a second
        // of frames before its state is printed. After the loop the song is paused and the play
        // mode is the one the last button set.
        for (control in listOf("PlayingPlayPause", "PlayingNext", "PlayingPrev", "Playing the list in a loop")) {
            rule.shown(hasContentDescription(control)).performClick()
            frames(500)
            runPlayer(500)
            frames(500)
            println("$control: ${state.value.song.title}, playing ${state.value.isPlaying}, mode ${state.value.playMode}")
        }
        // Paused now: the frames may run on their own while the queue opens.
        rule.mainClock.autoAdvance = true
        rule.shown(hasContentDescription("PlayingPlayQueue")).performClick()
        rule.waitForText("Play queue (3)")
        println("queue: " + rule.texts().filter { it.startsWith("Play queue") })
        // Turned off again before Storm plays, for the same reason as above.
        rule.mainClock.autoAdvance = false
        rule.click("Storm")
        frames(500)
        runPlayer { state.value.song.title == "Storm" }
        // The first song's delete button.
        rule.onAllNodes(hasContentDescription("Delete from the play queue"))[0].performClick()
        frames(500)
        println("queue after a tap and a delete: ${state.value.song.title} plays, " + rule.texts().filter { it.startsWith("Play queue") } +
            " ${playback.getSongs().map { it.title }}")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        frames(500)
        // Two back presses close the queue and then the player; two seconds of frames let the
        // player collapse before the screenshot.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        frames(2_000)
        show("collapsed")

        // The library items' menus: the playlist's "Add songs" takes the album Light's songs, the album
        // Weather's "Add to play queue" grows the queue, and its "Delete" deletes once Android asks.
        rule.mainClock.autoAdvance = true
        // chooseFromMenu opens the named item's menu on the given tab and picks the entry.
        rule.chooseFromMenu("Playlists", "Road trip", "Add songs")
        rule.click("Morning")
        rule.click("Evening")
        show("choose")
        // The wait below checks the playlist's new song count, which the playlist row shows as "3
        // songs".
        rule.click("Add to playlist")
        rule.waitForText("3 songs")
        show("playlist")
        // The queue size is read before the album is added, so the wait below is for growth rather
        // than for a fixed number.
        val queued = playback.getSongs().size
        rule.chooseFromMenu("Albums", "Weather", "Add to play queue")
        runPlayer { playback.getSongs().size > queued }
        println("queue: $queued songs, now ${playback.getSongs().map { it.title }}")
        rule.chooseFromMenu("Albums", "Weather", "Delete")
        // `true` grants the system's delete request.
        rule.answerDeleteRequest(scenario, true)
        rule.waitForText("Deleted")
        // The album goes with its only song; the mini bar still names the song that was playing.
        rule.waitUntil(5_000) { "Weather" !in rule.texts() }
        rule.click("Songs")
        show("deleted")

        // The songs tab sorted Z to A, kept after a restart; the playlist's first song moved to its
        // end in the custom sort, shown so on its detail screen.
        rule.chooseSort("Z to A")
        rule.waitUntil(5_000) { rule.texts().indexOf("Morning") < rule.texts().indexOf("Evening") }
        // Closing and launching the activity again checks that the sort order was saved and not
        // just held in memory.
        scenario.close()
        val restarted = rule.launchApp()
        rule.waitForText("Morning")
        show("sorted")
        rule.click("Playlists")
        rule.click("Road trip")
        rule.waitForText("Shuffle play")
        rule.chooseFromTopBarMenu("Custom order")
        rule.waitForText("Morning")
        // Drags the first row's handle 400 pixels down, past the playlist's other rows.
        rule.dragHandle(0, 400f)
        show("custom")
        restarted.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The back press leaves the custom-order screen; the playlist's detail screen, marked by
        // "Shuffle play", shows the new order.
        rule.waitForText("Shuffle play")
        show("reordered")

        // Lyrics: Morning's from its tag, Evening's from the .lrc file beside it, and those of a new
        // song, Rain, only from the local lyric server. Each shows on the player's lyrics page, its
        // current line follows the position, and a tap on a later line seeks there.
        tagLyrics(File(songFile("Morning")), "[00:00.00]Morning has broken\n[00:05.00]Like the first morning")
        // resolveSibling puts the .lrc file in the song's folder under the song's title.
        File(songFile("Evening")).resolveSibling("Evening.lrc").writeText("[00:00.00]Evening falls\n[00:05.00]The lamps are lit")
        addWavSong("Rain", "Bo", "Weather", "Rock", 20.0)
        // The server's keys take the form "artist - title". Rain's lyrics exist only there, and
        // the server stops once the loop has finished.
        val server = useLyricServer(mapOf("Bo - Rain" to "[00:00.00]Rain on the roof\n[00:05.00]Rain on the road"))
        restarted.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Moving the activity from RESUMED to STARTED pauses it, and moving it back resumes it, so
        // its pause and resume callbacks run once more after the files changed.
        restarted.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.click("Songs")
        rule.waitForText("Rain")
        val lyricManager = (RuntimeEnvironment.getApplication() as App).component.lyricManagerProvider.get<LyricManager>()
        // Each title is paired with its lyric line timed at [00:05.00], the line the loop taps.
        for ((title, later) in listOf("Morning" to "Like the first morning", "Evening" to "The lamps are lit", "Rain" to "Rain on the road")) {
            rule.click("Songs")
            rule.click(title)
            runPlayer { state.value.song.title == title && state.value.isPlaying }
            // While the player plays, the test moves the frame clock itself.
            rule.mainClock.autoAdvance = false
            rule.shown(hasText(title) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
            frames(1_000)
            // The lyrics are searched off the main thread, Rain's on the lyric server.
            for (i in 0 until 50) if (lyricManager.song?.title != title || lyricManager.lyrics.isNullOrEmpty()) { runPlayer(100); frames(100) }
            // A swipe across the cover turns the player's page to the lyrics.
            rule.onAllNodes(hasContentDescription(state.value.song.album)).onLast().performTouchInput { swipeLeft(centerX + 250f, centerX - 250f) }
            frames(1_000)
            for (i in 0 until 50) if (later !in rule.texts()) { runPlayer(100); frames(100) }
            rule.shown(hasText(later)).performClick()
            frames(500)
            // The tapped line is timed at [00:05.00], so after the seek the position must reach
            // 5,000 ms.
            runPlayer { PlaybackStateHolder.progress.value.position >= 5_000 }
            frames(1_000)
            // Keeps only texts that start with the first four letters of the title or of the
            // tapped line, e.g. "Morn" or "Like" for Morning.
            println("lyrics of $title: " + rule.texts().filter { it.startsWith(later.take(4)) || it.startsWith(title.take(4)) } + ", at ${PlaybackStateHolder.progress.value.position} ms after a tap on \"$later\"")
            show("lyrics-${title.lowercase()}")
            // Pausing before going back keeps each round's tap on a song the only thing that
            // starts playback, and lets the clock advance on its own again.
            rule.shown(hasContentDescription("PlayingPlayPause")).performClick()
            frames(500)
            runPlayer { !state.value.isPlaying }
            rule.mainClock.autoAdvance = true
            restarted.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The player collapses on the frames of the main looper.
            runPlayer(1_000)
            rule.waitForIdle()
        }
        server.stop()

        // The lock screen: a screen-off while Morning plays starts it; its play button pauses the song,
        // and a swipe right dismisses it.
        rule.click("Morning")
        runPlayer { state.value.song.title == "Morning" && state.value.isPlaying }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // A short stretch of playback lets the app handle the broadcast, which starts the lock
        // screen.
        runPlayer(100)
        rule.mainClock.autoAdvance = false
        // Robolectric records the activity start without running it, so the recorded intent is
        // launched here by hand.
        val lock = ActivityScenario.launch<LockScreenActivity>(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        for (i in 0 until 50) if ("Like the first morning" !in rule.texts()) { runPlayer(100); frames(100) }
        println("lock screen: " + rule.texts().takeLast(5))
        // Index 1 takes the second node described "LockScreenPlay".
        rule.onAllNodes(hasContentDescription("LockScreenPlay"))[1].performClick()
        frames(500)
        runPlayer { !state.value.isPlaying }
        println("lock screen's play button: playing ${state.value.isPlaying}")
        rule.onNode(hasContentDescription("LockScreenCover")).performTouchInput { swipeRight() }
        frames(1_000)
        lock.onActivity { println("lock screen after a swipe right: finishing ${it.isFinishing}") }

        lock.close()
        rule.mainClock.autoAdvance = true

        // Desktop lyrics turned on in the settings' lyrics page, with the overlay permission granted as
        // the user does: the floating lyrics show Morning's current line as it plays; their close button
        // hides them.
        ShadowSettings.setCanDrawOverlays(true)
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.waitForText("Lyrics and desktop lyrics")
        show("settings")
        rule.click("Lyrics")
        rule.waitForText("Desktop lyrics")
        rule.onNode(isToggleable() and hasText("Desktop lyrics")).performClick()
        rule.waitForIdle()
        show("settings-lyrics")
        // Two back presses leave the lyrics page and then the settings.
        repeat(2) { restarted.onActivity { it.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        // Resumes Morning, which the lock screen's play button paused.
        PlaybackController.playOrPause()
        // The wait ends only once the floating view exists and its first line has text, which also
        // lets the `!!` below pass.
        runPlayer { lyricManager.lyricView?.mText1?.text?.isNotEmpty() == true }
        println("desktop lyrics: \"${lyricManager.lyricView?.mText1?.text}\" then \"${lyricManager.lyricView?.mText2?.text}\"")
        lyricManager.lyricView!!.findViewById<View>(R.id.widget_close)!!.performClick()
        runPlayer(200)
        println("desktop lyrics after their close button: shown ${lyricManager.lyricView != null}")

        // The common settings: the theme mode always dark, and the text size 150 %; the home screen
        // follows both, and the app started again reads them.
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Common")
        rule.click("Theme")
        rule.click("Always dark")
        rule.click("Text size")
        // The text size slider is the node that has a SetProgress action; 1.5 stands for 150 %.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        rule.click("OK")
        rule.waitForText("150%")
        show("settings-common")
        restarted.close()
        rule.launchApp()
        rule.waitForText("Songs")
        // "Setting" is the preference file; a missing key prints null for the theme mode and 1.0
        // for the text size.
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0)
        println("started again: theme mode ${settings.getString("theme_mode", null)}, text size ${settings.getFloat("font_scale", 1f)}")
        show("dark")
        service.destroy()
    }

    /**
     * Returns the path of the first song in the media store whose title matches; `first` throws
     * when none does.
     */
    private fun songFile(title: String) = querySongs(RuntimeEnvironment.getApplication()).first { it.title == title }.data

    /**
     * Network shares: Samba and rclone, from Debian's packages, serve a folder on this machine (the start's
     * host part). Each server is saved through its form, lists its folder, and a tapped song plays in the mini
     * bar. (A screen of 360 by 640 dp keeps Robolectric's text fields from settling, so this runs on its own.)
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun networkShares() {
        // The playback holder is read statically and is shared across tests, so it is reset before
        // this test starts.
        resetPlayer()
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        // Any folder left by an earlier run is deleted first, so the shares hold only the two new
        // songs.
        val shares = File(RuntimeEnvironment.getApplication().cacheDir, "shares").apply { deleteRecursively() }
        writeWav(File(shares, "smb/album/Dawn.wav"), 3.0)
        writeWav(File(shares, "dav/album/Dusk.wav"), 3.0)
        val scenario = rule.launchApp()
        val service = startServices()
        val state = PlaybackStateHolder.playbackState
        // The nested `use` blocks stop both servers even when a step fails; the WebDAV server
        // stops first.
        SambaServer(File(shares, "smb")).use { samba ->
            WebDavServer(File(shares, "dav")).use { dav ->
                for ((page, fields, file) in listOf(
                    Triple("SMB shares", listOf("Home", "", "ann", "secret", "smb://127.0.0.1:${samba.port}", "music"), "Dawn.wav"),
                    Triple("WebDAV servers", listOf("Cloud", "ann", "secret", "http://127.0.0.1:${dav.port}/"), "Dusk.wav"),
                )) {
                    // Each triple holds the page's description, the form's fields in order and the
                    // file to play. A song still playing is paused first, so the later wait sees
                    // the new one start.
                    if (state.value.isPlaying) PlaybackController.playOrPause()
                    runPlayer { !state.value.isPlaying }
                    rule.shown(hasContentDescription(page)).performClick()
                    rule.shown(hasContentDescription("Add")).performClick()
                    rule.submitForm(fields)
                    // The first field is the entry's name, which the list shows once the form is
                    // saved.
                    rule.waitForText(fields[0])
                    println("$page: " + rule.texts())
                    rule.click(fields[0])
                    rule.waitForText("album")
                    rule.click("album")
                    rule.waitForText(file)
                    println("${fields[0]}'s album: " + rule.texts())
                    rule.click(file)
                    // The song's title is the file's name without its extension, e.g. "Dawn.wav"
                    // gives "Dawn".
                    runPlayer { state.value.isPlaying && state.value.song.title == file.substringBefore('.') }
                    // Three back presses leave the folder, the server and its page, returning
                    // home.
                    repeat(3) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
                    rule.waitForText(file.substringBefore('.'))
                    println("home: " + rule.texts() + ", playing ${state.value.isPlaying}")
                    // The screenshot is named after the page's first word in lower case, "smb" or
                    // "webdav".
                    show(page.substringBefore(' ').lowercase())
                }
            }
        }
        service.destroy()
    }

    /**
     * The library and other settings (a screen of its own, for the import's name field): the genres tab
     * turned off, playlists dragged first and the minimum file size 1MB, all kept by the app started again,
     * whose songs tab leaves out the short song; "Road trip" exported as an .m3u document and imported again,
     * the copy deleted from its menu; the cache cleared; the about screen.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun settings() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light", "Jazz", 20.0)
        // Drizzle is the short song: three seconds against the others' twenty, so the minimum file
        // size chosen later drops only Drizzle.
        addWavSong("Drizzle", "Bo", "Weather", "Rock", 3.0)
        addWavSong("Evening", "Ann", "Light", "Jazz", 20.0)
        val database = DatabaseBuilder.build(RuntimeEnvironment.getApplication()).also { AppDatabase.instance = it }
        // The playlist lists audio ids 3 and 1 in that order.
        runBlocking { database.playListDao().insert(PlayList(0, "Road trip", arrayListOf(3L, 1L), 1)) }
        var scenario = rule.launchApp()
        rule.waitForText("Drizzle")
        show("library")
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Library")
        rule.turnGenresOffAndMovePlaylistsFirst()
        rule.click("Minimum file size")
        rule.click("1MB")
        rule.waitForText("1MB")
        show("settings-library")
        scenario.close()
        // The app is launched again to check that the library settings were kept and applied to
        // the song list.
        scenario = rule.launchApp()
        rule.click("Songs")
        rule.waitUntil(10_000) { rule.texts().let { "Morning" in it && "Drizzle" !in it } }
        show("library-again")

        // The document requests are answered with this file, so the export writes here and the
        // import reads from here.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "Road trip.m3u")
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Other")
        rule.click("Export a playlist")
        rule.click("Road trip")
        rule.answerDocumentRequest(scenario, Intent.ACTION_CREATE_DOCUMENT, file)
        rule.waitUntil(5_000) { file.exists() && file.readLines().size == 3 }
        println("exported ${file.name}: ${file.readLines()}")
        rule.click("Import a playlist")
        rule.answerDocumentRequest(scenario, Intent.ACTION_OPEN_DOCUMENT, file)
        // The import asks for a name; the field is the only node with a SetText action, and the
        // wait ends once it appears.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextReplacement("Road trip again")
        rule.click("OK")
        // Polls the database until the imported copy is saved under its new name.
        rule.waitUntil(5_000) { runBlocking { database.playListDao().selectByName("Road trip again") } != null }
        for (name in listOf("Road trip", "Road trip again")) println("$name: songs ${runBlocking { database.playListDao().selectByName(name) }!!.audioIds}")
        // The imported playlist deleted from its menu: the playlists tab drops it, its songs stay.
        scenario.close()
        // A new launch makes the Playlists tab list the imported copy before its menu is opened.
        scenario = rule.launchApp()
        rule.chooseFromMenu("Playlists", "Road trip again", "Delete")
        rule.waitUntil(5_000) { "Road trip again" !in rule.texts() }
        show("playlist-deleted")
        rule.click("Songs")
        rule.waitForText("Evening")
        println("songs after the delete: ${rule.texts()}")
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Other")

        // Reads the text right after the "Clear the cache" label, the cache's current size.
        val cache = { rule.texts().let { it[it.indexOf("Clear the cache") + 1] } }
        println("cache: ${cache()}")
        rule.click("Clear the cache")
        rule.click("OK")
        // The wait ends when the shown size equals zero bytes as Formatter writes it for this
        // locale.
        rule.waitUntil(5_000) { cache() == Formatter.formatFileSize(RuntimeEnvironment.getApplication(), 0) }
        show("settings-other")
        rule.click("About")
        rule.waitForText("Music Player 2.1.0.0")
        show("about")
    }

    /**
     * Advances the Compose main clock, which runs frames and animations for that span.
     */
    private fun frames(ms: Long) = rule.mainClock.advanceTimeBy(ms)

    /**
     * Prints the screen's texts and saves the root node's image as a PNG under target/, relative
     * to the working folder; PNG is lossless, so the quality of 100 has no effect.
     */
    private fun show(name: String) {
        println("$name: " + rule.texts())
        val file = File("target/$name.png")
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
