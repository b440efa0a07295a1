// Stand-in for the host's DAP plug-in: only the members this plug-in calls.
package fleet.plugins.dap.workspace

import fleet.kernel.plugins.ContributionScope
import kotlinx.serialization.Serializable

enum class RequestType { Attach }

@Serializable
data class StartSessionParameters(val requestType: RequestType, val adapterId: String, val configurationString: String)

interface DapDebuggerSupport

// The DAP debuggers contributed, by debugger id.
val dapDebuggers = mutableMapOf<String, () -> DapDebuggerSupport>()

fun ContributionScope.dapDebugger(debuggerId: String, support: () -> DapDebuggerSupport) {
  dapDebuggers[debuggerId] = support
}
