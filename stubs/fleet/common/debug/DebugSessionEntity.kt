// Stand-in for the host's debug entities: only the members the plug-in calls.
package fleet.common.debug

import com.jetbrains.rhizomedb.Entity
import fleet.protocol.debug.DebugSessionId
import kotlinx.serialization.json.JsonElement

enum class ChildrenSyncState { NotFetched }

class DebugSessionEntity : Entity {
  lateinit var parent: Entity
  lateinit var parameters: JsonElement
  lateinit var debugSessionId: DebugSessionId
  lateinit var debuggerId: String
  lateinit var childrenSyncState: ChildrenSyncState
  var repl: Boolean? = null
}
