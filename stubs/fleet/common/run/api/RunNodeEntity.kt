// Stand-in for the host's run entities: only the members the plug-in calls.
package fleet.common.run.api

import com.jetbrains.rhizomedb.Entity
import fleet.kernel.ChangeScope
import kotlinx.serialization.json.Json

class RunNodeEntity(changeScope: ChangeScope, val title: String) : Entity {
  init {
    changeScope.created += this
  }
}

val jsonIgnoreUnknownKeys = lazy { Json { ignoreUnknownKeys = true } }
