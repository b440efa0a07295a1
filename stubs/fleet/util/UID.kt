// Stand-in for the host's utilities: only the members the plug-in calls.
package fleet.util

import java.util.UUID

data class UID(val id: String) {
  companion object {
    fun random() = UID(UUID.randomUUID().toString())
  }
}
