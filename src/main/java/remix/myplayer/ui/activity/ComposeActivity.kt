package remix.myplayer.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import app.di.ActivityComponent
import app.di.ServiceComponent
import generated.ComponentManager
import remix.myplayer.App

class ComposeActivity : ComponentActivity(), ComponentManager {
    private val component by lazy { (application as App).component.let { ActivityComponent(it, ServiceComponent(it)) } }

    override fun generatedComponent() = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text("home") }
    }
}
