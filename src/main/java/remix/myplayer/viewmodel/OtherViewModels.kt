/*
 * View models for the saved SMB and WebDAV servers, plus two that have no members. Each server
 * model mirrors its repository's list in a state flow. load reads the list; save and delete write
 * and then read it again, all on IO. Remote file listing and tag reading go through the shared tag
 * use case, with one download function per protocol.
 */
package remix.myplayer.viewmodel

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.smb.SmbFile
import z4.b_2
import remix.myplayer.data.model.smb.SmbClientDelegateProvider
import remix.myplayer.misc.update.UpdateChecker
import remix.myplayer.repo.SmbRepository
import remix.myplayer.repo.WebDavRepository
import remix.myplayer.repo.usecase.RemoteTagsUseCase
import smb.SmbClientFactory

class UpdateViewModel(context: Context, updateChecker: UpdateChecker) : ViewModel()

/** The saved SMB shares: [servers], newest first, saved and deleted in the database. */
class SmbViewModel(private val smbRepository: SmbRepository, private val remoteTagsUseCase: RemoteTagsUseCase, delegateProvider: SmbClientDelegateProvider, private val clientFactory: SmbClientFactory) : ViewModel() {
    /**
     * Empty until load, save or delete finishes.
     */
    private val list = MutableStateFlow(emptyList<Smb>())
    val servers: StateFlow<List<Smb>> = list

    /**
     * Each call launches its own read, and whichever finishes last sets the value.
     */
    fun load() = viewModelScope.launch(Dispatchers.IO) { list.value = smbRepository.smbList() }

    /** Saves a new [smb] or the edited one of its id. */
    fun save(smb: Smb) = viewModelScope.launch(Dispatchers.IO) {
        smbRepository.save(smb)
        // Reading the list back shows the saved entry wherever the repository places it.
        list.value = smbRepository.smbList()
    }

    /**
     * As with save, the list on screen is reloaded rather than edited in memory.
     */
    fun delete(smb: Smb) = viewModelScope.launch(Dispatchers.IO) {
        smbRepository.delete(smb)
        list.value = smbRepository.smbList()
    }

    /** The folders and files in the share's folder at [address]. */
    suspend fun listFiles(address: Uri) = withContext(Dispatchers.IO) { clientFactory.list(address) }

    /** The tags of [file], from the metadata cache or read from the share. */
    suspend fun tags(file: SmbFile) = remoteTagsUseCase.tags(file) { clientFactory.download(Uri.parse(file.url), it) }
}

/** The saved WebDAV servers: [servers], newest first, saved and deleted in the database. */
class WebDavViewModel(private val webDavRepository: WebDavRepository, private val remoteTagsUseCase: RemoteTagsUseCase) : ViewModel() {
    /**
     * Same shape as the SMB list: empty until the first load completes.
     */
    private val list = MutableStateFlow(emptyList<WebDav>())
    val servers: StateFlow<List<WebDav>> = list

    fun load() = viewModelScope.launch(Dispatchers.IO) { list.value = webDavRepository.webDavList() }

    /** Saves a new [webDav] or the edited one of its id. */
    fun save(webDav: WebDav) = viewModelScope.launch(Dispatchers.IO) {
        webDavRepository.save(webDav)
        list.value = webDavRepository.webDavList()
    }

    fun delete(webDav: WebDav) = viewModelScope.launch(Dispatchers.IO) {
        webDavRepository.delete(webDav)
        list.value = webDavRepository.webDavList()
    }

    /** The tags of [file], from the metadata cache or read from the server with [client]. */
    suspend fun tags(file: SmbFile, client: b_2) = remoteTagsUseCase.tags(file) { client.download(file.url, it) }
}

class DialogViewModel : ViewModel()
