// Stand-in for a CreationExtras key under an obfuscated name (Hilt's creation-callback key).
package androidx.work.impl.model

import androidx.lifecycle.viewmodel.CreationExtras

class f_2 : CreationExtras.Key<Any?>
