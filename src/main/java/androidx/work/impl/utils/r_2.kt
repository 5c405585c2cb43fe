/*
 * Packs up to four untyped arguments and a kind code into a no-argument function, and invoke casts
 * those arguments according to that code. Kind 0 moves a running worker into the foreground
 * service and then sends that service a notification update. Kind 1 saves edited library settings.
 * Any other kind leaves multi-select mode and may open a dialog for the hidden selection. Kind 0
 * yields null and the others yield Unit.
 */
package androidx.work.impl.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Logger
import androidx.work.h_2
import androidx.work.impl.e_2
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.y_2
import compat.ForegroundServiceStarter
import foreground.ForegroundIntents
import java.util.UUID
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.misc.Library
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.MultiSelectUiState
import remix.myplayer.viewmodel.settings.SettingsViewModel
import workspec.WorkSpecIds

class r_2(
  @JvmField val arg0: Any?,
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val arg3: Any?,
  @JvmField val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
      return when(kind){
        0 ->{
          (arg0 as s_2).run {
            with(arg1 as UUID){
              val foregroundInfo = arg2 as h_2
              val context = arg3 as Context
              val workSpecId = this.toString()
              val workInfoPackage =  c.j(workSpecId)
              // Fails when no record exists for this id or its state is finished, so the
              // foreground switch must be requested while the work is still running.
              if (workInfoPackage == null || workInfoPackage.b.isFinished) {
                throw IllegalStateException(
                  "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
              }
              // Move the running worker to the foreground service.
              val processor = b
              // Holding processor.k makes the removal from g and the insertion into f one step for
              // any other code that locks the same object.
              synchronized(processor.k) {
                Logger.get().f(e_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                // When the id is not in g, nothing is moved or started here, but the notify intent
                // below is still sent.
                val wrapper = processor.g.remove(workSpecId) as y_2?
                if (wrapper != null) {
                  // The lock is created and acquired only while processor.a is null, so repeated
                  // moves share a single one.
                  if (processor.a == null) {
                    val wakeLock = o_2.a(processor.b, "ProcessorForegroundLck")
                    processor.a = wakeLock
                    wakeLock.acquire()
                  }
                  processor.f.put(workSpecId, wrapper)
                  val startIntent = ForegroundIntents.createStartIntent(processor.b, WorkSpecIds.generationalId(wrapper.a), foregroundInfo)
                  val processorContext = processor.b
                  // From API 26 a background start must go through startForegroundService, and
                  // older versions use plain startService.
                  if (Build.VERSION.SDK_INT >= 26) {
                    ForegroundServiceStarter.startForegroundService(processorContext, startIntent)
                  } else {
                    processorContext.startService(startIntent)
                  }
                }
              }
              // The two parts of this id fill KEY_WORKSPEC_ID and KEY_GENERATION.
              val info = WorkSpecIds.generationalId(workInfoPackage)
              val intent = Intent(context, SystemForegroundService::class.java)
              intent.action = "ACTION_NOTIFY"
              intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
              intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
              intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
              intent.putExtra("KEY_WORKSPEC_ID", info.a)
              intent.putExtra("KEY_GENERATION", info.b)
              context.startService(intent)
            }
          }
          null
        }
        1 ->{
          // Saves only if at least one library is enabled and the edited list differs from arg2's
          // list, so a list with every entry disabled is never saved.
          if((arg1 as h0_2<List<Library>>).value.any{ it.enable }
            && (arg2 as h0_2<List<Library>>).value != (arg1).value){
            (arg0 as SettingsViewModel).saveLibraries((arg1).value)
            // If the selected tag is not among the enabled entries, the first enabled one is
            // chosen, and the any check above guarantees that first finds one.
            if(!(arg1).value.any{ (it.tag == (arg3 as h0_2<Library>).value.tag && it.enable) }){
              (arg0).selectLibrary((arg1).value.first{ it.enable })
            }
          }
          Unit
        }
        else ->{
          (arg0 as DetailViewModel).exitMultiSelect()
          with((arg1 as MultiSelectUiState<Any>)){
            if (invisibleIds.isNotEmpty()) {
              val model = arg2 as APlayerModel
              // When every hidden item is a PlayList the title is R.string.playlist; otherwise a
              // PlayList model gives R.string.singer and any other model gives R.string.album.
              val title = when {
                invisibleIds.all{it is PlayList } -> R.string.playlist
                model is PlayList -> R.string.singer
                else -> R.string.album
              }
              (arg3 as SettingsViewModel).showMultiSelectDialog(invisibleIds,title,model)
            }
          }
          Unit
        }
      }

    }
}
