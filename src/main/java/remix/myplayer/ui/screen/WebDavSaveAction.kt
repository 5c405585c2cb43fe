/*
 * Turns the WebDAV form fields into a saved WebDav record once alias, account, password and server
 * are all non-empty. The first empty field is named in a message and nothing is saved. An existing
 * record is copied with its id kept; otherwise a new record is made.
 */
package remix.myplayer.ui.screen

import android.content.Context
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.WebDav

/**
 * Validates the WebDAV form and saves a new or edited [WebDav]; an empty required field shows an error message instead.
 */
class WebDavSaveAction(private val context: Context, private val webDavViewModel: remix.myplayer.viewmodel.WebDavViewModel) : Function5<String, String, String, String, WebDav?, Unit> {
    override fun invoke(alias: String, account: String, pwd: String, server: String, webDav: WebDav?) {
        if (alias.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.alias))
            return
        }
        if (account.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.account))
            return
        }
        if (pwd.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.password))
            return
        }
        if (server.isEmpty()) {
            remix.myplayer.ui.nav.NavMessages.showMessage(R.string.empty_field, context.getString(R.string.server))
            return
        }
        if (webDav != null) {
            // The server is passed twice, first with its trailing slashes removed and then as
            // typed: "host/dav/" gives "host/dav" and "host/dav/".
            val copied = webDav.copy(alias, account, pwd, server.trimEnd('/'), server)
            copied.id = webDav.id
            webDavViewModel.save(copied)
        } else {
            val normalized = server.trimEnd('/')
            webDavViewModel.save(WebDav(alias, account, pwd, normalized, server))
        }
    }
}
