// Stand-in for the host's debug protocol: only the members the plug-in calls.
package fleet.protocol.debug

import fleet.util.UID

data class DebugSessionId(val uid: UID)
