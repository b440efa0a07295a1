// Stand-in for the host's plug-in API: only the members the plug-in calls.
package fleet.kernel.plugins

import fleet.kernel.ChangeScope
import fleet.kernel.entities

interface Plugin<T> {
  val key: Key<T>

  fun ContributionScope.load(pluginScope: PluginScope)

  interface Key<T>
}

// Contributions go straight into the kernel's entities.
class ContributionScope : ChangeScope(entities)

class PluginScope
