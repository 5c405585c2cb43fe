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
import remix.myplayer.repo.SearchRepository
import remix.myplayer.repo.StorageRepository
import remix.myplayer.repo.usecase.PlaylistUseCase
import smb.SmbClientFactory

class UpdateViewModel(context: Context, updateChecker: UpdateChecker) : ViewModel()

/** The saved SMB shares: [servers], newest first, saved and deleted in the database. */
class SmbViewModel(private val searchRepository: SearchRepository, private val playlistUseCase: PlaylistUseCase, delegateProvider: SmbClientDelegateProvider, private val clientFactory: SmbClientFactory) : ViewModel() {
    private val list = MutableStateFlow(emptyList<Smb>())
    val servers: StateFlow<List<Smb>> = list

    fun load() = viewModelScope.launch(Dispatchers.IO) { list.value = searchRepository.smbList() }

    /** Saves a new [smb] or the edited one of its id. */
    fun save(smb: Smb) = viewModelScope.launch(Dispatchers.IO) {
        searchRepository.save(smb)
        list.value = searchRepository.smbList()
    }

    fun delete(smb: Smb) = viewModelScope.launch(Dispatchers.IO) {
        searchRepository.delete(smb)
        list.value = searchRepository.smbList()
    }

    /** The folders and files in the share's folder at [address]. */
    suspend fun listFiles(address: Uri) = withContext(Dispatchers.IO) { clientFactory.list(address) }

    /** The tags of [file], from the metadata cache or read from the share. */
    suspend fun tags(file: SmbFile) = playlistUseCase.tags(file) { clientFactory.download(Uri.parse(file.url), it) }
}

/** The saved WebDAV servers: [servers], newest first, saved and deleted in the database. */
class WebDavViewModel(private val storageRepository: StorageRepository, private val playlistUseCase: PlaylistUseCase) : ViewModel() {
    private val list = MutableStateFlow(emptyList<WebDav>())
    val servers: StateFlow<List<WebDav>> = list

    fun load() = viewModelScope.launch(Dispatchers.IO) { list.value = storageRepository.webDavList() }

    /** Saves a new [webDav] or the edited one of its id. */
    fun save(webDav: WebDav) = viewModelScope.launch(Dispatchers.IO) {
        storageRepository.save(webDav)
        list.value = storageRepository.webDavList()
    }

    fun delete(webDav: WebDav) = viewModelScope.launch(Dispatchers.IO) {
        storageRepository.delete(webDav)
        list.value = storageRepository.webDavList()
    }

    /** The tags of [file], from the metadata cache or read from the server with [client]. */
    suspend fun tags(file: SmbFile, client: b_2) = playlistUseCase.tags(file) { client.download(file.url, it) }
}

class DialogViewModel : ViewModel()
