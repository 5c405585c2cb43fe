package remix.myplayer.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import remix.myplayer.data.model.smb.SmbClientDelegateProvider
import remix.myplayer.misc.update.UpdateChecker
import remix.myplayer.repo.SearchRepository
import remix.myplayer.repo.StorageRepository
import remix.myplayer.repo.usecase.PlaylistUseCase
import smb.SmbClientFactory

class UpdateViewModel(context: Context, updateChecker: UpdateChecker) : ViewModel()

class SmbViewModel(searchRepository: SearchRepository, playlistUseCase: PlaylistUseCase, delegateProvider: SmbClientDelegateProvider, clientFactory: SmbClientFactory) : ViewModel()

class WebDavViewModel(storageRepository: StorageRepository, playlistUseCase: PlaylistUseCase) : ViewModel()

class DialogViewModel : ViewModel()
