/*
 * Turns the SMB form fields into a saved Smb record once every required field is filled. At the
 * first empty field it shows one message naming that field and returns without saving; otherwise
 * it builds the share path and saves either an edited copy or a new record through the view model.
 */
package remix.myplayer.ui.screen

import android.content.Context
import java.io.Serializable
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.Smb

/**
 * Validates the SMB form and saves a new or edited [Smb]; an empty required field shows an error message instead.
 * An empty domain is stored as null.
 */
class SmbSaveAction(private val context: Context, private val smbViewModel: remix.myplayer.viewmodel.SmbViewModel) : Function7<String, String, String, String, String, String, Serializable?, Unit> {
    override fun invoke(alias: String, domain: String, account: String, pwd: String, server: String, shareName: String, smb: Serializable?) {
        // smb must be an Smb or null; any other Serializable throws a ClassCastException here.
        val currentSmb = smb as Smb?
        if (alias.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.alias))
            return
        } else if (account.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.account))
            return
        } else if (pwd.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.password))
            return
        } else if (server.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.server))
            return
        } else if (shareName.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.share))
            return
        } else {
            // trimEnd drops every trailing slash before a single one is added, so server "host//"
            // with share "music" gives "host/music".
            val currentPath = server.trimEnd('/') + "/" + shareName
            if (currentSmb != null) {
                val updated = currentSmb.copy(alias, if (domain.isEmpty()) null else domain, account, pwd, server, shareName, currentPath)
                // copy takes no id, so the edited record's id is set afterwards and the saved copy
                // carries it.
                updated.id = currentSmb.id
                smbViewModel.save(updated)
            } else {
                val newSmb = Smb(alias, if (domain.isEmpty()) null else domain, account, pwd, server, shareName, currentPath)
                smbViewModel.save(newSmb)
            }
        }
    }
}
