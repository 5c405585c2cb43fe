// Stand-in for androidx.activity.BackEventCompat: Compose desktop's back event of the same shape.
package androidx.activity

typealias BackEventCompat = androidx.compose.ui.backhandler.BackEventCompat
